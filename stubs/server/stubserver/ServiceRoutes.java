// Part of the backend stand-in (stubs/server): service tab: car mall and insurance.
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.okWith;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the service tab: car mall and insurance. The car mall (cars, use types, drives,
 * price ranges, parameters) and the insurance products (companies -> subjects -> products) and
 * carousel are read from stubs/server/data/service-*.json; bookings, feedback and policies are
 * held here.
 */
public class ServiceRoutes {

    /** A viewing booked through /carshop/shop/bookCar. */
    public static class Booking {
        public String carid, personid, deposit, name, phone, booktime;
    }

    /** A car-mall feedback. */
    public static class Feedback {
        public String content, contactway;
    }

    /** A policy made by /common/insurance/addPolicy; state "0" unpaid, "1" paid (not issued), "2" issued, "3" expired, "4" failed. */
    public static class Policy {
        public final Map<String, String> fields = new LinkedHashMap<>();

        public String get(String key) {
            String v = fields.get(key);
            return v == null ? "" : v;
        }
    }

    /** The state of one stand-in. */
    public static class Data {
        public final List<Booking> bookings = new ArrayList<>();
        public final List<Feedback> feedbacks = new ArrayList<>();
        public final List<Policy> policies = new ArrayList<>();
        private int nextPolicy = 1;

        public synchronized Policy policy(String id) {
            for (Policy p : policies) {
                if (p.get("id").equals(id)) {
                    return p;
                }
            }
            return null;
        }

        /** Marks a paid policy issued, with its policy number (what the insurer does after payment). */
        public synchronized void issue(String id) {
            Policy p = policy(id);
            p.fields.put("state", "2");
            p.fields.put("policyNumber", "PN" + id);
        }
    }

    /** The state of the stand-in started last. */
    public static Data data;

    private static final String[] POLICY_KEYS = {"policyHolder", "insured", "phoneNum", "goodsType", "goodsName",
            "packing", "packagingMethod", "transportType", "loadType", "departure", "destination", "transitPlace",
            "departureDate", "waybillNumber", "conveyance", "insuranceAmount", "rate", "minimumAmount", "insurancePremium"};

