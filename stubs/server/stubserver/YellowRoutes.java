// Part of the backend stand-in (stubs/server): yellow pages.
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.okWith;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the yellow pages. Entries of other companies are read-only seed data
 * (data/yellow-pages.json, tags in data/yellow-tags.json); each user may hold one entry of their
 * own, created by a logo upload or a submit, reviewed (state "4" until {@link Entry#state} is set
 * by a test as the back office would), refreshed and pinned. City names come from the app's
 * china_address.json, whose codes the app sends.
 */
public class YellowRoutes {

    /** The routes of the last server started (tests read and change its entries). */
    public static YellowRoutes current;

    /** Entries pinned at one time at most. */
    public static final int TOP_SLOTS = 3;
    /** Price of one pinned day, in fen (the app shows 2 yuan a day). */
    public static final int DAY_PRICE = 200;

    /** Seeds first, then users' entries in creation order. */
    public final List<Entry> entries = new ArrayList<>();
    public final List<Map<String, String>> tags;
    private final StubServer server;
    private int nextCard = 1;

    /** One entry, with the field names of the app's YellowPages / YellowPagesListEntity. */
    public static class Entry {
        public String cardid;
        public String firm;
        public String businessPhone;
        public String business;
        public String goodsType;
        public String feature;
        public City origin;
        public List<City> importantDestination = new ArrayList<>();
        public List<City> unimportantDestination = new ArrayList<>();
        public List<Contact> contacts = new ArrayList<>();
        public List<Image> images = new ArrayList<>();
        public String publishTime;
        /** "0" pinned, "1" not. */
        public String isTop = "1";
        /** Owner's shipperId; null for seeds. */
        public transient String personid;
        /** "0" draft (logo only), "1" review failed, "2" published, "3" offline, "4" under review. */
        public transient String state = "2";
        /** End of the paid pin (ms); 0 = never pinned. */
        public transient long topUntil;
        /** Uploaded file bytes by the image's address. */
        public final transient Map<String, byte[]> files = new HashMap<>();
    }

    public static class City {
        public String city;
        public String code;
    }

    public static class Contact {
        public String address;
        /** Numbers joined by "," (the app splits them). */
        public String phones;
    }

    public static class Image {
        /** "0" logo, "1" picture. */
        public String imgType;
        public String addressImg;
    }

    private YellowRoutes(StubServer s) {
        server = s;
        Gson gson = new Gson();
        List<Entry> seeds = gson.fromJson(StubServer.data("yellow-pages.json"), new TypeToken<List<Entry>>() {
        }.getType());
        for (Entry e : seeds) {
            e.state = "2";
            entries.add(e);
        }
        tags = gson.fromJson(StubServer.data("yellow-tags.json"), new TypeToken<List<Map<String, String>>>() {
        }.getType());
    }

    /** The user's own entry, or null. */
    public Entry entryOf(String personid) {
        for (Entry e : entries) {
            if (personid.equals(e.personid)) {
                return e;
            }
        }
        return null;
    }

    public static void register(StubServer s) {
        YellowRoutes y = new YellowRoutes(s);
        current = y;

        // params: pageCount, pageNo, personalType, personid, originCode, destinationCode, goodsType
        s.route("/yellowpages/queryYellowpages", r -> {
            String personid = r.param("personid");
            List<Entry> data = new ArrayList<>();
            if (!personid.isEmpty()) {
                // the user's own entry, for the edit screen (a logo-only draft is not an entry yet)
                Entry own = y.entryOf(personid);
                if (own != null && !"0".equals(own.state)) {
                    data.add(y.fresh(own));
                }
                return ok(page(data));
            }
            for (Entry e : y.listed()) {
                if (inArea(e.origin.code, r.param("originCode"))
                        && (y.goesTo(e.importantDestination, r.param("destinationCode")) || y.goesTo(e.unimportantDestination, r.param("destinationCode")))
                        && e.goodsType.contains(r.param("goodsType"))) {
                    data.add(e);
                }
            }
            int size = number(r.param("pageCount"), 10);
            int pageNo = Math.max(1, number(r.param("pageNo"), 1));
            int from = Math.min(data.size(), (pageNo - 1) * size);
            return ok(page(new ArrayList<>(data.subList(from, Math.min(data.size(), from + size)))));
        });

        // params: personid
        s.route("/yellowpages/queryByIdYellowpages", r -> {
            if (s.state.userById(r.param("personid")) == null) {
                return fail("用户不存在");
            }
            Entry own = y.entryOf(r.param("personid"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("state", own == null ? "0" : own.state);
            return ok(result);
        });

        // params: personid; moves the published entry up and answers the first page of the list
        s.route("/yellowpages/updateOperation", r -> {
            if (s.state.userById(r.param("personid")) == null) {
                return fail("用户不存在");
            }
            Entry own = y.entryOf(r.param("personid"));
            if (own == null || !"2".equals(own.state)) {
                return fail("信息未发布，不能刷新");
            }
            own.publishTime = now();
            List<Entry> list = y.listed();
            return ok(page(new ArrayList<>(list.subList(0, Math.min(10, list.size())))));
        });

        s.route("/yellowpages/yellowpages/tags", r -> ok(y.tags));

        // params: personalType, personid, firm, goodsType, origin, importantDestination,
        // unimportantDestination, businessPhone, business, id, feature, contacts (JSON list of
        // {address, phones[]}), deleteImg; pictures as files under "files"
        s.route("/yellowpages/addYellowpages", r -> {
            String personid = r.param("personid");
            if (s.state.userById(personid) == null) {
                return fail("用户不存在");
            }
            if (r.param("firm").trim().isEmpty()) {
                return fail("请填写公司全称");
            }
            if (r.param("businessPhone").split(",").length < 2) {
                return fail("请填写业务电话");
            }
            if (r.param("goodsType").isEmpty()) {
                return fail("请选择货运标签");
            }
            City origin = y.city(r.param("origin"));
            List<City> main = y.cities(r.param("importantDestination"));
            if (origin == null) {
                return fail("请选择起始城市");
            }
            if (main == null || main.isEmpty()) {
                return fail("请选择终点城市");
            }
            List<City> other = y.cities(r.param("unimportantDestination"));
            List<Contact> contacts = contacts(r.param("contacts"));
            if (contacts == null) {
                return fail("请填写联系地址");
            }
            Entry e = y.entryOf(personid);
            if (!r.param("id").isEmpty() && (e == null || !r.param("id").equals(e.cardid))) {
                return fail("信息不存在");
            }
            if (e == null) {
                e = y.newEntry(personid);
            }
            e.firm = r.param("firm").trim();
            e.businessPhone = r.param("businessPhone");
            e.business = r.param("business");
            e.goodsType = r.param("goodsType");
            e.feature = r.param("feature");
            e.origin = origin;
            e.importantDestination = main;
            e.unimportantDestination = other == null ? new ArrayList<>() : other;
            e.contacts = contacts;
            for (String path : r.param("deleteImg").split(",")) {
                if (!path.isEmpty()) {
                    e.images.removeIf(i -> i.addressImg.endsWith(path));
                }
            }
            for (Request.FilePart f : r.files("files")) {
                y.putPicture(e, f);
            }
            e.publishTime = now();
            e.state = "4";
            return okWith("提交成功，请等待审核");
        });

        // params: personid, id (the entry's cardid, "" before the first submit); file under "logo"
        s.route("/yellowpages/uploadLogo", r -> {
            String personid = r.param("personid");
            if (s.state.userById(personid) == null) {
                return fail("用户不存在");
            }
            Request.FilePart logo = r.file("logo");
            if (logo == null || logo.data.length == 0) {
                return fail("请选择LOGO");
            }
            Entry e = y.entryOf(personid);
            if (!r.param("id").isEmpty() && (e == null || !r.param("id").equals(e.cardid))) {
                return fail("信息不存在");
            }
            if (e == null) {
                e = y.newEntry(personid);
                e.state = "0";
            }
            e.images.removeIf(i -> "0".equals(i.imgType));
            y.addImage(e, "0", "logo.jpg", logo.data);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("id", e.cardid);
            Map<String, Object> answer = ok(result);
            answer.put("message", "上传成功");
            return answer;
        });

        // params: personid, state ("0" from the list, "1" from the cashier)
        s.route("/yellowpages/queryTopCount", r -> {
            if (s.state.userById(r.param("personid")) == null) {
                return fail("用户不存在");
            }
            Entry own = y.entryOf(r.param("personid"));
            boolean pinned = own != null && "0".equals(y.fresh(own).isTop);
            if (!pinned && y.pinnedCount() >= TOP_SLOTS) {
                return fail("置顶位置已满");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("count", own == null || "0".equals(own.state) ? "0" : "1");
            result.put("topState", pinned ? "0" : "1");
            return ok(result);
        });

        // params: personid, personalType, money (fen), days, paymentType, state
        s.route("/yellowpages/topyellowpages", r -> {
            if (s.state.userById(r.param("personid")) == null) {
                return fail("用户不存在");
            }
            Entry own = y.entryOf(r.param("personid"));
            if (own == null || !"2".equals(own.state)) {
                return fail("请先发布信息");
            }
            int days = number(r.param("days"), 0);
            if (days <= 0) {
                return fail("请填写置顶天数");
            }
            if (number(r.param("money"), -1) != days * DAY_PRICE) {
                return fail("置顶金额不正确");
            }
            boolean pinned = "0".equals(y.fresh(own).isTop);
            if (!pinned && y.pinnedCount() >= TOP_SLOTS) {
                return fail("置顶位置已满");
            }
            y.pin(own, days);
            return okWith("置顶成功");
        });
    }

    /** Pins the entry for this many more days (a pin already running is extended). */
    public void pin(Entry e, int days) {
        e.topUntil = Math.max(System.currentTimeMillis(), e.topUntil) + days * 86400000L;
        e.isTop = "0";
    }

    /** Published entries: pinned first, then the latest published or refreshed. */
    private List<Entry> listed() {
        List<Entry> list = new ArrayList<>();
        for (Entry e : entries) {
            if ("2".equals(e.state)) {
                list.add(fresh(e));
            }
        }
        list.sort((a, b) -> !a.isTop.equals(b.isTop) ? a.isTop.compareTo(b.isTop) : b.publishTime.compareTo(a.publishTime));
        return list;
    }

    /** Ends a user's paid pin once its days are over. */
    private Entry fresh(Entry e) {
        if (e.topUntil != 0 && e.topUntil < System.currentTimeMillis()) {
            e.isTop = "1";
        }
        return e;
    }

    private int pinnedCount() {
        int n = 0;
        for (Entry e : listed()) {
            if ("0".equals(e.isTop)) {
                n++;
            }
        }
        return n;
    }

    private Entry newEntry(String personid) {
        Entry e = new Entry();
        e.personid = personid;
        e.cardid = String.format("card%04d", nextCard++);
        entries.add(e);
        return e;
    }

    /** A picture goes to slot 1-3 by "1.jpg".."3.jpg" in its name (as the app places them), else the first free slot. */
    private void putPicture(Entry e, Request.FilePart f) {
        int slot = 0;
        for (int n = 1; n <= 3; n++) {
            if (f.fileName.contains(n + ".jpg")) {
                slot = n;
                break;
            }
        }
        for (int n = 1; slot == 0 && n <= 3; n++) {
            boolean used = false;
            for (Image i : e.images) {
                used |= "1".equals(i.imgType) && i.addressImg.endsWith("/picture" + n + ".jpg");
            }
            slot = used ? 0 : n;
        }
        if (slot == 0) {
            return;
        }
        String name = "picture" + slot + ".jpg";
        e.images.removeIf(i -> i.addressImg.endsWith("/" + name));
        addImage(e, "1", name, f.data);
    }

    private void addImage(Entry e, String type, String name, byte[] data) {
        Image i = new Image();
        i.imgType = type;
        i.addressImg = server.baseUrl() + "/shipper_app/yellowpages/img/" + e.cardid + "/" + name;
        e.images.add(i);
        e.files.put(i.addressImg, data);
    }

    private City city(String code) {
        String name = StubServer.areaName(code);
        if (name == null) {
            return null;
        }
        City c = new City();
        c.city = name;
        c.code = code;
        return c;
    }

    /** Comma-separated codes; null when one is unknown. */
    private List<City> cities(String codes) {
        List<City> list = new ArrayList<>();
        for (String code : codes.split(",")) {
            if (code.isEmpty()) {
                continue;
            }
            City c = city(code);
            if (c == null) {
                return null;
            }
            list.add(c);
        }
        return list;
    }

    private boolean goesTo(List<City> cities, String filter) {
        if (filter.isEmpty()) {
            return true;
        }
        for (City c : cities) {
            if (inArea(c.code, filter)) {
                return true;
            }
        }
        return false;
    }

    /** A province code (xx0000) takes its cities and counties, a city code (xxxx00) its counties. */
    private static boolean inArea(String code, String filter) {
        if (filter.isEmpty() || filter.equals(code)) {
            return true;
        }
        if (filter.endsWith("0000")) {
            return code.startsWith(filter.substring(0, 2));
        }
        return filter.endsWith("00") && code.startsWith(filter.substring(0, 4));
    }

    /** [{address, phones: [..]}] -> contacts with phones joined; null when empty or an address has no phone. */
    private static List<Contact> contacts(String json) {
        List<Contact> list = new ArrayList<>();
        try {
            for (JsonElement el : new JsonParser().parse(json).getAsJsonArray()) {
                JsonObject o = el.getAsJsonObject();
                List<String> phones = new ArrayList<>();
                if (o.has("phones")) {
                    for (JsonElement p : o.getAsJsonArray("phones")) {
                        if (!p.getAsString().trim().isEmpty()) {
                            phones.add(p.getAsString().trim());
                        }
                    }
                }
                if (!o.has("address") || o.get("address").getAsString().trim().isEmpty() || phones.isEmpty()) {
                    return null;
                }
                Contact c = new Contact();
                c.address = o.get("address").getAsString().trim();
                c.phones = String.join(",", phones);
                list.add(c);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return list.isEmpty() ? null : list;
    }

    private static Map<String, Object> page(List<Entry> data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("data", data);
        return result;
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
