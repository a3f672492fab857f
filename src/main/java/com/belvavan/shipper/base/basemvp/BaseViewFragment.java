/*
 * Runs the same presenter flow for fragments, started from onCreateView rather than
 * setContentView. Loading calls reach the host's dialog only when the host is a
 * BaseAppCompatActivity and do nothing otherwise. Messages are dropped while the fragment has no
 * activity.
 */
package com.belvavan.shipper.base.basemvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvavan.shipper.base.BaseAppCompatActivity;
import com.belvavan.shipper.base.utils.T;

/**
 * MVP fragment base: subclasses call setResource(layout) and then super.onCreateView, which inflates
 * it, attaches the presenter and runs findView -> init -> doPresenter.
 */
public abstract class BaseViewFragment<P extends BasePresenter> extends Fragment implements BaseViewAble {
    protected P presenter;
    /**
     * This stays 0 until setResource is called, and inflating id 0 throws
     * Resources.NotFoundException.
     */
    private int resource;

    protected void setResource(int resource) {
        this.resource = resource;
    }

    protected abstract P createPresenter();

    protected void doPresenter() {
    }

    public void init(Bundle savedInstanceState) {
    }

    public void findView(View v, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the fragment manager adds the returned view to the container.
        View v = inflater.inflate(resource, container, false);
        // A new presenter is made each time the view is created, while detachView runs only in
        // onDestroy.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        findView(v, inflater, container, savedInstanceState);
        init(savedInstanceState);
        doPresenter();
        return v;
    }

    @Override
    public void showLoading() {
        // instanceof is false for a null activity, so calls made while detached are ignored.
        if (getActivity() instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) getActivity()).showProgressDialog();
        }
    }

    @Override
    public void showLoading(String hint) {
        if (getActivity() instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) getActivity()).showProgressDialog(hint);
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) getActivity()).hideProgressDialog();
        }
    }

    @Override
    public void showMsg(String msg) {
        if (getActivity() != null) {
            T.showShort(getActivity(), msg);
        }
    }

    @Override
    public void onDestroy() {
        // Detaching happens in onDestroy, not onDestroyView, so the presenter stays attached while
        // only the view is torn down.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
