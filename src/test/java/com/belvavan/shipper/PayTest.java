/*
 * Drives the cashier and advance-freight screens with Robolectric against the shared stub server
 * and checks both the screens and the server's records. The static helpers are used in a fixed
 * order: open the cashier with payIntent, pick a row with choose, press confirm, then call
 * awaitOrder to read the order the server recorded. For WeChat, weChatAnswers then produces the
 * intent the test hands to the cashier, and pay().notifyPaid marks an order paid between attempts.
 * Reads of the server's order map are done under the server.state lock, which the server shares.
 * ServiceTest reuses payFromWallet.
 */
package com.belvavan.shipper;

import static com.belvavan.shipper.WalletTest.click;
import static com.belvavan.shipper.WalletTest.clickInDialog;
import static com.belvavan.shipper.WalletTest.list;
import static com.belvavan.shipper.WalletTest.rowText;
import static com.belvavan.shipper.WalletTest.start;
import static com.belvavan.shipper.WalletTest.text;
import static com.belvavan.shipper.WalletTest.toast;
import static com.belvavan.shipper.WalletTest.type;
import static com.belvavan.shipper.WalletTest.typePayPassword;
import static com.belvavan.shipper.WalletTest.userWithWallet;
import static com.belvavan.shipper.WalletTest.wallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.allinpay.appayassistex.APPayAssistEx;
import com.zhy.http.okhttp.OkHttpUtils;
import com.belvavan.shipper.shipper.home.mine.payment.PayMentWalletActivity;
import com.belvavan.shipper.shipper.home.mine.payment.PaymentActivity;
import com.belvavan.shipper.shipper.home.mine.payment.repayment.RePaymentActivity;
import com.belvavan.shipper.shipper.home.mine.setting.changephone.ChangePhoneActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.paypsd.unremberpaypwd.UnRemberPayPwdActivity;
import com.belvavan.shipper.shipper.pay.CashierActivity;
import com.belvavan.shipper.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.PayRoutes;
import stubserver.State;

/**
 * Cashier and advance-freight wallet: each pay method from CashierActivity through
 * CashierPresenter/CashierModel to the stand-in's PayRoutes, and the advance-freight screens.
 */
public class PayTest extends AppTestCase {

    /**
     * Wraps the shared server in its pay routes so tests can read the orders and paid collections
     * and call notifyPaid or set up freight data.
     */
    static PayRoutes pay() {
        return PayRoutes.of(server);
    }

    /** The cashier as a caller opens it to pay (whichPayType "pay"). */
    static Intent payIntent(String type, double money, String unionparam) {
        // money goes in as a double extra; the alipay test shows 88.5 displayed as "88.50" and
        // recorded as 8850, so the order amount is in hundredths.
        return new Intent().putExtra("whichPayType", "pay").putExtra("type", type)
                .putExtra("money", money).putExtra("unionparam", unionparam);
    }

    /** Picks the pay method in this row of the cashier's list. */
    static void choose(CashierActivity a, int row) {
        // Asks the adapter for a fresh, unattached row view (null convert view) and clicks its
        // checkbox, so the choice depends on that view's click handler updating the adapter. The
        // assertions show row 2 gives "alipay" and row 3 gives "allinpay".
        ListView lv = a.findViewById(R.id.cashier_ac_lv_type);
        lv.getAdapter().getView(row, null, lv).findViewById(R.id.cashier_item_cb_check).performClick();
    }

