// Part of the backend stand-in (stubs/server): the older API's trucks, goods and orders (/seektruck/*).
package stubserver;

import static stubserver.StubServer.OLD_MESSAGE_V1;
import static stubserver.StubServer.OLD_V1;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Endpoints of the older tree's find-truck, publish-goods and order screens. One {@link Goods} is
 * a published goods and, once a truck is chosen, its order; its state is the one the app asks
 * for: "7" published, "8" taken back (history), and the orders "1" sent to a truck (to confirm),
 * "9" to load, "2" in transit, "3" received, "4" finished. A cancellation ({@link Revoke}) is
 * "5" asked by the shipper, "10" asked by the driver, "6" done, "0" refused. Trucks are read from
 * stubs/server/data/old-trucks.json; a truck answers a goods in the drivers' app (tests add
 * {@link Candidate}s). Freight paid from the wallet comes off {@link WalletRoutes}' balance.
 */
public class OldGoodsRoutes {
    private static final Map<StubServer, OldGoodsRoutes> BY_SERVER = Collections.synchronizedMap(new HashMap<>());

    /** A truck of old-trucks.json; loadDays = days from today to its loading day; its position is at currentlocation. */
    public static class Truck {
        public String truckgoid, czb_personalid, name, phone, licenseplate, scutcheon, trucklenght, load;
        public String startcode, stopcode, latitude, longitude, direction, currentlocation, notes, demand;
        public int loadDays;
    }

    /** A truck that answered a published goods, with its quote (yuan). */
    public static class Candidate {
        public String truckgoid, quotation;
    }

    /** A cancellation of an order, in the states of the class comment, and the order's truck. */
    public static class Revoke {
        public String revokeid, state, content, time, vehicleid;
    }

    /** A published goods and its order; money in yuan as the app sends it. */
    public static class Goods {
        public String goodsid, personalid, state, vehicleid = "", createDate;
        public String name, phone, consignee, consigneephone, remarks, starting, stoping, startcode, stopingcode;
        public String loadtime, loading, trucklenght, scutcheon, goodsname, truckgoname, money, packing;
        public String substitution, bidding, demand;
        /** "1" settled offline (offlineState "0" until the driver confirms it), "0" paid online, "" not paid. */
        public String paymentMethod = "", offlineState = "";
        public final List<Candidate> candidates = new ArrayList<>();
        public Revoke revoke;
    }

    public final List<Truck> trucks;
    public final List<Goods> goods = new ArrayList<>();
    /** PUT /message/v1/payment requests taken: personnelId, amount (fen), operationType, paymentType. */
    public final List<Map<String, String>> payments = new ArrayList<>();
    private final StubServer s;
    private int nextId = 1;

    private OldGoodsRoutes(StubServer s) {
        this.s = s;
        trucks = new Gson().fromJson(StubServer.data("old-trucks.json"), new TypeToken<List<Truck>>() { }.getType());
    }

    /** This server's old goods and orders. */
    public static OldGoodsRoutes of(StubServer s) {
        return BY_SERVER.get(s);
    }

    public static void register(StubServer s) {
        OldGoodsRoutes o = new OldGoodsRoutes(s);
        BY_SERVER.put(s, o);
        o.registerRoutes();
    }

