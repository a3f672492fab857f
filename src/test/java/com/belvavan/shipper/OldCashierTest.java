/*
 * Tests the cashier that pays an order from the wallet with the pay password, by UnionPay, WeChat
 * or Alipay, and tops the wallet up. The static helpers run in a fixed order: user seeds the
 * account, cashier opens the screen and waits for its two startup checks, and payBy, enter or
 * payByUnionPay then act on that open screen. The tests read the stub server's shared state, such
 * as orders, wallets, trades and the last request on each path, to check what the app sent and
 * what it changed. Every write to that state, and the trade count, is taken under server.state's
 * lock.
 */
package com.belvavan.shipper;

import static com.belvavan.shipper.OldOrderTest.CONFIRM;
import static com.belvavan.shipper.OldOrderTest.detail;
import static com.belvavan.shipper.OldOrderTest.order;
import static com.belvavan.shipper.OldShellTest.click;
import static com.belvavan.shipper.OldShellTest.clickItem;
import static com.belvavan.shipper.OldShellTest.start;
import static com.belvavan.shipper.OldShellTest.text;
import static com.belvavan.shipper.OldShellTest.toast;
import static com.belvavan.shipper.OldShellTest.type;
import static com.belvavan.shipper.WalletTest.typePayPassword;
import static com.belvavan.shipper.WalletTest.wallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.OldWalletRoutes.UNION_TN;
import static stubserver.OldWalletRoutes.VERIFICATION;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvavan.shipper.shipper.home.service.guarantee.mypolicy.MyPolicyActivity;
import com.belvavan.shipper.shipper.home.service.yellowpages.top.YellowTopActivity;
import com.belvavan.shipper.shipper.pay.walletpay.OfferMoneyDialog;
import com.belvavan.shipper.utils.EncryptionUtils;
import com.belvavan.shipper.view.mine.mywallet.ForgetPayPwdFirstActivity;
import com.belvavan.shipper.view.mine.mywallet.MyWalletActivity;
import com.belvavan.shipper.view.mine.mywallet.SettingPayPassWordActivity;
import com.belvavan.shipper.view.mine.myorder.MyOrderPayActivity;
import com.unionpay.UPPayAssistEx;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.OldAccountRoutes;
import stubserver.OldGoodsRoutes;
import stubserver.OldWalletRoutes;
import stubserver.State;
import stubserver.StubServer;
import stubserver.YellowRoutes;

/**
 * The older tree's cashier (MyOrderPayActivity): paying an order from the wallet with the
 * pay password, by UnionPay, WeChat or Alipay, and topping the wallet up.
 */
public class OldCashierTest extends AppTestCase {

    /** A logged-in user with an ID card on file, this pay password (null: none) and 1000 yuan in the wallet. */
    static State.User user(String payPassword) {
        // OldWalletTest.user supplies the logged-in user and the pay password; the lock keeps
        // these two writes from interleaving with request handling that synchronizes on the same
        // object.
        State.User u = OldWalletTest.user(payPassword);
        synchronized (server.state) {
            // With an ID card on file, the cashier's identity-card query passes instead of asking
            // for an upload.
            OldAccountRoutes.of(server).idCards.put(u.shipperId, new String[] {"front", "back"});
            // Balances are kept in fen: 100000 is the 1000 yuan, so a 500 yuan payment leaves
            // 50000.
            wallet(u).balance = 100000;
        }
        return u;
    }

    /** Opens the cashier from the screen that started it, with its pay-password check answered. */
    static MyOrderPayActivity cashier(Activity from, int button) {
        // The watcher is created before the click so that it counts the answer the click triggers,
        // even if that answer arrives during the click.
        BooleanSupplier checked = answered(StubServer.OLD_MESSAGE_V1 + "/queryIdentityCard");
        click(from, button);
        waitFor(checked);
        // Registered before next() brings up the cashier, because the cashier sends its
        // pay-password check as it opens.
        checked = answered(VERIFICATION);
        MyOrderPayActivity p = OldShellTest.next(from, MyOrderPayActivity.class);
        waitFor(checked);
        return p;
    }

    /** The cashier of a received order of 500 yuan, opened from its details. */
    static MyOrderPayActivity cashier(OldGoodsRoutes.Goods g) {
        // The order is in state "3", and its details screen's pay button leads to the cashier.
        return cashier(detail(g, "3", null), R.id.but_myorderdetail_zhifu);
    }

