/*
 * Robolectric tests for the older order screens: the orders tab of MenuActivity, an order's detail
 * screen by state, revoking an order, and the revocation records where a driver's request is
 * answered. The helpers create goods with a fixed truck and numbered ids, open the orders tab and
 * wait for its list and badge counts, and start detail screens with the extras the list passes.
 * backToOrders hands the shell the intent a screen started to return to it. Tests seed goods and
 * messages on the server, drive the screens, then check screen text and visibility and the changed
 * server records. Most of the click, list and start helpers come from OldShellTest.
 */
package com.belvavan.shipper;

import static com.belvavan.shipper.OldShellTest.V1;
import static com.belvavan.shipper.OldShellTest.click;
import static com.belvavan.shipper.OldShellTest.clickItem;
import static com.belvavan.shipper.OldShellTest.goods;
import static com.belvavan.shipper.OldShellTest.list;
import static com.belvavan.shipper.OldShellTest.next;
import static com.belvavan.shipper.OldShellTest.old;
import static com.belvavan.shipper.OldShellTest.row;
import static com.belvavan.shipper.OldShellTest.start;
import static com.belvavan.shipper.OldShellTest.tab;
import static com.belvavan.shipper.OldShellTest.text;
import static com.belvavan.shipper.OldShellTest.toast;
import static com.belvavan.shipper.OldShellTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvavan.shipper.shipper.home.order.map.MapActivity;
import com.belvavan.shipper.view.MenuActivity;
import com.belvavan.shipper.view.mine.myorder.MyOrderActivity;
import com.belvavan.shipper.view.mine.myorder.MyOrderDetailActivity;
import com.belvavan.shipper.view.mine.myorder.MyOrderUndoActivity;
import com.belvavan.shipper.view.mine.myorder.RevocationOrderActivity;
import com.belvavan.shipper.view.mine.myorder.killorder.OrderKillActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.OldGoodsRoutes;
import stubserver.OldMineRoutes;
import stubserver.State;
import stubserver.StubServer;

/**
 * The older tree's orders: the orders tab by status with its badges, an order's details
 * by state, revoking an order, and the revocation records with the answer to a driver's request.
 */
public class OldOrderTest extends AppTestCase {
    /**
     * Paths as the server records them; LIST serves both the orders tab and the revocation
     * records, told apart by the type parameter.
     */
    static final String LIST = V1 + "/seektruck/querygoods/";
    static final String DETAIL = V1 + "/seektruck/queryCar";
    static final String CONFIRM = V1 + "/seektruck/confirmPayment/";
    static final String COUNTS = V1 + "/seektruck/ordernumber/";
    static final String REVOKE = V1 + "/seektruck/revoke/";

    /**
     * Static and never reset in this class, so goods ids stay distinct across the tests run in one
     * JVM.
     */
    private static int orders = 0;

    /** An order of 500 yuan with truck T301 (王建国, 浙A30101), in this state; its id is ASCII, as it goes in paths. */
    static OldGoodsRoutes.Goods order(State.User u, String name, String state) {
        OldGoodsRoutes.Goods g = goods(u, name, state, "1", "500");
        // Takes the server's state lock, the same one held when records are edited below, so the
        // counter and the goods' fields change together.
        synchronized (server.state) {
            // Pre-increment gives the third order created the id "GO3", an ASCII id fit for
            // request paths.
            g.goodsid = "GO" + ++orders;
            g.vehicleid = "T301";
        }
        return g;
    }

    /** The shell on its orders tab, its list and badge counts answered; the tab's view. */
    static View ordersTab(MenuActivity m) {
        BooleanSupplier listed = answered(LIST);
        // The 2 is the number of COUNTS answers awaited; the tab is only ready once both counts
        // and the list are in.
        BooleanSupplier counted = answered(COUNTS, 2);
        click(m, R.id.tab_home_myorder);
        waitFor(() -> listed.getAsBoolean() && counted.getAsBoolean());
        // Returns the view of the tab titled as my orders, so the tests can reach its status tabs
        // and badges.
        return tab(m, "我的订单").getView();
    }

    /** Clicks one of the orders tab's status tabs and waits for its list. */
    static void statusTab(View tab, int id) {
        BooleanSupplier listed = answered(LIST);
        // Each status tab asks for its own list, so the watcher is set before the click.
        click(tab.findViewById(id));
        waitFor(listed);
    }