    private void registerRoutes() {
        // tail: personalid
        s.route(OLD_V1 + "/seektruck/ordernumber/", r -> {
            if (s.state.userById(r.tail) == null) {
                return fail("用户不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("confirmingCount", count(r.tail, g -> g.state.equals("1")));
            m.put("transportingCount", count(r.tail, g -> g.state.equals("2")));
            m.put("loadingCount", count(r.tail, g -> g.state.equals("9")));
            m.put("recievedCount", count(r.tail, g -> g.state.equals("3")));
            // the driver asks to cancel and waits for the shipper's answer
            m.put("revokedCount", count(r.tail, g -> g.revoke != null && g.revoke.state.equals("10")));
            // published goods that trucks have answered, waiting for the shipper to choose one
            m.put("temporaryCount", count(r.tail, g -> g.state.equals("7") && !g.candidates.isEmpty()));
            // settled offline, the driver has not confirmed the payment yet
            m.put("distributeCount", count(r.tail, g -> g.paymentMethod.equals("1") && g.offlineState.equals("0")));
            m.put("messageCount", OldMineRoutes.of(s).unread(r.tail));
            return ok(m);
        });

        // params: pageNo, pageCount, and either goodsid (the trucks that answered it) or the filters
        // startcode, stopingcode (area codes), loadtime (day), trucklenght, scutcheon
        s.route(OLD_V1 + "/seektruck/truck", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            if (!r.param("goodsid").isEmpty()) {
                Goods g = goods(r.param("goodsid"));
                if (g == null) {
                    return fail("货源不存在");
                }
                for (Candidate c : g.candidates) {
                    Map<String, Object> m = truckJson(truck(c.truckgoid));
                    m.put("orderQuotation", c.quotation);
                    rows.add(m);
                }
            } else {
                String day = day(r.param("loadtime"));
                for (Truck t : trucks) {
                    if (within(t.startcode, r.param("startcode")) && within(t.stopcode, r.param("stopingcode"))
                            && (day == null || loadtime(t).startsWith(day))
                            && matches(t.trucklenght, r.param("trucklenght")) && matches(t.scutcheon, r.param("scutcheon"))) {
                        rows.add(truckJson(t));
                    }
                }
            }
            return ok(MineRoutes.page(rows, r));
        });

        // tail: personalid; params: type, state, pageNo, pageCount (goodsstate is sent too).
        // type "0" state "7": published; type "2": the orders in state 1/9/2/3/4, or "8" the history;
        // type "1" state "5": the orders with a cancellation, each row in the cancellation's state
        s.route(OLD_V1 + "/seektruck/querygoods/", r -> {
            if (s.state.userById(r.tail) == null) {
                return fail("用户不存在");
            }
            boolean revocations = r.param("type").equals("1");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Goods g : newestFirst(r.tail)) {
                if (revocations ? g.revoke != null : g.state.equals(r.param("state"))) {
                    rows.add(row(g, revocations));
                }
            }
            return ok(MineRoutes.page(rows, r));
        });

        // POST: publish (params: see PublishResourcesModel); PUT: publish again at a new time
        // (cargoid, loadTime). tail: personalid
        s.route(OLD_V1 + "/seektruck/cargos/", r -> {
            if (s.state.userById(r.tail) == null) {
                return fail("用户不存在");
            }
            return r.method.equals("PUT") ? republish(r) : publish(r);
        });

        // params: goodsId
        s.route(OLD_V1 + "/seektruck/singleVehicle", r -> {
            Goods g = goods(r.param("goodsId"));
            return g == null ? fail("货源不存在") : ok(detail(g));
        });

        // tail: personalid; params: goodsid, state (the goods' state as the app knows it), and from the
        // orders personnelType, vehicleId, content, operationType
        s.route(OLD_V1 + "/seektruck/revoke/", r -> {
            Goods g = goods(r.param("goodsid"));
            if (g == null || !g.personalid.equals(r.tail)) {
                return fail("货源不存在");
            }
            if (!g.state.equals(r.param("state")) || g.revoke != null && g.revoke.state.matches("5|10")) {
                return fail("订单状态已改变，请刷新");
            }
            switch (g.state) {
                case "7":
                    g.state = "8";
                    return ok(null);
                case "1":
                    revoke(g, "6", r.param("content"));
                    g.state = "8";
                    return ok(null);
                case "9":
                case "2":
                case "3":
                    revoke(g, "5", r.param("content"));
                    return ok(null);
                default:
                    return fail("该订单不能撤销");
            }
        });

        // params: vehicleid, goodsid, state ("1"), money (the quote when the truck owner bids)
        s.route(OLD_V1 + "/seektruck/orderConfirmation", r -> {
            Goods g = goods(r.param("goodsid"));
            return g == null ? fail("货源不存在") : sendTo(g, truck(r.param("vehicleid")), r.param("money"));
        });

        // params: vehicleid (one of the trucks that answered), goodsid, money (may be empty)
        s.route(OLD_V1 + "/seektruck/aboutCar", r -> {
            Goods g = goods(r.param("goodsid"));
            if (g == null) {
                return fail("货源不存在");
            }
            for (Candidate c : g.candidates) {
                if (c.truckgoid.equals(r.param("vehicleid"))) {
                    return sendTo(g, truck(c.truckgoid), r.param("money").isEmpty() ? c.quotation : r.param("money"));
                }
            }
            return fail("该车辆未应答此货源");
        });

        // params: goodsId
        s.route(OLD_V1 + "/seektruck/queryCar", r -> {
            Goods g = goods(r.param("goodsId"));
            return g == null || truck(g) == null ? fail("订单不存在") : ok(orderDetail(g));
        });

        // tail: goodsId; params: type ("1" advanced by the platform or paid through UnionPay, "2" from the wallet, "3" offline)
        s.route(OLD_V1 + "/seektruck/confirmPayment/", r -> {
            Goods g = goods(r.tail);
            if (g == null || !g.state.equals("3")) {
                return fail("订单状态已改变，请刷新");
            }
            switch (r.param("type")) {
                case "1":
                    // advanced freight ("0") is the platform's to pay; else a paid UnionPay trade of the freight
                    if (g.substitution.equals("0")) {
                        PayRoutes.of(s).advance(g.personalid, g.goodsid, g.goodsid, WalletRoutes.cents(g.money), 0);
                    } else if (OldWalletRoutes.of(s).usePaidTrade(WalletRoutes.cents(g.money)) == null) {
                        return fail("未查到支付记录");
                    }
                    g.paymentMethod = "0";
                    break;
                case "2":
                    Object refused = charge(g.personalid, WalletRoutes.cents(g.money), "6", g.goodsid);
                    if (refused != null) {
                        return refused;
                    }
                    g.paymentMethod = "0";
                    break;
                case "3":
                    g.paymentMethod = "1";
                    g.offlineState = "0";
                    break;
                default:
                    return fail("支付方式不正确");
            }
            g.state = "4";
            return ok(null);
        });

        // params: personnelId, amount (fen), operationType (what is paid for), paymentType ("0" wallet, "1" pay service)
        s.route(OLD_MESSAGE_V1 + "/payment", r -> {
            if (s.state.userById(r.param("personnelId")) == null) {
                return fail("用户不存在");
            }
            long amount = r.param("amount").matches("[1-9]\\d{0,9}") ? Long.parseLong(r.param("amount")) : -1;
            if (amount <= 0 || !r.param("paymentType").matches("[01]")) {
                return fail("支付信息不正确");
            }
            if (r.param("paymentType").equals("0")) {
                // a policy (operationType 9) is the program's bill of a policy (7); 9 there is a withdrawal
                Object refused = charge(r.param("personnelId"), amount, r.param("operationType").equals("9") ? "7" : r.param("operationType"), "");
                if (refused != null) {
                    return refused;
                }
            } else if (OldWalletRoutes.of(s).usePaidTrade(amount) == null) {
                return fail("未查到支付记录");
            }
            Map<String, String> p = new LinkedHashMap<>();
            for (String k : new String[]{"personnelId", "amount", "operationType", "paymentType"}) {
                p.put(k, r.param(k));
            }
            payments.add(p);
            return ok(null);
        });

        // params: personelId, goodsid, carid: the order's cancellation
        s.route(OLD_MESSAGE_V1 + "/queryCancellation", r -> {
            Goods g = goods(r.param("goodsid"));
            if (g == null || g.revoke == null || !g.personalid.equals(r.param("personelId"))) {
                return fail("撤单信息不存在");
            }
            Truck t = truck(g.revoke.vehicleid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("goodsId", g.goodsid);
            m.put("revokeid", g.revoke.revokeid);
            // the other party of the order: its driver
            m.put("name", t.name);
            m.put("phoneNum", t.phone);
            m.put("news", g.revoke.content);
            m.put("time", g.revoke.time);
            m.put("state", g.revoke.state);
            return ok(m);
        });

        // params: goodsid, type ("1" agree, "2" refuse), revokeid: the shipper answers the driver's cancellation
        s.route(OLD_V1 + "/seektruck/consentrevocation", r -> {
            Goods g = goods(r.param("goodsid"));
            if (g == null || g.revoke == null || !g.revoke.revokeid.equals(r.param("revokeid")) || !g.revoke.state.equals("10")) {
                return fail("撤单信息不存在");
            }
            if (r.param("type").equals("1")) {
                // the driver leaves: the goods is published again
                g.revoke.state = "6";
                g.state = "7";
                g.vehicleid = "";
                g.candidates.clear();
            } else if (r.param("type").equals("2")) {
                g.revoke.state = "0";
            } else {
                return fail("参数错误");
            }
            // the revocation message of the message centre follows the answer: "2" agreed, "3" refused
            for (OldMineRoutes.Message m : OldMineRoutes.of(s).messages) {
                if (m.revokeid.equals(g.revoke.revokeid)) {
                    m.state = g.revoke.state.equals("6") ? "2" : "3";
                }
            }
            return ok(null);
        });
    }

    private Object publish(Request r) {
        if (StubServer.areaName(r.param("startcode")) == null) {
            return fail("请选择装货地点");
        }
        if (StubServer.areaName(r.param("stopingcode")) == null) {
            return fail("请选择卸货地点");
        }
        if (!future(r.param("loadtime"))) {
            return fail("请选择当前时间之后的装车时间");
        }
        if (r.param("cargoname").trim().isEmpty() || r.param("loading").isEmpty() || r.param("packing").isEmpty()) {
            return fail("请输入货物信息");
        }
        if (r.param("consignee").isEmpty() || !r.param("consigneephone").matches("1[3-9]\\d{9}")) {
            return fail("请输入收货人姓名和电话");
        }
        boolean fixed = r.param("bidding").equals("1");
        if (fixed && WalletRoutes.cents(r.param("money")) <= 0) {
            return fail("请输入运价金额");
        }
        Truck to = null;
        if (r.param("state").equals("1")) {
            to = truck(r.param("vehicleid"));
            if (to == null) {
                return fail("车辆不存在");
            }
        } else if (!r.param("state").equals("7")) {
            return fail("参数错误");
        }
        Goods g = new Goods();
        g.goodsid = "G" + nextId++;
        g.personalid = r.tail;
        g.state = r.param("state");
        g.vehicleid = to == null ? "" : to.truckgoid;
        g.createDate = now();
        g.name = r.param("name");
        g.phone = r.param("phone");
        g.consignee = r.param("consignee");
        g.consigneephone = r.param("consigneephone");
        g.remarks = r.param("remarks");
        g.starting = r.param("starting");
        g.stoping = r.param("stoping");
        g.startcode = r.param("startcode");
        g.stopingcode = r.param("stopingcode");
        g.loadtime = r.param("loadtime");
        g.loading = r.param("loading");
        g.trucklenght = r.param("trucklenght");
        g.scutcheon = r.param("scutcheon");
        // the app sends the name as cargoname and truckgoname; details call it goodsname
        g.goodsname = r.param("cargoname");
        g.truckgoname = r.param("truckgoname");
        g.money = fixed ? r.param("money") : "";
        g.packing = r.param("packing");
        g.substitution = r.param("substitution");
        g.bidding = fixed ? "1" : "0";
        g.demand = r.param("demand");
        goods.add(g);
        return ok(null);
    }

    private Object republish(Request r) {
        Goods g = goods(r.param("cargoid"));
        if (g == null || !g.personalid.equals(r.tail) || !g.state.matches("7|8")) {
            return fail("货源不存在");
        }
        if (!future(r.param("loadTime"))) {
            return fail("请选择当前时间之后的装车时间");
        }
        g.loadtime = r.param("loadTime");
        g.state = "7";
        g.createDate = now();
        return ok(null);
    }

    /** Sends a published goods to a truck: the order waits for the driver to confirm it. */
    private Object sendTo(Goods g, Truck t, String money) {
        if (t == null) {
            return fail("车辆不存在");
        }
        if (!g.state.equals("7")) {
            return fail("货源状态已改变，请刷新");
        }
        if (g.bidding.equals("0")) {
            if (WalletRoutes.cents(money) <= 0) {
                return fail("请输入运费报价");
            }
            g.money = money;
        }
        g.vehicleid = t.truckgoid;
        g.state = "1";
        return ok(null);
    }

    /** Cancels an order (the shipper here, or the driver in the drivers' app: state "10", which tests call). */
    public Revoke revoke(Goods g, String state, String content) {
        Revoke v = new Revoke();
        v.revokeid = "R" + nextId++;
        v.state = state;
        v.content = content;
        v.time = now();
        v.vehicleid = g.vehicleid;
        g.revoke = v;
        return v;
    }

    /** Takes cents off the user's wallet with a bill line; the answer that refuses it, or null. */
    private Object charge(String personalid, long cents, String operationType, String orderNo) {
        WalletRoutes.Wallet w = WalletRoutes.of(s).wallet(personalid);
        if (cents <= 0) {
            return fail("支付金额不正确");
        }
        if (w.balance < cents) {
            return fail("余额不足");
        }
        w.balance -= cents;
        WalletRoutes.bill(w, operationType, cents, orderNo, "0");
        return null;
    }

    private Map<String, Object> row(Goods g, boolean revocation) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goodsid", g.goodsid);
        m.put("carid", revocation ? g.revoke.vehicleid : g.vehicleid);
        m.put("name", g.name);
        m.put("truckgoname", g.truckgoname);
        m.put("loading", g.loading);
        m.put("starting", g.starting);
        m.put("startingcode", shortName(g.startcode));
        m.put("stoping", g.stoping);
        m.put("stopingcode", shortName(g.stopingcode));
        m.put("carNum", g.candidates.size());
        m.put("createDate", g.createDate);
        m.put("bidding", g.bidding);
        m.put("money", g.money);
        m.put("state", revocation ? g.revoke.state : g.state);
        m.put("paymentMethod", g.paymentMethod);
        m.put("offlineState", g.offlineState);
        return m;
    }

