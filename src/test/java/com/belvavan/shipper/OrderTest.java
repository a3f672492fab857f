/*
 * Drives the order screens under Robolectric against the stub server's OrderRoutes. Each test
 * seeds orders with a state code for the logged-in user, opens the list, details, cancel, rating,
 * cashier or map screen, clicks through, and then checks views, toasts, started intents and the
 * server-side order fields. The static helpers find views in trees and windows, lay out
 * RecyclerViews so rows exist, click with a looper idle, wait for loading dialogs to close, and
 * read the message dialog. tab and badge tie the OrderActivity pager to the per-state lists: tab 1
 * holds state "5", 2 "7", 3 "9" and 4 "10".
 */
package com.belvavan.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.belvavan.shipper.base.view.ProgressDialog;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.home.goods.matching.MatchingActivity;
import com.belvavan.shipper.shipper.home.order.OrderActivity;
import com.belvavan.shipper.shipper.home.order.cancel.OrderCancelActivity;
import com.belvavan.shipper.shipper.home.order.cancel.OrderCancelDetailsActivity;
import com.belvavan.shipper.shipper.home.order.details.OrderDetailsActivity;
import com.belvavan.shipper.shipper.home.order.evaluate.EvaluateActivity;
import com.belvavan.shipper.shipper.home.order.evaluate.EvaluateSecondActivity;
import com.belvavan.shipper.shipper.home.order.map.MapActivity;
import com.belvavan.shipper.shipper.home.service.guarantee.edit.InsureActivity;
import com.belvavan.shipper.shipper.pay.CashierActivity;
import com.belvavan.shipper.shipper.view.MyDialog;
import com.jauker.widget.BadgeView;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.GoodsRoutes;
import stubserver.MineRoutes;
import stubserver.OrderRoutes;
import stubserver.State;

/**
 * Orders (home/order/**): the tabs and their counts, details, the cargo report, loading, cancelling,
 * paying, rating and the car's position, through the app's screens and the stand-in's OrderRoutes.
 */
public class OrderTest extends AppTestCase {

    /**
     * Depth-first walk that includes root itself and lists matches in tree order, so get(0) is the
     * first match. The result is empty when nothing matches.
     */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The rows the RecyclerView under root shows, after laying it out. */
    public static List<View> rows(View root) {
        // Throws if root holds no RecyclerView. Measuring at 480 × 20000 px and laying out makes
        // the RecyclerView bind every row that fits in that height. Without a layout pass it has
        // no children to read.
        RecyclerView rv = find(root, RecyclerView.class).get(0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(rv.getChildAt(i));
        }
        return out;
    }

