package com.belvavan.shipper.shipper.entity;

import java.util.List;

/**
 * One contact address of a yellow-page entry with its phone numbers. A list of them travels as
 * JSON in the "contact" extra and is sent as the entry's contacts.
 */
public class YellowAddress {

    private String address;
    private List<String> phones;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getPhones() {
        return phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }
}
