/*
 * Lists the user's bill entries page by page in a pull-to-refresh list. BillDetailPresenter
 * fetches a page of pageCount entries for the stored "personalid" and calls back sendEntity or
 * sendError. pullType records what started the request: 304 for the first load, 305 for a pull-up
 * that loads the next page, and 306 for a pull-down that reloads page 1. sendEntity appends to or
 * replaces the adapter's list according to that code. An empty-state layout appears when nothing
 * is listed.
 */
package com.belvavan.shipper.view.mine.mywallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.adapter.BillDetailAdapter;
import com.belvavan.shipper.entity.BillDetail;
import com.belvavan.shipper.presenter.mine.BillDetailPresenter;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.mine.BillDetailActivityAble;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//账单明细
@ContentView(R.layout.activity_billdetail)
public class BillDetailActivity extends MainActivity implements BillDetailActivityAble {

    @ViewInject(R.id.title_bill_detail)
    private ActionBar title_bill_detail;
    @ViewInject(R.id.list_pullbill_detail)
    private PullToRefreshListView list_pull_billdetail;
    @ViewInject(R.id.rel_billdetail_zanwushuju)
    private RelativeLayout rel_billdetail_zanwushuju;

    private Context context;
    private BillDetailPresenter billDetailPresenter;
    /**
     * The list the adapter was built on. It is only changed in place and never reassigned, so
     * notifyDataSetChanged sees every change.
     */
    private List<BillDetail.ResultBean> billdetailList;
    /**
     * Holds the latest page; sendEntity replaces it with the response's result list.
     */
    private List<BillDetail.ResultBean> itembilldetailList;

    private BillDetailAdapter billDetailAdapter;

    /**
     * Page size sent with every request; pageNo counts from 1.
     */
    private int pageCount = 10;
    private int pageNo = 1;

    /**
     * Starts as 304 so the first response, requested from init, is appended to the empty list.
     */
    private int pullType = 304;

    private ProgressDialog progressDialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=BillDetailActivity.this;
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
        title_bill_detail.setTxt_title("账单明细");
        title_bill_detail.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        billDetailPresenter=new BillDetailPresenter(this);
        billDetailPresenter.getBillDetail(context,SpUtils.getID(context,"personalid"),String.valueOf(pageNo),String.valueOf(pageCount));

        billdetailList=new ArrayList<>();
        itembilldetailList=new ArrayList<>();
        billDetailAdapter=new BillDetailAdapter(context,billdetailList);
        list_pull_billdetail.setAdapter(billDetailAdapter);
        setListen();
    }

    private void setListen() {
        //设置listView的下拉刷新和上拉加载
        list_pull_billdetail.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout startLabelse = list_pull_billdetail.getLoadingLayoutProxy(true, false);
        startLabelse.setPullLabel("下拉可以刷新");// 刚下拉时，显示的提示
        startLabelse.setRefreshingLabel("加载中");// 刷新时
        startLabelse.setReleaseLabel("松开后刷新");// 下拉达到一定距离时，显示的提示

        ILoadingLayout endLabelsr = list_pull_billdetail.getLoadingLayoutProxy(false, true);
        endLabelsr.setPullLabel("上拉可以加载更多");// 刚上拉时，显示的提示
        endLabelsr.setLastUpdatedLabel("正在刷新");// 上次更新处的文字
        endLabelsr.setReleaseLabel("松开加载更多");// 上拉达到一定距离时，显示的提示

        list_pull_billdetail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullType = 306;
                itembilldetailList.clear();
                // A reload restarts at page 1, and because pullType is 306, sendEntity clears the
                // list before adding the page.
                pageNo=1;
                //下拉刷新重新取第一页数据
                billDetailPresenter.getBillDetail(context,SpUtils.getID(context,"personalid"),String.valueOf(pageNo),String.valueOf(pageCount));
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullType = 305;
                itembilldetailList.clear();
                // pageNo is advanced before the request, and sendError steps it back if the
                // request fails. For example, from page 2 a pull-up asks for page 3; a failure
                // returns pageNo to 2, so the next pull-up asks for 3 again.
                pageNo = pageNo + 1;
                //上拉加载下一页数据
                billDetailPresenter.getBillDetail(context,SpUtils.getID(context,"personalid"),String.valueOf(pageNo),String.valueOf(pageCount));
            }
        });
    }



    @Override
    public void sendEntity(BillDetail billDetail) {
        // A null result leaves the list as it was, and the empty-state layout is then decided by
        // the list size alone.
        if (billDetail!=null){
            rel_billdetail_zanwushuju.setVisibility(View.GONE);
            itembilldetailList=billDetail.getResult();
            // 304 and 305 append the page, while 306 clears the list first so a reload replaces
            // it. Any other value adds nothing.
            switch (pullType) {
                case 304:
                    billdetailList.addAll(itembilldetailList);
                    break;
                case 305:
                    billdetailList.addAll(itembilldetailList);
                    break;
                case 306:
                    billdetailList.clear();
                    billdetailList.addAll(itembilldetailList);
                    break;
            }
        }
        if (billdetailList.size()>0){
            rel_billdetail_zanwushuju.setVisibility(View.GONE);
        }else {
            rel_billdetail_zanwushuju.setVisibility(View.VISIBLE);
        }
        // onRefreshComplete ends the header or footer spinner, whichever side started the request.
        list_pull_billdetail.onRefreshComplete();
        billDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendError() {
        // Only a failed pull-up past page 1 rolls pageNo back. The empty-state layout is made
        // visible on every error, whatever the list holds.
        if (pullType == 305 && pageNo > 1) {
            pageNo = pageNo - 1;
        }
        rel_billdetail_zanwushuju.setVisibility(View.VISIBLE);
        list_pull_billdetail.onRefreshComplete();
        billDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
