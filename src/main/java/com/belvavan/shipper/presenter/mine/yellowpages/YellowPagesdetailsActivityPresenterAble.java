package com.belvavan.shipper.presenter.mine.yellowpages;

import android.content.Context;

/**
 * Contract the details screen uses to ask its presenter for tags.
 */
public interface YellowPagesdetailsActivityPresenterAble {

    void getTags(Context context);
}
