/*
 * Shows the user's cancelled orders as a paged pull-to-refresh list and lets a tapped row open
 * OrderKillActivity. init sets up the views, binds myOrderAdapter to myorderList and asks
 * MyOrderPresenter for page 1; each pull gesture sets pullType and pageNo and then repeats the
 * same request. The presenter answers through sendEntity or setEntityError, which read pullType to
 * decide whether the new page is appended to myorderList or replaces it. pageNo, pullType and
 * myorderList are shared by the listeners, the callbacks and onActivityResult, so each must be set
 * before its request goes out.
 */
package com.belvavan.shipper.view.mine.myorder;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.adapter.MyOrderAdapter;
import com.belvavan.shipper.entity.MyOrder;
import com.belvavan.shipper.presenter.mine.MyOrderPresenter;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.mine.MyOrderActivityAble;
import com.belvavan.shipper.view.mine.myorder.killorder.OrderKillActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 我的订单——已撤销
 */
@ContentView(R.layout.activity_myorderundo)
public class MyOrderUndoActivity extends MainActivity implements MyOrderActivityAble {

    /**
     * Built once in init; showLoadingCircle and hideLoadingCircle check for null before using it.
     */
    private ProgressDialog progressDialog = null;
    private Context context;

    @ViewInject(R.id.title_myorderundo_bar)
    private ActionBar title_myorderundo_bar;

    @ViewInject(R.id.list_pull_myorderundo)
    private PullToRefreshListView list_pull_myorderundo;

    @ViewInject(R.id.rel_myorderundo_zanwushuju)
    private RelativeLayout rel_myorderundo_zanwushuju;

    private MyOrderPresenter myOrderPresenter;

    /**
     * Rows the list shows, filled in place by sendEntity and read by index in the item click
     * handler.
     */
    private List<MyOrder.ResultBean> myorderList;

    /**
     * Holds the latest page from the presenter; sendEntity replaces it with each response's result
     * before copying it into myorderList.
     */
    private List<MyOrder.ResultBean> itemmyorderList;

    private MyOrderAdapter myOrderAdapter;

    // 每页显示的数量
    private int pageCount = 5;

    // 当前页
    private int pageNo = 1;

    // 首次加载:304,向上拉加载:305,向下拉刷新:306
    private int pullType = 304;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        // Injection must run before init, because init calls methods on the injected bar and list
        // views.
        x.view().inject(this);

