/*
 * Shows the paged list of available vehicles and hands list and filter events to CarListPresenter,
 * which drives the screen back through CarListFragmentAble. init wires a plate-number keyboard
 * button, the floating filter bar, pull-to-refresh and load-more, and a scroll listener that
 * toggles the overlays. doPresenter starts the first search, and that call also creates the
 * adapter that the presenter's filter setters use. Item clicks come back here as
 * toCarDetailsActivity or call. Any RESULT_OK from an activity started for a result triggers a new
 * search from page 1.
 */
package com.belvavan.shipper.shipper.home.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.WelcomeActivity;
import com.belvavan.shipper.shipper.base.MainFragment;
import com.belvavan.shipper.shipper.home.car.details.CarResourceDetailsActivity;
import com.belvavan.shipper.shipper.home.invitation.InvitationActivity;
import com.belvavan.shipper.shipper.home.mine.AuthenticationStart;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.utils.RecyclerViewMoveToPositionUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.CarNumKeyboard;
import com.belvavan.shipper.shipper.view.CarResourceFilterView;
import com.belvavan.shipper.shipper.view.IfLoginDialog;
import com.belvavan.shipper.shipper.view.MyDialog;
import com.belvavan.shipper.shipper.view.XRecyclerView;

/**
 * 车源列表界面
 */
public class CarListFragment extends MainFragment<CarListPresenter> implements CarListFragmentAble {


    /**
     * Sets the layout id first so it is already in place when the base onCreateView runs and
     * returns the root view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setResource(R.layout.car_resource_list_fm);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @BindView(R.id.car_resource_fm_list)
    XRecyclerView carSourceListXRV;
    @BindView(R.id.car_resource_fm_filter)
    CarResourceFilterView filterView;
    @BindView(R.id.car_resource_fm_no_data)
    LinearLayout noDataLL;
    @BindView(R.id.car_resource_iv_top)
    ImageView topIV;

    /**
     * The activity passed here is the presenter's Context, which it uses to read the stored user
     * id for every search.
     */
    @Override
    protected CarListPresenter createPresenter() {
        return new CarListPresenter(getActivity());
    }


    /**
     * Starts the first load; this first searchCars call also creates and attaches the list
     * adapter.
     */
    @Override
    protected void doPresenter() {
        presenter.searchCars();
    }

    /**
     * Request code for the details screen. onActivityResult never compares against it, so any
     * RESULT_OK return refreshes the list.
     */
    private final int CAR_DETAILS = 140;


    @BindView(R.id.btn1)
    Button button;


    /**
     * Pop-up plate-number keyboard, created in init and shown from btn1's click with the clicked
     * view as argument.
     */
    CarNumKeyboard carNumKeyboardPop;

    @BindView(R.id.text333)
    TextView textView;


