/*
 * View contract that lets the presenter return an uploaded logo's id.
 */
package com.belvavan.shipper.view.mine.yellowpages.logo;

import com.belvavan.shipper.MainActivityAble;

public interface YellowLogoActivityAble extends MainActivityAble {

    void setResult(String id);
}