    /** Item view of an adapter list (ListView / GridView), as the adapter draws it. */
    public static View item(View list, int position) {
        // Called with a null convertView, the adapter inflates a new row each time. The row is not
        // attached to the list, but listeners the adapter sets on its children still run when
        // clicked.
        AdapterView<?> av = (AdapterView<?>) list;
        return av.getAdapter().getView(position, null, av);
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static boolean shown(View v, int id) {
        // True only for VISIBLE; INVISIBLE and GONE both count as not shown.
        return v.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A view with this id in any window on screen (popups included), or null. */
    public static View windowWith(int id) {
        // getWindowViews is hidden API, so it is called by reflection. Its roots include popup
        // windows that no activity's decor view holds, and the first root containing the id wins.
        List<View> roots = ReflectionHelpers.callInstanceMethod(WindowManagerGlobal.getInstance(), "getWindowViews");
        for (View root : roots) {
            if (root.findViewById(id) != null) {
                return root.findViewById(id);
            }
        }
        return null;
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start, resume and making it visible, so its
        // first requests are sent before this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks and lets the main looper run (ButterKnife's click guard re-arms on it). */
    public static void click(View v) {
        v.performClick();
        // Idling runs the work posted by the click. Without it, a later click in the same test
        // could be swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Waits until no loading dialog shows, i.e. the screen's requests are answered. */
    public static void settle() {
        // Holds at once if no ProgressDialog is showing. A screen that has not yet shown its
        // loading dialog therefore passes straight through.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** The message dialog (MyDialog) on screen. */
    public static MyDialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest shown dialog backwards and skips dismissed ones, so the topmost
        // open MyDialog is returned.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof MyDialog && shown.get(i).isShowing()) {
                return (MyDialog) shown.get(i);
            }
        }
        throw new AssertionError("no dialog");
    }

    public static void sureInDialog() {
        click(dialog().findViewById(R.id.txt_ok_certificationdialog));
    }

    public static String dialogInfo() {
        return ((TextView) dialog().findViewById(R.id.txt_info_certificationdialog)).getText().toString();
    }

    static Intent orderIntent(Class<?> type, OrderRoutes.Order order) {
        // The component is set explicitly; the screens read the order through its "oid" field as
        // the orderId extra.
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("orderId", order.get("oid"));
    }

    /** The order list of tab i, once its page holds n rows. */
    static List<View> tab(OrderActivity a, int i, int n) {
        ViewPager vp = a.findViewById(R.id.order_fm_vp_content);
        // Selects tab i so the pager creates and shows its page.
        vp.setCurrentItem(i);
        Fragment f = ((FragmentPagerAdapter) vp.getAdapter()).getItem(i);
        // The wait depends on getItem(i) returning the fragment the pager holds. It ends only when
        // exactly n rows are laid out, so more rows than n also keep it waiting.
        waitFor(() -> f.getView() != null && rows(f.getView()).size() == n);
        return rows(f.getView());
    }

    static String badge(OrderActivity a, int i) {
        TabLayout tl = a.findViewById(R.id.order_fm_tl);
        // The TabLayout's first child is the strip with one view per tab, and the BadgeView is
        // searched for inside tab i.
        BadgeView b = find(((ViewGroup) tl.getChildAt(0)).getChildAt(i), BadgeView.class).get(0);
        // A hidden badge reads as "", which is how a tab with no orders is asserted.
        return b.getVisibility() == View.VISIBLE ? b.getText().toString() : "";
    }

    @Test
    public void orderTabsListTheOrdersOfEachStatusWithCounts() {
        State.User u = loggedInUser();
        OrderRoutes.addOrder(server, u, "5");
        OrderRoutes.addOrder(server, u, "7");
        OrderRoutes.addOrder(server, u, "9");
        OrderRoutes.Order last = OrderRoutes.addOrder(server, u, "9");
        // An order for a second user. The counts below prove that only the logged-in shipper's
        // orders are listed.
        OrderRoutes.addOrder(server, server.state.addUser(newPhone(), "x"), "9");
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // All four of u's orders are on tab 0, newest first, so the last order added is on top.
        List<View> all = tab(a, 0, 4);
        waitFor(() -> badge(a, 3).equals("2"));
        assertEquals("1", badge(a, 1));
        assertEquals("1", badge(a, 2));
        assertEquals("", badge(a, 4));
        assertEquals(last.get("orderNo"), text(all.get(0), R.id.order_item_tv_num));
        assertEquals("钢材/10吨/整车", text(all.get(0), R.id.order_item_goods_info));
        assertEquals("￥1500.00", text(all.get(0), R.id.order_item_tv_money));
        // Tab 3 lists the two state "9" orders.
        List<View> toPay = tab(a, 3, 2);
        assertEquals("支 付", text(toPay.get(1), R.id.order_item_tv_big_blue));
        // The last request was tab 3's list, which sends the state code "9" as type.
        assertEquals("9", server.lastRequest.param("type"));
    }

    @Test
    public void anOrderMadeOnTheMatchingScreenIsListedAndCounted() {
        State.User u = loggedInUser();
        GoodsRoutes.Goods g = GoodsTest.published(u, "钢材", GoodsTest.TODAY);
        MatchingActivity m = open(MatchingActivity.class,
                new Intent().putExtra("type", 1).putExtra("goodsId", g.cid).putExtra("paytype", "线上支付"));
        waitFor(() -> rows(m.getWindow().getDecorView()).size() == 1);
        click(rows(m.getWindow().getDecorView()).get(0).findViewById(R.id.matching_item_ll_choose));
        sureInDialog();
        // peek leaves the intent queued, so getNextStartedActivity on the next line still finds
        // it.
        waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
        String orderId = shadowOf(m).getNextStartedActivity().getStringExtra("orderId");

        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // The new order is in state "5", so it appears on tab 1 with the start-loading button.
        List<View> toLoad = tab(a, 1, 1);
        waitFor(() -> badge(a, 1).equals("1"));
        View row = toLoad.get(0);
        assertEquals("浙A12345/高栏/9.6米", text(row, R.id.order_item_car_info));
        assertEquals("钢材/10吨/整车", text(row, R.id.order_item_goods_info));
        assertEquals("￥1500.00", text(row, R.id.order_item_tv_money));
        assertEquals("开始装货", text(row, R.id.order_item_tv_big_blue));
        click(row);
        assertEquals(orderId, shadowOf(a).getNextStartedActivityForResult().intent.getStringExtra("orderId"));
    }

    @Test
    public void aRowOpensTheOrderDetails() {
        State.User u = loggedInUser();
        OrderRoutes.Order order = OrderRoutes.addOrder(server, u, "7");
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        click(tab(a, 0, 1).get(0));
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(order.get("oid"), next.getStringExtra("orderId"));
        OrderDetailsActivity d = open(OrderDetailsActivity.class, next);
        // The order number appearing means the details request has been answered.
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.order_details_tv_num).equals(order.get("orderNo")));
        View v = d.getWindow().getDecorView();
        assertEquals("运输中,请等待收货...", text(v, R.id.order_details_tv_state));
        assertEquals("运费：1500.00元", text(v, R.id.order_details_tv_freight));
        assertEquals("(线上支付)", text(v, R.id.order_details_tv_orther));
        assertEquals("浙A10101/厢式/9.6米", text(v, R.id.order_details_tv_car_info));
        // The location row shows for this in-transit order (state "7").
        assertTrue(shown(v, R.id.order_details_ll_location));
    }

