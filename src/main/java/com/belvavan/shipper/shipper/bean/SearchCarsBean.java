/*
 * Holds route and vehicle criteria for a car search, with each criterion kept both as an id and as
 * a display name.
 */
package com.belvavan.shipper.shipper.bean;

import android.text.TextUtils;

public class SearchCarsBean {

    public int pageNum = 1;

    /**
     * The page size is fixed at ten and stored as a string; pageNum starts at 1.
     */
    public final String pageCount = "10";

    public String start = "";

    public String startName = "";

    public String end = "";

    public String endName ="";

    public String carType = "";

    public String carTypeName ="";

    public String carLength = "";

    public String carLengthName = "";

    public String transportype = "";

    public String transportypeName = "";

    public String carTypeLengthName="";

    public SearchCarsBean() {
    }

    public SearchCarsBean(String startName, String endName, String carTypeLengthName, String transportypeName) {
        this.startName = startName;
        this.endName = endName;
        this.carTypeLengthName = carTypeLengthName;
        this.transportypeName = transportypeName;
    }

    /**
     * Checks only the five id fields, so a bean built with the name-only constructor still reports
     * empty.
     */
    public boolean isEmpty() {
        return (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)
                && TextUtils.isEmpty(carType) && TextUtils.isEmpty(carLength)
                && TextUtils.isEmpty(transportype));

    }
}
