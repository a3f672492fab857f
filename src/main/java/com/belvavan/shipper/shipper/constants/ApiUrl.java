/*
 * Keeps the server base URLs for API calls. One host is chosen from a fixed list by index, and
 * three service base URLs are built from it. The static initializer does this once at class load
 * using index 2, and setApiUrl repeats it for another index. The endpoint paths below are relative
 * and begin with a slash.
 */
package com.belvavan.shipper.shipper.constants;

public class ApiUrl {

    /**
     * api base urls, derived from the selected host
     */
    public static String BASE_API_HOST;
    public static String BASE_API_REST;
    public static String BASE_API_APP;
    public static String BASE_API_PUBLIC_V1;

    /**
     * base api hosts, selected by index
     */
    private static final String BASE_66 = "http://192.168.43.36:8080";
    private static final String BASE_5 = "http://192.168.43.5:8080";
    private static final String BASE_38 = "https://www.shipper-app.example";
    private static final String BASE_115 = "http://203.0.113.115";

    private static final String BASE[] = {BASE_66, BASE_5, BASE_38, BASE_115};
    public static int index = 2;

    /**
     * 修改api地址; the system property shipper.api.host, when set, points every index at that host
     * @param index 根据输出的api地址选择
     */
    public static void setApiUrl(int index) {
        // index is stored before the lookup, so an index outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException after index has already changed, while the URL fields
        // keep their old values.
        ApiUrl.index = index;
        BASE_API_HOST = System.getProperty("shipper.api.host", BASE[index]);
        BASE_API_REST = BASE_API_HOST + "/belvavan_app/rest";
        BASE_API_APP = BASE_API_HOST + "/shipper_app";
        BASE_API_PUBLIC_V1 = BASE_API_HOST + "/shipper_app/common";
    }

    static {
        BASE_API_HOST = System.getProperty("shipper.api.host", BASE[ApiUrl.index]);
        BASE_API_REST = BASE_API_HOST + "/belvavan_app/rest";
        BASE_API_PUBLIC_V1 = BASE_API_HOST + "/shipper_app/common";
        BASE_API_APP = BASE_API_HOST + "/shipper_app";
    }

    public static final String GET_LOCATION = "/message/messages/getLocation"; //获取定位信息
    public static final String LOGIN = "/hzuser/login"; //用户登录
    public static final String REGISTER = "/hzuser/register"; //用户注册
    public static final String AUTHENTICATION_PLACEHOLDER_UNUSED = null;
}
