/*
 * View contract the policy list screen implements for its presenter and adapter: list data,
 * payment start, and contract download.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew.mypolicy;

import com.belvavan.shipper.MainActivityAble;
import com.belvavan.shipper.entity.MyPolicyEntity;

public interface MyPolicyActivityAble extends MainActivityAble {
    void setInfo(MyPolicyEntity mypolicyEntity);
    void setzhifu(MyPolicyEntity.ResultBean myPolicyEntity);
    void downloadFile(String url1, String path);
}
