/*
 * Shows the shipper's orders in a pull-to-refresh list split over five state tabs, four of which
 * carry count badges. Tab clicks, pulls, setTabTitle, setUpdate and returns from started
 * activities reset or advance the paging fields and ask MyOrderPresenter for a page. The page
 * comes back in sendEntity, where pullType decides whether it replaces or extends myorderList.
 * Each answer then asks MenuPresenter for fresh counts, which sendCoast paints onto the tabs.
 * init, run from onActivityCreated, creates the presenters, lists and adapter that every other
 * entry point uses, so it must run first.
 */
package com.belvavan.shipper.view.mine.myorder;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.umeng.analytics.MobclickAgent;
import com.belvavan.shipper.R;
import com.belvavan.shipper.adapter.MyOrderAdapter;
import com.belvavan.shipper.entity.MyOrder;
import com.belvavan.shipper.presenter.MenuPresenter;
import com.belvavan.shipper.presenter.mine.MyOrderPresenter;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.MenuActivityAble;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.mine.MyOrderActivityAble;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 描述: 我的订单列表fragment
 */
@ContentView(R.layout.fragment_myorder)
public class MyOrderFragment extends Fragment implements MyOrderActivityAble, MenuActivityAble {

    /*标题*/
    @ViewInject(R.id.title_mine_myorder)
    private ActionBar title_mine_myorder;

    /*列表控件*/
    @ViewInject(R.id.list_pull_myorder)
    private PullToRefreshListView list_pull_myorder;
    /*待确定*/
    @ViewInject(R.id.linear_myorder_daiqueding)
    private LinearLayout linear_myorder_daiqueding;
    @ViewInject(R.id.txt_myorder_daiqueding)
    private TextView txt_myorder_daiqueding;
    @ViewInject(R.id.img_myorder_daiqueding)
    private ImageView img_myorder_daiqueding;
    @ViewInject(R.id.txt_myorder_daiqueding_number)
    private TextView txt_myorder_daiqueding_number;
    /*待装货*/
    @ViewInject(R.id.linear_myorder_daizhuanghuo)
    private LinearLayout linear_myorder_daizhuanghuo;
    @ViewInject(R.id.txt_myorder_daizhuanghuo)
    private TextView txt_myorder_daizhuanghuo;
    @ViewInject(R.id.img_myorder_daizhuanghuo)
    private ImageView img_myorder_daizhuanghuo;
    @ViewInject(R.id.txt_myorder_daizhuanghuo_number)
    private TextView txt_myorder_daizhuanghuo_number;
    /*运输中*/
    @ViewInject(R.id.linear_myorder_yunshuzhong)
    private LinearLayout linear_myorder_yunshuzhong;
    @ViewInject(R.id.txt_myorder_yunshuzhong)
    private TextView txt_myorder_yunshuzhong;
    @ViewInject(R.id.img_myorder_yunshuzhong)
    private ImageView img_myorder_yunshuzhong;
    @ViewInject(R.id.txt_myorder_yueshuzhong_number)
    private TextView txt_myorder_yueshuzhong_number;
    /*已收货*/
    @ViewInject(R.id.linear_myorder_yishouhuo)
    private LinearLayout linear_myorder_yishouhuo;
    @ViewInject(R.id.txt_myorder_yishouhuo)
    private TextView txt_myorder_yishouhuo;
    @ViewInject(R.id.img_myorder_yishouhuo)
    private ImageView img_myorder_yishouhuo;
    @ViewInject(R.id.txt_myorder_yishouhuo_number)
    private TextView txt_myorder_yishouhuo_number;
    /*已完成*/
    @ViewInject(R.id.linear_myorder_yiwanchneg)
    private LinearLayout linear_myorder_yiwanchneg;
    @ViewInject(R.id.txt_myorder_yiwanchneg)
    private TextView txt_myorder_yiwanchneg;
    @ViewInject(R.id.img_myorder_yiwancheng)
    private ImageView img_myorder_yiwancheng;
    /*订单列表*/
    private MyOrderAdapter myOrderAdapter;
    /**
     * Backing list of the adapter. It is created once in init and after that only cleared and
     * refilled in place, so notifyDataSetChanged always refers to the same list the adapter holds.
     */
    private List<MyOrder.ResultBean> myorderList;
    /*分页辅助实体*/
    private List<MyOrder.ResultBean> itemmyorderList;

    private MyOrderPresenter myOrderPresenter;
    private MenuPresenter menuPresenter;

