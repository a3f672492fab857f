/*
 * Covers the goods tab of the home screen and the publish flow with its pickers, contacts and
 * campaign pages, and holds the static helpers GoodsDetailsTest imports. The publish form lives in
 * the static AddGoodsActivity.goodsInfo, which every picker writes and the form reads. It is
 * therefore replaced before each test and filled directly by fillForm where a test skips the
 * pickers. Seed data goes into GoodsRoutes.current under the server.state lock; screens are built
 * with Robolectric and clicks flush the main looper. Started intents are only captured, so chained
 * screens are started from them and their results handed back with receiveResult.
 */
package com.belvavan.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belvavan.shipper.shipper.entity.CarNeedEntity;
import com.belvavan.shipper.shipper.entity.LoadAndUnloadAddressEntity;
import com.belvavan.shipper.shipper.home.HomeActivity;
import com.belvavan.shipper.shipper.home.car.CarListFragment;
import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.home.goods.ActivitiesActivity;
import com.belvavan.shipper.shipper.home.goods.ActivitysDetailsActivity;
import com.belvavan.shipper.shipper.home.goods.GoodsFragment;
import com.belvavan.shipper.shipper.home.goods.add.AddGoodsActivity;
import com.belvavan.shipper.shipper.home.goods.carneed.CarNeedActivity;
import com.belvavan.shipper.shipper.home.goods.contacts.ContactListActivity;
import com.belvavan.shipper.shipper.home.goods.contacts.EditContactActivity;
import com.belvavan.shipper.shipper.home.goods.goodinfo.GoodsInfoActivity;
import com.belvavan.shipper.shipper.home.goods.quality.QualityActivity;
import com.belvavan.shipper.shipper.home.goods.remark.RemarkActivity;
import com.belvavan.shipper.shipper.pay.CashierActivity;
import com.belvavan.shipper.shipper.view.address.AddressLocationActivity;
import com.belvavan.shipper.shipper.view.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.GoodsRoutes;
import stubserver.OrderRoutes;
import stubserver.State;

/**
 * Goods area: my goods list (HomeActivity's goods tab), publishing and its pickers.
 */
public class GoodsTest extends AppTestCase {

    /**
     * Today's date in yyyy-MM-dd, taken once when the class loads; used as the loading day and as
     * the prefix of creation times.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * The server's goods routes, read back after a screen has saved something and written to where
     * a test changes what the server will answer.
     */
    GoodsRoutes goods = GoodsRoutes.current;

    /**
     * goodsInfo is static, so without a fresh instance the values picked in one test would still
     * be in the form in the next.
     */
    @Before
    public void freshForm() throws Exception {
        AddGoodsActivity.goodsInfo = new com.belvavan.shipper.shipper.entity.GoodsInfoBean();
    }

