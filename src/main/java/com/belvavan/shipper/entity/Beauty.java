package com.belvavan.shipper.entity;

/**
 * WeChat unified-order reply, filled by XmlSAXHandler from the returned XML: the app id, the
 * nonce and the prepay id that the app-side pay request is signed with.
 */
public class Beauty {

    private String appid;
    private String nonce_str;
    private String prepay_id;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }
}
