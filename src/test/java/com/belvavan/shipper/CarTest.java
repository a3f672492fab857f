/*
 * Robolectric tests for the car-resource screens, each driving real fragments and activities
 * against the shared stub backend from AppTestCase. A test stores a session or a guest state
 * first, then builds a bare FragmentActivity with host() and adds the car list with carList(),
 * which blocks until the first page's rows appear. Clicks are made through OrderTest's helpers,
 * and each activity the screen starts is opened from its recorded intent. Checks then read shown
 * texts, the parameters of the last request the stub recorded, and the stub's own objects, such as
 * a goods' bookings or paytype.
 */
package com.belvavan.shipper;

import static com.belvavan.shipper.OrderTest.click;
import static com.belvavan.shipper.OrderTest.dialogInfo;
import static com.belvavan.shipper.OrderTest.item;
import static com.belvavan.shipper.OrderTest.open;
import static com.belvavan.shipper.OrderTest.rows;
import static com.belvavan.shipper.OrderTest.settle;
import static com.belvavan.shipper.OrderTest.shown;
import static com.belvavan.shipper.OrderTest.sureInDialog;
import static com.belvavan.shipper.OrderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.home.car.CarListFragment;
import com.belvavan.shipper.shipper.home.car.choose.ChooseGoodsActivity;
import com.belvavan.shipper.shipper.home.car.details.CarResourceDetailsActivity;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.MyDialog;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.GoodsRoutes;
import stubserver.State;

/**
 * Car resources (home/car/**): searching trucks with filters, a truck's details and call, and
 * booking a truck, from the car list tab hosted in a plain activity.
 */
public class CarTest extends AppTestCase {

    /** The car list tab in a host activity, once its first page shows n rows (header and filter rows included). */
    static CarListFragment carList(FragmentActivity host, int n) {
        // commitNow attaches the fragment at once, so its view exists before waitFor starts
        // polling rows; if the row count never reaches n, waitFor throws an AssertionError after
        // 10 s.
        CarListFragment f = new CarListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitFor(() -> rows(f.getView()).size() == n);
        return f;
    }

