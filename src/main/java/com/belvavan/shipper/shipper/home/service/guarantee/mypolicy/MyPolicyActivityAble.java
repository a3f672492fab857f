/*
 * View callbacks the policy list screen implements: show a fetched list, download a URL to a path,
 * start payment for one policy.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.mypolicy;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.MyPolicyEntity;

public interface MyPolicyActivityAble extends MainViewAble {
    void setInfo(MyPolicyEntity myPolicyEntity);

    void downloadFile(String url, String path);

    void setzhifu(MyPolicyEntity.ResultBean myPolicyEntity);
}
