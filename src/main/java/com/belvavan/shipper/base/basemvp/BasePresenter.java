package com.belvavan.shipper.base.basemvp;

/**
 * Presenter base: holds the attached view until the screen is destroyed.
 */
public class BasePresenter<V extends BaseViewAble> {
    private V mvpView;

    public void attachView(V view) {
        mvpView = view;
    }

    public void detachView() {
        mvpView = null;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    public V getMvpView() {
        return mvpView;
    }
}
