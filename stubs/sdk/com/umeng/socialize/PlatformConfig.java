package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK in this project: keeps the platform app ids, which nothing
 * reads since sharing is not rebuilt.
 */
public class PlatformConfig {

    private static String weixinId;
    private static String weixinSecret;
    private static String qqZoneId;
    private static String qqZoneKey;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setQQZone(String id, String key) {
        qqZoneId = id;
        qqZoneKey = key;
    }
}
