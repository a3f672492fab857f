/*
 * Builds the parameters of a pay order and turns them into two strings: the encoded parameter list
 * and the matching sign field. Both string methods take the same map, so the signature covers
 * exactly the parameters that are sent. The merchant id and key are held in constants, and nothing
 * else is kept between calls.
 */
package com.belvavan.shipper.utils;

import android.util.Base64;
import android.util.Log;

import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Alipay app-pay order string (method alipay.trade.app.pay): the order parameters, the
 * URL-encoded "key=value&amp;…" string and its RSA2 (SHA256withRSA) signature over the parameters
 * sorted by name, signed with the merchant's PKCS#8 private key.
 */
public class OrderInfoUtils {
    /**
     * Sent as app_id in every order built here.
     */
    private static final String APP_ID = "YOUR_ALIPAY_APP_ID";
    /**
     * Base64 text of the PKCS#8 private key, decoded in getSign on every call.
     */
    private static final String RSA2_PRIVATE = "YOUR_ALIPAY_RSA2_PRIVATE_KEY";

    public static Map<String, String> buildOrderParamMyOrderPayMap(String outTradeNo, String totalAmount) {
        return buildOrderParamMap(outTradeNo, totalAmount, "示例物流-订单支付");
    }

    public static Map<String, String> buildOrderParamTopUpMap(String outTradeNo, String totalAmount) {
        return buildOrderParamMap(outTradeNo, totalAmount, "示例物流-货币充值");
    }

    private static Map<String, String> buildOrderParamMap(String outTradeNo, String totalAmount, String subject) {
        // Insertion order is kept, so the fields appear in biz_content in this order.
        Map<String, String> biz = new LinkedHashMap<>();
        biz.put("timeout_express", "30m");
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        biz.put("total_amount", amount(totalAmount));
        biz.put("subject", subject);
        biz.put("body", subject);
        biz.put("out_trade_no", outTradeNo);
        // Plain HashMap: buildOrderParam emits these pairs in no set order. That is fine, because
        // getSign sorts its own copy of the keys.
        Map<String, String> params = new HashMap<>();
        params.put("app_id", APP_ID);
        // Without disableHtmlEscaping, Gson would write characters such as '=' or '&' in the
        // subject as unicode escapes.
        params.put("biz_content", new GsonBuilder().disableHtmlEscaping().create().toJson(biz));
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        // Device local time, formatted with Locale.CHINA so the digits are ASCII.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /**
     * "key=URL-encoded value" pairs joined by "&amp;".
     */
    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Keys are written as they are and only values are encoded: the space in the timestamp
            // becomes "+" and each ':' becomes "%3A".
            sb.append(entry.getKey()).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    /**
     * "sign=" and the URL-encoded signature; the signature is empty when the key can't sign.
     */
    public static String getSign(Map<String, String> map) {
        List<String> keys = new ArrayList<>(map.keySet());
        // Sorting by name gives "app_id=…&biz_content=…&charset=utf-8&method=…", which is the
        // exact text that is signed.
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (String key : keys) {
            if (content.length() > 0) {
                content.append('&');
            }
            // The signed text uses the raw values, not the URL-encoded ones that buildOrderParam
            // emits.
            content.append(key).append('=').append(map.get(key));
        }
        String sign = "";
        try {
            PrivateKey privateKey = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(RSA2_PRIVATE, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initSign(privateKey);
            signature.update(content.toString().getBytes("UTF-8"));
            // NO_WRAP keeps the signature on one line; encode below then escapes its '+', '/' and
            // '='.
            sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e("OrderInfoUtils", "sign failed: " + e.getMessage());
        }
        return "sign=" + encode(sign);
    }

    /**
     * Alipay takes yuan with at most two decimals.
     */
    private static String amount(String totalAmount) {
        try {
            // Rounds half up to two places: "12.345" becomes "12.35", "5" becomes "5.00" and " 8.1
            // " becomes "8.10".
            return new BigDecimal(totalAmount.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            // Text that is not a number, or null, is passed on untouched.
            return totalAmount;
        }
    }

    private static String encode(String value) {
        try {
            // A null value throws here and is returned as null by the catch.
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