    /** Clicks and lets the main looper turn. */
    static void click(View v) {
        // Idling the main looper runs the work the click posted, so toasts, dialogs and started
        // intents can be checked right after.
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A contact saved by the user, as the stand-in holds it. */
    static GoodsRoutes.Contact contact(State.User u, String type, String name) {
        // The id is built from the contact count and the user, e.g. the third contact (count 2) of
        // shipper "5" gets "c25", so ids stay distinct as the list grows; the lock keeps reading
        // the count and adding the contact together.
        GoodsRoutes.Contact c = new GoodsRoutes.Contact();
        synchronized (server.state) {
            c.adrid = "c" + GoodsRoutes.current.contacts.size() + u.shipperId;
            c.personalid = u.shipperId;
            c.type = type;
            c.name = name;
            c.phone = "13600000000";
            c.address = "1号";
            // Each area is an id and name pair; picked reads both, and the tests compare [0] or
            // [1].
            c.pro = new String[]{"330000", "浙江省"};
            c.city = new String[]{"330100", "杭州市"};
            c.country = new String[]{"330106", "西湖区"};
            GoodsRoutes.current.contacts.add(c);
        }
        return c;
    }

    /** A goods published earlier by the user (fixed price in fen, truck 高栏 9.6米). */
    static GoodsRoutes.Goods published(State.User u, String name, String loadtime) {
        // The two contacts are made first, each taking the lock itself; the id "g" plus the goods
        // count gives "g0" to the first goods in the list.
        GoodsRoutes.Goods g = new GoodsRoutes.Goods();
        g.consigner = contact(u, "0", "张三");
        g.receivers.add(contact(u, "1", "李四"));
        synchronized (server.state) {
            g.cid = "g" + GoodsRoutes.current.goods.size();
            g.shipperId = u.shipperId;
            g.loadtime = loadtime;
            g.createDate = TODAY + " 08:00:00";
            g.cargoName = name;
            g.packing = "1";
            g.cargotype = "1";
            g.weight = "10";
            g.cube = "";
            // The ids "2" and "3" are the ones fillForm pairs with the names the details screen
            // shows for this goods.
            g.carModels = new ArrayList<>(Arrays.asList("2"));
            g.carLengths = new ArrayList<>(Arrays.asList("3"));
            g.transportype = "0";
            // Shown as 1500.00 on the details and matching screens.
            g.money = "150000";
            g.bidding = "0";
            // Online pay; tests that need advance pay set "0" after publishing.
            g.paytype = "1";
            g.ifelecreport = "0";
            g.ifinvoice = "1";
            g.ifinsurance = "0";
            g.remark = "";
            g.depositstatus = "0";
            GoodsRoutes.current.goods.add(g);
        }
        return g;
    }

    /**
     * The XRecyclerView nests a wrapper whose inner RecyclerView carries the adapter; it is null
     * until the screen has set one, which is why the waits check for null first.
     */
    static RecyclerView.Adapter<?> adapterOf(XRecyclerView x) {
        return x.getRecyclerView().getRecyclerView().getAdapter();
    }

    /**
     * Asks the adapter for a fresh item view and clicks its checkbox, so the selection runs
     * through the adapter's own listener even though that view is not placed in the grid.
     */
    static void clickGridItem(GridView grid, int position) {
        View item = grid.getAdapter().getView(position, null, grid);
        click(item.findViewById(R.id.car_need_item_cb));
    }

    /** HomeActivity (on the goods tab), the new-hand guide already seen. */
    static HomeActivity home() {
        return homeController().get();
    }

    /** The home with its guide already seen, as the controller that can take it through its life. */
    static org.robolectric.android.controller.ActivityController<HomeActivity> homeController() {
        // The guide flag is saved before the activity is created, so the home starts without its
        // guide; setup then takes it through create, start and resume.
        com.belvavan.shipper.shipper.utils.SpDataUtils.putNewHandGuide(org.robolectric.RuntimeEnvironment.getApplication(), true);
        return Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
    }

    static GoodsFragment goodsTab(HomeActivity home) {
        // Returns null when the home holds no GoodsFragment.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsFragment) {
                return (GoodsFragment) f;
            }
        }
        return null;
    }

    /** The row views of a laid-out recycler list. */
    static View row(XRecyclerView x, int position) {
        RecyclerView rv = x.getRecyclerView().getRecyclerView();
        // The list is measured and laid out by hand in a 1000 by 4000 area so that its view
        // holders exist; a position outside that area has no holder and the next call throws.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next started activity of the given class (others started before it are skipped). */
    static Intent started(Activity a, Class<?> c) {
        // Each intent read is consumed, including the skipped ones; null once the queue is empty.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(c.getName())) {
                return i;
            }
        }
        return null;
    }

    static ListView findList(View v) {
        // Depth-first search: the first ListView found in child order is returned, null when there
        // is none.
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = findList(((ViewGroup) v).getChildAt(i));
            if (l != null) {
                return l;
            }
        }
        return null;
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        // The activity is not linked to any caller, so a result it sets only reaches another
        // screen when a test passes it on with receiveResult.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    // ---- my goods

    @Test
    public void goodsTabListsMyGoodsTenAPageAndLoadsMore() {
        // Twelve goods of this user and one of another: the first page shows 10 of them plus the
        // top row, 11, and loading more adds the last 2 for 13, with the other user's goods never
        // listed.
        State.User u = loggedInUser();
        for (int i = 0; i < 12; i++) {
            published(u, "货" + i, TODAY);
        }
        published(server.state.addUser(newPhone(), "x"), "别人的货", TODAY);
        HomeActivity home = home();
        GoodsFragment fm = goodsTab(home);
        XRecyclerView list = fm.getListRV();
        waitFor(() -> adapterOf(list) != null && adapterOf(list).getItemCount() == 11);
        // Loading more asks for the second page, checked by the pageNo of the last request.
        fm.getListRV().onLoad();
        waitFor(() -> adapterOf(list).getItemCount() == 13);
        assertEquals("2", server.last("/source/cargoList").param("pageNo"));
    }

    // ---- publish

    static LoadAndUnloadAddressEntity.ResultBean.DataBean picked(GoodsRoutes.Contact c) {
        // Builds the entity a contact picker would leave in the form, areas included.
        LoadAndUnloadAddressEntity.ResultBean.DataBean d = new LoadAndUnloadAddressEntity.ResultBean.DataBean(c.name, c.phone, c.address, c.adrid);
        d.setPro(area(c.pro));
        d.setCity(area(c.city));
        d.setCountry(area(c.country));
        return d;
    }

    static LoadAndUnloadAddressEntity.ResultBean.DataBean.AreaBean area(String[] idName) {
        LoadAndUnloadAddressEntity.ResultBean.DataBean.AreaBean a = new LoadAndUnloadAddressEntity.ResultBean.DataBean.AreaBean();
        a.setAreaId(idName[0]);
        a.setAreaName(idName[1]);
        return a;
    }

    /** The form as the pickers leave it. */
    static void fillForm(State.User u) {
        // Writes the form as the pickers would; it has to run after freshForm, so inside the test,
        // and before the form is opened.
        AddGoodsActivity.goodsInfo.senderBean = picked(contact(u, "0", "张三"));
        AddGoodsActivity.goodsInfo.receiver1Bean = picked(contact(u, "1", "李四"));
        AddGoodsActivity.goodsInfo.goodsName = "钢材";
        AddGoodsActivity.goodsInfo.packingBean = new CarNeedEntity.ResultBean("3", "托盘");
        AddGoodsActivity.goodsInfo.goodsTypeBean = new CarNeedEntity.ResultBean("1", "重货");
        AddGoodsActivity.goodsInfo.goodsWeight = "12.5";
        AddGoodsActivity.goodsInfo.carTypeBean = new ArrayList<>(Arrays.asList(new CarNeedEntity.ResultBean("2", "高栏")));
        AddGoodsActivity.goodsInfo.carLengthBean = new ArrayList<>(Arrays.asList(new CarNeedEntity.ResultBean("3", "9.6米")));
    }

    AddGoodsActivity openAddGoods() {
        AddGoodsActivity a = start(AddGoodsActivity.class, new Intent());
        // The form counts as ready once ifPayFreight has been filled from the server's answer;
        // until then it is empty.
        waitFor(() -> AddGoodsActivity.goodsInfo.ifPayFreight.length() > 0);
        return a;
    }

    @Test
    public void publishingSendsTheFormAndTheStandInHoldsTheGoods() {
        State.User u = loggedInUser();
        fillForm(u);
        AddGoodsActivity a = openAddGoods();
        // the receiver picked last is in another province: the distance to it is measured
        GoodsRoutes.Contact far = contact(u, "1", "周九");
        far.pro = new String[]{"440000", "广东省"};
        far.city = new String[]{"440300", "深圳市"};
        far.country = new String[]{"440304", "福田区"};
        ListView rows = a.findViewById(R.id.goods_add_slv_contact);
        // Row 1 of the form's contact rows is the receiver; clicking it opens the contact list to
        // pick from.
        click(rows.getAdapter().getView(1, null, rows).findViewById(R.id.contact_list_ll_item));
        // peek leaves the intent queued and gives the one to answer with receiveResult.
        Intent pick = shadowOf(a).peekNextStartedActivityForResult().intent;
        XRecyclerView receivers = start(ContactListActivity.class, pick).findViewById(R.id.contact_list_xrv);
        // Two receivers: the one fillForm made and the one just added, which is row 1.
        waitFor(() -> adapterOf(receivers) != null && adapterOf(receivers).getItemCount() == 2);
        click(row(receivers, 1));
        // No data is passed back, because the pick is already in goodsInfo.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, null);
        // The distance is filled in once the pick is handled, so the wait ends only after it.
        waitFor(() -> !AddGoodsActivity.goodsInfo.distance.isEmpty());
        ((EditText) a.findViewById(R.id.goods_add_et_freight)).setText("1500");
        click(a.findViewById(R.id.goods_add_btn_submit));
        waitFor(a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        GoodsRoutes.Goods g = goods.goods.get(goods.goods.size() - 1);
        assertEquals(u.shipperId, g.shipperId);
        assertEquals("钢材", g.cargoName);
        // 1500 typed in the form is saved as 150000.
        assertEquals("150000", g.money);
        assertEquals(Arrays.asList("2"), g.carModels);
        assertEquals("0", g.depositstatus);
        assertEquals("深圳市", g.receivers.get(0).city[1]);
        assertTrue(Integer.parseInt(g.distance) > 1000000);
        // -1 is RESULT_OK.
        assertEquals(-1, shadowOf(a).getResultCode());
    }

    @Test
    public void publishingWithADepositOpensTheCashierForIt() {
        State.User u = loggedInUser();
        fillForm(u);
        // A deposit of 500 reaches the cashier as 500.0, and the saved goods comes out bidding
        // with deposit status "3".
        AddGoodsActivity.goodsInfo.ketubbah = 1;
        AddGoodsActivity.goodsInfo.ketubbahNum = "500";
        AddGoodsActivity a = openAddGoods();
        click(a.findViewById(R.id.goods_add_btn_submit));
        // Publishing with a deposit first asks for a confirmation.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok_certificationdialog));
        // Waits for any start, then reads the next started intent, which is the cashier.
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        GoodsRoutes.Goods g = goods.goods.get(goods.goods.size() - 1);
        assertEquals(CashierActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(500.0, pay.getDoubleExtra("money", 0), 0.001);
        assertEquals(g.cid, pay.getStringExtra("unionparam"));
        assertEquals("3", g.depositstatus);
        assertEquals("1", g.bidding);
    }

    @Test
    public void publishStopsAtTheFirstMissingFieldAndAdvancePayNeedsThePermission() {
        State.User u = loggedInUser();
        AddGoodsActivity a = openAddGoods();
        // An empty form stops at its first check, the loading contact.
        click(a.findViewById(R.id.goods_add_btn_submit));
        assertEquals("请输入装货信息", ShadowToast.getTextOfLatestToast());
        // The server's answer leaves advance freight off for this user, so choosing advance pay
        // sets payType 1, shows a dialog and keeps online checked.
        assertEquals("0", AddGoodsActivity.goodsInfo.ifPayFreight);
        click(a.findViewById(R.id.goods_add_rbtn_advance));
        assertEquals(1, AddGoodsActivity.goodsInfo.payType);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((RadioButton) a.findViewById(R.id.goods_add_rbtn_online)).isChecked());
        assertFalse(((RadioButton) a.findViewById(R.id.goods_add_rbtn_advance)).isChecked());
        synchronized (server.state) {
            // With advance freight granted on the server, a newly opened form lets the choice
            // stick with payType 0.
            goods.advanceFreight.put(u.shipperId, "1");
        }
        AddGoodsActivity b = openAddGoods();
        click(b.findViewById(R.id.goods_add_rbtn_advance));
        assertEquals(0, AddGoodsActivity.goodsInfo.payType);
        // one choice: checking advance unchecks online
        assertFalse(((RadioButton) b.findViewById(R.id.goods_add_rbtn_online)).isChecked());
    }

    // ---- pickers

    @Test
    public void carNeedPicksTypesAndLengthsFromTheStandInsLists() {
        CarNeedActivity a = start(CarNeedActivity.class, new Intent());
        GridView types = a.findViewById(R.id.car_need_sgv_car_type);
        GridView lengths = a.findViewById(R.id.car_need_sgv_car_length);
        waitFor(() -> types.getAdapter() != null && lengths.getAdapter() != null);
        // The server offers five car types.
        assertEquals(5, types.getAdapter().getCount());
        // Confirming with nothing picked is refused.
        click(a.findViewById(R.id.car_need_ok));
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        // Type 1 and length 2 lead to the name and id asserted below.
        clickGridItem(types, 1);
        clickGridItem(lengths, 2);
        click(a.findViewById(R.id.car_need_ok));
        assertEquals("高栏", AddGoodsActivity.goodsInfo.getCarNeedType());
        assertEquals("3", AddGoodsActivity.goodsInfo.getCarNeedLengthId());
        // -1 is RESULT_OK.
        assertEquals(-1, shadowOf(a).getResultCode());
    }

    @Test
    public void goodsInfoTakesANameAndAPacking() {
        GoodsInfoActivity a = start(GoodsInfoActivity.class, new Intent());
        GridView packings = a.findViewById(R.id.goods_info_sgv_packing);
        waitFor(() -> packings.getAdapter() != null);
        click(a.findViewById(R.id.goods_info_btn_ok));
        assertEquals("请输入货物名称", ShadowToast.getTextOfLatestToast());
        // The screen stays open while the name is missing.
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.goods_info_et_name)).setText("钢材");
        // Packing 2 is the one fillForm writes with id "3".
        clickGridItem(packings, 2);
        click(a.findViewById(R.id.goods_info_btn_ok));
        assertEquals("钢材", AddGoodsActivity.goodsInfo.goodsName);
        assertEquals("托盘", AddGoodsActivity.goodsInfo.packingBean.getName());
    }

    @Test
    public void qualityNeedsAWeightForHeavyGoods() {
        QualityActivity a = start(QualityActivity.class, new Intent());
        GridView types = a.findViewById(R.id.quality_sgv_type);
        waitFor(() -> types.getAdapter() != null);
        // Type 0 is the kind that needs a weight before it can be confirmed.
        clickGridItem(types, 0);
        click(a.findViewById(R.id.quality_btn_ok));
        assertEquals("请填写货物重量", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.quality_et_weight)).setText("8");
        click(a.findViewById(R.id.quality_btn_ok));
        assertEquals("重货", AddGoodsActivity.goodsInfo.goodsTypeBean.getName());
        assertEquals("8", AddGoodsActivity.goodsInfo.goodsWeight);
    }

    @Test
    public void remarkIsKeptTrimmedAndTheAgreementOpensFromTheForm() {
        RemarkActivity r = start(RemarkActivity.class, new Intent());
        ((EditText) r.findViewById(R.id.goods_remark_et)).setText(" 易碎 ");
        // Spaces around the remark are dropped before it is stored.
        click(r.findViewById(R.id.goods_remark_ok));
        assertEquals("易碎", AddGoodsActivity.goodsInfo.remark);
        loggedInUser();
        AddGoodsActivity a = openAddGoods();
        click(a.findViewById(R.id.goods_add_ll_agreement));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("com.belvavan.shipper.shipper.home.mine.register.agreement.AgreementActivity", i.getComponent().getClassName());
        // The agreement screen is matched by its class name string and opened with flag 2.
        assertEquals(2, i.getIntExtra("flag", 0));
    }

    // ---- one goods

    @Test
    public void detailsShowTheGoodsAndDeleteWithdrawsIt() {
        State.User u = loggedInUser();
        GoodsRoutes.Goods g = published(u, "钢材", TODAY);
        // No type extra here, unlike GoodsDetailsTest.details.
        com.belvavan.shipper.shipper.home.goods.details.GoodsDetailsActivity a = start(
                com.belvavan.shipper.shipper.home.goods.details.GoodsDetailsActivity.class, new Intent().putExtra("goodsId", g.cid));
        android.widget.TextView freight = a.findViewById(R.id.goods_details_tv_freight);
        waitFor(() -> freight.getText().length() > 0);
        assertEquals("1500.00元", freight.getText().toString());
        assertEquals("钢材、纸箱", ((android.widget.TextView) a.findViewById(R.id.goods_details_tv_name_packing)).getText().toString());
        assertEquals("高栏、9.6米", ((android.widget.TextView) a.findViewById(R.id.goods_details_tv_carneed)).getText().toString());
        // The title's right icon asks to delete; confirming withdraws the goods on the server and
        // closes the screen.
        click(((com.belvavan.shipper.base.view.TitleView) a.findViewById(R.id.goods_details_title)).getRightIV());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok_certificationdialog));
        waitFor(a::isFinishing);
        assertTrue(g.deleted);
        assertEquals("货源已删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingAGoodsWhoseDetailsDidNotLoadKeepsTheScreen() {
        loggedInUser();
        // The details request for an unknown id is refused; deleting is then confirmed but the
        // screen does not close.
        java.util.function.BooleanSupplier refused = answered("/source/queryCargoDetail");
        com.belvavan.shipper.shipper.home.goods.details.GoodsDetailsActivity a = start(
                com.belvavan.shipper.shipper.home.goods.details.GoodsDetailsActivity.class, new Intent().putExtra("goodsId", "NOPE"));
        waitFor(refused);
        click(((com.belvavan.shipper.base.view.TitleView) a.findViewById(R.id.goods_details_title)).getRightIV());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok_certificationdialog));
        assertFalse(a.isFinishing());
    }

    @Test
    public void choosingAMatchedCarMakesAnOrderAndShowsIt() {
        State.User u = loggedInUser();
        GoodsRoutes.Goods g = published(u, "钢材", TODAY);
        // Type 1 with the label GoodsDetailsTest.cars uses for any paytype other than "0".
        com.belvavan.shipper.shipper.home.goods.matching.MatchingActivity a = start(
                com.belvavan.shipper.shipper.home.goods.matching.MatchingActivity.class,
                new Intent().putExtra("type", 1).putExtra("goodsId", g.cid).putExtra("paytype", "线上支付"));
        XRecyclerView list = a.findViewById(R.id.goods_matching_xrv_list);
        waitFor(() -> adapterOf(list) != null && adapterOf(list).getItemCount() == 1);
        assertEquals("1", ((android.widget.TextView) a.findViewById(R.id.goods_matching_tv_num)).getText().toString());
        RecyclerView rv = list.getRecyclerView().getRecyclerView();
        rv.measure(0, 0);
        // Laid out by hand as row does, here in a 2000 high area.
        rv.layout(0, 0, 1000, 2000);
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.matching_item_ll_choose));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok_certificationdialog));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent done = shadowOf(a).getNextStartedActivity();
        List<OrderRoutes.Order> orders = OrderRoutes.of(server).orders;
        OrderRoutes.Order o = orders.get(orders.size() - 1);
        assertEquals(g.cid, o.get("goodsid"));
        // The only matched car for this goods is car 801.
        assertEquals("801", o.carId);
        assertEquals(o.get("orderNo"), done.getStringExtra("orderNum"));
        // Plate, car type, length and transport kind joined with slashes.
        assertEquals("浙A12345/高栏/9.6米/整车", done.getStringExtra("carInfo"));
    }

    // ---- campaign

    @Test
    public void theGoodsTabPopupAndBannerOpenTheCampaignPage() {
        loggedInUser();
        // Campaign fields are static; PIC is put back in finally so later tests start without a
        // picture, while ACTIVITYS keeps 0.
        goods.activityUrl = server.baseUrl() + "/campaign.html";
        Constants.PIC = server.baseUrl() + "/pic.png";
        Constants.ACTIVITYS = 0;
        try {
            HomeActivity home = home();
            // The home opens the campaign popup by itself; started skips the other starts before
            // it.
            ActivitiesActivity pa = start(ActivitiesActivity.class, started(home, ActivitiesActivity.class));
            click(pa.findViewById(R.id.activitys_participation));
            waitFor(() -> shadowOf(pa).peekNextStartedActivity() != null);
            Intent page = started(pa, ActivitysDetailsActivity.class);
            // The join button forwards the campaign URL in the webview extra, and the page loads
            // that URL.
            assertEquals(goods.activityUrl, page.getStringExtra("webview"));
            ActivitysDetailsActivity d = start(ActivitysDetailsActivity.class, page);
            assertEquals(goods.activityUrl, shadowOf((android.webkit.WebView) d.findViewById(R.id.activitys_webview)).getLastLoadedUrl());

            XRecyclerView list = goodsTab(home).getListRV();
            waitFor(() -> adapterOf(list) != null);
            // Drains the starts so that the banner's start is the next one.
            while (shadowOf(home).getNextStartedActivity() != null) {
            }
            // Row 0 holds the carousel; its first child is the banner to tap.
            ViewGroup pager = row(list, 0).findViewById(R.id.vp_view_carousel);
            click(pager.getChildAt(0));
            waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
            assertEquals(goods.activityUrl, started(home, ActivitysDetailsActivity.class).getStringExtra("webview"));
        } finally {
            Constants.PIC = "";
        }
    }

    @Test
    public void leavingTheHomeBeforeTheBannersCampaignAnswersOpensAndReportsNothing() {
        loggedInUser();
        goods.activityUrl = server.baseUrl() + "/campaign.html";
        Constants.PIC = server.baseUrl() + "/pic.png";
        try {
            // the drawer's user details, asked on start, are answered before the banner is tapped
            java.util.function.BooleanSupplier shown = answered("/mine/userMessage");
            org.robolectric.android.controller.ActivityController<HomeActivity> c = homeController();
            HomeActivity home = c.get();
            XRecyclerView list = goodsTab(home).getListRV();
            // Waiting for both keeps the user details answer from landing after the tap.
            waitFor(() -> adapterOf(list) != null && shown.getAsBoolean());
            while (shadowOf(home).getNextStartedActivity() != null) {
            }
            // Taken before the tap, so it covers the campaign request the tap sends.
            java.util.function.BooleanSupplier asked = answered("/mine/activityUrl.do");
            synchronized (server.state) {
                // the stand-in answers only once the user has left
                ((ViewGroup) row(list, 0).findViewById(R.id.vp_view_carousel)).getChildAt(0).performClick();
                c.pause().stop().destroy();
            }
            waitFor(asked);
            // The late answer neither starts a page nor shows the network-failure toast.
            assertNull(shadowOf(home).getNextStartedActivity());
            assertFalse(ShadowToast.showedToast("您的网络出现故障，请更换网络重试"));
        } finally {
            Constants.PIC = "";
        }
    }

    @Test
    public void withoutACampaignTheJoinButtonOpensNothing() {
        // With an empty campaign URL from the server the join button only shows a toast.
        goods.activityUrl = "";
        ActivitiesActivity pa = start(ActivitiesActivity.class, new Intent());
        java.util.function.BooleanSupplier refused = answered("/mine/activityUrl.do");
        click(pa.findViewById(R.id.activitys_participation));
        waitFor(refused);
        assertEquals("暂无活动", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pa).getNextStartedActivity());
    }

    // ---- loading / unloading contacts

    @Test
    public void theFormsContactRowPicksASavedContactAndTheListDeletesOne() {
        State.User u = loggedInUser();
        // Two loading contacts and one unloading; the list opened for type 0 must show exactly the
        // two.
        GoodsRoutes.Contact zhang = contact(u, "0", "张三");
        GoodsRoutes.Contact wang = contact(u, "0", "王五");
        contact(u, "1", "李四");
        AddGoodsActivity a = openAddGoods();
        ListView rows = a.findViewById(R.id.goods_add_slv_contact);
        // Row 0 of the form is the loading contact.
        click(rows.getAdapter().getView(0, null, rows).findViewById(R.id.contact_list_ll_item));
        Intent pick = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals(0, pick.getIntExtra("type", -1));
        ContactListActivity l = start(ContactListActivity.class, pick);
        XRecyclerView list = l.findViewById(R.id.contact_list_xrv);
        waitFor(() -> adapterOf(list) != null && adapterOf(list).getItemCount() == 2);
        // The list row uses an ASCII colon, the form row below a full-width one.
        assertEquals("发货人:王五", ((TextView) row(list, 1).findViewById(R.id.contact_item_tv_name)).getText().toString());
        assertTrue(row(list, 1).findViewById(R.id.contact_item_tv_name).isShown());
        assertFalse(row(list, 1).findViewById(R.id.contact_item_iv_icon).isShown());
        // Picking a row writes it into goodsInfo and closes the list.
        click(row(list, 1));
        assertEquals(wang.adrid, AddGoodsActivity.goodsInfo.senderBean.getAdrid());
        assertTrue(l.isFinishing());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, null);
        assertEquals("发货人：王五", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.contact_item_tv_name)).getText().toString());

        ContactListActivity d = start(ContactListActivity.class, pick);
        XRecyclerView dl = d.findViewById(R.id.contact_list_xrv);
        waitFor(() -> adapterOf(dl) != null && adapterOf(dl).getItemCount() == 2);
        // The title's right area is tapped first, and then the delete button of row 1 is used.
        click(((com.belvavan.shipper.base.view.TitleView) d.findViewById(R.id.contact_list_title)).getRightRL());
        click(row(dl, 1).findViewById(R.id.contact_list_fm_delete));
        waitFor(() -> adapterOf(dl).getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The server drops only the deleted contact, and since it was the chosen sender the form
        // falls back to its placeholder name.
        assertNull(goods.contact(wang.adrid));
        assertEquals(zhang, goods.contact(zhang.adrid));
        assertEquals("点击添加装货信息", AddGoodsActivity.goodsInfo.senderBean.getName());
    }

    @Test
    public void aNewUnloadingContactWithAnAreaIsSavedAndPicked() {
        State.User u = loggedInUser();
        // Position 1 sends the pick to receiver1Bean, asserted at the end.
        AddGoodsActivity.goodsInfo.setPosition(1);
        // The list is left to load before its add button is used.
        java.util.function.BooleanSupplier listed = answered("/source/queryLoadAnaUnLoadAdress");
        ContactListActivity l = start(ContactListActivity.class, new Intent().putExtra("type", 1));
        waitFor(listed);
        click(l.findViewById(R.id.contact_list_btn));
        Intent add = shadowOf(l).peekNextStartedActivityForResult().intent;
        EditContactActivity e = start(EditContactActivity.class, add);
        // The unloading form hides this row.
        assertEquals(View.GONE, e.findViewById(R.id.contact_edit_rl_open).getVisibility());
        ((EditText) e.findViewById(R.id.contact_edit_et_name)).setText("赵六");
        ((EditText) e.findViewById(R.id.contact_edit_et_phone)).setText("13612345678");
        click(e.findViewById(R.id.contact_edit_tv_area));
        ListView areas = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Three clicks on the dialog's list, one per area level, end in the three joined names and
        // the country id "330106" saved below.
        areas.performItemClick(null, 1, 1);
        areas.performItemClick(null, 0, 0);
        areas.performItemClick(null, 1, 1);
        assertEquals("浙江省杭州市西湖区", ((TextView) e.findViewById(R.id.contact_edit_tv_area)).getText().toString());
        ((EditText) e.findViewById(R.id.contact_edit_et_address)).setText("文三路1号");
        click(e.findViewById(R.id.contact_edit_ok));
        waitFor(e::isFinishing);
        GoodsRoutes.Contact c = goods.contacts.get(goods.contacts.size() - 1);
        assertEquals(c.adrid, shadowOf(e).getResultIntent().getStringExtra("id"));
        // An area picked from the dialog saves positiontype "0"; a place from the map saves "1".
        assertEquals(Arrays.asList(u.shipperId, "1", "赵六", "13612345678", "330106", "文三路1号", "0"),
                Arrays.asList(c.personalid, c.type, c.name, c.phone, c.country[0], c.address, c.positiontype));
        // The editor's result holds the new contact id; passing it on makes the list pick that
        // contact and finish.
        shadowOf(l).receiveResult(add, Activity.RESULT_OK, shadowOf(e).getResultIntent());
        waitFor(l::isFinishing);
        assertEquals(c.adrid, AddGoodsActivity.goodsInfo.receiver1Bean.getAdrid());
    }

    /** A stand-in for the phone's contacts: one person with one mobile number. */
    public static class PhoneContacts extends android.content.ContentProvider {
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
            // Answers the two queries of a contact pick: a URI containing "phones" gets one number
            // under data1, any other gets the person under display_name and _id, with _id 7
            // matching the URI the pick returns.
            android.database.MatrixCursor c;
            if (uri.toString().contains("phones")) {
                c = new android.database.MatrixCursor(new String[]{"data1"});
                c.addRow(new Object[]{"13687654321"});
            } else {
                c = new android.database.MatrixCursor(new String[]{"display_name", "_id"});
                c.addRow(new Object[]{"孙七", "7"});
            }
            return c;
        }

        @Override
        public boolean onCreate() {
            // true, so the provider counts as loaded.
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void aLoadingContactComesFromPhoneContactsAndTheMap() {
        State.User u = loggedInUser();
        // Registered under the contacts authority so that the picked content URI reaches it.
        Robolectric.setupContentProvider(PhoneContacts.class, "com.android.contacts");
        EditContactActivity e = start(EditContactActivity.class, new Intent());
        click(e.findViewById(R.id.contact_edit_ll_contact_list));
        // The first tap only asks for the permission; granting it and calling the callback with 0,
        // PERMISSION_GRANTED, opens the pick.
        assertEquals(android.Manifest.permission.READ_CONTACTS, shadowOf(e).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(e.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        e.onRequestPermissionsResult(123, new String[]{android.Manifest.permission.READ_CONTACTS}, new int[]{0});
        Intent pick = shadowOf(e).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The name and number filled in from this contact come from PhoneContacts.
        shadowOf(e).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://com.android.contacts/contacts/7")));
        assertEquals("孙七", ((EditText) e.findViewById(R.id.contact_edit_et_name)).getText().toString());
        assertEquals("13687654321", ((EditText) e.findViewById(R.id.contact_edit_et_phone)).getText().toString());

        click(e.findViewById(R.id.contact_edit_location));
        Intent map = shadowOf(e).getNextStartedActivityForResult().intent;
        assertEquals(AddressLocationActivity.class.getName(), map.getComponent().getClassName());
        // Coordinates and address come back as strings and are stored as they are.
        shadowOf(e).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("longitude", "120.1").putExtra("latitude", "30.2")
                .putExtra("address", "西湖边").putExtra("city", "杭州市"));
        // The area field shows only the city from the map.
        assertEquals("杭州市", ((TextView) e.findViewById(R.id.contact_edit_tv_area)).getText().toString());
        click(e.findViewById(R.id.contact_edit_ok));
        waitFor(e::isFinishing);
        GoodsRoutes.Contact c = goods.contacts.get(goods.contacts.size() - 1);
        // A place from the map saves positiontype "1".
        assertEquals(Arrays.asList(u.shipperId, "0", "孙七", "13687654321", "120.1", "30.2", "西湖边", "1", "0"),
                Arrays.asList(c.personalid, c.type, c.name, c.phone, c.longitude, c.latitude, c.address, c.positiontype, c.ifopen));
    }

    @Test
    public void aContactNeedsANameAMobileAndAPlaceAndContactsNeedThePermission() {
        loggedInUser();
        EditContactActivity e = start(EditContactActivity.class, new Intent());
        EditText name = e.findViewById(R.id.contact_edit_et_name);
        EditText phone = e.findViewById(R.id.contact_edit_et_phone);
        // Checks run in order: name, then phone format, then place, each stopping with its toast.
        click(e.findViewById(R.id.contact_edit_ok));
        assertEquals("请输入发货人姓名", ShadowToast.getTextOfLatestToast());
        name.setText("钱八");
        phone.setText("12345");
        click(e.findViewById(R.id.contact_edit_ok));
        assertEquals("您输入的手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        phone.setText("13612345678");
        click(e.findViewById(R.id.contact_edit_ok));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        // Nothing was saved, so no result was set.
        assertNull(shadowOf(e).getResultIntent());

        click(e.findViewById(R.id.contact_edit_ll_contact_list));
        // -1 is PERMISSION_DENIED: a toast and no pick.
        e.onRequestPermissionsResult(123, new String[]{android.Manifest.permission.READ_CONTACTS}, new int[]{-1});
        assertEquals("权限已被拒绝，请在系统设置中开启", ShadowToast.getTextOfLatestToast());
        // Drains every start and checks that none is a pick.
        for (Intent i; (i = shadowOf(e).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_PICK.equals(i.getAction()));
        }

        // the unloading form asks for the receiver
        EditContactActivity unloading = start(EditContactActivity.class, new Intent().putExtra("type", 1));
        // With type 1 the messages name the receiver, and an empty phone is asked for before its
        // format is checked.
        click(unloading.findViewById(R.id.contact_edit_ok));
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) unloading.findViewById(R.id.contact_edit_et_name)).setText("钱八");
        click(unloading.findViewById(R.id.contact_edit_ok));
        assertEquals("请输入收货人手机号码", ShadowToast.getTextOfLatestToast());
    }
}
