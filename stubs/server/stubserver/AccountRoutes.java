// Part of the backend stand-in (stubs/server): account endpoints (login) and the start-up activity picture.
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Login by phone + password or by a saved token, and /mine/activitystate.do.
 */
public class AccountRoutes {

    public static void register(StubServer s) {
        // params: phoneNum, password, token, alias, phone_type, ipadres, down_channel
        s.route("/hzuser/login", r -> {
            State st = s.state;
            String token = r.param("token");
            State.User u;
            if (!token.isEmpty()) {
                u = st.userByToken(token);
                if (u == null) {
                    return fail("登录已失效，请重新登录");
                }
            } else {
                u = st.userByPhone(r.param("phoneNum"));
                if (u == null) {
                    return fail("用户不存在");
                }
                if (!u.password.equals(r.param("password"))) {
                    return fail("密码错误");
                }
                u.token = st.newToken();
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("token", u.token);
            result.put("shipperId", u.shipperId);
            result.put("state", u.state);
            return ok(result);
        });

        // params: phone, member_type, sms_type (0 register, 1 forgot password, 4/6 change phone / pay password, 5 bank card), type
        s.route("/message/shortMessage", r -> {
            if (!r.param("phone").matches("1[3-9]\\d{9}")) {
                return fail("手机号格式不正确");
            }
            String code = String.format("%06d", new java.util.Random().nextInt(1000000));
            s.state.smsCodes.put(r.param("phone"), code);
            return ok(null);
        });

        // params: phone, code, usertype
        s.route("/message/verificationMessage", r -> {
            String code = s.state.smsCodes.get(r.param("phone"));
            if (code == null || !code.equals(r.param("code"))) {
                return fail("验证码错误");
            }
            return ok(null);
        });

        // params: personType
        s.route("/mine/hzmine/vesionNum", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("versionnum", s.state.versionNum);
            data.put("versioncode", s.state.versionName);
            data.put("message", s.state.versionMessage);
            data.put("state", s.state.versionState);
            data.put("appurl", s.state.versionUrl);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("data", data);
            return ok(result);
        });

        s.route("/mine/activitystate.do", r -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("picUrl", s.state.activityPicUrl == null ? "" : s.state.activityPicUrl);
            return ok(result);
        });
    }
}
