/*
 * Contract for sending a logo file with its record and person ids to the server.
 */
package com.belvavan.shipper.view.mine.yellowpages.logo;

import android.content.Context;

import org.xutils.common.Callback;

public interface YellowLogoModelAble {

    void  upLoadLogo(Context context, String personId, String id, String logoPath, Callback.CommonCallback commonCallback);
}