    /** An order's details as the list opens them, answered. */
    static MyOrderDetailActivity detail(OldGoodsRoutes.Goods g, String state, String titlestate) {
        BooleanSupplier loaded = answered(DETAIL);
        // Uses the goodid and state extras the list puts in its intent; titlestate may be null, as
        // the list gives none for ordinary orders.
        Intent i = new Intent().putExtra("goodid", g.goodsid).putExtra("state", state).putExtra("titlestate", titlestate);
        MyOrderDetailActivity d = start(MyOrderDetailActivity.class, i);
        waitFor(loaded);
        return d;
    }

    /** Hands the shell the intent this screen started to return to it with this "pay" word; the orders tab reloads. */
    static void backToOrders(Activity from, String pay) {
        // The pay extra tells the shell which action finished, e.g. "payorder" after offline
        // settlement or "orderrevocation" after a revocation request.
        Intent back = shadowOf(from).getNextStartedActivity();
        assertEquals(pay, back.getStringExtra("pay"));
        BooleanSupplier listed = answered(LIST, 2);
        // Delivering the intent through newIntent on the shell makes the orders tab reload,
        // awaited as two LIST answers.
        OldShellTest.menu.newIntent(back);
        waitFor(listed);
    }

    static String titleText(Activity a, int bar, int id) {
        return ((TextView) a.findViewById(bar).findViewById(id)).getText().toString();
    }

