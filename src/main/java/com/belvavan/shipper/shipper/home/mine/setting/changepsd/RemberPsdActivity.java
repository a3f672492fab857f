/*
 * Change-password form with old, new and repeat fields. All three fields are limited by the shared
 * password filter and a 16-character cap. The commit button hands the raw text to
 * RemberPsdPresenter, which validates it, sends it, and calls fish to close the screen after the
 * server accepts.
 */
package com.belvavan.shipper.shipper.home.mine.setting.changepsd;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.utils.InputFilterUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

public class RemberPsdActivity extends MainActivity<RemberPsdPresenter> implements RemberPsdActivityAble {


    @BindView(R.id.et_old_psd)
    EditText etOldPsd;
    @BindView(R.id.et_new_psd)
    EditText etNewPsd;
    @BindView(R.id.et_new_psd_again)
    EditText etNewPsdAgain;
    @BindView(R.id.btn_commit)
    Button btn_commit;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rember_psd);
    }

    @Override
    protected void init() {
        titleView= (TitleView) findViewById(R.id.remeber_title);
        titleView.setTitle("修改密码");

        // A single filter instance is shared by all three fields, each paired with a LengthFilter
        // of 16.
        InputFilter filter = InputFilterUtils.getPasswordFilter()[0];
        etOldPsd.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(16)});
        etNewPsd.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(16)});
        etNewPsdAgain.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(16)});
    }

    @Override
    protected RemberPsdPresenter createPresenter() {
        return new RemberPsdPresenter();
    }

    @Override
    protected void doPresenter() {

    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
     // The presenter expects the argument order user id, new, repeat, old; swapping the new and
     // old fields would send the wrong password as the new one.
     presenter.modifyLoginpwd(SpDataUtils.getUserId(this),etNewPsd.getText().toString(),etNewPsdAgain.getText().toString(),etOldPsd.getText().toString());
    }

    /**
     * Called by the presenter only after a successful change.
     */
    @Override
    public void fish() {
        finish();
    }
}
