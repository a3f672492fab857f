/*
 * Shows the signed-in user's messages as a pull-to-refresh list, loaded page by page through
 * MessageCenterPresenter, which answers through the MessageCenterActivityAble callbacks on this
 * screen. Each load after the first sets pullType and pageNo and then calls getMessage. The first
 * load uses the field defaults 304 and 1. sendEntity and sendEntityError read pullType to decide
 * whether to replace the list, append to it, or step the page back. The adapter holds the same
 * messageList object, so changes reach the screen only through notifyDataSetChanged.
 */
package com.belvavan.shipper.view.mine.mineinformation;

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
import com.belvavan.shipper.adapter.MessageCenterAdapter;
import com.belvavan.shipper.entity.MessageCenter;
import com.belvavan.shipper.presenter.mine.MessageCenterPresenter;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.mine.MessageCenterActivityAble;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 消息中心: the user's messages, ten a page; a row opens MessageCenterDetailActivity.
 */
@ContentView(R.layout.activity_messagecenterlist)
public class MessageCenterActivity extends MainActivity implements MessageCenterActivityAble {

    @ViewInject(R.id.title_messagecenter_list)
    private ActionBar title_messagecenter_list;
    @ViewInject(R.id.list_pull_messagecenter)
    private PullToRefreshListView list_pull_messagecenter;
    @ViewInject(R.id.rel_messagecenter_zanwushuju)
    private RelativeLayout rel_messagecenter_zanwushuju;

    private Context context;
    private MessageCenterPresenter messageCenterPresenter;
    /**
     * Shared with the adapter by reference. It is filled and cleared in place and never replaced,
     * so the adapter keeps seeing the current rows.
     */
    private List<MessageCenter.ResultBean> messageList;
    private MessageCenterAdapter messageCenterAdapter;
    /**
     * Page size sent with every request. pageNo is 1-based and changes only on pulls, on returns
     * from the detail screen and on failed pull-ups.
     */
    private int pageCount = 10;
    private int pageNo = 1;
    /**
     * 304 first load and 305 pull-up append the page, 306 pull-down replaces the list.
     */
    private int pullType = 304;
    /**
     * Created once in init. showLoadingCircle and hideLoadingCircle are its only users, and both
     * check it for null.
     */
    private ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Fields marked @ViewInject stay null until this injection runs, so init must come after
        // it.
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
        title_messagecenter_list.setTxt_title("消息中心");
        title_messagecenter_list.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        messageList = new ArrayList<>();
        messageCenterAdapter = new MessageCenterAdapter(context, messageList);
        list_pull_messagecenter.setAdapter(messageCenterAdapter);
        messageCenterPresenter = new MessageCenterPresenter(this);
        setListen();
        // The first request goes out with page 1 and pullType 304, so its rows are appended to the
        // still empty list.
        getMessage();
    }

    private void getMessage() {
        // Sends the user id stored under personalid with the page and page size as strings; for
        // example, page 3 of 10 is sent as "3" and "10". The answer arrives in sendEntity or
        // sendEntityError.
        messageCenterPresenter.getMessage(context, SpUtils.getID(context, "personalid"), String.valueOf(pageNo), String.valueOf(pageCount));
    }

    private void setListen() {
        // BOTH enables pull-down at the top and pull-up at the bottom. The two label proxies below
        // set the texts for each end separately.
        list_pull_messagecenter.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout startLabels = list_pull_messagecenter.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉可以刷新");
        startLabels.setRefreshingLabel("加载中");
        startLabels.setReleaseLabel("松开后刷新");
        ILoadingLayout endLabels = list_pull_messagecenter.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉可以加载更多");
        endLabels.setRefreshingLabel("加载中");
        endLabels.setReleaseLabel("松开加载更多");
        list_pull_messagecenter.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down starts again from page 1 and marks the load as a replacement of the
                // whole list.
                pullType = 306;
                pageNo = 1;
                getMessage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullType = 305;
                // Pull-up asks for the next page: with pages 1 and 2 shown it requests 3.
                // sendEntityError steps this back if that request fails.
                pageNo = pageNo + 1;
                getMessage();
            }
        });
        list_pull_messagecenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read through the view's adapter, which counts the list's header row.
                MessageCenter.ResultBean messageCenter = (MessageCenter.ResultBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(context, MessageCenterDetailActivity.class);
                intent.putExtra("messageCenter", messageCenter);
                // Request code 1 is not checked on return, because onActivityResult reloads for
                // any request and result code.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A message read or answered on the detail screen: page 1 is loaded again.
        pullType = 306;
        pageNo = 1;
        getMessage();
    }

    @Override
    public void sendEntity(MessageCenter messageCenter) {
        // A null result leaves the list untouched, even on a pull-down, so the old rows stay. Only
        // a non-null result clears the list (for 306) and appends.
        if (messageCenter.getResult() != null) {
            if (pullType == 306) {
                messageList.clear();
            }
            messageList.addAll(messageCenter.getResult());
        }
        // The empty-state view follows the list size after the merge. An empty page 1 on a refresh
        // shows it, while an empty later page under existing rows does not.
        if (messageList.size() > 0) {
            rel_messagecenter_zanwushuju.setVisibility(View.GONE);
        } else {
            rel_messagecenter_zanwushuju.setVisibility(View.VISIBLE);
        }
        // Ends the pull indicator whether or not any rows came back.
        list_pull_messagecenter.onRefreshComplete();
        messageCenterAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendEntityError() {
        // Only a failed pull-up moves pageNo back, so the next pull-up asks for the same page
        // again. For example, at page 2 a failed load of page 3 sets pageNo from 3 back to 2. A
        // failed refresh stays at page 1.
        if (pullType == 305) {
            pageNo = pageNo - 1;
        }
        // The empty view is only ever shown here, never hidden, so rows already on screen stay
        // visible after a failure.
        if (messageList.size() == 0) {
            rel_messagecenter_zanwushuju.setVisibility(View.VISIBLE);
        }
        list_pull_messagecenter.onRefreshComplete();
        messageCenterAdapter.notifyDataSetChanged();
    }

    @Override
    public void startIntent() {
        finish();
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
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
