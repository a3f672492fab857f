/*
 * Drives the older wallet screens under Robolectric against the stub server, and checks each
 * result on screen, in toasts, in started intents and in the server's state. Each test seeds the
 * server first: a logged-in user, the wallet's pay password and balance, cards, bills, trades or
 * advance payments. It then starts or clicks a screen, waits on a supplier from answered(path)
 * that was created before that action, and asserts. The static helpers are shared by every test,
 * and `click` must be used for any xUtils-bound view.
 */
package com.belvavan.shipper;

import static com.belvavan.shipper.WalletTest.start;
import static com.belvavan.shipper.WalletTest.text;
import static com.belvavan.shipper.WalletTest.toast;
import static com.belvavan.shipper.WalletTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.OldWalletRoutes.ADVANCE_PAYMENT;
import static stubserver.OldWalletRoutes.BANK_CARD;
import static stubserver.OldWalletRoutes.BILL_DETAIL;
import static stubserver.OldWalletRoutes.CHANGE_PWD;
import static stubserver.OldWalletRoutes.FORGET_PWD;
import static stubserver.OldWalletRoutes.UNION_TN;
import static stubserver.OldWalletRoutes.VERIFICATION;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvavan.shipper.shipper.home.mine.wallet.bank.addbank.AddBankActivity;
import com.belvavan.shipper.utils.EncryptionUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.mine.advancepayment.AdvancePaymentActivity;
import com.belvavan.shipper.view.mine.advancepayment.PayDetailActivity;
import com.belvavan.shipper.view.mine.mywallet.BankActivity;
import com.belvavan.shipper.view.mine.mywallet.BillDetailActivity;
import com.belvavan.shipper.view.mine.mywallet.ForgetPayPwdFirstActivity;
import com.belvavan.shipper.view.mine.mywallet.ForgetPayPwdSecondActivity;
import com.belvavan.shipper.view.mine.mywallet.MyWalletActivity;
import com.belvavan.shipper.view.mine.mywallet.PayPassWordActivity;
import com.belvavan.shipper.view.mine.mywallet.RememberPayPwdActivity;
import com.belvavan.shipper.view.mine.mywallet.SettingPayPassWordActivity;
import com.belvavan.shipper.view.mine.mywallet.TopUpActivity;
import com.belvavan.shipper.view.mine.mywallet.addbank.EnterPwdActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.unionpay.UPPayAssistEx;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.OldAccountRoutes;
import stubserver.OldWalletRoutes;
import stubserver.PayRoutes;
import stubserver.State;
import stubserver.StubServer;
import stubserver.WalletRoutes;

/**
 * The older tree's wallet: my wallet, bank card, bills, pay password, top-up and advance
 * freight, each from its screen through the old presenters and models to OldWalletRoutes.
 */
public class OldWalletTest extends AppTestCase {
    /**
     * Page-info path. The first test waits on it before reading the balance, and the
     * forgotten-password test reads the personalid it was sent with.
     */
    private static final String PAGE = StubServer.OLD_V1 + "/mine/mypageinfo";
    /**
     * Identity-card check that the wallet's bank row passes through before BankActivity opens. The
     * first test seeds idCards so that this check lets the screen open.
     */
    private static final String CHECK_CARD = StubServer.OLD_MESSAGE_V1 + "/queryIdentityCard";
    /**
     * SMS send path of the forgotten-password flow; the test checks the sms_type it carries.
     */
    private static final String SEND_CODE = StubServer.OLD_MESSAGE_V1 + "/shortMessage";
    private static final String CHECK_CODE = StubServer.OLD_MESSAGE_V1 + "/verificationMessage";

    /** A user logged in to the older tree whose wallet has this pay password (null: none). */
    static State.User user(String payPassword) {
        // The user comes from AppTestCase, and the pay password is written into that user's
        // server-side wallet. A null password makes the VERIFICATION answer report that none is
        // set, which the tests see as the set-a-password dialog or the refusal toast.
        State.User u = oldLoggedInUser();
        WalletTest.wallet(u).payPassword = payPassword;
        return u;
    }

