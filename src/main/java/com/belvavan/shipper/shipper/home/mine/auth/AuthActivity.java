package com.belvavan.shipper.shipper.home.mine.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.bean.AuthBean;
import com.belvavan.shipper.shipper.home.mine.auth.done.AuthDoneActivity;
import com.belvavan.shipper.shipper.home.mine.auth.idcard.IdCardActivity;
import com.belvavan.shipper.shipper.home.mine.auth.license.LicenseActivity;
import com.belvavan.shipper.shipper.utils.InputFilterUtils;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.view.address.SelectAddressActivity;

/**
 * 认证
 */

public class AuthActivity extends MainActivity<AuthPresenter> implements AuthActivityAble {


    @BindView(R.id.auth_et_company)
    EditText companyET;
    @BindView(R.id.auth_tv_address)
    TextView addressTV;
    @BindView(R.id.auth_et_name)
    EditText nameET;
    @BindView(R.id.auth_et_tel)
    EditText telET;
    @BindView(R.id.auth_et_id)
    EditText idET;
    @BindView(R.id.auth_tv_license)
    TextView licenseTV;
    @BindView(R.id.auth_tv_idcard)
    TextView idCardTV;
    @BindView(R.id.auth_btn_submit)
    Button subBTN;

    /**
     * Request codes for the three child screens; onActivityResult uses them to tell the results
     * apart, so they must stay distinct.
     */
    private final int SELECT_ADDRESS = 106;
    private final int UPDATE_LICENSE = 107;
    private final int UPDATE_IDCARD = 108;

    /**
     * setContentView is the only work here; the rest of the set-up runs in the MainActivity hooks
     * below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_ac);
    }

    @Override
    protected AuthPresenter createPresenter() {
        return new AuthPresenter();
    }

    /**
     * Asks the presenter to fetch any earlier certification data; setInfo is the view method that
     * shows such data in the form.
     */
    @Override
    protected void doPresenter() {
        presenter.getAuthInfo(this);
    }


