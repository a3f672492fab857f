/*
 * Shows the shipper's orders in five status tabs, loaded page by page into a pull-to-refresh list.
 * Tab clicks and new intents go through setTableName, which resets paging, clears the rows and
 * asks MyOrderPresenter for page 1 of the chosen state. Pulling down asks for page 1 again, and
 * pulling up asks for the next page. The presenter answers through sendEntity or setEntityError.
 * pullType is set before each request and tells those callbacks whether to append rows, replace
 * them, or undo the page step. The adapter is built over myorderList, which is changed in place
 * and followed by notifyDataSetChanged.
 */
package com.belvavan.shipper.view.mine.myorder;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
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

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * xUtils binds the views from activity_myorder when onCreate calls inject. Every ViewInject field
 * is null until that call runs.
 */
@ContentView(R.layout.activity_myorder)
public class MyOrderActivity extends MainActivity implements MyOrderActivityAble {
    /**
     * Holds this activity; it is used for the dialog, the intents, SpUtils and the presenter
     * requests.
     */
    private Context context;
    @ViewInject(R.id.title_mine_myorder)
    private ActionBar title_mine_myorder;
    @ViewInject(R.id.list_pull_myorder)
    private PullToRefreshListView list_pull_myorder;
    @ViewInject(R.id.txt_myorder_daiqueding)
    private TextView txt_myorder_daiqueding;
    @ViewInject(R.id.txt_myorder_daizhuanghuo)
    private TextView txt_myorder_daizhuanghuo;
    @ViewInject(R.id.txt_myorder_yunshuzhong)
    private TextView txt_myorder_yunshuzhong;
    @ViewInject(R.id.txt_myorder_yishouhuo)
    private TextView txt_myorder_yishouhuo;
    @ViewInject(R.id.txt_myorder_yiwanchneg)
    private TextView txt_myorder_yiwanchneg;
    @ViewInject(R.id.img_myorder_daiqueding)
    private ImageView img_myorder_daiqueding;
    @ViewInject(R.id.img_myorder_daizhuanghuo)
    private ImageView img_myorder_daizhuanghuo;
    @ViewInject(R.id.img_myorder_yunshuzhong)
    private ImageView img_myorder_yunshuzhong;
    @ViewInject(R.id.img_myorder_yishouhuo)
    private ImageView img_myorder_yishouhuo;
    @ViewInject(R.id.img_myorder_yiwancheng)
    private ImageView img_myorder_yiwancheng;
    @ViewInject(R.id.linear_myorder_daiqueding)
    private LinearLayout linear_myorder_daiqueding;
    @ViewInject(R.id.linear_myorder_daizhuanghuo)
    private LinearLayout linear_myorder_daizhuanghuo;
    @ViewInject(R.id.linear_myorder_yunshuzhong)
    private LinearLayout linear_myorder_yunshuzhong;
    @ViewInject(R.id.linear_myorder_yishouhuo)
    private LinearLayout linear_myorder_yishouhuo;
    @ViewInject(R.id.linear_myorder_yiwanchneg)
    private LinearLayout linear_myorder_yiwanchneg;
    @ViewInject(R.id.rel_myorder_zanwushuju)
    private RelativeLayout rel_myorder_zanwushuju;
    @ViewInject(R.id.txt_myorder_daiqueding_number)
    private TextView txt_myorder_daiqueding_number;
    @ViewInject(R.id.txt_myorder_daizhuanghuo_number)
    private TextView txt_myorder_daizhuanghuo_number;
    @ViewInject(R.id.txt_myorder_yueshuzhong_number)
    private TextView txt_myorder_yueshuzhong_number;
    @ViewInject(R.id.txt_myorder_yishouhuo_number)
    private TextView txt_myorder_yishouhuo_number;

