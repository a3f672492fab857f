/*
 * Service tab that opens one of three feature screens: guarantee, carriage list or yellow pages.
 * The layout is bound with ButterKnife when the view is created and unbound when it is destroyed.
 * Every tap first runs the authentication-state check and then requires a stored login flag before
 * it starts any activity. The tab has no presenter, so the MVP hooks are left empty.
 */
package com.belvavan.shipper.shipper.home.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.shipper.base.MainFragment;
import com.belvavan.shipper.shipper.home.mine.AuthenticationStart;
import com.belvavan.shipper.shipper.home.mine.carriage.CarriageListActivity;
import com.belvavan.shipper.shipper.home.service.guarantee.GuaranteeActivity;
import com.belvavan.shipper.shipper.home.service.yellowpages.YellowPagesActivity;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

public class ServiceFragment extends MainFragment {

    /**
     * Set by the ButterKnife bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.linear_serverfuncation_baoxian)
    LinearLayout linearServerfuncationBaoxian;
    @BindView(R.id.linear_yunfei_tongji)
    LinearLayout linearYunfeiTongji;
    @BindView(R.id.linear_yellow_pages)
    LinearLayout linearYellowPages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id is set before the base call so it is already set when super.onCreateView
        // runs.
        setResource(R.layout.service_fm);
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds the annotated LinearLayout fields against v, the view returned by the
        // first base call.
        unbinder = ButterKnife.bind(this, v);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void findView(View v, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.findView(v, inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the view fields no longer point at the destroyed
        // layout.
        unbinder.unbind();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, which is why doPresenter below does nothing.
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    /**
     * One handler serves all three entries, and the clicked view's id picks the target screen.
     */
    @OnClick({R.id.linear_serverfuncation_baoxian, R.id.linear_yellow_pages, R.id.linear_yunfei_tongji})
    public void onViewClicked(View view) {
        // Runs on every tap, before the login check, so it runs even for a user who is not logged
        // in.
        AuthenticationStart.getAuthState(getContext());
        // If the stored login flag is false, a short toast asks the user to log in first and no
        // screen opens.
        if (!SpDataUtils.getIsLogin(getContext())) {
            Toast.makeText(getContext(), "请先登录账号", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.linear_serverfuncation_baoxian:
                Intent intentg = new Intent(getActivity(), GuaranteeActivity.class);
                startActivity(intentg);
                break;
            case R.id.linear_yunfei_tongji:
                Intent intentj = new Intent(getActivity(), CarriageListActivity.class);
                startActivity(intentj);
                break;
            case R.id.linear_yellow_pages:
                Intent intenty = new Intent(getActivity(), YellowPagesActivity.class);
                startActivity(intenty);
                break;
        }
    }
}
