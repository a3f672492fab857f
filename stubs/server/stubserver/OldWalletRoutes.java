// Part of the backend stand-in (stubs/server): the older tree's wallet: pay password, bank card, bills, advance freight, top-up.
package stubserver;

import static stubserver.StubServer.OLD_V1;
import static stubserver.StubServer.answer;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.okWith;

import com.belvavan.shipper.shipper.utils.UnionCardUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the older tree's wallet (OLD_V1 + "/mine/..." with the user's id as the last path
 * part, and UnionPay's trade number). Balance, bills, cards and the pay password are the program's
 * {@link WalletRoutes.Wallet}, so both trees see one wallet; advance freight is the program's
 * {@link PayRoutes.Freight}. The older tree sends pay passwords as the MD5 of their 6 digits while
 * the Wallet keeps the digits as the program sends them. UnionPay trades are held here: one is paid
 * only through {@link #notifyPaid} (UnionPay's notice, called by tests), and a paid trade credits
 * the wallet once, when the app asks for the recharge.
 */
public class OldWalletRoutes {
    private static final Map<StubServer, OldWalletRoutes> BY_SERVER = Collections.synchronizedMap(new HashMap<>());

    public static final String VERIFICATION = OLD_V1 + "/mine/paysecret/verification/";
    public static final String CHANGE_PWD = OLD_V1 + "/mine/paysecret/changepwd/";
    public static final String FORGET_PWD = OLD_V1 + "/mine/paysecret/forgetpwd/";
    public static final String BANK_CARD = OLD_V1 + "/mine/bankcard/";
    public static final String BILL_DETAIL = OLD_V1 + "/mine/billdetail/";
    public static final String ADVANCE_PAYMENT = OLD_V1 + "/mine/advancepayment/";
    public static final String RECHARGE = OLD_V1 + "/mine/recharge";
    public static final String UNION_TN = "/belvavan_app/rest/unionPay/getTN";

    /** UnionPay trades in creation order. */
    public final List<UnionTrade> trades = new ArrayList<>();
    private final StubServer s;
    private long nextTn = 1;

    private OldWalletRoutes(StubServer s) {
        this.s = s;
    }

    public static OldWalletRoutes of(StubServer s) {
        return BY_SERVER.get(s);
    }

    /** A UnionPay trade: amount in fen. */
    public static class UnionTrade {
        public String orderId;
        public String txnTime;
        public String tn;
        public long amount;
        public boolean paid;
        public boolean credited;
    }

    /** UnionPay's notice that a trade was paid. */
    public void notifyPaid(String tn) {
        synchronized (s.state) {
            for (UnionTrade t : trades) {
                if (t.tn.equals(tn)) {
                    t.paid = true;
                }
            }
        }
    }

    /** Uses up a paid UnionPay trade of this amount (fen) that nothing has used yet; the trade, or null for none. */
    public UnionTrade usePaidTrade(long amount) {
        synchronized (s.state) {
            for (UnionTrade t : trades) {
                if (t.paid && !t.credited && t.amount == amount) {
                    t.credited = true;
                    return t;
                }
            }
            return null;
        }
    }

    /** The 6 digits whose MD5 (32 hex digits) this is, or null. */
    static String sixDigits(String md5) throws Exception {
        if (!md5.matches("[0-9a-f]{32}")) {
            return null;
        }
        byte[] wanted = new java.math.BigInteger("1" + md5, 16).toByteArray();
        wanted = Arrays.copyOfRange(wanted, wanted.length - 16, wanted.length);
        MessageDigest d = MessageDigest.getInstance("MD5");
        byte[] text = new byte[6];
        for (int n = 0; n < 1000000; n++) {
            for (int i = 5, v = n; i >= 0; i--, v /= 10) {
                text[i] = (byte) ('0' + v % 10);
            }
            if (Arrays.equals(d.digest(text), wanted)) {
                return new String(text, StandardCharsets.US_ASCII);
            }
        }
        return null;
    }

    /** Sets the pay password from its MD5; the answer. */
    private static Map<String, Object> setPassword(WalletRoutes.Wallet wa, String md5, String done) throws Exception {
        String digits = sixDigits(md5);
        if (digits == null) {
            return fail("支付密码须为6位数字");
        }
        wa.payPassword = digits;
        return okWith(done);
    }

    /** Program's bill (WalletRoutes.Bill) money goes in (true) or out. */
    static boolean credit(WalletRoutes.Bill b) {
        switch (b.operationType) {
            case "1":
                return true;
            case "5":
                return b.transferway.equals("1");
            case "6":
            case "7":
                return b.czortkway.equals("1");
            case "12":
                return !b.czortkway.equals("0");
            default:
                return false;
        }
    }

    /** The name the program's card list shows for a card number: its bank table's entry for the first 6 digits, else 通用卡. */
    static String shownCardName(String cardnum) {
        String name = UnionCardUtil.initData().get(cardnum.substring(0, 6));
        return name == null ? "通用卡" : name;
    }

    /** The older list's kind of a program's bill: 1 recharge, 2 withdrawal, 5 freight, 9/12 insurance, 3 other spending, 6 other income. */
    static String moneySource(WalletRoutes.Bill b) {
        switch (b.operationType) {
            case "1":
                return "1";
            case "2":
            case "9":
            case "10":
                return "2";
            case "4":
                return "5";
            case "7":
                return credit(b) ? "12" : "9";
            default:
                return credit(b) ? "6" : "3";
        }
    }

    public static void register(StubServer s) {
        OldWalletRoutes o = new OldWalletRoutes(s);
        BY_SERVER.put(s, o);
        WalletRoutes w = WalletRoutes.of(s);

        // tail: user id; params: payPWD (MD5) — with it 1 not set, 4 wrong, 5 right; without it 2 set, 3 not set; 6 unknown user
        s.route(VERIFICATION, r -> {
            WalletRoutes.Wallet wa = w.wallet(r.tail);
            if (wa == null) {
                return answer("6", "用户不存在");
            }
            if (!r.params.containsKey("payPWD")) {
                return wa.payPassword == null ? answer("3", "请先设置支付密码") : answer("2", "已设置支付密码");
            }
            if (wa.payPassword == null) {
                return answer("1", "未设置支付密码");
            }
            return State.md5(wa.payPassword).equals(r.param("payPWD")) ? answer("5", "认证成功") : answer("4", "密码错误");
        });

        // tail: user id; params: payPassword (MD5) — sets it (first time, or after the SMS step of sms_type 6)
        s.route(CHANGE_PWD, r -> {
            WalletRoutes.Wallet wa = w.wallet(r.tail);
            if (wa == null) {
                return fail("用户不存在");
            }
            if (wa.payPassword != null && !OldAccountRoutes.of(s).usePassed(s.state.userById(r.tail).phone, "6")) {
                return fail("请先验证手机号");
            }
            return setPassword(wa, r.param("payPassword"), "设置成功");
        });

        // tail: user id; params: oldPwd, newPwd (MD5)
        s.route(FORGET_PWD, r -> {
            WalletRoutes.Wallet wa = w.wallet(r.tail);
            if (wa == null) {
                return fail("用户不存在");
            }
            if (wa.payPassword == null) {
                return fail("您还未设置支付密码");
            }
            if (!State.md5(wa.payPassword).equals(r.param("oldPwd"))) {
                return fail("原支付密码错误");
            }
            return setPassword(wa, r.param("newPwd"), "修改成功");
        });

        // tail: user id. GET: the card last bound (empty fields when none);
        // POST params: bankName, cardType, cardNum, idCard, phone, name — binds a card
        s.route(BANK_CARD, r -> {
            WalletRoutes.Wallet wa = w.wallet(r.tail);
            if (wa == null) {
                return fail("用户不存在");
            }
            if (r.method.equals("POST")) {
                if (r.param("bankName").isEmpty() || r.param("name").isEmpty() || !r.param("cardNum").matches("\\d{16,19}")) {
                    return fail("银行卡信息不正确");
                }
                WalletRoutes.Card c = w.addCard(wa, r.param("cardNum"));
                c.bankname = r.param("bankName");
                c.phone = r.param("phone");
                c.cardType = r.param("cardType");
                wa.name = r.param("name");
                return okWith("绑定成功");
            }
            WalletRoutes.Card c = wa.cards.isEmpty() ? new WalletRoutes.Card() : wa.cards.get(wa.cards.size() - 1);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("bankName", c.bankname);
            result.put("cardNum", c.cardnum == null ? "" : c.cardnum);
            result.put("cardType", c.cardType.isEmpty() && c.cardnum != null ? shownCardName(c.cardnum) : c.cardType);
            return ok(result);
        });

        // tail: user id; params: pageNo, pageCount — newest first, each with the balance after it (fen)
        s.route(BILL_DETAIL, r -> {
            WalletRoutes.Wallet wa = w.wallet(r.tail);
            if (wa == null) {
                return fail("用户不存在");
            }
            int pageNo = Math.max(1, WalletRoutes.intParam(r, "pageNo", 1));
            int pageCount = Math.max(1, WalletRoutes.intParam(r, "pageCount", 10));
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat hour = new SimpleDateFormat("HH:mm");
            List<Map<String, Object>> page = new ArrayList<>();
            long after = wa.balance;
            for (int i = wa.bills.size() - 1, n = 0; i >= 0 && n < pageNo * pageCount; i--, n++) {
                WalletRoutes.Bill b = wa.bills.get(i);
                if (n >= (pageNo - 1) * pageCount) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("date", day.format(b.time));
                    m.put("time", hour.format(b.time));
                    m.put("moneySource", moneySource(b));
                    m.put("tradeMoney", b.balance);
                    m.put("balance", after);
                    page.add(m);
                }
                after -= credit(b) ? b.balance : -b.balance;
            }
            return ok(page);
        });

        // tail: user id; params: billId (a year "2024" or month "2024-05") — the freight advanced in it (fen)
        s.route(ADVANCE_PAYMENT, r -> {
            if (s.state.userById(r.tail) == null) {
                return fail("用户不存在");
            }
            long money = 0;
            for (PayRoutes.Advance a : PayRoutes.of(s).freight(r.tail).orders) {
                money += a.loadtime.startsWith(r.param("billId")) ? a.money : 0;
            }
            Map<String, Object> m = ok(null);
            m.remove("result");
            m.put("month", r.param("billId"));
            m.put("money", money);
            return m;
        });

        // params: txnAmt (fen), orderId, txnTime — a trade number for the UnionPay plugin
        s.route(UNION_TN, r -> {
            if (!r.param("txnAmt").matches("[1-9]\\d{0,9}") || r.param("orderId").isEmpty()) {
                return fail("交易信息不正确");
            }
            for (UnionTrade t : o.trades) {
                if (t.orderId.equals(r.param("orderId"))) {
                    return fail("订单号重复");
                }
            }
            UnionTrade t = new UnionTrade();
            t.orderId = r.param("orderId");
            t.txnTime = r.param("txnTime");
            t.amount = Long.parseLong(r.param("txnAmt"));
            t.tn = String.format("%021d", o.nextTn++);
            o.trades.add(t);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("tn", t.tn);
            result.put("respMsg", "成功");
            return ok(result);
        });

        // params: personalid, withdrawNum (yuan topped up), rechargeNum — credits a paid UnionPay trade of that amount
        s.route(RECHARGE, r -> {
            WalletRoutes.Wallet wa = w.wallet(r.param("personalid"));
            if (wa == null) {
                return fail("用户不存在");
            }
            long amount = WalletRoutes.cents(r.param("withdrawNum"));
            UnionTrade t = o.usePaidTrade(amount);
            if (t == null) {
                return fail("未查到支付记录");
            }
            wa.balance += amount;
            WalletRoutes.bill(wa, "1", amount, t.orderId, "");
            return okWith("充值成功");
        });
    }
}