    /**
     * Constructed with this activity as its view. It reports back through sendEntity,
     * setEntityError, showToast and the loading-circle methods.
     */
    private MyOrderPresenter myOrderPresenter;
    private List<MyOrder.ResultBean> myorderList;
    /**
     * The state code sent to the server for the current tab. "1" belongs to the first tab, which
     * init opens.
     */
    private String state = "1";
    /**
     * Page size. setTableName resets it to 5 on every tab change.
     */
    private int pageCount = 5;
    /**
     * One-based page number for the next request.
     */
    private int pageNo = 1;
    private MyOrderAdapter myOrderAdapter;
    /**
     * The rows of the most recent page. sendEntity replaces this reference with the list from the
     * response.
     */
    private List<MyOrder.ResultBean> itemmyorderList;
    /**
     * Request kind read by the callbacks: 304 is a tab load, 305 is a pull-up that appends, and
     * 306 is a pull-down that replaces.
     */
    private int pullType = 304;
    /**
     * Sent as the last request argument. Cases 0 to 4 of setTableName all set it to "2".
     */
    private String type;
    private ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Must run before init, because init dereferences the injected views.
        x.view().inject(this);
        init();
    }

    /**
     * Creates the dialog only once, wires the title bar, and builds the presenter and adapter.
     * setTableName(0) then fires the first request before the list listeners are attached.
     */
    private void init() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            // Neither the back key nor an outside touch closes the dialog, so only
            // hideLoadingCircle removes it.
            progressDialog.setCancelable(false);// 是否可以按回退键取消
            progressDialog.setCanceledOnTouchOutside(false);
        }

        title_mine_myorder.setTxt_title("我的订单");
        title_mine_myorder.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_mine_myorder.setImg_revocation(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, MyOrderUndoActivity.class));
            }
        });
        myOrderPresenter = new MyOrderPresenter(this);
        myorderList = new ArrayList<>();
        itemmyorderList = new ArrayList<>();
        // The adapter and this activity share myorderList, so changes to the list appear after
        // notifyDataSetChanged.
        myOrderAdapter = new MyOrderAdapter(context, myorderList);
        list_pull_myorder.setAdapter(myOrderAdapter);
        setTableName(0);
        setListen();
    }

    private void setListen() {
        // BOTH turns on the pull-down header and the pull-up footer, which need the two label sets
        // below.
        list_pull_myorder.setMode(PullToRefreshBase.Mode.BOTH);
        // 设置上拉下拉文本
        ILoadingLayout startLabelse = list_pull_myorder
                .getLoadingLayoutProxy(true, false);
        startLabelse.setPullLabel("下拉可以刷新");// 刚下拉时，显示的提示
        startLabelse.setRefreshingLabel("加载中");// 刷新时
        startLabelse.setReleaseLabel("松开后刷新");// 下来达到一定距离时，显示的提示
        ILoadingLayout endLabelsr = list_pull_myorder.getLoadingLayoutProxy(
                false, true);
        endLabelsr.setPullLabel("上拉可以加载更多");// 刚上拉时，显示的提示
        endLabelsr.setRefreshingLabel("正在刷新");// 刷新时
        endLabelsr.setReleaseLabel("松开加载更多");// 上拉达到一定距离时，显示的提示
        // 下拉上拉监听事件
        list_pull_myorder
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Marks the reply as a full refresh, so sendEntity clears the old rows
                        // only when the answer arrives. Until then the current rows stay on
                        // screen.
                        pullType = 306;
                        itemmyorderList.clear();
                        pageNo = 1;
                        myOrderPresenter.getBillDetail(context, SpUtils.getID(context, "personalid"), state, String.valueOf(pageNo), String.valueOf(pageCount), type);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Marks the reply as an extra page to append. It also lets setEntityError
                        // roll pageNo back.
                        pullType = 305;
                        itemmyorderList.clear();
                        // pageNo advances before the request and is rolled back in setEntityError
                        // on an error, but not on an empty page. For example, after two pull-ups it is 3, which asks for
                        // rows 11 to 15 at five per page.
                        pageNo = pageNo + 1;
                        myOrderPresenter.getBillDetail(context, SpUtils.getID(context, "personalid"), state, String.valueOf(pageNo), String.valueOf(pageCount), type);
                    }
                });
        // The item click opens the detail screen for the clicked order and passes the current
        // tab's state along.
        list_pull_myorder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(context, MyOrderDetailActivity.class);
                // position - 1: the pull-to-refresh list has a header row
                intent.putExtra("goodid", myorderList.get(position - 1).getGoodsid());
                if (state.equals("5")) {
                    intent.putExtra("titlestate", myorderList.get(position - 1).getState());
                }
                intent.putExtra("state", state);
                startActivity(intent);
            }
        });
    }

    /**
     * Routes clicks on the five tab layouts to a tab index from 0 to 4. Other ids fall to the
     * empty default.
     */
    @Event(value = {R.id.linear_myorder_daiqueding, R.id.linear_myorder_daizhuanghuo, R.id.linear_myorder_yunshuzhong, R.id.linear_myorder_yishouhuo, R.id.linear_myorder_yiwanchneg})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_myorder_daiqueding://待签订
                setTableName(0);
                break;
            case R.id.linear_myorder_daizhuanghuo://待装货
                setTableName(1);
                break;
            case R.id.linear_myorder_yunshuzhong://运输中
                setTableName(2);
                break;
            case R.id.linear_myorder_yishouhuo://已收货
                setTableName(3);
                break;
            case R.id.linear_myorder_yiwanchneg://已完成
                setTableName(4);
                break;
            default:
                break;
        }
    }

    /**
     * Greys every tab and hides every indicator, resets paging, and empties the list. It then
     * highlights one tab and requests its page 1. The index maps to state as 0→"1", 1→"9", 2→"2",
     * 3→"3" and 4→"4". For example, setTableName(1) sends state "9", page "1", count "5" and type
     * "2". An index outside 0 to 4 leaves state and type from the previous tab and highlights
     * nothing.
     */
    private void setTableName(int position) {
        txt_myorder_daiqueding.setTextColor(getResources().getColor(R.color.MyOrderTxtColorNor));
        img_myorder_daiqueding.setVisibility(View.INVISIBLE);
        txt_myorder_daizhuanghuo.setTextColor(getResources().getColor(R.color.MyOrderTxtColorNor));
        img_myorder_daizhuanghuo.setVisibility(View.INVISIBLE);
        txt_myorder_yunshuzhong.setTextColor(getResources().getColor(R.color.MyOrderTxtColorNor));
        img_myorder_yunshuzhong.setVisibility(View.INVISIBLE);
        txt_myorder_yishouhuo.setTextColor(getResources().getColor(R.color.MyOrderTxtColorNor));
        img_myorder_yishouhuo.setVisibility(View.INVISIBLE);
        txt_myorder_yiwanchneg.setTextColor(getResources().getColor(R.color.MyOrderTxtColorNor));
        img_myorder_yiwancheng.setVisibility(View.INVISIBLE);
        // Resetting pullType to 304 makes the reply take the tab-load branch, which shows the
        // empty view on zero rows.
        pullType = 304;
        pageCount = 5;
        pageNo = 1;
        myorderList.clear();
        // Notifying right after clearing blanks the list while the new tab's request is pending,
        // so the previous tab's rows are not shown.
        myOrderAdapter.notifyDataSetChanged();
        itemmyorderList.clear();
        switch (position) {
            case 0:
                type = "2";
                state = "1";
                txt_myorder_daiqueding.setTextColor(getResources().getColor(R.color.MyOrderTxtColorHl));
                img_myorder_daiqueding.setVisibility(View.VISIBLE);
                break;
            case 1://待装货
                type = "2";
                state = "9";
                txt_myorder_daizhuanghuo.setTextColor(getResources().getColor(R.color.MyOrderTxtColorHl));
                img_myorder_daizhuanghuo.setVisibility(View.VISIBLE);
                break;
            case 2://运输中
                type = "2";
                state = "2";
                txt_myorder_yunshuzhong.setTextColor(getResources().getColor(R.color.MyOrderTxtColorHl));
                img_myorder_yunshuzhong.setVisibility(View.VISIBLE);
                break;
            case 3://已收货
                type = "2";
                state = "3";
                txt_myorder_yishouhuo.setTextColor(getResources().getColor(R.color.MyOrderTxtColorHl));
                img_myorder_yishouhuo.setVisibility(View.VISIBLE);
                break;
            case 4://已完成
                type = "2";
                state = "4";
                txt_myorder_yiwanchneg.setTextColor(getResources().getColor(R.color.MyOrderTxtColorHl));
                img_myorder_yiwancheng.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // The owner id is read from SpUtils under "personalid" on each request, never cached in a
        // field.
        myOrderPresenter.getBillDetail(context, SpUtils.getID(context, "personalid"), state, String.valueOf(pageNo), String.valueOf(pageCount), type);
    }

    @Override
    public void setEntityError() {
        // Only a failed pull-up steps pageNo back. Tab loads and pull-downs already sit at page 1.
        if (pullType == 305) {
            pageNo = pageNo - 1;
        }
        // The empty view is shown on any error, even when myorderList still holds earlier rows.
        rel_myorder_zanwushuju.setVisibility(View.VISIBLE);
        myOrderAdapter.notifyDataSetChanged();
        // Ends the pull header or footer animation. Both callbacks call this, so a pull always
        // finishes.
        list_pull_myorder.onRefreshComplete();
    }

    @Override
    public void sendEntity(MyOrder myOrder) {
        // A null response skips the merge, but the empty view and refresh state below are still
        // updated.
        if (myOrder != null) {
            rel_myorder_zanwushuju.setVisibility(View.GONE);
            myOrderAdapter.setState(state);
            itemmyorderList = myOrder.getResult();
            switch (pullType) {
                case 304:
                    // Tab load: rows are appended to the list that setTableName already emptied. A
                    // page with zero rows shows the empty view.
                    if (myOrder.getResult().size() > 0) {
                        myorderList.addAll(itemmyorderList);
                    } else {
                        rel_myorder_zanwushuju.setVisibility(View.VISIBLE);
                    }
                    break;
                case 305:
                    // Pull-up: rows are appended after the existing ones. An empty page adds
                    // nothing and leaves the rows already shown.
                    if (myOrder.getResult().size() > 0) {
                        myorderList.addAll(itemmyorderList);
                    }
                    break;
                case 306:
                    // Pull-down: the list is cleared only now, so a failed refresh goes through
                    // setEntityError and keeps the old rows.
                    myorderList.clear();
                    if (myOrder.getResult().size() > 0) {
                        myorderList.addAll(itemmyorderList);
                    }
                    break;
            }
        }
        // The final visibility depends only on the total rows held. For example, a pull-up
        // returning 0 rows while 5 are shown keeps the empty view hidden.
        if (myorderList.size() > 0)
            rel_myorder_zanwushuju.setVisibility(View.GONE);
        else
            rel_myorder_zanwushuju.setVisibility(View.VISIBLE);
        myOrderAdapter.notifyDataSetChanged();
        list_pull_myorder.onRefreshComplete();
    }


    @Override
    public void showToast(String s) {
        // Uses the activity as context with a short duration. The presenter supplies the text.
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingCircle() {
        // The null check only matters before init has built the dialog.
        if (progressDialog != null)
            progressDialog.show();
    }

    @Override
    public void hideLoadingCircle() {
        // The isShowing check keeps a second hide from dismissing a dialog that is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-entering this activity with a new intent reloads a tab. A "pay" extra of "0", "02",
        // "1" or "2" opens tab 4. Any other value, or no extra, opens tab 0. Both paths reset
        // paging through setTableName.
        if (intent != null) {
            if ("0".equals(intent.getStringExtra("pay"))) {
                setTableName(4);
            } else if ("02".equals(intent.getStringExtra("pay"))) {
                setTableName(4);
            } else if ("1".equals(intent.getStringExtra("pay"))) {
                setTableName(4);
            } else if ("2".equals(intent.getStringExtra("pay"))) {
                setTableName(4);
            } else {
                setTableName(0);
            }
        }
    }
}