    static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void ordersTabListsMyOrdersByStatusWithTheBadgesAndOpensThem() {
        State.User u = oldLoggedInUser();
        order(u, "钢材", "1");
        OldGoodsRoutes.Goods loading = order(u, "水泥", "9");
        order(u, "木材", "2");
        // The coal order is in transit but has a revocation in state "10", so it should still
        // count under in transit.
        old().revoke(order(u, "煤炭", "2"), "10", "车坏了");
        MenuActivity m = OldShellTest.shell();
        View f = ordersTab(m);
        // The tab opens on state "1" orders, with type "2" and five rows a page.
        assertEquals("1", server.last(LIST).param("state"));
        assertEquals("2", server.last(LIST).param("type"));
        assertEquals("5", server.last(LIST).param("pageCount"));
        ListView lv = list(f, R.id.list_pull_myorder);
        // The adapter also holds a header and a footer view, so subtracting 2 leaves one order in
        // state "1".
        assertEquals(1, lv.getAdapter().getCount() - 2);
        assertEquals("钢材/10.00吨", ((TextView) row(lv, 0, R.id.txt_myorder_name_item)).getText().toString());
        assertEquals("杭州市西湖区", ((TextView) row(lv, 0, R.id.txt_myorder_theloading_item)).getText().toString());
        assertEquals("500 元", ((TextView) row(lv, 0, R.id.txt_myorder_offer_item)).getText().toString());
        // Badges count orders per state: one in "1", one in "9" and two in "2", the revoked one
        // included.
        assertEquals("1", ((TextView) f.findViewById(R.id.txt_myorder_daiqueding_number)).getText().toString());
        assertEquals("1", ((TextView) f.findViewById(R.id.txt_myorder_daizhuanghuo_number)).getText().toString());
        assertEquals("2", ((TextView) f.findViewById(R.id.txt_myorder_yueshuzhong_number)).getText().toString());
        // A status with no orders hides its badge rather than showing 0.
        assertEquals(View.GONE, f.findViewById(R.id.txt_myorder_yishouhuo_number).getVisibility());
        // The title's counter shows the one revocation record.
        assertEquals("1", ((TextView) f.findViewById(R.id.title_mine_myorder).findViewById(R.id.txt_cz)).getText().toString());

        statusTab(f, R.id.linear_myorder_yishouhuo);
        // The received tab has no orders, so the no-data view shows; the loading tab next hides it
        // again.
        assertEquals(View.VISIBLE, f.findViewById(R.id.rel_myorder_zanwushuju).getVisibility());
        statusTab(f, R.id.linear_myorder_daizhuanghuo);
        assertEquals("9", server.last(LIST).param("state"));
        assertEquals(View.GONE, f.findViewById(R.id.rel_myorder_zanwushuju).getVisibility());
        lv = list(f, R.id.list_pull_myorder);
        // Item 1 is the first order below the header.
        clickItem(lv, 1);
        Intent open = shadowOf(m).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(loading.goodsid, open.getStringExtra("goodid"));
        assertEquals("9", open.getStringExtra("state"));

        // The title's right icon opens the revocation records.
        click(f.findViewById(R.id.title_mine_myorder).findViewById(R.id.ivr_cz));
        assertEquals(MyOrderUndoActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }
    @Test
    public void anOrderInTransitShowsItsGoodsAndTruckDialsTheDriverAndOpensItsPosition() {
        State.User u = oldLoggedInUser();
        OldGoodsRoutes.Goods g = order(u, "钢材", "2");
        MyOrderDetailActivity d = detail(g, "2", null);
        // The detail screen asks for the car with the goods id as goodsId.
        assertEquals(g.goodsid, server.last(DETAIL).param("goodsId"));
        assertEquals("运输中订单", titleText(d, R.id.title_myorder_detail, R.id.txt_title));
        // In state "2" the title has no revoke button.
        assertEquals(View.GONE, d.findViewById(R.id.title_myorder_detail).findViewById(R.id.txt_revocation).getVisibility());
        assertEquals(View.VISIBLE, shown(d, R.id.linear_myorderdetail_type));
        assertEquals("浙江省杭州市西湖区文三路1号", text(d, R.id.txt_goodsdeatil_addgoodsplace));
        assertEquals("厢式/9.6米", text(d, R.id.txt_goodsdeatil_goodtype));
        assertEquals("自付运费", text(d, R.id.txt_goodsdeatil_moneytype));
        assertEquals("500", text(d, R.id.txt_goodsdeatil_money));
        assertEquals("王建国", text(d, R.id.txt_cardetail_name));
        assertEquals(View.GONE, shown(d, R.id.linear_myorderdetail_zhifu));

        click(d, R.id.myorderdetail_ac_tv_location);
        Intent map = shadowOf(d).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("浙A30101", map.getStringExtra("carNum"));
        MapActivity truck = start(MapActivity.class, map);
        // The map screen fills its address after its own lookup, so the test waits for non-empty
        // text before checking it.
        waitFor(() -> !text(truck, R.id.map_ac_tv_address).isEmpty());
        assertEquals("浙江省杭州市西湖区文三路", text(truck, R.id.map_ac_tv_address));
        // The map's location data carries the truck's latitude, compared to within 1e-6.
        assertEquals(30.2741, ((com.baidu.mapapi.map.MapView) truck.findViewById(R.id.map_ac_mv_map)).getMap().getLocationData().latitude, 1e-6);
        click(d, R.id.linear_cardetail_background);
        // The driver card dials the driver's full number in transit.
        assertEquals("tel:13700000301", shadowOf(d).getNextStartedActivity().getData().toString());
    }

    @Test
    public void eachStateShowsItsOwnTitleStatusAndButtons() {
        State.User u = oldLoggedInUser();
        // Awaiting confirmation, the title offers revoke, the driver's phone is masked to its
        // first three and last four digits, the driver card is disabled and there is no location
        // link.
        MyOrderDetailActivity d = detail(order(u, "钢材", "1"), "1", null);
        assertEquals("待确认订单", titleText(d, R.id.title_myorder_detail, R.id.txt_title));
        assertEquals("撤销", titleText(d, R.id.title_myorder_detail, R.id.txt_revocation));
        assertEquals("137****0301", text(d, R.id.txt_cardetail_phone));
        assertTrue(!d.findViewById(R.id.linear_cardetail_background).isEnabled());
        assertEquals(View.GONE, shown(d, R.id.myorderdetail_ac_tv_location));

        // In state "3" the plain pay panel shows; with substitution "0" the advance panel and the
        // advance label show in its place.
        d = detail(order(u, "水泥", "3"), "3", null);
        assertEquals(View.VISIBLE, shown(d, R.id.linear_myorderdetail_zhifu));
        assertEquals(View.GONE, shown(d, R.id.linear_myorderdetail_dianfu));
        OldGoodsRoutes.Goods advanced = order(u, "木材", "3");
        advanced.substitution = "0";
        d = detail(advanced, "3", null);
        assertEquals("垫付运费", text(d, R.id.txt_goodsdeatil_moneytype));
        assertEquals(View.VISIBLE, shown(d, R.id.linear_myorderdetail_dianfu));
        assertEquals(View.GONE, shown(d, R.id.linear_myorderdetail_zhifu));

        // In state "4" the truck's plate, body and length are joined by slashes, and the message
        // follows paymentMethod: "0" online, "1" offline.
        OldGoodsRoutes.Goods paid = order(u, "煤炭", "4");
        paid.paymentMethod = "0";
        d = detail(paid, "4", null);
        assertEquals("已完成订单", titleText(d, R.id.title_myorder_detail, R.id.txt_title));
        assertEquals(View.VISIBLE, shown(d, R.id.linear_cardetail_ok_vis));
        assertEquals(View.GONE, shown(d, R.id.linear_cardetail_information));
        assertEquals("浙A30101/厢式/9.6米", text(d, R.id.txt_cardetail_ok_information));
        assertEquals("已完成线上支付，请在钱包中查看订单明细", text(d, R.id.txt_order_xiaoxi_state));
        paid.paymentMethod = "1";
        d = detail(paid, "4", null);
        assertEquals("已选择线下结算，请注意交易安全", text(d, R.id.txt_order_xiaoxi_state));

        // A revoked order is opened with state "5" and titlestate "6", as the revocation screens
        // do; it shows the revoked title and status and disables the driver's phone.
        d = detail(order(u, "砂石", "8"), "5", "6");
        assertEquals("撤 单", titleText(d, R.id.title_myorder_detail, R.id.txt_title));
        assertEquals("已撤单", text(d, R.id.txt_myorderdetail_type));
        assertTrue(!d.findViewById(R.id.linear_cardetail_driver_phone).isEnabled());
    }

    @Test
    public void aReceivedOrderIsSettledOfflineFromTheOrdersTabOrAdvancedByThePlatform() {
        State.User u = oldLoggedInUser();
        OldGoodsRoutes.Goods g = order(u, "钢材", "3");
        MenuActivity m = OldShellTest.shell();
        View f = ordersTab(m);
        statusTab(f, R.id.linear_myorder_yishouhuo);
        // The order in the received tab is opened from the list, as a user would, not through
        // detail().
        clickItem(list(f, R.id.list_pull_myorder), 1);
        BooleanSupplier loaded = answered(DETAIL);
        MyOrderDetailActivity d = next(m, MyOrderDetailActivity.class);
        waitFor(loaded);
        // Offline settlement first shows a dialog with the driver's name and full phone; its
        // confirm button sends CONFIRM.
        click(d, R.id.but_myorderdetail_xianxia);
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals("王建国", ((TextView) offline.findViewById(R.id.txt_offline_name_dialog)).getText().toString());
        assertEquals("13700000301", ((TextView) offline.findViewById(R.id.txt_offline_phone_dialog)).getText().toString());
        BooleanSupplier confirmed = answered(CONFIRM);
        click(offline.findViewById(R.id.txt_offline_confirm_dialog));
        waitFor(confirmed);
        // Offline settlement is CONFIRM type "3"; the server sets the order to "4" with
        // offlineState "0".
        assertEquals("3", server.last(CONFIRM).param("type"));
        assertEquals("4", g.state);
        assertEquals("0", g.offlineState);
        assertEquals("请及时与车主联系", toast());
        backToOrders(d, "payorder");
        // After the return the completed tab's dot shows, and the settled row carries the not-all
        // mark.
        assertEquals(View.VISIBLE, f.findViewById(R.id.img_myorder_yiwancheng).getVisibility());
        statusTab(f, R.id.linear_myorder_yiwanchneg);
        ListView lv = list(f, R.id.list_pull_myorder);
        assertEquals(View.VISIBLE, row(lv, 0, R.id.img_myorder_not_all).getVisibility());

        OldGoodsRoutes.Goods advanced = order(u, "水泥", "3");
        advanced.substitution = "0";
        d = detail(advanced, "3", null);
        confirmed = answered(CONFIRM);
        // Advancing by the platform is CONFIRM type "1" and also completes the order.
        click(d, R.id.but_myorderdetail_dianfu);
        waitFor(confirmed);
        assertEquals("1", server.last(CONFIRM).param("type"));
        assertEquals("4", advanced.state);
        // The wallet's freight record holds the 500-yuan fare counted in hundredths: 500 × 100 =
        // 50000.
        assertEquals(50000, stubserver.PayRoutes.of(server).freight(u.shipperId).orders.get(0).money);
    }

    @Test
    public void payingAReceivedOrderNeedsAnIdCardOnFile() {
        State.User u = oldLoggedInUser();
        MyOrderDetailActivity d = detail(order(u, "钢材", "3"), "3", null);
        // Paying first asks the server for the user's ID card; with none stored, a dialog offers
        // to upload one.
        BooleanSupplier checked = answered(StubServer.OLD_MESSAGE_V1 + "/queryIdentityCard");
        click(d, R.id.but_myorderdetail_zhifu);
        waitFor(checked);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("去上传", ((TextView) ask.findViewById(R.id.txt_ok_certificationdialog)).getText().toString());
        click(ask.findViewById(R.id.txt_ok_certificationdialog));
        assertEquals(com.belvavan.shipper.view.loginregister.certification.CardActivity.class.getName(),
                shadowOf(d).getNextStartedActivity().getComponent().getClassName());

        // ID card images are stored under the server's state lock, and the next pay click goes
        // straight to the pay screen.
        synchronized (server.state) {
            stubserver.OldAccountRoutes.of(server).idCards.put(u.shipperId, new String[] {"front", "back"});
        }
        checked = answered(StubServer.OLD_MESSAGE_V1 + "/queryIdentityCard");
        click(d, R.id.but_myorderdetail_zhifu);
        waitFor(checked);
        Intent pay = shadowOf(d).getNextStartedActivity();
        assertEquals(com.belvavan.shipper.view.mine.myorder.MyOrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the order's 500 yuan as a double extra.
        assertEquals(500.0, pay.getDoubleExtra("money", 0), 0);
    }
    @Test
    public void revokingAnOrderAsksTheDriverWithAReasonOrCancelsOneAwaitingConfirmationAtOnce() {
        State.User u = oldLoggedInUser();
        OldGoodsRoutes.Goods g = order(u, "钢材", "9");
        // The orders tab is opened first so that the return below can reload it and show the
        // loading tab's dot.
        View f = ordersTab(OldShellTest.shell());
        MyOrderDetailActivity d = detail(g, "9", null);
        assertEquals("已提交订单，等待装货", text(d, R.id.txt_myorderdetail_type));
        click(d.findViewById(R.id.title_myorder_detail).findViewById(R.id.txt_revocation));
        RevocationOrderActivity r = next(d, RevocationOrderActivity.class);
        // Revoking a loading order opens RevocationOrderActivity with the vehicle id, as the
        // driver must answer.
        assertEquals("T301", r.getIntent().getStringExtra("vehicleId"));
        click(r, R.id.btn_revocation_submit);
        // A reason is required: submitting empty only toasts and sends nothing.
        assertEquals("请填写撤单原因", toast());
        type(r, R.id.edt_revocation_reason, "货物未备齐");
        BooleanSupplier revoked = answered(REVOKE);
        click(r, R.id.btn_revocation_submit);
        waitFor(revoked);
        // The shipper id is REVOKE's tail; the server records the revocation in state "5" with the
        // reason.
        assertEquals(u.shipperId, server.last(REVOKE).tail);
        assertEquals("5", g.revoke.state);
        assertEquals("货物未备齐", g.revoke.content);
        assertEquals("撤销申请成功", toast());
        backToOrders(r, "orderrevocation");
        assertEquals(View.VISIBLE, f.findViewById(R.id.img_myorder_daizhuanghuo).getVisibility());

        OldGoodsRoutes.Goods sent = order(u, "水泥", "1");
        // An order awaiting confirmation is cancelled at once after a confirmation dialog: the
        // order goes to "8" and its revocation to "6".
        d = detail(sent, "1", null);
        click(d.findViewById(R.id.title_myorder_detail).findViewById(R.id.txt_revocation));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要撤单吗？", ((TextView) ask.findViewById(R.id.txt_message_dialog)).getText().toString());
        revoked = answered(REVOKE);
        click(ask.findViewById(R.id.txt_determine_dialog));
        waitFor(revoked);
        assertEquals("8", sent.state);
        assertEquals("6", sent.revoke.state);
        assertEquals("撤销成功", toast());
        // The screen then starts the shell with pay set to "revocation".
        assertEquals("revocation", shadowOf(d).getNextStartedActivity().getStringExtra("pay"));

        OldGoodsRoutes.Goods taken = order(u, "木材", "1");
        d = detail(taken, "1", null);
        // The server moves the order to "9" after the screen loaded it, so the immediate cancel is
        // refused with a refresh toast and no revocation is recorded.
        taken.state = "9";
        click(d.findViewById(R.id.title_myorder_detail).findViewById(R.id.txt_revocation));
        revoked = answered(REVOKE);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_determine_dialog));
        waitFor(revoked);
        assertEquals("订单状态已改变，请刷新", toast());
        assertEquals(null, taken.revoke);
    }

