package com.belvavan.shipper.shipper.entity;

/**
 * Response of saving a loading/unloading contact: result is the new address id.
 */
public class AddContactEntity extends BaseEntity {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
