// Part of the backend stand-in (stubs/server): mine area: drawer, verification, freight statistics, messages, profile, invitation.
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.okWith;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the mine area: drawer, verification, freight statistics, messages, profile, invitation.
 * The verification state lives in {@link State.User#state} ("0" none, "1" passed, "2" under review,
 * "3" rejected); the rest of the area's data is held in {@link #data}.
 */
public class MineRoutes {

    /** The mine area's data of the running server. */
    public static Data data;

    /** What the mine area holds besides the users. */
    public static class Data {
        /** shipperId -> profile. */
        public final Map<String, Profile> profiles = new HashMap<>();
        /**
         * Filled by addPayment in the order orders are paid, and read by paymentList and
         * paymentDetail, which filter it by the shipper's id.
         */
        public final List<Payment> payments = new ArrayList<>();
        /**
         * Kept oldest first, as addMessage appends. allMessageRecord reverses this order for
         * display, and qureyMessageLookup counts the unread entries.
         */
        public final List<Message> messages = new ArrayList<>();
        /** Ratings that car owners gave shippers (made by their app, so here by tests). */
        public final List<Rating> ratings = new ArrayList<>();
        /**
         * One counter serves both message ids and the names of uploaded files, so the two never
         * reuse a number within one Data.
         */
        private int nextId = 1;

        /**
         * Creates and stores an empty Profile the first time a shipperId is asked for, so callers
         * always get a profile. queryCompanyNameIfExists reads profiles directly instead, so that
         * counting does not create profiles.
         */
        public synchronized Profile profile(String shipperId) {
            Profile p = profiles.get(shipperId);
            if (p == null) {
                p = new Profile();
                profiles.put(shipperId, p);
            }
            return p;
        }

        public synchronized String newId() {
            // Post-increment, so the first id is "1", then "2", and so on.
            return String.valueOf(nextId++);
        }

        /** The message that tells the shipper that the carrier of an order (OrderRoutes) asks to cancel it. */
        public synchronized Message addCancelRequest(OrderRoutes.Order o, String reason, String date) {
            // The carrier's name is taken from the order's "czname" field and is used both in the
            // message text and in the name field that getMessageDetail returns.
            String carrierName = o.get("czname");
            // Type "3" makes getMessageDetail return the cancel-request fields instead of title
            // and content.
            Message m = addMessage(o.shipperId, "3", "撤单申请", carrierName + "申请撤销订单", date);
            m.order_id = o.get("oid");
            m.revoke_type = "0";
            // State "1" (waiting) is the only state in which agreeCancleOrder accepts an answer.
            // signstate stays "0" until that answer sets it to "1".
            m.state = "1";
            m.signstate = "0";
            m.name = carrierName;
            m.remark = reason;
            return m;
        }

        /** The freight payment of an order (OrderRoutes) paid at the cashier; money in fen. */
        public synchronized Payment addPayment(OrderRoutes.Order o, String paytype, long money) {
            Payment p = new Payment();
            p.shipperId = o.shipperId;
            p.orderid = o.get("oid");
            p.bidding = o.get("bidding");
            p.orderNo = o.get("orderNo");
            p.paytype = paytype;
            // The payment's time is stamped now in "yyyy-MM-dd HH:mm". paymentList relies on the
            // first ten characters being the day, and on plain string order being time order.
            p.create_date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
            // Kept as int fen. paymentList adds these into an int sum.
            p.money = (int) money;
            p.payee = o.get("czname");
            payments.add(p);
            return p;
        }

        /**
         * The id comes from newId, so mids are unique within this Data. The message starts unread.
         */
        public synchronized Message addMessage(String shipperId, String type, String title, String content, String date) {
            Message m = new Message();
            m.mid = newId();
            m.shipperId = shipperId;
            m.message_type = type;
            m.title = title;
            m.content = content;
            m.create_date = date;
            messages.add(m);
            return m;
        }

        /**
         * Linear search over every shipper's messages. It returns the first match, or null when no
         * message has this id.
         */
        public synchronized Message message(String mid) {
            for (Message m : messages) {
                if (m.mid.equals(mid)) {
                    return m;
                }
            }
            return null;
        }
    }