    @Override
    public void init(Bundle savedInstanceState) {


        carNumKeyboardPop = new CarNumKeyboard(getActivity());


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carNumKeyboardPop.showKeyboard(v);
            }
        });

        // Selections in the floating filter bar go to the presenter, which stores them and reloads
        // from page 1.
        filterView.setOnCarResourceSelectedListener(onCarResourceSelectedListener);

        carSourceListXRV.setNoBg(R.mipmap.zhaoche_kongye);
        carSourceListXRV.setVerticalLinearLayout();
        carSourceListXRV.setOnRefreshLoadListener(onRefreshLoadListener);
        // Recomputes the visibility of both overlays from the first visible position on every
        // scroll.
        carSourceListXRV.getRecyclerView().getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = carSourceListXRV.getRecyclerView().getRecyclerView().getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();//获取第一个可见view的位置
                    // The floating filter bar appears only once position 0 is no longer the first
                    // visible row: first visible 1 shows it, 0 hides it.
                    if (firstItemPosition >= 1) {
                        filterView.setVisibility(View.VISIBLE);
                    } else {
                        filterView.setVisibility(View.GONE);
                    }
                    // The back-to-top button needs more than five rows scrolled past: first
                    // visible 6 shows it, 5 hides it.
                    if (firstItemPosition > 5) {
                        topIV.setVisibility(View.VISIBLE);
                    } else {
                        topIV.setVisibility(View.GONE);
                    }
                }
                // Runs on every scroll, after the visibility checks and whatever the layout
                // manager is.
                RecyclerViewMoveToPositionUtils.onScrollChange(carSourceListXRV.getRecyclerView().getRecyclerView());

            }
        });


    }

    /**
     * Pull-down resets the search to page 1, and pull-up asks the presenter for the next page.
     */
    private XRecyclerView.OnRefreshLoadListener onRefreshLoadListener = new XRecyclerView.OnRefreshLoadListener() {
        @Override
        public void onRefresh() {
            presenter.refresh();
        }

        @Override
        public void onLoad() {
            presenter.loadMore();
        }
    };

    /**
     * The presenter's setters take ids before names, the reverse of this callback's order.
     * Swapping the arguments would send display names to the server as filter codes.
     */
    CarResourceFilterView.OnCarResourceSelectedListener onCarResourceSelectedListener = new CarResourceFilterView.OnCarResourceSelectedListener() {
        @Override
        public void onCarTypeLengthSelected(String carTypeNames, String carLengthName, String carTypeIds, String carLengthIds) {
            presenter.setCarTypeAndCarLength(carTypeIds, carLengthIds, carTypeNames, carLengthName);

        }

        @Override
        public void onTransportTypeSelected(String transport, String transportId) {
            presenter.setTransportType(transportId, transport);
        }

        @Override
        public void onStartSelected(String name, String id) {
            presenter.setStart(id, name);
        }

        @Override
        public void onEndSelected(String name, String id) {
            presenter.setEnd(id, name);
        }
    };
    //返回顶部
    @OnClick(R.id.car_resource_iv_top)
    public void onViewClicked() {
        // Scrolls the inner RecyclerView back to position 0.
        RecyclerViewMoveToPositionUtils.moveToPosition(carSourceListXRV.getRecyclerView().getRecyclerView(), 0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Exposed so the presenter can attach its adapter, set the empty backgrounds and switch
     * load-more on or off.
     */
    @Override
    public XRecyclerView getCarSourceListXRV() {
        return carSourceListXRV;
    }

    @Override
    public CarResourceFilterView getFilterView() {
        return filterView;
    }

    @Override
    public void toCarDetailsActivity(String carDataJson) {
        if (!SpDataUtils.getIsLogin(getActivity()))//未登录，提示用户登录
            showLoginActivity(getActivity());
        else {
            // The clicked row arrives as JSON and is passed on under the key carDataJson. The
            // screen is started for a result so that a RESULT_OK return reloads the list.
            Intent intent = new Intent(getActivity(), CarResourceDetailsActivity.class);
            intent.putExtra("carDataJson", carDataJson);
            startActivityForResult(intent, CAR_DETAILS);
        }

    }

    @Override
    public void call(String phone) {
        PhoneUtils.call(getContext(), phone);
    }

    /**
     * setNoData and setHasData switch the list between its empty background and its content. The
     * presenter chooses that background before each search.
     */
    @Override
    public void setNoData() {
        carSourceListXRV.setNo();
    }

    @Override
    public void setHasData() {
        carSourceListXRV.setYes();
    }

    @Override
    public void toInvitationActivity() {
        // For a logged-in user, the invitation intent is passed to AuthenticationStart instead of
        // being started here.
        if (SpDataUtils.getIsLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), InvitationActivity.class);
            new AuthenticationStart().isStart("");
            new AuthenticationStart().checkAuthState(getActivity(), intent, -1);
        } else {
            // A logged-out user gets a dialog whose confirm action opens WelcomeActivity.
            new IfLoginDialog(getActivity(), new IfLoginDialog.OnHandleClickListener() {
                @Override
                public void onHandleClick() {
                    startActivity(new Intent(getActivity(), WelcomeActivity.class));
                }
            }).show();
        }
    }

    /**
     * Login prompt used by toCarDetailsActivity. Confirming starts WelcomeActivity from the given
     * activity with plain startActivity, so no onActivityResult refresh follows.
     */
    private void showLoginActivity(final Activity activity) {
        new MyDialog(activity)
                .setTitle("提示")
                .setInfo("请登录后查看")
                .setAButton(false)
                .setOnSureTVClickListener(new MyDialog.OnSureTVClickListener() {
                    @Override
                    public void onSureClick() {
                        Intent loginIntent = new Intent(activity, WelcomeActivity.class);
                        activity.startActivity(loginIntent);
                    }
                })
                .show();
    }

    /**
     * Refreshes from page 1 on any RESULT_OK, whatever the request code. Other result codes keep
     * the current rows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
            presenter.refresh();
    }
}
