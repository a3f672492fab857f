/*
 * Drives the older shipper screens under Robolectric against a stub HTTP server, and checks both
 * what the screens show and the requests and server-side state they leave behind. Each test logs a
 * user in, seeds goods into the server's state under its lock, and opens screens through the
 * static helpers. Before each action that sends a request, a test registers an answered(...)
 * supplier and then waits on it, so the assertion runs after the response has been handled. Moving
 * between screens is done by hand: next() starts whatever the previous screen launched, and
 * result() hands a finished child's result back to the screen that started it.
 */
package com.belvavan.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvavan.shipper.shipper.view.DownloadService;
import com.belvavan.shipper.view.MenuActivity;
import com.belvavan.shipper.view.selecttruck.CalendarActivity;
import com.belvavan.shipper.view.selecttruck.CarbuxianActivity;
import com.belvavan.shipper.view.selecttruck.ProvinceActivity;
import com.belvavan.shipper.view.selecttruck.SelectTruckDetailsActivity;
import com.belvavan.shipper.view.selecttruck.SelectTruckQueryGoodsActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AccountRoutes;
import stubserver.OldGoodsRoutes;
import stubserver.OldMineRoutes;
import stubserver.State;
import stubserver.StubServer;

/**
 * The older tree's shell (MenuActivity: tabs, badge counts, version check) and its find-truck tab:
 * trucks and their filters, a truck's details, matching one of my goods to a truck, and the
 * WeChat registration receiver. Helpers here are shared with OldPublishTest.
 */
public class OldShellTest extends AppTestCase {
    /**
     * Prefix of the older API's routes; every answered(...) and server.last(...) path is built on
     * it.
     */
    static final String V1 = StubServer.OLD_V1;
    /**
     * Formatted once, when the class loads, in the JVM's default time zone. The goods dates, the
     * calendar filter and the loadtime assertions all compare against this one value.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /**
     * Fetches the goods routes of the shared server on every call, so seeded goods and the truck
     * list are read through the same server the screens talk to.
     */
    static OldGoodsRoutes old() {
        return OldGoodsRoutes.of(server);
    }

    /** A goods of this user in the stand-in, in this state (published "7", orders "1"/"9"/...). */
    static OldGoodsRoutes.Goods goods(State.User u, String name, String state, String bidding, String money) {
        OldGoodsRoutes.Goods g = new OldGoodsRoutes.Goods();
        // The goods is filled in and added while holding server.state. Tests take the same lock
        // whenever they change server-side data.
        synchronized (server.state) {
            // The id joins "G", the goods name and the shipper id; for name "钢材" and shipper id 42
            // it gives "G钢材42". Tests later look goods up by exactly this form.
            g.goodsid = "G" + name + u.shipperId;
            g.personalid = u.shipperId;
            g.state = state;
            g.createDate = TODAY + " 09:00";
            g.name = "张三";
            g.phone = "13800000001";
            g.consignee = "李四";
            g.consigneephone = "13800000002";
            g.remarks = "";
            g.starting = "浙江省杭州市西湖区文三路1号";
            g.stoping = "江苏省南京市玄武区中山路2号";
            g.startcode = "330106";
            g.stopingcode = "320102";
            // Both createDate and loadtime fall on TODAY.
            g.loadtime = TODAY + " 23:59";
            g.loading = "重货/10.00吨";
            g.trucklenght = "9.6米";
            g.scutcheon = "厢式";
            g.goodsname = name;
            g.truckgoname = name;
            // Tests pass bidding "1" with a price, or bidding "0" with empty money. With the
            // second pair, the truck screen labels the row as owner bidding and asks for a quote
            // before booking.
            g.bidding = bidding;
            g.money = money;
            g.packing = "箱";
            g.substitution = "1";
            g.demand = "69741cbfab7a46538499bb66db8b07c3";
            old().goods.add(g);
        }
        return g;
    }

