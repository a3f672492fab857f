/*
 * View contract for the new-policy screen, adding entity setters and a navigation trigger to the
 * shared activity contract; InsurePresenter calls setInfo after a successful submission.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import com.belvavan.shipper.MainActivityAble;
import com.belvavan.shipper.entity.BiaodiEntity;
import com.belvavan.shipper.entity.ChanpinEntity;
import com.belvavan.shipper.entity.PolicyEntity;

public interface InsureActivityAble extends MainActivityAble {

    void setInfo(PolicyEntity policyEntity);

    void SetBiaodi(BiaodiEntity biaodiEntity);

    void SetChanpin(ChanpinEntity chanpinEntity);

    void StartActivity();
}
