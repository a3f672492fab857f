/*
 * Returns the device model, manufacturer and brand straight from android.os.Build.
 */
package com.belvavan.shipper.shipper.utils;

import android.os.Build;

public class MobilePhoneUtils {

    //获取手机型号
    public static String getPhoneModel() {
        String model = Build.MODEL; // 获取手机型号
        return model;
    }


    //获取手机制造商
    public static String getPhoneManufacturer() {
        String manufacturer = Build.MANUFACTURER; // 获取手机制造商
        return manufacturer;
    }

    //获取手机品牌
    public static String getPhoneBrand() {
        String brand = Build.BRAND; // 获取手机品牌
        return brand;
    }

}
