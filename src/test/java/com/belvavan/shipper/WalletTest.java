/*
 * Exercises the wallet screens in Robolectric: each test seeds a user's wallet on the test server
 * through WalletRoutes, starts one activity with an intent, clicks or types into its views, then
 * follows the recorded next intent into the following screen. Balances and bill amounts are held
 * in cents and shown in yuan with two decimals, so 12345 shows as 123.45. The static helpers wrap
 * the repeated steps: starting an activity, clicking and idling the main looper, typing on the
 * pay-password keyboard and laying out a list to read a row. Results are checked both on screen
 * and in the server's wallet state.
 */
package com.belvavan.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.entity.BankResult;
import com.belvavan.shipper.shipper.home.mine.setting.changephone.ChangePhoneActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.BillDetail.BillDetailActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.MyWalletActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.bank.BankActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.bank.UnbindBankActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.bank.addbank.AddBankActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.bank.addbank.AddBankSencendActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.bank.addbank.AddBankendActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.bank.openbank.OpenBankActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.paypsd.PayPassWordActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.paypsd.remberpaypwd.RemberPayPwdActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.paypsd.unremberpaypwd.UnRemberPayPwdActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.withdrawcash.WithDrawCashActivity;
import com.belvavan.shipper.shipper.pay.CashierActivity;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.WalletRoutes;

/**
 * Wallet: balance, bills, bank cards, pay password, withdraw and the way to recharge,
 * each from its screen through the app's presenters and models to the stand-in's WalletRoutes.
 */
public class WalletTest extends AppTestCase {

    /**
     * Looks the wallet up by shipperId on each call, so assertions see changes the app's requests
     * made to balance, cards, bills or password.
     */
    static WalletRoutes.Wallet wallet(State.User u) {
        return WalletRoutes.of(server).wallet(u.shipperId);
    }

    /** A logged-in user whose wallet holds this many cents and has the pay password 123456. */
    static State.User userWithWallet(long cents) {
        State.User u = loggedInUser();
        wallet(u).balance = cents;
        wallet(u).payPassword = "123456";
        return u;
    }

