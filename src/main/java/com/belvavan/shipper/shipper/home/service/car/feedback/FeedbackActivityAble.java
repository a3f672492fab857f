/*
 * View contract that lets the feedback presenter close the screen after a successful submit.
 */
package com.belvavan.shipper.shipper.home.service.car.feedback;

import com.belvavan.shipper.shipper.base.MainViewAble;

public interface FeedbackActivityAble extends MainViewAble {
    void setResult();
}
