/*
 * Sends shipper registration and certification requests and reports each outcome to a
 * caller-supplied Android Handler rather than a callback. getId and authentication build a
 * multipart POST that mixes text fields with image files, while getAuthentication issues a GET by
 * id. Each success path parses the body with Gson into an entity and sends it as message what 101.
 * Each error sends what 102 with the exception message as obj. Cancellation and completion send
 * nothing, so the handler's owner must check what before casting obj.
 */
package com.belvavan.shipper.model.remote.Certification;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.AuthInfoEntity;
import com.belvavan.shipper.entity.CertificationInfo;
import com.belvavan.shipper.model.remote.CertificationModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class CertificationModel implements CertificationModelAble {

    /**
     * Registers a shipper in one request: text fields plus three image files (both identity sides
     * and the business licence) posted to shipperregister. Several server keys differ from the
     * parameter names, for example phoneNumber goes as phoneNum and linkman as contacts, so keep
     * both sides in step when renaming.
     */
    @Override
    public void getId(Context context, String loggingPassword,String phoneNumber, String name, String companyName, String address, String linkman, String obverseSideIdentity, String reverseSideIdentity, String businessLicensePhoto, String businessLicenseCode,String areaCode,String contactsPhone,
                      String alias,final Handler handler) {
        String url = ApiUrl.BASE_API_URL_V1 + "/universal/shipperregister";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("loggingPassword", loggingPassword);
        params.put("phoneNum", phoneNumber);
        params.put("name", name);
        params.put("address", address);
        // Each File is built from a local path; a null path throws NullPointerException here,
        // before the request is sent.
        params.put("obverseSideIdentity", new File(obverseSideIdentity));// 正面照
        params.put("reverseSideIdentity", new File(reverseSideIdentity));
        params.put("businessLicensePhoto", new File(businessLicensePhoto));
        params.put("companyName", companyName);
        params.put("contacts", linkman);
        params.put("areaCode", areaCode);
        params.put("alias", alias);
        params.put("contactsPhone", contactsPhone);
        params.put("businessLicenseCode", businessLicenseCode);
        HttpUtils.sendFilePost(url, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The entity goes to the handler in obj; the handler's owner casts it back to
                // CertificationInfo when what is 101.
                CertificationInfo CertificationInfo = new Gson().fromJson(result, CertificationInfo.class);
                Message message = new Message();
                message.what = 101;
                message.obj = CertificationInfo;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = 102;
                // getMessage can return null, so obj for what 102 is either a String or null.
                message.obj = ex.getMessage();
                handler.sendMessage(message);
            }

            // No message is sent on cancel, so a cancelled request leaves the handler without any
            // reply.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 注册认证接口2
     */
    @Override
    public void authentication(Context context,String areaCode,String shipperid, String name, String address, String identityNum, String contacts, String companyName, String businessLicenseCode,String contactsPhone,String obverseSideIdentity, String reverseSideIdentity,String businessLicensePhoto, final Handler handler) {
        // Second registration step for an existing shipper identified by shipperid: sends profile
        // text fields, with the business-licence photo as the one file part, to the authentication
        // endpoint.
        String url = ApiUrl.BASE_API_URL_V1 + "/universal/authentication";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("areaCode",areaCode);
        params.put("shipperid",shipperid);
        params.put("name",name);
        params.put("address",address);
        params.put("identityNum",identityNum);
        params.put("contacts",contacts);
        params.put("companyName", companyName);
        params.put("businessLicenseCode",businessLicenseCode);
        params.put("contactsPhone", contactsPhone);
        params.put("businessLicensePhoto", new File(businessLicensePhoto));
        HttpUtils.sendFilePost(url, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CertificationInfo certificationInfo = new Gson().fromJson(result, CertificationInfo.class);
                Message message = new Message();
                message.what = 101;
                message.obj = certificationInfo;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = 102;
                message.obj = ex.getMessage();
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fetches stored certification details for an id with a GET; the result arrives as an
     * AuthInfoEntity in obj with what 101, or an error string with what 102.
     */
    @Override
    public void getAuthentication(Context context, String id, final Handler handler) {
        String url = ApiUrl.BASE_API_URL_V1 + "/universal/getAuthentication";
        // This GET carries only text, so the map is String-valued; the multipart methods above use
        // Object values so File entries can sit beside strings.
        Map<String,String> params = new HashMap<String, String>();
        params.put("id", id);
        HttpUtils.sendGet(url, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                AuthInfoEntity authInfoEntity = new Gson().fromJson(result, AuthInfoEntity.class);
                Message message = new Message();
                message.what = 101;
                message.obj = authInfoEntity;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = 102;
                message.obj = ex.getMessage();
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
