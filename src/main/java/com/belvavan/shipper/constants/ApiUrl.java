package com.belvavan.shipper.constants;

/**
 * Base urls of the older API. The host is the system property shipper.api.host when set, as for
 * the program's ApiUrl; setApiUrl() switches to the next host.
 */
public class ApiUrl {
    private static final String[] BASE = {"https://www.shipper-app.example", "http://203.0.113.115"};
    private static int index = 0;

    public static String BASE_API_URL;
    public static String BASE_API_URL_V1;
    public static String BASE_API_URL_PUBLIC_V1;
    public static String BASE_API_V1_MESSAGE;
    public static String BASE_API_V1_VESIONDATE;

    static {
        setUrls();
    }

    /**
     * 切换接口地址
     */
    public static void setApiUrl() {
        index = (index + 1) % BASE.length;
        setUrls();
    }

    private static void setUrls() {
        BASE_API_URL = System.getProperty("shipper.api.host", BASE[index]) + "/";
        BASE_API_URL_V1 = BASE_API_URL + "belvavan_app/rest/v1";
        BASE_API_URL_PUBLIC_V1 = BASE_API_URL + "belvavan_app/rest/public/v1";
        BASE_API_V1_MESSAGE = BASE_API_URL + "belvavan_app/rest/message/v1";
        BASE_API_V1_VESIONDATE = BASE_API_URL_V1 + "/universal/versiondata";
    }
}
