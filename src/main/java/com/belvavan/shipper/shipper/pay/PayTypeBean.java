/*
 * Holds what one payment-method row displays, namely its icon resource, name and description, plus
 * the numeric type code and an optional introduction marker read by PayTypeAdapter.
 */
package com.belvavan.shipper.shipper.pay;

public class PayTypeBean {
    /**
     * Type codes carried in type_id; PayTypeAdapter builds its rows with the literal values of the
     * wallet, WeChat, Alipay and TONGLIAN codes, and getPayType returns whichever of these is
     * selected.
     */
    public static final int TYPE_WALLET = 2015;
    public static final int TYPE_WECHAT = 2016;
    public static final int TYPE_ALIPAY = 2017;
    public static final int TYPE_UNIONPAY = 2018;
    public static final int TYPE_YIWANGTONG = 2019;
    public static final int TYPE_TONGLIAN=2020;

    private int icResourceId;
    private String typeName;
    private String describe;
    private int type_id;
    /**
     * Any non-empty value makes the adapter show the row's introduction text; an empty string or
     * null hides it.
     */
    private String introduce_id;

    public PayTypeBean(int icResourceId, String typeName, String describe, int type_id,String introduce_id) {
        this.icResourceId = icResourceId;
        this.typeName = typeName;
        this.describe = describe;
        this.type_id=type_id;
        this.introduce_id=introduce_id;
    }

    public void setIcResourceId(int icResourceId) {
        this.icResourceId = icResourceId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getIcResourceId() {
        return icResourceId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getDescribe() {
        return describe;
    }

    public int getType_id() {
        return type_id;
    }

    public String getIntroduce_id() {
        return introduce_id;
    }

    public void setIntroduce_id(String introduce_id) {
        this.introduce_id = introduce_id;
    }
}
