// Part of the backend stand-in (stubs/server): the older API's my page, my information, log-out and message centre.
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the older tree's mine area: my page, log-out, head photo, login password, phone,
 * address, and the message centre. Name, address and head photo are the user's profile in
 * {@link MineRoutes} (the verification record gives name and contacts), the balance is the
 * user's wallet in {@link WalletRoutes}; the vip numbers, uploaded head photos and the messages
 * (which only the server creates; tests add them with {@link #addMessage}) are held here.
 */
public class OldMineRoutes {
    private static final Map<StubServer, OldMineRoutes> BY_SERVER = Collections.synchronizedMap(new HashMap<>());
    /** Where uploaded head photos are served, under the host: BASE_API_URL + a path that starts with this. */
    static final String HEADS = "belvavan_app/upload/head/";

    private final StubServer s;
    /** Path under the host -> uploaded head photo. */
    private final Map<String, byte[]> heads = new HashMap<>();
    public final List<Message> messages = new ArrayList<>();
    private int next = 1;

    private OldMineRoutes(StubServer s) {
        this.s = s;
    }

    /** This server's data of the older mine area. */
    public static OldMineRoutes of(StubServer s) {
        return BY_SERVER.get(s);
    }

    /** A message of the older message centre, with the fields of MessageCenter.ResultBean. */
    public static class Message {
        public String messageid;
        /** 1 platform notice, 2 ETC reminder, 3 driver recruiting, 4 revocation request, 5 re-assigned truck. */
        public String operationType;
        public String news;
        public String name = "";
        public String head = "";
        public String time;
        /** Type 4: the goods, the revocation, its state ("0".."3") and the truck. */
        public String goodsId = "";
        public String revokeid = "";
        public String state;
        public String vehicleNum = "";
        /** Type 5: the trucks, and the drivers and owner as "name/phone". */
        public String oldcar = "";
        public String olddriver = "";
        public String newcar = "";
        public String newdriver = "";
        public String owner = "";
        transient String personnelId;
        public transient boolean read;
    }

    /** Adds an unread message for a user and returns it (more fields may be set on it). */
    public Message addMessage(String personnelId, String operationType, String news) {
        synchronized (s.state) {
            Message m = new Message();
            m.messageid = "M" + next++;
            m.personnelId = personnelId;
            m.operationType = operationType;
            m.news = news;
            m.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            messages.add(m);
            return m;
        }
    }

    /** How many of the user's messages are unread (my page's count, the shell's badge). */
    int unread(String shipperId) {
        int n = 0;
        for (Message m : messages) {
            n += m.personnelId.equals(shipperId) && !m.read ? 1 : 0;
        }
        return n;
    }

    /** Whether the user has read this message. */
    public boolean isRead(Message m) {
        synchronized (s.state) {
            return m.read;
        }
    }

    /** The user's vip number, made from the user id. */
    private static String vipNum(String shipperId) {
        return "VIP" + shipperId;
    }

    /** The user's head photo as a path under the host ("" for none). */
    private String headPath(MineRoutes.Profile p) {
        String prefix = s.baseUrl() + "/";
        return p.headphoto.startsWith(prefix) ? p.headphoto.substring(prefix.length()) : "";
    }

    private static String field(Map<String, String> auth, String key) {
        return auth == null || auth.get(key) == null ? "" : auth.get(key);
    }

    public static void register(StubServer s) {
        OldMineRoutes o = new OldMineRoutes(s);
        BY_SERVER.put(s, o);

        // params: personalid
        s.route(StubServer.OLD_V1 + "/mine/mypageinfo", r -> {
            State.User u = s.state.userById(r.param("personalid"));
            if (u == null) {
                return fail("用户不存在");
            }
            MineRoutes.Profile p = MineRoutes.data.profile(u.shipperId);
            // the program's verification record, else what the older verification sent
            Map<String, String> auth = p.auth != null ? p.auth : OldAccountRoutes.of(s).verifications.get(u.shipperId);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("name", field(auth, "name"));
            result.put("teleNum", u.phone);
            result.put("address", p.address);
            result.put("contacts", field(auth, "contacts"));
            result.put("contactsPhone", field(auth, "contactsPhone"));
            result.put("headPhoto", o.headPath(p));
            result.put("vipNum", vipNum(u.shipperId));
            result.put("balance", WalletRoutes.yuan(WalletRoutes.of(s).wallet(u.shipperId).balance));
            result.put("message", o.unread(u.shipperId));
            return ok(result);
        });

        // params: personnalId, personnalType; ends the user's session
        s.route(StubServer.OLD_MESSAGE_V1 + "/universal/logout", r -> {
            State.User u = s.state.userById(r.param("personnalId"));
            if (u == null) {
                return fail("用户不存在");
            }
            u.token = null;
            return ok(null);
        });

        // multipart params: personnalId, vipNum; file "head"
        s.route(StubServer.OLD_V1 + "/mine/updateHeadPhoto", r -> {
            State.User u = s.state.userById(r.param("personnalId"));
            if (u == null || !vipNum(u.shipperId).equals(r.param("vipNum"))) {
                return fail("用户不存在");
            }
            Request.FilePart f = r.file("head");
            if (f == null || f.data.length == 0) {
                return fail("请选择图片");
            }
            String path = HEADS + u.shipperId + "-" + o.next++ + ".jpg";
            o.heads.put(path, f.data);
            MineRoutes.data.profile(u.shipperId).headphoto = s.baseUrl() + "/" + path;
            return ok(null);
        });

        // the uploaded head photos themselves
        s.route("/" + HEADS, r -> o.heads.containsKey(HEADS + r.tail) ? o.heads.get(HEADS + r.tail) : fail("文件不存在"));

        // /{personalid}, params: password (MD5)
        s.route(StubServer.OLD_V1 + "/mine/myinformation/verification/", r -> {
            State.User u = s.state.userById(r.tail);
            return u != null && u.passwordMd5().equals(r.param("password")) ? ok(null) : fail("密码错误");
        });

        // /{personalid}, params: password (MD5 of the new one)
        s.route(StubServer.OLD_V1 + "/mine/myinformation/changepwd/", r -> {
            State.User u = s.state.userById(r.tail);
            if (u == null) {
                return fail("用户不存在");
            }
            if (!r.param("password").matches("[0-9a-f]{32}")) {
                return fail("请输入新密码");
            }
            u.password = r.param("password");
            return ok(null);
        });

        // /{personalid}, params: phoneNumber (which passed the SMS check of sms_type 4)
        s.route(StubServer.OLD_V1 + "/mine/myinformation/phone/", r -> {
            State.User u = s.state.userById(r.tail);
            String phone = r.param("phoneNumber");
            if (u == null) {
                return fail("用户不存在");
            }
            if (!phone.matches("1\\d{10}")) {
                return fail("请输入正确手机号");
            }
            if (s.state.userByPhone(phone) != null) {
                return fail("该号码已存在,请重新输入");
            }
            if (!OldAccountRoutes.of(s).usePassed(phone, "4")) {
                return fail("请先验证手机号");
            }
            u.phone = phone;
            u.token = null;
            return ok(null);
        });

        // /{personalid}, params: address
        s.route(StubServer.OLD_V1 + "/mine/myinformation/address/", r -> {
            if (s.state.userById(r.tail) == null) {
                return fail("用户不存在");
            }
            if (r.param("address").trim().isEmpty()) {
                return fail("请输入地址");
            }
            MineRoutes.data.profile(r.tail).address = r.param("address").trim();
            return ok(null);
        });

        // params: personnelId, pageNo, pageCount; newest first
        s.route(StubServer.OLD_MESSAGE_V1 + "/queryMessage", r -> {
            List<Message> mine = new ArrayList<>();
            for (Message m : o.messages) {
                if (m.personnelId.equals(r.param("personnelId"))) {
                    mine.add(0, m);
                }
            }
            int size = r.param("pageCount").isEmpty() ? 10 : Integer.parseInt(r.param("pageCount"));
            int no = r.param("pageNo").isEmpty() ? 1 : Integer.parseInt(r.param("pageNo"));
            int from = Math.min(mine.size(), (no - 1) * size);
            return ok(mine.subList(from, Math.min(mine.size(), from + size)));
        });

        // params: messageid; marks it read
        s.route(StubServer.OLD_MESSAGE_V1 + "/updateMessageState", r -> {
            for (Message m : o.messages) {
                if (m.messageid.equals(r.param("messageid"))) {
                    m.read = true;
                    return ok(null);
                }
            }
            return fail("消息不存在");
        });
    }
}
