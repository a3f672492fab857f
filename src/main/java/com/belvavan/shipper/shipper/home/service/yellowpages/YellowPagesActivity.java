/*
 * Shows a paged list of route listings with origin, destination and goods-type filters, and
 * handles the title-bar menu for pinning, publishing, refreshing and calling the service line.
 * Each filter choice is sent to the presenter through its setter. When coarse location is granted,
 * the start city is first filled in from the Baidu location. The publish state reported through
 * getState(String) is stored in state, and setTop and setRefresh branch on it. Pinning,
 * publishing, the menu button and refresh handling first run the authentication check and continue
 * only when Constants.authState reads "1". The start and end pickers share one background frame
 * and take turns with the list container on screen.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.entity.YellowPages;
import com.belvavan.shipper.shipper.entity.YellowPagesListEntity;
import com.belvavan.shipper.shipper.entity.YellowTopCount;
import com.belvavan.shipper.shipper.home.mine.AuthenticationStart;
import com.belvavan.shipper.shipper.home.service.yellowpages.edit.YellowPageEditActivity;
import com.belvavan.shipper.shipper.home.service.yellowpages.top.YellowTopActivity;
import com.belvavan.shipper.shipper.home.service.yellowpages.top.YellowTopCountPresenter;
import com.belvavan.shipper.shipper.utils.BaiduGPSManager;
import com.belvavan.shipper.shipper.utils.JsonAddress;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.shipper.view.CarResourceFilterView;
import com.belvavan.shipper.shipper.view.FilterAddressView;
import com.belvavan.shipper.shipper.view.MyDialog;
import com.belvavan.shipper.shipper.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 精品专线页面
 */
public class YellowPagesActivity extends MainActivity<YellowPagesPresenter> implements YellowPagesActivityAble, YellowListener {
    @BindView(R.id.linear_yellow_pages_start)
    LinearLayout linearYellowPagesStart;
    @BindView(R.id.linear_yellow_pages_stop)
    LinearLayout linearYellowPagesStop;
    @BindView(R.id.linear_yellow_pages_leixing)
    LinearLayout linearYellowPagesLeixing;
    @BindView(R.id.txt_yellow_pages_start)
    TextView txtYellowPagesStart;
    @BindView(R.id.txt_yellow_pages_stop)
    TextView txtYellowPagesStop;
    @BindView(R.id.txt_yellow_pages_leixing)
    TextView txtYellowPagesLeixing;
    /**
     * Empty-state placeholder; setNoData and setData keep exactly one of it and the list visible.
     */
    @BindView(R.id.xrv_ll_no)
    LinearLayout xrvLlNo;
    @BindView(R.id.yellow_pages_list_xrv)
    XRecyclerView yellowPagesListXrv;
    /**
     * Holds the activity itself, set in init; it is the context for presenter calls and address
     * lookup.
     */
    private Context context;
    //初始化当前定位城市的id
    private String startcode = "";//起点的areaCode
    private String stopingcode = "";//终点的areaCode
    /**
     * Goods-type id passed to presenter.setLeixing; the empty string is used for the "all" choice
     * and is also what setRefresh resets it to.
     */
    private String type;
    private String address;
    //出发地和目的地的地址
    private String starting = "";
    private String destination = "";
    private YellowPagesPresenter yellowPagesPresenter;
    private BaiduGPSManager baiduGPSManager;
    private JsonAddress jsonAddress;
    /**
     * Request codes for the start and destination pickers; onActivityResult reads address and
     * areaCode from their replies only when the result code is 111.
     */
    private static final int REQUEST_CODE_STARING = 11;
    private static final int REQUEST_CODE_STOPING = 22;
    private static final int REQUEST_CODE_CARMODEL = 33;
    /**
     * Request code for YellowTopActivity, opened from setTop; a RESULT_OK reply refreshes the list
     * through the check at the end of onActivityResult.
     */
    private static final int PAY_GUARANTEE_CODE = 123;
    /**
     * Start and end address pickers; init stores them in views at index 0 and index 1, which are
     * the positions showPosition receives.
     */
    FilterAddressView startV;
    FilterAddressView endV;
    /**
     * Background shown behind an open picker; the back button checks its visibility to tell
     * whether a picker is open.
     */
    FrameLayout bgFM;
    List<View> views;

