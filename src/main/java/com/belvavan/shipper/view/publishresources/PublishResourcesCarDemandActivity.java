/*
 * Shows the candidate trucks for one goods posting as a paged pull-to-refresh list, lets the user
 * pick one, and submits that choice. onCreate injects the views, then init builds both presenters
 * with this activity as their PublishResourcesCarDemandActivityAble view, reads the goodsId, money
 * and pattern extras, and requests page 1. Each response comes back through sendEntity, where
 * pullType decides whether the page is appended or replaces the list, and pageNo moves forward
 * only when a next page arrives. Tapping a row opens PublishResourcesCarListDemandActivity for
 * that truck. The submit button needs a vehicleid set by setVoiture or getTruckgoid first, and the
 * end dialog's confirm returns to MenuActivity.
 */
package com.belvavan.shipper.view.publishresources;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.adapter.PublishResourcesCarDemandAdapter;
import com.belvavan.shipper.entity.SelectTruckInfo;
import com.belvavan.shipper.presenter.PublishResources.PublishResourcesCarDemandActivityPresenter;
import com.belvavan.shipper.presenter.PublishResources.PublishResourcesCarDemandSubmitPresenter;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.MenuActivity;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.controls.MyOrderDetailEndDialog;
import com.belvavan.shipper.view.controls.MyOrderDetailEndDialogListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_publish_resources_car_demand)
public class PublishResourcesCarDemandActivity extends MainActivity implements PublishResourcesCarDemandActivityAble {
    /*上下文*/
    private Context context;
    /*待选车辆标题*/
    @ViewInject(R.id.title_publish_resources_car_demand)
    private ActionBar title_publish_resources_car_demand;
    /*下拉列表*/
    @ViewInject(R.id.list_publishresources_car_demand)
    private PullToRefreshListView list_publishresources_car_demand;
    /*代选车辆列表适配器*/
    private PublishResourcesCarDemandAdapter publishResourcesCarDemandAdapter;
    @ViewInject(R.id.btn_tv_publishresources_car_demandremargsubmit)
    private Button btn_tv_publishresources_car_demandremargsubmit;
    /*待选车辆列表*/
    private  List<SelectTruckInfo.ResultBean>selecttruckList;
    /**
     * Holds the entries of the most recent response before sendEntity merges them into
     * selecttruckList.
     */
    private  List<SelectTruckInfo.ResultBean>itemselecttruckList;
    /*分页*/
    private int pageCount = 5;
    /**
     * 1-based number of the page on screen, at five entries per page; pull-down sets it back to 1.
     */
    private int pageNo = 1;
    /**
     * Truck entry chosen for submission; it stays null until setVoiture or getTruckgoid runs, and
     * the submit button will not send without it.
     */
    private String vehicleid;
    private String id;
    private PublishResourcesCarDemandActivityPresenter publishResourcesCarDemandActivityPresenter;
    private PublishResourcesCarDemandSubmitPresenter publishResourcesCarDemandSubmitPresenter;
    private String goodsId;
    /*刷新类型*/
    private int pullType = 304;
    private ProgressDialog progressDialog = null;
    private MyOrderDetailEndDialog myOrderDetailEndDialog;
    private String money;
    private String pattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Must run before init, because init uses the @ViewInject fields this fills.
        x.view().inject(this);
        init();
    }

    /*初始化*/
    private void init() {
        // The dialog cannot be dismissed by touch or the back key, so only hideLoadingCircle
        // closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        publishResourcesCarDemandSubmitPresenter = new PublishResourcesCarDemandSubmitPresenter(this);
        id = SpUtils.getID(context, "personalid");
        title_publish_resources_car_demand.setTxt_title("待选车辆");
        //返回
        title_publish_resources_car_demand.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP with SINGLE_TOP removes the activities above an existing MenuActivity
                // and reuses it, and finish drops this screen as well.
                Intent intent = new Intent();
                intent.setClass(PublishResourcesCarDemandActivity.this, MenuActivity.class);
                intent.putExtra("boolean", "1");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }

        });
        publishResourcesCarDemandActivityPresenter = new PublishResourcesCarDemandActivityPresenter(this);
        selecttruckList = new ArrayList<>();
        itemselecttruckList = new ArrayList<>();
        // The adapter receives the same selecttruckList object that sendEntity later clears and
        // refills.
        publishResourcesCarDemandAdapter = new PublishResourcesCarDemandAdapter(context,selecttruckList,this);
        list_publishresources_car_demand.setAdapter(publishResourcesCarDemandAdapter);
        // Each extra is kept only when non-empty, otherwise the field stays null. goodsId has to
        // be read here, before the first request sends it.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("goodsId"))){
            goodsId = getIntent().getStringExtra("goodsId");
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("money"))){
            money = getIntent().getStringExtra("money");
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("pattern"))){
            pattern = getIntent().getStringExtra("pattern");
        }
        // pullType is still 304 here, so sendEntity appends this first page to the empty list.
        publishResourcesCarDemandActivityPresenter.getPublishResourcesCarDemand(context,id,String.valueOf(pageNo),String.valueOf(pageCount),goodsId);
        // Confirming the end dialog returns to MenuActivity the same way the back arrow does.
        myOrderDetailEndDialog = new MyOrderDetailEndDialog(context, new MyOrderDetailEndDialogListener() {
            @Override
            public void determine() {
                Intent intent = new Intent();
                intent.setClass(PublishResourcesCarDemandActivity.this, MenuActivity.class);
                intent.putExtra("boolean", "1");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });
        setListen();
    }

    /**
     * 代选车辆列表刷新及点击事件
     */
    private void setListen() {
        // 设置刷新模式为上下结合刷新
        list_publishresources_car_demand.setMode(PullToRefreshBase.Mode.BOTH);
        // 设置下拉刷新，文本设置
        ILoadingLayout mDropDownLabel = list_publishresources_car_demand
                .getLoadingLayoutProxy(true, false);
        mDropDownLabel.setPullLabel("下拉可以刷新");
        mDropDownLabel.setRefreshingLabel("加载中");
        mDropDownLabel.setReleaseLabel("松开后刷新");
        // 设置上拉刷新，文本设置
        ILoadingLayout mPullUpLabel = list_publishresources_car_demand
                .getLoadingLayoutProxy(false, true);
        mPullUpLabel.setPullLabel("上拉可以加载更多");
        mPullUpLabel.setLastUpdatedLabel("正在刷新");
        mPullUpLabel.setReleaseLabel("松开加载更多");
        // 设置刷新监听器
        list_publishresources_car_demand.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // 下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down starts over: pageNo goes back to 1, and pullType 306 makes sendEntity
                // replace the list.
                pullType = 306;
                itemselecttruckList.clear();
                pageNo = 1;
                publishResourcesCarDemandActivityPresenter.getPublishResourcesCarDemand(context,id,String.valueOf(pageNo),String.valueOf(pageCount), goodsId);
            }

            // 上拉加载下一页
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for the next page, and sendEntity then shows only that page, so
                // earlier pages leave the screen. pageNo moves on only when that page arrives.
                pullType = 305;
                itemselecttruckList.clear();
                publishResourcesCarDemandActivityPresenter.getPublishResourcesCarDemand(context,id,String.valueOf(pageNo + 1),String.valueOf(pageCount),goodsId);
            }
        });
        list_publishresources_car_demand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                publishResourcesCarDemandAdapter.setTrue(position-1);
                publishResourcesCarDemandAdapter.notifyDataSetChanged();
            }
        });
        list_publishresources_car_demand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PublishResourcesCarDemandActivity.this,PublishResourcesCarListDemandActivity.class);
                // Row positions count the pull-to-refresh header as row 0, so position-1 indexes
                // selecttruckList; the chosen entry is sent as a Serializable extra along with
                // pattern.
                intent.putExtra("selecttruckList",(Serializable)selecttruckList.get(position-1));
                intent.putExtra("pattern",pattern);
                startActivity(intent);
            }
        });
    }
    //按钮点击事件
    @Event(value = {R.id.btn_tv_publishresources_car_demandremargsubmit})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tv_publishresources_car_demandremargsubmit:
                 // With no vehicle chosen, only a toast is shown and nothing is sent.
                 if(!TextUtils.isEmpty(vehicleid)){
                   publishResourcesCarDemandSubmitPresenter.getSubmits(context,vehicleid,goodsId,money);
                 }else {
                     showToast("请选择车辆");
                 }
                break;
        }
    }

    @Override
    public void setRefresh() {
        setListen();
    }

    @Override
    public void setVoiture(int position) {
        // Here position indexes selecttruckList directly, with no header offset. The entry's
        // truckgoid becomes the id to submit, and the adapter marks that row.
        vehicleid = selecttruckList.get(position).getTruckgoid();
        publishResourcesCarDemandAdapter.setTrue(position);
        publishResourcesCarDemandAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTruckgoid(String truckgoid) {
        vehicleid = truckgoid;
    }

    @Override
    public void showDialog() {
        myOrderDetailEndDialog.show();
    }

    @Override
    public void pattern() {
        publishResourcesCarDemandAdapter.setPattern(pattern);
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(context,text,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void sendEntity(SelectTruckInfo selectTruckInfo) {
        itemselecttruckList = selectTruckInfo.getResult();
        // pullType 304 is the first load and appends, 305 is the next page, and 306 is a
        // pull-down. For example, with pageNo 1 a pull-up asks for page 2, and when it arrives
        // pageNo becomes 2 and the list holds only page 2. selecttruckList is only cleared and
        // refilled, never reassigned.
        switch (pullType) {
            case 304:
                selecttruckList.addAll(itemselecttruckList);
                break;
           case 305:
                pageNo += 1;
                selecttruckList.clear();
                selecttruckList.addAll(itemselecttruckList);
                break;
            case 306:
                selecttruckList.clear();
                selecttruckList.addAll(itemselecttruckList);
                break;
        }
        // Closes the refresh header or footer on the list once the data is in place.
        list_publishresources_car_demand.onRefreshComplete();
        publishResourcesCarDemandAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void sendEntityError() {
        // pageNo is left unchanged, so after a failed pull-up the next pull-up asks for the same
        // page again.
        publishResourcesCarDemandAdapter.notifyDataSetChanged();
        list_publishresources_car_demand.onRefreshComplete();
    }

    @Override
    public void hideLoadingCircle() {
        // The isShowing check makes a call while the dialog is closed do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