    public static void register(StubServer s) {
        final Data d = new Data();
        data = d;
        final JsonObject mall = load("service-carmall.json");
        final JsonObject insurance = load("service-insurance.json");

        s.route("/carshop/shop/homepagedata", r -> {
            List<Map<String, Object>> cars = new ArrayList<>();
            for (JsonElement e : mall.getAsJsonArray("cars")) {
                if (e.getAsJsonObject().get("home").getAsBoolean()) {
                    cars.add(carRow(e.getAsJsonObject()));
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("carDetail", cars);
            return ok(result);
        });

        s.route("/carshop/shop/homepagelogo", r -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("logourl", mall.get("logourl").getAsString());
            result.put("typelist", idNames(mall.getAsJsonArray("typelist")));
            return ok(result);
        });

        s.route("/carshop/shop/CarConditionData", r -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("drivelist", idNames(mall.getAsJsonArray("drivelist")));
            result.put("pricelist", idNames(mall.getAsJsonArray("pricelist")));
            result.put("typelist", idNames(mall.getAsJsonArray("typelist")));
            return ok(result);
        });

        // params: pageCount, pageNo, priceId, cartype, cardrive ("" = any)
        s.route("/carshop/shop/getCarCondition", r -> {
            JsonObject price = null;
            if (!r.param("priceId").isEmpty()) {
                price = byKey(mall.getAsJsonArray("pricelist"), "id", r.param("priceId"));
                if (price == null) {
                    return fail("价格区间不存在");
                }
            }
            List<Map<String, Object>> matched = new ArrayList<>();
            for (JsonElement e : mall.getAsJsonArray("cars")) {
                JsonObject car = e.getAsJsonObject();
                double p = Double.parseDouble(car.get("price").getAsString());
                if ((r.param("cartype").isEmpty() || r.param("cartype").equals(car.get("type").getAsString()))
                        && (r.param("cardrive").isEmpty() || r.param("cardrive").equals(car.get("drive").getAsString()))
                        && (price == null || (p >= price.get("min").getAsDouble() && p < price.get("max").getAsDouble()))) {
                    matched.add(carRow(car));
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("carData", page(matched, r.param("pageCount"), r.param("pageNo")));
            return ok(result);
        });

        // params: carid, personid; state "0" once this person has booked the car, else "1"
        s.route("/carshop/shop/carDetailByCarId", r -> {
            JsonObject car = byKey(mall.getAsJsonArray("cars"), "carid", r.param("carid"));
            if (car == null) {
                return fail("车辆不存在");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            for (String k : new String[]{"carname", "car_model", "levels", "introduce", "price", "float_price",
                    "market_price", "pictureurl", "buy_way_describle"}) {
                result.put(k, car.get(k).getAsString());
            }
            String state = "1";
            for (Booking b : d.bookings) {
                if (b.carid.equals(r.param("carid")) && b.personid.equals(r.param("personid"))) {
                    state = "0";
                }
            }
            result.put("state", state);
            result.put("res", strings(car.getAsJsonObject("res")));
            return ok(result);
        });

        // params: carid
        s.route("/carshop/shop/carParamByCarId", r -> {
            JsonObject car = byKey(mall.getAsJsonArray("cars"), "carid", r.param("carid"));
            if (car == null) {
                return fail("车辆不存在");
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            for (JsonElement e : car.getAsJsonArray("params")) {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("preference_name", e.getAsJsonObject().get("preference_name").getAsString());
                g.put("res", strings(e.getAsJsonObject().getAsJsonObject("res")));
                groups.add(g);
            }
            return ok(groups);
        });

        // params: carid, personid, deposit, name, phone, booktime
        s.route("/carshop/shop/bookCar", r -> {
            if (byKey(mall.getAsJsonArray("cars"), "carid", r.param("carid")) == null) {
                return fail("车辆不存在");
            }
            if (r.param("name").isEmpty() || r.param("phone").isEmpty()) {
                return fail("请填写姓名和电话");
            }
            if (!r.param("phone").matches("1[3-9]\\d{9}")) {
                return fail("手机号格式不正确");
            }
            Booking b = new Booking();
            b.carid = r.param("carid");
            b.personid = r.param("personid");
            b.deposit = r.param("deposit");
            b.name = r.param("name");
            b.phone = r.param("phone");
            b.booktime = r.param("booktime");
            d.bookings.add(b);
            return okWith("预约成功");
        });

        // params: content, contactway
        s.route("/carshop/shop/feedback", r -> {
            if (r.param("content").trim().isEmpty() || r.param("contactway").trim().isEmpty()) {
                return fail("请填写意见和联系方式");
            }
            Feedback f = new Feedback();
            f.content = r.param("content");
            f.contactway = r.param("contactway");
            d.feedbacks.add(f);
            return ok(null);
        });

        s.route("/common/insurance/queryCarousel", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : insurance.getAsJsonArray("carousel")) {
                list.add(strings(e.getAsJsonObject()));
            }
            return ok(list);
        });

        // params: type (a tab: "3" goods, "2" car, "1" person) or code (the subjects or products under that code)
        s.route("/common/insurance/queryProduct", r -> {
            JsonArray nodes;
            if (!r.param("type").isEmpty()) {
                nodes = new JsonArray();
                for (JsonElement e : insurance.getAsJsonArray("products")) {
                    if (e.getAsJsonObject().get("type").getAsString().equals(r.param("type"))) {
                        nodes.add(e);
                    }
                }
            } else if (!r.param("code").isEmpty()) {
                JsonObject node = findProduct(insurance.getAsJsonArray("products"), r.param("code"));
                if (node == null || !node.has("children")) {
                    return fail("产品不存在");
                }
                nodes = node.getAsJsonArray("children");
            } else {
                return fail("缺少产品类型");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : nodes) {
                list.add(strings(e.getAsJsonObject()));
            }
            return ok(list);
        });

        // params: externalCode, productCode, memberId and the policy's fields (POLICY_KEYS), orderid, cert numbers, codes
        s.route("/common/insurance/addPolicy", r -> {
            JsonObject product = findProduct(insurance.getAsJsonArray("products"), r.param("productCode"));
            if (product == null || product.has("children") || !product.get("externalCode").getAsString().equals(r.param("externalCode"))) {
                return fail("产品不存在");
            }
            if (s.state.userById(r.param("memberId")) == null) {
                return fail("用户不存在");
            }
            for (String k : new String[]{"policyHolder", "insured", "phoneNum", "goodsName", "departure", "destination",
                    "departureDate", "waybillNumber", "insuranceAmount", "insurancePremium"}) {
                if (r.param(k).trim().isEmpty()) {
                    return fail("投保信息不完整");
                }
            }
            if (parse("yyyy-MM-dd HH:mm", r.param("departureDate")) == null) {
                return fail("起运时间格式不正确");
            }
            Policy p = new Policy();
            synchronized (d) {
                p.fields.put("id", String.valueOf(d.nextPolicy++));
            }
            p.fields.put("policyNumber", "");
            p.fields.put("productName", product.get("name").getAsString());
            p.fields.put("logo", "");
            p.fields.put("state", "0");
            p.fields.put("remarks", "");
            for (String k : POLICY_KEYS) {
                p.fields.put(k, r.param(k));
            }
            p.fields.put("memberId", r.param("memberId"));
            p.fields.put("productCode", r.param("productCode"));
            p.fields.put("orderid", r.param("orderid"));
            d.policies.add(p);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("id", p.get("id"));
            return ok(result);
        });

        // params: memberId, betweenDate, endDate (yyyy-M-d or yyyy-MM-dd, "" = open), insured (keyword), pageCount, pageNo
        s.route("/common/insurance/queryPolicy", r -> {
            if (s.state.userById(r.param("memberId")) == null) {
                return fail("用户不存在");
            }
            java.util.Date from = parse("yyyy-MM-dd", r.param("betweenDate"));
            java.util.Date to = parse("yyyy-MM-dd", r.param("endDate"));
            if (from == null && !r.param("betweenDate").isEmpty() || to == null && !r.param("endDate").isEmpty()) {
                return fail("日期格式不正确");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Policy p : d.policies) {
                java.util.Date day = parse("yyyy-MM-dd", p.get("departureDate"));
                if (p.get("memberId").equals(r.param("memberId"))
                        && (from == null || day != null && !day.before(from))
                        && (to == null || day != null && !day.after(to))
                        && p.get("insured").contains(r.param("insured"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String k : new String[]{"id", "policyNumber", "productName", "logo", "state", "remarks"}) {
                        row.put(k, p.get(k));
                    }
                    for (String k : POLICY_KEYS) {
                        row.put(k, p.get(k));
                    }
                    boolean issued = p.get("state").equals("2") || p.get("state").equals("3");
                    row.put("doc", issued ? "http://" + r.host + "/shipper_app/common/insurance/contract?id=" + p.get("id") : "");
                    list.add(row);
                }
            }
            return ok(page(list, r.param("pageCount"), r.param("pageNo")));
        });

        // params: id; the contract file of an issued policy
        s.route("/common/insurance/contract", r -> {
            Policy p = d.policy(r.param("id"));
            if (p == null || !(p.get("state").equals("2") || p.get("state").equals("3"))) {
                return fail("保单未出单");
            }
            return ("%PDF-1.4\n% policy " + p.get("policyNumber") + " insured " + p.get("insured") + "\n%%EOF\n")
                    .getBytes(StandardCharsets.UTF_8);
        });

        // params: insuranceId, departureDate (yyyy-MM-dd HH:mm)
        s.route("/insurance/updateInsurance", r -> {
            Policy p = d.policy(r.param("insuranceId"));
            if (p == null) {
                return fail("保单不存在");
            }
            if (parse("yyyy-MM-dd HH:mm", r.param("departureDate")) == null) {
                return fail("起运时间格式不正确");
            }
            p.fields.put("departureDate", r.param("departureDate"));
            return ok(null);
        });
    }

    private static JsonObject load(String name) {
        return new JsonParser().parse(StubServer.data(name)).getAsJsonObject();
    }

    /** A car as the list entities have it. */
    private static Map<String, Object> carRow(JsonObject car) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"carid", "carname", "car_model", "levels", "introduce", "price", "float_price", "little_picture_url"}) {
            m.put(k, car.get(k).getAsString());
        }
        m.put("res", strings(car.getAsJsonObject("res")));
        return m;
    }

