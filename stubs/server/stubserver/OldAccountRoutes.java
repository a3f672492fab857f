// Part of the backend stand-in (stubs/server): the older API's account endpoints (log-in,
// registration, SMS codes, forgotten password, shipper verification, ID card).
package stubserver;

import static stubserver.StubServer.OLD_MESSAGE_V1;
import static stubserver.StubServer.OLD_V1;
import static stubserver.StubServer.answer;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.okWith;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The older API's account endpoints. Passwords arrive as their MD5; SMS codes are the ones of
 * {@link State#smsCodes}, sent with an sms_type (0 register, 1 forgotten password, 4 change phone,
 * 6 pay password): a phone that passed the check may then do once what that type allows (see
 * {@link #usePassed}). Verifications and ID cards are held here by shipperId.
 */
public class OldAccountRoutes {
    private static final Map<StubServer, OldAccountRoutes> BY_SERVER = Collections.synchronizedMap(new HashMap<>());

    /** sms_type of the last code sent to each phone through /shortMessage. */
    private final Map<String, String> sentTypes = new HashMap<>();
    /** sms_type of the code each phone passed /verificationMessage with, until a request uses it. */
    private final Map<String, String> passed = new HashMap<>();
    /** The last verification each shipper sent (AuthInfoEntity's fields and the licence's address), by shipperId. */
    public final Map<String, Map<String, String>> verifications = new HashMap<>();
    /** Addresses of each shipper's ID card photos (front, back), by shipperId. */
    public final Map<String, String[]> idCards = new HashMap<>();
    /** Shippers whose log-in the service desk holds (answered with status "2"); only tests add them. */
    public final Set<String> held = new HashSet<>();
    private final StubServer s;
    private int nextFile = 1;

    private OldAccountRoutes(StubServer s) {
        this.s = s;
    }

    /** This server's older account data. */
    public static OldAccountRoutes of(StubServer s) {
        return BY_SERVER.get(s);
    }

    /** Whether the MD5 the older API sent is this user's password (kept as text, or as the MD5 when this API set it). */
    public static boolean passwordIs(State.User u, String md5) {
        return md5.equals(u.passwordMd5());
    }

    /** True once for a phone that passed the SMS check with a code of this sms_type. */
    public synchronized boolean usePassed(String phone, String smsType) {
        if (!smsType.equals(passed.get(phone))) {
            return false;
        }
        passed.remove(phone);
        return true;
    }

    /** A refused log-in: its result is no object, so the app reads it as a SendResult. */
    private static Map<String, Object> refused(String status, String message) {
        Map<String, Object> m = answer(status, message);
        m.put("result", "");
        return m;
    }

    public static void register(StubServer s) {
        OldAccountRoutes d = new OldAccountRoutes(s);
        BY_SERVER.put(s, d);

        // params: phoneNumber + password (MD5), or token; alias
        s.route(OLD_V1 + "/universal/shipperlogin", r -> {
            State.User u;
            if (!r.param("token").isEmpty()) {
                u = s.state.userByToken(r.param("token"));
                if (u == null) {
                    return refused("1", "登录已失效，请重新登录");
                }
            } else {
                u = s.state.userByPhone(r.param("phoneNumber"));
                if (u == null) {
                    return refused("1", "用户不存在");
                }
                if (!passwordIs(u, r.param("password"))) {
                    return refused("1", "密码错误");
                }
            }
            if (d.held.contains(u.shipperId)) {
                return refused("2", "您的账号登录异常，请联系客服");
            }
            if (r.param("token").isEmpty()) {
                u.token = s.state.newToken();
            }
            Map<String, String> v = d.verifications.getOrDefault(u.shipperId, Collections.emptyMap());
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("shipperID", u.shipperId);
            result.put("state", u.state);
            result.put("token", u.token);
            for (String k : new String[] {"name", "companyName", "address", "areaCode", "contacts"}) {
                result.put(k, v.get(k));
            }
            return ok(result);
        });

        // params: phoneNum; status "1" when the number is registered
        s.route(OLD_V1 + "/universal/verifyphonenumber", r -> s.state.userByPhone(r.param("phoneNum")) != null
                ? answer("1", "该手机号已注册") : okWith("该手机号未注册"));

        // params: phone, sms_type
        s.route(OLD_MESSAGE_V1 + "/shortMessage", r -> {
            Map<String, Object> answer = AccountRoutes.sendCode(s, r.param("phone"), r.param("sms_type"));
            if ("0".equals(answer.get("status"))) {
                d.sentTypes.put(r.param("phone"), r.param("sms_type"));
            }
            return answer;
        });

        // params: phone, code; "1" no code is waiting (none sent, or used), "2" a wrong code
        s.route(OLD_MESSAGE_V1 + "/verificationMessage", r -> {
            String phone = r.param("phone");
            if (!s.state.smsCodes.containsKey(phone)) {
                return answer("1", "短信验证码失效");
            }
            if (!AccountRoutes.useCode(s, phone, r.param("code"))) {
                return answer("2", "验证码错误");
            }
            d.passed.put(phone, d.sentTypes.remove(phone));
            return ok(null);
        });

        // The Mob SMS stand-in (cn.smssdk.SMSSDK). params: zone, phone
        s.route(OLD_V1 + "/universal/smssdk/getVerificationCode", r -> AccountRoutes.sendCode(s, r.param("phone"), ""));

        // params: zone, phone, code
        s.route(OLD_V1 + "/universal/smssdk/submitVerificationCode", r -> AccountRoutes.useCode(s, r.param("phone"), r.param("code"))
                ? ok(null) : fail("验证码错误"));

        // params: phoneNumber, loggingPassword (MD5), alias, referrerNumber
        s.route(OLD_V1 + "/universal/register", r -> {
            String phone = r.param("phoneNumber");
            String refusal = d.newUserRefusal(phone, r.param("loggingPassword"), r.param("referrerNumber"));
            if (refusal != null) {
                return fail(refusal);
            }
            d.addUser(phone, r.param("loggingPassword"), r.param("referrerNumber"));
            return okWith("注册成功");
        });

        // params: phoneNumber, password (MD5); the forgotten password
        s.route(OLD_V1 + "/mine/myinformation/password", r -> {
            State.User u = s.state.userByPhone(r.param("phoneNumber"));
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (r.param("password").isEmpty()) {
                return fail("请输入新密码");
            }
            if (!d.usePassed(u.phone, "1")) {
                return fail("请先验证手机号");
            }
            u.password = r.param("password");
            return okWith("密码修改成功");
        });

        // params: loggingPassword, phoneNum, name, address, companyName, contacts, contactsPhone,
        // areaCode, businessLicenseCode, alias; files obverseSideIdentity, reverseSideIdentity,
        // businessLicensePhoto. Registers and sends the verification at once.
        s.route(OLD_V1 + "/universal/shipperregister", r -> {
            String phone = r.param("phoneNum");
            String refusal = d.verificationRefusal(r, "companyName", "address", "contacts", "contactsPhone");
            if (refusal == null && (!r.hasFile("obverseSideIdentity") || !r.hasFile("reverseSideIdentity"))) {
                refusal = "请上传身份证照片";
            }
            if (refusal == null) {
                refusal = d.newUserRefusal(phone, r.param("loggingPassword"), "");
            }
            if (refusal != null) {
                return fail(refusal);
            }
            State.User u = d.addUser(phone, r.param("loggingPassword"), "");
            d.idCards.put(u.shipperId, new String[] {d.keep(u, r.file("obverseSideIdentity")), d.keep(u, r.file("reverseSideIdentity"))});
            d.verify(u, r, "");
            return okWith("注册成功，认证信息已提交");
        });

        // params: shipperid, areaCode, name, address, identityNum, contacts, companyName,
        // businessLicenseCode, contactsPhone; file businessLicensePhoto. The ID card must be on file.
        s.route(OLD_V1 + "/universal/authentication", r -> {
            State.User u = s.state.userById(r.param("shipperid"));
            if (u == null) {
                return fail("用户不存在");
            }
            if ("1".equals(u.state) || "2".equals(u.state)) {
                return fail("认证已提交，请勿重复提交");
            }
            String refusal = d.verificationRefusal(r, "companyName", "address", "contacts", "contactsPhone", "identityNum");
            if (refusal == null && !d.idCards.containsKey(u.shipperId)) {
                refusal = "请上传身份证照片";
            }
            if (refusal != null) {
                return fail(refusal);
            }
            d.verify(u, r, r.param("identityNum"));
            return okWith("认证信息已提交");
        });

        // params: id (shipperId)
        s.route(OLD_V1 + "/universal/getAuthentication", r -> {
            Map<String, String> v = d.verifications.get(r.param("id"));
            return v == null ? fail("没有认证信息") : ok(v);
        });

        // params: personid, personType; files cardFront, cardBack
        s.route(OLD_MESSAGE_V1 + "/uploadIdentityCard", r -> {
            State.User u = s.state.userById(r.param("personid"));
            if (u == null) {
                return fail("用户不存在");
            }
            if (!r.hasFile("cardFront") || !r.hasFile("cardBack")) {
                return fail("请上传身份证正反面照片");
            }
            d.idCards.put(u.shipperId, new String[] {d.keep(u, r.file("cardFront")), d.keep(u, r.file("cardBack"))});
            return okWith("上传成功");
        });

        // params: personnalId, personnalType; status "0" when no ID card is on file
        s.route(OLD_MESSAGE_V1 + "/queryIdentityCard", r -> d.idCards.containsKey(r.param("personnalId"))
                ? answer("1", "已上传身份证") : okWith("未上传身份证"));
    }

    /** Why this phone can't register with this password and referrer, or null. */
    private String newUserRefusal(String phone, String password, String referrer) {
        if (s.state.userByPhone(phone) != null) {
            return "该手机号已注册";
        }
        if (password.isEmpty()) {
            return "请输入密码";
        }
        if (!referrer.isEmpty() && s.state.userByPhone(referrer) == null) {
            return "推荐人不存在";
        }
        return usePassed(phone, "0") ? null : "请先验证手机号";
    }

    private State.User addUser(String phone, String password, String referrer) {
        State.User u = s.state.addUser(phone, password);
        if (!referrer.isEmpty()) {
            AccountRoutes.data(s).referees.put(phone, referrer);
        }
        return u;
    }

    /** Why a verification with these fields can't be taken (a field left empty, no licence photo), or null. */
    private String verificationRefusal(Request r, String... required) {
        for (String k : required) {
            if (r.param(k).trim().isEmpty()) {
                return "请填写完整的认证信息";
            }
        }
        return r.hasFile("businessLicensePhoto") ? null : "请上传营业执照照片";
    }

    /** Keeps what a verification sent and puts the shipper under review. */
    private void verify(State.User u, Request r, String identityNum) {
        Map<String, String> v = new LinkedHashMap<>();
        for (String k : new String[] {"name", "companyName", "address", "areaCode", "contacts", "contactsPhone", "businessLicenseCode"}) {
            v.put(k, r.param(k));
        }
        v.put("identity_num", identityNum);
        v.put("businessLicensePhoto", keep(u, r.file("businessLicensePhoto")));
        verifications.put(u.shipperId, v);
        u.state = "2";
    }

    /** The address an uploaded photo is kept under. */
    private String keep(State.User u, Request.FilePart f) {
        return s.baseUrl() + "/upload/" + u.shipperId + "-" + nextFile++ + "-" + f.fileName;
    }
}