    /** Chooses a pay method (a row of the list) and confirms. */
    static void payBy(MyOrderPayActivity p, int method) {
        // method is the row index in the pay-method list; in the order cashier row 0 is the
        // wallet, 1 WeChat, 2 Alipay and 3 UnionPay, as the tests below use them.
        clickItem((ListView) p.findViewById(R.id.list_myorderpay_paymethod), method);
        click(p, R.id.btn_myorderpay_queding);
    }

    /** Enters a pay password in the wallet's keyboard and waits for its check. */
    static void enter(MyOrderPayActivity p, String pwd) {
        // The confirm button opens the keyboard; the watcher is set after that click but before
        // typing, since the check goes out only once the password is typed.
        click(p, R.id.btn_myorderpay_queding);
        BooleanSupplier checked = answered(VERIFICATION);
        typePayPassword(pwd);
        waitFor(checked);
    }

    /**
     * Confirms with UnionPay, whose plugin reports success; UnionPay's notice that the trade was paid
     * reaches the stand-in before the app hears of it (the main looper waits meanwhile), when paid.
     */
    static void payByUnionPay(MyOrderPayActivity p, int method, boolean paid) {
        // The trade list is counted before the click, so the new trade this payment creates sits
        // at index before.
        List<OldWalletRoutes.UnionTrade> trades = OldWalletRoutes.of(server).trades;
        int before = size(trades);
        // Makes the UnionPay plugin report success for this payment only; otherwise the plugin
        // returns the cancelled result seen in the UnionPay test.
        UPPayAssistEx.setNextPayResult("success");
        clickItem((ListView) p.findViewById(R.id.list_myorderpay_paymethod), method);
        allowXUtilsClick();
        p.findViewById(R.id.btn_myorderpay_queding).performClick();
        // Spins for up to 10 s with Thread.yield rather than idling the main looper, which is
        // blocked meanwhile, until the server has recorded the new trade.
        long end = System.currentTimeMillis() + 10000;
        while (size(trades) == before && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        // Without the notice the trade stays unpaid, so the app's later confirmation or recharge
        // is refused.
        if (paid) {
            OldWalletRoutes.of(server).notifyPaid(trades.get(before).tn);
        }
    }

    /**
     * Reads the size under the same lock the server's handlers use, so the count is not taken
     * mid-append.
     */
    private static int size(List<?> held) {
        synchronized (server.state) {
            return held.size();
        }
    }

    static String started(Activity a) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call checks a
        // different started screen.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theWalletPaysTheOrderWithTheRightPayPasswordAndThreeWrongOnesOfferToResetIt() {
        // Wrong passwords first, then the right one, on the same open cashier.
        State.User u = user("123456");
        OldGoodsRoutes.Goods g = order(u, "钢材", "3");
        MyOrderPayActivity p = cashier(g);
        assertEquals("支付订单", ((TextView) p.findViewById(R.id.title_myorderpay_bar).findViewById(R.id.txt_title)).getText().toString());
        assertEquals("500.0", text(p, R.id.txt_myorderpay_money));
        ListView methods = p.findViewById(R.id.list_myorderpay_paymethod);
        // Four pay methods, with the wallet as the first row.
        assertEquals(4, methods.getAdapter().getCount());
        View wallet = methods.getAdapter().getView(0, null, methods);
        assertEquals("我的钱包", ((TextView) wallet.findViewById(R.id.txt_myorderpay_method)).getText().toString());

        for (int i = 1; i <= 3; i++) {
            enter(p, "111111");
            // The password is sent as its MD5 hash under payPWD, never as typed.
            assertEquals(EncryptionUtils.MD5("111111"), server.last(VERIFICATION).param("payPWD"));
            assertEquals("密码错误", toast());
            // Only the third wrong entry starts a screen, the forgotten-pay-password flow, which
            // is checked just after the loop.
            if (i < 3) {
                assertNull(shadowOf(p).getNextStartedActivity());
            }
        }
        assertEquals(ForgetPayPwdFirstActivity.class.getName(), started(p));
        // Wrong entries leave the order at state "3" and the balance at 100000.
        assertEquals("3", g.state);
        assertEquals(100000, wallet(u).balance);

        BooleanSupplier paid = answered(CONFIRM);
        enter(p, "123456");
        waitFor(paid);
        // Type "2" marks a wallet payment, against "1" for UnionPay; the order moves from "3" to
        // "4" and 50000 fen is taken: 100000 - 50000 = 50000.
        assertEquals("2", server.last(CONFIRM).param("type"));
        assertEquals("4", g.state);
        assertEquals(50000, wallet(u).balance);
        assertEquals("支付成功", toast());
        // The cashier starts a screen carrying pay=paysuccess and then finishes itself.
        Intent back = shadowOf(p).getNextStartedActivity();
        assertEquals("paysuccess", back.getStringExtra("pay"));
        assertTrue(p.isFinishing());
    }

