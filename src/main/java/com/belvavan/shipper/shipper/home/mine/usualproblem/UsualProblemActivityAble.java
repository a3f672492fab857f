/*
 * Marker view contract for the help-topics screen; it adds nothing to MainViewAble.
 */
package com.belvavan.shipper.shipper.home.mine.usualproblem;

import com.belvavan.shipper.shipper.base.MainViewAble;

public interface UsualProblemActivityAble extends MainViewAble{
}
