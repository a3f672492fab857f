/*
 * Maps the payment-type codes "0" to "5" to the Chinese labels shown for top-ups and payments. The
 * shared static map stays empty until initData fills it, and every call re-puts the same six keys
 * and returns that same map.
 */
package com.belvavan.shipper.shipper.utils;

import java.util.HashMap;
import java.util.Map;

/**
* @Description:    充值、支付的支付方式转中文说明
*/
public class AliPayWXPayWalletPayTypeUtil {

    public static Map<String, String> map = new HashMap<>();

    public static Map<String, String> initData() {
        map.put("1", "一路通货主-支付保险");
        map.put("4", "一路通货主-精品专线信息置顶");
        map.put("3", "一路通货主-钱包充值");
        map.put("2", "一路通货主-运费支付");
        map.put("0", "一路通货主-保障金支付");
        map.put("5", "一路通货主-垫付运费还款");
        return map;
    }
}
