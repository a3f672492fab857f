/*
 * Base for the order-list tabs: it shows one paged list of orders in an XRecyclerView and fetches
 * it only when the tab's view exists and the tab is visible. Subclasses supply loadData.
 * getOrderListByType stores the status it is given, so refresh and loadmore can repeat the same
 * request for page 1 or for the next page. Row taps open OrderDetailsActivity, and row buttons go
 * through OrderUtils. A successful order change, a RESULT_OK return or a pull-down all lead to
 * refresh, which also notifies the registered OnRefreshListener, used by OrderActivity to reload
 * its tab badges.
 */
package com.belvavan.shipper.shipper.home.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.shipper.adapter.OrderListAdapter;
import com.belvavan.shipper.shipper.base.MainFragment;
import com.belvavan.shipper.shipper.entity.OrderListEntity;
import com.belvavan.shipper.shipper.home.order.details.OrderDetailsActivity;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.OrderUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public abstract class BaseOrderFragment extends MainFragment {
    /**
     * Request code for the details screen; onActivityResult here refreshes on any RESULT_OK
     * without checking the code.
     */
    private final int ORDER_DETAILS = 165;
    private final int ORDER_CANCEL_DETAILS = 169;
    private final int EVALUATE=174;
    private final int EVALUATE_DETAILS=175;
    /**
     * Both flags must be true before lazyLoad fetches; they are set from two separate lifecycle
     * callbacks that can arrive in either order.
     */
    boolean isViewCreated = false;
    boolean isUIVisible = false;
    @BindView(R.id.order_list_xrv)
    XRecyclerView orderListXRV;
    protected OrderListAdapter adapter;
    /**
     * Page size sent with every list request; pageNo starts at 1 and is the only paging state.
     */
    protected int pageCount = 10;
    protected int pageNo = 1;
    /**
     * Status of the last list request, also passed as the network tag to cancel in onDestroyView.
     */
    protected String status = "";
    OrderUtils<OrderActivity> orderUtils;
    /**
     * Optional callback run after each refresh; the host sets it through setOnRefreshListener.
     */
    OnRefreshListener OnRefreshListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setResource(R.layout.order_list_fm);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        orderListXRV.setVerticalLinearLayout();
        orderListXRV.setNoBg(R.mipmap.kongye_dingdan);
        // The adapter starts with no data; the first successful page fills it through update.
        adapter = new OrderListAdapter(null);
        orderListXRV.setAdapter(adapter);
        orderListXRV.setLoadAble(true);
        orderListXRV.setRefreshAble(true);
        orderListXRV.setOnRefreshLoadListener(onRefreshLoadListener);
        adapter.setOnOrderItemClickListener(onOrderItemClickListener);
        adapter.setOnButtonClickListener(onButtonClickListener);
        // Precondition: the host activity must be an OrderActivity, or this cast throws
        // ClassCastException.
        orderUtils = new OrderUtils<>((OrderActivity) getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // Covers the case where the tab became visible before its view existed.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    private void lazyLoad() {
        // Example: a neighbouring page kept alive by the ViewPager has a created view but no
        // visible hint, so it does not load until selected. Registering the result listener here
        // hands OrderActivity's single listener slot to the tab that loaded last.
        if (isViewCreated && isUIVisible) {
            loadData();
            if(getActivity() instanceof OrderActivity){
                ((OrderActivity) getActivity()).setOnActivityResultListener(onActivityResultListener);
            }
            //防止重复加载数据
            isUIVisible = false;
        }
    }

    protected abstract void loadData();

    /**
     * Pull-down restarts at page 1; pull-up asks for the next page.
     */
    XRecyclerView.OnRefreshLoadListener onRefreshLoadListener = new XRecyclerView.OnRefreshLoadListener() {
        @Override
        public void onRefresh() {
            refresh();
        }

        @Override
        public void onLoad() {
            loadmore();
        }
    };
    OrderListAdapter.OnOrderItemClickListener onOrderItemClickListener = new OrderListAdapter.OnOrderItemClickListener() {
        @Override
        public void onOrderItemClick(String orderId) {
            Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
            intent.putExtra("orderId", orderId);
            // The result comes back to this fragment's onActivityResult, which refreshes on
            // RESULT_OK.
            startActivityForResult(intent, ORDER_DETAILS);
        }
    };
    OrderListAdapter.OnButtonClickListener onButtonClickListener = new OrderListAdapter.OnButtonClickListener() {
        @Override
        public void onSmallLeftButtonClick(OrderListEntity.ResultBean data) {
        }

        @Override
        public void onSmallRightButtonClick(OrderListEntity.ResultBean data) {
            // All three action buttons pass the row to OrderUtils.checkState with the same
            // listener, whose success callback refreshes the list.
            orderUtils.checkState(data, onOrderStateChangedListener);
        }

        @Override
        public void onBigBlueButtonClick(OrderListEntity.ResultBean data) {
            orderUtils.checkState(data, onOrderStateChangedListener);
        }

        @Override
        public void onBigWhiteButtonClick(OrderListEntity.ResultBean data) {
            orderUtils.checkState(data, onOrderStateChangedListener);
        }
    };
    private OrderUtils.OnOrderStateChangedListener onOrderStateChangedListener = new OrderUtils.OnOrderStateChangedListener() {
        @Override
        public void onStartLoadSuccess() {
            refresh();
        }
    };
    /**
     * Registered with OrderActivity in lazyLoad, so RESULT_OK results the activity receives
     * refresh this tab.
     */
    protected OrderActivity.OnActivityResultListener onActivityResultListener = new OrderActivity.OnActivityResultListener() {
        @Override
        public void onActivityResult(int requestCode, int resultCode) {
            refresh();
        }
    };

    @Override
    public void onDestroyView() {
        isViewCreated = false;
        // OrderModel tags list requests with their type, which equals status, so this cancel is
        // aimed at this tab's list request.
        HttpUtils.getInstance().cancelTag(status);
        super.onDestroyView();
    }

    /**
     * Sends the list request for type at the current pageNo; callers set pageNo first. Page 1
     * replaces the list, and later pages append.
     */
    protected void getOrderListByType(String type) {
        status = type;
        OrderModelAble modelAble = new OrderModel();
        showLoading();
        modelAble.getOrderListByStatus(SpDataUtils.getUserId(getContext()), type, pageCount, pageNo, new MyCallback<OrderListEntity>() {
            @Override
            public void onSuccessed(OrderListEntity result, int id) {
                hideLoading();
                // The response arrives through a callback after the view may have been destroyed;
                // in that case the result is dropped.
                if (orderListXRV != null) {
                    // Worked cases with pageCount 10: page 1 with 10 orders calls setYes,
                    // setLoadAble(true) and replaces the list; page 3 with 4 orders appends them;
                    // page 1 with none clears the list and calls setNo; page 3 with none turns
                    // load-more off.
                    if (result.getResult() != null && result.getResult().size() > 0) {
                        if (pageNo == 1) {
                            orderListXRV.setYes();
                            orderListXRV.setLoadAble(true);
                            adapter.update(result.getResult());
                        } else {
                            adapter.add(result.getResult());
                        }

                    } else {
                        if (pageNo == 1) {
                            adapter.update(null);
                            orderListXRV.setNo();
                        } else {
                            orderListXRV.setLoadAble(false);
                        }

                    }
                    // Reached on every branch, so the list is always told the request finished.
                    orderListXRV.completed();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                hideLoading();
                if (orderListXRV != null) {
                    // A failure is handled like an empty page: page 1 clears the list, and later
                    // pages stop load-more.
                    if (pageNo == 1) {
                        adapter.update(null);
                        orderListXRV.setNo();
                    } else {
                        orderListXRV.setLoadAble(false);
                    }
                    orderListXRV.completed();
                }

            }
        });
    }

    public void refresh() {
        // Reset before the request so the response handler takes the page-1 replace branch.
        pageNo = 1;
        getOrderListByType(status);
        if (OnRefreshListener != null) {
            OnRefreshListener.onRefresh();
        }
    }

    public void loadmore() {
        // Incremented before the request; an empty or failed later page then turns load-more off.
        pageNo++;
        getOrderListByType(status);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code refreshes, so every screen started for a result from here is handled
        // alike.
        if (resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        OnRefreshListener = onRefreshListener;
    }
}
