package com.belvavan.shipper;

import static org.junit.Assert.assertEquals;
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

import com.belvavan.shipper.shipper.entity.CarNeedEntity;
import com.belvavan.shipper.shipper.entity.LoadAndUnloadAddressEntity;
import com.belvavan.shipper.shipper.home.HomeActivity;
import com.belvavan.shipper.shipper.home.car.CarListFragment;
import com.belvavan.shipper.shipper.home.goods.GoodsFragment;
import com.belvavan.shipper.shipper.home.goods.add.AddGoodsActivity;
import com.belvavan.shipper.shipper.home.goods.carneed.CarNeedActivity;
import com.belvavan.shipper.shipper.home.goods.goodinfo.GoodsInfoActivity;
import com.belvavan.shipper.shipper.home.goods.quality.QualityActivity;
import com.belvavan.shipper.shipper.home.goods.remark.RemarkActivity;
import com.belvavan.shipper.shipper.pay.CashierActivity;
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

    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    GoodsRoutes goods = GoodsRoutes.current;

    @Before
    public void freshForm() throws Exception {
        AddGoodsActivity.goodsInfo = new com.belvavan.shipper.shipper.entity.GoodsInfoBean();
    }

    /** Clicks and lets the main looper turn. */
    static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A contact saved by the user, as the stand-in holds it. */
    static GoodsRoutes.Contact contact(State.User u, String type, String name) {
        GoodsRoutes.Contact c = new GoodsRoutes.Contact();
        synchronized (server.state) {
            c.adrid = "c" + GoodsRoutes.current.contacts.size() + u.shipperId;
            c.personalid = u.shipperId;
            c.type = type;
            c.name = name;
            c.phone = "13600000000";
            c.address = "1号";
            c.pro = new String[]{"330000", "浙江省"};
            c.city = new String[]{"330100", "杭州市"};
            c.country = new String[]{"330106", "西湖区"};
            GoodsRoutes.current.contacts.add(c);
        }
        return c;
    }

    /** A goods published earlier by the user (fixed price in fen, truck 高栏 9.6米). */
    static GoodsRoutes.Goods published(State.User u, String name, String loadtime) {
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
            g.carModels = new ArrayList<>(Arrays.asList("2"));
            g.carLengths = new ArrayList<>(Arrays.asList("3"));
            g.transportype = "0";
            g.money = "150000";
            g.bidding = "0";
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

    static RecyclerView.Adapter<?> adapterOf(XRecyclerView x) {
        return x.getRecyclerView().getRecyclerView().getAdapter();
    }

    static void clickGridItem(GridView grid, int position) {
        View item = grid.getAdapter().getView(position, null, grid);
        click(item.findViewById(R.id.car_need_item_cb));
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    // ---- my goods

    @Test
    public void goodsTabListsMyGoodsTenAPageAndLoadsMore() {
        State.User u = loggedInUser();
        for (int i = 0; i < 12; i++) {
            published(u, "货" + i, TODAY);
        }
        published(server.state.addUser(newPhone(), "x"), "别人的货", TODAY);
        HomeActivity home = start(HomeActivity.class, new Intent());
        GoodsFragment fm = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsFragment) {
                fm = (GoodsFragment) f;
            }
        }
        XRecyclerView list = fm.getListRV();
        waitFor(() -> adapterOf(list) != null && adapterOf(list).getItemCount() == 11);
        fm.getListRV().onLoad();
        waitFor(() -> adapterOf(list).getItemCount() == 13);
        assertEquals("2", server.last("/source/cargoList").param("pageNo"));
    }

    // ---- publish

    static LoadAndUnloadAddressEntity.ResultBean.DataBean picked(GoodsRoutes.Contact c) {
        return new LoadAndUnloadAddressEntity.ResultBean.DataBean(c.name, c.phone, c.address, c.adrid);
    }

    /** The form as the pickers leave it. */
    static void fillForm(State.User u) {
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
        waitFor(() -> AddGoodsActivity.goodsInfo.ifPayFreight.length() > 0);
        return a;
    }

    @Test
    public void publishingSendsTheFormAndTheStandInHoldsTheGoods() {
        State.User u = loggedInUser();
        fillForm(u);
        AddGoodsActivity a = openAddGoods();
        ((EditText) a.findViewById(R.id.goods_add_et_freight)).setText("1500");
        click(a.findViewById(R.id.goods_add_btn_submit));
        waitFor(a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        GoodsRoutes.Goods g = goods.goods.get(goods.goods.size() - 1);
        assertEquals(u.shipperId, g.shipperId);
        assertEquals("钢材", g.cargoName);
        assertEquals("150000", g.money);
        assertEquals(Arrays.asList("2"), g.carModels);
        assertEquals("0", g.depositstatus);
        assertEquals(-1, shadowOf(a).getResultCode());
    }

    @Test
    public void publishingWithADepositOpensTheCashierForIt() {
        State.User u = loggedInUser();
        fillForm(u);
        AddGoodsActivity.goodsInfo.ketubbah = 1;
        AddGoodsActivity.goodsInfo.ketubbahNum = "500";
        AddGoodsActivity a = openAddGoods();
        click(a.findViewById(R.id.goods_add_btn_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok_certificationdialog));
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
        click(a.findViewById(R.id.goods_add_btn_submit));
        assertEquals("请输入装货信息", ShadowToast.getTextOfLatestToast());
        assertEquals("0", AddGoodsActivity.goodsInfo.ifPayFreight);
        click(a.findViewById(R.id.goods_add_rbtn_advance));
        assertEquals(1, AddGoodsActivity.goodsInfo.payType);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        synchronized (server.state) {
            goods.advanceFreight.put(u.shipperId, "1");
        }
        AddGoodsActivity b = openAddGoods();
        click(b.findViewById(R.id.goods_add_rbtn_advance));
        assertEquals(0, AddGoodsActivity.goodsInfo.payType);
    }

    // ---- pickers

    @Test
    public void carNeedPicksTypesAndLengthsFromTheStandInsLists() {
        CarNeedActivity a = start(CarNeedActivity.class, new Intent());
        GridView types = a.findViewById(R.id.car_need_sgv_car_type);
        GridView lengths = a.findViewById(R.id.car_need_sgv_car_length);
        waitFor(() -> types.getAdapter() != null && lengths.getAdapter() != null);
        assertEquals(5, types.getAdapter().getCount());
        click(a.findViewById(R.id.car_need_ok));
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        clickGridItem(types, 1);
        clickGridItem(lengths, 2);
        click(a.findViewById(R.id.car_need_ok));
        assertEquals("高栏", AddGoodsActivity.goodsInfo.getCarNeedType());
        assertEquals("3", AddGoodsActivity.goodsInfo.getCarNeedLengthId());
        assertEquals(-1, shadowOf(a).getResultCode());
    }

    @Test
    public void goodsInfoTakesANameAndAPacking() {
        GoodsInfoActivity a = start(GoodsInfoActivity.class, new Intent());
        GridView packings = a.findViewById(R.id.goods_info_sgv_packing);
        waitFor(() -> packings.getAdapter() != null);
        ((EditText) a.findViewById(R.id.goods_info_et_name)).setText("钢材");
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
        click(r.findViewById(R.id.goods_remark_ok));
        assertEquals("易碎", AddGoodsActivity.goodsInfo.remark);
        loggedInUser();
        AddGoodsActivity a = openAddGoods();
        click(a.findViewById(R.id.goods_add_ll_agreement));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("com.belvavan.shipper.shipper.home.mine.register.agreement.AgreementActivity", i.getComponent().getClassName());
        assertEquals(2, i.getIntExtra("flag", 0));
    }

    // ---- one goods

    @Test
    public void detailsShowTheGoodsAndDeleteWithdrawsIt() {
        State.User u = loggedInUser();
        GoodsRoutes.Goods g = published(u, "钢材", TODAY);
        com.belvavan.shipper.shipper.home.goods.details.GoodsDetailsActivity a = start(
                com.belvavan.shipper.shipper.home.goods.details.GoodsDetailsActivity.class, new Intent().putExtra("goodsId", g.cid));
        android.widget.TextView freight = a.findViewById(R.id.goods_details_tv_freight);
        waitFor(() -> freight.getText().length() > 0);
        assertEquals("1500.00元", freight.getText().toString());
        assertEquals("钢材、纸箱", ((android.widget.TextView) a.findViewById(R.id.goods_details_tv_name_packing)).getText().toString());
        assertEquals("高栏、9.6米", ((android.widget.TextView) a.findViewById(R.id.goods_details_tv_carneed)).getText().toString());
        click(((com.belvavan.shipper.base.view.TitleView) a.findViewById(R.id.goods_details_title)).getRightIV());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok_certificationdialog));
        waitFor(a::isFinishing);
        assertTrue(g.deleted);
        assertEquals("货源已删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingAMatchedCarMakesAnOrderAndShowsIt() {
        State.User u = loggedInUser();
        GoodsRoutes.Goods g = published(u, "钢材", TODAY);
        com.belvavan.shipper.shipper.home.goods.matching.MatchingActivity a = start(
                com.belvavan.shipper.shipper.home.goods.matching.MatchingActivity.class,
                new Intent().putExtra("type", 1).putExtra("goodsId", g.cid).putExtra("paytype", "线上支付"));
        XRecyclerView list = a.findViewById(R.id.goods_matching_xrv_list);
        waitFor(() -> adapterOf(list) != null && adapterOf(list).getItemCount() == 1);
        assertEquals("1", ((android.widget.TextView) a.findViewById(R.id.goods_matching_tv_num)).getText().toString());
        RecyclerView rv = list.getRecyclerView().getRecyclerView();
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.matching_item_ll_choose));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok_certificationdialog));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent done = shadowOf(a).getNextStartedActivity();
        List<OrderRoutes.Order> orders = OrderRoutes.of(server).orders;
        OrderRoutes.Order o = orders.get(orders.size() - 1);
        assertEquals(g.cid, o.get("goodsid"));
        assertEquals("801", o.carId);
        assertEquals(o.get("orderNo"), done.getStringExtra("orderNum"));
        assertEquals("浙A12345/高栏/9.6米/整车", done.getStringExtra("carInfo"));
    }
}
