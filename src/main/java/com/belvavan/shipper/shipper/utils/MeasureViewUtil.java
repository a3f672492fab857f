/*
 * Estimates list and grid heights and measures a view's natural size. Each list method measures
 * only the adapter's first item and multiplies that by the item or row count, so items of other
 * heights make the result wrong. MeasureView and MeasureLayoutWidth return {height, width}, in
 * that order.
 */
package com.belvavan.shipper.shipper.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;

public class MeasureViewUtil {
	// 按第一项的高度乘以行数估算GridView总高度
	public static int getGridViewHeight(GridView gridView, int columnCount) {
		Adapter adapter = gridView.getAdapter();
		if (adapter == null) {
			return 0;
		}
		int height = 0;
		if (adapter.getCount() > 0) {
			View view = adapter.getView(0, null, gridView);
			// Passing 0 for both specs means UNSPECIFIED with size 0, so the item reports its
			// natural size.
			view.measure(0, 0);
			height = view.getMeasuredHeight();
		}
		// Rounds rows up. For example, 7 items in 3 columns give ceil(2.33) = 3 rows. columnCount
		// must be positive.
		int rows = (int) Math.ceil((double) adapter.getCount() / columnCount);
		return height * rows;
	}

	// 按第一项的高度乘以条目数估算ListView总高度
	public static int getListViewHeight(ListView listView) {
		Adapter adapter = listView.getAdapter();
		if (adapter == null) {
			return 0;
		}
		int height = 0;
		if (adapter.getCount() > 0) {
			View view = adapter.getView(0, null, listView);
			view.measure(0, 0);
			height = view.getMeasuredHeight();
		}
		// With no items, height stays 0, so the result is 0.
		return height * adapter.getCount();
	}

	//查看View长宽
	public static int[] MeasureView(View view) {
		int[] side = new int[2];
		int twidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int theight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(twidth, theight);
		// Index 1 holds the width and index 0 holds the height, so callers must read them the
		// other way round from width, height order.
		side[1] = view.getMeasuredWidth();
		side[0] = view.getMeasuredHeight();
		return side;
	}

	//查看Layout长宽
	public static int[] MeasureLayoutWidth(ViewGroup viewGroup) {
		int[] side = new int[2];
		int twidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int theight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		viewGroup.measure(twidth, theight);
		side[1] = viewGroup.getMeasuredWidth();
		side[0] = viewGroup.getMeasuredHeight();
		return side;
	}


}