    @Test
    public void unknownOrderClosesTheDetails() {
        loggedInUser();
        OrderDetailsActivity d = open(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderId", "nope"));
        // An unknown orderId makes the details screen toast and close itself.
        waitFor(d::isFinishing);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theElectronicCargoReportOpensInThePictureViewer() {
        State.User u = loggedInUser();
        OrderRoutes.Order order = OrderRoutes.addOrder(server, u, "9");
        // Marks the order as having an electronic report; reportUrl gives the image the viewer
        // loads.
        order.data.put("ifelecreport", "1");
        order.reportUrl = server.baseUrl() + "/reports/r1.jpg";
        OrderDetailsActivity d = open(OrderDetailsActivity.class, orderIntent(OrderDetailsActivity.class, order));
        View v = d.getWindow().getDecorView();
        // Waits for the details load, since the report row's visibility depends on it.
        settle();
        assertTrue(shown(v, R.id.order_details_rl_report));
        click(v.findViewById(R.id.order_details_rl_report));
        // The picture viewer opens in a separate window, so it is found through windowWith and not
        // in the activity's decor view.
        waitFor(() -> windowWith(R.id.look_picture_vp) != null);
        assertEquals(1, ((ViewPager) windowWith(R.id.look_picture_vp)).getAdapter().getCount());
        // The report request carries the order id as orderid.
        assertEquals(order.get("oid"), server.lastRequest.param("orderid"));
    }

    @Test
    public void noReportYetIsRefused() {
        State.User u = loggedInUser();
        OrderRoutes.Order order = OrderRoutes.addOrder(server, u, "9");
        order.data.put("ifelecreport", "1");
        // The flag is set but reportUrl is not, so the click ends in the 暂无电子磅单 toast.
        OrderDetailsActivity d = open(OrderDetailsActivity.class, orderIntent(OrderDetailsActivity.class, order));
        View v = d.getWindow().getDecorView();
        settle();
        assertTrue(shown(v, R.id.order_details_rl_report));
        click(v.findViewById(R.id.order_details_rl_report));
        waitFor(() -> "暂无电子磅单".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void confirmingLoadingMovesTheOrderOnAndRefreshesTheList() {
        State.User u = loggedInUser();
        OrderRoutes.Order order = OrderRoutes.addOrder(server, u, "5");
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        List<View> rows = tab(a, 0, 1);
        assertEquals("开始装货", text(rows.get(0), R.id.order_item_tv_big_blue));
        click(rows.get(0).findViewById(R.id.order_item_tv_big_blue));
        assertEquals("您确定开始装货吗？", dialogInfo());
        sureInDialog();
        // The same tab-0 fragment; its rows are read again because the list is refreshed after
        // loading is confirmed.
        Fragment f = ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.order_fm_vp_content)).getAdapter()).getItem(0);
        waitFor(() -> "等待车主装车...".equals(text(rows(f.getView()).get(0), R.id.order_item_tv_big_blue)));
        assertEquals("6", order.get("state"));
        // A plain load moves the order from state "5" to "6" with loadType "0". The insured case
        // below records "1".
        assertEquals("0", order.loadType);
    }

    @Test
    public void loadingAnOrderTheCarOwnerMeanwhileCancelsIsRefused() {
        State.User u = loggedInUser();
        OrderRoutes.Order order = OrderRoutes.addOrder(server, u, "5");
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        View row = tab(a, 0, 1).get(0);
        // The car owner cancels after the row is shown. The row still offers loading, so the
        // refusal comes from the server's answer.
        OrderRoutes.carOwnerCancels(server, order, "车辆故障");
        click(row.findViewById(R.id.order_item_tv_big_blue));
        sureInDialog();
        waitFor(() -> "订单当前状态不能装货".equals(ShadowToast.getTextOfLatestToast()));
        // The refused load leaves the cancel-request state "2" and sets no loadType.
        assertEquals("2", order.get("state"));
        assertNull(order.loadType);
    }

    @Test
    public void loadingWithInsuranceAsksForItFirst() {
        State.User u = loggedInUser();
        OrderRoutes.Order unpaid = OrderRoutes.addOrder(server, u, "5");
        unpaid.data.put("ifinsurance", "1");
        OrderRoutes.Order paid = OrderRoutes.addOrder(server, u, "5");
        paid.data.put("ifinsurance", "1");
        paid.data.put("ifpayinsurance", "1");
        OrderDetailsActivity d = open(OrderDetailsActivity.class, orderIntent(OrderDetailsActivity.class, unpaid));
        View v = d.getWindow().getDecorView();
        // Waits until the details screen has loaded and shows the load button.
        waitFor(() -> text(v, R.id.order_details_tv_load).equals("开始装货"));
        click(v.findViewById(R.id.order_details_ll_load));
        assertEquals("还未购买保险，是否购买？", dialogInfo());
        sureInDialog();
        Intent insure = shadowOf(d).getNextStartedActivityForResult().intent;
        assertEquals(InsureActivity.class.getName(), insure.getComponent().getClassName());
        assertEquals("100310000", insure.getStringExtra("code"));
        assertEquals(unpaid.get("oid"), insure.getStringExtra("orderid"));
        // Going to buy insurance does not start loading; the order stays in state "5".
        assertEquals("5", unpaid.get("state"));

        OrderDetailsActivity d2 = open(OrderDetailsActivity.class, orderIntent(OrderDetailsActivity.class, paid));
        View v2 = d2.getWindow().getDecorView();
        waitFor(() -> text(v2, R.id.order_details_tv_load).equals("开始装货"));
        // Insurance paid (ifpayinsurance "1") shows as still being issued, so loading asks whether
        // to go ahead.
        assertEquals("正在出单，请等待...", text(v2, R.id.order_details_tv_pay_state));
        click(v2.findViewById(R.id.order_details_ll_load));
        assertEquals("保险还未生效，是否开始装货？", dialogInfo());
        sureInDialog();
        waitFor(d2::isFinishing);
        // Confirming loads the order and closes the details with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(d2).getResultCode());
        assertEquals("6", paid.get("state"));
        assertEquals("1", paid.loadType);
    }

    @Test
    public void cancellingAnOrderSendsTheChosenReason() {
        State.User u = loggedInUser();
        OrderRoutes.Order order = OrderRoutes.addOrder(server, u, "6");
        OrderDetailsActivity d = open(OrderDetailsActivity.class, orderIntent(OrderDetailsActivity.class, order));
        TitleView title = d.findViewById(R.id.order_details_title);
        // A state "6" order offers cancelling in the title's right-hand button once its details
        // have loaded.
        waitFor(() -> "取消".equals(title.getRightTV().getText().toString()));
        assertEquals(View.VISIBLE, title.getRightRL().getVisibility());
        click(title.getRightRL());
        Intent next = shadowOf(d).getNextStartedActivityForResult().intent;
        assertEquals(order.get("goodsid"), next.getStringExtra("goodsId"));
        OrderCancelActivity c = open(OrderCancelActivity.class, next);
        View reasons = c.findViewById(R.id.order_cancel_slv_reasons);
        // The sure button enables once the reasons have loaded, so the items exist before one is
        // clicked.
        waitFor(() -> c.findViewById(R.id.order_cancel_btn_sure).isEnabled());
        click(item(reasons, 2).findViewById(R.id.order_cancel_reason_item_cb));
        ((EditText) c.findViewById(R.id.order_cancel_et_remark)).setText("改期");
        click(c.findViewById(R.id.order_cancel_btn_sure));
        waitFor(c::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertEquals("3", order.get("state"));
        // Reason index 2 is stored as 装货计划有变, and the remark as typed; the order moves to state
        // "3".
        assertEquals("装货计划有变", order.cancel.get("reason"));
        assertEquals("改期", order.cancel.get("remark"));
        // Returning RESULT_OK makes the details screen reload and show the cancel-details entry.
        shadowOf(d).receiveResult(next, Activity.RESULT_OK, null);
        waitFor(() -> "撤单详情".equals(text(d.getWindow().getDecorView(), R.id.order_details_tv_load)));
        assertTrue(d.findViewById(R.id.order_details_ll_load).isEnabled());
    }

    @Test
    public void cancellingNeedsAReasonAndARemarkForOther() {
        State.User u = loggedInUser();
        OrderRoutes.Order order = OrderRoutes.addOrder(server, u, "5");
        Intent intent = orderIntent(OrderCancelActivity.class, order).putExtra("goodsId", order.get("goodsid"));
        OrderCancelActivity c = open(OrderCancelActivity.class, intent);
        View sure = c.findViewById(R.id.order_cancel_btn_sure);
        waitFor(sure::isEnabled);
        click(sure);
        // Submitting with no reason picked only shows a toast.
        assertEquals("请选择撤单原因", ShadowToast.getTextOfLatestToast());
        View reasons = c.findViewById(R.id.order_cancel_slv_reasons);
        assertEquals("其它", text(item(reasons, 3), R.id.order_cancel_reason_item_cb));
        // Index 3 is 其它, which also requires a remark.
        click(item(reasons, 3).findViewById(R.id.order_cancel_reason_item_cb));
        click(sure);
        assertEquals("请输入撤单原因", ShadowToast.getTextOfLatestToast());
        assertFalse(c.isFinishing());
        // Neither refusal reaches the server; the order keeps state "5".
        assertEquals("5", order.get("state"));
    }

    @Test
    public void theCarOwnersCancelRequestOpensFromTheList() {
        State.User u = loggedInUser();
        OrderRoutes.Order order = OrderRoutes.addOrder(server, u, "6");
        // A cancel request from the car owner on a state "6" order shows on the row's white
        // button.
        OrderRoutes.carOwnerCancels(server, order, "车辆故障");
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        View row = tab(a, 0, 1).get(0);
        assertEquals("车主申请撤单，点击查看详情", text(row, R.id.order_item_tv_big_white));
        click(row.findViewById(R.id.order_item_tv_big_white));
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(OrderCancelDetailsActivity.class.getName(), next.getComponent().getClassName());
        OrderCancelDetailsActivity c = open(OrderCancelDetailsActivity.class, next);
        waitFor(() -> !text(c.getWindow().getDecorView(), R.id.order_cancel_details_tv_role).isEmpty());
        assertEquals("(车主)提出撤单", text(c.getWindow().getDecorView(), R.id.order_cancel_details_tv_role));
        assertEquals("车辆故障", text(c.getWindow().getDecorView(), R.id.order_cancel_details_tv_reason));
        // The details show the owner's reason, and the second section stays hidden.
        assertFalse(shown(c.getWindow().getDecorView(), R.id.order_cancel_details_ll_second));
    }

    @Test
    public void payingAnOrderOpensTheCashierWithItsFreight() {
        State.User u = WalletTest.userWithWallet(200000);
        OrderRoutes.Order online = OrderRoutes.addOrder(server, u, "9");
        // paytype "0" marks this order as paid in advance. Being added last, it is the first row
        // on tab 3.
        OrderRoutes.Order advance = OrderRoutes.addOrder(server, u, "9");
        advance.data.put("paytype", "0");
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        List<View> rows = tab(a, 3, 2);
        assertEquals("运单费用结算中...", text(rows.get(0), R.id.order_item_tv_big_blue));
        click(rows.get(0).findViewById(R.id.order_item_tv_big_blue));
        // The advance-paid order only reports that settlement is in progress.
        assertEquals("您的运单费用我们正在为您结算，请耐心等待...", dialogInfo());
        click(rows.get(1).findViewById(R.id.order_item_tv_big_blue));
        Intent pay = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CashierActivity.class.getName(), pay.getComponent().getClassName());
        // The online order's freight of 1500.0 is passed to the cashier, with its oid as
        // unionparam.
        assertEquals(1500.0, pay.getDoubleExtra("money", 0), 0.001);
        assertEquals(online.get("oid"), pay.getStringExtra("unionparam"));
        assertEquals("2", pay.getStringExtra("type"));
        assertEquals("pay", pay.getStringExtra("whichPayType"));

        // paid from the wallet: the order waits for its rating and the freight statistics list it
        CashierActivity cashier = open(CashierActivity.class, pay);
        PayTest.payFromWallet(cashier);
        // Paying from the wallet moves the order to state "10", awaiting its rating.
        assertEquals("10", online.get("state"));
        // The newest payment record is the one this payment added.
        MineRoutes.Payment freight = MineRoutes.data.payments.get(MineRoutes.data.payments.size() - 1);
        // The freight statistics entry stores the money in hundredths: 1500.00 is recorded as
        // 150000.
        assertEquals(Arrays.asList(u.shipperId, online.get("oid"), online.get("orderNo"), 150000),
                Arrays.asList(freight.shipperId, freight.orderid, freight.orderNo, freight.money));
    }

    @Test
    public void insuranceIsBoughtFromTheDetails() {
        State.User u = loggedInUser();
        OrderRoutes.Order order = OrderRoutes.addOrder(server, u, "6");
        // The insurance flag makes the details show the pay button for a state "6" order.
        order.data.put("ifinsurance", "1");
        OrderDetailsActivity d = open(OrderDetailsActivity.class, orderIntent(OrderDetailsActivity.class, order));
        View pay = d.findViewById(R.id.order_details_tv_pay);
        settle();
        assertEquals(View.VISIBLE, pay.getVisibility());
        click(pay);
        Intent insure = shadowOf(d).getNextStartedActivityForResult().intent;
        assertEquals(InsureActivity.class.getName(), insure.getComponent().getClassName());
        assertEquals("单票货运险", insure.getStringExtra("name"));
        assertEquals(order.get("oid"), insure.getStringExtra("orderid"));

        // the form opens the product's subjects
        java.util.function.BooleanSupplier loaded = answered("/common/insurance/queryProduct");
        InsureActivity form = open(InsureActivity.class, insure);
        waitFor(loaded);
        click(form, R.id.ll_biaodexuanze);
        // Clicking the subject row shows an AlertDialog list, and its first entry is checked.
        android.widget.ListView subjects = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals("普通货物", String.valueOf(subjects.getAdapter().getItem(0)));
    }

    @Test
    public void ratingTheCarOwnerStoresTheRatingAndShowsItLater() {
        State.User u = loggedInUser();
        OrderRoutes.Order order = OrderRoutes.addOrder(server, u, "10");
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Tab 4 lists the state "10" order; its blue button starts rating with the car owner's
        // name.
        click(tab(a, 4, 1).get(0).findViewById(R.id.order_item_tv_big_blue));
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("王建国", next.getStringExtra("name"));
        EvaluateActivity e = open(EvaluateActivity.class, next);
        View tags = e.findViewById(R.id.evaluate_ac_sgv_list);
        // Waits for the tag list to get its adapter before any tag is clicked.
        waitFor(() -> ((AdapterView<?>) tags).getAdapter() != null);
        click(e.findViewById(R.id.evaluate_ac_btn_next));
        // Moving on without a score only shows this toast.
        assertEquals("请为车主打分", ShadowToast.getTextOfLatestToast());
        ((ScaleRatingBar) e.findViewById(R.id.evaluate_ac_rb)).setRating(4);
        click(item(tags, 1).findViewById(R.id.car_need_item_cb));
        click(item(tags, 2).findViewById(R.id.car_need_item_cb));
        ((EditText) e.findViewById(R.id.evaluate_ac_et)).setText("很好");
        click(e.findViewById(R.id.evaluate_ac_btn_next));
        Intent second = shadowOf(e).getNextStartedActivityForResult().intent;
        EvaluateSecondActivity s = open(EvaluateSecondActivity.class, second);
        // A score of 4 reaches the second screen as "4.0分".
        assertEquals("4.0分", text(s.getWindow().getDecorView(), R.id.evaluate_details_tv_grade));
        assertEquals("匿名评价", text(s.getWindow().getDecorView(), R.id.evaluate_details_tv_anonymous));
        // The server-side state is changed after the rating is entered, so the refusal proves the
        // state is checked on submit.
        order.data.put("state", "9");
        java.util.function.BooleanSupplier refused = answered("/source/shipperAssess");
        click(s.findViewById(R.id.evaluate_details_btn_submit));
        waitFor(refused);
        assertEquals("订单当前状态不能评价", ShadowToast.getTextOfLatestToast());
        order.data.put("state", "10");
        click(s.findViewById(R.id.evaluate_details_btn_submit));
        waitFor(s::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // A successful rating moves the order from "10" to "12".
        assertEquals("12", order.get("state"));
        // The two picked tags, 1 and 2, are stored comma-joined in list order.
        assertEquals("服务热情,货物完好", order.assess.get("scoringpoints"));
        assertEquals("很好", order.assess.get("remarks"));

        Intent mine = new Intent(RuntimeEnvironment.getApplication(), EvaluateSecondActivity.class).putExtra("orderId", order.get("oid"));
        // Reopening by orderId alone shows the stored rating read-only: the same score and remark,
        // two tags, and no submit button.
        EvaluateSecondActivity shown = open(EvaluateSecondActivity.class, mine);
        View v = shown.getWindow().getDecorView();
        waitFor(() -> text(v, R.id.evaluate_details_tv_grade).equals("4.0分"));
        assertEquals("很好", text(v, R.id.evaluate_second_tv_remark));
        assertFalse(shown(v, R.id.evaluate_details_btn_submit));
        assertEquals(2, ((AdapterView<?>) v.findViewById(R.id.evaluate_details_sgv_tags)).getAdapter().getCount());
    }

    @Test
    public void theCarIsShownOnTheMapAtItsPosition() {
        State.User u = loggedInUser();
        OrderRoutes.Order order = OrderRoutes.addOrder(server, u, "7");
        OrderDetailsActivity d = open(OrderDetailsActivity.class, orderIntent(OrderDetailsActivity.class, order));
        View location = d.findViewById(R.id.order_details_ll_location);
        settle();
        assertEquals(View.VISIBLE, location.getVisibility());
        click(location);
        // The location row passes the car number on to the map screen.
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals("浙A10101", next.getStringExtra("carNum"));
        MapActivity m = open(MapActivity.class, next);
        waitFor(() -> !text(m.getWindow().getDecorView(), R.id.map_ac_tv_address).isEmpty());
        assertEquals("浙江省杭州市西湖区文三路", text(m.getWindow().getDecorView(), R.id.map_ac_tv_address));
        MyLocationData at = ((MapView) m.findViewById(R.id.map_ac_mv_map)).getMap().getLocationData();
        // The map's location data is set from the car's reported position.
        assertEquals(30.2741, at.latitude, 1e-6);
        assertEquals(120.1551, at.longitude, 1e-6);
        // The position request carries the user's shipper id as member_id.
        assertEquals(u.shipperId, server.lastRequest.param("member_id"));
    }

    @Test
    public void aCarWithoutPositionIsReported() {
        loggedInUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("carNum", "苏A45678");
        MapActivity m = open(MapActivity.class, intent);
        // A car number with no reported position only shows a toast, and no location is set on the
        // map.
        waitFor(() -> "未获取位置信息".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((MapView) m.findViewById(R.id.map_ac_mv_map)).getMap().getLocationData());
    }
}