    private ActionBar yellow_pages_title;
    private YellowTopCountPresenter yellowTopCountPresenter;
    private YellowPagesRefreshPresenter yellowPagesRefreshPresenter;
    @BindView(R.id.fl_list)
    FrameLayout flList;
    /**
     * Menu dialog opened from the title bar; its YellowListener callbacks arrive at the ll_
     * methods of this activity.
     */
    private YellowopagesDialong yellowopagesDialong;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yellow_pages);
        ButterKnife.bind(this);
    }

    @Override
    protected YellowPagesPresenter createPresenter() {
        return new YellowPagesPresenter(this);
    }

    @Override
    protected void init() {
        context = this;
        startV = (FilterAddressView) findViewById(R.id.yellow_car_resource_filter_fav_start);
        endV = (FilterAddressView) findViewById(R.id.yellow_car_resource_filter_fav_end);
        bgFM = (FrameLayout) findViewById(R.id.car_resource_filter_fm_bg);
        // Each picker has its own listener, so the start picker sets the origin filter and the end
        // picker sets the destination filter.
        startV.setOnFilterAddressViewClickListener(onFilterAddressViewClickListener1);
        endV.setOnFilterAddressViewClickListener(onFilterAddressViewClickListener2);
        // Order matters: index 0 must be the start picker and index 1 the end picker, to match the
        // showPosition(0) and showPosition(1) calls in onViewClicked.
        views = new ArrayList<>();
        views.add(startV);
        views.add(endV);
        yellowPagesPresenter = new YellowPagesPresenter(this);
        yellowPagesRefreshPresenter = new YellowPagesRefreshPresenter(this, context);
        yellowTopCountPresenter = new YellowTopCountPresenter(this);
        yellow_pages_title = (ActionBar) findViewById(R.id.yellow_pages_title);
        yellow_pages_title.setTxt_back("精品专线");
        yellow_pages_title.setLl_vertical(View.VISIBLE);
        // The menu opens only when the auth state reads "1" after the check; otherwise the tap
        // does nothing further.
        yellow_pages_title.setImg_dian(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AuthenticationStart().checkAuthState(YellowPagesActivity.this);
                if (Constants.authState.equals("1")){
                    yellowopagesDialong.show();
                }
            }
        });
        // Back first closes an open picker and shows the list again; the activity finishes only
        // when no picker is open.
        yellow_pages_title.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bgFM.getVisibility() == View.VISIBLE) {
                    hideAll();
                    flList.setVisibility(View.VISIBLE);
                } else {
                    YellowPagesActivity.this.finish();
                }
            }
        });
        // Created after the menu-button listener is installed; that listener reads this field only
        // when tapped, and by then init has finished.
        yellowopagesDialong = new YellowopagesDialong(this);
        yellowopagesDialong.setYellowListener(this);

        yellowPagesListXrv.setVerticalLinearLayout();
        // The refresh callback goes to presenter.update and the load callback to presenter.load,
        // both with the base class's instance.
        yellowPagesListXrv.setOnRefreshLoadListener(new XRecyclerView.OnRefreshLoadListener() {
            @Override
            public void onRefresh() {
                presenter.update(instance);
            }

            @Override
            public void onLoad() {
                presenter.load(instance);
            }
        });

        createPresenter();

        // Without coarse location permission no lookup runs: both labels show their placeholders
        // and the list loads at once through getInfo, with no origin code set here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            yellow_pages_title.setTxt_dingwei("未知位置");
            txtYellowPagesStart.setText("出发城市");
            getInfo();
        } else {
            jsonAddress = new JsonAddress();
            baiduGPSManager = new BaiduGPSManager(context);
            baiduGPSManager.startBaiduGPS(3);
            baiduGPSManager.setOnLocateListener(new BaiduGPSManager.OnLocateListener() {
                @Override
                public void onSucceed(BDLocation bdLocation, final String addr) {
                    // The lookup result changes views, so it is applied on the UI thread.
                    YellowPagesActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Turns the located address text into an area code; an empty code
                                // counts as unresolved, and the labels fall back to the
                                // unknown-location and start-city placeholders.
                                startcode = jsonAddress.JsonId(context, addr);
                                if (startcode.equals("")) {
                                    yellow_pages_title.setTxt_dingwei("未知位置");
                                    txtYellowPagesStart.setText("出发城市");
                                } else {
                                    txtYellowPagesStart.setText(addr);
                                    yellow_pages_title.setTxt_dingwei(addr);
                                }
                                // The code is passed on even when it is empty.
                                presenter.settOriginCode(context, startcode);
                            } catch (Exception e) {
                                yellow_pages_title.setTxt_dingwei("未知位置");
                                getInfo();
                                baiduGPSManager.stopBaiduGPS();
                            }
                        }
                    });
                }

                @Override
                public void onFailed(String errMsg) {
                    // A code resolved by an earlier successful lookup is kept; the labels reset
                    // only while startcode is still empty.
                    if (startcode.equals("")) {
                        yellow_pages_title.setTxt_dingwei("未知位置");
                        txtYellowPagesStart.setText("出发城市");
                    }
                    presenter.settOriginCode(context, startcode);
                }
            });
        }
    }

    @Override
    protected void doPresenter() {
        // Requests the publish state with flag 0; getState(String) stores whatever state the
        // presenter reports.
        presenter.getState(this, 0);
    }

    @OnClick({R.id.linear_yellow_pages_start, R.id.linear_yellow_pages_stop, R.id.linear_yellow_pages_leixing, 2131755577})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_yellow_pages_start:
                showPosition(0);
                break;
            case R.id.linear_yellow_pages_stop:
                showPosition(1);
                break;
            case R.id.linear_yellow_pages_leixing:
                // Dialog labels: each choice except "all" maps to a fixed goods-type id below, and
                // "all" clears the filter with an empty id.
                final String[] cities = new String[]{"全部", "精品专线", "整车", "零担"};
                // Passing -1 as the checked item leaves nothing preselected, so each time the
                // dialog opens no choice is checked.
                AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.YellowPagesDialog)).setSingleChoiceItems(cities, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cities[which].equals("精品专线")) {
                            type = "2fb6df11df354378acce500e9be5174c";
                        } else if (cities[which].equals("整车")) {
                            type = "69741cbfab7a46538499bb66db8b07c3";
                        } else if (cities[which].equals("零担")) {
                            type = "c3a37c7315434970bc6ac4418f4899ac";
                        } else if (cities[which].equals("全部")) {
                            type = "";
                        }
                        // The label and the presenter filter update on the same tap, then the
                        // dialog is closed here, because single-choice items do not close an
                        // AlertDialog on their own.
                        txtYellowPagesLeixing.setText(cities[which]);
                        presenter.setLeixing(context, type);
                        dialog.dismiss();
                    }
                }).create();
                dialog.show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker replies use result code 111, not RESULT_OK (-1), so they change one filter
        // through the presenter but do not reach the getInfo call at the end.
        if (requestCode == REQUEST_CODE_STARING) {
            if (resultCode == 111) {//当前城市code
                // An empty address leaves the previous start city and code unchanged.
                if (!TextUtils.isEmpty(data.getStringExtra("address"))) {
                    starting = data.getStringExtra("address");
                    startcode = data.getStringExtra("areaCode");
                    // Errors from setting the label are ignored, so the code still reaches the
                    // presenter.
                    try {
                        txtYellowPagesStart.setText(starting);
                    } catch (Exception e) {
                    }
                    presenter.settOriginCode(context, startcode);
                }

            }
        } else if (requestCode == REQUEST_CODE_STOPING) {//目的地
            if (resultCode == 111) {
                if (!TextUtils.isEmpty(data.getStringExtra("address"))) {
                    destination = data.getStringExtra("address");
                    stopingcode = data.getStringExtra("areaCode");
                    try {
                        txtYellowPagesStop.setText(destination);
                    } catch (Exception e) {
                    }
                    presenter.setDestinationCode(context, stopingcode);
                }


            }
        }
        //返回成功时刷新
        if (resultCode == RESULT_OK) {
            getInfo();
        }


    }

    /**
     * 刷新精品专线列表数据
     */
    private void getInfo() {
        presenter.getYellowPagesFilterData(context);
    }

    @Override
    public XRecyclerView getCarlistXRV() {
        return yellowPagesListXrv;
    }

    @Override
    public void startDetailsActivity(YellowPagesListEntity.ResultBean.DataBean yellowPagesListEntity) {
        Intent intent = new Intent(this, YellowPagesdetailsActivity.class);
        intent.putExtra("yellowpagesList", yellowPagesListEntity);
        startActivity(intent);
    }


    @Override
    public void ll_stick() {
        //置顶
        new AuthenticationStart().checkAuthState(this);
        if (Constants.authState.equals("1")){
            // Requests the pin count with "0"; setTop is this view's handler for a YellowTopCount
            // result.
            yellowTopCountPresenter.topCount(this, "0");
        }
    }

    @Override
    public void ll_publish() {
        new AuthenticationStart().checkAuthState(this);
        if (Constants.authState.equals("1")){
            // Requests the publish state with flag 2 for the publish action.
            presenter.getState(this, 2);
        }
    }

    /**
     * Last reported publish state. Going by the branch messages, "0" means not yet published, "1"
     * review failed, "2" published, "3" offline and "4" under review. The initial "-1" matches
     * none of the branches, so state-based actions do nothing until getState stores a real value.
     */
    private String state = "-1";

    @Override
    public void getState(String statee) {
        state = statee;
    }

    @Override
    public void showUnderReview() {
        new MyDialog(this).setTitle("提示").setInfo("您的信息正在审核中，请耐心等待").setAButton(true).show();
    }

    @Override
    public void showReviewFailed() {
        // Confirming the failed-review dialog opens the editor so the entry can be edited and
        // published again.
        new MyDialog(this).setTitle("提示").setInfo("您的信息审核失败，请重新编辑和发布").setAButton(true).setOnOkTVClickListener(new MyDialog.OnOkTVClickListener() {
            @Override
            public void onOkTVClick() {
                startYellowPageEdit();
            }
        }).show();
    }

    @Override
    public void showOffline() {
        new MyDialog(this).setTitle("提示").setInfo("您的信息已下线，请重新发布").setAButton(true).setOnOkTVClickListener(new MyDialog.OnOkTVClickListener() {
            @Override
            public void onOkTVClick() {
                startYellowPageEdit();
            }
        }).show();
    }

    @Override
    public void sendEntity(YellowPages yellowPages) {

    }

    @Override
    public void sendEntityinfo(YellowPages yellowPages) {

    }

    @Override
    public void setTop(YellowTopCount yellowTopCount) {
        new AuthenticationStart().checkAuthState(this);
        if (Constants.authState.equals("1")){
            // A count of "0" means there is no pin record, so the editor opens without checking
            // state. A count of "1" with a non-empty state branches on state, and any other count
            // does nothing.
            if (yellowTopCount.getResult().getCount().equals("0")) {//没有过置顶记录
                startYellowPageEdit();
            } else if (yellowTopCount.getResult().getCount().equals("1") && (!TextUtils.isEmpty(state))) {
                if (state.equals("0")) {
                    showMsg("请先发布信息");
                    Intent intent = new Intent(this, YellowPageEditActivity.class);
                    startActivity(intent);
                } else if (state.equals("1")) {
                    showReviewFailed();
                } else if (state.equals("2")) {
                    // A topState other than "0" opens the pin screen with flag 1 and waits for its
                    // result; "0" triggers the already-pinned message.
                    if (!yellowTopCount.getResult().getTopState().equals("0")) {
                        Intent intent = new Intent(this, YellowTopActivity.class);
                        intent.putExtra("flag", 1);
                        startActivityForResult(intent, PAY_GUARANTEE_CODE);
                    } else {
                        showMsg("您的信息已经是置顶状态");
                    }
                } else if (state.equals("3")) {
                    showOffline();
                } else if (state.equals("4")) {
                    showUnderReview();
                }
            }
        }

    }



    @Override
    public void setNoData() {
        xrvLlNo.setVisibility(View.VISIBLE);
        yellowPagesListXrv.setVisibility(View.GONE);
    }

    @Override
    public void setData() {
        xrvLlNo.setVisibility(View.GONE);
        yellowPagesListXrv.setVisibility(View.VISIBLE);
    }


    @Override
    public void setRefresh() {
        new AuthenticationStart().checkAuthState(this);
        if (Constants.authState.equals("1")){
            // Same state branches as setTop, except that state "2" carries out the refresh itself.
            if (state.equals("0")) {
                showMsg("请先发布信息");
                Intent intent = new Intent(this, YellowPageEditActivity.class);
                startActivity(intent);
            } else if (state.equals("1")) {
                showReviewFailed();
            } else if (state.equals("2")) {
                // Every filter label, the goods type and both area codes return to their defaults,
                // and presenter.clearFilters is called before the refresh request.
                txtYellowPagesStart.setText("出发城市");
                txtYellowPagesStop.setText("终点城市");
                txtYellowPagesLeixing.setText("货物类型");
                type = "";//货物类型
                startcode = "";
                stopingcode = "";
                presenter.clearFilters();
                // The refresh request is keyed by the user id read from SpDataUtils.
                yellowPagesRefreshPresenter.getcardid(SpDataUtils.getUserId(context));
            } else if (state.equals("3")) {
                showOffline();
            } else if (state.equals("4")) {
                showUnderReview();
            }
        }

    }

    @Override
    public void startYellowPageEdit() {
        Intent intent = new Intent(this, YellowPageEditActivity.class);
        startActivity(intent);
    }

    @Override
    public void ll_service() {
        // Dials a fixed service line through PhoneUtils.
        PhoneUtils.call(this, "4000000000");
    }

    /**
     * Requests the publish state with flag 3; unlike the other menu actions this method runs no
     * auth check itself, since setRefresh does it.
     */
    @Override
    public void ll_refresh() {
        //刷新
        presenter.getState(this, 3);
    }

    //监听回调出发城市对象
    private FilterAddressView.OnFilterAddressViewClickListener onFilterAddressViewClickListener1 = new FilterAddressView.OnFilterAddressViewClickListener() {
        @Override
        public void onFilterAddressViewClick(String addressName, String addressId) {
            // The outer selection listener is optional and is only notified when one has been set.
            if (onCarResourceSelectedListener != null) {
                onCarResourceSelectedListener.onStartSelected(addressName, addressId);
            }
            txtYellowPagesStart.setText(addressName);
            flList.setVisibility(View.VISIBLE);
            hideAll();
            // The picker closes and the list returns before the presenter receives the new origin
            // id.
            presenter.settOriginCode(context, addressId);
        }
    };

    //出发地、目的地选择回调
    CarResourceFilterView.OnCarResourceSelectedListener onCarResourceSelectedListener;
    //监听回调目的地城市对象
    FilterAddressView.OnFilterAddressViewClickListener onFilterAddressViewClickListener2 = new FilterAddressView.OnFilterAddressViewClickListener() {
        @Override
        public void onFilterAddressViewClick(String addressName, String addressId) {
            txtYellowPagesStop.setText(addressName);
            if (onCarResourceSelectedListener != null) {
                onCarResourceSelectedListener.onEndSelected(addressName, addressId);
            }
            flList.setVisibility(View.VISIBLE);
            hideAll();
            // Same flow as the start picker, but the id goes to the destination filter.
            presenter.setDestinationCode(context, addressId);
        }
    };


    /**
     * Hides the background and both pickers but leaves the list container as it is; each caller
     * decides whether to show the list again.
     */
    public void hideAll() {
        bgFM.setVisibility(View.GONE);
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setVisibility(View.GONE);
        }
    }


    /**
     * Tapping the same filter again closes its picker and shows the list again. Opening one picker
     * always hides the other and the list.
     */
    public void showPosition(int position) {
        // Example: with the start picker open, showPosition(1) hides it, shows the end picker with
        // the background, and keeps the list hidden; showPosition(0) instead closes everything and
        // shows the list.
        flList.setVisibility(View.GONE);
        if (views.get(position).getVisibility() == View.VISIBLE) {
            hideAll();
            flList.setVisibility(View.VISIBLE);
        } else {
            hideAll();
            views.get(position).setVisibility(View.VISIBLE);
            bgFM.setVisibility(View.VISIBLE);
        }
    }
}
