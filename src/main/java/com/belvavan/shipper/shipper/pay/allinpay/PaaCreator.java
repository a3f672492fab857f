/*
 * Builds a fresh JSONObject for the payment data on each call, with one fixed key name per order
 * field.
 */
package com.belvavan.shipper.shipper.pay.allinpay;

import com.belvavan.shipper.shipper.entity.AllinpayEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通联支付：把服务端生成并签名的订单组装成APPayAssistEx.startPay需要的支付数据
 */
public class PaaCreator {

    public static JSONObject randomPaa(AllinpayEntity entity) {
        JSONObject paaParams = new JSONObject();
        // A missing entity or result gives an empty object rather than null, so the caller always
        // receives a JSONObject.
        if (entity == null || entity.getResult() == null) {
            return paaParams;
        }
        AllinpayEntity.ResultBean order = entity.getResult();
        try {
            // Android's JSONObject.put removes the key when the value is null, so empty order
            // fields are absent rather than stored as null.
            paaParams.put("inputCharset", order.getInputCharset());
            paaParams.put("receiveUrl", order.getReceiveUrl());
            paaParams.put("version", order.getVersion());
            paaParams.put("signType", order.getSignType());
            paaParams.put("merchantId", order.getMerchantId());
            paaParams.put("orderNo", order.getOrderNo());
            paaParams.put("orderAmount", order.getOrderAmount());
            paaParams.put("orderCurrency", order.getOrderCurrency());
            paaParams.put("orderDatetime", order.getOrderDatetime());
            paaParams.put("productName", order.getProductName());
            paaParams.put("ext1", order.getExt1());
            paaParams.put("payType", order.getPayType());
            paaParams.put("tradeNature", order.getTradeNature());
            paaParams.put("sign", order.getSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paaParams;
    }
}
