package com.belvavan.shipper.model.remote.Certification;

import android.content.Context;

import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * SMS codes: the server sends a code to a phone and later checks the code typed for that phone.
 * Callers pass the phone and the sms_type (0 register, 1 forgotten password, 4 change phone,
 * 5 bank card, 6 pay password) to getPhone, and the phone as the key of getNote. The raw result
 * goes straight to the caller's callback.
 */
public class SendNoteModel implements SendNoteModelAble {

    @Override
    public void getPhone(Context context, String phone, String sms_type, Callback.CommonCallback commonCallback) {
        String url = ApiUrl.BASE_API_V1_MESSAGE + "/shortMessage";
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", phone);
        map.put("sms_type", sms_type);
        HttpUtils.sendPost(url, map, commonCallback);
    }

    @Override
    public void getNote(Context context, String phone, String code, Callback.CommonCallback commonCallback) {
        String url = ApiUrl.BASE_API_V1_MESSAGE + "/verificationMessage";
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", phone);
        map.put("code", code);
        HttpUtils.sendGet(url, map, commonCallback);
    }
}
