/*
 * Shows one vehicle listing that arrives as JSON in the launching intent, and lets the user dial
 * the listed phone number or choose goods to book onto that vehicle. init parses the "carDataJson"
 * extra with Gson into data, and setData fills the views from it. The click handler reads the same
 * data, so it depends on that parse having succeeded. Booking goes through AuthenticationStart
 * with request code CHOOSE_GOODS, and an OK result coming back is passed on to this screen's own
 * caller before the screen closes.
 */
package com.belvavan.shipper.shipper.home.car.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.CarResourceListEntity;
import com.belvavan.shipper.shipper.home.car.choose.ChooseGoodsActivity;
import com.belvavan.shipper.shipper.home.mine.AuthenticationStart;
import com.belvavan.shipper.shipper.utils.ImageLoaderUtils;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class CarResourceDetailsActivity extends MainActivity {
    @BindView(R.id.car_resource_details_tv_type)
    TextView typeTV;
    @BindView(R.id.car_resource_details_tv_num)
    TextView numTV;
    @BindView(R.id.car_resource_details_tv_tansport)
    TextView transportTV;
    @BindView(R.id.car_resource_details_tv_name)
    TextView nameTV;
    @BindView(R.id.car_resource_details_tv_phone)
    TextView phoneTV;
    @BindView(R.id.car_resource_details_tv_phone_tag)
    TextView phoneTagTV;
    @BindView(R.id.car_resource_details_tv_start)
    TextView startTV;
    @BindView(R.id.car_resource_details_tv_end)
    TextView endTV;
    @BindView(R.id.car_resource_details_tv_remark)
    TextView remarkTV;
    @BindView(R.id.car_resource_details_btn_order)
    Button orderBTN;
    @BindView(R.id.car_resource_details_iv_car)
    ImageView carIV;
    /**
     * Request code handed to AuthenticationStart for the goods chooser; onActivityResult checks
     * only the result code, not this value.
     */
    private final int CHOOSE_GOODS = 131;
    /**
     * Parsed listing; set only in init and read by setData and onViewClicked.
     */
    CarResourceListEntity.ResultBean.DataBean data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_resource_details_ac);

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; everything on this screen comes from the intent extra.
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.car_resource_ac_title);
        titleView.setTitle("车源详情");

        // The key must match the one the launching screen uses to put the serialized listing.
        String carDataJosn = getIntent().getStringExtra("carDataJson");
        if (carDataJosn != null) {
            // Any exception, whether from Gson or from setData filling the views, ends in the same
            // message and closes the screen instead of leaving it half filled.
            try {
                data = new Gson().fromJson(carDataJosn, CarResourceListEntity.ResultBean.DataBean.class);
                setData();
            } catch (Exception e) {
                showMsg("数据异常");
                finish();
            }
        }
    }

    @OnClick({R.id.car_resource_details_btn_order, R.id.car_resource_details_tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.car_resource_details_btn_order:
                Intent intent = new Intent(this, ChooseGoodsActivity.class);
                // ChooseGoodsActivity receives the vehicle's car id and address id under these two
                // keys.
                intent.putExtra("carId", data.getCarid());
                intent.putExtra("adrid", data.getAdrid());
                // AuthenticationStart is given this activity, the prepared intent and the request
                // code, so any result comes back to onActivityResult below.
                new AuthenticationStart().checkAuthState(this, intent, CHOOSE_GOODS);
                break;
            case R.id.car_resource_details_tv_phone:
                // Dials the same number that setData shows, even when that text view is hidden.
                PhoneUtils.call(this, data.getPhone());
                break;
        }
    }

    private void setData() {
        if (data != null) {
            typeTV.setText(StringUtils.appand(data.getCar_model(), "/", data.getCar_length()));
            numTV.setText(data.getCar_number());
            // A demand of "0" shows 整车 (whole vehicle); every other value shows 零担 (part load).
            if (data.getDemand().equals("0")) {
                transportTV.setText("整车");
            } else {
                transportTV.setText("零担");
            }
            nameTV.setText(data.getName());
            // Either check alone hides the phone and its label: a user who is logged in but whose
            // state is not "1" still sees neither. Nothing here shows them again.
            if (!SpDataUtils.getIsLogin(this)) {
                phoneTV.setVisibility(View.GONE);
                phoneTagTV.setVisibility(View.GONE);
            }
            if (!SpDataUtils.getState(this).equals("1")) {
                phoneTV.setVisibility(View.GONE);
                phoneTagTV.setVisibility(View.GONE);
            }
            // The text is set even when the view is hidden, so making it visible later needs no
            // further setup.
            phoneTV.setText(data.getPhone());
            startTV.setText(data.getStartlocal());
            endTV.setText(data.getStoping());
            remarkTV.setText(data.getRemarks());
            ImageLoaderUtils.loadImageWithPalceHolder(this, data.getCar_photo(),R.mipmap.cheyuan_pic_che, carIV);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }
}
