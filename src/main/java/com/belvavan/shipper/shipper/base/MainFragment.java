/*
 * Base fragment for the shipper MVP screens. findView binds ButterKnife views to the fragment's
 * root view and keeps the Unbinder, which releases the bindings in onDestroyView. Page start and
 * end are reported to Umeng under the fragment's tag, or under the hosting activity's class name
 * when there is no tag.
 */
package com.belvavan.shipper.shipper.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.belvavan.shipper.base.basemvp.BaseViewFragment;

public abstract class MainFragment<P extends MainPresenter> extends BaseViewFragment<P> {
    /**
     * Set in findView; onDestroyView uses it to clear the view references when the view is torn
     * down.
     */
    Unbinder unbinder;

    @Override
    public void findView(View v, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        unbinder=ButterKnife.bind(this,v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @Override
    public void onResume() {
        super.onResume();
        // A non-empty tag names the page, else the activity's local class name. onPause uses the
        // same rule, so start and end events pair up.
        if(!TextUtils.isEmpty(getTag())) {
            MobclickAgent.onPageStart(getTag());
        } else {
            MobclickAgent.onPageStart(getActivity().getLocalClassName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(!TextUtils.isEmpty(getTag())) {
            MobclickAgent.onPageEnd(getTag());
        } else {
            MobclickAgent.onPageEnd(getActivity().getLocalClassName());
        }
    }
}
