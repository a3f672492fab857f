/*
 * Contract for starting a logo upload for a record id and path.
 */
package com.belvavan.shipper.view.mine.yellowpages.logo;

import android.content.Context;

public interface YellowLogoPresenterAble {

    void  upLoadLogo(Context context, String id, String logoPath);
}