    //导航栏
    @Override
    protected void init() {
        // Title bar with a right-side icon that places a phone call to a fixed support number
        // through PhoneUtils.
        titleView = (TitleView) findViewById(R.id.auth_title);
        titleView.setTitle("货主认证");
        titleView.setRightImage(R.mipmap.renzheng_kefu);
        titleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneUtils.call(instance, "4000000000");
            }
        });
        //中文过滤
        companyET.setFilters(new InputFilter[]{InputFilterUtils.get_CN_Filter(), new InputFilter.LengthFilter(19)});
        // The contact name uses the same CN filter as the company field but a 6-character limit,
        // against 19 for the company.
        nameET.setFilters(new InputFilter[]{InputFilterUtils.get_CN_Filter(), new InputFilter.LengthFilter(6)});
        // The phone field starts with the stored user name from SpDataUtils; setInfo overwrites it
        // with the phone from earlier certification data.
        telET.setText(SpDataUtils.getUserName(this));

    }

    @Override
    public Button getSubBTN() {
        return subBTN;
    }


    /**
     * All four clickable rows share this handler, which switches on the view id.
     */
    @OnClick({R.id.auth_rl_address, R.id.auth_rl_license, R.id.auth_rl_idcard, R.id.auth_btn_submit})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.auth_rl_address:
                // The presenter's current province, city and county codes, area and detail address
                // go to the picker as extras.
                intent = new Intent(instance, SelectAddressActivity.class);
                intent.putExtra("provinceId", presenter.getAuthBean().getProvinceCode());
                intent.putExtra("cityId", presenter.getAuthBean().getCityCode());
                intent.putExtra("countyId", presenter.getAuthBean().getCountyCode());
                intent.putExtra("area", presenter.getAuthBean().getArea());
                intent.putExtra("address", presenter.getAuthBean().getDetailsAddress());
                startActivityForResult(intent, SELECT_ADDRESS);
                break;
            case R.id.auth_rl_idcard:
                // The ID card screen receives both current card values and their URLs, under four
                // separate extra keys.
                intent = new Intent(this, IdCardActivity.class);
                intent.putExtra("cardFront", presenter.getAuthBean().getCardFront());
                intent.putExtra("cardBack", presenter.getAuthBean().getCardBack());
                intent.putExtra("card_front_url", presenter.getAuthBean().getCardFrontUrl());
                intent.putExtra("card_back_url", presenter.getAuthBean().getCardBackUrl());

                startActivityForResult(intent, UPDATE_IDCARD);
                break;
            case R.id.auth_rl_license:
                intent = new Intent(this, LicenseActivity.class);
                intent.putExtra("license", presenter.getAuthBean().getLicense());
                intent.putExtra("license_url", presenter.getAuthBean().getLicenseUrl());

                startActivityForResult(intent, UPDATE_LICENSE);
                break;
            // Submit does not upload anything here; it sends only the company name to the
            // presenter for validation.
            case R.id.auth_btn_submit:
                presenter.getValidationCompany(companyET.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, leave the form and the
        // presenter unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_ADDRESS: {
                    //获取地理位置
                    int type = data.getIntExtra("type", 0);
                    presenter.setType(type);
                    if (type == 0) {
                        String provinceCode = data.getStringExtra("provinceId");
                        String cityCode = data.getStringExtra("cityId");
                        String county = data.getStringExtra("countyId");
                        presenter.setProvinceCode(provinceCode);
                        presenter.setCityCode(cityCode);
                        presenter.setCountyCode(county);
                        presenter.getAuthBean().setDetailsAddress(data.getStringExtra("address"));
                    } else if (type == 1) {
                        String longitude = data.getStringExtra("longitude");
                        String latitude = data.getStringExtra("latitude");
                        presenter.setLongitude(longitude);
                        presenter.setLatitude(latitude);
                    }
                    // Area and address are shown together and also stored on the AuthBean, so
                    // reopening the picker passes them back as extras.
                    addressTV.setText(StringUtils.appand(data.getStringExtra("area"), data.getStringExtra("address")));
                    presenter.getAuthBean().setArea(data.getStringExtra("area"));
                    presenter.getAuthBean().setDetailsAddress(data.getStringExtra("address"));
                }
                break;
                case UPDATE_LICENSE: {
                    // Only the returned value is stored; the label is set to a fixed text instead
                    // of showing the file.
                    String license = data.getStringExtra("license");
                    licenseTV.setText("已选择");
                    presenter.setLicense(license);
                }
                break;
                case UPDATE_IDCARD: {
                    // Both card values are taken from the same result, so the ID card screen is
                    // expected to return front and back together.
                    String cardFront = data.getStringExtra("cardFront");
                    String cardBack = data.getStringExtra("cardBack");
                    idCardTV.setText("已选择");
                    presenter.setCardFront(cardFront);
                    presenter.setCardBack(cardBack);
                }
                break;
            }
        }
    }

    @Override
    public EditText getCompanyET() {
        return companyET;
    }

    /**
     * Starts the done screen, reports RESULT_OK to the screen that opened this one, and finishes
     * this one so Back does not return to the form.
     */
    @Override
    public void toDoneActivity() {
        Intent intent = new Intent(instance, AuthDoneActivity.class);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    //设置原有数据
    @Override
    public void setInfo(AuthBean authBean) {
        presenter.setLongitude(authBean.getLongitude());
        presenter.setLatitude(authBean.getLatitude());
        companyET.setText(authBean.getCompanyName());
        addressTV.setText(authBean.getAddress());
        nameET.setText(authBean.getName());
        telET.setText(authBean.getPhone());
        idET.setText(authBean.getIdentityNum());
        if (!TextUtils.isEmpty(authBean.getCardFrontUrl()))
            idCardTV.setHint("已添加，点击修改");
        if (!TextUtils.isEmpty(authBean.getLicenseUrl()))
            licenseTV.setHint("已添加，点击修改");
    }

    @Override
    public void anth() {
        // Reads the current text of all five inputs at call time, including the address label, and
        // passes it together with the activity to presenter.auth.
        presenter.auth(instance, companyET.getText().toString(), addressTV.getText().toString(), nameET.getText().toString(), telET.getText().toString(), idET.getText().toString());
    }


}
