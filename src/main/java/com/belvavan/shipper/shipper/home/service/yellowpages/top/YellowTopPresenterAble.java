/*
 * Lets the view store placement days and amount, then request placement.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.top;

import android.content.Context;

public interface YellowTopPresenterAble {
    void toTop(Context context, String state);
    void setMoney(Double money);
    void setDays(String days);
}
