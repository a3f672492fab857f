package com.belvavan.shipper.shipper.entity;

/**
 * One 区县 offered by the address picker (view.addresspicker): its area code and name.
 */
public class County {
    public int id;
    public String name;
}