    private Map<String, Object> detail(Goods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", g.name);
        m.put("phone", g.phone);
        m.put("loadtime", g.loadtime);
        m.put("start", g.starting);
        m.put("stoping", g.stoping);
        m.put("consignee", g.consignee);
        m.put("consigneephone", g.consigneephone);
        m.put("goodsname", g.goodsname);
        m.put("packing", g.packing);
        m.put("loading", g.loading);
        m.put("demand", g.demand);
        m.put("scutcheon", g.scutcheon);
        m.put("trucklenght", g.trucklenght);
        m.put("load", "");
        m.put("bidding", g.bidding);
        m.put("money", g.money);
        m.put("substitution", g.substitution);
        m.put("remarks", g.remarks);
        return m;
    }

    private Map<String, Object> orderDetail(Goods g) {
        Map<String, Object> m = detail(g);
        Truck t = truck(g);
        // "4" paid online, "12" settled offline, else the order's state
        m.put("state", g.paymentMethod.equals("1") ? "12" : g.state);
        m.put("czname", t.name);
        m.put("czphone", t.phone);
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("vehicleid", t.truckgoid);
        car.put("licenseplate", t.licenseplate);
        car.put("scutcheon", t.scutcheon);
        car.put("trucklenght", t.trucklenght);
        car.put("contactname", t.name);
        car.put("phonenum", t.phone);
        car.put("notes", t.notes);
        m.put("car", Collections.singletonList(car));
        return m;
    }

