// Part of the backend stand-in (stubs/server): account endpoints (login, register, SMS codes,
// password recovery, settings) and the start-up activity picture.
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.okWith;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Login by phone + password or by a saved token; registration and referrers; SMS codes (sent,
 * checked, and used up by the request that changes the account); password change, reset and
 * recovery; phone change; feedback; the newest app version; logout; /mine/activitystate.do.
 */
public class AccountRoutes {

    /** What the account endpoints hold besides the users. */
    public static class Data {
        /** Referrer phone given at registration, by the new user's phone. */
        public final Map<String, String> referees = new LinkedHashMap<>();
        /** Feedback received (/mine/hzmine/suggestMessage): userid, content, type, contact. */
        public final List<Map<String, String>> feedback = new ArrayList<>();
        /** Newest version per personType (stubs/server/data/account-versions.json); tests may change it. */
        public final Map<String, Map<String, Object>> versions = new LinkedHashMap<>();
    }

    private static final Map<StubServer, Data> DATA = Collections.synchronizedMap(new IdentityHashMap<>());

    /** The account data of this server. */
    public static Data data(StubServer s) {
        return DATA.get(s);
    }

    public static void register(StubServer s) {
        Data d = new Data();
        DATA.put(s, d);
        for (Map<String, Object> v : loadVersions()) {
            d.versions.put(String.valueOf(v.get("personType")), v);
        }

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

        // params: personid, personType
        s.route("/hzuser/logout", r -> {
            State.User u = s.state.userById(r.param("personid"));
            if (u == null) {
                return fail("用户不存在");
            }
            u.token = null;
            return okWith("退出成功");
        });

        // params: phone, member_type, sms_type (0 register, 1 forgot password, 4/6 change phone / pay password, 5 bank card), type
        s.route("/message/shortMessage", r -> sendCode(s, r.param("phone"), r.param("sms_type")));

        // params: phone, code, usertype
        s.route("/message/verificationMessage", r -> {
            if (!codeMatches(s, r.param("phone"), r.param("code"))) {
                return fail("验证码错误");
            }
            return ok(null);
        });

        // params: phone
        s.route("/hzuser/queryRefree", r -> {
            if (s.state.userByPhone(r.param("phone")) == null) {
                return fail("推荐人不存在");
            }
            return ok(null);
        });

        // params: phoneNum, password, alias, referee, identifycode, phone_type, ipadres, down_channel
        s.route("/hzuser/register", r -> {
            String phone = r.param("phoneNum");
            if (!phone.matches("1[3-9]\\d{9}")) {
                return fail("手机号格式不正确");
            }
            if (s.state.userByPhone(phone) != null) {
                return fail("该手机号已注册");
            }
            if (r.param("password").isEmpty()) {
                return fail("请输入密码");
            }
            String referee = r.param("referee");
            if (!referee.isEmpty() && s.state.userByPhone(referee) == null) {
                return fail("推荐人不存在");
            }
            if (!useCode(s, phone, r.param("identifycode"))) {
                return fail("验证码错误");
            }
            s.state.addUser(phone, r.param("password"));
            if (!referee.isEmpty()) {
                d.referees.put(phone, referee);
            }
            return okWith("注册成功");
        });

        // params: phone, password, identifycode
        s.route("/hzuser/forgetPwd", r -> {
            State.User u = s.state.userByPhone(r.param("phone"));
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (r.param("password").isEmpty()) {
                return fail("请输入新密码");
            }
            if (!useCode(s, u.phone, r.param("identifycode"))) {
                return fail("验证码错误");
            }
            u.password = r.param("password");
            return okWith("密码已重置");
        });

        // params: userid, password (new), oldpassword
        s.route("/mine/hzmine/modifyLoginpwd", r -> {
            State.User u = s.state.userById(r.param("userid"));
            if (u == null) {
                return fail("用户不存在");
            }
            if (!u.password.equals(r.param("oldpassword"))) {
                return fail("原密码错误");
            }
            if (r.param("password").isEmpty()) {
                return fail("请输入新密码");
            }
            u.password = r.param("password");
            return okWith("修改成功");
        });

        // params: userid, newLoginPwd, phoneNumber, identifycode
        s.route("/mine/hzmine/updateLoginpwd", r -> {
            State.User u = s.state.userById(r.param("userid"));
            if (u == null) {
                return fail("用户不存在");
            }
            if (!u.phone.equals(r.param("phoneNumber"))) {
                return fail("手机号与账号不符");
            }
            if (r.param("newLoginPwd").isEmpty()) {
                return fail("请输入新密码");
            }
            if (!useCode(s, u.phone, r.param("identifycode"))) {
                return fail("验证码错误");
            }
            u.password = r.param("newLoginPwd");
            return okWith("修改成功");
        });

        // params: userid, loginPwd
        s.route("/mine/hzmine/validateloginpwd", r -> {
            State.User u = s.state.userById(r.param("userid"));
            if (u == null) {
                return fail("用户不存在");
            }
            if (!u.password.equals(r.param("loginPwd"))) {
                return fail("登录密码错误");
            }
            return ok(null);
        });

        // params: userid, newPhone, oldPhone, identifycode (sent to the new phone)
        s.route("/mine/hzmine/updatePhoneNum", r -> {
            State.User u = s.state.userById(r.param("userid"));
            if (u == null) {
                return fail("用户不存在");
            }
            String newPhone = r.param("newPhone");
            if (!u.phone.equals(r.param("oldPhone"))) {
                return fail("原手机号与账号不符");
            }
            if (s.state.userByPhone(newPhone) != null) {
                return fail("该手机号已注册");
            }
            if (!useCode(s, newPhone, r.param("identifycode"))) {
                return fail("验证码错误");
            }
            u.phone = newPhone;
            return okWith("手机号修改成功");
        });

        // params: userid, content, type, contact
        s.route("/mine/hzmine/suggestMessage", r -> {
            if (s.state.userById(r.param("userid")) == null) {
                return fail("用户不存在");
            }
            if (r.param("content").trim().isEmpty()) {
                return fail("请输入反馈内容");
            }
            Map<String, String> f = new LinkedHashMap<>();
            for (String k : new String[]{"userid", "content", "type", "contact"}) {
                f.put(k, r.param(k));
            }
            d.feedback.add(f);
            return ok(null);
        });

        // params: personType; the APK address is on this server
        s.route("/mine/hzmine/vesionNum", r -> {
            Map<String, Object> v = d.versions.get(r.param("personType"));
            if (v == null) {
                return fail("没有版本信息");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("versionnum", ((Number) v.get("versionnum")).intValue());
            data.put("versioncode", v.get("versioncode"));
            data.put("message", v.get("message"));
            data.put("state", v.get("state"));
            data.put("appurl", s.baseUrl() + "/shipper_app/apk/shipper-" + v.get("versioncode") + ".apk");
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

    /**
     * Sends a new code to the phone (kept in State.smsCodes) unless the sms_type forbids it: 0
     * (register) and 4 (change phone) need a new phone, 1 (forgotten password) a registered one.
     */
    static Map<String, Object> sendCode(StubServer s, String phone, String smsType) {
        if (!phone.matches("1[3-9]\\d{9}")) {
            return fail("手机号格式不正确");
        }
        boolean registered = s.state.userByPhone(phone) != null;
        if ((smsType.equals("0") || smsType.equals("4")) && registered) {
            return fail("该手机号已注册");
        }
        if (smsType.equals("1") && !registered) {
            return fail("该手机号未注册");
        }
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        s.state.smsCodes.put(phone, code);
        return ok(null);
    }

    private static boolean codeMatches(StubServer s, String phone, String code) {
        String sent = s.state.smsCodes.get(phone);
        return sent != null && sent.equals(code);
    }

    /** Checks the code sent to this phone and uses it up. */
    static boolean useCode(StubServer s, String phone, String code) {
        if (!codeMatches(s, phone, code)) {
            return false;
        }
        s.state.smsCodes.remove(phone);
        return true;
    }

    private static List<Map<String, Object>> loadVersions() {
        return new Gson().fromJson(StubServer.data("account-versions.json"), new TypeToken<List<Map<String, Object>>>() { }.getType());
    }
}
