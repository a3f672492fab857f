// Part of the backend stand-in (stubs/server): orders and car resources.
package stubserver;

import static stubserver.StubServer.answer;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the orders and car resources. Orders are held per server (created by the goods
 * area's matching flow through {@link #create}, or by {@link #addOrder} in tests); trucks, cancel
 * reasons and rating tags are read-only data in stubs/server/data/order-*.json. A truck is booked
 * for a goods by GoodsRoutes (/source/orderCar), which also finds these trucks through {@link #truck}.
 */
public class OrderRoutes {

    /** One order: data holds the fields of the app's order entity, keyed as in its JSON. */
    public static class Order {
        public final Map<String, Object> data = new LinkedHashMap<>();
        public String shipperId;
        /** The truck carrying it (carid of order-cars.json or goods-cars.json). */
        public String carId;
        /** The state before the car owner asked to cancel, taken back when the shipper refuses. */
        public String stateBeforeCancel;
        /** Picture of the electronic cargo report; "" = none yet. */
        public String reportUrl = "";
        /** The cancel request (fields of OrderCancelDetailsEntity), or null. */
        public Map<String, Object> cancel;
        /** The shipper's rating (fields of EvaluateDetailsEntity), or null. */
        public Map<String, Object> assess;
        /** The "type" sent when the shipper confirmed loading ("1" = insurance paid, not yet in force), or null. */
        public String loadType;

        public String get(String key) {
            Object v = data.get(key);
            return v == null ? "" : String.valueOf(v);
        }
    }

    public final List<Order> orders = new ArrayList<>();
    private int nextOrder = 1;

    private static final Map<StubServer, OrderRoutes> HOLDERS = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Gson GSON = new Gson();
    /** Keys of a truck answered by /source/searchCars (CarResourceListEntity.ResultBean.DataBean). */
    private static final List<String> CAR_KEYS = Arrays.asList("carid", "adrid", "name", "phone", "car_number",
            "car_model", "car_length", "car_photo", "demand", "startlocal", "stoping", "remarks");

    /** The order state of this server. */
    public static OrderRoutes of(StubServer s) {
        return HOLDERS.get(s);
    }

    /**
     * A new order of the shipper's, waiting for loading (state "5"), with its id, number and date;
     * the caller (holding the State's lock) fills in the goods' and the truck's fields.
     */
    public Order create(String shipperId, String carId) {
        Order order = new Order();
        order.shipperId = shipperId;
        order.carId = carId;
        int n = nextOrder++;
        order.data.put("oid", "O" + n);
        order.data.put("orderNo", String.format("DD2018%06d", n));
        order.data.put("state", "5");
        order.data.put("create_date", now());
        orders.add(order);
        return order;
    }

    /** Creates an order of the user's in the given state, carried by the first truck of order-cars.json. */
    public static Order addOrder(StubServer s, State.User user, String state) {
        synchronized (s.state) {
            Map<String, String> car = cars().get(0);
            Order order = of(s).create(user.shipperId, car.get("carid"));
            Map<String, Object> d = order.data;
            d.put("goodsid", "G" + order.get("oid").substring(1));
            d.put("state", state);
            d.put("startCityName", "杭州市");
            d.put("stopCityName", "南京市");
            d.put("startLocal", "浙江省杭州市西湖区文三路100号");
            d.put("stoplocal", "江苏省南京市鼓楼区中山路200号");
            d.put("loadtime", "2018-06-01 08:00");
            d.put("cargoname", "钢材");
            d.put("loading", "10");
            d.put("cargocube", "");
            d.put("demand", car.get("demand"));
            d.put("carnumber", car.get("car_number"));
            d.put("car_type", car.get("car_model"));
            d.put("carlength", car.get("car_length"));
            d.put("remarks", "");
            d.put("bidding", "0");
            d.put("money", "150000");
            d.put("price", "");
            d.put("paytype", "1");
            d.put("ifinsurance", "0");
            d.put("ifticnet", "0");
            d.put("deposit", "0");
            d.put("ifpayinsurance", "");
            d.put("ifelecreport", "0");
            d.put("consigner", "发货人");
            d.put("consignerphone", user.phone);
            d.put("receiver", "收货人");
            d.put("receiver_phone", "13900000000");
            d.put("phone", car.get("phone"));
            d.put("czname", car.get("name"));
            return order;
        }
    }

    /**
     * The car owner (through the car owner's app) asks to cancel the order, for this reason; the
     * shipper is told by a message of the message centre (MineRoutes), which is returned.
     */
    public static MineRoutes.Message carOwnerCancels(StubServer s, Order order, String reason) {
        synchronized (s.state) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("create_date", now());
            c.put("revoke_type", "0");
            c.put("state", "1");
            c.put("reason", reason);
            c.put("remark", "");
            c.put("resultime", "");
            c.put("phone", order.get("phone"));
            order.cancel = c;
            order.stateBeforeCancel = order.get("state");
            order.data.put("state", "2");
            return MineRoutes.data.addCancelRequest(order, reason, String.valueOf(c.get("create_date")));
        }
    }

    /** The shipper's answer to the car owner's cancel request: agreed cancels the order ("4"), refused puts it back. */
    public static void answerCancel(Order order, boolean agree) {
        order.cancel.put("state", agree ? "2" : "3");
        order.cancel.put("resultime", now());
        order.data.put("state", agree ? "4" : order.stateBeforeCancel);
    }

    public static void register(StubServer s) {
        OrderRoutes o = new OrderRoutes();
        HOLDERS.put(s, o);

        // params: personid, type (0 all, 5 to load, 7 in transit, 9 to pay, 10 to rate), pageCount, pageNo
        s.route("/source/queryOrderData", r -> {
            if (s.state.userById(r.param("personid")) == null) {
                return fail("用户不存在");
            }
            List<String> states = TAB_STATES.get(r.param("type"));
            if (states == null) {
                return fail("订单类型错误");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = o.orders.size() - 1; i >= 0; i--) {
                Order order = o.orders.get(i);
                if (order.shipperId.equals(r.param("personid")) && (states.isEmpty() || states.contains(order.get("state")))) {
                    rows.add(order.data);
                }
            }
            return ok(page(rows, r.param("pageNo"), r.param("pageCount")));
        });

        // params: personid
        s.route("/source/orderStatusCount", r -> {
            if (s.state.userById(r.param("personid")) == null) {
                return fail("用户不存在");
            }
            Map<String, Object> counts = new LinkedHashMap<>();
            String[] keys = {"dzstate", "5", "ystate", "7", "dfstate", "9", "dpstate", "10"};
            for (int k = 0; k < keys.length; k += 2) {
                int n = 0;
                for (Order order : o.orders) {
                    if (order.shipperId.equals(r.param("personid")) && TAB_STATES.get(keys[k + 1]).contains(order.get("state"))) {
                        n++;
                    }
                }
                counts.put(keys[k], n);
            }
            return ok(counts);
        });

        // params: orderid
        s.route("/source/queryOrderDetailById", r -> {
            Order order = o.order(r.param("orderid"));
            if (order == null) {
                return fail("订单不存在");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("data", order.data);
            return ok(result);
        });

        // params: orderid
        s.route("/source/queryCargoElecReport", r -> {
            Order order = o.order(r.param("orderid"));
            if (order == null) {
                return fail("订单不存在");
            }
            if (order.reportUrl.isEmpty()) {
                return fail("暂无电子磅单");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("url", order.reportUrl);
            return ok(result);
        });

        // params: orderid, shipperid, type ("1" when the insurance is paid but not yet in force)
        s.route("/source/loadingCargo", r -> {
            Order order = o.order(r.param("orderid"));
            if (order == null || !order.shipperId.equals(r.param("shipperid"))) {
                return fail("订单不存在");
            }
            if (!order.get("state").equals("5")) {
                return fail("订单当前状态不能装货");
            }
            order.loadType = r.param("type");
            order.data.put("state", "6");
            return ok(null);
        });

        s.route("/source/queryCancleReasons", r -> ok(readList("order-cancel-reasons.json")));

        // params: personid, cargoid, orderid, content (reason id), remark
        s.route("/source/addCancleOrder", r -> {
            Order order = o.order(r.param("orderid"));
            if (order == null || !order.shipperId.equals(r.param("personid")) || !order.get("goodsid").equals(r.param("cargoid"))) {
                return fail("订单不存在");
            }
            if (!order.get("state").equals("5") && !order.get("state").equals("6")) {
                return fail("订单当前状态不能撤单");
            }
            String reason = null;
            for (Map<String, String> m : readList("order-cancel-reasons.json")) {
                if (m.get("id").equals(r.param("content"))) {
                    reason = m.get("name");
                }
            }
            if (reason == null) {
                return fail("请选择撤单原因");
            }
            if (reason.equals("其它") && r.param("remark").trim().isEmpty()) {
                return fail("请输入撤单原因");
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("create_date", now());
            c.put("revoke_type", "1");
            c.put("state", "1");
            c.put("reason", reason);
            c.put("remark", r.param("remark"));
            c.put("resultime", "");
            c.put("phone", order.get("phone"));
            order.cancel = c;
            order.data.put("state", "3");
            return ok(null);
        });

        // params: orderid
        s.route("/source/queryCancleDetailById", r -> {
            Order order = o.order(r.param("orderid"));
            if (order == null || order.cancel == null) {
                return fail("没有撤单记录");
            }
            return ok(order.cancel);
        });

        // params: type ("1": the shipper rates the car owner), orderid
        s.route("/message/messages/assessData", r -> {
            Order order = o.order(r.param("orderid"));
            if (order == null) {
                return fail("订单不存在");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("url", carOf(order).get("car_photo"));
            result.put("list", readList("order-assess-tags.json"));
            return ok(result);
        });

        // params: personid, orderid, anonymous, score, points (tag ids), content
        s.route("/source/shipperAssess", r -> {
            Order order = o.order(r.param("orderid"));
            if (order == null || !order.shipperId.equals(r.param("personid"))) {
                return fail("订单不存在");
            }
            String state = order.get("state");
            if (!state.equals("10") && !state.equals("11")) {
                return fail("订单当前状态不能评价");
            }
            double score;
            try {
                score = Double.parseDouble(r.param("score"));
            } catch (NumberFormatException e) {
                score = 0;
            }
            if (score < 1 || score > 5) {
                return fail("请为车主打分");
            }
            List<String> names = new ArrayList<>();
            for (String id : r.param("points").split(",")) {
                for (Map<String, String> m : readList("order-assess-tags.json")) {
                    if (m.get("id").equals(id)) {
                        names.add(m.get("name"));
                    }
                }
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("photo", carOf(order).get("car_photo"));
            a.put("name", order.get("czname"));
            a.put("type", r.param("anonymous"));
            a.put("score", r.param("score"));
            a.put("scoringpoints", String.join(",", names));
            a.put("remarks", r.param("content"));
            order.assess = a;
            order.data.put("state", state.equals("10") ? "12" : "13");
            return ok(null);
        });

        // params: personid, orderid
        s.route("/source/queryOrderAssess", r -> {
            Order order = o.order(r.param("orderid"));
            if (order == null || !order.shipperId.equals(r.param("personid")) || order.assess == null) {
                return fail("暂无评价");
            }
            return ok(order.assess);
        });

        // params: member_id, member_type, carNum
        s.route("/message/messages/getLocation", r -> {
            if (s.state.userById(r.param("member_id")) == null) {
                return fail("用户不存在");
            }
            Map<String, String> car = null;
            for (Map<String, String> c : cars()) {
                if (c.get("car_number").equals(r.param("carNum"))) {
                    car = c;
                }
            }
            for (OldGoodsRoutes.Truck t : OldGoodsRoutes.of(s).trucks) {
                if (t.licenseplate.equals(r.param("carNum"))) {
                    car = new LinkedHashMap<>();
                    car.put("latitude", t.latitude);
                    car.put("longitude", t.longitude);
                    car.put("direction", t.direction);
                    car.put("address", t.currentlocation);
                }
            }
            if (car == null || car.get("latitude").isEmpty()) {
                return answer("56", "未获取位置信息");
            }
            Map<String, Object> pos = new LinkedHashMap<>();
            for (String k : new String[]{"latitude", "longitude", "direction", "address"}) {
                pos.put(k, car.get(k));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("carpos", pos);
            result.put("type", "0");
            return ok(result);
        });

        // params: shipperid, pageCount, pageNo, startcode, stopingcode, carmodel, carlength (ids, comma separated), transportype
        s.route("/source/searchCars", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, String> c : cars()) {
                if (inArea(c.get("startcode"), r.param("startcode")) && inArea(c.get("stopcode"), r.param("stopingcode"))
                        && oneOf(c.get("car_model_id"), r.param("carmodel")) && oneOf(c.get("car_length_id"), r.param("carlength"))
                        && (r.param("transportype").isEmpty() || r.param("transportype").equals(c.get("demand")))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String k : CAR_KEYS) {
                        row.put(k, c.get(k));
                    }
                    found.add(row);
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("data", page(found, r.param("pageNo"), r.param("pageCount")));
            return ok(result);
        });
    }

    /** Order states shown under each tab type; "0" (all) has none = every state. */
    private static final Map<String, List<String>> TAB_STATES = new LinkedHashMap<>();

    static {
        TAB_STATES.put("0", Collections.<String>emptyList());
        TAB_STATES.put("5", Arrays.asList("5", "6"));
        TAB_STATES.put("7", Collections.singletonList("7"));
        TAB_STATES.put("9", Collections.singletonList("9"));
        TAB_STATES.put("10", Arrays.asList("10", "11"));
    }

    /** The order with this id, or null. */
    public Order order(String oid) {
        for (Order order : orders) {
            if (order.get("oid").equals(oid)) {
                return order;
            }
        }
        return null;
    }

    private static Map<String, String> carOf(Order order) {
        for (Map<String, String> c : cars()) {
            if (c.get("carid").equals(order.carId)) {
                return c;
            }
        }
        return Collections.singletonMap("car_photo", "");
    }

    /** A 1-based page of the list; a bad number gives page 1 of 10. */
    private static <T> List<T> page(List<T> all, String pageNo, String pageCount) {
        int no = pageNo.matches("\\d+") ? Math.max(1, Integer.parseInt(pageNo)) : 1;
        int count = pageCount.matches("\\d+") ? Math.max(1, Integer.parseInt(pageCount)) : 10;
        int from = Math.min(all.size(), (no - 1) * count);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
    }

    /** True when the area code lies in the filter area (a province, city or county code; "" = anywhere). */
    private static boolean inArea(String code, String filter) {
        return filter.isEmpty() || code.startsWith(filter.replaceAll("(00)+$", ""));
    }

    /** True when the id is one of the comma-separated ids ("" = any). */
    private static boolean oneOf(String id, String ids) {
        return ids.isEmpty() || Arrays.asList(ids.split(",")).contains(id);
    }

    /**
     * A truck of order-cars.json in the shape of goods-cars.json (car_model and car_length as the
     * ids of goods-cartypes.json / goods-carlengths.json), or null.
     */
    static JsonObject truck(String carid) {
        for (Map<String, String> c : cars()) {
            if (c.get("carid").equals(carid)) {
                JsonObject t = new JsonObject();
                for (String k : new String[]{"carid", "name", "phone", "car_number", "car_photo", "score"}) {
                    t.addProperty(k, c.get(k));
                }
                t.addProperty("car_model", c.get("car_model_id"));
                t.addProperty("car_length", c.get("car_length_id"));
                return t;
            }
        }
        return null;
    }

    static List<Map<String, String>> cars() {
        return readList("order-cars.json");
    }

    private static List<Map<String, String>> readList(String name) {
        return GSON.fromJson(StubServer.data(name), new TypeToken<List<Map<String, String>>>() {
        }.getType());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
