package com.belvavan.shipper.shipper.entity;

/**
 * One 市 offered by the address picker (view.addresspicker): its area code and name.
 */
public class City {
    public int id;
    public String name;
}
