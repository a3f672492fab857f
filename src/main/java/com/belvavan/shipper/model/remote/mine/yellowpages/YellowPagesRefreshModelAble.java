/*
 * Contract for the single-member yellow-pages update, reported through a Handler.
 */
package com.belvavan.shipper.model.remote.mine.yellowpages;

import android.content.Context;
import android.os.Handler;

public interface YellowPagesRefreshModelAble {
    void getId(Context context, String cardid, Handler handler);
}
