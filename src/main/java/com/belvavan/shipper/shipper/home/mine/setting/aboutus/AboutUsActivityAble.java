/*
 * The view contract for the about screen: the presenter hands the fetched version reply to
 * setUpDate.
 */
package com.belvavan.shipper.shipper.home.mine.setting.aboutus;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.UpdateEntity;

public interface AboutUsActivityAble extends MainViewAble {
    void setUpDate(UpdateEntity entity);
}
