/*
 * Combines a ListView, a SideBar and a TextView from one layout into an index list. The SideBar is
 * given the TextView and reports touched letters back here, and each letter moves the list to the
 * first row of that section. The adapter must be a BaseSortAdapter, because the jump casts the
 * list's adapter to that type.
 */
package com.belvavan.shipper.shipper.view.sortlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvavan.shipper.R;

public class SortListView extends LinearLayout implements SideBar.OnTouchingLetterChangedListener {
    private ListView listView;
    private TextView textView;
    private SideBar sideBar;

    public SortListView(Context context) {
        super(context);
        init(context);
    }

    public SortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SortListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View sortlistView = LayoutInflater.from(context).inflate(R.layout.sortlistview_layout, this);
        listView = (ListView) sortlistView.findViewById(R.id.sortlistview_l_listview);
        textView = (TextView) sortlistView.findViewById(R.id.sortlistview_tv);
        sideBar = (SideBar) sortlistView.findViewById(R.id.sortlistview_sb);

        sideBar.setTextView(textView);
        sideBar.setOnTouchingLetterChangedListener(this);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Touches before an adapter is set are ignored. s must be non-empty, since only its first
        // character is used, and -1 from the adapter means no row has that letter, so the list
        // stays where it is.
        if (listView.getAdapter() != null) {
            //该字母首次出现的位置
            int position = ((BaseSortAdapter) listView.getAdapter()).getPositionForSection(s.charAt(0));
            if (position != -1) {
                listView.setSelection(position);
            }
        }
    }

    public void setAdapter(BaseSortAdapter baseSortAdapter){
        listView.setAdapter(baseSortAdapter);
    }
}
