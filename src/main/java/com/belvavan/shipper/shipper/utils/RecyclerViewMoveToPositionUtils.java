package com.belvavan.shipper.shipper.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Scrolls a RecyclerView (LinearLayoutManager) so that a given item ends up at the top. An item
 * below the screen is first scrolled into view; onScrollChange, called from the list's scroll
 * listener, then lifts it to the top.
 */
public class RecyclerViewMoveToPositionUtils {

    /**
     * Set when the target was below the screen and still has to be lifted to the top.
     */
    private static boolean move = false;
    private static int index = 0;

    public static void moveToPosition(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            recyclerView.scrollToPosition(position);
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            // Above the screen (or the first visible one): scrollToPosition puts it at the top.
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            // On screen: scroll by its distance from the top.
            int top = recyclerView.getChildAt(position - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            // Below the screen: scrollToPosition only brings it to the bottom edge.
            recyclerView.scrollToPosition(position);
            index = position;
            move = true;
        }
    }

    public static void onScrollChange(RecyclerView recyclerView) {
        if (move) {
            move = false;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int n = index - ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                if (n >= 0 && n < recyclerView.getChildCount()) {
                    int top = recyclerView.getChildAt(n).getTop();
                    recyclerView.scrollBy(0, top);
                }
            }
        }
    }
}
