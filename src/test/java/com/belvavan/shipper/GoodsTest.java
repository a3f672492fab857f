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

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.GoodsRoutes;
import stubserver.State;

/**
 * Goods area: my goods list (HomeActivity's goods tab), publishing and its pickers. The car tab of
 * HomeActivity belongs to another area and is replaced by an empty view here.
 */
@Config(shadows = GoodsTest.ShadowCarListFragment.class)
public class GoodsTest extends AppTestCase {
    /** Keeps HomeActivity's car tab (another area) out of these tests. */
    @Implements(CarListFragment.class)
    public static class ShadowCarListFragment {
        @Implementation
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(inflater.getContext());
        }
    }

    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    GoodsRoutes goods = GoodsRoutes.current;

    @Before
    public void freshForm() {
        AddGoodsActivity.goodsInfo = new com.belvavan.shipper.shipper.entity.GoodsInfoBean();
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
        item.findViewById(R.id.car_need_item_cb).performClick();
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
        assertEquals("2", server.lastRequest.param("pageNo"));
    }
}
