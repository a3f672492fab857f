package com.belvavan.shipper.shipper.home.service.yellowpages.edit;

import android.content.Context;

import com.zhy.http.okhttp.callback.Callback;

/**
 * Network calls of the yellow-page edit screen: submit the entry, load the feature tags.
 */
public interface YellowPageEditModelAble {
    void addYellowPage(Context c, String personalType, String personid, String firm, String isTop, String money, String goodsType, String days, String origin, String importantDestination, String unimportantDestination, String businessPhone, String business, String id, String feature, String contacts, String deleteImg, String[] picturePathes, Callback callback);//添加，编辑黄页

    void getTags(Context c, Callback callback);//获取标签
}