    /** A shipper's profile and verification record. */
    public static class Profile {
        /**
         * Empty-string defaults mean userMessage writes "" rather than null for a profile that was
         * never edited.
         */
        public String headphoto = "";
        /**
         * Nothing in this file sets it, so it stays 0 unless a test sets it.
         */
        public float score;
        /** "1" when the shipper may use advance freight. */
        public String payfreight = "0";
        public String address = "";
        public String proAddressCode = "";
        /** The last verification submitted (AuthEntity's fields), or null. */
        public Map<String, String> auth;
    }

    /** A freight payment; money in fen, create_date "yyyy-MM-dd HH:mm". */
    public static class Payment {
        public String shipperId;
        public String orderid;
        public String bidding;
        public String orderNo;
        public String paytype;
        public String create_date;
        /**
         * Fen. It is returned as a number in both paymentList and paymentDetail.
         */
        public int money;
        public String payee;
    }

    /** A rating a shipper received, with the field names of the app's JudgeEntity. */
    public static class Rating {
        /**
         * Transient, so Gson leaves it out of the assessList output. It is used only to pick a
         * shipper's ratings.
         */
        public transient String shipperId;
        /** "0" named (cname shown), "1" anonymous. */
        public String type = "0";
        public String cname = "";
        public String photo = "";
        public String create_date = "";
        public float score;
        public String remarks = "";
        /** Tags, comma separated. */
        public String scoringpoints = "";
    }

    /** A message of the message centre: type "1" platform, "2" repayment, "3" cancel-order request. */
    public static class Message {
        /**
         * Assigned from Data.newId by addMessage.
         */
        public String mid;
        public String shipperId;
        public String message_type;
        public String title;
        public String content;
        public String create_date;
        /** Cancel request: "1" waiting, "2" agreed, "3" refused. */
        public String state = "";
        /**
         * Set to "1" by agreeCancleOrder once the shipper has answered.
         */
        public String signstate = "";
        /**
         * Copies the type parameter of the answer: "1" agree, "0" refuse.
         */
        public String agreetype = "";
        public String revoke_type = "";
        /**
         * Set by getMessageDetail. Unread messages are what qureyMessageLookup counts.
         */
        public boolean read;
        public String order_id = "";
        public String name = "";
        public String photo = "";
        public String remark = "";
        /** Repayment: amount and due date. */
        public String money = "";
        public String repaytime = "";
        /** The shipper's reason for refusing a cancel request. */
        public String answer = "";
    }

