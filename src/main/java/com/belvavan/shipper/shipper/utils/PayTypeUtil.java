/*
 * Holds one shared static map from fixed label strings to type code strings, filled on demand by
 * initData.
 */
package com.belvavan.shipper.shipper.utils;

import java.util.HashMap;
import java.util.Map;

public class PayTypeUtil {
    public static Map<String, String> map = new HashMap<>();
    /**
     * Fills and returns the same static map each time; HashMap.put overwrites existing keys, so
     * repeated calls keep exactly seven entries, one of which maps to the empty string.
     */
    public static Map<String, String> initData(){
        map.put("\u5168\u90e8", "");
        map.put("\u5145\u503c", "1");
        map.put("\u63d0\u73b0", "2");
        map.put("\u6d88\u8d39", "3");
        map.put("\u8f6c\u8d26", "5");
        map.put("\u9000\u6b3e", "6");
        map.put("\u7ea2\u5305", "12");
        return map;
    }
}