    /** Waits, without running the app's main looper, until the stand-in holds this many pay orders. */
    static PayRoutes.PayOrder awaitOrder(int count) throws InterruptedException {
        // Gives up after ten seconds. The loop only sleeps and never idles the main looper, so it
        // can only wait for work done on other threads, such as the HTTP call that creates the
        // order.
        long end = System.currentTimeMillis() + 10000;
        // Waits for at least count orders, so callers pass the size taken before the click plus
        // the number of new orders they expect.
        while (pay().orders.size() < count) {
            assertTrue("no pay order", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        // Locks server.state while iterating so the server cannot change the map mid-loop. The
        // result is whatever entry the map's iteration yields last.
        synchronized (server.state) {
            PayRoutes.PayOrder last = null;
            for (PayRoutes.PayOrder o : pay().orders.values()) {
                last = o;
            }
            return last;
        }
    }

    /**
     * WeChat's answer to a pay request, sent to the app's WXPayEntryActivity as WeChat sends it;
     * returns the intent that screen starts (Android brings it to the open cashier).
     */
    static Intent weChatAnswers(int errCode) {
        // Builds the answer the WeChat SDK would deliver, serialises it into a bundle and adds the
        // SDK's message token so the entry activity accepts it.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // MMessageActV2.send only records a started activity under Robolectric; the next line
        // takes that intent and builds WXPayEntryActivity with it.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent fromWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get();
        // The entry screen has to finish itself and pass the answer on to CashierActivity with
        // FLAG_ACTIVITY_SINGLE_TOP. Because of that flag, the caller delivers the returned intent
        // with newIntent to the cashier that is already open rather than starting a new one.
        assertTrue(entry.isFinishing());
        Intent toCashier = shadowOf(entry).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), toCashier.getComponent().getClassName());
        assertTrue((toCashier.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        return toCashier;
    }

    /** Pays at this cashier from the wallet (its default) with the pay password 123456. */
    static void payFromWallet(CashierActivity c) {
        // Confirming with the wallet method opens a password dialog instead of calling the server
        // straight away. The password goes in only after that dialog's keyboard grid exists, and
        // the wait for isFinishing covers the server round trip.
        click(c, R.id.cashier_ac_btn_sure);
        awaitPasswordDialog();
        typePayPassword("123456");
        waitFor(c::isFinishing);
    }

    static void awaitPasswordDialog() {
        // Holds only once the latest dialog is showing and contains the password keyboard grid, so
        // an older dialog or a different one does not count.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.password_keyboard_gv) != null);
    }

    @Test
    public void rechargeByWeChatCreditsTheWalletOnceTheServerKnowsTheOrderIsPaid() throws Exception {
        // The wallet starts at 1000. The amount "20" becomes an order of 2000, and after payment
        // the balance is 1000 + 2000 = 3000.
        State.User u = userWithWallet(1000);
        Intent recharge = new Intent().putExtra("whichPayType", "recharge").putExtra("type", "3");
        ActivityController<CashierActivity> c = Robolectric.buildActivity(CashierActivity.class, recharge).setup();
        CashierActivity a = c.get();
        int before = pay().orders.size();
        type(a, R.id.cashier_ac_et_amount, "20");
        click(a, R.id.cashier_ac_btn_sure);
        PayRoutes.PayOrder o = awaitOrder(before + 1);
        assertEquals("weixin", o.channel);
        assertEquals(2000, o.amount);
        assertEquals("3", o.type);
        assertEquals(u.shipperId, o.userid);
        // Waits until OkHttp has no running calls, so the order request has finished before
        // WeChat's answer comes in.
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);

        // WeChat answers the app's WXPayEntryActivity, which hands the answer on to the cashier
        c.newIntent(weChatAnswers(0));
        waitFor(() -> "订单未支付".equals(toast()));
        assertEquals(o.orderNo, server.lastRequest.param("order_id"));
        assertFalse(a.isFinishing());
        assertEquals(1000, wallet(u).balance);

        // Only once the server marks the order paid does a second, identical answer finish the
        // cashier with RESULT_OK and credit the wallet.
        pay().notifyPaid(o.orderNo);
        c.newIntent(weChatAnswers(0));
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(3000, wallet(u).balance);
        assertEquals("1", wallet(u).bills.get(0).operationType);
    }

    @Test
    public void rechargeAbove10000IsRefusedBeforeAnyOrder() {
        // 10001 is one above the 10000 limit in the toast; the order count must not change, so the
        // check happens in the app before any request.
        userWithWallet(0);
        CashierActivity a = start(CashierActivity.class, new Intent().putExtra("whichPayType", "recharge").putExtra("type", "3"));
        int before = pay().orders.size();
        type(a, R.id.cashier_ac_et_amount, "10001");
        click(a, R.id.cashier_ac_btn_sure);
        assertEquals("金额最大值为10000", toast());
        assertEquals(before, pay().orders.size());
    }

    @Test
    public void payByAlipayMakesAnOrderAndReportsAlipaysAnswerToTheServer() throws Exception {
        // Type "2" with union parameter D200. The order keeps unionparam as given and the amount
        // 88.5 as 8850.
        State.User u = userWithWallet(0);
        CashierActivity a = start(CashierActivity.class, payIntent("2", 88.5, "D200"));
        assertEquals("88.50", text(a, R.id.cashier_ac_et_amount));
        int before = pay().orders.size();
        choose(a, 2);
        click(a, R.id.cashier_ac_btn_sure);
        PayRoutes.PayOrder o = awaitOrder(before + 1);
        assertEquals("alipay", o.channel);
        assertEquals(8850, o.amount);
        assertEquals("D200", o.unionparam);
        // The SDK under test reports a failure by default, so the app sends that answer to
        // /aliPay/returnMessage with the order number as out_trade_no. The order stays unpaid and
        // the cashier stays open.
        waitFor(() -> server.lastRequest.path.equals("/aliPay/returnMessage"));
        waitFor(() -> "支付失败".equals(toast()));
        assertEquals(o.orderNo, server.lastRequest.param("out_trade_no"));
        assertFalse(o.isPaid);
        assertFalse(a.isFinishing());
    }

    @Test
    public void payByBankCardThroughAllinpayIsCheckedWithTheServer() throws Exception {
        // The first attempt gets the SDK's default failing result. setNextPayResult then makes the
        // second attempt succeed, and that attempt creates a second order.
        userWithWallet(0);
        CashierActivity a = start(CashierActivity.class, payIntent("2", 30, "D300"));
        int before = pay().orders.size();
        choose(a, 3);
        click(a, R.id.cashier_ac_btn_sure);
        PayRoutes.PayOrder o = awaitOrder(before + 1);
        assertEquals("allinpay", o.channel);
        waitFor(() -> "支付失败！".equals(toast()));
        assertFalse(a.isFinishing());

        APPayAssistEx.setNextPayResult("allinpay_pay_success");
        click(a, R.id.cashier_ac_btn_sure);
        PayRoutes.PayOrder paid = awaitOrder(before + 2);
        // The success path checks with the server, sending the order's orderDatetime. Only the
        // second order ends up in the paid list.
        pay().notifyPaid(paid.orderNo);
        waitFor(a::isFinishing);
        assertEquals("支付成功！", toast());
        assertEquals(paid.orderDatetime, server.lastRequest.param("orderDatetime"));
        assertTrue(pay().paid.contains(paid));
        assertFalse(pay().paid.contains(o));
    }

    @Test
    public void leavingTheCashierBeforeAllinpaysOrderArrivesStartsNoPay() {
        // Row 3 is the allinpay method. answered(...) is set up before the click so it tracks the
        // order request this click makes.
        userWithWallet(0);
        ActivityController<CashierActivity> c = Robolectric.buildActivity(CashierActivity.class, payIntent("2", 30, "D300")).setup();
        choose(c.get(), 3);
        java.util.function.BooleanSupplier ordered = answered("/unionPay/createOrderDate");
        // Holding server.state keeps the server from answering until the activity has gone through
        // pause, stop and destroy. When the answer finally arrives, the destroyed cashier must not
        // show the failure toast.
        synchronized (server.state) {
            // the stand-in answers only once the user has left
            c.get().findViewById(R.id.cashier_ac_btn_sure).performClick();
            c.pause().stop().destroy();
        }
        waitFor(ordered);
        assertFalse("支付失败！".equals(toast()));
    }

    @Test
    public void advanceFreightWalletShowsItsTotalsAndBills() {
        // The figures are in hundredths: a credit limit of 500000 shows as 5000.00. The advances
        // 120000 + 30000 = 150000 show as 1500.00 consumed and leave 3500.00 of the limit. Adding
        // the 1500 of the second advance gives 151500, which shows as 1515.00 unrepaid.
        State.User u = userWithWallet(0);
        pay().freight(u.shipperId).creditlimit = 500000;
        pay().advance(u.shipperId, "11", "D11", 120000, 0);
        pay().advance(u.shipperId, "12", "D12", 30000, 1500);
        PayMentWalletActivity a = start(PayMentWalletActivity.class, new Intent());
        waitFor(() -> text(a, R.id.tv_total_amount_credit).equals("5000.00"));
        assertEquals("3500.00", text(a, R.id.tv_payfreightbalance));
        assertEquals("1500.00", text(a, R.id.tv_total_amount_consumption));
        assertEquals("1515.00", text(a, R.id.tv_non_amount_repayment));

        click(a, R.id.re_bills);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        PaymentActivity bills = start(PaymentActivity.class, next);
        RecyclerView rv = list(bills, R.id.xrecycleview_payment);
        // The bills list loads asynchronously, so the test waits for both advances. Row 0 is D12
        // with 30000 shown as "300.00", so the newest bill comes first.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertEquals("单号:D12", rowText(rv, 0, R.id.tv_orderid));
        assertEquals("300.00", rowText(rv, 0, R.id.tv_money));
    }

    @Test
    public void advanceFreightIsRepaidFromTheWalletWithThePayPassword() {
        // The same advance figures as above: the cashier opens at 1515.00, and paying it takes
        // 151500 from a balance of 200000.
        State.User u = userWithWallet(200000);
        pay().advance(u.shipperId, "21", "D21", 120000, 0);
        pay().advance(u.shipperId, "22", "D22", 30000, 1500);
        PayMentWalletActivity w = start(PayMentWalletActivity.class, new Intent());
        click(w, R.id.re_repayment);
        RePaymentActivity a = start(RePaymentActivity.class, shadowOf(w).getNextStartedActivity());
        RecyclerView rv = list(a, R.id.payment_detail_recycle);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertEquals("未还金额（元） 1500.00", text(a, R.id.tv_norepaymoney));
        click(a, R.id.btn_repay);
        // The repay button opens the cashier with state "1" and type "5" instead of a normal pay
        // intent.
        Intent cashier = shadowOf(a).getNextStartedActivity();
        assertEquals("1", cashier.getStringExtra("state"));
        assertEquals("5", cashier.getStringExtra("type"));

        CashierActivity c = start(CashierActivity.class, cashier);
        assertEquals("1515.00", text(c, R.id.cashier_ac_et_amount));
        click(c, R.id.cashier_ac_btn_sure);
        awaitPasswordDialog();
        typePayPassword("123456");
        waitFor(c::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        // The wallet records a bill of operation type "11", and every advance of this shipper is
        // then marked repaid ("1").
        assertEquals(200000 - 151500, wallet(u).balance);
        assertEquals("11", wallet(u).bills.get(0).operationType);
        for (PayRoutes.Advance adv : pay().freight(u.shipperId).orders) {
            assertEquals("1", adv.ifrepayment);
        }
    }

    @Test
    public void walletPayRefusesAWrongPasswordAShortBalanceAndAsksForAMissingPassword() {
        // The wallet holds 1000, which is less than the 2000 needed to pay 20.00. The second
        // attempt, with the correct password 123456, therefore fails on the balance, and the
        // balance is unchanged.
        State.User u = userWithWallet(1000);
        CashierActivity a = start(CashierActivity.class, payIntent("2", 20, "D400"));
        click(a, R.id.cashier_ac_btn_sure);
        awaitPasswordDialog();
        typePayPassword("111111");
        waitFor(() -> "支付密码错误".equals(toast()));
        click(a, R.id.cashier_ac_btn_sure);
        awaitPasswordDialog();
        typePayPassword("123456");
        waitFor(() -> "余额不足".equals(toast()));
        assertEquals(1000, wallet(u).balance);
        assertFalse(a.isFinishing());

        // The forgot-password link in the dialog opens ChangePhoneActivity with type
        // "forget_paypwd".
        click(a, R.id.cashier_ac_btn_sure);
        awaitPasswordDialog();
        clickInDialog(R.id.wangjimama);
        Intent forgot = shadowOf(a).getNextStartedActivity();
        assertEquals(ChangePhoneActivity.class.getName(), forgot.getComponent().getClassName());
        assertEquals("forget_paypwd", forgot.getStringExtra("type"));

        // With no pay password stored, confirming shows a toast instead of the keyboard.
        // Confirming the dialog that follows opens UnRemberPayPwdActivity with type "setpaypwd".
        wallet(u).payPassword = null;
        click(a, R.id.cashier_ac_btn_sure);
        waitFor(() -> "您还未设置支付密码".equals(toast()));
        clickInDialog(R.id.txt_determine_dialog);
        Intent set = shadowOf(a).getNextStartedActivity();
        assertEquals(UnRemberPayPwdActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("setpaypwd", set.getStringExtra("type"));
    }
}