    /*状态*/
    private String state = "1";
    /**
     * Sent with every request. setTableName sets it to "2" for every tab, and it stays null until
     * the first setTableName call.
     */
    private String type;
    /*分页*/
    private int pageCount = 5;
    /**
     * Last page merged into myorderList. Pull-up asks for pageNo + 1, and sendEntity raises pageNo
     * only when that page has rows. Tab switches, pull-down and reloads reset it to 1.
     */
    private int pageNo = 1;
    /*刷新*/
    private int pullType = 304;

    /**
     * 进度条
     */
    private ProgressDialog progressDialog = null;

    /**
     * Index of the selected tab, 0 to 4, set by onClick or setTabTitle and passed to setTableName.
     */
    private int position = 0;

    /**
     * Empty-state layout. sendEntity shows it whenever myorderList ends up empty, and
     * setEntityError shows it on failure.
     */
    @ViewInject(R.id.rel_myorder_zanwushuju)
    private RelativeLayout rel_myorder_zanwushuju;

    /**
     * Keeps the given context for presenter calls and toasts; the annotation silences the lint
     * rule against non-default fragment constructors.
     */
    @SuppressLint("ValidFragment")
    public MyOrderFragment(Context context) {
        this.context = context;
    }

    /**
     * Selects a tab from outside the fragment. It must only be called after init has run, because
     * setTableName touches the injected views, myorderList and myOrderPresenter.
     */
    public void setTabTitle(int i){
        position=i;
        setTableName(position);

    }
    /*更新数据*/
    public void setUpdate(){
        // Reloads page 1 of the current tab with pullType 306, so the answer replaces the rows
        // instead of being appended. It needs init to have created myOrderPresenter.
        pullType = 306;
        pageNo = 1;
        myOrderPresenter.getBillDetail(context, SpUtils.getID(context, "personalid"), state, String.valueOf(pageNo), String.valueOf(pageCount), type);
    }

    private Context context;