        init();
    }

    private void init() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        title_myorderundo_bar.setTxt_title("撤单记录");
        title_myorderundo_bar.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        myOrderPresenter = new MyOrderPresenter(this);
        myorderList = new ArrayList<>();
        itemmyorderList = new ArrayList<>();
        myOrderAdapter = new MyOrderAdapter(context,myorderList);
        list_pull_myorderundo.setAdapter(myOrderAdapter);
        // The first request runs with pullType still 304, asking for page 1 with 5 rows per page.
        myOrderPresenter.getBillDetail(context,SpUtils.getID(context,"personalid"),"5",String.valueOf(pageNo),String.valueOf(pageCount),"1");
        setListen();
    }

    private void setListen() {

        // BOTH turns on pull-down refresh and pull-up load together, so both branches of the
        // listener below can fire.
        list_pull_myorderundo.setMode(PullToRefreshBase.Mode.BOTH);

        // 设置下拉刷新时的显示
        ILoadingLayout startLabelse = list_pull_myorderundo
                .getLoadingLayoutProxy(true, false);
        startLabelse.setPullLabel("下拉可以刷新");// 下拉显示的文字
        startLabelse.setRefreshingLabel("加载中");
        startLabelse.setReleaseLabel("松开后刷新");// 松开显示

        // 设置上拉刷新时的显示
        ILoadingLayout endLabelsr = list_pull_myorderundo
                .getLoadingLayoutProxy(false, true);
        endLabelsr.setPullLabel("上拉可以加载更多");// 上拉显示的文字
        endLabelsr.setLastUpdatedLabel("正在刷新");
        endLabelsr.setReleaseLabel("松开加载更多");// 松开显示

        // 监听下拉刷新和上拉加载
        list_pull_myorderundo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullType = 306;
                itemmyorderList.clear();
                // Back to page 1; because pullType is 306, sendEntity clears myorderList before
                // adding this page.
                pageNo = 1;
                myOrderPresenter.getBillDetail(context, SpUtils.getID(context, "personalid"), "5", String.valueOf(pageNo), String.valueOf(pageCount), "1");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullType = 305;
                itemmyorderList.clear();
                // The page advances before the request, e.g. from 2 to 3; if the load fails,
                // setEntityError steps it back to 2, so the next pull asks for page 3 again.
                pageNo = pageNo + 1;
                myOrderPresenter.getBillDetail(context, SpUtils.getID(context, "personalid"), "5", String.valueOf(pageNo), String.valueOf(pageCount), "1");
            }
        });
        list_pull_myorderundo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(context, OrderKillActivity.class);
                // The pull-to-refresh list puts its header at position 0, so a tap at position 1
                // maps to myorderList index 0.
                intent.putExtra("goodid",myorderList.get(position-1).getGoodsid());
                intent.putExtra("carId",myorderList.get(position-1).getCarid());
                intent.putExtra("titlestate",myorderList.get(position-1).getState());
                intent.putExtra("state","5");
                startActivityForResult(intent, 1200);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither the request code nor the data is checked, so any OK result reloads from page 1
        // in refresh mode.
        if (resultCode == RESULT_OK){
            pullType = 306;
            itemmyorderList.clear();
            pageNo = 1;
            myOrderPresenter.getBillDetail(context, SpUtils.getID(context, "personalid"), "5", String.valueOf(pageNo), String.valueOf(pageCount), "1");
        }
    }

    @Override
    public void setEntityError() {
        rel_myorderundo_zanwushuju.setVisibility(View.VISIBLE);
        // Only a failed load-more undoes its page step, and never below page 1; a failed refresh
        // or first load leaves pageNo at 1.
        if (pullType == 305 && pageNo > 1) {
            pageNo = pageNo - 1;
        }
        // Rows already shown stay in myorderList on failure; this redraw and onRefreshComplete
        // stop the pull spinner.
        myOrderAdapter.notifyDataSetChanged();
        list_pull_myorderundo.onRefreshComplete();
    }

    @Override
    public void sendEntity(MyOrder myOrder) {
        // A null response changes no rows and leaves the empty view as it was, but the refresh
        // below still completes.
        if (myOrder != null){
            rel_myorderundo_zanwushuju.setVisibility(View.GONE);
            myOrderAdapter.setState("5");
            itemmyorderList = myOrder.getResult();
            // pullType is not set back to 304 after the first load, so the 304 branch only runs
            // until the first pull gesture.
            switch (pullType){
                case 304:
                    if (myOrder.getResult().size()>0){
                        myorderList.addAll(itemmyorderList);
                    }else {
                        // The empty view is shown only when the first page comes back empty; an
                        // empty load-more page just adds nothing.
                        rel_myorderundo_zanwushuju.setVisibility(View.VISIBLE);
                    }
                    break;
                case 305:
                    if (myOrder.getResult().size()>0){
                        myorderList.addAll(itemmyorderList);
                    }
                    break;
                case 306:
                    // Clearing before adding means a refresh shows only page 1 and drops the rows
                    // from earlier pages.
                    myorderList.clear();
                    if (myOrder.getResult().size()>0){
                        myorderList.addAll(itemmyorderList);
                    }
                    break;
            }

        }
        myOrderAdapter.notifyDataSetChanged();
        list_pull_myorderundo.onRefreshComplete();
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this,text,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog!=null){
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        if (progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
