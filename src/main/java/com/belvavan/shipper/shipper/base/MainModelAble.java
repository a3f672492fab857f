/*
 * Marker interface tying shipper models to BaseModelAble; declares no methods.
 */
package com.belvavan.shipper.shipper.base;

import com.belvavan.shipper.base.basemvp.BaseModelAble;

public interface MainModelAble extends BaseModelAble {
}
