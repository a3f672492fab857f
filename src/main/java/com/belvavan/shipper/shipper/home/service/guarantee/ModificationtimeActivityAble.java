/*
 * View contract that adds a callback run after the departure time is saved.
 */
package com.belvavan.shipper.shipper.home.service.guarantee;

import com.belvavan.shipper.shipper.base.MainViewAble;

public interface ModificationtimeActivityAble extends MainViewAble {

	void startActivity();
}
