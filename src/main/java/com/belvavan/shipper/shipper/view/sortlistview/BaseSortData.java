package com.belvavan.shipper.shipper.view.sortlistview;

/**
 * Base of the rows of a SortListView: the first letter ("A".."Z" or "#") they are sorted and
 * grouped by.
 */
public class BaseSortData {
    private String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