    /** Clicks a view; xUtils' @Event ignores a click within 300 ms of the one before, so that time is reset first. */
    static void click(Activity a, int id) {
        // The guard reset has to come before each click. Otherwise two clicks a test makes back to
        // back fall inside 300 ms and the second one is dropped.
        allowXUtilsClick();
        WalletTest.click(a, id);
    }

    /** The class name of the screen the activity started last, or null. */
    static String started(Activity a) {
        // getNextStartedActivity removes the intent from the shadow's queue. A second call
        // therefore returns the next launch or null, which is why assertNull(started(a)) proves a
        // click launched nothing.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Casts the found view to TextView, so the id must name a text view inside v.
     */
    static String textIn(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Returns the raw visibility int (VISIBLE, INVISIBLE or GONE), so callers compare it with the
     * View constants.
     */
    static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * A ListView that has header or footer views wraps its adapter in HeaderViewListAdapter.
     * Unwrapping it makes getCount and getView see only the bill rows, so 10 bills count as 10.
     */
    static ListAdapter rows(PullToRefreshListView list) {
        ListAdapter a = list.getRefreshableView().getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    @Test
    public void walletAsksForAPayPasswordUntilOneIsSetAndOpensItsRows() throws Exception {
        State.User u = user(null);
        BooleanSupplier checked = answered(VERIFICATION);
        // Created before either wallet screen starts, and waited on only after the second one,
        // before the balance is read.
        BooleanSupplier balances = answered(PAGE, 2);
        MyWalletActivity a = start(MyWalletActivity.class, new Intent());
        waitFor(checked);
        // The pay-password check carries the shipper id as the request's tail, not as a parameter.
        assertEquals(u.shipperId, server.last(VERIFICATION).tail);
        assertFalse(SpUtils.getPayBoolean(a, "paypassword"));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("请设置支付密码", textIn(d.getWindow().getDecorView(), R.id.txt_message_dialog));
        d.findViewById(R.id.txt_determine_dialog).performClick();
        assertEquals(PayPassWordActivity.class.getName(), started(a));

        // Changes the server-side wallet and then starts a second MyWalletActivity, so the new
        // screen's check sees a password and a balance.
        WalletTest.wallet(u).payPassword = "123456";
        WalletTest.wallet(u).balance = 1250;
        checked = answered(VERIFICATION);
        MyWalletActivity b = start(MyWalletActivity.class, new Intent());
        waitFor(checked);
        waitFor(balances);
        assertTrue(SpUtils.getPayBoolean(b, "paypassword"));
        // The balance is stored in hundredths. 1250 is divided by 100 and shown with two decimals,
        // giving "12.50".
        assertEquals("12.50", text(b, R.id.txt_account_balance));
        OldAccountRoutes.of(server).idCards.put(u.shipperId, new String[] {"front.png", "back.png"});
        BooleanSupplier cardChecked = answered(CHECK_CARD);
        click(b, R.id.linear_mywallet_bank);
        waitFor(cardChecked);
        assertEquals(BankActivity.class.getName(), started(b));
        click(b, R.id.linear_mywallet_bill_detail);
        assertEquals(BillDetailActivity.class.getName(), started(b));
        click(b, R.id.linear_mywallet_paypassword);
        assertEquals(PayPassWordActivity.class.getName(), started(b));
        click(b, R.id.linear_mywallet_withdraw_deposit);
        // The withdraw row answers with a toast at once; no request is awaited first.
        assertTrue(ShadowToast.showedToast("您还没有提现资格"));
    }

    @Test
    public void bankCardShownAndChangingItChecksThePayPasswordFirst() throws Exception {
        State.User u = user("123456");
        // The card number is masked to its last four digits: 6217001234567890 shows as "**** ****
        // **** 7890".
        WalletRoutes.Card c = WalletRoutes.of(server).addCard(WalletTest.wallet(u), "6217001234567890");
        // as the program's add-card flow leaves it: no card type
        c.bankname = "建设银行";
        BooleanSupplier loaded = answered(BANK_CARD);
        BankActivity a = start(BankActivity.class, new Intent());
        waitFor(loaded);
        assertEquals(View.VISIBLE, shown(a, R.id.linear_bank_pick));
        assertEquals(View.GONE, shown(a, R.id.rel_bank_wuka));
        assertEquals("建设银行", text(a, R.id.txt_bank_name));
        assertEquals("**** **** **** 7890", text(a, R.id.txt_bank_number));
        BooleanSupplier checked = answered(VERIFICATION);
        // Changing the card runs the pay-password check first; only then is EnterPwdActivity
        // started.
        click(a, R.id.txt_bank_newcard);
        waitFor(checked);
        assertEquals(EnterPwdActivity.class.getName(), started(a));

        EnterPwdActivity e = start(EnterPwdActivity.class, new Intent());
        type(e, R.id.edt_enterpwd, "111111");
        checked = answered(VERIFICATION);
        click(e, R.id.btn_enterpwd_next);
        waitFor(checked);
        // The entry is sent as an MD5 hash in payPWD, not as plain digits. The wrong "111111" gets
        // the 密码错误 toast, and no screen opens.
        assertEquals(EncryptionUtils.MD5("111111"), server.last(VERIFICATION).param("payPWD"));
        assertEquals("密码错误", toast());
        assertNull(started(e));
        // The name is set before the correct entry, so the wallet answer that follows carries it
        // into the AddBankActivity extras.
        WalletTest.wallet(u).name = "张三";
        type(e, R.id.edt_enterpwd, "123456");
        // A correct password leads to a wallet request on this path, whose answer supplies
        // walletid and name for the add-card screen.
        checked = answered("/mine/hzmine/wallet");
        click(e, R.id.btn_enterpwd_next);
        waitFor(checked);
        Intent add = shadowOf(e).getNextStartedActivity();
        assertEquals(AddBankActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(WalletTest.wallet(u).id, add.getStringExtra("walletid"));
        assertEquals("张三", add.getStringExtra("name"));
        // Feeds RESULT_OK back from AddBankActivity. The screen then restarts BankActivity with
        // FLAG_ACTIVITY_CLEAR_TOP, so the screens stacked above it close.
        shadowOf(e).receiveResult(add, Activity.RESULT_OK, new Intent());
        Intent back = shadowOf(e).getNextStartedActivity();
        assertEquals(BankActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void withoutACardTheEmptyViewShowsAndAddingWithoutAPayPasswordIsRefused() throws Exception {
        user(null);
        BooleanSupplier loaded = answered(BANK_CARD);
        BankActivity a = start(BankActivity.class, new Intent());
        waitFor(loaded);
        assertEquals(View.VISIBLE, shown(a, R.id.rel_bank_wuka));
        assertEquals(View.GONE, shown(a, R.id.linear_bank_pick));
        // The add icon is looked up under the title view, where it becomes visible only when the
        // user has no card.
        View add = a.findViewById(R.id.title_bank).findViewById(R.id.ivr_add);
        assertEquals(View.VISIBLE, add.getVisibility());
        BooleanSupplier checked = answered(VERIFICATION);
        add.performClick();
        waitFor(checked);
        // With no pay password, the check's answer makes the add button show a toast instead of
        // opening the password screen.
        assertEquals("请先设置支付密码", toast());
        assertNull(started(a));
    }

    @Test
    public void billsListNewestFirstWithTheBalanceAfterEachAndPageOnPullUp() throws Exception {
        State.User u = user("123456");
        WalletRoutes.Wallet w = WalletTest.wallet(u);
        // Eleven recharges of 1000 (10.00) each, followed by one freight payment of 2550 (type
        // "4"), which makes the freight row the newest.
        for (int i = 0; i < 11; i++) {
            WalletRoutes.bill(w, "1", 1000, "R" + i, "");
        }
        WalletRoutes.bill(w, "4", 2550, "D1", "");
        // 8450 = 11 × 1000 − 2550. Rows show the balance after each bill, so the newest row shows
        // 84.50 and the recharge before it shows 84.50 + 25.50 = 110.00.
        w.balance = 8450;
        BooleanSupplier loaded = answered(BILL_DETAIL);
        BillDetailActivity a = start(BillDetailActivity.class, new Intent());
        waitFor(loaded);
        PullToRefreshListView list = a.findViewById(R.id.list_pullbill_detail);
        // Page one holds 10 of the 12 bills, newest first.
        assertEquals(10, rows(list).getCount());
        View freight = rows(list).getView(0, null, list.getRefreshableView());
        assertEquals("支付运费", textIn(freight, R.id.txt_billdetail_type));
        assertEquals("-25.50", textIn(freight, R.id.txt_billdetail_trademoney));
        assertEquals("84.50", textIn(freight, R.id.txt_billdetail_balance));
        View recharge = rows(list).getView(1, null, list.getRefreshableView());
        assertEquals("充值", textIn(recharge, R.id.txt_billdetail_type));
        assertEquals("+10.00", textIn(recharge, R.id.txt_billdetail_trademoney));
        assertEquals("110.00", textIn(recharge, R.id.txt_billdetail_balance));
        assertEquals(View.GONE, shown(a, R.id.rel_billdetail_zanwushuju));

        loaded = answered(BILL_DETAIL);
        pullUp(list);
        waitFor(loaded);
        // The pull-up asks for page 2 of 10. It adds the remaining 2 rows, giving 12, and the
        // oldest recharge shows a balance of 10.00.
        assertEquals("2", server.last(BILL_DETAIL).param("pageNo"));
        assertEquals("10", server.last(BILL_DETAIL).param("pageCount"));
        assertEquals(12, rows(list).getCount());
        assertEquals("10.00", textIn(rows(list).getView(11, null, list.getRefreshableView()), R.id.txt_billdetail_balance));

        // A fresh user with no bills, so the list comes back empty and the empty view shows.
        user(null);
        loaded = answered(BILL_DETAIL);
        BillDetailActivity empty = start(BillDetailActivity.class, new Intent());
        waitFor(loaded);
        assertEquals(View.VISIBLE, shown(empty, R.id.rel_billdetail_zanwushuju));
    }

    @Test
    public void payPasswordSetWhenBothEntriesAgreeAndTheHubThenOffersChangingIt() throws Exception {
        State.User u = user(null);
        BooleanSupplier checked = answered(VERIFICATION);
        // Kept as a controller rather than started with start(), so that the intent returned from
        // the setting screen can later be delivered to this same hub through newIntent.
        ActivityController<PayPassWordActivity> hub = Robolectric.buildActivity(PayPassWordActivity.class, new Intent()).setup();
        PayPassWordActivity p = hub.get();
        waitFor(checked);
        assertEquals(View.VISIBLE, shown(p, R.id.linear_setting_paypwd_state));
        assertEquals(View.GONE, shown(p, R.id.linear_settting_chagepaypwd_state));
        click(p, R.id.linear_setting_paypassword);
        Intent set = shadowOf(p).getNextStartedActivity();
        assertEquals("paypass", set.getStringExtra("settingpay"));

        SettingPayPassWordActivity s = start(SettingPayPassWordActivity.class, set);
        type(s, R.id.edt_settingpaypwd_first, "123456");
        type(s, R.id.edt_settingpaypwd_second, "654321");
        // Two entries that differ show the mismatch hint and keep the button disabled, without any
        // request.
        assertEquals(View.VISIBLE, shown(s, R.id.txt_paypassword_judge));
        assertFalse(s.findViewById(R.id.btn_paypassword_setting).isEnabled());
        type(s, R.id.edt_settingpaypwd_second, "123456");
        BooleanSupplier saved = answered(CHANGE_PWD);
        click(s, R.id.btn_paypassword_setting);
        waitFor(saved);
        // The save goes through CHANGE_PWD. It also sets the local paypassword flag that the
        // wallet screen reads.
        assertEquals("123456", WalletTest.wallet(u).payPassword);
        assertTrue(SpUtils.getPayBoolean(s, "paypassword"));
        Intent back = shadowOf(s).getNextStartedActivity();
        assertEquals(PayPassWordActivity.class.getName(), back.getComponent().getClassName());

        checked = answered(VERIFICATION);
        // Delivering the returned intent makes the hub run the pay-password check again. The
        // answer now reports a password, so the set row hides and the change row shows.
        hub.newIntent(back);
        waitFor(checked);
        assertEquals(View.GONE, shown(p, R.id.linear_setting_paypwd_state));
        assertEquals(View.VISIBLE, shown(p, R.id.linear_settting_chagepaypwd_state));
    }

    @Test
    public void payPasswordChangedOnlyWithTheRightOldOneAndTwoEqualNewOnes() throws Exception {
        State.User u = user("123456");
        RememberPayPwdActivity a = start(RememberPayPwdActivity.class, new Intent());
        type(a, R.id.edt_original_paypwd, "111111");
        type(a, R.id.edt_paypwd_first, "222222");
        type(a, R.id.edt_paypwd_second, "222222");
        BooleanSupplier checked = answered(VERIFICATION);
        click(a, R.id.btn_paypwd_submit);
        waitFor(checked);
        // The old password is checked through VERIFICATION first; a wrong one only shows the hint.
        assertEquals(View.VISIBLE, shown(a, R.id.txt_original_judge));
        assertNull(started(a));

        type(a, R.id.edt_original_paypwd, "123456");
        // Only the second new entry is retyped; the old-password field and the first entry keep
        // their earlier values.
        type(a, R.id.edt_paypwd_second, "333333");
        click(a, R.id.btn_paypwd_submit);
        // The mismatch between the two new entries is caught on the screen, and no request is
        // awaited.
        assertEquals(View.VISIBLE, shown(a, R.id.txt_twopwd_judge));
        type(a, R.id.edt_paypwd_second, "222222");
        // Once the old password is confirmed, the change is sent through the FORGET_PWD path.
        BooleanSupplier changed = answered(FORGET_PWD);
        click(a, R.id.btn_paypwd_submit);
        waitFor(changed);
        assertEquals("修改成功", toast());
        assertEquals("222222", WalletTest.wallet(u).payPassword);
        assertEquals(PayPassWordActivity.class.getName(), started(a));
    }

    @Test
    public void forgottenPayPasswordIsSetAnewAfterAnSmsCodeWhenBothEntriesAgree() throws Exception {
        State.User u = user("123456");
        BooleanSupplier checked = answered(VERIFICATION);
        PayPassWordActivity hub = start(PayPassWordActivity.class, new Intent());
        waitFor(checked);
        click(hub, R.id.txt_change_forgetpwd);
        // The hub's forget link is followed by starting ForgetPayPwdFirstActivity with the intent
        // the hub queued.
        ForgetPayPwdFirstActivity first = start(ForgetPayPwdFirstActivity.class, shadowOf(hub).getNextStartedActivity());
        assertEquals(u.phone, text(first, R.id.txt_out_phone));
        BooleanSupplier sent = answered(SEND_CODE);
        click(first, R.id.btn_forgetpaypwd_sendnote);
        waitFor(sent);
        // The last page-info request, made on the way to sending the code, carries the shipper id
        // as personalid.
        assertEquals(u.shipperId, server.last(PAGE).param("personalid"));
        assertEquals("6", server.last(SEND_CODE).param("sms_type"));
        // sentCode reads back the code the server issued for this phone, so the check-code request
        // passes.
        type(first, R.id.edt_forgetpaypwd_note, sentCode(u.phone));
        BooleanSupplier passed = answered(CHECK_CODE);
        click(first, R.id.btn_forgetpaypwd_next);
        waitFor(passed);
        Intent next = shadowOf(first).getNextStartedActivity();
        ForgetPayPwdSecondActivity a = start(ForgetPayPwdSecondActivity.class, next);
        // Counts the CHANGE_PWD requests so far. The assertion after the final submit then proves
        // that the mismatched submit sent none and the matching one sent exactly one.
        int sets = Collections.frequency(server.paths, CHANGE_PWD);
        type(a, R.id.edt_changepaypwd_first, "135790");
        type(a, R.id.edt_changepaypwd_second, "135791");
        assertEquals(View.VISIBLE, shown(a, R.id.txt_forgetpaypwd_toast_second));
        click(a, R.id.btn_forgetpaypwd_submit);
        type(a, R.id.edt_changepaypwd_second, "135790");
        // The hint is hidden as INVISIBLE, not GONE, once the two entries agree.
        assertEquals(View.INVISIBLE, shown(a, R.id.txt_forgetpaypwd_toast_second));
        BooleanSupplier saved = answered(CHANGE_PWD);
        click(a, R.id.btn_forgetpaypwd_submit);
        waitFor(saved);
        assertEquals(sets + 1, Collections.frequency(server.paths, CHANGE_PWD));
        assertEquals("更改支付密码成功", toast());
        assertEquals("135790", WalletTest.wallet(u).payPassword);
        assertEquals(PayPassWordActivity.class.getName(), started(a));
    }

    @Test
    public void topUpByUnionPayGetsATradeNumberAndIsPaidOnlyWhenThePayPluginSaysSo() throws Exception {
        user("123456");
        TopUpActivity a = start(TopUpActivity.class, new Intent());
        // The confirm button stays disabled until an amount is typed.
        assertFalse(a.findViewById(R.id.btn_topup_ok).isEnabled());
        type(a, R.id.edt_topup_money, "66.6");
        List<OldWalletRoutes.UnionTrade> trades = OldWalletRoutes.of(server).trades;
        // Index of the trade this click will add, since the trades list may already hold entries.
        int before = trades.size();
        BooleanSupplier tn = answered(UNION_TN);
        click(a, R.id.btn_topup_ok);
        waitFor(tn);
        // 66.6 is recorded in hundredths: 66.6 × 100 = 6660.
        assertEquals(6660, trades.get(before).amount);
        // With no plugin result set, the first payment ends in the 支付取消 toast.
        waitFor(() -> "支付取消".equals(toast()));

        UPPayAssistEx.setNextPayResult("success");
        tn = answered(UNION_TN);
        click(a, R.id.btn_topup_ok);
        waitFor(tn);
        waitFor(() -> "支付成功".equals(toast()));
        // 100 is the result code the top-up screen sets after a successful UnionPay payment.
        assertEquals(100, shadowOf(a).getResultCode());

        // The other pay icon ends in the failure toast, with no request awaited.
        click(a, R.id.img_topup_paytreasure);
        waitFor(() -> "支付失败".equals(toast()));
    }

    @Test
    public void advanceFreightOfTheYearListedAndARowOpensItsDetails() throws Exception {
        State.User u = user("123456");
        // The amount is in hundredths, so 120000 shows as "1200.00" in the row.
        PayRoutes.of(server).advance(u.shipperId, "21", "D21", 120000, 0);
        BooleanSupplier loaded = answered(ADVANCE_PAYMENT);
        AdvancePaymentActivity a = start(AdvancePaymentActivity.class, new Intent());
        waitFor(loaded);
        // The year comes from the device clock, so the request's billId and the row label match in
        // any year the test runs.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertEquals(year, server.last(ADVANCE_PAYMENT).param("billId"));
        // As with VERIFICATION, the shipper id is sent as the request's tail.
        assertEquals(u.shipperId, server.last(ADVANCE_PAYMENT).tail);
        ListView months = a.findViewById(R.id.list_month);
        View row = months.getAdapter().getView(0, null, months);
        assertEquals(year, textIn(row, R.id.txt_advancepayment_month));
        assertEquals("1200.00", textIn(row, R.id.txt_advancepayment_money));
        // Clicking the first row starts PayDetailActivity. Starting that queued intent shows the
        // detail screen's title.
        months.performItemClick(row, 0, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(PayDetailActivity.class.getName(), detail.getComponent().getClassName());
        PayDetailActivity d = start(PayDetailActivity.class, detail);
        assertEquals("消费明细", textIn(d.findViewById(R.id.title_paydetail_bar), R.id.txt_title));
    }
}