    /**
     * Runs every task queued on the main looper, so callbacks posted after a response have updated
     * the views before anything is asserted.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and lets the main looper turn. xUtils drops a click that comes within 300 ms of the last one, so its clock is reset first. */
    static void click(View v) {
        allowXUtilsClick();
        v.performClick();
        idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static <T extends Activity> T start(Class<T> c, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the returned screen is fully resumed.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Starts the screen that this one started last, which must be of this class. */
    static <T extends Activity> T next(Activity from, Class<T> c) {
        // getNextStartedActivity removes the intent it returns, so a second call yields the launch
        // after it, or null.
        Intent i = shadowOf(from).getNextStartedActivity();
        // Fails with the two class names when the screen launched something else, rather than
        // starting the wrong activity.
        assertEquals(c.getName(), i.getComponent().getClassName());
        return start(c, i);
    }

    /** Hands a finished screen's result to the screen (or its fragment) that started it. */
    static void result(Activity from, Intent started, Activity child) {
        // The child must have called finish(); the result code and intent passed on are whatever
        // the child set.
        assertTrue(child.isFinishing());
        // Robolectric matches the started intent to its request code, so the activity or fragment
        // that asked for the result receives it.
        shadowOf(from).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The last shell opened by shell(), to hand it intents. */
    static org.robolectric.android.controller.ActivityController<MenuActivity> menu;

    /** The shell opened as after logging in, its counts, version check and goods tab answered. */
    static MenuActivity shell() {
        // The three suppliers are registered before the activity is built, so responses that
        // arrive during setup() are still seen.
        java.util.function.BooleanSupplier counted = answered(V1 + "/seektruck/ordernumber/");
        java.util.function.BooleanSupplier checked = answered(V1 + "/universal/versiondata");
        java.util.function.BooleanSupplier listed = answered(V1 + "/seektruck/querygoods/");
        menu = Robolectric.buildActivity(MenuActivity.class, new Intent()).setup();
        waitFor(() -> counted.getAsBoolean() && checked.getAsBoolean() && listed.getAsBoolean());
        return menu.get();
    }

    static Fragment tab(MenuActivity m, String tag) {
        // Tabs are found by their tag, which is the tab's label text. The result is null while
        // that tab has never been added.
        return m.getFragmentManager().findFragmentByTag(tag);
    }

    /** The view, laid out tall enough to hold all its rows. */
    static <V extends View> V laidOut(V v) {
        // Exact 1000 by 5000 pixels gives a list room to create a child view for every row;
        // without a layout pass, getChildAt has nothing to return.
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 5000);
        return v;
    }

    /** The list inside a pull-to-refresh list, laid out. */
    static ListView list(View root, int id) {
        return laidOut(((PullToRefreshListView) root.findViewById(id)).getRefreshableView());
    }

    /** A view of the row at this data position (the list's header row comes first). */
    static View row(ListView lv, int position, int id) {
        // The child index is position plus the header count minus the first visible position. Data
        // position 0, with one header and the list scrolled to the top, is child 1.
        return lv.getChildAt(position + lv.getHeaderViewsCount() - lv.getFirstVisiblePosition()).findViewById(id);
    }

    static void clickItem(AdapterView<?> list, int position) {
        laidOut(list);
        // Here the position counts header rows too, so on a pull-to-refresh list position 1 is the
        // first data row.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        idle();
    }

    @Test
    public void theShellOpensOnTheGoodsTabSwitchesItsFiveTabsAndShowsTheBadges() {
        State.User u = oldLoggedInUser();
        // Goods in state "1" is what lights the new-order badge below.
        OldGoodsRoutes.Goods g = goods(u, "钢材", "1", "1", "500");
        OldMineRoutes.Message msg = OldMineRoutes.of(server).addMessage(u.shipperId, "1", "欢迎");
        MenuActivity m = shell();
        assertTrue(tab(m, "货源").isVisible());
        assertEquals(View.VISIBLE, m.findViewById(R.id.img_neworder_point).getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(R.id.img_new_point).getVisibility());
        // Each pair holds a tab's tag and its button id. The loop ends on the goods tab, which
        // leaves the shell as it opened.
        String[][] tabs = {{"找车", "" + R.id.tab_home_selecttruck}, {"我的订单", "" + R.id.tab_home_myorder},
                {"我的", "" + R.id.tab_home_my}, {"服务功能", "" + R.id.tab_home_serverfuncation}, {"货源", "" + R.id.tab_home_publishsources}};
        for (String[] t : tabs) {
            click(m, Integer.parseInt(t[1]));
            assertTrue(t[0], tab(m, t[0]).isVisible());
        }

        // Requests still in flight from the tab switches are allowed to finish before the data
        // they read is changed.
        letRequestsSettle();
        synchronized (server.state) {
            // With the order moved to state "4" and the message read, the next count answer has
            // nothing new. The two badges then hide in different ways: GONE and INVISIBLE.
            g.state = "4";
            msg.read = true;
        }
        java.util.function.BooleanSupplier counted = answered(V1 + "/seektruck/ordernumber/");
        click(m, R.id.tab_home_selecttruck);
        waitFor(counted);
        assertEquals(View.GONE, m.findViewById(R.id.img_neworder_point).getVisibility());
        assertEquals(View.INVISIBLE, m.findViewById(R.id.img_new_point).getVisibility());
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndDownloadsTheServersApk() {
        oldLoggedInUser();
        // The version entry the server offers; its message and versioncode are compared with the
        // dialog and the download.
        Map<String, Object> offered = AccountRoutes.data(server).versions.get("1");
        MenuActivity m = start(MenuActivity.class, new Intent());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("版本更新", ((TextView) d.findViewById(R.id.txt_title_dialog)).getText().toString());
        assertEquals(offered.get("message"), ((TextView) d.findViewById(R.id.txt_message_dialog)).getText().toString());
        assertEquals("取消", ((TextView) d.findViewById(R.id.txt_cancel_dialog)).getText().toString());

        // With storage permission already granted, pressing confirm goes straight to the download
        // service instead of asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(d.findViewById(R.id.txt_determine_dialog));
        Intent service = shadowOf(m).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        String url = server.baseUrl() + "/belvavan_app/apk/shipper-" + offered.get("versioncode") + ".apk";
        assertEquals(url, service.getStringExtra("url"));
        assertTrue(!d.isShowing());

        // The service is created and given the start command directly, so its download request is
        // queued here.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(url, shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
        // The completion broadcast is what makes the app launch the package installer with a
        // file-provider URI.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        idle();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.fileprovider.shipper", install.getData().getAuthority());
    }

    @Test
    public void theSameVersionOffersNothingAndAForcedUpdateRefusedClosesTheShell() {
        oldLoggedInUser();
        Map<String, Object> offered = AccountRoutes.data(server).versions.get("1");
        // put returns the previous value. That value is kept so the finally block can restore the
        // shared offer for later tests.
        Object number = offered.put("versionnum", 1);
        Object state = offered.get("state");
        try {
            java.util.function.BooleanSupplier checked = answered(V1 + "/universal/versiondata");
            start(MenuActivity.class, new Intent());
            waitFor(checked);
            // With the offered number set to 1, the check finishes without any dialog.
            assertNull(ShadowDialog.getLatestDialog());

            offered.put("versionnum", 2);
            // Number 2 together with state "0" makes the dialog's cancel button read "退出", and
            // pressing it finishes the shell.
            offered.put("state", "0");
            MenuActivity m = start(MenuActivity.class, new Intent());
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals("退出", ((TextView) d.findViewById(R.id.txt_cancel_dialog)).getText().toString());
            click(d.findViewById(R.id.txt_cancel_dialog));
            assertTrue(m.isFinishing());
        } finally {
            offered.put("versionnum", number);
            offered.put("state", state);
        }
    }

    @Test
    public void findTrucksListsThemAndFiltersByPlaceDateAndTypeLength() throws Exception {
        oldLoggedInUser();
        MenuActivity m = shell();
        java.util.function.BooleanSupplier listed = answered(V1 + "/seektruck/truck");
        click(m, R.id.tab_home_selecttruck);
        waitFor(listed);
        View f = tab(m, "找车").getView();
        // The wrapped adapter's count includes the pull-to-refresh list's header and footer rows,
        // hence the minus 2.
        assertEquals(old().trucks.size(), list(f, R.id.list_pull_selecttruck).getAdapter().getCount() - 2);
        listed = answered(V1 + "/seektruck/truck");
        // Pulling up asks for the next page, so the request carries pageNo 2.
        pullUp(f.findViewById(R.id.list_pull_selecttruck));
        waitFor(listed);
        assertEquals("2", server.last(V1 + "/seektruck/truck").param("pageNo"));

        click(f.findViewById(R.id.rb_staring));
        Intent pick = shadowOf(m).getNextStartedActivity();
        ProvinceActivity p = start(ProvinceActivity.class, pick);
        clickItem((ListView) p.findViewById(R.id.list), 1);
        clickItem((ListView) p.findViewById(R.id.list), 0);
        listed = answered(V1 + "/seektruck/truck");
        // Only this last pick finishes the picker and leads to a new request, so the supplier is
        // registered just before it.
        clickItem((ListView) p.findViewById(R.id.list), 1);
        result(m, pick, p);
        waitFor(listed);
        assertEquals("330106", server.last(V1 + "/seektruck/truck").param("startcode"));
        // Changing a filter sends pageNo back to 1 after the earlier page 2.
        assertEquals("1", server.last(V1 + "/seektruck/truck").param("pageNo"));
        assertEquals("杭州市西湖区", ((TextView) f.findViewById(R.id.tv_selecttruck_starting)).getText().toString());
        ListView lv = list(f, R.id.list_pull_selecttruck);
        assertEquals(1, lv.getAdapter().getCount() - 2);
        assertEquals("浙A30101", ((TextView) row(lv, 0, R.id.txt_order_carmessage)).getText().toString());

        click(f.findViewById(R.id.rb_truck_time));
        pick = shadowOf(m).getNextStartedActivity();
        // the calendar starts on the framework clock's day, which Robolectric sets near 1970
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        CalendarActivity c = start(CalendarActivity.class, pick);
        listed = answered(V1 + "/seektruck/truck");
        click(c, R.id.btn_calendar_affirm);
        result(m, pick, c);
        waitFor(listed);
        assertEquals(TODAY, server.last(V1 + "/seektruck/truck").param("loadtime"));
        // substring(5) drops the "yyyy-" part, so the button shows "MM-dd".
        assertEquals(TODAY.substring(5), ((TextView) f.findViewById(R.id.rb_truck_time)).getText().toString());
        assertEquals(1, list(f, R.id.list_pull_selecttruck).getAdapter().getCount() - 2);

        click(f.findViewById(R.id.rb_more));
        pick = shadowOf(m).getNextStartedActivity();
        CarbuxianActivity more = start(CarbuxianActivity.class, pick);
        // Grid item 3 and grid item 1 pick the type and length that show as "厢式/4.2米". No truck
        // matches, so the list is empty and the no-data view shows.
        clickItem((AdapterView<?>) more.findViewById(R.id.GridView01), 3);
        clickItem((AdapterView<?>) more.findViewById(R.id.GridView03), 1);
        listed = answered(V1 + "/seektruck/truck");
        click(more, R.id.btn_tv_publishresources_affirm);
        result(m, pick, more);
        waitFor(listed);
        assertEquals("厢式/4.2米", ((TextView) f.findViewById(R.id.tv_selecttruck_type)).getText().toString());
        assertEquals(0, list(f, R.id.list_pull_selecttruck).getAdapter().getCount() - 2);
        assertEquals(View.VISIBLE, f.findViewById(R.id.rel_selectcar_zanwushuju).getVisibility());
    }

    /** The find-truck tab with all trucks listed. */
    static View truckTab(MenuActivity m) {
        // Registered before the tab click, since switching to the tab is what sends the truck
        // request.
        java.util.function.BooleanSupplier listed = answered(V1 + "/seektruck/truck");
        click(m, R.id.tab_home_selecttruck);
        waitFor(listed);
        return tab(m, "找车").getView();
    }

    /** The details of the first truck (T301), opened from the find-truck tab's list. */
    static SelectTruckDetailsActivity firstTruck(MenuActivity m) {
        ListView lv = list(truckTab(m), R.id.list_pull_selecttruck);
        // Position 1 is the first truck, because the header row takes position 0.
        clickItem(lv, 1);
        return next(m, SelectTruckDetailsActivity.class);
    }

    @Test
    public void aTrucksDetailsShowItAndDialItsDriver() {
        oldLoggedInUser();
        SelectTruckDetailsActivity d = firstTruck(shell());
        assertEquals("浙江省杭州市西湖区", text(d, R.id.tv_starting));
        assertEquals("江苏省南京市玄武区", text(d, R.id.tv_destination));
        assertEquals("厢式/9.6米", text(d, R.id.tv_information));
        assertEquals("浙A30101", text(d, R.id.tv_plate_number));
        assertEquals("整车", text(d, R.id.tv_demand));
        assertEquals("王建国", text(d, R.id.tv_select_truckdetails_name));

        click(d, R.id.selecttruck_phone);
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000301", dial.getData().toString());
    }

    @Test
    public void myGoodsIsSentToAChosenTruckAndTheShellReturnsToFindTruck() {
        State.User u = oldLoggedInUser();
        goods(u, "钢材", "7", "1", "800");
        goods(u, "水泥", "8", "1", "300");
        MenuActivity m = shell();
        SelectTruckDetailsActivity d = firstTruck(m);
        click(d, R.id.btn_selecttruck_next);
        java.util.function.BooleanSupplier listed = answered(V1 + "/seektruck/querygoods/");
        SelectTruckQueryGoodsActivity q = next(d, SelectTruckQueryGoodsActivity.class);
        waitFor(listed);
        assertEquals("T301", q.getIntent().getStringExtra("vehicleid"));
        ListView lv = list(q.getWindow().getDecorView(), R.id.list_pull_selecttruck);
        // Two goods are seeded, but only the one in state "7" is listed for booking.
        assertEquals(1, lv.getAdapter().getCount() - 2);
        assertEquals("钢材/10.00吨", ((TextView) row(lv, 0, R.id.txt_selecttruck_name_item)).getText().toString());
        assertEquals("800元", ((TextView) row(lv, 0, R.id.txt_selecttruck_offer_item)).getText().toString());

        click(q, R.id.btn_selecttruck_abouttruck);
        // Booking with no goods chosen only shows a toast; the request comes after a row is
        // picked.
        assertEquals("您尚未选择货物", toast());
        clickItem(lv, 1);
        java.util.function.BooleanSupplier booked = answered(V1 + "/seektruck/orderConfirmation");
        click(q, R.id.btn_selecttruck_abouttruck);
        waitFor(booked);
        OldGoodsRoutes.Goods g = old().goods("G钢材" + u.shipperId);
        assertEquals("1", g.state);
        assertEquals("T301", g.vehicleid);
        Dialog sent = ShadowDialog.getLatestDialog();
        assertEquals("货源已发送给车主，请等待车主确认", ((TextView) sent.findViewById(R.id.txt_myorderdetail_info)).getText().toString());
        click(sent.findViewById(R.id.txt_myorderdetail_determine));
        Intent back = shadowOf(q).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), back.getComponent().getClassName());
        // The extra "boolean" set to "0" is what sends the shell back to the find-truck tab once
        // it is delivered through newIntent.
        assertEquals("0", back.getStringExtra("boolean"));
        menu.newIntent(back);
        idle();
        assertTrue(tab(m, "找车").isVisible());
    }

    @Test
    public void bookingATruckNeedsPublishedGoodsAndAQuoteWhenOwnersBid() {
        State.User u = oldLoggedInUser();
        Intent i = new Intent().putExtra("vehicleid", "T303");
        java.util.function.BooleanSupplier listed = answered(V1 + "/seektruck/querygoods/");
        SelectTruckQueryGoodsActivity q = start(SelectTruckQueryGoodsActivity.class, i);
        waitFor(listed);
        // The user has no goods yet, so this marker shows and booking is refused with a toast.
        assertEquals(View.VISIBLE, q.findViewById(R.id.iv_countersigngoods).getVisibility());
        click(q, R.id.btn_selecttruck_abouttruck);
        assertEquals("请先发布货源,再来约车", toast());

        goods(u, "木材", "7", "0", "");
        listed = answered(V1 + "/seektruck/querygoods/");
        q = start(SelectTruckQueryGoodsActivity.class, i);
        waitFor(listed);
        ListView lv = list(q.getWindow().getDecorView(), R.id.list_pull_selecttruck);
        assertEquals("车主竞价", ((TextView) row(lv, 0, R.id.tv_se)).getText().toString());
        clickItem(lv, 1);
        click(q, R.id.btn_selecttruck_abouttruck);
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请输入运费报价(元)", shadowOf(ask).getTitle().toString());
        EditText quote = (EditText) shadowOf(ask).getView();
        // The quote typed into the dialog's edit text is what the server stores as the goods'
        // money.
        quote.setText("650");
        java.util.function.BooleanSupplier booked = answered(V1 + "/seektruck/orderConfirmation");
        click(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitFor(booked);
        OldGoodsRoutes.Goods g = old().goods("G木材" + u.shipperId);
        assertEquals("650", g.money);
        assertEquals("T303", g.vehicleid);
    }

    @Test
    public void aChosenGoodsStaysChosenWhenMoreAreLoaded() throws Exception {
        State.User u = oldLoggedInUser();
        goods(u, "钢材", "7", "1", "800");
        java.util.function.BooleanSupplier listed = answered(V1 + "/seektruck/querygoods/");
        SelectTruckQueryGoodsActivity q = start(SelectTruckQueryGoodsActivity.class, new Intent().putExtra("vehicleid", "T301"));
        waitFor(listed);
        clickItem(list(q.getWindow().getDecorView(), R.id.list_pull_selecttruck), 1);
        list(q.getWindow().getDecorView(), R.id.list_pull_selecttruck);
        listed = answered(V1 + "/seektruck/querygoods/");
        pullUp(q.findViewById(R.id.list_pull_selecttruck));
        waitFor(listed);
        ListView lv = list(q.getWindow().getDecorView(), R.id.list_pull_selecttruck);
        // After page 2 is appended, the chosen row still shows its selection mark, and booking
        // then goes through for that goods.
        assertEquals(View.VISIBLE, row(lv, 0, R.id.iv_xuanze).getVisibility());
        java.util.function.BooleanSupplier booked = answered(V1 + "/seektruck/orderConfirmation");
        click(q, R.id.btn_selecttruck_abouttruck);
        waitFor(booked);
        assertEquals("T301", old().goods("G钢材" + u.shipperId).vehicleid);
    }

    @Test
    public void theShellRebuiltAfterARotationHoldsOneGoodsTab() {
        oldLoggedInUser();
        shell();
        java.util.function.BooleanSupplier checked = answered(V1 + "/universal/versiondata");
        // recreate() destroys the shell and builds it again, which runs the version check once
        // more.
        menu.recreate();
        waitFor(checked);
        MenuActivity m = menu.get();
        // Exactly one fragment sits in the tab container, so the rebuild did not add a second
        // goods tab on top of the restored one.
        assertEquals(1, m.getFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fragment_home_tab).count());
        assertTrue(tab(m, "货源").isVisible());
    }

    @Test
    public void anUnverifiedShipperIsAskedToVerifyBeforeMatchingGoods() {
        State.User u = oldLoggedInUser();
        // The verification state saved on the device is set to "0". The details screen then opens
        // no next screen and shows the certification dialog instead.
        com.belvavan.shipper.utils.SpUtils.setState(RuntimeEnvironment.getApplication(), "0");
        SelectTruckDetailsActivity d = firstTruck(shell());
        click(d, R.id.btn_selecttruck_next);
        assertNull(shadowOf(d).getNextStartedActivity());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof com.belvavan.shipper.shipper.view.CertificationDialog);
        assertTrue(ask.isShowing());
    }

    /**
     * WeChat's announcement reaches the receiver declared for it, which asks the WeChat SDK to
     * register the app; with no WeChat installed here the SDK's signature check refuses it.
     */
    @Test
    public void theAppAsksWeChatToRegisterItWhenWeChatAnnouncesItself() {
        Context app = RuntimeEnvironment.getApplication();
        Intent announce = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        assertEquals(com.belvavan.shipper.wxapi.AppRegister.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(announce, 0).get(0).activityInfo.name);
        app.sendBroadcast(announce);
        idle();
        boolean asked = false;
        for (org.robolectric.shadows.ShadowLog.LogItem l : org.robolectric.shadows.ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            // asked becomes true if any log line under the SDK's tag reports the refused
            // registration.
            asked |= l.msg.equals("register app failed for wechat app signature check failed");
        }
        assertTrue(asked);
    }
}