    /**
     * With this constructor context stays null until init falls back to the host activity.
     */
    public MyOrderFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // xUtils inflates the layout named in @ContentView, fills every @ViewInject field and
        // binds the @Event handler, so the views are ready once this returns.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called here and not in onCreateView so that getActivity is attached and the injected
        // views already exist.
        init();
    }

    private void init() {
        // Covers the no-argument constructor, which leaves context unset.
        if (context == null) {
            context = getActivity();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("加载中....");
            // The dialog cannot be dismissed by the user, so only hideLoadingCircle closes it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        title_mine_myorder.setTxt_title("我的订单");
        title_mine_myorder.setImg_revocation(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyOrderUndoActivity.class);
                startActivity(new Intent(context, MyOrderUndoActivity.class));
            }
        });

        // Presenters, lists and adapter must exist before setTableName(0) below, because it clears
        // myorderList, notifies the adapter and calls the presenter.
        myOrderPresenter = new MyOrderPresenter(this);
        menuPresenter = new MenuPresenter(this);
        myorderList = new ArrayList<>();
        itemmyorderList = new ArrayList<>();
        myOrderAdapter = new MyOrderAdapter(context, myorderList);
        list_pull_myorder.setAdapter(myOrderAdapter);

        // Opens on the first tab (state "1") and fires the first request with pullType 304.
        setTableName(0);
        setListen();
    }

    /*分页刷新监听*/
    private void setListen() {
        // BOTH turns on pull-down refresh and pull-up loading of the next page.
        list_pull_myorder.setMode(PullToRefreshBase.Mode.BOTH);

        ILoadingLayout startLabelse = list_pull_myorder.getLoadingLayoutProxy(true, false);
        startLabelse.setPullLabel("下拉可以刷新");// 刚下拉时，显示的提示
        startLabelse.setRefreshingLabel("加载中");// 刷新时
        startLabelse.setReleaseLabel("松开后刷新");// 下拉达到一定距离时，显示的提示

        ILoadingLayout endLabelsr = list_pull_myorder.getLoadingLayoutProxy(false, true);
        endLabelsr.setPullLabel("上拉可以加载更多");// 刚上拉时，显示的提示
        endLabelsr.setLastUpdatedLabel("正在刷新");
        endLabelsr.setReleaseLabel("松开加载更多");// 上拉达到一定距离时，显示的提示

        list_pull_myorder.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads page 1 with pullType 306, so sendEntity replaces the rows.
                pullType = 306;
                itemmyorderList.clear();
                pageNo = 1;
                myOrderPresenter.getBillDetail(context, SpUtils.getID(context, "personalid"), state, String.valueOf(pageNo), String.valueOf(pageCount), type);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullType = 305;
                itemmyorderList.clear();
                // The next page is requested here; pageNo rises only once that page arrives, while
                // pageCount stays 5.
                myOrderPresenter.getBillDetail(context, SpUtils.getID(context, "personalid"), state, String.valueOf(pageNo + 1), String.valueOf(pageCount), type);
            }
        });
        //列表点击跳转详情
        list_pull_myorder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(context, MyOrderDetailActivity.class);
                // The clicked position is one higher than the index in myorderList, because the
                // list counts a header row before the first order. For example, the first order
                // arrives as position 1 and reads myorderList.get(0).
                intent.putExtra("goodid", myorderList.get(position - 1).getGoodsid());
                if (state.equals("5")){
                    intent.putExtra("titlestate", myorderList.get(position - 1).getState());
                }
                // The current tab's state code goes to the detail screen together with the goods
                // and car ids of the tapped order.
                intent.putExtra("state",state);
                intent.putExtra("carId",myorderList.get(position-1).getCarid());
                startActivity(intent);
            }
        });
    }

    @Event({R.id.linear_myorder_daiqueding, R.id.linear_myorder_daizhuanghuo, R.id.linear_myorder_yunshuzhong, R.id.linear_myorder_yishouhuo, R.id.linear_myorder_yiwanchneg})
    private void onClick(View view) {
        // Maps each of the five tab layouts to an index from 0 to 4; setTableName then applies it.
        switch (view.getId()) {
            case R.id.linear_myorder_daiqueding://待确定

                position = 0;
                break;
            case R.id.linear_myorder_daizhuanghuo://待装货

                position = 1;
                break;
            case R.id.linear_myorder_yunshuzhong://运输中

                position = 2;
                break;
            case R.id.linear_myorder_yishouhuo://已收货
                position = 3;
                break;
            case R.id.linear_myorder_yiwanchneg://已完成

                position = 4;
                break;
        }
        setTableName(position);
    }

    /**
     * Greys every tab, resets paging, empties the list and then maps index i to a state code. For
     * example, i = 1 gives state "9" and type "2", and a request for page 1 with size 5. An index
     * outside 0 to 4 keeps the previous state and type and highlights no tab, but still clears the
     * list and sends the request.
     */
    private void setTableName(int i) {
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

        // pullType 304 marks the next answer as a first load for sendEntity.
        pullType = 304;
        pageCount = 5;
        pageNo = 1;
        myorderList.clear();
        // Notifies at once, so the old tab's rows disappear before the new page arrives.
        myOrderAdapter.notifyDataSetChanged();
        itemmyorderList.clear();
        switch (i) {
            case 0:
                type = "2";
                state = "1";
                txt_myorder_daiqueding.setTextColor(getResources().getColor(R.color.MyOrderTxtColorHl));
                img_myorder_daiqueding.setVisibility(View.VISIBLE);
                break;
            case 1:
                type = "2";
                state = "9";
                txt_myorder_daizhuanghuo.setTextColor(getResources().getColor(R.color.MyOrderTxtColorHl));
                img_myorder_daizhuanghuo.setVisibility(View.VISIBLE);
                break;
            case 2:
                type = "2";
                state = "2";
                txt_myorder_yunshuzhong.setTextColor(getResources().getColor(R.color.MyOrderTxtColorHl));
                img_myorder_yunshuzhong.setVisibility(View.VISIBLE);
                break;
            case 3:
                type = "2";
                state = "3";
                txt_myorder_yishouhuo.setTextColor(getResources().getColor(R.color.MyOrderTxtColorHl));
                img_myorder_yishouhuo.setVisibility(View.VISIBLE);
                break;
            case 4:
                type = "2";
                state = "4";
                txt_myorder_yiwanchneg.setTextColor(getResources().getColor(R.color.MyOrderTxtColorHl));
                img_myorder_yiwancheng.setVisibility(View.VISIBLE);
                break;
        }
        myOrderPresenter.getBillDetail(context, SpUtils.getID(context, "personalid"), state, String.valueOf(pageNo), String.valueOf(pageCount), type);
    }


    @Override
    public void setEntityError() {
        // On error the empty-state view is shown, but any rows already in myorderList stay in the
        // adapter.
        rel_myorder_zanwushuju.setVisibility(View.VISIBLE);
        myOrderAdapter.notifyDataSetChanged();
        list_pull_myorder.onRefreshComplete();

    }

    @Override
    public void sendEntity(MyOrder myOrder) {

        if (myOrder != null) {
            rel_myorder_zanwushuju.setVisibility(View.GONE);
            myOrderAdapter.setState(state);
            // Holds only the page that just arrived; the branches below copy it into myorderList.
            itemmyorderList = myOrder.getResult();
            // 304 is a first load after a tab change, 305 appends the next page, 306 replaces
            // everything with page 1.
            switch (pullType) {
                case 304:
                    myorderList.clear();
                    if (myOrder.getResult().size() > 0) {
                        myorderList.addAll(itemmyorderList);
                    } else {
                        rel_myorder_zanwushuju.setVisibility(View.VISIBLE);
                    }
                    // After the first load, later reloads (setUpdate, onActivityResult) replace
                    // the rows instead of appending.
                    pullType = 306;

                    break;
                // For example, with pageNo 1 and five rows shown, a pull-up asks for page 2. If it
                // returns 3 rows, pageNo becomes 2 and the list grows to 8. If it returns none,
                // pageNo stays 1, so the next pull-up asks for page 2 again.
                case 305:
                    if (myOrder.getResult().size() > 0) {
                        pageNo++;
                        myorderList.addAll(itemmyorderList);
                    }

                    break;
                case 306:
                    myorderList.clear();
                    if (myOrder.getResult().size() > 0) {
                        myorderList.addAll(itemmyorderList);
                    }
                    break;
            }
        }
        // The empty-state view follows the final list size whatever branch ran, including when
        // myOrder is null and the list is left as it was.
        if (myorderList.size() > 0) {
            rel_myorder_zanwushuju.setVisibility(View.GONE);
        } else {
            rel_myorder_zanwushuju.setVisibility(View.VISIBLE);
        }
        // Refreshes the badge counts after every successful load, so the tab numbers follow list
        // changes.
        menuPresenter.getCoast(context, SpUtils.getID(context, "personalid"));
        myOrderAdapter.notifyDataSetChanged();
        list_pull_myorder.onRefreshComplete();

    }

    @Override
    public void sendError() {

    }

    @Override
    public void showToast(String text) {
        // Uses the stored context, which is the constructor argument or the activity set in init.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from a started activity reloads the current tab from page 1.
        pullType = 306;
        // Any request or result code triggers the reload, and pullType 306 makes the answer
        // replace the current tab's rows.
        pageNo = 1;
        myOrderPresenter.getBillDetail(context, SpUtils.getID(context, "personalid"), state, String.valueOf(pageNo), String.valueOf(pageCount), type);

    }

    @Override
    public void sendCoast(int confirmingCount, int transportingCount, int loadingCount, int revokedCount, int recievedCount, int temporaryCount, int distributeCount, int messageCount) {
        // All four badges are hidden first, so a count that dropped to zero disappears; only
        // counts above zero are shown again.
        txt_myorder_daiqueding_number.setVisibility(View.GONE);
        txt_myorder_yueshuzhong_number.setVisibility(View.GONE);
        txt_myorder_daizhuanghuo_number.setVisibility(View.GONE);
        txt_myorder_yishouhuo_number.setVisibility(View.GONE);
        if (confirmingCount > 0) {
            txt_myorder_daiqueding_number.setVisibility(View.VISIBLE);
            txt_myorder_daiqueding_number.setText(confirmingCount + "");

        }
        if (transportingCount > 0) {
            txt_myorder_yueshuzhong_number.setVisibility(View.VISIBLE);
            txt_myorder_yueshuzhong_number.setText(transportingCount + "");
        }
        if (loadingCount > 0) {
            txt_myorder_daizhuanghuo_number.setVisibility(View.VISIBLE);
            txt_myorder_daizhuanghuo_number.setText(loadingCount + "");
        }
        // The revoked count goes to the action bar instead of a tab badge.
        if (revokedCount > 0) {
                title_mine_myorder.setTxt_OrderNumber(revokedCount+"");
        }
        if (recievedCount > 0) {
            txt_myorder_yishouhuo_number.setVisibility(View.VISIBLE);
            txt_myorder_yishouhuo_number.setText(recievedCount + "");
        }




    }
    @Override
    public void onResume() {
        super.onResume();
        // Starts Umeng page tracking under the fragment's tag; onPause ends it with the same tag,
        // so the two calls stay paired.
        MobclickAgent.onPageStart(getTag()); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getTag()); //统计页面
    }
}