    private Map<String, Object> truckJson(Truck t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("truckgoid", t.truckgoid);
        m.put("czb_personalid", t.czb_personalid);
        m.put("name", t.name);
        m.put("phone", t.phone);
        m.put("licenseplate", t.licenseplate);
        m.put("scutcheon", t.scutcheon);
        m.put("trucklenght", t.trucklenght);
        m.put("load", t.load);
        m.put("starting", fullName(t.startcode));
        m.put("startingcode", shortName(t.startcode));
        m.put("stoping", fullName(t.stopcode));
        m.put("stopingcode", shortName(t.stopcode));
        m.put("currentlocation", t.currentlocation);
        m.put("notes", t.notes);
        m.put("demand", t.demand);
        m.put("loadtime", loadtime(t));
        m.put("createtime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        return m;
    }

    public Goods goods(String goodsid) {
        for (Goods g : goods) {
            if (g.goodsid.equals(goodsid)) {
                return g;
            }
        }
        return null;
    }

    /** The order's truck, or the one of its cancellation once the driver has left; null for none. */
    private Truck truck(Goods g) {
        return truck(g.vehicleid.isEmpty() && g.revoke != null ? g.revoke.vehicleid : g.vehicleid);
    }

    public Truck truck(String truckgoid) {
        for (Truck t : trucks) {
            if (t.truckgoid.equals(truckgoid)) {
                return t;
            }
        }
        return null;
    }

    private List<Goods> newestFirst(String personalid) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods) {
            if (g.personalid.equals(personalid)) {
                list.add(0, g);
            }
        }
        return list;
    }

    /** How many of the user's goods hold. */
    private int count(String personalid, Predicate<Goods> p) {
        int n = 0;
        for (Goods g : newestFirst(personalid)) {
            n += p.test(g) ? 1 : 0;
        }
        return n;
    }

    /** "yyyy-MM-dd HH:mm", not before this minute. */
    private static boolean future(String time) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            f.setLenient(false);
            return !f.parse(time).before(f.parse(f.format(new Date())));
        } catch (ParseException e) {
            return false;
        }
    }

    /** A day as the calendar sends it ("2024-3-5" or "2024-03-05") as "yyyy-MM-dd"; null for none or no day. */
    private static String day(String text) {
        try {
            return text.isEmpty() ? null : new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-M-d").parse(text));
        } catch (ParseException e) {
            return null;
        }
    }

    private static String loadtime(Truck t) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, t.loadDays);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " 08:00";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** Whether an area code lies in the filter's province, city or county ("" = anywhere). */
    private static boolean within(String code, String filter) {
        return filter.isEmpty() || code.startsWith(filter.replaceAll("(00)+$", ""));
    }

    private static boolean matches(String value, String filter) {
        return filter.isEmpty() || value.equals(filter);
    }

    /** City and county of an area code, e.g. "杭州市西湖区" (the place as lists show it). */
    static String shortName(String code) {
        String city = code.substring(0, 4) + "00";
        if (code.endsWith("0000") || code.equals(city)) {
            return StubServer.areaName(code);
        }
        return StubServer.areaName(city) + StubServer.areaName(code);
    }

    /** Province, city and county of an area code, e.g. "浙江省杭州市西湖区" (北京市 once). */
    static String fullName(String code) {
        String province = StubServer.areaName(code.substring(0, 2) + "0000");
        String rest = shortName(code);
        return rest.startsWith(province) ? rest : province + rest;
    }
}
