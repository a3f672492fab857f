/*
 * Marker view interface for the shipper screens; extends BaseViewAble only.
 */
package com.belvavan.shipper.shipper.base;

import com.belvavan.shipper.base.basemvp.BaseViewAble;

public interface MainViewAble extends BaseViewAble {
}
