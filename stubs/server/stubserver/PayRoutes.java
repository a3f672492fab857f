// Part of the backend stand-in (stubs/server): cashier and advance-freight wallet.
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.okWith;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the cashier and the advance-freight wallet. The cashier's WeChat, Alipay and
 * Allinpay requests make a {@link PayOrder} here; it becomes paid when the pay service's notice
 * reaches the server ({@link #notifyPaid}, called by tests, as no pay service runs here) or, for
 * Alipay, when the app reports resultStatus 9000. A paid order takes effect once, when the app
 * asks about it: a goods' deposit (type "0") and a policy (type "1") are paid, a freight order
 * (type "2") moves on to be rated and its payment joins the freight statistics, a recharge (type
 * "3") credits the wallet, a pin (type "4") pins the user's yellow-page entry for the days the
 * amount buys, a repayment (type "5") settles the advance-freight orders; every paid order is
 * kept in {@link #paid}.
 * Wallet payments (/mine/hzmine/walletCustome) take effect at once.
 */
public class PayRoutes {
    private static final Map<StubServer, PayRoutes> BY_SERVER = Collections.synchronizedMap(new HashMap<>());

    /** Pay orders by order number, in creation order. */
    public final Map<String, PayOrder> orders = new LinkedHashMap<>();
    /** Orders that took effect (paid through a pay service or from the wallet), in order. */
    public final List<PayOrder> paid = new ArrayList<>();
    /** Advance-freight accounts by shipperId. */
    public final Map<String, Freight> freights = new HashMap<>();
    private final StubServer s;
    private int nextOrderId = 1;

    private PayRoutes(StubServer s) {
        this.s = s;
    }

    public static PayRoutes of(StubServer s) {
        return BY_SERVER.get(s);
    }

    /** One payment asked for at the cashier; amount in cents. */
    public static class PayOrder {
        public String orderNo;
        /** wallet, weixin, alipay or allinpay */
        public String channel;
        public String userid;
        public long amount;
        /** The cashier's type: 0 guarantee, 1 insurance, 2 freight, 3 recharge, 4 yellow-page top, 5 repayment. */
        public String type;
        public String unionparam;
        public String state;
        public String withdrawmoney;
        public String orderDatetime = "";
        public boolean isPaid;
        public boolean applied;
    }

    /** A shipper's advance-freight account: credit limit, advanced orders and bills (cents). */
    public static class Freight {
        public long creditlimit;
        public final List<Advance> orders = new ArrayList<>();
        public final List<Map<String, Object>> bills = new ArrayList<>();
    }

    /** Freight the platform advanced for one order. ifrepayment 0 not repaid, 1 repaid, 2 overdue. */
    public static class Advance {
        public String orderid;
        public String orderNo;
        public String loadtime;
        public long money;
        public long latefees;
        public String ifrepayment;
    }

    /** The advance-freight account of a shipper (made with no credit on first use). */
    public Freight freight(String shipperId) {
        synchronized (s.state) {
            Freight f = freights.get(shipperId);
            if (f == null) {
                f = new Freight();
                freights.put(shipperId, f);
            }
            return f;
        }
    }

    /** Records freight advanced for an order (advances are granted outside the app's calls). */
    public Advance advance(String shipperId, String orderid, String orderNo, long money, long latefees) {
        synchronized (s.state) {
            Freight f = freight(shipperId);
            Advance a = new Advance();
            a.orderid = orderid;
            a.orderNo = orderNo;
            a.loadtime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            a.money = money;
            a.latefees = latefees;
            a.ifrepayment = latefees > 0 ? "2" : "0";
            f.orders.add(a);
            freightBill(f, orderNo, "1", money, 0);
            return a;
        }
    }

    private static void freightBill(Freight f, String orderNo, String operationType, long money, long latefee) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("orderNo", orderNo);
        b.put("create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        b.put("operation_type", operationType);
        b.put("money", money);
        b.put("lateorsermoney", latefee);
        f.bills.add(b);
    }

    /** The pay service's notice that an order was paid. */
    public void notifyPaid(String orderNo) {
        synchronized (s.state) {
            orders.get(orderNo).isPaid = true;
        }
    }

    /** The advance orders a repayment covers (state "0": the one in unionparam; "1": all not repaid), or null. */
    private List<Advance> repaid(PayOrder o) {
        Freight f = freight(o.userid);
        List<Advance> list = new ArrayList<>();
        for (Advance a : f.orders) {
            if (!a.ifrepayment.equals("1") && (o.state.equals("1") || a.orderid.equals(o.unionparam) && a.ifrepayment.equals("0"))) {
                list.add(a);
            }
        }
        long due = 0;
        for (Advance a : list) {
            due += a.money + a.latefees;
        }
        return list.isEmpty() || due != o.amount ? null : list;
    }

    /** Makes a paid order take effect (once). */
    private void apply(PayOrder o) {
        if (o.applied) {
            return;
        }
        o.applied = true;
        paid.add(o);
        WalletRoutes.Wallet w = WalletRoutes.of(s).wallet(o.userid);
        if (o.type.equals("3")) {
            w.balance += o.amount;
            WalletRoutes.bill(w, "1", o.amount, o.orderNo, "");
        } else if (o.type.equals("0")) {
            GoodsRoutes.Goods goods = GoodsRoutes.current.goods(o.unionparam);
            if (goods != null && goods.depositstatus.equals("3")) {
                goods.depositstatus = "1";
            }
        } else if (o.type.equals("1")) {
            ServiceRoutes.Policy policy = ServiceRoutes.data.policy(o.unionparam);
            if (policy != null && policy.get("state").equals("0")) {
                policy.fields.put("state", "1");
            }
        } else if (o.type.equals("2")) {
            OrderRoutes.Order order = OrderRoutes.of(s).order(o.unionparam);
            if (order != null && order.get("state").equals("9")) {
                order.data.put("state", "10");
                MineRoutes.data.addPayment(order, o.channel.equals("wallet") ? "钱包支付" : "在线支付", o.amount);
            }
        } else if (o.type.equals("4")) {
            YellowRoutes.Entry entry = YellowRoutes.current.entryOf(o.userid);
            if (entry != null) {
                YellowRoutes.current.pin(entry, (int) (o.amount / YellowRoutes.DAY_PRICE));
            }
        } else if (o.type.equals("5")) {
            List<Advance> list = repaid(o);
            if (list != null) {
                for (Advance a : list) {
                    a.ifrepayment = "1";
                    freightBill(freight(o.userid), a.orderNo, "2", a.money, a.latefees);
                }
            }
        }
        if (o.channel.equals("wallet")) {
            w.balance -= o.amount;
            String[] kind = walletBill(o.type);
            WalletRoutes.bill(w, kind[0], o.amount, o.unionparam, kind[1]);
        }
    }

    /** Bill operationType and czortkway of a wallet payment of this cashier type. */
    private static String[] walletBill(String type) {
        switch (type) {
            case "0":
                return new String[]{"6", "0"};
            case "1":
                return new String[]{"7", "0"};
            case "2":
                return new String[]{"4", ""};
            case "4":
                return new String[]{"8", ""};
            case "5":
                return new String[]{"11", ""};
            default:
                return new String[]{"3", ""};
        }
    }

    /** Makes an order from the cashier's params; the answer to refuse it with, or null. */
    private Object newOrder(String channel, String orderNo, String userid, String yuan, Request r, PayOrder[] out) {
        if (s.state.userById(userid) == null) {
            return fail("用户不存在");
        }
        long amount = WalletRoutes.cents(yuan);
        if (amount <= 0) {
            return fail("支付金额不正确");
        }
        if (!r.param("type").matches("[0-5]")) {
            return fail("支付类型不正确");
        }
        if (orderNo.isEmpty() || orders.containsKey(orderNo)) {
            return fail("订单号不正确");
        }
        PayOrder o = new PayOrder();
        o.orderNo = orderNo;
        o.channel = channel;
        o.userid = userid;
        o.amount = amount;
        o.type = r.param("type");
        o.unionparam = r.param("unionparam");
        o.state = r.param("state");
        o.withdrawmoney = r.param("withdrawmoney");
        if (o.type.equals("5") && repaid(o) == null) {
            return fail("还款金额有误");
        }
        orders.put(orderNo, o);
        out[0] = o;
        return null;
    }

    /** MD5 in 32 upper-case hex digits. */
    static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /** Answer to a query about a pay order: applies it when paid. */
    private Object settle(PayOrder o) {
        if (o == null) {
            return fail("订单不存在");
        }
        if (!o.isPaid) {
            return fail("订单未支付");
        }
        apply(o);
        return okWith("支付成功");
    }

    public static void register(StubServer s) {
        PayRoutes p = new PayRoutes(s);
        BY_SERVER.put(s, p);

        // params: userid — ok when the user has a pay password
        s.route("/mine/hzmine/verifyPayPwd", r -> {
            WalletRoutes.Wallet w = WalletRoutes.of(s).wallet(r.param("userid"));
            if (w == null) {
                return fail("用户不存在");
            }
            return w.payPassword == null ? fail("您还未设置支付密码") : ok(null);
        });

        // params: personalid, money (yuan), type, unionid, withdrawmoney, state
        s.route("/mine/hzmine/walletCustome", r -> {
            WalletRoutes.Wallet w = WalletRoutes.of(s).wallet(r.param("personalid"));
            if (w == null) {
                return fail("用户不存在");
            }
            if (w.payPassword == null) {
                return fail("您还未设置支付密码");
            }
            PayOrder[] o = new PayOrder[1];
            r.params.put("unionparam", r.param("unionid"));
            Object refused = p.newOrder("wallet", "WL" + (p.nextOrderId++), r.param("personalid"), r.param("money"), r, o);
            if (refused != null) {
                return refused;
            }
            if (o[0].amount > w.balance) {
                p.orders.remove(o[0].orderNo);
                return fail("余额不足");
            }
            o[0].isPaid = true;
            p.apply(o[0]);
            return okWith("支付成功");
        });

        // params: out_trade_no, total_fee (yuan), spbill_create_ip, body, type, usertype, unionparam, userid, withdrawmoney, state
        s.route("/weixinpay/payparm", r -> {
            PayOrder[] o = new PayOrder[1];
            Object refused = p.newOrder("weixin", r.param("out_trade_no"), r.param("userid"), r.param("total_fee"), r, o);
            if (refused != null) {
                return refused;
            }
            Map<String, Object> req = new LinkedHashMap<>();
            req.put("appid", "wx0000000000000000");
            req.put("partnerid", "1900000000");
            req.put("prepayid", "wx" + md5(o[0].orderNo).substring(0, 28).toLowerCase());
            req.put("package", "Sign=WXPay");
            req.put("noncestr", md5(o[0].orderNo + System.nanoTime()).substring(0, 16));
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, Object> e : req.entrySet()) {
                signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
            req.put("sign", md5(signed + "key=stub"));
            return ok(req);
        });

        // params: order_id, usertype
        s.route("/weixinpay/queryOrderState", r -> p.settle(p.orders.get(r.param("order_id"))));

        // params: out_trade_no, subject, total_fee (yuan), type, usertype, unionparam, userid, withdrawmoney, state
        s.route("/aliPay/payOrderData", r -> {
            PayOrder[] o = new PayOrder[1];
            Object refused = p.newOrder("alipay", r.param("out_trade_no"), r.param("userid"), r.param("total_fee"), r, o);
            if (refused != null) {
                return refused;
            }
            String biz = "{\"out_trade_no\":\"" + o[0].orderNo + "\",\"total_amount\":\"" + WalletRoutes.yuan(o[0].amount)
                    + "\",\"subject\":\"" + r.param("subject") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String info = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "UTF-8") + "&version=1.0";
            return ok(info + "&sign=" + md5(info));
        });

        // params: resultStatus, result, memo, out_trade_no, amount — what Alipay told the app
        s.route("/aliPay/returnMessage", r -> {
            PayOrder o = p.orders.get(r.param("out_trade_no"));
            if (o == null) {
                return fail("订单不存在");
            }
            if (!r.param("resultStatus").equals("9000")) {
                return fail("支付失败");
            }
            o.isPaid = true;
            return p.settle(o);
        });

        // params: total_fee (yuan), usertype, userid, type, unionparam, state, withdrawmoney, productName
        s.route("/unionPay/createOrderDate", r -> {
            PayOrder[] o = new PayOrder[1];
            String orderNo = "AP" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", p.nextOrderId++);
            Object refused = p.newOrder("allinpay", orderNo, r.param("userid"), r.param("total_fee"), r, o);
            if (refused != null) {
                return refused;
            }
            o[0].orderDatetime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("inputCharset", "1");
            m.put("receiveUrl", s.baseUrl());
            m.put("version", "v1.0");
            m.put("signType", "1");
            m.put("merchantId", "100020091218001");
            m.put("orderNo", orderNo);
            m.put("orderAmount", String.valueOf(o[0].amount));
            m.put("orderCurrency", "0");
            m.put("orderDatetime", o[0].orderDatetime);
            m.put("productName", r.param("productName"));
            m.put("ext1", r.param("userid"));
            m.put("payType", "27");
            m.put("tradeNature", "GOODS");
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, Object> e : m.entrySet()) {
                signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
            m.put("sign", md5(signed + "key=stub"));
            return ok(m);
        });

        // params: orderNo, orderDatetime
        s.route("/unionPay/getOrderState", r -> {
            PayOrder o = p.orders.get(r.param("orderNo"));
            if (o != null && !o.orderDatetime.equals(r.param("orderDatetime"))) {
                o = null;
            }
            return p.settle(o);
        });

        // params: shipperid — totals in cents
        s.route("/payfreight/hzpayFreightWallet", r -> {
            if (s.state.userById(r.param("shipperid")) == null) {
                return fail("用户不存在");
            }
            Freight f = p.freight(r.param("shipperid"));
            long used = 0;
            long consumed = 0;
            long owed = 0;
            for (Advance a : f.orders) {
                consumed += a.money;
                if (!a.ifrepayment.equals("1")) {
                    used += a.money;
                    owed += a.money + a.latefees;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("balance", f.creditlimit - used);
            m.put("creditlimit", f.creditlimit);
            m.put("consumoney", consumed);
            m.put("nopayment", owed);
            return ok(m);
        });

        // params: shipperid, pageNo, pageCount — newest first
        s.route("/payfreight/hzpayFreightBills", r -> {
            if (s.state.userById(r.param("shipperid")) == null) {
                return fail("用户不存在");
            }
            List<Map<String, Object>> bills = new ArrayList<>(p.freight(r.param("shipperid")).bills);
            Collections.reverse(bills);
            return ok(page(bills, r));
        });

        // params: shipperid, pageNo, pageCount — orders not yet repaid, with the totals
        s.route("/payfreight/queryHzpayFreightRepayment", r -> {
            if (s.state.userById(r.param("shipperid")) == null) {
                return fail("用户不存在");
            }
            long sum = 0;
            long late = 0;
            List<Map<String, Object>> open = new ArrayList<>();
            for (Advance a : p.freight(r.param("shipperid")).orders) {
                if (a.ifrepayment.equals("1")) {
                    continue;
                }
                sum += a.money;
                late += a.latefees;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("orderid", a.orderid);
                m.put("orderNo", a.orderNo);
                m.put("loadtime", a.loadtime);
                m.put("money", a.money);
                m.put("latefees", a.latefees);
                m.put("ifrepayment", a.ifrepayment);
                open.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("summoney", sum);
            m.put("sumlatefee", late);
            m.put("orders", page(open, r));
            return ok(m);
        });
    }

    private static <T> List<T> page(List<T> all, Request r) {
        int pageNo = Math.max(1, WalletRoutes.intParam(r, "pageNo", 1));
        int pageCount = Math.max(1, WalletRoutes.intParam(r, "pageCount", 10));
        int from = Math.min(all.size(), (pageNo - 1) * pageCount);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageCount)));
    }
}
