/*
 * Wraps a RecyclerView in a SwipeRefreshLayout with a footer below it, and turns a pull-down
 * gesture into a refresh request and a scroll to the bottom into a load request, both sent to one
 * OnRefreshLoadListener. refresh() and load() set the isRefreshing and isLoading flags so repeat
 * requests are ignored, and the client must call completed() when its work ends, which clears both
 * flags, hides the spinner and slides the footer away. One of the three layout-manager setters
 * must be called before items appear. Scroll events are also forwarded to an optional scroll
 * listener.
 */
package com.belvavan.shipper.shipper.view.refreshloadview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.belvavan.shipper.R;

/**
 * 刷新和加载的RecyclerView
 */

public class RefreshLoadRecyclerView extends LinearLayout {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private FootView footView;
    private boolean isRefreshing;
    private boolean isLoading;
    /**
     * Both default to true; refreshAble also decides whether the swipe gesture is enabled.
     */
    private boolean refreshAble = true;
    private boolean loadAble = true;

    public RefreshLoadRecyclerView(Context context) {
        super(context);

        init(context);
    }

    public RefreshLoadRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public RefreshLoadRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.refresh_load_view, this);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_load_srl);
        recyclerView = (RecyclerView) findViewById(R.id.refresh_load_rv);
        footView = (FootView) findViewById(R.id.refresh_load_fv);

        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        swipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        recyclerView.addOnScrollListener(onScrollListener);

        // Tells RecyclerView that changes to adapter content do not change its own size, so it can
        // skip a full layout request for them.
        recyclerView.setHasFixedSize(true);
    }

    /**
     * 设置垂直的布局管理器
     */
    public void setLinearLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Does nothing when refreshing is off, a refresh is already running or no listener is set;
        // the flag is set before the callback so a re-entrant call is ignored.
        if (refreshAble && !isRefreshing && onRefreshLoadListener != null) {
            isRefreshing = true;
            setRefreshing(true);
            onRefreshLoadListener.onRefresh();
        }
    }

    /**
     * 加载
     */
    public void load() {
        // A load is also refused while a refresh is running, but refresh() does not check
        // isLoading.
        if (loadAble && !isLoading && !isRefreshing && onRefreshLoadListener != null) {
            isLoading = true;
            footView.visibility();
            onRefreshLoadListener.onLoad();
        }
    }

    /**
     * 设置刷新
     */
    protected void setRefreshing(final boolean isRefreshing) {
        // Posting defers the change to the UI thread's queue, after any pending layout pass of the
        // SwipeRefreshLayout.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(isRefreshing);
            }
        });
    }

    /**
     * 加载或刷新完成
     */
    public void completed() {
        // Clears both states whichever request was running, so one call ends either a refresh or a
        // load; the footer hide runs even if no load was active.
        isRefreshing = false;
        setRefreshing(false);
        isLoading = false;
        footView.inVisibility();
    }

    /**
     * 设置GridLayout
     *
     * @param spanCount 列数
     */
    public void setGridLayout(int spanCount) {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 设置瀑布流
     *
     * @param spanCount 列数
     */
    public void setStaggeredGridLayout(int spanCount) {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoadAble(boolean loadAble) {
        this.loadAble = loadAble;
    }

    public boolean getLoadAble() {
        return loadAble;
    }

    /**
     * Besides setting the flag, disabling the SwipeRefreshLayout blocks the pull gesture itself;
     * setLoadAble has no such effect on a view.
     */
    public void setRefreshAble(boolean refreshAble) {
        this.refreshAble = refreshAble;
        swipeRefreshLayout.setEnabled(refreshAble);
    }

    public boolean getRefreshAble() {
        return refreshAble;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The pull gesture passes through the same guards as a call to refresh().
            refresh();
        }
    };

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (onRefreshLoadRecyclerViewScrollListener != null) {
                onRefreshLoadRecyclerViewScrollListener.onScrollStateChanged(recyclerView, newState);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            /**
             * 滚动到底自动加载
             */
            if (!recyclerView.canScrollVertically(1) && (dx > 0 || dy > 0)) {
                load();
            }

            if (onRefreshLoadRecyclerViewScrollListener != null) {
                onRefreshLoadRecyclerViewScrollListener.onScrolled(recyclerView, dx, dy);
            }
        }
    };

    /**
     * Receives both refresh and load requests; while it is null, refresh() and load() do nothing.
     */
    OnRefreshLoadListener onRefreshLoadListener;

    public void setOnRefreshLoadListener(OnRefreshLoadListener onRefreshLoadListener) {
        this.onRefreshLoadListener = onRefreshLoadListener;
    }

    /**
     * 刷新加载监听
     */
    public interface OnRefreshLoadListener {

        /**
         * 刷新
         */
        void onRefresh();

        /**
         * 加载
         */
        void onLoad();
    }

    /**
     * Optional; receives each scroll callback, with onScrolled forwarded after the bottom check
     * has run.
     */
    OnRefreshLoadRecyclerViewScrollListener onRefreshLoadRecyclerViewScrollListener;

    public void setOnRefreshLoadRecyclerViewScrollListener(OnRefreshLoadRecyclerViewScrollListener onRefreshLoadRecyclerViewScrollListener) {
        this.onRefreshLoadRecyclerViewScrollListener = onRefreshLoadRecyclerViewScrollListener;
    }

    /**
     * 滑动监听
     */
    public interface OnRefreshLoadRecyclerViewScrollListener {

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onScrollStateChanged(RecyclerView recyclerView, int newState);
    }
}
