/*
 * Lets a presenter close the ID card screen through finishOwn.
 */
package com.belvavan.shipper.view.loginregister.certification;

import com.belvavan.shipper.MainActivityAble;

public interface CardActivityAble extends MainActivityAble {
    /**
     * 完毕
     */
    public void finishOwn();
}