    @Test
    public void myOrdersFromMyPageComeFiveAPageMorePulledUpAndReloadedPulledDown() throws Exception {
        State.User u = oldLoggedInUser();
        // Six orders exceed a page of five, so a pull-up must bring exactly one more.
        for (int i = 1; i <= 6; i++) {
            order(u, "货物" + i, "1");
        }
        MenuActivity m = OldShellTest.shell();
        click(m, R.id.tab_home_my);
        click(m, R.id.linear_mine_myorder);
        BooleanSupplier listed = answered(LIST);
        MyOrderActivity a = next(m, MyOrderActivity.class);
        waitFor(listed);
        com.handmark.pulltorefresh.library.PullToRefreshListView pull = a.findViewById(R.id.list_pull_myorder);
        assertEquals(5, OldWalletTest.rows(pull).getCount());
        // The first row is the sixth order, so the newest comes first.
        assertEquals("货物6/10.00吨", ((TextView) row(list(a.getWindow().getDecorView(), R.id.list_pull_myorder), 0, R.id.txt_myorder_name_item)).getText().toString());
        listed = answered(LIST);
        OldWalletTest.pullUp(pull);
        waitFor(listed);
        assertEquals("2", server.last(LIST).param("pageNo"));
        assertEquals(6, OldWalletTest.rows(pull).getCount());

        // The completed tab asks for state "4"; none exist, so the list is empty and the no-data
        // view shows.
        statusTab(a.getWindow().getDecorView(), R.id.linear_myorder_yiwanchneg);
        assertEquals("4", server.last(LIST).param("state"));
        assertEquals(0, OldWalletTest.rows(pull).getCount());
        assertEquals(View.VISIBLE, shown(a, R.id.rel_myorder_zanwushuju));
    }

