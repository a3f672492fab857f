/*
 * Adds a presenter to the base activity's layout hook. The presenter is attached before views are
 * found and detached in onDestroy before the base dismisses the dialog. Presenter calls for
 * loading and messages go to that dialog and to a short toast.
 */
package com.belvavan.shipper.base.basemvp;

import com.belvavan.shipper.base.BaseAppCompatActivity;
import com.belvavan.shipper.base.utils.T;
import com.belvavan.shipper.base.view.TitleView;

/**
 * MVP screen base: once the layout is set it creates and attaches the presenter (which may be null),
 * then runs findView() -> init() -> doPresenter().
 */
public abstract class BaseViewActivity<P extends BasePresenter> extends BaseAppCompatActivity implements BaseViewAble {
    protected P presenter;
    protected TitleView titleView;

    protected abstract P createPresenter();

    protected void doPresenter() {
    }

    @Override
    protected void onContentViewSet() {
        // Runs on each setContentView(int) call, so every call makes a new presenter.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        findView();
        init();
        // Last, so the presenter can use the views prepared by findView and init.
        doPresenter();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void showLoading(String hint) {
        showProgressDialog(hint);
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        T.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so presenter work that finishes late sees no view.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