    /**
     * Builds the activity through create, start and resume with the given intent and returns the
     * instance.
     */
    static <T extends Activity> T start(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling after the click lets handlers it posted run before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types a pay password on the keyboard of the showing OfferMoneyDialog. */
    static void typePayPassword(String pwd) {
        Dialog d = ShadowDialog.getLatestDialog();
        GridView keys = d.findViewById(R.id.password_keyboard_gv);
        for (char c : pwd.toCharArray()) {
            // Maps a digit to its keyboard cell: '1' to '9' go to positions 0 to 8 and '0' to
            // position 10, so "123456" clicks cells 0 to 5 and position 9 is never pressed. Each
            // cell view is built from the adapter and clicked directly.
            int position = c == '0' ? 10 : c - '1';
            keys.getAdapter().getView(position, null, keys).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the latest dialog. */
    static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of a view in the list's row at this position (laid out first). */
    static String rowText(RecyclerView rv, int position, int id) {
        // Measuring at exactly 1000 by 5000 and laying out makes the list create its row views;
        // without a layout pass findViewHolderForAdapterPosition finds no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 5000);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static RecyclerView list(Activity a, int xrvId) {
        // The id passed is the refresh container; the RecyclerView is its child with
        // refresh_load_rv.
        return a.findViewById(xrvId).findViewById(R.id.refresh_load_rv);
    }

    @Test
    public void walletShowsTheBalanceAndStoresWhetherAPayPasswordIsSet() {
        State.User u = userWithWallet(12345);
        WalletRoutes.of(server).addCard(wallet(u), "6222021234567890");
        MyWalletActivity a = start(MyWalletActivity.class, new Intent());
        // 12345 cents must show as 123.45 once the wallet answer arrives; that answer also stores
        // that a pay password exists and the wallet id.
        waitFor(() -> text(a, R.id.txt_account_balance).equals("123.45"));
        assertTrue(SpDataUtils.getIsSetPayPwd(a));
        assertEquals(wallet(u).id, Constants.walletId);
        // The last request sent must carry the user's shipperId as userid.
        assertEquals(u.shipperId, server.lastRequest.param("userid"));
    }

    @Test
    public void rechargeOpensTheCashierForARechargeOfTheWallet() {
        userWithWallet(0);
        MyWalletActivity a = start(MyWalletActivity.class, new Intent());
        // Waiting for the stored pay-password flag makes sure the wallet has loaded before the
        // recharge button is used.
        waitFor(() -> SpDataUtils.getIsSetPayPwd(a));
        click(a, R.id.linear_mywallet_topup);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), next.getComponent().getClassName());
        // The cashier is told by extras that this is a recharge, with type "3".
        assertEquals("recharge", next.getStringExtra("whichPayType"));
        assertEquals("3", next.getStringExtra("type"));
    }

    @Test
    public void withoutAPayPasswordTheWalletAsksForOneAndItIsSet() {
        // This user has no pay password set, so withdraw leads to a dialog whose confirm opens the
        // set-password screen with type setpaypwd.
        State.User u = loggedInUser();
        MyWalletActivity a = start(MyWalletActivity.class, new Intent());
        waitFor(() -> text(a, R.id.txt_account_balance).equals("0.00"));
        click(a, R.id.linear_mywallet_withdraw_deposit);
        clickInDialog(R.id.txt_determine_dialog);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UnRemberPayPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("setpaypwd", next.getStringExtra("type"));

        UnRemberPayPwdActivity set = start(UnRemberPayPwdActivity.class, next);
        type(set, R.id.et_new_paypwd, "654321");
        // Mismatched entries are refused with a toast; the matching pair is then sent and the
        // screen finishes with RESULT_OK.
        type(set, R.id.et_re_new_paypwd, "654320");
        click(set, R.id.btn_setpaypwd_commit);
        assertEquals("密码输入不一致", toast());
        type(set, R.id.et_re_new_paypwd, "654321");
        click(set, R.id.btn_setpaypwd_commit);
        waitFor(set::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertEquals("654321", wallet(u).payPassword);
    }

    @Test
    public void payPasswordIsResetWithTheOldOneAndAWrongOldOneIsRefused() {
        State.User u = userWithWallet(0);
        PayPassWordActivity hub = start(PayPassWordActivity.class, new Intent());
        click(hub, R.id.re_rember_psd);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(RemberPayPwdActivity.class.getName(), next.getComponent().getClassName());

        // The wrong old password is refused by the server, leaving 123456 in place; the screen is
        // then resubmitted with the right old one while the new fields still hold 222222.
        RemberPayPwdActivity a = start(RemberPayPwdActivity.class, next);
        type(a, R.id.et_paypwd, "111111");
        type(a, R.id.et_new_paypwd, "222222");
        type(a, R.id.et_re_new_paypwd, "222222");
        click(a, R.id.btn_setpay_pwd_commit);
        waitFor(() -> "原支付密码错误".equals(toast()));
        assertEquals("123456", wallet(u).payPassword);

        type(a, R.id.et_paypwd, "123456");
        click(a, R.id.btn_setpay_pwd_commit);
        waitFor(a::isFinishing);
        assertEquals("222222", wallet(u).payPassword);
    }

    @Test
    public void forgottenPayPasswordIsResetAfterThePhoneIsVerified() {
        State.User u = userWithWallet(0);
        PayPassWordActivity hub = start(PayPassWordActivity.class, new Intent());
        click(hub, R.id.re_forget_psd);
        Intent verify = shadowOf(hub).getNextStartedActivity();
        assertEquals(ChangePhoneActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("forget_paypwd", verify.getStringExtra("type"));

        // ChangePhoneActivity verifies the phone by SMS code, then opens this screen with the code.
        server.state.smsCodes.put(u.phone, "246810");
        // Seeding the code on the server lets the reset screen be opened directly with that code
        // and type forgetpaypwd.
        Intent reset = new Intent().putExtra("type", "forgetpaypwd").putExtra("code", "246810");
        UnRemberPayPwdActivity a = start(UnRemberPayPwdActivity.class, reset);
        type(a, R.id.et_new_paypwd, "777777");
        type(a, R.id.et_re_new_paypwd, "777777");
        click(a, R.id.btn_setpaypwd_commit);
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("777777", wallet(u).payPassword);
        // The reset request carries the user's phone as phoneNumber.
        assertEquals(u.phone, server.lastRequest.param("phoneNumber"));
    }

    @Test
    public void billsListNewestFirstAndTheFilterAsksForOneKind() {
        State.User u = userWithWallet(0);
        // Bills are added oldest first: 50.00 of type "1", 19.00 of type "9" and 8.00 of type "4"
        // with order number D100.
        WalletRoutes.bill(wallet(u), "1", 5000, "", "");
        WalletRoutes.bill(wallet(u), "9", 1900, "", "");
        WalletRoutes.bill(wallet(u), "4", 800, "D100", "");
        BillDetailActivity a = start(BillDetailActivity.class, new Intent());
        RecyclerView rv = list(a, R.id.bill_list_xrv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        // The list shows newest first, so row 0 is the last bill added, -8.00 with its order
        // number, and row 2 the first, +50.00.
        assertEquals("运费  单号:D100", rowText(rv, 0, R.id.txt_billdetail_type));
        assertEquals("-8.00", rowText(rv, 0, R.id.txt_billdetail_trademoney));
        assertEquals("+50.00", rowText(rv, 2, R.id.txt_billdetail_trademoney));

        // The title's right button opens a filter popup; its withdraw item reloads with type "2",
        // leaving only the 19.00 bill of type "9".
        a.findViewById(R.id.title_view_rl_right).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_with_draw).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("2", server.lastRequest.param("type"));
        assertEquals("-19.00", rowText(rv, 0, R.id.txt_billdetail_trademoney));
        assertEquals("提现处理中", rowText(rv, 0, R.id.txt_billdetail_type));
    }

    @Test
    public void bankCardsListedFromTheWalletAndAnEmptyWalletShowsNoCard() {
        State.User u = userWithWallet(0);
        WalletRoutes.of(server).addCard(wallet(u), "6222021234567890");
        WalletRoutes.of(server).addCard(wallet(u), "6228481234567891");
        MyWalletActivity w = start(MyWalletActivity.class, new Intent());
        waitFor(() -> SpDataUtils.getIsSetPayPwd(w));
        click(w, R.id.linear_mywallet_bank);
        Intent next = shadowOf(w).getNextStartedActivity();
        // The wallet screen passes its loaded wallet id on to the card list.
        assertEquals(wallet(u).id, next.getStringExtra("walletid"));

        BankActivity a = start(BankActivity.class, next);
        RecyclerView rv = list(a, R.id.bank_list);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.bank_list).getVisibility());

        // With the cards emptied, a fresh screen from the same intent shows the no-card view
        // instead of the list; since there is no row count to wait for, the test waits for the
        // list request's answer.
        wallet(u).cards.clear();
        java.util.function.BooleanSupplier listed = answered("/mine/hzmine/bankCardList");
        BankActivity empty = start(BankActivity.class, next);
        waitFor(listed);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rel_bank_wuka).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.bank_list).getVisibility());
    }

    @Test
    public void aCardIsUnboundAfterThePayPasswordAndAWrongOneKeepsIt() {
        State.User u = userWithWallet(0);
        WalletRoutes.of(server).addCard(wallet(u), "6222021234567890");
        BankActivity list = start(BankActivity.class, new Intent().putExtra("walletid", wallet(u).id));
        RecyclerView rv = list(list, R.id.bank_list);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // The result is ignored: the call lays the list out so row 0 has a view holder to click.
        rowText(rv, 0, R.id.tv_bank_name);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.re_bank).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(UnbindBankActivity.class.getName(), next.getComponent().getClassName());

        UnbindBankActivity a = start(UnbindBankActivity.class, next);
        assertTrue(text(a, R.id.tv_bank_name).contains("工商银行"));
        // Each attempt clicks the card, confirms in the dialog, then types on the password
        // keyboard; a wrong password keeps the one card, the right one removes it and finishes
        // with RESULT_OK.
        click(a, R.id.re_bank);
        clickInDialog(R.id.tv_queding);
        typePayPassword("654321");
        waitFor(() -> "支付密码错误".equals(toast()));
        assertEquals(1, wallet(u).cards.size());

        click(a, R.id.re_bank);
        clickInDialog(R.id.tv_queding);
        typePayPassword("123456");
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(wallet(u).cards.isEmpty());
    }

    @Test
    public void addingACardGoesThroughTheBankAndTheSmsCodeOfTheCardsPhone() {
        State.User u = userWithWallet(0);
        ActivityController<AddBankActivity> first = Robolectric.buildActivity(AddBankActivity.class,
                new Intent().putExtra("name", "张三").putExtra("walletid", wallet(u).id)).setup();
        AddBankActivity a = first.get();
        assertEquals("张三", text(a, R.id.et_addbank_name));
        type(a, R.id.et_addbank_idnumber, "11010519491231002X");
        // A 13-digit number is refused with a toast; the 16-digit one moves on, passed as cardNum.
        type(a, R.id.et_addbank_cardnum, "6222021234567");
        click(a, R.id.addbank_next);
        assertEquals("请输入正确的银行卡号", toast());
        type(a, R.id.et_addbank_cardnum, "6222021234567890");
        click(a, R.id.addbank_next);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(OpenBankActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("6222021234567890", open.getStringExtra("cardNum"));

        OpenBankActivity b = start(OpenBankActivity.class, open);
        click(b, R.id.tv_openbank);
        // The bank and area pickers are answered by hand with receiveResult, so OpenBankActivity
        // gets a bank name plus province and city; the bankAddress passed on joins the province
        // and city names.
        shadowOf(b).receiveResult(shadowOf(b).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("checkbankname", "工商银行"));
        click(b, R.id.et_openbankaddress);
        shadowOf(b).receiveResult(shadowOf(b).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("provinceName", "北京").putExtra("cityName", "北京市")
                .putExtra("provinceId", "110000").putExtra("cityId", "110100"));
        type(b, R.id.et_openbankname, "朝阳支行");
        click(b, R.id.openbanknext);
        Intent sms = shadowOf(b).getNextStartedActivity();
        assertEquals(AddBankSencendActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("工商银行", sms.getStringExtra("bankCardName"));
        assertEquals("北京北京市", sms.getStringExtra("bankAddress"));

        AddBankSencendActivity c = start(AddBankSencendActivity.class, sms);
        type(c, R.id.et_add_bank_sencend_phone, "13912345678");
        click(c, R.id.get_add_bank_sencend_phonecode);
        waitFor(() -> server.state.smsCodes.containsKey("13912345678"));
        // The SMS request goes out with sms_type 5 and the server records a code for that phone.
        assertEquals("5", server.lastRequest.param("sms_type"));
        // Picks a code certain to differ from the stored one: 111111 if the stored one is 000000,
        // otherwise 000000, so the first attempt must fail.
        type(c, R.id.et_add_bank_sencend_phonecode, "000000".equals(server.state.smsCodes.get("13912345678")) ? "111111" : "000000");
        click(c, R.id.add_bank_sencend_next);
        waitFor(() -> "验证码错误".equals(toast()));
        type(c, R.id.et_add_bank_sencend_phonecode, server.state.smsCodes.get("13912345678"));
        click(c, R.id.add_bank_sencend_next);
        waitFor(() -> shadowOf(c).peekNextStartedActivity() != null);
        Intent end = shadowOf(c).getNextStartedActivity();
        assertEquals(AddBankendActivity.class.getName(), end.getComponent().getClassName());
        // The added card must hold the number, bank, joined address and phone entered across the
        // three screens.
        WalletRoutes.Card card = wallet(u).cards.get(0);
        assertEquals(java.util.Arrays.asList("6222021234567890", "工商银行", "北京北京市", "13912345678"),
                java.util.Arrays.asList(card.cardnum, card.bankname, card.area, card.phone));

        AddBankendActivity d = start(AddBankendActivity.class, end);
        // The last screen finishes itself with RESULT_OK once looper time passes; three seconds
        // are advanced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(d.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
    }

    @Test
    public void withdrawalTakesTheAmountAndFeeFromTheBalanceAfterThePayPassword() {
        State.User u = userWithWallet(10000);
        WalletRoutes.of(server).addCard(wallet(u), "6222021234567890");
        MyWalletActivity w = start(MyWalletActivity.class, new Intent());
        waitFor(() -> text(w, R.id.txt_account_balance).equals("100.00"));
        click(w, R.id.linear_mywallet_withdraw_deposit);
        Intent next = shadowOf(w).getNextStartedActivity();
        assertEquals(WithDrawCashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100.00", next.getStringExtra("walletmoney"));

        WithDrawCashActivity a = start(WithDrawCashActivity.class, next);
        // The card's last four digits show once the card request is answered.
        waitFor(() -> text(a, R.id.bank_num).equals("尾号7890"));
        // 150 exceeds the 100.00 balance and is refused with a toast.
        type(a, R.id.et_withdrawcash, "150");
        click(a, R.id.btn_with_draw_commit);
        assertEquals("金额已超过可提现金额", toast());
        type(a, R.id.et_withdrawcash, "50");
        click(a, R.id.btn_with_draw_commit);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_final_money) != null);
        // Of 50 withdrawn, the dialog shows 49.00 reaching the card; after the password the
        // balance falls from 10000 to 5000 cents, split into a type "9" bill of 4900 and a second
        // of 100.
        assertEquals("￥ 49.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_final_money)).getText().toString());
        clickInDialog(R.id.btn_withdrawcash_commit);
        typePayPassword("123456");
        waitFor(a::isFinishing);
        assertEquals(5000, wallet(u).balance);
        assertEquals("9", wallet(u).bills.get(0).operationType);
        assertEquals(4900, wallet(u).bills.get(0).balance);
        assertEquals(100, wallet(u).bills.get(1).balance);
        assertEquals("提现申请已提交", toast());
    }

    @Test
    public void withdrawingWhenTheWalletDidNotLoadOpensNothing() {
        loggedInUser();
        // The stored user id matches no wallet on the server, so the wallet request is refused;
        // the flag is set so the withdraw click does not go to the set-password dialog, and
        // nothing opens.
        SpDataUtils.putUserId(RuntimeEnvironment.getApplication(), "NOBODY");
        SpDataUtils.putIsSetPayPwd(RuntimeEnvironment.getApplication(), true);
        java.util.function.BooleanSupplier refused = answered("/mine/hzmine/wallet");
        MyWalletActivity w = start(MyWalletActivity.class, new Intent());
        waitFor(refused);
        click(w, R.id.linear_mywallet_withdraw_deposit);
        assertEquals(null, shadowOf(w).getNextStartedActivity());
    }

    @Test
    public void withdrawingWithNoCardOffersToAddOne() {
        // 500 cents and no card: withdraw shows a dialog whose confirm opens AddBankActivity with
        // the wallet id.
        State.User u = userWithWallet(500);
        MyWalletActivity w = start(MyWalletActivity.class, new Intent());
        waitFor(() -> text(w, R.id.txt_account_balance).equals("5.00"));
        click(w, R.id.linear_mywallet_withdraw_deposit);
        clickInDialog(R.id.tv_queding);
        Intent next = shadowOf(w).getNextStartedActivity();
        assertEquals(AddBankActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(wallet(u).id, next.getStringExtra("walletid"));
    }
}