    private static List<Map<String, Object>> idNames(JsonArray a) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : a) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", e.getAsJsonObject().get("id").getAsString());
            m.put("name", e.getAsJsonObject().get("name").getAsString());
            list.add(m);
        }
        return list;
    }

    /** The object's string members, in order. */
    private static Map<String, Object> strings(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()) {
                m.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return m;
    }

    private static JsonObject byKey(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The node with this code at any depth of the product tree. */
    private static JsonObject findProduct(JsonArray nodes, String code) {
        for (JsonElement e : nodes) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("code").getAsString().equals(code)) {
                return o;
            }
            if (o.has("children")) {
                JsonObject found = findProduct(o.getAsJsonArray("children"), code);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Page pageNo (from 1) of pageCount rows; a missing or non-positive size gives all rows. */
    private static <T> List<T> page(List<T> all, String pageCount, String pageNo) {
        int size = pageCount.matches("\\d+") ? Integer.parseInt(pageCount) : 0;
        int no = pageNo.matches("\\d+") ? Math.max(1, Integer.parseInt(pageNo)) : 1;
        if (size <= 0) {
            return all;
        }
        int from = Math.min(all.size(), (no - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The date that s starts with, in this pattern (numbers may go unpadded), or null. */
    private static java.util.Date parse(String pattern, String s) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setLenient(false);
        try {
            return f.parse(s);
        } catch (ParseException e) {
            return null;
        }
    }
}
