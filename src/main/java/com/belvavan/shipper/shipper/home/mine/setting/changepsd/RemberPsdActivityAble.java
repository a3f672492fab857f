/*
 * View contract; fish is the signal to close after a successful password change.
 */
package com.belvavan.shipper.shipper.home.mine.setting.changepsd;

import com.belvavan.shipper.shipper.base.MainViewAble;

public interface RemberPsdActivityAble extends MainViewAble {

    void fish();
}