    /** The revocation records, answered. */
    static MyOrderUndoActivity undoList() {
        // Opening the records requests LIST, which the test checks is sent with type "1".
        BooleanSupplier listed = answered(LIST);
        MyOrderUndoActivity a = start(MyOrderUndoActivity.class, new Intent());
        waitFor(listed);
        return a;
    }

    /** The cancellation of the record at this row, opened from the list and answered. */
    static OrderKillActivity cancellation(MyOrderUndoActivity undo, int position) {
        // The list's header takes position 0, so record n is at n + 1.
        clickItem(list(undo.getWindow().getDecorView(), R.id.list_pull_myorderundo), position + 1);
        // The watcher is set after the click but before the screen is built, since the request is
        // sent when it opens.
        BooleanSupplier loaded = answered(StubServer.OLD_MESSAGE_V1 + "/queryCancellation");
        OrderKillActivity k = next(undo, OrderKillActivity.class);
        waitFor(loaded);
        return k;
    }

    static String badge(MyOrderUndoActivity undo, int position) {
        // The text shown in the row's status mark, which is where the records show each
        // revocation's status.
        return ((TextView) row(list(undo.getWindow().getDecorView(), R.id.list_pull_myorderundo), position, R.id.img_myorder_not_all)).getText().toString();
    }