    @Test
    public void withoutAPayPasswordTheWalletAsksToSetOneAndThenTakesIt() {
        // A null password leaves the wallet without one, so confirming asks to set it first.
        State.User u = user(null);
        MyOrderPayActivity p = cashier(order(u, "钢材", "3"));
        click(p, R.id.btn_myorderpay_queding);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您还未设置支付密码,去设置", ((TextView) ask.findViewById(R.id.txt_message_dialog)).getText().toString());
        click(ask.findViewById(R.id.txt_determine_dialog));
        // The settings screen is started for a result and is told through settingpay that the
        // cashier started it.
        org.robolectric.shadows.ShadowActivity.IntentForResult set = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(SettingPayPassWordActivity.class.getName(), set.intent.getComponent().getClassName());
        assertEquals("myorder", set.intent.getStringExtra("settingpay"));

        SettingPayPassWordActivity s = start(SettingPayPassWordActivity.class, set.intent);
        // Matching entries, then a changed first entry, must leave the save button disabled.
        type(s, R.id.edt_settingpaypwd_first, "123456");
        type(s, R.id.edt_settingpaypwd_second, "123456");
        type(s, R.id.edt_settingpaypwd_first, "654321");
        assertFalse(s.findViewById(R.id.btn_paypassword_setting).isEnabled());
        type(s, R.id.edt_settingpaypwd_first, "123456");
        // The save button is enabled again once both entries match; saving stores the password on
        // the server.
        BooleanSupplier saved = answered(OldWalletRoutes.CHANGE_PWD);
        click(s, R.id.btn_paypassword_setting);
        waitFor(saved);
        assertEquals("123456", wallet(u).payPassword);
        BooleanSupplier checked = answered(VERIFICATION);
        // Handing the result back makes the cashier check the new password again, and confirming
        // then opens the password keyboard dialog instead of the set-it prompt.
        OldShellTest.result(p, set.intent, s);
        waitFor(checked);
        click(p, R.id.btn_myorderpay_queding);
        assertTrue(ShadowDialog.getLatestDialog() instanceof OfferMoneyDialog);
    }