    static FragmentActivity host() {
        // setup() takes the activity through create, start and resume, so the fragment transaction
        // in carList can be committed on it.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Picks row i of a column of a FilterAddressView. */
    static void pick(View column, int i) {
        // The click goes to the item's inner layout with this id, not to the row view that item()
        // returns.
        click(item(column, i).findViewById(R.id.filter_address_item_ll));
    }

    @Test
    public void trucksAreSearchedPagedAndFilteredByTransportAndStart() {
        // The first page gives 12 rows. onLoad asks for page 2, which adds 2 rows (14 in all) and
        // sends pageNo "2".
        loggedInUser();
        FragmentActivity host = host();
        CarListFragment f = carList(host, 12);
        List<View> rows = rows(f.getView());
        assertEquals("王建国", text(rows.get(2), R.id.car_resource_list_item_tv_name));
        assertEquals("浙A10101/厢式/9.6米", text(rows.get(2), R.id.car_resource_list_item_tv_info));
        f.getCarSourceListXRV().onLoad();
        waitFor(() -> rows(f.getView()).size() == 14);
        assertEquals("2", server.lastRequest.param("pageNo"));

        // Choosing the 零担 transport reloads the list from scratch, so it shrinks to 7 rows instead
        // of adding to the 14.
        click(host.findViewById(R.id.car_resource_filter_tv_trans_ling));
        waitFor(() -> rows(f.getView()).size() == 7);
        assertEquals("零担", text(rows(f.getView()).get(1), R.id.car_resource_list_filter_tv_trans));

        // The start filter is chosen one column at a time: row 2 of the first column, row 1 of the
        // second and row 0 of the third. The list then holds 3 rows, and the request carries
        // startcode 330100, keeps transportype "1" from the earlier filter and goes back to pageNo
        // "1".
        click(host.findViewById(R.id.car_resource_filter_tv_start));
        View start = host.findViewById(R.id.car_resource_filter_fav_start);
        pick(start.findViewById(R.id.filter_address_slv_one), 2);
        pick(start.findViewById(R.id.filter_address_slv_two), 1);
        pick(start.findViewById(R.id.filter_address_slv_three), 0);
        waitFor(() -> rows(f.getView()).size() == 3);
        assertEquals("孙亮", text(rows(f.getView()).get(2), R.id.car_resource_list_item_tv_name));
        assertEquals("杭州市", text(rows(f.getView()).get(1), R.id.car_resource_list_filter_tv_start));
        assertEquals("330100", server.lastRequest.param("startcode"));
        assertEquals("1", server.lastRequest.param("transportype"));
        assertEquals("1", server.lastRequest.param("pageNo"));
    }

    @Test
    public void aGuestIsAskedToLogInBeforeTheDetails() {
        // With no login stored, tapping a truck row only shows the login prompt. Confirming that
        // dialog starts WelcomeActivity instead of the details screen.
        SpDataUtils.putIsLogin(RuntimeEnvironment.getApplication(), false);
        FragmentActivity host = host();
        CarListFragment f = carList(host, 12);
        // Rows 0 and 1 are the header and the filter row (row 1 holds the filter texts), so row 2
        // is the first truck.
        click(rows(f.getView()).get(2));
        assertEquals("请登录后查看", dialogInfo());
        sureInDialog();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTrucksDetailsShowItAndCallItsOwner() {
        loggedInUser();
        // The stored state "1" lets the details screen show the owner's phone; with "0" (set
        // below) the phone view is not shown.
        SpDataUtils.putState(RuntimeEnvironment.getApplication(), "1");
        FragmentActivity host = host();
        CarListFragment f = carList(host, 12);
        click(rows(f.getView()).get(4));
        // The list starts the details screen for a result, so the intent is read from the
        // started-for-result record. The same intent is reused below to open a second details
        // screen after the state changes.
        Intent next = shadowOf(host).getNextStartedActivityForResult().intent;
        CarResourceDetailsActivity d = open(CarResourceDetailsActivity.class, next);
        View v = d.getWindow().getDecorView();
        assertEquals("张强", text(v, R.id.car_resource_details_tv_name));
        assertEquals("高栏/6.8米", text(v, R.id.car_resource_details_tv_type));
        assertEquals("零担", text(v, R.id.car_resource_details_tv_tansport));
        assertEquals("零担拼车", text(v, R.id.car_resource_details_tv_remark));
        // Tapping the phone starts a dial intent for the owner's number rather than placing a
        // call.
        click(v.findViewById(R.id.car_resource_details_tv_phone));
        Intent call = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:13700000103"), call.getData());

        SpDataUtils.putState(RuntimeEnvironment.getApplication(), "0");
        CarResourceDetailsActivity unverified = open(CarResourceDetailsActivity.class, next);
        assertFalse(shown(unverified.getWindow().getDecorView(), R.id.car_resource_details_tv_phone));
    }

    @Test
    public void trucksAreFilteredByTypeAndLength() {
        loggedInUser();
        FragmentActivity host = host();
        CarListFragment f = carList(host, 12);
        click(host.findViewById(R.id.car_resource_filter_tv_car));
        assertTrue(shown(host.getWindow().getDecorView(), R.id.car_resource_filter_ll_car));
        GridView types = host.findViewById(R.id.select_car_need_sgv_car_type);
        GridView lengths = host.findViewById(R.id.select_car_need_sgv_car_length);
        // The type and length grids get their adapters later, so the test waits for both before
        // counting options: there are 6 types.
        waitFor(() -> types.getAdapter() != null && lengths.getAdapter() != null);
        assertEquals(6, types.getAdapter().getCount());
        View boxType = item(types, 3).findViewById(R.id.car_need_item_cb1);
        View boxLength = item(lengths, 3).findViewById(R.id.car_need_item_cb1);
        assertEquals("厢式", ((TextView) boxType).getText().toString());
        assertEquals("9.6米", ((TextView) boxLength).getText().toString());
        // The option at index 3 in each grid is 厢式 and 9.6米, and both are sent to the stub as "3".
        // Confirming closes the panel and leaves 4 rows.
        click(boxType);
        click(boxLength);
        click(host.findViewById(R.id.car_resource_filter_btn_sure));
        assertFalse(shown(host.getWindow().getDecorView(), R.id.car_resource_filter_ll_car));
        waitFor(() -> rows(f.getView()).size() == 4);
        assertEquals("3", server.lastRequest.param("carmodel"));
        assertEquals("3", server.lastRequest.param("carlength"));
        List<View> rows = rows(f.getView());
        assertEquals("厢式/9.6米", text(rows.get(1), R.id.car_resource_list_filter_tv_car));
        assertEquals("王建国", text(rows.get(2), R.id.car_resource_list_item_tv_name));
        assertEquals("浙C67890/厢式/9.6米", text(rows.get(3), R.id.car_resource_list_item_tv_info));
    }

    static void chooseGoods(ChooseGoodsActivity c, int row) {
        // Checks the checkbox of one goods row, counted over the whole window's rows, then presses
        // the confirm button.
        click(rows(c.getWindow().getDecorView()).get(row).findViewById(R.id.choose_goods_item_cb_check));
        click(c.findViewById(R.id.choose_goods_btn_sure));
    }

    @Test
    public void bookingATruckForOneOfMyGoods() {
        State.User u = loggedInUser();
        Constants.authState = "1";
        GoodsRoutes.Goods steel = GoodsTest.published(u, "钢材", GoodsTest.TODAY);
        GoodsRoutes.Goods cement = GoodsTest.published(u, "水泥", GoodsTest.TODAY);
        FragmentActivity host = host();
        CarListFragment f = carList(host, 12);
        // Row 2 is truck C101 on route R201. The booking button passes both values to
        // ChooseGoodsActivity as the carId and adrid extras.
        click(rows(f.getView()).get(2));
        CarResourceDetailsActivity d = open(CarResourceDetailsActivity.class, shadowOf(host).getNextStartedActivityForResult().intent);
        click(d.findViewById(R.id.car_resource_details_btn_order));
        Intent next = shadowOf(d).getNextStartedActivityForResult().intent;
        assertEquals(ChooseGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C101", next.getStringExtra("carId"));
        assertEquals("R201", next.getStringExtra("adrid"));
        ChooseGoodsActivity c = open(ChooseGoodsActivity.class, next);
        settle();
        // Opening the chooser asks cargoList for this truck's goods with type "1".
        assertEquals("C101", server.last("/source/cargoList").param("carid"));
        assertEquals("1", server.last("/source/cargoList").param("type"));
        // Confirming with no goods checked does not book anything; it only shows the toast.
        click(c.findViewById(R.id.choose_goods_btn_sure));
        assertEquals("请选择货源", ShadowToast.getTextOfLatestToast());

        List<View> goods = rows(c.getWindow().getDecorView());
        assertEquals(2, goods.size());
        assertEquals("￥1500.00", text(goods.get(1), R.id.choose_goods_item_tv_money));
        chooseGoods(c, 1);
        waitFor(c::isFinishing);
        assertEquals("约车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertEquals(1, steel.bookings.size());
        assertEquals("C101", steel.bookings.get(0).carid);
        // The row shows ￥1500.00 while the booking records "150000", one hundred times the shown
        // amount. Only the checked goods, steel, is booked.
        assertEquals("150000", steel.bookings.get(0).money);
        assertTrue(cement.bookings.isEmpty());
        assertEquals("R201", server.last("/source/orderCar").param("searchCars"));
        // Handing RESULT_OK back to the details screen makes it finish too.
        shadowOf(d).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(d.isFinishing());

        // the booked goods is offered to this truck no more
        ChooseGoodsActivity again = open(ChooseGoodsActivity.class, next);
        settle();
        // Only cement is left, because steel now has a booking for this truck.
        assertEquals(1, rows(again.getWindow().getDecorView()).size());
    }

    @Test
    public void aQuoteBooksTheGoodsChosenLast() {
        State.User u = loggedInUser();
        GoodsRoutes.Goods steel = GoodsTest.published(u, "钢材", GoodsTest.TODAY);
        GoodsRoutes.Goods cement = GoodsTest.published(u, "水泥", GoodsTest.TODAY);
        // With bidding "1", choosing a goods opens a freight popup instead of booking at once.
        steel.bidding = "1";
        cement.bidding = "1";
        ChooseGoodsActivity c = open(ChooseGoodsActivity.class,
                new Intent().putExtra("carId", "C101").putExtra("adrid", "R201"));
        settle();
        chooseGoods(c, 0);
        // The first popup is cancelled; then the second choice is confirmed with a freight of
        // 2000, and only steel gets a booking.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.freight_dialog_btn_cancel));
        chooseGoods(c, 1);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((android.widget.EditText) popup.findViewById(R.id.freight_dialog_et_freight)).setText("2000");
        click(popup.findViewById(R.id.freight_dialog_tv_sure));
        waitFor(c::isFinishing);
        assertEquals(1, steel.bookings.size());
        assertTrue(cement.bookings.isEmpty());
    }

    @Test
    public void aGoodsWhoseAdvanceFreightWasWithdrawnIsBookedForOnlinePay() {
        State.User u = loggedInUser();
        GoodsRoutes.Goods g = GoodsTest.published(u, "钢材", GoodsTest.TODAY);
        // The goods starts with paytype "0", and the chooser is opened for truck C103 on route
        // R203.
        g.paytype = "0";
        ChooseGoodsActivity c = open(ChooseGoodsActivity.class,
                new Intent().putExtra("carId", "C103").putExtra("adrid", "R203"));
        settle();
        chooseGoods(c, 0);
        // The dialog appears only after a request has been answered, so the test polls the shown
        // dialogs for a visible MyDialog.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(x -> x instanceof MyDialog && x.isShowing()));
        assertTrue(dialogInfo().startsWith("您的运费垫付权限已收回"));
        // While the dialog is open, no booking has been made yet.
        assertTrue(g.bookings.isEmpty());
        sureInDialog();
        waitFor(c::isFinishing);
        assertEquals("约车成功", ShadowToast.getTextOfLatestToast());
        // Confirming sends updateCargoPayType with type "0", and the stub then holds paytype "1".
        // After that the booking for C103 is made.
        assertEquals("0", server.last("/source/updateCargoPayType").param("type"));
        assertEquals("1", g.paytype);
        assertEquals("C103", g.bookings.get(0).carid);
    }
}
