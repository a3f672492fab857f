/*
 * Shows a paged, pull-to-refresh history list fetched through two presenters, with this activity
 * serving as their PublishResourcesListFragmentAble view. onCreate injects the views and runs
 * init, which builds the progress dialog, adapter and presenters and requests page 1 with ten rows
 * when a personalid is stored. sendEntity replaces or appends to selecttruckList depending on
 * pullType, and sendEntityError rolls back a failed page step. The pull and item-click listeners
 * are installed only when setRefresh is called.
 */
package com.belvavan.shipper.view.publishresources;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.adapter.PublishResourcesHistoryAdapter;
import com.belvavan.shipper.entity.PublishResourcesList;
import com.belvavan.shipper.presenter.PublishResources.PublishResourcesHistoryActivityPresenter;
import com.belvavan.shipper.presenter.PublishResources.PublishResourcesListPresenter;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.utils.function.ControlsToast;
import com.belvavan.shipper.shipper.view.ActionBar;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_publish_resources_history)
public class PublishResourcesHistoryActivity extends MainActivity implements PublishResourcesListFragmentAble {
    @ViewInject(R.id.title_publish_resources_history)
    private ActionBar title_publish_resources_history;
    @ViewInject(R.id.list_publish_resources_history)
    private PullToRefreshListView list_publish_resources_history;
    @ViewInject(R.id.iv_publish_resources_history)
    private ImageView iv_publish_resources_history;
    @ViewInject(R.id.rel_forgood_zanwushuju)
    private RelativeLayout rel_forgood_zanwushuju;
    private Context context;
    /**
     * Last page received, and the full list the adapter shows; the adapter holds selecttruckList
     * itself, so that list is changed in place and never reassigned.
     */
    private List<PublishResourcesList.ResultBean> itemselecttruckList;
    private List<PublishResourcesList.ResultBean> selecttruckList;
    private PublishResourcesHistoryAdapter publishResourcesHistoryAdapter;
    private PublishResourcesHistoryActivityPresenter publishResourcesHistoryActivityPresenter;
    private PublishResourcesListPresenter publishResourcesListPresenter;
    /**
     * Page size and 1-based page number, sent as strings with each request.
     */
    private int pageCount = 10;
    private int pageNo = 1;
    /**
     * 304 is the first load, 305 a pull-up for the next page and 306 a pull-down refresh;
     * sendEntity and sendEntityError read it to decide how to apply the response.
     */
    private int pullType = 304; //上拉加载更多还是下拉刷新
    private ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // Must be set before init, which passes it to the dialog, adapter and first request.
        context = this;
        init();
    }

    /**
     * Asks the history presenter for the current page with the same arguments as the list
     * presenter's calls.
     */
    public void setUpdate() {
        publishResourcesHistoryActivityPresenter.getPublishResourceslist(context, SpUtils.getID(context, "personalid"), "2", "8", String.valueOf(pageNo), String.valueOf(pageCount));
    }

    private void init() {
        // The dialog blocks touches and back presses until hideLoadingCircle dismisses it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        title_publish_resources_history.setTxt_title("历史记录");
        title_publish_resources_history.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishResourcesHistoryActivity.this.finish();
            }
        });
        publishResourcesHistoryActivityPresenter = new PublishResourcesHistoryActivityPresenter(this);
        publishResourcesListPresenter = new PublishResourcesListPresenter(this);
        selecttruckList = new ArrayList<>();
        itemselecttruckList = new ArrayList<>();
        publishResourcesHistoryAdapter = new PublishResourcesHistoryAdapter(context, selecttruckList, this);
        list_publish_resources_history.setAdapter(publishResourcesHistoryAdapter);
        // Without a stored personalid no request is sent, so the list stays empty.
        if (!TextUtils.isEmpty(SpUtils.getID(context, "personalid"))) {
            publishResourcesListPresenter.getPublishResourceslist(context, SpUtils.getID(context, "personalid"), "2", "8", String.valueOf(pageNo), String.valueOf(pageCount));
        }
    }

    private void setListen() {
        // BOTH enables the pull-down header and the pull-up footer.
        list_publish_resources_history.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout startLabelse = list_publish_resources_history.getLoadingLayoutProxy(true, false);
        startLabelse.setPullLabel("下拉可以刷新");// 刚下拉时，显示的提示
        startLabelse.setRefreshingLabel("加载中");// 刷新时
        startLabelse.setReleaseLabel("松开后刷新");// 下来达到一定距离时，显示的提示
        ILoadingLayout endLabelsr = list_publish_resources_history.getLoadingLayoutProxy(false, true);
        endLabelsr.setPullLabel("上拉可以加载更多");// 刚上拉时，显示的提示
        endLabelsr.setLastUpdatedLabel("正在刷新");
        endLabelsr.setReleaseLabel("松开加载更多");// 上拉达到一定距离时，显示的提示
        list_publish_resources_history.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A refresh resets to page 1 so the response replaces the list.
                pullType = 306;
                pageNo = 1;
                publishResourcesListPresenter.getPublishResourceslist(context, SpUtils.getID(context, "personalid"), "2", "8", String.valueOf(pageNo), String.valueOf(pageCount));
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullType = 305;
                // Load more advances the page before the request; sendEntityError steps it back on
                // failure, so a failed pull from page 2 asks for 3 and returns to 2.
                pageNo = pageNo + 1;
                publishResourcesListPresenter.getPublishResourceslist(context, SpUtils.getID(context, "personalid"), "2", "8", String.valueOf(pageNo), String.valueOf(pageCount));
            }
        });
        list_publish_resources_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PublishResourcesHistoryActivity.this, PublishResourcesListDemandActivity.class);
                // Positions include the list's header row, so position 1 maps to selecttruckList
                // index 0.
                intent.putExtra("goodsId", selecttruckList.get(position - 1).getGoodsid());
                intent.putExtra("start", "start");
                intent.putExtra("button", "button");
                startActivity(intent);
            }
        });
    }


    @Override
    public void showToast(String text) {
        ControlsToast.show(context, text);
    }

    @Override
    public void sendEntity(PublishResourcesList publishResourcesList) {
        iv_publish_resources_history.setVisibility(View.GONE);
        itemselecttruckList = publishResourcesList.getResult();
        // 304 and 306 replace the list and 305 appends; any other value leaves it unchanged.
        switch (pullType) {
            case 304:
                selecttruckList.clear();
                selecttruckList.addAll(itemselecttruckList);
                break;
            case 305:
                selecttruckList.addAll(itemselecttruckList);
                break;
            case 306:
                selecttruckList.clear();
                selecttruckList.addAll(itemselecttruckList);
                break;
        }
        // Shows the empty-state layout when the merged list has no rows, such as after a refresh
        // that returns nothing.
        if (selecttruckList.size() <= 0) {
            rel_forgood_zanwushuju.setVisibility(View.VISIBLE);
        } else {
            rel_forgood_zanwushuju.setVisibility(View.GONE);
        }
        // Ends the pull animation so the next pull can start.
        list_publish_resources_history.onRefreshComplete();
        publishResourcesHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void sendEntityError() {
        iv_publish_resources_history.setVisibility(View.VISIBLE);
        // Only a failed load-more rolls the page back, and never below 1; refresh and first-load
        // failures keep the existing rows.
        if (pullType == 305 && pageNo > 1) {
            pageNo = pageNo - 1;
        }
        publishResourcesHistoryAdapter.notifyDataSetChanged();
        list_publish_resources_history.onRefreshComplete();
    }

    /**
     * Opens the same detail screen with the same extras as an item click, but for a goodsId passed
     * in rather than read from the list.
     */
    @Override
    public void startIntent(String goodsId) {
        Intent intent = new Intent(this, PublishResourcesListDemandActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("start", "start");
        intent.putExtra("button", "button");
        startActivity(intent);
    }

    @Override
    public void hideText() {

    }

    @Override
    public void setVoiture(int position) {

    }

    /**
     * Until this runs the list cannot be pulled or clicked, since setListen is called only from
     * here.
     */
    @Override
    public void setRefresh() {
        setListen();
    }

    @Override
    public void startActivity(String goodsId, String pattern) {

    }

    @Override
    public void release(int position) {

    }
}
