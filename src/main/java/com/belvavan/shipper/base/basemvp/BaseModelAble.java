/*
 * Marker interface with no methods; BaseModel implements it.
 */
package com.belvavan.shipper.base.basemvp;

public interface BaseModelAble {
}
