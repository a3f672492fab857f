/*
 * Exercises one published goods from the shipper's side: its details screen, the freight editor,
 * the list of cars that viewed or answered it, booking one of them, and paying its deposit from
 * the goods list. Goods are seeded with GoodsTest.published and changed field by field before a
 * screen is started. Each test waits on the screen or on a server request before asserting on
 * views, toasts, started intents or the changed goods object. Screens that another screen would
 * open are started by hand from the captured intent, and their result is fed back with
 * receiveResult.
 */
package com.belvavan.shipper;

import static com.belvavan.shipper.GoodsTest.TODAY;
import static com.belvavan.shipper.GoodsTest.adapterOf;
import static com.belvavan.shipper.GoodsTest.click;
import static com.belvavan.shipper.GoodsTest.published;
import static com.belvavan.shipper.GoodsTest.row;
import static com.belvavan.shipper.GoodsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.home.HomeActivity;
import com.belvavan.shipper.shipper.home.goods.details.GoodsDetailsActivity;
import com.belvavan.shipper.shipper.home.goods.edit.EditFreightActivity;
import com.belvavan.shipper.shipper.home.goods.matching.MatchingActivity;
import com.belvavan.shipper.shipper.home.goods.matching.SingleSuccessActivity;
import com.belvavan.shipper.shipper.home.order.map.MapActivity;
import com.belvavan.shipper.shipper.pay.CashierActivity;
import com.belvavan.shipper.shipper.view.DateTimePicker;
import com.belvavan.shipper.shipper.view.ShareDialog;
import com.belvavan.shipper.shipper.view.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.GoodsRoutes;
import stubserver.OrderRoutes;
import stubserver.State;

/**
 * Goods area, one goods: re-publish, share, freight quote, responding / viewing cars, booking,
 * advance-freight fallback to online pay, the car on the map, and paying the deposit from the list.
 */
public class GoodsDetailsTest extends AppTestCase {

    /**
     * One day of milliseconds before now, in the same pattern as TODAY, so a goods loading on this
     * date is already in the past.
     */
    static final String YESTERDAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
    GoodsRoutes goods = GoodsRoutes.current;

    /**
     * Waits until the freight text is filled, taken as the sign that the details have arrived; the
     * type extra is passed through unchanged, 0 in the republish and share tests and 1 where the
     * freight is edited.
     */
    static GoodsDetailsActivity details(GoodsRoutes.Goods g, int type) {
        GoodsDetailsActivity a = start(GoodsDetailsActivity.class, new Intent().putExtra("goodsId", g.cid).putExtra("type", type));
        TextView freight = a.findViewById(R.id.goods_details_tv_freight);
        waitFor(() -> freight.getText().length() > 0);
        return a;
    }

