/*
 * View callbacks the logo presenter uses to hand back an uploaded logo id.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.logo;

import com.belvavan.shipper.shipper.base.MainViewAble;

public interface YellowLogoActivityAble extends MainViewAble {
    void setResult(String id);
}
