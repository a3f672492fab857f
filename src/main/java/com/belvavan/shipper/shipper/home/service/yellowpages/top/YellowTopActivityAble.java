/*
 * View contract for the top screen that adds a success-and-close callback.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.top;

import com.belvavan.shipper.shipper.base.MainViewAble;

public interface YellowTopActivityAble extends MainViewAble {
    /**
     * 成功 返回上一级
     */
    void setResultFinish();
}
