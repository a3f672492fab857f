package com.belvavan.shipper.shipper.entity;

/**
 * One 省 offered by the address picker (view.addresspicker): its area code and name.
 */
public class Province {
    public int id;
    public String name;
}