    @Test
    public void unionPayPaysTheOrderOnlyWhenThePayPluginAndItsNoticeSayPaid() {
        State.User u = user("123456");
        OldGoodsRoutes.Goods g = order(u, "钢材", "3");
        MyOrderPayActivity p = cashier(g);
        // The first attempt sets no plugin result, so the cashier reports a cancelled payment and
        // the order stays at "3".
        BooleanSupplier tn = answered(UNION_TN);
        payBy(p, 3);
        waitFor(tn);
        // txnAmt is in fen: 500 yuan becomes "50000".
        assertEquals("50000", server.last(UNION_TN).param("txnAmt"));
        waitFor(() -> "您取消了订单支付".equals(toast()));
        assertEquals("3", g.state);

        BooleanSupplier paid = answered(CONFIRM);
        // The second attempt has the plugin report success and the server receive UnionPay's paid
        // notice, so the confirmation succeeds.
        payByUnionPay(p, 3, true);
        waitFor(paid);
        assertEquals("1", server.last(CONFIRM).param("type"));
        assertEquals("4", g.state);
        // The confirmed order records payment method "0" for UnionPay.
        assertEquals("0", g.paymentMethod);
        assertEquals("paysuccess", shadowOf(p).getNextStartedActivity().getStringExtra("pay"));
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaidHere() {
        State.User u = user("123456");
        OldGoodsRoutes.Goods g = order(u, "钢材", "3");
        MyOrderPayActivity p = cashier(g);
        // Without WeChat installed the cashier only shows a toast; Alipay's attempt fails; neither
        // changes the order.
        payBy(p, 1);
        assertEquals("您未安装微信", toast());
        payBy(p, 2);
        waitFor(() -> "支付失败".equals(toast()));
        assertEquals("3", g.state);
    }

    @Test
    public void topUpFromTheWalletIsCreditedForAPaidUnionPayTradeOnly() {
        State.User u = user("123456");
        BooleanSupplier checked = answered(VERIFICATION);
        // The wallet screen sends its own pay-password check when it opens, so that check is
        // awaited before the top-up click.
        MyWalletActivity w = start(MyWalletActivity.class, new Intent());
        waitFor(checked);
        MyOrderPayActivity p = cashier(w, R.id.linear_mywallet_topup);
        assertEquals("充值", ((TextView) p.findViewById(R.id.title_myorderpay_bar).findViewById(R.id.txt_title)).getText().toString());
        assertEquals(View.VISIBLE, p.findViewById(R.id.edt_myorderpay_money).getVisibility());
        // Top-up shows an amount field and three pay methods, one fewer than the order cashier, so
        // UnionPay is row 2 here.
        assertEquals(3, ((ListView) p.findViewById(R.id.list_myorderpay_paymethod)).getAdapter().getCount());
        // Confirming with an empty amount is refused before any request is sent.
        click(p, R.id.btn_myorderpay_queding);
        assertEquals("请输入金额", toast());

        type(p, R.id.edt_myorderpay_money, "19.99");
        BooleanSupplier credited = answered(OldWalletRoutes.RECHARGE);
        // A UnionPay trade with no paid notice still makes the app call the recharge route, which
        // refuses it, leaving the balance at 100000.
        payByUnionPay(p, 2, false);
        waitFor(credited);
        assertEquals("充值失败", toast());
        assertEquals(100000, wallet(u).balance);

        credited = answered(OldWalletRoutes.RECHARGE);
        payByUnionPay(p, 2, true);
        waitFor(credited);
        // The amount is sent in yuan as typed, and 19.99 yuan is credited as 1999 fen: 100000 +
        // 1999 = 101999.
        assertEquals("19.99", server.last(OldWalletRoutes.RECHARGE).param("withdrawNum"));
        assertEquals(101999, wallet(u).balance);
        assertEquals("充值成功", toast());
        // After a top-up the cashier returns to the wallet screen.
        assertEquals(MyWalletActivity.class.getName(), started(p));
    }

    @Test
    public void aPinAndAPolicyPaidFromTheWalletAreRecordedAndReturnToTheirScreens() {
        State.User u = user("123456");
        // the user's entry is pinned already
        YellowRoutes.Entry entry = YellowPagesTest.ownEntry(u, "2");
        // isTop "0" with topUntil one day (86400000 ms) ahead is the entry's pinned state, which
        // the pin payment extends.
        entry.isTop = "0";
        entry.topUntil = System.currentTimeMillis() + 86400000L;
        // Each case gives the source extra, the expected title, the operationType sent, the screen
        // started after paying and the operationType of the recorded bill.
        String[][] cases = {
                {"yellowtop", "置顶支付", "11", YellowTopActivity.class.getName(), "11"},
                {"guarantee", "支付订单", "9", MyPolicyActivity.class.getName(), "7"}};
        for (String[] c : cases) {
            BooleanSupplier checked = answered(VERIFICATION);
            // Opened directly with source, a 30.0 yuan amount and a policy number, not through
            // cashier(), so only the pay-password check is awaited.
            MyOrderPayActivity p = start(MyOrderPayActivity.class, new Intent().putExtra("source", c[0])
                    .putExtra("money", 30.0).putExtra("policy", "P1"));
            waitFor(checked);
            assertEquals(c[1], ((TextView) p.findViewById(R.id.title_myorderpay_bar).findViewById(R.id.txt_title)).getText().toString());
            long before = wallet(u).balance;
            // Both cases register this watcher, but only a pin payment queries the pin count, so
            // only that case waits for it.
            BooleanSupplier counted = answered("/yellowpages/queryTopCount");
            click(p, R.id.btn_myorderpay_queding);
            if (c[0].equals("yellowtop")) {
                waitFor(counted);
            }
            BooleanSupplier paid = answered(StubServer.OLD_MESSAGE_V1 + "/payment");
            typePayPassword("123456");
            waitFor(paid);
            assertEquals(c[2], server.last(StubServer.OLD_MESSAGE_V1 + "/payment").param("operationType"));
            // 30.0 yuan is 3000 fen, taken from the wallet in both cases.
            assertEquals(before - 3000, wallet(u).balance);
            // recorded as the program's bill of that spending (a policy is 7 there; 9 is a withdrawal)
            assertEquals(c[4], wallet(u).bills.get(wallet(u).bills.size() - 1).operationType);
            assertEquals("支付成功", toast());
            assertEquals(c[3], started(p));
        }
    }
}
