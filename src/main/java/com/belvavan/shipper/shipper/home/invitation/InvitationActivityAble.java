/*
 * View contract for the invitation screen. On top of the base view calls, it adds setInfo, which
 * the presenter calls with the fetched invitation data.
 */
package com.belvavan.shipper.shipper.home.invitation;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.InvitationEntity;

public interface InvitationActivityAble extends MainViewAble {
    void setInfo(InvitationEntity bean);
}
