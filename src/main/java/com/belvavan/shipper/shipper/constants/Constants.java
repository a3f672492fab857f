/*
 * Holds app-wide values: payment and service identifiers, fixed codes and limits, lookup maps from
 * string codes to Chinese labels, and a set of mutable static fields that act as shared
 * process-wide session state. Any class can read or overwrite the mutable fields directly, with no
 * synchronization. So the values seen depend on which code last assigned them.
 */
package com.belvavan.shipper.shipper.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 项目中经常使用的常量
 */

public class Constants {
    public static final String WE_CHAT_OPEN_PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";    //微信partnerId
    public static final String WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID";      //微信appId
    public static final String WE_CHAT_API_MY  = "YOUR_WECHAT_PAY_API_KEY"; //微信支付Api密钥
    public static final String PAY_TREASURE_APP_ID = "YOUR_ALIPAY_APP_ID";    //针对用户的app_id
    public static final String CUSTOMER_SERVICE_TEL_NUM = "4000000000";    //对外客服电话

    public static final String CHANNEL = "0";   //注册渠道
    public static final String USER_TYPE = "1"; //手机用户类型， 1： 货主
    public static final int WE_CHAT_HANDLER_NUMBER_SUCCESS = 405;
    public static final int WE_CHAT_HANDLER_NUMBER_FAIL = 404;
    public static final String WX_PAY_APP_ID = "YOUR_WECHAT_APP_ID";

    //用车需求
    public static final String CAR_OIL = "caroil";
    public static final String CAR_OUTPUT = "caroutput";
    public static final String MAX_POWER = "maxpower";
    public static final String CAR_DRIVE = "cardrive";
    public static final String CAR_LENGTH = "carlength";
    public static final String CAR_NOTICE_MODEL = "noticemodel";

    /**
     * These fields are not final and start as logged-out (false, empty strings, zero), so a reader
     * sees whatever value was last assigned anywhere in the process.
     */
    public static boolean isLogin = false;
    public static String authState = "";
    public static String payfreight = "";
    public static String walletId = "";
    public static String name = "";
    public static String headphoto = "";
    public static String USER_ID = "";
    public static String PIC = "";

    public static int BADGECOUNT = 0;
    public static int ACTIVITYS = 0;

    /**
     * Starts empty and is a plain HashMap open to any caller; the field is not final, so the map
     * itself can also be replaced.
     */
    public static Map<String,String> ERROR_MAP = new HashMap<>();

    /**
     * The password range 6 to 15 is the same range spelled out in the HintText password prompts,
     * but those strings are separate literals and do not follow a change here.
     */
    public static final class Limit{
        public static final int PASSWORD_MIN_LENGTH = 6;
        public static final int PASSWORD_MAX_LENGTH = 15;
        public static final int NAME_MIN_LENGTH = 2;
        public static final int NAME_MAX_LENGTH = 6;
    }
    public static final class ErrorCode{
        public static final String BLANCE_NOT_ENOUGH = "53";
        public static final String THE_AUTHORITY_IS_RETRACTED = "2";
        public static final String LIMITED_SUM_OF_MONEY = "99";
        public static final String LIMITED_MONTHLY_AMOUNT = "54";
    }
    /**
     * Keys are strings, so get("1") yields 线上支付 while an Integer key finds nothing. Double-brace
     * initialization makes an anonymous HashMap subclass, and final fixes only the reference, not
     * the entries.
     */
    public static final Map<String,String> PAY_TYPE_MAP = new HashMap<String,String>(){
        {
            put("0","运费垫付");
            put("1","线上支付");
            put("2","线下支付");
        }
    };
    public static final Map<String,String> TRANS_TYPE_MAP = new HashMap<String,String>(){
        {
            put("0","整车");
            put("1","零担");
        }
    };
    /**
     * Only the listed state codes have text; get("8") or get("1") returns null.
     */
    public static final Map<String,String> ORDER_STATE_HIDE_TEXT = new HashMap<String,String>(){
        {
            put("2","车主申请撤单，请您处理...");
            put("3","申请撤单中，等待车主回应...");
            put("4","订单已撤销");
            put("5","准备装货，请您确认装货...");
            put("6","等待车主装车...");
            put("7","运输中,请等待收货...");
            put("9","已收货，请支付订单...");
            put("10","就等你来评价...");
            put("13","订单已完成");
        }
    };
}
