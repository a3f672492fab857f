package com.belvavan.shipper.shipper.entity;

/**
 * Signed Alipay order string for PayTask.payV2 (/aliPay/payOrderData).
 */
public class AliPayEntity extends BaseEntity {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
