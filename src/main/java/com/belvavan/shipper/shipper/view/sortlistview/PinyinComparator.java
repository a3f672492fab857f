/*
 * Orders BaseSortData items by their sort letters, putting every "#" entry after all others and
 * comparing the rest as plain strings.
 */
package com.belvavan.shipper.shipper.view.sortlistview;

import java.util.Comparator;

/**
 * 根据拼音来排列位置
 */
public class PinyinComparator implements Comparator<BaseSortData> {

    @Override
    public int compare(BaseSortData baseSortC, BaseSortData baseSortV1) {
        /**
         * 这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
         */
        if (baseSortV1.getSortLetters().equals("#")) {
            // Example: "A" compared with "#" gives -1, so "A" comes first; two "#" entries compare
            // as equal.
            return baseSortC.getSortLetters().equals("#") ? 0 : -1;
        } else if (baseSortC.getSortLetters().equals("#")) {
            return 1;
        } else {
            return baseSortC.getSortLetters().compareTo(baseSortV1.getSortLetters());
        }
    }
}
