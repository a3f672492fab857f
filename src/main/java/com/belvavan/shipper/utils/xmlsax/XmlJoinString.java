package com.belvavan.shipper.utils.xmlsax;

import com.belvavan.shipper.utils.EncryptionUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * WeChat pay strings: the signed unified-order request XML, and the second signature of the
 * app-side pay request. Both signatures are MD5 over the non-empty parameters sorted by name
 * ("a=1&amp;b=2…&amp;key=API key"), in upper case; empty parameters are left out. The API key
 * given to xmlToString is kept for the following appPayParameter.
 */
public class XmlJoinString {
    private static String apiKey = "";

    public static String xmlToString(String appid, String mch_id, String nonce_str, String key, String body,
                                     String out_trade_no, int total_fee, String spbill_create_ip,
                                     String notify_url, String trade_type) {
        apiKey = key;
        Map<String, String> params = new TreeMap<>();
        params.put("appid", appid);
        params.put("mch_id", mch_id);
        params.put("nonce_str", nonce_str);
        params.put("body", body);
        params.put("out_trade_no", out_trade_no);
        params.put("total_fee", String.valueOf(total_fee));
        params.put("spbill_create_ip", spbill_create_ip);
        params.put("notify_url", notify_url);
        params.put("trade_type", trade_type);
        String sign = sign(params, key);
        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null || entry.getValue().isEmpty()) {
                continue;
            }
            xml.append('<').append(entry.getKey()).append('>').append(escape(entry.getValue()))
                    .append("</").append(entry.getKey()).append('>');
        }
        xml.append("<sign>").append(sign).append("</sign></xml>");
        return xml.toString();
    }

    /**
     * The sign of the PayReq sent to WeChat (package is always "Sign=WXPay").
     */
    public static String appPayParameter(String appid, String partnerid, String prepayid, String noncestr, String timestamp) {
        Map<String, String> params = new TreeMap<>();
        params.put("appid", appid);
        params.put("partnerid", partnerid);
        params.put("prepayid", prepayid);
        params.put("noncestr", noncestr);
        params.put("timestamp", timestamp);
        params.put("package", "Sign=WXPay");
        return sign(params, apiKey);
    }

    private static String sign(Map<String, String> sortedParams, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sortedParams.entrySet()) {
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        sb.append("key=").append(key);
        return EncryptionUtils.MD5(sb.toString()).toUpperCase();
    }

    private static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
