/*
 * Generic presenter for the shipper screens; adds nothing beyond BasePresenter.
 */
package com.belvavan.shipper.shipper.base;

import com.belvavan.shipper.base.basemvp.BasePresenter;

public class MainPresenter<V extends MainViewAble> extends BasePresenter<V> {
}