    /**
     * Confirms the dialog shown last; a dialog must already be up, since getLatestDialog has
     * nothing to return otherwise.
     */
    static void sure() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok_certificationdialog));
    }

    /**
     * The paytype label is derived from the goods: paytype "0" gives the first label and any other
     * value the second. The wait ends only when the list holds exactly count rows, so count must
     * match what the server lists for that type.
     */
    static MatchingActivity cars(GoodsRoutes.Goods g, int type, int count) {
        MatchingActivity a = start(MatchingActivity.class, new Intent().putExtra("type", type).putExtra("goodsId", g.cid)
                .putExtra("paytype", g.paytype.equals("0") ? "运费垫付" : "线上支付"));
        XRecyclerView list = a.findViewById(R.id.goods_matching_xrv_list);
        waitFor(() -> adapterOf(list) != null && adapterOf(list).getItemCount() == count);
        return a;
    }

    static View carRow(MatchingActivity a, int position) {
        return row(a.findViewById(R.id.goods_matching_xrv_list), position);
    }

    /**
     * Adds a viewing record under the server.state lock that the other seeding helpers also take;
     * times is the view count shown in the row, as in "3次查看".
     */
    static GoodsRoutes.Look look(GoodsRoutes.Goods g, String carid, int times) {
        GoodsRoutes.Look l = new GoodsRoutes.Look();
        l.carid = carid;
        l.lookTime = TODAY + " 09:30";
        l.times = times;
        synchronized (server.state) {
            g.looks.add(l);
        }
        return l;
    }

    // ---- details

    @Test
    public void anExpiredGoodsIsRepublishedForANewLoadingDay() {
        State.User u = loggedInUser();
        GoodsRoutes.Goods g = published(u, "钢材", YESTERDAY);
        GoodsDetailsActivity a = details(g, 0);
        View again = a.findViewById(R.id.goods_details_btn_submit);
        assertEquals(View.VISIBLE, again.getVisibility());
        click(again);
        // The re-publish button asks for a date first; the same pick intent is reused for both
        // answers below.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(DateTimePicker.class.getName(), pick.getComponent().getClassName());
        // Taken before the date is delivered, so it covers the request sent once the date is
        // confirmed.
        BooleanSupplier refused = answered("/source/publishCargoAgain");
        // Yesterday's date is refused by the server, which leaves the screen open for a second
        // try.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result", YESTERDAY));
        sure();
        waitFor(refused);
        assertEquals("装货时间不能早于今天", ShadowToast.getTextOfLatestToast());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result", TODAY));
        sure();
        waitFor(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The accepted date is written into the goods object the server holds.
        assertEquals(TODAY, g.loadtime);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void sharingOpensTheShareScreenWithTheGoodsLink() {
        State.User u = loggedInUser();
        GoodsRoutes.Goods g = published(u, "钢材", TODAY);
        GoodsDetailsActivity a = details(g, 0);
        click(((TitleView) a.findViewById(R.id.goods_details_title)).getRightIV_IC_1());
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareDialog.class.getName(), share.getComponent().getClassName());
        // The link is the server's base URL plus the cargo share page, with the goods id as the
        // cargoid query value.
        assertEquals(server.baseUrl() + "/share/cargo.html?cargoid=" + g.cid, share.getStringExtra("shareUrl"));
        assertEquals("杭州市 - 杭州市", share.getStringExtra("shareUrlTile"));
        assertEquals("用车需求:高栏、9.6米", share.getStringExtra("shareUrlDes"));
    }

    @Test
    public void theFreightQuoteIsChangedFromTheDetails() {
        State.User u = loggedInUser();
        GoodsRoutes.Goods g = published(u, "钢材", TODAY);
        GoodsDetailsActivity a = details(g, 1);
        click(a.findViewById(R.id.goods_details_iv_edit_freight));
        Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(g.cid, edit.getStringExtra("goodsId"));
        // The editor is started by hand from the captured intent, because a started intent is only
        // recorded, not run.
        EditFreightActivity e = start(EditFreightActivity.class, edit);
        ((EditText) e.findViewById(R.id.edit_freight_et_freight)).setText("1800.5");
        click(e.findViewById(R.id.edit_freight_btn_sure));
        waitFor(e::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The typed amount is stored times one hundred: 1800.5 becomes 180050, just as the seeded
        // "150000" is shown as 1500.00.
        assertEquals("180050", g.money);
        // Handing the editor's result code back makes the details screen finish with RESULT_OK as
        // well.
        shadowOf(a).receiveResult(edit, shadowOf(e).getResultCode(), null);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void aQuoteNeedsAnAmountAndAWithdrawnAdvancePayMovesToOnlinePay() {
        State.User u = loggedInUser();
        GoodsRoutes.Goods g = published(u, "钢材", TODAY);
        // Advance pay is set before the editor opens, so the refused update below leads to the
        // switch to online pay.
        g.paytype = "0";
        EditFreightActivity e = start(EditFreightActivity.class, new Intent().putExtra("goodsId", g.cid));
        EditText freight = e.findViewById(R.id.edit_freight_et_freight);
        // With an empty field, and then with 0, the editor refuses with a toast at once, so no
        // wait is needed.
        click(e.findViewById(R.id.edit_freight_btn_sure));
        assertEquals("请输入运费", ShadowToast.getTextOfLatestToast());
        freight.setText("0");
        click(e.findViewById(R.id.edit_freight_btn_sure));
        assertEquals("运费不能为0元", ShadowToast.getTextOfLatestToast());
        freight.setText("1600");
        BooleanSupplier refused = answered("/source/updatefreight");
        click(e.findViewById(R.id.edit_freight_btn_sure));
        waitFor(refused);
        // The first update is refused, so the stored amount is still the seeded 150000 until the
        // dialog is confirmed.
        assertEquals("150000", g.money);
        sure();
        waitFor(e::isFinishing);
        // After confirming, the amount is saved as 1600 times 100 and the goods has moved to
        // paytype "1".
        assertEquals("160000", g.money);
        assertEquals("1", g.paytype);
    }

    // ---- cars for a goods

    @Test
    public void theViewingAndRespondingCarsOfAGoodsAreListed() {
        State.User u = loggedInUser();
        GoodsRoutes.Goods g = published(u, "钢材", TODAY);
        // Two viewing cars with 3 and 2 views: the count view of the type 3 list shows their sum,
        // 5.
        look(g, "802", 3);
        look(g, "803", 2);
        // A booking with agreetype "1" is what the type 2 list shows, with the agreed label in its
        // row.
        GoodsRoutes.Booking b = new GoodsRoutes.Booking();
        b.carid = "804";
        b.money = g.money;
        b.agreetype = "1";
        synchronized (server.state) {
            g.bookings.add(b);
        }
        // Type 3 lists the two viewing cars and type 2 the single booking.
        MatchingActivity v = cars(g, 3, 2);
        assertEquals("5", ((TextView) v.findViewById(R.id.goods_matching_tv_num)).getText().toString());
        assertEquals("3次查看", ((TextView) carRow(v, 0).findViewById(R.id.matching_item_chakan)).getText().toString());
        assertEquals("浙B23456/厢式/9.6米", ((TextView) carRow(v, 0).findViewById(R.id.goods_matching_item_tv_info)).getText().toString());
        MatchingActivity r = cars(g, 2, 1);
        assertEquals(View.GONE, r.findViewById(R.id.goods_matching_ll_num).getVisibility());
        assertEquals("车主已同意", ((TextView) carRow(r, 0).findViewById(R.id.matching_item_tv_choose)).getText().toString());
        // The freight 150000 is shown divided by 100 with two decimals.
        assertEquals("1500.00元", ((TextView) r.findViewById(R.id.goods_matching_tv_freight)).getText().toString());
    }

    @Test
    public void aViewingCarIsBookedForTheGoods() {
        State.User u = loggedInUser();
        GoodsRoutes.Goods g = published(u, "钢材", TODAY);
        look(g, "C102", 1);
        MatchingActivity a = cars(g, 3, 1);
        click(carRow(a, 0).findViewById(R.id.matching_item_ll_choose));
        sure();
        waitFor(a::isFinishing);
        assertEquals("约车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        stubserver.Request sent = server.last("/source/orderCar");
        // For a fixed-price goods the money param is sent empty.
        assertEquals(java.util.Arrays.asList("C102", g.cid, ""), java.util.Arrays.asList(sent.param("carid"), sent.param("cargoid"), sent.param("money")));
    }

    @Test
    public void bookingABiddingGoodsTakesAQuoteAboveZero() {
        State.User u = loggedInUser();
        GoodsRoutes.Goods g = published(u, "钢材", TODAY);
        // A bidding goods with no price asks for a quote in a popup before the booking goes out.
        g.bidding = "1";
        g.money = "";
        look(g, "C102", 1);
        MatchingActivity a = cars(g, 3, 1);
        click(carRow(a, 0).findViewById(R.id.matching_item_ll_choose));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.freight_dialog_tv_sure));
        assertEquals("请输入报价", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.freight_dialog_et_freight)).setText("0");
        click(popup.findViewById(R.id.freight_dialog_tv_sure));
        assertEquals("运费报价不能为0", ShadowToast.getTextOfLatestToast());
        // After the zero quote is refused, the row is clicked again and the newest popup is taken.
        click(carRow(a, 0).findViewById(R.id.matching_item_ll_choose));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.freight_dialog_et_freight)).setText("2000");
        click(popup.findViewById(R.id.freight_dialog_tv_sure));
        waitFor(a::isFinishing);
        // The quote goes out as typed, not multiplied by 100 as the freight editor stores it.
        assertEquals("2000", server.last("/source/orderCar").param("money"));
    }

    @Test
    public void aWithdrawnAdvancePayOrderIsSwitchedToOnlinePay() {
        State.User u = loggedInUser();
        GoodsRoutes.Goods g = published(u, "钢材", TODAY);
        g.paytype = "0";
        MatchingActivity a = cars(g, 1, 1);
        // Taken before the click so that it covers the refused order request.
        BooleanSupplier refused = answered("/source/ensureOrder");
        click(carRow(a, 0).findViewById(R.id.matching_item_ll_choose));
        sure();
        waitFor(refused);
        // The refusal leaves no order for this goods.
        assertTrue(OrderRoutes.of(server).orders.stream().noneMatch(o -> o.get("goodsid").equals(g.cid)));
        // Confirming the second dialog moves the goods to online pay and creates the order.
        sure();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent done = shadowOf(a).getNextStartedActivity();
        assertEquals(SingleSuccessActivity.class.getName(), done.getComponent().getClassName());
        List<OrderRoutes.Order> orders = OrderRoutes.of(server).orders;
        // The order just created is the last one in the list.
        OrderRoutes.Order o = orders.get(orders.size() - 1);
        assertEquals(g.cid, o.get("goodsid"));
        assertEquals("1", g.paytype);
        assertEquals(o.get("orderNo"), done.getStringExtra("orderNum"));
        assertEquals("1", server.last("/source/updateCargoPayType").param("type"));
    }

    @Test
    public void aMatchedCarIsShownOnTheMap() {
        State.User u = loggedInUser();
        GoodsRoutes.Goods g = published(u, "钢材", TODAY);
        MatchingActivity a = cars(g, 1, 1);
        click(carRow(a, 0).findViewById(R.id.matching_item_ll_address));
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("浙A12345", map.getStringExtra("carNum"));
    }

    // ---- deposit

    @Test
    public void anUnpaidDepositIsPaidFromTheGoodsList() {
        State.User u = WalletTest.userWithWallet(10000);
        GoodsRoutes.Goods g = published(u, "钢材", TODAY);
        // Deposit status "3" gives the state label asserted below; the deposit is kept in
        // hundredths, so 2550 is charged as 25.5.
        g.depositstatus = "3";
        g.deposit = 2550;
        HomeActivity home = GoodsTest.home();
        XRecyclerView list = GoodsTest.goodsTab(home).getListRV();
        // Two rows for one goods: row 0 is the top row that also holds the banner carousel in
        // GoodsTest, and the goods sits at position 1.
        waitFor(() -> adapterOf(list) != null && adapterOf(list).getItemCount() == 2);
        View item = row(list, 1);
        assertEquals("未支付保障金", ((TextView) item.findViewById(R.id.goods_item_tv_state)).getText().toString());
        assertTrue(item.findViewById(R.id.goods_item_tv_freight).isShown());
        assertFalse(item.findViewById(R.id.goods_item_tv_car_count).isShown());
        assertFalse(row(list, 0).findViewById(R.id.goods_item_tv_freight).isShown());
        // Drains every activity the home started on its own, so the next started intent is the one
        // the pay button opens.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        click(item.findViewById(R.id.goods_item_ll_btn));
        Intent pay = shadowOf(home).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), pay.getComponent().getClassName());
        // 2550 divided by 100.
        assertEquals(25.5, pay.getDoubleExtra("money", 0), 0.001);
        assertEquals(g.cid, pay.getStringExtra("unionparam"));
        assertEquals("0", pay.getStringExtra("type"));
        assertEquals("pay", pay.getStringExtra("whichPayType"));

        PayTest.payFromWallet(start(CashierActivity.class, pay));
        // Paying from the wallet moves the deposit status to "1".
        assertEquals("1", g.depositstatus);
    }
}
