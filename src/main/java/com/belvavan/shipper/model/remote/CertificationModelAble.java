package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * Shipper registration and verification. Photo arguments are local file paths; every result
 * reaches the caller through the Handler.
 */
public interface CertificationModelAble {

    /**
     * 注册并提交货主认证
     */
    void getId(Context context, String loggingPassword, String phoneNumber, String name, String companyName, String address, String linkman,
               String obverseSideIdentity, String reverseSideIdentity, String businessLicensePhoto, String businessLicenseCode,
               String areaCode, String contactsPhone, String alias, Handler handler);

    /**
     * 提交货主认证信息
     */
    void authentication(Context context, String areaCode, String shipperid, String name, String address, String identityNum,
                        String contacts, String companyName, String businessLicenseCode, String contactsPhone,
                        String obverseSideIdentity, String reverseSideIdentity, String businessLicensePhoto, Handler handler);

    /**
     * 获取货主认证信息
     * @param id 货主id
     */
    void getAuthentication(Context context, String id, Handler handler);
}
