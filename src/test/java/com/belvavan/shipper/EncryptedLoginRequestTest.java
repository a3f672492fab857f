/*
 * Drives a login through LoginModel against the test server and checks both what comes back and
 * what the server received. Each test seeds a user in server.state and calls the login helper,
 * which blocks until the Result callback has set either its entity or its failure. The test then
 * asserts on that field, or on the request the server recorded last.
 */
package com.belvavan.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belvavan.shipper.shipper.entity.LoginEntity;
import com.belvavan.shipper.shipper.home.mine.login.LoginModel;
import com.belvavan.shipper.shipper.network.MyCallback;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import stubserver.State;

/**
 * The login request through the app's own LoginModel, HttpUtils and the okhttputils layer, with
 * the params encrypted into content/context and decrypted by the stand-in.
 */
public class EncryptedLoginRequestTest extends AppTestCase {

    /** Collects what the app's MyCallback hands on. */
    static class Result extends MyCallback<LoginEntity> {
        /**
         * Set only by onSuccessed and null after a failure, so a non-null value marks a successful
         * answer.
         */
        LoginEntity entity;
        String failure;

        @Override
        public void onSuccessed(LoginEntity response, int id) {
            entity = response;
        }

        @Override
        public void onFailed(String msg, int id) {
            failure = msg;
        }
    }

    /**
     * Passes fixed alias, phone type, address and channel values, which the encryption test later
     * finds decrypted on the server; the wait ends on whichever callback fires first.
     */
    private Result login(String phone, String password, String token) {
        Result result = new Result();
        new LoginModel().login(phone, password, token, "reg-1", "model,15", "10.0.0.2", "0", result);
        waitFor(() -> result.entity != null || result.failure != null);
        return result;
    }

    @Test
    public void loginWithTheRightPasswordGivesATokenAndTheState() {
        State.User user = server.state.addUser("13800000001", "secret1");
        // An empty token makes this a phone-and-password login.
        Result result = login("13800000001", "secret1", "");
        assertNull(result.failure);
        assertEquals(user.token, result.entity.getResult().getToken());
        assertEquals(user.shipperId, result.entity.getResult().getShipperId());
        assertEquals("0", result.entity.getResult().getState());
    }

    @Test
    public void wrongPasswordAndUnknownTokenReachOnFailedWithTheServersMessage() {
        server.state.addUser("13800000002", "secret2");
        assertEquals("密码错误", login("13800000002", "wrong", "").failure);
        // An empty password with a token the server does not know.
        assertEquals("登录已失效，请重新登录", login("13800000002", "", "no-such-token").failure);
    }

    @Test
    public void requestParamsTravelEncryptedAndDecryptToWhatTheAppPutIn() {
        server.state.addUser("13800000003", "secret3");
        login("13800000003", "secret3", "");
        // The raw form carries only the two encrypted fields, while lastRequest holds the params
        // after decryption, keyed as the app put them in.
        assertEquals(new HashSet<>(Arrays.asList("content", "context")), server.lastRawParams.keySet());
        assertEquals("13800000003", server.lastRequest.params.get("phoneNum"));
        assertEquals("secret3", server.lastRequest.params.get("password"));
        assertEquals("reg-1", server.lastRequest.params.get("alias"));
        assertEquals("model,15", server.lastRequest.params.get("phone_type"));
        assertEquals("0", server.lastRequest.params.get("down_channel"));
    }
}
