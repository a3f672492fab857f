// Part of the backend stand-in (stubs/server): wallet: balance, bills, bank cards, pay password, withdraw.
package stubserver;

import static stubserver.StubServer.answer;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.okWith;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the wallet: balance, bills, bank cards, pay password, withdraw. Each user has one
 * {@link Wallet} (made on first use), held here per server; the cashier's routes (PayRoutes) pay
 * from it and credit it through {@link #of(StubServer)}.
 */
public class WalletRoutes {
    private static final Map<StubServer, WalletRoutes> BY_SERVER = Collections.synchronizedMap(new HashMap<>());

    /** Wallets by shipperId. */
    public final Map<String, Wallet> wallets = new HashMap<>();
    private final StubServer s;
    private int nextCardId = 1;

    private WalletRoutes(StubServer s) {
        this.s = s;
    }

    /** This server's wallet data. */
    public static WalletRoutes of(StubServer s) {
        return BY_SERVER.get(s);
    }

    /** A user's wallet: balance in cents, holder name, pay password (null = not set), cards, bills (newest last). */
    public static class Wallet {
        public String id;
        public String name = "";
        public long balance;
        public String payPassword;
        public final List<Card> cards = new ArrayList<>();
        public final List<Bill> bills = new ArrayList<>();
    }

    public static class Card {
        public String id;
        public String cardnum;
        /** Bank, its area and the card's phone, as the app's add-card flow sends them. */
        public String bankname = "";
        public String area = "";
        public String phone = "";
        /** As the older tree shows a card (OldWalletRoutes); "" when not given. */
        public String cardType = "";
    }

    /** One line of /mine/hzmine/billinfos: operationType as the app reads it, amount in cents. */
    public static class Bill {
        public String operationType;
        public long balance;
        public String orderNo = "";
        public String transferway = "";
        public String czortkway = "";
        public Date time = new Date();
    }

    /** The wallet of a known user (made empty on first use), or null for an unknown user. */
    public Wallet wallet(String shipperId) {
        synchronized (s.state) {
            if (s.state.userById(shipperId) == null) {
                return null;
            }
            Wallet w = wallets.get(shipperId);
            if (w == null) {
                w = new Wallet();
                w.id = "W" + shipperId;
                wallets.put(shipperId, w);
            }
            return w;
        }
    }

    private Wallet walletById(String walletId) {
        for (Wallet w : wallets.values()) {
            if (w.id.equals(walletId)) {
                return w;
            }
        }
        return null;
    }

    /** Adds a card to a wallet (cards are bound outside the app's own calls). */
    public Card addCard(Wallet w, String cardnum) {
        synchronized (s.state) {
            Card c = new Card();
            c.id = String.valueOf(nextCardId++);
            c.cardnum = cardnum;
            w.cards.add(c);
            return c;
        }
    }

    /** Adds a bill line to a wallet and returns it. */
    public static Bill bill(Wallet w, String operationType, long cents, String orderNo, String czortkway) {
        Bill b = new Bill();
        b.operationType = operationType;
        b.balance = cents;
        b.orderNo = orderNo == null ? "" : orderNo;
        b.czortkway = czortkway == null ? "" : czortkway;
        w.bills.add(b);
        return b;
    }

    /** Yuan text ("12.5") to cents; -1 when it is not a positive amount with at most 2 decimals. */
    public static long cents(String yuan) {
        try {
            java.math.BigDecimal d = new java.math.BigDecimal(yuan.trim());
            if (d.signum() <= 0 || d.stripTrailingZeros().scale() > 2) {
                return -1;
            }
            return d.movePointRight(2).setScale(0).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    /** A pay password check: null when it matches, else the answer to send. */
    static Map<String, Object> checkPayPassword(Wallet w, String pwd) {
        if (w == null) {
            return fail("用户不存在");
        }
        if (w.payPassword == null) {
            return answer("25", "您还未设置支付密码");
        }
        if (!w.payPassword.equals(pwd)) {
            return answer("14", "支付密码错误");
        }
        return null;
    }

    /** Withdrawal fee in cents: 0.1 % rounded up, at least 1 yuan. */
    static long fee(long cents) {
        return Math.max(100, (cents + 999) / 1000);
    }

    public static void register(StubServer s) {
        WalletRoutes w = new WalletRoutes(s);
        BY_SERVER.put(s, w);

        // params: userid
        s.route("/mine/hzmine/wallet", r -> {
            Wallet wa = w.wallet(r.param("userid"));
            if (wa == null) {
                return fail("用户不存在");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("id", wa.id);
            result.put("name", wa.name);
            result.put("balance", yuan(wa.balance));
            result.put("cardnum", String.valueOf(wa.cards.size()));
            result.put("flag", wa.payPassword != null);
            return ok(result);
        });

        // params: personalid, type ("" all; "2" withdrawals with their fees; "3" spending), pageNo, pageCount
        s.route("/mine/hzmine/billinfos", r -> {
            Wallet wa = w.wallet(r.param("personalid"));
            if (wa == null) {
                return fail("用户不存在");
            }
            String type = r.param("type");
            List<Bill> lines = new ArrayList<>();
            for (int i = wa.bills.size() - 1; i >= 0; i--) {
                Bill b = wa.bills.get(i);
                if (type.isEmpty() || type.equals(b.operationType)
                        || type.equals("2") && (b.operationType.equals("9") || b.operationType.equals("10"))
                        || type.equals("3") && (b.operationType.equals("4") || b.operationType.equals("8"))) {
                    lines.add(b);
                }
            }
            int pageNo = Math.max(1, intParam(r, "pageNo", 1));
            int pageCount = Math.max(1, intParam(r, "pageCount", 10));
            List<Map<String, Object>> data = new ArrayList<>();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat hour = new SimpleDateFormat("HH:mm");
            for (int i = (pageNo - 1) * pageCount; i < Math.min(lines.size(), pageNo * pageCount); i++) {
                Bill b = lines.get(i);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("operationTime", day.format(b.time));
                m.put("opetime", hour.format(b.time));
                m.put("operationType", b.operationType);
                m.put("balance", b.balance);
                m.put("transferway", b.transferway);
                m.put("order_No", b.orderNo);
                m.put("czortkway", b.czortkway);
                data.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("data", data);
            return ok(result);
        });

        // params: walletid
        s.route("/mine/hzmine/bankCardList", r -> {
            Wallet wa = w.walletById(r.param("walletid"));
            if (wa == null) {
                return fail("钱包不存在");
            }
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Card c : wa.cards) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("cardnum", c.cardnum);
                cards.add(m);
            }
            return ok(cards);
        });

        // params: walletid, cardnum, bankname, area, phone
        s.route("/mine/hzmine/addBankCard", r -> {
            Wallet wa = w.walletById(r.param("walletid"));
            if (wa == null) {
                return fail("钱包不存在");
            }
            if (!r.param("cardnum").matches("\\d{16,19}")) {
                return fail("请输入正确的银行卡号");
            }
            if (r.param("bankname").isEmpty() || r.param("area").isEmpty()) {
                return fail("请选择开户银行和开户地址");
            }
            if (!r.param("phone").matches("1[3-9]\\d{9}")) {
                return fail("您输入的手机号格式不正确");
            }
            for (Card c : wa.cards) {
                if (c.cardnum.equals(r.param("cardnum"))) {
                    return fail("该银行卡已添加");
                }
            }
            Card c = w.addCard(wa, r.param("cardnum"));
            c.bankname = r.param("bankname");
            c.area = r.param("area");
            c.phone = r.param("phone");
            return okWith("添加成功");
        });

        // params: shipperid, id (the card's)
        s.route("/mine/hzmine/deleteBankCard", r -> {
            Wallet wa = w.wallet(r.param("shipperid"));
            if (wa == null) {
                return fail("用户不存在");
            }
            for (Card c : wa.cards) {
                if (c.id.equals(r.param("id"))) {
                    wa.cards.remove(c);
                    return okWith("解绑成功");
                }
            }
            return fail("银行卡不存在");
        });

        // params: personnalId, payPwd — status 0 right, 25 not set, 14 wrong
        s.route("/mine/hzmine/verificationPayPwd", r -> {
            Map<String, Object> refused = checkPayPassword(w.wallet(r.param("personnalId")), r.param("payPwd"));
            if (refused != null) {
                return refused;
            }
            return okWith("密码正确");
        });

        // params: personnalId, payPassword
        s.route("/mine/hzmine/setPayPwd", r -> {
            Wallet wa = w.wallet(r.param("personnalId"));
            if (wa == null) {
                return fail("用户不存在");
            }
            if (wa.payPassword != null) {
                return fail("支付密码已设置");
            }
            if (!r.param("payPassword").matches("\\d{6}")) {
                return fail("支付密码须为6位数字");
            }
            wa.payPassword = r.param("payPassword");
            return okWith("设置成功");
        });

        // params: personnalId, newPwd, phoneNumber, identifycode (the SMS code the phone was verified with)
        s.route("/mine/hzmine/ResetPassWord", r -> {
            State.User u = s.state.userById(r.param("personnalId"));
            if (u == null) {
                return fail("用户不存在");
            }
            String code = s.state.smsCodes.get(u.phone);
            if (!u.phone.equals(r.param("phoneNumber")) || code == null || !code.equals(r.param("identifycode"))) {
                return fail("验证码错误");
            }
            if (!r.param("newPwd").matches("\\d{6}")) {
                return fail("支付密码须为6位数字");
            }
            w.wallet(u.shipperId).payPassword = r.param("newPwd");
            return okWith("重置成功");
        });

        // params: userid, newPwd, oldPwd, type
        s.route("/mine/hzmine/resetPayPasswd", r -> {
            Wallet wa = w.wallet(r.param("userid"));
            if (wa == null) {
                return fail("用户不存在");
            }
            if (wa.payPassword == null) {
                return fail("您还未设置支付密码");
            }
            if (!wa.payPassword.equals(r.param("oldPwd"))) {
                return fail("原支付密码错误");
            }
            if (!r.param("newPwd").matches("\\d{6}")) {
                return fail("支付密码须为6位数字");
            }
            wa.payPassword = r.param("newPwd");
            return okWith("修改成功");
        });

        // params: userid, withdrewmoney (yuan), usertype, cardnum — rate (fee) and money (paid out) in cents
        s.route("/mine/rate/withDrawRate", r -> {
            Wallet wa = w.wallet(r.param("userid"));
            if (wa == null) {
                return fail("用户不存在");
            }
            long amount = cents(r.param("withdrewmoney"));
            if (amount <= 0) {
                return fail("提现金额不正确");
            }
            if (amount > wa.balance) {
                return fail("余额不足");
            }
            long fee = fee(amount);
            if (fee >= amount) {
                return fail("提现金额不足以支付手续费");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("rate", String.valueOf(fee));
            result.put("money", String.valueOf(amount - fee));
            return ok(result);
        });

        // params: personalid, bankCardNum, money (yuan asked), withdrawmoney (yuan paid out after the fee)
        s.route("/mine/hzmine/rechargeCash", r -> {
            Wallet wa = w.wallet(r.param("personalid"));
            if (wa == null) {
                return fail("用户不存在");
            }
            boolean own = false;
            for (Card c : wa.cards) {
                own |= c.cardnum.equals(r.param("bankCardNum"));
            }
            if (!own) {
                return fail("银行卡不存在");
            }
            long amount = cents(r.param("money"));
            if (amount <= 0) {
                return fail("提现金额不正确");
            }
            if (amount > wa.balance) {
                return fail("余额不足");
            }
            long fee = fee(amount);
            if (cents(r.param("withdrawmoney")) != amount - fee) {
                return fail("到账金额有误");
            }
            wa.balance -= amount;
            bill(wa, "9", amount - fee, "", "");
            bill(wa, "10", fee, "", "");
            return okWith("提现申请已提交");
        });
    }

    static int intParam(Request r, String name, int dflt) {
        try {
            return Integer.parseInt(r.param(name));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