    @Test
    public void revocationRecordsShowEachCancellationAndTheDriversRequestIsAgreedOrRefused() {
        State.User u = oldLoggedInUser();
        OldGoodsRoutes.Goods agreed = order(u, "钢材", "2");
        // The driver asked to revoke this order (revocation state "10"), and a type "4" message in
        // state "1" refers to that revocation.
        old().revoke(agreed, "10", "车坏了");
        OldMineRoutes.Message asked = OldMineRoutes.of(server).addMessage(u.shipperId, "4", "车主申请撤单");
        asked.revokeid = agreed.revoke.revokeid;
        asked.state = "1";
        OldGoodsRoutes.Goods refused = order(u, "水泥", "9");
        old().revoke(refused, "10", "临时有事");
        // The shipper's own request (revocation state "5") appears first in the list, the driver's
        // requests after it.
        old().revoke(order(u, "木材", "2"), "5", "不运了");
        MyOrderUndoActivity undo = undoList();
        assertEquals("撤单记录", titleText(undo, R.id.title_myorderundo_bar, R.id.txt_title));
        assertEquals("1", server.last(LIST).param("type"));
        assertEquals("申请撤单中", badge(undo, 0));
        assertEquals("对方申请撤单", badge(undo, 2));

        // The shipper's own pending request shows no answer buttons, and its order link passes
        // state and titlestate "5".
        OrderKillActivity mine = cancellation(undo, 0);
        assertEquals("申请撤单中", text(mine, R.id.order_kill_ac_state));
        assertEquals(View.GONE, shown(mine, R.id.order_kill_ll_btn));
        click(mine, R.id.order_kill_rl_detail);
        Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals("5", detail.getStringExtra("state"));
        assertEquals("5", detail.getStringExtra("titlestate"));

        OrderKillActivity k = cancellation(undo, 2);
        // Opening a driver's request queries the cancellation with the truck's id as carid.
        assertEquals("T301", server.last(StubServer.OLD_MESSAGE_V1 + "/queryCancellation").param("carid"));
        assertEquals("对方申请撤单中", text(k, R.id.order_kill_ac_state));
        assertEquals("车坏了", text(k, R.id.order_kill_tv_reason));
        assertEquals("王建国", text(k, R.id.order_kill_tv_name));
        assertEquals(View.VISIBLE, shown(k, R.id.order_kill_ll_btn));
        BooleanSupplier answeredIt = answered(V1 + "/seektruck/consentrevocation");
        // Agreeing sets the order to "7" and the linked message to "2", then shows a dialog that
        // the goods were published again.
        click(k, R.id.order_kill_btn_agree);
        waitFor(answeredIt);
        assertEquals("7", agreed.state);
        assertEquals("2", asked.state);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("您的货物已重新发布", ((TextView) done.findViewById(R.id.txt_info_certificationdialog)).getText().toString());
        click(done.findViewById(R.id.txt_dialog_certification));
        BooleanSupplier listed = answered(LIST);
        // The dialog's button starts a screen for a result; handing that result back makes the
        // records reload and mark the request revoked.
        OldShellTest.result(undo, shadowOf(undo).getNextStartedActivityForResult().intent, k);
        waitFor(listed);
        assertEquals("已撤销", badge(undo, 2));

        k = cancellation(undo, 1);
        answeredIt = answered(V1 + "/seektruck/consentrevocation");
        // Refusing sets the revocation to "0" and returns the order to loading.
        click(k, R.id.order_kill_btn_disagree);
        waitFor(answeredIt);
        assertEquals("0", refused.revoke.state);
        assertEquals("9", refused.state);
        assertEquals("该订单将返回订单页", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_info_certificationdialog)).getText().toString());
        // A fresh records screen shows the refused request as failed and the agreed one as
        // succeeded.
        undo = undoList();
        k = cancellation(undo, 1);
        assertEquals("撤单失败，请至“待装货”订单中查看", text(k, R.id.order_kill_ac_state));
        // The title's right text dials the service number.
        click(k.findViewById(R.id.order_kill_ac_title).findViewById(R.id.txt_right_tv));
        assertEquals("tel:4000000000", shadowOf(k).getNextStartedActivity().getData().toString());
        assertEquals("申请撤单成功", text(cancellation(undo, 2), R.id.order_kill_ac_state));
    }

    @Test
    public void anAnswerTheServerRefusesShowsItsMessageAndNoSuccess() {
        OldGoodsRoutes.Goods g = order(oldLoggedInUser(), "钢材", "2");
        old().revoke(g, "10", "车坏了");
        OrderKillActivity k = cancellation(undoList(), 0);
        // the driver withdraws the request while the screen is open
        g.revoke.state = "6";
        BooleanSupplier answeredIt = answered(V1 + "/seektruck/consentrevocation");
        click(k, R.id.order_kill_btn_agree);
        waitFor(answeredIt);
        // The refusal's message is toasted and no result dialog follows; a dialog left over from
        // earlier is allowed if it lacks the result text.
        assertEquals("撤单信息不存在", toast());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d == null || d.findViewById(R.id.txt_info_certificationdialog) == null);
    }
}