    public static void register(StubServer s) {
        // The static field is overwritten by each register call, so it refers to the last server
        // registered. The handlers below capture d, so each server's routes keep using their own
        // Data.
        Data d = new Data();
        data = d;

        // params: userid, type
        s.route("/mine/queryUserStatus", r -> {
            State.User u = s.state.userById(r.param("userid"));
            if (u == null) {
                return fail("用户不存在");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("status", u.state);
            return ok(result);
        });

        // params: userid, token
        s.route("/mine/userMessage", r -> {
            State.User u = s.state.userById(r.param("userid"));
            // The token must equal the stored one. After logout the stored token is null, so
            // equals fails and the session counts as expired.
            if (u == null || !r.param("token").equals(u.token)) {
                return fail("登录已失效，请重新登录");
            }
            Profile p = d.profile(u.shipperId);
            Map<String, Object> data = new LinkedHashMap<>();
            // The name comes from the last verification submitted, or "" before the first one.
            data.put("name", p.auth == null ? "" : p.auth.get("name"));
            data.put("phone", u.phone);
            data.put("headphoto", p.headphoto);
            data.put("score", p.score);
            data.put("payfreight", p.payfreight);
            data.put("address", p.address);
            // updateAdress stores only codes that areaNames can resolve, so this normally yields
            // the joined names, or "" when no code is set.
            data.put("proAddress", areaNames(p.proAddressCode));
            data.put("proAddressCode", p.proAddressCode);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("data", data);
            return ok(result);
        });

        // params: personid
        s.route("/mine/hzmine/qureyMessageLookup", r -> {
            int count = 0;
            for (Message m : d.messages) {
                // Counts every unread message of this person, whatever its type.
                if (m.shipperId.equals(r.param("personid")) && !m.read) {
                    count++;
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("count", count);
            return ok(result);
        });

        // params: personid
        s.route("/hzuser/getAuthcationData", r -> {
            if (s.state.userById(r.param("personid")) == null) {
                return fail("用户不存在");
            }
            // Before any verification auth is null, so the result carries null data.
            return ok(d.profile(r.param("personid")).auth);
        });

        // params: companyName; counts the shippers verified or under review with this company name
        s.route("/source/queryCompanyNameIfExists.do", r -> {
            int count = 0;
            for (State.User u : s.state.users) {
                Profile p = d.profiles.get(u.shipperId);
                // Only shippers that are verified ("1") or under review ("2") count. A rejected
                // ("3") submission does not keep its company name taken.
                if (p != null && p.auth != null && ("1".equals(u.state) || "2".equals(u.state))
                        && p.auth.get("companyName").equals(r.param("companyName"))) {
                    count++;
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("count", count);
            return ok(result);
        });

        // params: longitude, latitude, positiontype (0 region codes, 1 coordinates), prov, city, country,
        // shipperid, companyName, address, name, phone, identityNum; files "photo": cardFront.jpg, cardBack.jpg, license.jpg
        s.route("/hzuser/authentication", r -> {
            State.User u = s.state.userById(r.param("shipperid"));
            if (u == null) {
                return fail("用户不存在");
            }
            // A new submission is accepted from any state other than "1" and "2", so a rejected
            // shipper may submit again.
            if ("1".equals(u.state) || "2".equals(u.state)) {
                return fail("认证已提交，请勿重复提交");
            }
            for (String k : new String[] {"companyName", "name", "phone", "identityNum"}) {
                if (r.param(k).isEmpty()) {
                    return fail("请填写完整的认证信息");
                }
            }
            String type = r.param("positiontype");
            // positiontype "0" needs a province code. Any other value needs both coordinates: for
            // example, type "1" with latitude "" fails.
            if (type.equals("0") ? r.param("prov").isEmpty() : r.param("longitude").isEmpty() || r.param("latitude").isEmpty()) {
                return fail("请输入公司地址");
            }
            Profile p = d.profile(u.shipperId);
            Map<String, String> old = p.auth;
            Map<String, String> photos = new HashMap<>();
            // Each pair maps the expected upload file name to the auth key that holds its URL.
            String[][] kinds = {{"cardFront.jpg", "obverse_side_identity"}, {"cardBack.jpg", "reverse_side_identity"},
                    {"license.jpg", "business_license_photo"}};
            for (String[] k : kinds) {
                String url = null;
                // Every "photo" part is scanned. If several non-empty parts have the same name,
                // the last one wins, and each match uses up an id. Only a URL is made; the file
                // bytes are not stored.
                for (Request.FilePart f : r.files("photo")) {
                    if (f.fileName.equals(k[0]) && f.data.length > 0) {
                        url = s.baseUrl() + "/upload/" + u.shipperId + "-" + d.newId() + "-" + k[0];
                    }
                }
                // A resubmission without a file keeps the URL from the previous submission.
                if (url == null && old != null) {
                    url = old.get(k[1]);
                }
                // Photos are checked in kinds order, so a missing card front is reported before a
                // missing licence. Because this returns before p.auth is set, the old record stays
                // as it was.
                if (url == null || url.isEmpty()) {
                    return fail(k[0].equals("license.jpg") ? "请上传营业执照照片" : "请上传身份证照片");
                }
                photos.put(k[1], url);
            }
            Map<String, String> a = new LinkedHashMap<>();
            a.put("positiontype", type);
            a.put("companyName", r.param("companyName"));
            a.put("name", r.param("name"));
            a.put("phone", r.param("phone"));
            a.put("identityNum", r.param("identityNum"));
            a.put("pro", r.param("prov"));
            a.put("city", r.param("city"));
            a.put("country", r.param("country"));
            a.put("proName", StubServer.areaName(r.param("prov")));
            a.put("cityName", StubServer.areaName(r.param("city")));
            a.put("countryName", StubServer.areaName(r.param("country")));
            a.put("address", r.param("address"));
            a.put("longitude", r.param("longitude"));
            a.put("latitude", r.param("latitude"));
            // The photo URLs are added after the text fields, so a key in both would end up with
            // the photo value.
            a.putAll(photos);
            p.auth = a;
            // A successful submission always puts the shipper under review ("2"), whatever the
            // state was before.
            u.state = "2";
            return ok(null);
        });

        // params: personid, areaCode ("province,city,county"), address
        s.route("/mine/hzmine/updateAdress", r -> {
            if (s.state.userById(r.param("personid")) == null) {
                return fail("用户不存在");
            }
            // areaNames returns null when any code in the list is unknown, so a request with a bad
            // code changes nothing.
            if (r.param("areaCode").isEmpty() || areaNames(r.param("areaCode")) == null) {
                return fail("请选择省市区");
            }
            Profile p = d.profile(r.param("personid"));
            p.proAddressCode = r.param("areaCode");
            p.address = r.param("address");
            return okWith("修改成功");
        });

        // params: shipperid; one image file
        s.route("/mine/headPhoto", r -> {
            State.User u = s.state.userById(r.param("shipperid"));
            if (u == null) {
                return fail("用户不存在");
            }
            // Only the first uploaded part is checked. The head photo URL is made up and the data
            // is not kept.
            if (r.files.isEmpty() || r.files.get(0).data.length == 0) {
                return fail("请选择图片");
            }
            d.profile(u.shipperId).headphoto = s.baseUrl() + "/upload/" + u.shipperId + "-" + d.newId() + "-head.jpg";
            return ok(null);
        });

        // params: userid, startdate, stopdate ("yyyy-MM-dd", both empty = this month), pageCount, pageNo
        s.route("/mine/hzmine/paymentList", r -> {
            String from = r.param("startdate");
            String to = r.param("stopdate");
            if (from.isEmpty() || to.isEmpty()) {
                // Without both dates, the range runs from "yyyy-MM-01" to "yyyy-MM-31" of the
                // current month. Because days are compared as strings, "31" covers the last day of
                // every month.
                from = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date()) + "-01";
                to = from.substring(0, 8) + "31";
            }
            List<Payment> found = new ArrayList<>();
            int sum = 0;
            for (Payment p : d.payments) {
                // The zero-padded "yyyy-MM-dd" prefix makes string comparison match date order,
                // and both ends of the range are inclusive.
                String day = p.create_date.substring(0, 10);
                if (p.shipperId.equals(r.param("userid")) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                    found.add(p);
                    // The sum covers every matching payment, not just the page returned.
                    sum += p.money;
                }
            }
            // Newest first, by comparing the full "yyyy-MM-dd HH:mm" strings.
            found.sort((a, b) -> b.create_date.compareTo(a.create_date));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Payment p : page(found, r)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("orderid", p.orderid);
                m.put("bidding", p.bidding);
                m.put("paytype", p.paytype);
                m.put("create_date", p.create_date);
                m.put("money", p.money);
                list.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("sumoney", sum);
            result.put("list", list);
            return ok(result);
        });

        // params: userid, orderid, bidding
        Handler paymentDetail = r -> {
            // Returns the first payment matching user, order and bidding, which is the earliest
            // one added. Fails when none matches.
            for (Payment p : d.payments) {
                if (p.shipperId.equals(r.param("userid")) && p.orderid.equals(r.param("orderid"))
                        && p.bidding.equals(r.param("bidding"))) {
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("money", p.money);
                    result.put("paytype", p.paytype);
                    result.put("create_date", p.create_date);
                    result.put("payee", p.payee);
                    result.put("orderNo", p.orderNo);
                    return ok(result);
                }
            }
            return fail("运费记录不存在");
        };
        s.route("/mine/hzmine/paymentDetail", paymentDetail);

        // params: personnelId, pageNo, pageCount, type
        s.route("/mine/hzmine/allMessageRecord", r -> {
            List<Message> mine = new ArrayList<>();
            for (Message m : d.messages) {
                if (m.shipperId.equals(r.param("personnelId"))) {
                    // Inserting at the front reverses the insertion order, so the newest message
                    // comes first before paging.
                    mine.add(0, m);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Message m : page(mine, r)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("mid", m.mid);
                row.put("message_type", m.message_type);
                row.put("title", m.title);
                row.put("content", m.content);
                row.put("create_date", m.create_date);
                row.put("state", m.state);
                row.put("signstate", m.signstate);
                row.put("agreetype", m.agreetype);
                row.put("revoke_type", m.revoke_type);
                list.add(row);
            }
            return ok(list);
        });

        // params: messageid, type, agreetype, signstate, revoke_type; marks the message read
        s.route("/mine/hzmine/getMessageDetail", r -> {
            // The message is found by id alone. Which fields are returned depends on the stored
            // message_type, not on the request's type parameter.
            Message m = d.message(r.param("messageid"));
            if (m == null) {
                return fail("消息不存在");
            }
            // Opening a message marks it read, which lowers the count that qureyMessageLookup
            // reports.
            m.read = true;
            Map<String, Object> result = new LinkedHashMap<>();
            if (m.message_type.equals("3")) {
                result.put("order_id", m.order_id);
                result.put("revoke_type", m.revoke_type);
                result.put("state", m.state);
                result.put("name", m.name);
                result.put("photo", m.photo);
                result.put("create_date", m.create_date);
                result.put("remark", m.remark);
            } else {
                result.put("title", m.title);
                result.put("content", m.content);
                result.put("create_date", m.create_date);
                result.put("money", m.money);
                result.put("repaytime", m.repaytime);
            }
            return ok(result);
        });

        // params: orderid, type ("1" agree, "0" refuse), content (reason, required to refuse), mesid;
        // the order is one of OrderRoutes'
        s.route("/source/agreeCancleOrder", r -> {
            Message m = d.message(r.param("mesid"));
            OrderRoutes.Order o = OrderRoutes.of(s).order(r.param("orderid"));
            // The order must have a pending cancel request, and the message must name this same
            // order. Otherwise both cases report that the order does not exist.
            if (m == null || o == null || o.cancel == null || !o.get("oid").equals(m.order_id)) {
                return fail("订单不存在");
            }
            // An answered request is "2" or "3", so a second answer is rejected.
            if (!m.state.equals("1")) {
                return fail("该撤单申请已处理");
            }
            if (r.param("type").equals("1")) {
                m.state = "2";
                OrderRoutes.answerCancel(o, true);
            } else if (r.param("type").equals("0")) {
                // A refusal needs a reason. This is checked before any state changes, so a failed
                // refusal leaves the request waiting.
                if (r.param("content").isEmpty()) {
                    return fail("请输入内容");
                }
                m.state = "3";
                m.answer = r.param("content");
                OrderRoutes.answerCancel(o, false);
            } else {
                return fail("参数错误");
            }
            // Recorded only after a valid answer; the failing paths above return before this.
            m.agreetype = r.param("type");
            m.signstate = "1";
            return ok(null);
        });

        // params: userid; the ratings the user received, newest first
        s.route("/mine/hzmine/assessList", r -> {
            if (s.state.userById(r.param("userid")) == null) {
                return fail("用户不存在");
            }
            List<Rating> mine = new ArrayList<>();
            for (Rating g : d.ratings) {
                if (g.shipperId.equals(r.param("userid"))) {
                    // Inserting at the front gives newest first, taking the order ratings were
                    // added as their age.
                    mine.add(0, g);
                }
            }
            return ok(mine);
        });

        // params: userid (the inviting user, whose phone a new user gives as referee)
        s.route("/mine/invatationUrl.do", r -> {
            State.User u = s.state.userById(r.param("userid"));
            if (u == null) {
                return fail("用户不存在");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            // The referee parameter carries the inviter's phone, which /hzuser/register checks
            // against existing users.
            result.put("invatationUrl", s.baseUrl() + "/h5/invitation.html?referee=" + u.phone);
            return ok(result);
        });
    }

    /** The rows of page pageNo (1-based) of pageCount rows. */
    static <T> List<T> page(List<T> all, Request r) {
        // Defaults are 10 rows per page and page 1; a value that is not a number throws. For
        // example, 25 rows with pageCount 10: page 3 starts at 20 and gives 5 rows, while page 4
        // starts at 25 and is empty.
        int size = r.param("pageCount").isEmpty() ? 10 : Integer.parseInt(r.param("pageCount"));
        int no = r.param("pageNo").isEmpty() ? 1 : Integer.parseInt(r.param("pageNo"));
        int from = Math.min(all.size(), (no - 1) * size);
        // The sublist is copied, so the result does not depend on the list it was taken from.
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The names of "province,city,county" joined, "" for no code, null when a code is unknown. */
    private static String areaNames(String codes) {
        if (codes.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // The names are concatenated with no separator. One unknown code makes the whole result
        // null.
        for (String c : codes.split(",")) {
            String name = StubServer.areaName(c);
            if (name == null) {
                return null;
            }
            sb.append(name);
        }
        return sb.toString();
    }
}
