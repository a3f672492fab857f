/*
 * Empty base model that implements the BaseModelAble marker interface.
 */
package com.belvavan.shipper.base.basemvp;

public class BaseModel implements BaseModelAble {
    public BaseModel() {
    }
}
