package com.belvavan.shipper.shipper.view.sortlistview;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the SortListView adapters: rows sorted by their letter (see PinyinComparator), with the
 * lookup of the first row of a letter used when the side bar is touched.
 */
public abstract class BaseSortAdapter<T extends BaseSortData> extends BaseAdapter {
    protected List<T> datas;

    public BaseSortAdapter(List<T> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 该字母首次出现的位置，没有时为 -1
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String letters = datas.get(i).getSortLetters();
            if (letters != null && letters.length() > 0 && Character.toUpperCase(letters.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }
}
