/*
 * Shows payment detail rows in a pull-to-refresh list. myorderList backs PayDetailAdapter, and
 * sendEntity merges each received page into it according to pullType. Initial load (304) and
 * load-more (305) append the page; refresh (306) replaces the list. The pull handlers only reset
 * paging state: pull-down returns to page 1 and pull-up moves to the next page. Both result
 * callbacks end the pull animation with onRefreshComplete.
 */
package com.belvavan.shipper.view.mine.advancepayment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.adapter.PayDetailAdapter;
import com.belvavan.shipper.entity.PayDetail;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.mine.PayDetailActivityAble;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 消费明细页面
 */
@ContentView(R.layout.activity_paydetail)
public class PayDetailActivity extends MainActivity implements PayDetailActivityAble {
    private Context context;
    @ViewInject(R.id.title_paydetail_bar)
    private ActionBar title_paydetail_bar;
    @ViewInject(R.id.list_pull_paydetail)
    private PullToRefreshListView list_pull_paydetail;
    @ViewInject(R.id.txt_paydetail_money)
    private TextView txt_paydetail_money;
    @ViewInject(R.id.txt_paydetail_month)
    private TextView txt_paydetail_month;
    @ViewInject(R.id.txt_paydetail_state)
    private TextView txt_paydetail_state;
    /**
     * Accumulated rows shown by the adapter; it is cleared only in the refresh branch of
     * sendEntity.
     */
    private List<PayDetail.ResultBean> myorderList;
    private PayDetailAdapter payDetailAdapter;
    /**
     * Holds the most recently received page; sendEntity reassigns it to the result list.
     */
    private List<PayDetail.ResultBean> itemmyorderList;
    private int pageCount = 5;
    /**
     * Current page number: pull-down sets it back to 1, and each pull-up adds 1.
     */
    private int pageNo = 1;
    /**
     * It keeps the value set by the last pull gesture until the next one, and sendEntity branches
     * on it.
     */
    private int pullType = 304;//304 初始化 305.加载更多 306.刷新
    private ProgressDialog progressDialog =null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        x.view().inject(this);
        init();
    }

    private void init() {
        if (progressDialog==null){
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        myorderList = new ArrayList<>();
        itemmyorderList = new ArrayList<>();
        // The adapter is bound to myorderList, so later addAll and clear calls show up after
        // notifyDataSetChanged.
        payDetailAdapter = new PayDetailAdapter(this, myorderList);
        list_pull_paydetail.setAdapter(payDetailAdapter);
        title_paydetail_bar.setTxt_title("消费明细");
        title_paydetail_bar.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 下拉刷新加载更多
     */
    private void setLisent() {
        // BOTH enables pull-down from the top as well as pull-up from the bottom.
        list_pull_paydetail.setMode(PullToRefreshBase.Mode.BOTH);
        // The (true, false) proxy sets the header labels; the (false, true) proxy below sets the
        // footer labels.
        ILoadingLayout startLabelse = list_pull_paydetail.getLoadingLayoutProxy(true, false);
        startLabelse.setPullLabel("下拉可以刷新");// 刚下拉时
        startLabelse.setRefreshingLabel("刷新中");// 刷新中
        startLabelse.setReleaseLabel("松开后刷新"); // 下来达到一定距离时，显示的提示
        ILoadingLayout endLabelsr = list_pull_paydetail.getLoadingLayoutProxy(false, true);
        endLabelsr.setPullLabel("上拉可以加载更多");// 刚上拉时
        endLabelsr.setLastUpdatedLabel("正在加载");
        endLabelsr.setReleaseLabel("松开加载更多"); // 上拉达到一定距离时，显示的提示
        list_pull_paydetail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullType = 306;
                itemmyorderList.clear();
                // myorderList is not cleared here; the 306 branch of sendEntity clears it when the
                // page arrives, so old rows stay visible until then.
                pageNo = 1;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullType = 305;
                itemmyorderList.clear();
                // For example, after the initial page 1 the first pull-up sets pageNo to 2, and
                // the 305 branch appends that page.
                pageNo = pageNo + 1;
            }
        });
        list_pull_paydetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }

    @Override
    public void setEntityError() {
        // Calls onRefreshComplete on failure as well; without it the header or footer would stay
        // in its refreshing state.
        payDetailAdapter.notifyDataSetChanged();
        list_pull_paydetail.onRefreshComplete();
    }

    @Override
    public void sendEntity(PayDetail payDetail) {
        itemmyorderList = payDetail.getResult();
        switch (pullType) {
            case 304:
                myorderList.addAll(itemmyorderList);
                break;
            case 305:
                myorderList.addAll(itemmyorderList);
                break;
            case 306:
                // Refresh replaces rather than appends: after pulling down, the page-1 rows become
                // the whole list.
                myorderList.clear();
                myorderList.addAll(itemmyorderList);
                break;
        }
        payDetailAdapter.notifyDataSetChanged();
        list_pull_paydetail.onRefreshComplete();
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog!=null){
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        if (progressDialog!=null){
            if (progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
    }
}
