/*
 * Pairs a list of filter strings with a single filter value; both fields stay null until their
 * setters run.
 */
package com.belvavan.shipper.shipper.bean;

import java.util.List;

public class FilterBean {

    List<String> filterList;
    String filter;

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilterList(List<String> filterList) {
        this.filterList = filterList;
    }

    public List<String> getFilterList() {
        return filterList;
    }
}
