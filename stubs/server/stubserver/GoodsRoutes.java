// Part of the backend stand-in (stubs/server): goods area: publish, my goods, details, contacts, matching cars.
package stubserver;

import static stubserver.StubServer.answer;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the goods area: publish, my goods, details, contacts, matching cars.
 * Held here: each shipper's loading/unloading contacts, published goods (with the cars that viewed
 * or were booked for them) and each shipper's advance-freight permission. Orders made with a car
 * go to OrderRoutes (the orders tab lists them); the trucks of order-cars.json can be booked too.
 * Read-only data: truck types, lengths, packings, goods types and cars in stubs/server/data/goods-*.json;
 * area names from src/main/assets/china_address.json.
 */
public class GoodsRoutes {
    /** The routes of the last started server (tests reach its state through it). */
    public static GoodsRoutes current;

    /** A saved loading (type 0) or unloading (type 1) contact. */
    public static class Contact {
        /**
         * Every field is a string copied from the request; adrid comes from the same counter as
         * goods ids, so on one server a contact id never equals a goods id.
         */
        public String adrid, personalid, type, name, phone, address, longitude, latitude, ifopen, positiontype;
        public String[] pro, city, country; // {areaId, areaName}
    }

    /** A car booked for a goods (orderCar): agreetype "2" waits for the driver, "1" agreed, "0" refused. */
    public static class Booking {
        /**
         * money is in fen: for a bidding goods it is the quote turned into fen, otherwise the
         * goods' own money at booking time; carid may name a car of goods-cars.json or a truck
         * found by OrderRoutes.truck.
         */
        public String carid, money, agreetype = "2";
    }

    /** A car that viewed a goods (done in the drivers' app; tests add them). */
    public static class Look {
        public String carid, lookTime;
        /**
         * times starts at 1 and lookCount adds it up over all looks, so a car that viewed a goods
         * three times counts 3 in looknum.
         */
        public int times = 1;
    }

    /** A published goods; money and deposit in fen. */
    public static class Goods {
        /**
         * createDate is set at publish as "yyyy-MM-dd HH:mm:ss"; loadtime is kept as sent and
         * compared as text with today's "yyyy-MM-dd" by status and by the publish checks.
         */
        public String cid, shipperId, loadtime, createDate;
        public Contact consigner;
        public List<Contact> receivers = new ArrayList<>();
        public String cargoName, packing, cargotype, weight, cube, worth;
        public List<String> carModels = new ArrayList<>(), carLengths = new ArrayList<>();
        /**
         * money is "" for a bidding goods; transportype is "1" or "0"; paytype is "0" (advance
         * freight), "1" (online) or "2" (offline), as payTypeName shows.
         */
        public String transportype, money, bidding, paytype, ifelecreport, ifinvoice, ifinsurance, remark, distance;
        /** "0" no deposit, "3" deposit not paid yet, "1" paid. */
        public String depositstatus;
        /**
         * Stays 0 when the goods was published without a deposit.
         */
        public long deposit;
        /**
         * A deleted goods stays in the list, but goods() and cargoList skip it, so later lookups
         * by its id answer that the goods does not exist.
         */
        public boolean deleted;
        public final List<Look> looks = new ArrayList<>();
        public final List<Booking> bookings = new ArrayList<>();
    }

    /**
     * Holds the contacts of every shipper; the routes filter them by personalid and type.
     */
    public final List<Contact> contacts = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();
    /** shipperId -> advance-freight permission: "1" open, "0" not opened (default), "2" withdrawn. */
    public final Map<String, String> advanceFreight = new HashMap<>();
    /** The current campaign page (/mine/activityUrl.do); "" = none. */
    public String activityUrl = "";

    private final StubServer server;
    /**
     * Shared by contacts and goods and starting at 1 for each server, so ids run "1", "2", … in
     * creation order across both kinds.
     */
    private int nextId = 1;

    private GoodsRoutes(StubServer server) {
        this.server = server;
    }

    public static void register(StubServer s) {
        GoodsRoutes g = new GoodsRoutes(s);
        // Each register replaces current, so only the server registered last is reachable through
        // it.
        current = g;
        g.registerRoutes(s);
    }

