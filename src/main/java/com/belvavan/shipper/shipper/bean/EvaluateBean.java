/*
 * Collects one rating with its remark, anonymity flag and chosen tags, and derives a tag id string
 * from the tag list.
 */
package com.belvavan.shipper.shipper.bean;

import android.text.TextUtils;

import com.belvavan.shipper.shipper.entity.CarNeedEntity;
import com.belvavan.shipper.shipper.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class EvaluateBean implements Serializable {
    public String name = "";//司机昵称
    public String orderId = "";//订单号
    public float grade = 0;//评价等级
    public String headerUrl = "";//头像
    public String remark = "";//评价内容
    public int anonymous = 1;//是否匿名 1 匿名 2 非匿名
    public List<CarNeedEntity.ResultBean> tagsList;

    /**
     * With no list, returns the stored tags unchanged. Otherwise it rebuilds tags from each tag's
     * id using StringUtils.appand with a comma, and when the result is non-empty it keeps
     * StringUtils.sub from index 1. The rebuilt value also overwrites the field.
     */
    public String getTags() {
        if (tagsList == null) {
            return tags;
        }
        tags = "";
        for (int i = 0; i < tagsList.size(); i++) {
            tags = StringUtils.appand(tags, ",", tagsList.get(i).getId());
        }
        if (!TextUtils.isEmpty(tags)) {
            tags = StringUtils.sub(tags, 1, tags.length());
        }
        return tags;
    }

    public String tags = "";
}
