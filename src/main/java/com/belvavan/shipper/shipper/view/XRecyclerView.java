/*
 * Wraps a RefreshLoadRecyclerView in a LinearLayout together with two panels: one for the list and
 * one for an empty state that shows an image. Layout-manager choice, adapter, and the refresh and
 * load switches are passed straight to the inner view. The wrapper registers itself as the inner
 * view's refresh/load listener and forwards each event to the listener set by the host, so hosts
 * deal only with this class. Hosts call completed when a request ends, and setNo or setYes to
 * choose which panel shows.
 */
package com.belvavan.shipper.shipper.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.refreshloadview.RefreshLoadRecyclerView;

public class XRecyclerView extends LinearLayout implements RefreshLoadRecyclerView.OnRefreshLoadListener {

    RefreshLoadRecyclerView recyclerView;
    LinearLayout noLL, yesLL;
    ImageView noIV;
    OnRefreshLoadListener onRefreshLoadListener;

    public XRecyclerView(Context context) {
        super(context);
        init();
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        // Inflating with this as the root attaches the layout's children to this view, which is
        // why the findViewById calls below find them. Every constructor runs init.
        LayoutInflater.from(getContext()).inflate(R.layout.xrecyclerview_layout, this);
        recyclerView = (RefreshLoadRecyclerView) findViewById(R.id.xrv_rv);
        noLL = (LinearLayout) findViewById(R.id.xrv_ll_no);
        yesLL = (LinearLayout) findViewById(R.id.xrv_ll_yes);
        noIV = (ImageView) findViewById(R.id.xrv_iv_no);
        // Events reach the host only through this registration and the two forwarding methods at
        // the end.
        recyclerView.setOnRefreshLoadListener(this);
    }

    /**
     * Builds its own horizontal LinearLayoutManager on the inner RecyclerView, whereas the other
     * layout setters delegate to the inner view.
     */
    public void setHorizontalLinearLayout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
    }

    public void setVerticalLinearLayout() {
        recyclerView.setLinearLayout();
    }

    public void setGridLayout(int spanCount) {
        recyclerView.setGridLayout(spanCount);
    }

    public void setWaterfallLayout(int spanCount) {
        recyclerView.setStaggeredGridLayout(spanCount);
    }

    public void setNoBg(int resId) {
        noIV.setBackgroundResource(resId);
    }

    /**
     * Both panels end up visible here.
     */
    public void setNo() {
        noLL.setVisibility(VISIBLE);
        yesLL.setVisibility(VISIBLE);
    }

    /**
     * INVISIBLE hides the empty-state panel but, unlike GONE, keeps its space in the layout.
     */
    public void setYes() {
        noLL.setVisibility(INVISIBLE);
        yesLL.setVisibility(VISIBLE);
    }

    public RefreshLoadRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Ends a pending load on the inner view and also stops the swipe-refresh spinner, so hosts can
     * call it after any request, whether it succeeded or failed.
     */
    public void completed() {
        recyclerView.completed();
        recyclerView.getSwipeRefreshLayout().setRefreshing(false);
    }

    public void setRefreshAble(boolean enable) {
        recyclerView.setRefreshAble(enable);
    }

    public void setLoadAble(boolean enable) {
        recyclerView.setLoadAble(enable);
    }

    public interface OnRefreshLoadListener {
        public void onRefresh();

        public void onLoad();
    }

    @Override
    public void onRefresh() {
        // Without a host listener the event is dropped.
        if (onRefreshLoadListener != null) {
            onRefreshLoadListener.onRefresh();
        }
    }

    @Override
    public void onLoad() {
        if (onRefreshLoadListener != null) {
            onRefreshLoadListener.onLoad();
        }
    }

    public void setOnRefreshLoadListener(OnRefreshLoadListener onRefreshLoadListener) {
        this.onRefreshLoadListener = onRefreshLoadListener;
    }
}