    private void registerRoutes(StubServer s) {
        // The four lists are parsed anew from their data files on each request and sent back as
        // the data.
        s.route("/source/carTypes", r -> ok(readData("goods-cartypes.json")));
        s.route("/source/carLengths", r -> ok(readData("goods-carlengths.json")));
        s.route("/source/packings", r -> ok(readData("goods-packings.json")));
        s.route("/source/types", r -> ok(readData("goods-types.json")));

        // params: shipperid
        s.route("/source/queryHzIfPayFreight", r -> {
            // user() gives null for an empty id without asking State.
            if (user(r.param("shipperid")) == null) {
                return fail("用户不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            // A shipper with no entry in advanceFreight is answered "0".
            m.put("status", advanceFreight(r.param("shipperid")));
            return ok(m);
        });

        s.route("/mine/activityUrl.do", r -> {
            if (activityUrl == null || activityUrl.isEmpty()) {
                return fail("暂无活动");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("activityUrl", activityUrl);
            return ok(m);
        });

        // params: personalid, type
        s.route("/source/queryLoadAnaUnLoadAdress", r -> {
            if (user(r.param("personalid")) == null) {
                return fail("用户不存在");
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (Contact c : contacts) {
                // type "0" lists loading contacts and "1" unloading ones; any other type matches
                // nothing and gives an empty list.
                if (c.personalid.equals(r.param("personalid")) && c.type.equals(r.param("type"))) {
                    data.add(contactJson(c));
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("data", data);
            return ok(m);
        });

        // params: personalid, name, phone, longitude, latitude, ifopen, pro, city, country, address, type, positiontype
        s.route("/source/addLoadAnaUnLoadAdress", r -> {
            if (user(r.param("personalid")) == null) {
                return fail("用户不存在");
            }
            // The phone must have 11 digits: a 1, then a digit from 3 to 9, then nine more.
            if (r.param("name").isEmpty() || !r.param("phone").matches("1[3-9]\\d{9}")) {
                return fail("请填写正确的姓名和手机号");
            }
            if (!r.param("type").equals("0") && !r.param("type").equals("1")) {
                return fail("地址类型错误");
            }
            Contact c = new Contact();
            // positiontype "1" needs longitude and latitude and leaves all three area pairs blank;
            // any other value needs province, city and county ids that area() can find.
            if (r.param("positiontype").equals("1")) {
                if (r.param("longitude").isEmpty() || r.param("latitude").isEmpty()) {
                    return fail("请选择地址");
                }
                // A place picked on the map: its city stands as the area, the rest stays blank.
                c.pro = new String[]{"", ""};
                c.city = new String[]{"", ""};
                c.country = new String[]{"", ""};
            } else {
                // area() gives null when the province or city id is unknown, or when a county id
                // is given but is not in that city.
                String[][] area = area(r.param("pro"), r.param("city"), r.param("country"));
                if (area == null) {
                    return fail("请选择地址");
                }
                c.pro = area[0];
                c.city = area[1];
                c.country = area[2];
            }
            // The id is taken only after every check has passed, so refused requests use up no
            // ids.
            c.adrid = newId();
            c.personalid = r.param("personalid");
            c.type = r.param("type");
            c.name = r.param("name");
            c.phone = r.param("phone");
            c.address = r.param("address");
            c.longitude = r.param("longitude");
            c.latitude = r.param("latitude");
            c.ifopen = r.param("ifopen");
            c.positiontype = r.param("positiontype");
            contacts.add(c);
            // The data of the answer is the new adrid as a string.
            return ok(c.adrid);
        });

        // params: personalid, addressid, type
        s.route("/source/deleteLoadAnaUnLoadAdress", r -> {
            // contact() searches every shipper's contacts, so only the personalid check stops a
            // shipper from deleting another shipper's contact.
            Contact c = contact(r.param("addressid"));
            if (c == null || !c.personalid.equals(r.param("personalid"))) {
                return fail("地址不存在");
            }
            // Published goods hold the Contact object itself, so they still show the deleted
            // contact's name and address.
            contacts.remove(c);
            return ok(null);
        });

        // params: see AddGoodsModel.publishSource
        s.route("/source/publishSource", r -> {
            if (user(r.param("shipperId")) == null) {
                return fail("用户不存在");
            }
            // The loading contact must belong to the shipper and have type "0".
            Contact from = contact(r.param("consignerMesId"));
            if (from == null || !from.personalid.equals(r.param("shipperId")) || !from.type.equals("0")) {
                return fail("请输入装货信息");
            }
            List<Contact> to = new ArrayList<>();
            // receiveMesId is a comma list of unloading contacts, each owned by the shipper and of
            // type "1"; an empty value splits into one empty id, which no contact has, since
            // adrids come from newId.
            for (String id : r.param("receiveMesId").split(",")) {
                Contact c = contact(id);
                if (c == null || !c.personalid.equals(r.param("shipperId")) || !c.type.equals("1")) {
                    return fail("请输入卸货信息");
                }
                to.add(c);
            }
            // Both sides are "yyyy-MM-dd" text, so compareTo orders them by date; the loading day
            // may be today but not earlier.
            if (r.param("loadtime").isEmpty() || r.param("loadtime").compareTo(today()) < 0) {
                return fail("装货时间不能早于今天");
            }
            // The packing and the goods type are ids that must exist in goods-packings.json and
            // goods-types.json.
            if (r.param("cargoName").isEmpty() || name("goods-packings.json", r.param("cargoPack")) == null
                    || name("goods-types.json", r.param("cargotype")) == null) {
                return fail("请输入货物信息");
            }
            // At least one of weight and cube is needed; the other may stay empty.
            if (r.param("cargoweight").isEmpty() && r.param("cargocube").isEmpty()) {
                return fail("请输入货物重量或体积");
            }
            // ids() gives null as soon as one comma-separated id is unknown, so a single bad id
            // refuses the whole request.
            List<String> models = ids("goods-cartypes.json", r.param("carmodel"));
            List<String> lengths = ids("goods-carlengths.json", r.param("carlength"));
            if (models == null || lengths == null) {
                return fail("请选择用车需求");
            }
            // With bidding "1" no freight is needed and money is stored as "", and each booking
            // then carries its own quote.
            boolean bidding = r.param("bidding").equals("1");
            if (!bidding && !positive(r.param("cargoMoney"))) {
                return fail("请输入运费");
            }
            if (!Arrays.asList("0", "1", "2").contains(r.param("paytype"))) {
                return fail("请选择支付方式");
            }
            // Advance freight (paytype "0") needs the shipper's permission to be "1"; otherwise
            // the answer goes through answer() with code "53" rather than fail().
            if (r.param("paytype").equals("0") && !advanceFreight(r.param("shipperId")).equals("1")) {
                return answer("53", "您未开通运费垫付服务");
            }
            // inensure "1" asks for a deposit, which must be a positive amount and starts at
            // depositstatus "3" (not paid).
            boolean deposit = r.param("inensure").equals("1");
            if (deposit && !positive(r.param("ensureMoney"))) {
                return fail("请选择保障金金额");
            }
            Goods g = new Goods();
            g.cid = newId();
            g.shipperId = r.param("shipperId");
            g.loadtime = r.param("loadtime");
            g.createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            g.consigner = from;
            g.receivers = to;
            g.cargoName = r.param("cargoName");
            g.packing = r.param("cargoPack");
            g.cargotype = r.param("cargotype");
            g.weight = r.param("cargoweight");
            g.cube = r.param("cargocube");
            g.carModels = models;
            g.carLengths = lengths;
            // Any transportype other than "1" is stored as "0".
            g.transportype = r.param("transportype").equals("1") ? "1" : "0";
            g.bidding = bidding ? "1" : "0";
            // Yuan become fen: cargoMoney "1500" is stored as "150000".
            g.money = bidding ? "" : fen(r.param("cargoMoney"));
            g.paytype = r.param("paytype");
            g.ifelecreport = r.param("ifelecreport");
            g.ifinvoice = r.param("ifinvoice");
            g.ifinsurance = r.param("ifinsurance");
            g.remark = r.param("remark");
            g.distance = r.param("distances");
            g.depositstatus = deposit ? "3" : "0";
            // ensureMoney was checked positive above and fen() gives a whole number, so parseLong
            // gets plain digits: "200" yuan becomes 20000.
            g.deposit = deposit ? Long.parseLong(fen(r.param("ensureMoney"))) : 0;
            goods.add(g);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cargoid", g.cid);
            m.put("deposistatus", g.depositstatus);
            m.put("deposit", String.valueOf(g.deposit));
            return ok(m);
        });

        // params: shipperId, pageCount, pageNo, type ("0" all my goods, "1" those open to car carid), carid
        s.route("/source/cargoList", r -> {
            if (user(r.param("shipperId")) == null) {
                return fail("用户不存在");
            }
            List<Goods> mine = new ArrayList<>();
            // Goods are appended at publish, so walking the list backwards puts the newest first.
            for (int i = goods.size() - 1; i >= 0; i--) {
                Goods g = goods.get(i);
                if (g.deleted || !g.shipperId.equals(r.param("shipperId"))) {
                    continue;
                }
                // For type "1" the list leaves out goods that have expired, whose deposit is still
                // unpaid, or for which car carid is already booked.
                if (r.param("type").equals("1") && (status(g).equals("8") || g.depositstatus.equals("3")
                        || booking(g, r.param("carid")) != null)) {
                    continue;
                }
                mine.add(g);
            }
            // Pages count from 1: with pageCount 10 and pageNo 2, from is 10 and items 10 to 19
            // are returned; a value that is not a number falls back to 10 per page or to page 1.
            int count = number(r.param("pageCount"), 10);
            int from = (number(r.param("pageNo"), 1) - 1) * count;
            List<Map<String, Object>> page = new ArrayList<>();
            // Math.max keeps the start at 0, but the end stays from + count, so pageNo 0 gives
            // from -10, an end of 0 and an empty page.
            for (int i = Math.max(from, 0); i < mine.size() && i < from + count; i++) {
                page.add(listJson(mine.get(i)));
            }
            return ok(page);
        });

        // params: cargoid
        s.route("/source/queryCargoDetail", r -> {
            // goods() skips deleted goods but does not check the owner, so any caller with the id
            // gets the detail.
            Goods g = goods(r.param("cargoid"));
            if (g == null) {
                return fail("货源不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("data", detailJson(g));
            return ok(m);
        });

        // params: personalid, cargoid, loadTime
        s.route("/source/publishCargoAgain", r -> {
            Goods g = goods(r.param("cargoid"));
            if (g == null || !g.shipperId.equals(r.param("personalid"))) {
                return fail("货源不存在");
            }
            // Only the loading day changes; status is worked out from loadtime, so an expired
            // goods ("8") turns back to "1" once it is moved to today or later.
            if (r.param("loadTime").isEmpty() || r.param("loadTime").compareTo(today()) < 0) {
                return fail("装货时间不能早于今天");
            }
            g.loadtime = r.param("loadTime");
            return ok(null);
        });

        // params: cargoid, shipperid
        s.route("/source/updatePublishCargo", r -> {
            Goods g = goods(r.param("cargoid"));
            if (g == null || !g.shipperId.equals(r.param("shipperid"))) {
                return fail("货源不存在");
            }
            // The goods is only flagged, so its bookings and any order made from it remain.
            g.deleted = true;
            return ok(null);
        });

        // params: cargoid
        s.route("/mine/toshare", r -> {
            Goods g = goods(r.param("cargoid"));
            if (g == null) {
                return fail("货源不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            // The share link is built on this server's base URL and carries the goods id.
            m.put("sharepath", server.baseUrl() + "/share/cargo.html?cargoid=" + g.cid);
            return ok(m);
        });

        // params: cargoid, freight (yuan)
        s.route("/source/updatefreight", r -> updateFreight(r, false));
        s.route("/source/updateCargoToSxpay", r -> updateFreight(r, true));

        // params: shipperId, cargoId
        s.route("/source/queryMatchCars", r -> carList(r.param("shipperId"), r.param("cargoId"), 1));
        // params: shipperId, goodsId
        s.route("/source/lookResponseCar", r -> carList(r.param("shipperId"), r.param("goodsId"), 2));
        // params: shipperId, cargoId
        s.route("/source/queryLookCars", r -> carList(r.param("shipperId"), r.param("cargoId"), 3));

        // params: carid, cargoid, paytype
        s.route("/source/ensureOrder", r -> {
            // car() looks in goods-cars.json first, then among the trucks of OrderRoutes.
            Goods g = goods(r.param("cargoid"));
            JsonObject car = car(r.param("carid"));
            if (g == null || car == null) {
                return fail("货源或车辆不存在");
            }
            // The permission is checked again at ordering time, because advanceFreight can have
            // changed since the goods was published.
            if (g.paytype.equals("0") && !advanceFreight(g.shipperId).equals("1")) {
                return answer("53", "您的运费垫付权限已收回");
            }
            // A booked car's quote replaces the goods' money; both are already in fen.
            Booking b = booking(g, r.param("carid"));
            return order(g, car, b != null ? b.money : g.money);
        });

        // params: shipperid, cargoid, carid, money (yuan), type; the goods turns to online pay, then
        // type "1" (the matching screen) makes the order with the car, "0" (choosing a goods for a
        // truck) books the car
        s.route("/source/updateCargoPayType", r -> {
            Goods g = goods(r.param("cargoid"));
            JsonObject car = car(r.param("carid"));
            if (g == null || car == null || !g.shipperId.equals(r.param("shipperid"))) {
                return fail("货源或车辆不存在");
            }
            if (!Arrays.asList("0", "1").contains(r.param("type"))) {
                return fail("参数错误");
            }
            // Type "0" goes through the same booking checks as orderCar before the goods switches
            // to online pay.
            if (r.param("type").equals("0")) {
                Object refused = bookingRefused(g, r.param("carid"), r.param("money"));
                if (refused != null) {
                    return refused;
                }
                // paytype changes only after the booking checks have passed.
                g.paytype = "1";
                return book(g, r.param("carid"), r.param("money"));
            }
            g.paytype = "1";
            // The money here is in yuan and becomes fen, e.g. "99.5" gives "9950"; an empty money
            // keeps the goods' own money.
            return order(g, car, r.param("money").isEmpty() ? g.money : fen(r.param("money")));
        });

        // params: carid (a matching car, or a truck of the car resources), cargoid, money (yuan; ""
        // for a fixed-price goods), searchCars (the truck's adrid when booked from the car resources)
        s.route("/source/orderCar", r -> {
            Goods g = goods(r.param("cargoid"));
            if (g == null || car(r.param("carid")) == null) {
                return fail("货源或车辆不存在");
            }
            // The booking checks run before the permission check, so an expired goods gets the
            // expiry message even when the permission was withdrawn.
            Object refused = bookingRefused(g, r.param("carid"), r.param("money"));
            if (refused != null) {
                return refused;
            }
            if (g.paytype.equals("0") && !advanceFreight(g.shipperId).equals("1")) {
                return answer("53", "您的运费垫付权限已收回");
            }
            return book(g, r.param("carid"), r.param("money"));
        });
    }

    /** Why the car can't be booked for the goods, or null. */
    private Object bookingRefused(Goods g, String carid, String money) {
        // Checks run in this order: expiry, an existing booking of this car, then a missing quote
        // for a bidding goods.
        if (status(g).equals("8")) {
            return fail("货源已过期");
        }
        if (booking(g, carid) != null) {
            return fail("您已约过该车辆");
        }
        // Only bidding goods need a quote; for a fixed-price goods the money argument is not used
        // and may be "".
        if (g.bidding.equals("1") && !positive(money)) {
            return fail("请输入运费报价");
        }
        return null;
    }

    private Object book(Goods g, String carid, String money) {
        Booking b = new Booking();
        b.carid = carid;
        // For a fixed price the booking copies the goods' money string, so a later updatefreight
        // does not change bookings already made.
        b.money = g.bidding.equals("1") ? fen(money) : g.money;
        // A new booking starts with agreetype "2", waiting for the driver.
        g.bookings.add(b);
        return ok(null);
    }

    // ---- handlers shared by two routes

    private Object updateFreight(Request r, boolean toOnlinePay) {
        Goods g = goods(r.param("cargoid"));
        if (g == null) {
            return fail("货源不存在");
        }
        // positive() refuses "0", negatives, "" and text that is not a number, all with the same
        // message.
        if (!positive(r.param("freight"))) {
            return fail("运费不能为0元");
        }
        // Moving to online pay needs no permission, so the check applies only when the pay type
        // stays as it is.
        if (!toOnlinePay && g.paytype.equals("0") && !advanceFreight(g.shipperId).equals("1")) {
            return answer("53", "您的运费垫付权限已收回");
        }
        g.money = fen(r.param("freight"));
        // A new freight ends bidding: from here on the goods has a fixed price at this money.
        g.bidding = "0";
        if (toOnlinePay) {
            g.paytype = "1";
        }
        return ok(null);
    }

    /**
     * Only the owner of the goods may ask, and an unknown or deleted goods gets the same failure.
     */
    private Object carList(String shipperId, String cargoId, int type) throws IOException {
        Goods g = goods(cargoId);
        if (g == null || !g.shipperId.equals(shipperId)) {
            return fail("货源不存在");
        }
        List<Map<String, Object>> cars = new ArrayList<>();
        if (type == 1) {
            for (JsonObject car : matchedCars(g)) {
                // Matching cars show the goods' money as their quoted price, which is "" for a
                // bidding goods.
                cars.add(carJson(car, g.money, null, null));
            }
        } else if (type == 2) {
            for (Booking b : g.bookings) {
                // Booked cars show their own quote and their agreetype.
                cars.add(carJson(car(b.carid), b.money, b.agreetype, null));
            }
        } else {
            for (Look l : g.looks) {
                cars.add(carJson(car(l.carid), g.money, null, l));
            }
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("startLocal", place(g.consigner));
        detail.put("stoplocal", stops(g));
        detail.put("loadtime", g.loadtime);
        detail.put("cargoname", g.cargoName);
        detail.put("loading", g.weight);
        detail.put("cargocube", g.cube);
        detail.put("demand", g.transportype);
        detail.put("bidding", g.bidding);
        detail.put("money", g.money);
        detail.put("paytype", g.paytype);
        // looknum counts views, not cars: it is the sum of times over all looks.
        detail.put("looknum", String.valueOf(lookCount(g)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cargoDetail", detail);
        m.put("carList", cars);
        return ok(m);
    }

    /** Makes the order of the goods with the car (money in fen) in OrderRoutes, where the orders tab finds it. */
    private Object order(Goods g, JsonObject car, String money) throws IOException {
        // Refused when the goods has expired, or when it already has an order whose state is
        // anything but "4".
        if (status(g).equals("8")) {
            return fail("货源已过期");
        }
        OrderRoutes orders = OrderRoutes.of(server);
        // Every order of this server's OrderRoutes is scanned, not only this shipper's.
        for (OrderRoutes.Order o : orders.orders) {
            if (o.get("goodsid").equals(g.cid) && !o.get("state").equals("4")) {
                return fail("该货源已生成订单");
            }
        }
        // The car's model and length ids are turned into names from the goods data files.
        String model = name("goods-cartypes.json", car.get("car_model").getAsString());
        String length = name("goods-carlengths.json", car.get("car_length").getAsString());
        // create makes the order for the shipper and the car, and the lines below fill its data
        // map.
        OrderRoutes.Order o = orders.create(g.shipperId, car.get("carid").getAsString());
        Map<String, Object> d = o.data;
        d.put("goodsid", g.cid);
        // The city names come from the loading contact and the first unloading contact; for a
        // map-picked contact they are "".
        d.put("startCityName", g.consigner.city[1]);
        d.put("stopCityName", g.receivers.get(0).city[1]);
        d.put("startLocal", place(g.consigner));
        d.put("stoplocal", stops(g));
        d.put("loadtime", g.loadtime);
        d.put("cargoname", g.cargoName);
        d.put("loading", g.weight);
        d.put("cargocube", g.cube);
        d.put("demand", g.transportype);
        d.put("carnumber", car.get("car_number").getAsString());
        d.put("car_type", model);
        d.put("carlength", length);
        d.put("remarks", g.remark);
        d.put("bidding", g.bidding);
        // For a bidding goods the agreed sum goes into price and money stays blank; for a fixed
        // price it is the other way round.
        d.put("money", g.bidding.equals("1") ? "" : money);
        d.put("price", g.bidding.equals("1") ? money : "");
        d.put("paytype", g.paytype);
        d.put("ifinsurance", g.ifinsurance);
        d.put("ifticnet", g.ifinvoice);
        // Only a flag is copied: "1" when a deposit was set, not the amount.
        d.put("deposit", g.deposit > 0 ? "1" : "0");
        d.put("ifpayinsurance", "");
        d.put("ifelecreport", g.ifelecreport);
        List<String> names = new ArrayList<>();
        List<String> phones = new ArrayList<>();
        for (Contact c : g.receivers) {
            names.add(c.name);
            phones.add(c.phone);
        }
        d.put("consigner", g.consigner.name);
        d.put("consignerphone", g.consigner.phone);
        // Names and phones are joined with commas in the same receiver order, so the nth name and
        // the nth phone belong together.
        d.put("receiver", String.join(",", names));
        d.put("receiver_phone", String.join(",", phones));
        d.put("phone", car.get("phone").getAsString());
        d.put("czname", car.get("name").getAsString());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("car_number", car.get("car_number").getAsString());
        m.put("car_model", model);
        m.put("car_length", length);
        // transportype "1" is shown as 零担 (less than truckload), anything else as 整车 (full
        // truckload).
        m.put("demand", g.transportype.equals("1") ? "零担" : "整车");
        // The order number and id are read back from the new order for the app.
        m.put("orderNo", o.get("orderNo"));
        m.put("orderid", o.get("oid"));
        return ok(m);
    }

    // ---- answers

    private Map<String, Object> contactJson(Contact c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("adrid", c.adrid);
        m.put("name", c.name);
        m.put("phone", c.phone);
        m.put("address", c.address);
        // Each area pair becomes {areaId, areaName}, both blank for a map-picked contact.
        m.put("pro", areaJson(c.pro));
        m.put("city", areaJson(c.city));
        m.put("country", areaJson(c.country));
        return m;
    }

    private static Map<String, Object> areaJson(String[] a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("areaId", a[0]);
        m.put("areaName", a[1]);
        return m;
    }

    private Map<String, Object> listJson(Goods g) throws IOException {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cid", g.cid);
        m.put("money", g.money);
        m.put("cargoname", g.cargoName);
        // carnum is the number of cars in goods-cars.json that match, worked out again each time
        // the list is built.
        m.put("carnum", String.valueOf(matchedCars(g).size()));
        m.put("findcarnum", String.valueOf(g.bookings.size()));
        m.put("looknum", String.valueOf(lookCount(g)));
        // The first 10 characters of createDate are its yyyy-MM-dd part; a goods made today shows
        // 今天 ("today") instead of the date.
        m.put("time", g.createDate.substring(0, 10).equals(today()) ? "今天" : g.createDate.substring(0, 10));
        m.put("create_date", g.createDate);
        m.put("startmesid", g.consigner.adrid);
        m.put("stopmesid", receiverIds(g));
        m.put("startLocal", place(g.consigner));
        m.put("stoplocal", stops(g));
        m.put("loadtime", g.loadtime);
        m.put("loading", g.weight);
        m.put("cargocube", g.cube);
        // status is not stored: it is "8" or "1" depending on the loading day.
        m.put("status", status(g));
        m.put("depositstatus", g.depositstatus);
        m.put("deposit", String.valueOf(g.deposit));
        m.put("bidding", g.bidding);
        // Here paytype goes out as its display name, while carList and the order data send the
        // code.
        m.put("paytype", payTypeName(g.paytype));
        return m;
    }

    private Map<String, Object> detailJson(Goods g) throws IOException {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cid", g.cid);
        m.put("hzbPersonalid", g.shipperId);
        m.put("createDate", g.createDate);
        m.put("loadtime", g.loadtime);
        m.put("status", status(g));
        m.put("cargoname", g.cargoName);
        // The packing and goods type ids are turned into names here.
        m.put("packing", name("goods-packings.json", g.packing));
        m.put("cargotype", name("goods-types.json", g.cargotype));
        m.put("loading", g.weight);
        m.put("cargocube", g.cube);
        // Several car types or lengths come back as one comma-joined list of names.
        m.put("car_type", names("goods-cartypes.json", g.carModels));
        m.put("carlength", names("goods-carlengths.json", g.carLengths));
        m.put("demand", g.transportype.equals("1") ? "零担" : "整车");
        m.put("bidding", g.bidding);
        m.put("money", g.money);
        m.put("paytype", payTypeName(g.paytype));
        m.put("ifelecreport", g.ifelecreport);
        m.put("ifticnet", g.ifinvoice.equals("1") ? "需要发票" : "");
        m.put("ifinsurance", g.ifinsurance.equals("1") ? "需要保险" : "");
        m.put("depositstatus", g.depositstatus);
        // deposit goes out as a number here, but as a string in the list and publish answers.
        m.put("deposit", g.deposit);
        m.put("remarks", g.remark);
        m.put("consigner", g.consigner.name);
        m.put("consignerphone", g.consigner.phone);
        m.put("startmesid", g.consigner.adrid);
        m.put("startLocal", place(g.consigner));
        // startadr and stopadr are city names; stopadr uses the first unloading contact only.
        m.put("startadr", g.consigner.city[1]);
        List<String> names = new ArrayList<>();
        List<String> phones = new ArrayList<>();
        for (Contact c : g.receivers) {
            names.add(c.name);
            phones.add(c.phone);
        }
        m.put("stopmesid", receiverIds(g));
        m.put("stoplocal", stops(g));
        m.put("stopadr", g.receivers.get(0).city[1]);
        m.put("receiver", String.join(",", names));
        m.put("receiver_phone", String.join(",", phones));
        return m;
    }

    /**
     * agreetype is added only for booked cars, and lookTime with looknum only for viewers, so
     * matching cars carry neither.
     */
    private Map<String, Object> carJson(JsonObject car, String money, String agreetype, Look look) throws IOException {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("carid", car.get("carid").getAsString());
        m.put("name", car.get("name").getAsString());
        m.put("phone", car.get("phone").getAsString());
        m.put("car_number", car.get("car_number").getAsString());
        m.put("car_model", name("goods-cartypes.json", car.get("car_model").getAsString()));
        m.put("car_length", name("goods-carlengths.json", car.get("car_length").getAsString()));
        m.put("car_photo", car.get("car_photo").getAsString());
        m.put("score", car.get("score").getAsString());
        m.put("quoted_price", money);
        if (agreetype != null) {
            m.put("agreetype", agreetype);
        }
        if (look != null) {
            m.put("lookTime", look.lookTime);
            m.put("looknum", String.valueOf(look.times));
        }
        return m;
    }

    // ---- rules

    /** Cars whose model and length are among those the goods asks for. */
    private List<JsonObject> matchedCars(Goods g) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        // goods-cars.json is read and parsed again on every call.
        for (JsonElement e : readData("goods-cars.json")) {
            JsonObject car = e.getAsJsonObject();
            // Both model and length must be among those asked for: a goods asking for models 1 and
            // 2 and length 5 matches a car of model 2 and length 5, but not one of length 6.
            if (g.carModels.contains(car.get("car_model").getAsString())
                    && g.carLengths.contains(car.get("car_length").getAsString())) {
                list.add(car);
            }
        }
        return list;
    }

    /** "8" when the loading day has passed (expired), else "1" (published). */
    private static String status(Goods g) {
        // Text comparison of yyyy-MM-dd: a goods loading today is still "1" and becomes "8" from
        // the next day.
        return g.loadtime.compareTo(today()) < 0 ? "8" : "1";
    }

    private static int lookCount(Goods g) {
        int n = 0;
        for (Look l : g.looks) {
            n += l.times;
        }
        return n;
    }

    public String advanceFreight(String shipperId) {
        String s = advanceFreight.get(shipperId);
        // Shippers that were never given a value are answered "0" (not opened).
        return s == null ? "0" : s;
    }

    private static Booking booking(Goods g, String carid) {
        for (Booking b : g.bookings) {
            // bookingRefused stops a second booking of the same car, so the first match is the
            // only one.
            if (b.carid.equals(carid)) {
                return b;
            }
        }
        return null;
    }

    // ---- lookups

    private State.User user(String shipperId) {
        // An empty id gives null without a State lookup.
        return shipperId.isEmpty() ? null : server.state.userById(shipperId);
    }

    public Contact contact(String adrid) {
        for (Contact c : contacts) {
            // Searches the contacts of all shippers; callers check personalid themselves.
            if (c.adrid.equals(adrid)) {
                return c;
            }
        }
        return null;
    }

    public Goods goods(String cid) {
        for (Goods g : goods) {
            // Deleted goods are never found, even by their exact id.
            if (g.cid.equals(cid) && !g.deleted) {
                return g;
            }
        }
        return null;
    }

    /** A car of goods-cars.json, else a truck of the car resources (order-cars.json), or null. */
    private JsonObject car(String carid) throws IOException {
        for (JsonElement e : readData("goods-cars.json")) {
            if (e.getAsJsonObject().get("carid").getAsString().equals(carid)) {
                return e.getAsJsonObject();
            }
        }
        // When neither data file has the id, the result is whatever OrderRoutes.truck returns, and
        // callers treat null as an unknown car.
        return OrderRoutes.truck(carid);
    }

    private static JsonArray readData(String file) throws IOException {
        // The top level of the file must be a JSON array; getAsJsonArray throws otherwise.
        return new JsonParser().parse(StubServer.data(file)).getAsJsonArray();
    }

    /** The name of the entry with this id in a data file, or null. */
    private static String name(String file, String id) throws IOException {
        for (JsonElement e : readData(file)) {
            // Ids are compared as strings, so "05" does not find id "5"; the first match wins.
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    /** Comma-joined ids that all exist in the data file, or null when empty or unknown. */
    private static List<String> ids(String file, String joined) throws IOException {
        List<String> list = new ArrayList<>();
        // split drops trailing empty strings, so "3,5," reads as ids 3 and 5, while "" gives one
        // empty id.
        for (String id : joined.split(",")) {
            if (name(file, id) == null) {
                return null;
            }
            list.add(id);
        }
        return list;
    }

    private static String names(String file, List<String> ids) throws IOException {
        List<String> list = new ArrayList<>();
        for (String id : ids) {
            // The ids were checked at publish, so each one is expected to be found here.
            list.add(name(file, id));
        }
        return String.join(",", list);
    }

    /** {province, city, county} as {areaId, areaName}, from the app's address file; null if not found. */
    private static String[][] area(String pro, String city, String county) throws IOException {
        // The app's address file is read and parsed on every call.
        JsonObject all = new JsonParser().parse(StubServer.read("src/main/assets/china_address.json")).getAsJsonObject();
        for (JsonElement p : all.getAsJsonArray("provinces")) {
            if (!p.getAsJsonObject().get("areaId").getAsString().equals(pro)) {
                continue;
            }
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                if (!c.getAsJsonObject().get("areaId").getAsString().equals(city)) {
                    continue;
                }
                // The county stays blank when no county id is given.
                String[] countyArea = {"", ""};
                for (JsonElement d : c.getAsJsonObject().getAsJsonArray("counties")) {
                    if (d.getAsJsonObject().get("areaId").getAsString().equals(county)) {
                        countyArea = areaOf(d);
                    }
                }
                // With a known province and city, a county of "" gives a blank county pair, while
                // a county id not listed in that city makes the whole lookup null.
                if (!county.isEmpty() && countyArea[0].isEmpty()) {
                    return null;
                }
                // Returned as {province, city, county}, each one an {areaId, areaName} pair.
                return new String[][]{areaOf(p), areaOf(c), countyArea};
            }
        }
        return null;
    }

    private static String[] areaOf(JsonElement e) {
        return new String[]{e.getAsJsonObject().get("areaId").getAsString(), e.getAsJsonObject().get("areaName").getAsString()};
    }

    private static String place(Contact c) {
        // The area names are joined with no separator, blank parts adding nothing, followed by the
        // street address.
        return c.pro[1] + c.city[1] + c.country[1] + c.address;
    }

    private static String stops(Goods g) {
        List<String> list = new ArrayList<>();
        for (Contact c : g.receivers) {
            list.add(place(c));
        }
        // Several stops are joined with ";", while receiverIds uses ",".
        return String.join(";", list);
    }

    private static String receiverIds(Goods g) {
        List<String> list = new ArrayList<>();
        for (Contact c : g.receivers) {
            list.add(c.adrid);
        }
        // Same comma format as the receiveMesId that publishSource reads.
        return String.join(",", list);
    }

    private static String payTypeName(String paytype) {
        // Any code other than "0" and "1" is named offline pay (线下支付).
        return paytype.equals("0") ? "运费垫付" : paytype.equals("1") ? "线上支付" : "线下支付";
    }

    // ---- values

    private String newId() {
        // Counts up per server and never hands out an id twice, whether or not its item was
        // deleted.
        return String.valueOf(nextId++);
    }

    private static String today() {
        // Uses the JVM's default time zone, so "today" changes at local midnight.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static boolean positive(String yuan) {
        try {
            // BigDecimal accepts forms such as "12.5" and "1e3"; "" or "abc" throw and count as
            // not positive.
            return new BigDecimal(yuan).signum() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Yuan as typed ("1500", "12.5") to fen ("150000", "1250"). */
    private static String fen(String yuan) {
        // Rounds half up at the fen: "12.345" becomes 1234.5 and then "1235", and "0.004" becomes
        // "0".
        return new BigDecimal(yuan).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static int number(String s, int otherwise) {
        try {
            // Used for the paging params; "" and text that is not a number give the fallback.
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
