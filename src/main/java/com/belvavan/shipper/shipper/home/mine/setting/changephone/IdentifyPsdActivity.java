/*
 * Password check that guards the phone change. The entered login password is validated through
 * ChangePhonePresenter, and on success gotonextActivity opens ChangePhoneActivity. Whatever comes
 * back from that screen closes this one with RESULT_OK.
 */
package com.belvavan.shipper.shipper.home.mine.setting.changephone;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.utils.InputFilterUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

public class IdentifyPsdActivity extends MainActivity<ChangePhonePresenter> implements ChangePhoneActivityAble{
    @BindView(R.id.edt_identify_pwd)
    EditText edtIdentifyPwd;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_psd);
    }

    @Override
    protected void init() {
        titleView= (TitleView) findViewById(R.id.identify_psd_title);
        titleView.setTitle("更改手机号码");
        // Takes only the first filter from InputFilterUtils.getPasswordFilter() and adds a
        // 16-character cap; setFilters replaces any filters the field had before.
        InputFilter filter = InputFilterUtils.getPasswordFilter()[0];
        edtIdentifyPwd.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(16)});
    }

    @Override
    protected ChangePhonePresenter createPresenter() {
        return new ChangePhonePresenter();
    }

    @Override
    protected void doPresenter() {

    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        String pwd=edtIdentifyPwd.getText().toString();
        // The presenter, not this method, rejects an empty password.
        presenter.validateloginpwd(SpDataUtils.getUserId(this),pwd);

    }

    /**
     * Ignores requestCode and resultCode, so returning from ChangePhoneActivity in any way
     * finishes this screen and reports RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Intent intent= new Intent();
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * No "type" extra is added, so ChangePhoneActivity opens in its change-number mode.
     */
    @Override
    public void gotonextActivity() {
        Intent intent = new Intent(this, ChangePhoneActivity.class);
        startActivityForResult(intent, 106);
    }
}
