/*
 * Builds the services screen, a legacy android.app.Fragment with two entries, insurance and yellow
 * pages. xUtils inflates the layout and fills the annotated views in onCreateView. Once the host
 * activity exists, init sets the title and creates a MyWalletPresenter that reports back through
 * the MyWalletActivityAble callbacks below. Both taps go through CheckAuthStateUtils rather than
 * starting the activity directly. Of those callbacks, only showNoIdCardDialog acts; the other
 * overrides shown here are empty. onResume and onPause bracket a Umeng page session named by the
 * fragment tag.
 */
package com.belvavan.shipper.view.serverfuncation;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.belvavan.shipper.R;
import com.belvavan.shipper.presenter.mine.MyWalletPresenter;
import com.belvavan.shipper.utils.CheckAuthStateUtils;
import com.belvavan.shipper.view.CallBackCoastAble;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.shipper.view.MyDialog;
import com.belvavan.shipper.view.loginregister.certification.CardActivity;
import com.belvavan.shipper.view.mine.MyWalletActivityAble;
import com.belvavan.shipper.shipper.home.service.yellowpages.YellowPagesActivity;
import com.belvavan.shipper.shipper.home.service.guarantee.GuaranteeActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * x.view().inject in onCreateView reads this annotation to inflate the layout, so no inflater call
 * appears in this class.
 */
@ContentView(R.layout.fragment_serverfuncation)
public class ServerFuncationnewFragment extends Fragment implements MyWalletActivityAble {
    @ViewInject(R.id.title_fuwugongneng_bar)
    private ActionBar title_fuwugongneng_bar;



    @ViewInject(R.id.linear_serverfuncation_baoxian)
    private LinearLayout linear_serverfuncation_baoxian;
    @ViewInject(R.id.linear_yellow_pages)
    private LinearLayout linear_yellow_pages;

    private CallBackCoastAble callBackCoastAble;
    private Context context;

    private MyWalletPresenter myWalletPresenter;

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must
     * exist even though it leaves the callback and context unset.
     */
    public ServerFuncationnewFragment() {
        super();
    }

    /**
     * This stores the context used by the dialog. With the no-argument constructor, context stays
     * null.
     */
    @SuppressLint("ValidFragment")
    public ServerFuncationnewFragment(Context context, CallBackCoastAble callBackCoastAble) {
        this.callBackCoastAble = callBackCoastAble;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //初始化x
        View view = x.view().inject(this, inflater, container);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the injected title bar is ready when init uses it.
        init();
    }

    /**
     * 总的初始化
     */
    private void init() {
        // Passes this fragment as the presenter's view, so the presenter's results arrive at the
        // overrides below.
        myWalletPresenter = new MyWalletPresenter(this);
        title_fuwugongneng_bar.setTxt_title("服务功能");
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Event(value = {R.id.linear_serverfuncation_baoxian, R.id.linear_yellow_pages})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_serverfuncation_baoxian:
                // 权限判断后跳转到保险
                Intent baoIntent = new Intent(getActivity(), GuaranteeActivity.class);
                baoIntent.setClass(getActivity(), GuaranteeActivity.class);
                // Whether the insurance screen opens is decided inside CheckAuthStateUtils, which
                // gets the host activity, the prepared intent and the value 1; the yellow-pages
                // branch follows the same path.
                CheckAuthStateUtils.checkAuthState(getActivity(), baoIntent, 1);
                break;
            case R.id.linear_yellow_pages:
                Intent yellowIntent = new Intent(getActivity(), YellowPagesActivity.class);
                yellowIntent.setClass(getActivity(), YellowPagesActivity.class);
                CheckAuthStateUtils.checkAuthState(getActivity(), yellowIntent, 1);
                break;
        }
    }



    /**
     * These empty overrides mean the presenter's enable, entity, bank, toast and loading signals
     * have no visible effect on this screen.
     */
    @Override
    public void setEnabledFalse() {

    }

    @Override
    public void setEnabledTrue() {

    }

    @Override
    public void sendEntity(Object object) {

    }

    @Override
    public void sendBankTrue() {

    }

    @Override
    public void sendBankFalse() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoadingCircle() {

    }

    @Override
    public void hideLoadingCircle() {

    }

    // 没有身份证，弹出dialog
    @Override
    public void showNoIdCardDialog() {
        // Built with the stored context rather than getActivity(), so it relies on the
        // two-argument constructor having been used.
        MyDialog myDialog = new MyDialog(context);
        myDialog.setAButton(false).setTitle("提示").
                setInfo("为了保证您的支付信息安全，需要您上传身份证信息\n").setSureText("去上传")
                .setOnSureTVClickListener(new MyDialog.OnSureTVClickListener() {
                    @Override
                    public void onSureClick() {
                        // Confirming the dialog opens CardActivity from the host activity for the
                        // ID card upload.
                        startActivity(new Intent(getActivity(), CardActivity.class));
                    }
                }).show();
    }

    // 三方统计
    @Override
    public void onResume() {
        super.onResume();
        // Must stay paired with onPageEnd in onPause under the same name; getTag() is null when
        // the fragment was added without a tag.
        MobclickAgent.onPageStart(getTag()); //统计页面，以tag为页面名称
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getTag()); //统计页面，以tag为页面名称
    }

}
