/*
 * Lets the user pick a province/city/county area and type a street address, then returns both to
 * the caller as an activity result. The starting ids, area text and address come from the
 * launching intent. The area can then be replaced in two ways: the BottomDialog picker calls back
 * onAddressSelected, and AddressLocationActivity sends its result to onActivityResult. Both paths
 * write the shared addressTV text, the bean fields and type, so whichever ran last decides what
 * setResult returns when the OK button is pressed.
 */
package com.belvavan.shipper.shipper.view.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.AddressEntity;
import com.belvavan.shipper.shipper.entity.City;
import com.belvavan.shipper.shipper.entity.County;
import com.belvavan.shipper.shipper.entity.Province;
import com.belvavan.shipper.shipper.utils.InputFilterUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.view.NoEmojiEditText;
import com.belvavan.shipper.shipper.view.addresspicker.BottomDialog;
import com.belvavan.shipper.shipper.view.addresspicker.NewAddressSelector;
import com.belvavan.shipper.shipper.view.addresspicker.OnAddressSelectedListener;

/**
 * 描述:选择地址
 */

public class SelectAddressActivity extends MainActivity implements OnAddressSelectedListener,NewAddressSelector.OnDialogCloseListener,
    NewAddressSelector.onSelectorAreaPositionListener{

    @BindView(R.id.select_address_et_address)
    NoEmojiEditText addressET;

    @BindView(R.id.select_address_tv_address)
    TextView addressTV;
    @BindView(R.id.select_address_fl_location)
    FrameLayout select_address_fl_location;

    private final int SELECT_ADDRESS = 107;
    /**
     * Request code for AddressLocationActivity; onActivityResult only acts on a result carrying
     * this code.
     */
    private final int SELECT_ADDRESS_LOCTION = 108;
    private BottomDialog dialog;

    /**
     * Sent back under the "type" extra, which matches TYPE. It tells the caller whether the area
     * came from the picker (0) or from location (1).
     */
    public static final int TYPE_SELECT = 0;//选择
    public static final int TYPE_LOCATION = 1;//定位
    public static final String TYPE = "type";

    private AddressEntity.ProvincesBean provinceBean;
    private AddressEntity.ProvincesBean.CitiesBean cityBean;
    private AddressEntity.ProvincesBean.CitiesBean.CountiesBean countyBean;
    String longitude = "";
    String latitude = "";
    /**
     * Ids from the last picker selection. A level the picker did not supply is stored as -1.
     */
    private int provinceId;
    private int cityCodeId;
    private int countyCodeId;
    private int provincePosition;//当前地址选择器选中省份的位置
    private int cityPosition;//当前地址选择器选中城市的位置
    private int countyPosition;//当前地址选择器选中县的位置

    int type = TYPE_SELECT;

    /**
     * ADDRESS and AREA are the intent keys init reads. setResult writes the same strings as
     * literals.
     */
    public static final String ADDRESS = "address";
    public static final String AREA = "area";//省市区中文


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_address_ac);

    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.select_address_title);
        titleView.setTitle("地址详情");

        // The extra defaults to 0. A value of 1 hides the location entry, and any other value
        // shows it.
        if (!TextUtils.isEmpty(String.valueOf(getIntent().getIntExtra("islook_locationaddress",0)))){
            if (getIntent().getIntExtra("islook_locationaddress",0)==1){
                select_address_fl_location.setVisibility(View.GONE);
            }else{
                select_address_fl_location.setVisibility(View.VISIBLE);
            }
        }else{
            select_address_fl_location.setVisibility(View.VISIBLE);
        }


        // Fresh beans are seeded with the caller's ids so that pressing OK without re-picking
        // returns those ids unchanged. A missing extra leaves the id null.
        provinceBean = new AddressEntity.ProvincesBean();
        cityBean = new AddressEntity.ProvincesBean.CitiesBean();
        countyBean = new AddressEntity.ProvincesBean.CitiesBean.CountiesBean();

        provinceBean.setAreaId(getIntent().getStringExtra("provinceId"));
        cityBean.setAreaId(getIntent().getStringExtra("cityId"));
        countyBean.setAreaId(getIntent().getStringExtra("countyId"));

        String area = getIntent().getStringExtra(AREA);
        String address = getIntent().getStringExtra(ADDRESS);

        addressTV.setText(area);
        addressET.setText(address);

        // The address field keeps the first filter from the utility array and is capped at 50
        // characters.
        addressET.setFilters(new InputFilter[]{InputFilterUtils.getEN_CN_NUM_CHAR_Filter()[0],new InputFilter.LengthFilter(50)});

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @OnClick({R.id.select_address_rl_address, R.id.select_address_btn_ok,R.id.select_address_fl_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_address_fl_location://定位
                Intent locationIntent = new Intent(this,AddressLocationActivity.class);
                startActivityForResult(locationIntent,SELECT_ADDRESS_LOCTION);
                break;
            case R.id.select_address_rl_address:
                // The dialog is built once on first tap and reused afterwards, so its listeners
                // and colours are set only once.
                if (dialog!=null){
                    dialog.show();
                }else{
                    dialog = new BottomDialog(this);
                    dialog.setOnAddressSelectedListener(this);
                    dialog.setDialogDismisListener(this);
                    dialog.setTextSize(14);
                    dialog.setIndicatorBackgroundColor(android.R.color.holo_blue_light);
                    dialog.setTextSelectedColor(android.R.color.black);
                    dialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
                    dialog.setSelectorAreaPositionListener(this);
                    dialog.show();
                }
                break;
            case R.id.select_address_btn_ok:
                setResult();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful location result is read, so cancelling leaves the current area and
        // coordinates untouched. The province/city/county bean ids are not changed here.
        if (resultCode==RESULT_OK&&requestCode==SELECT_ADDRESS_LOCTION){
            addressTV.setText(data.getStringExtra("city"));
            addressET.setText(data.getStringExtra("address"));
            longitude = data.getStringExtra("longitude");
            latitude = data.getStringExtra("latitude");
            // Marks the result as coming from location until the picker sets it back to
            // TYPE_SELECT.
            type = TYPE_LOCATION;
        }

    }

    /**
     * The arguments are list indexes into AddressSelector.address, not area ids, and -1 means that
     * level was not chosen. When a lower level is -1, that level's existing bean is blanked in
     * place rather than replaced. The text then joins only the chosen levels' names through
     * StringUtils.appand.
     */
    public void setAddress(int provinceCodeId, int cityCodeid, int countyCodeId){
        provinceBean = AddressSelector.address.getProvinces().get(provinceCodeId);
        if (cityCodeid!=-1){
            cityBean = AddressSelector.address.getProvinces().get(provinceCodeId).getCities().get(cityCodeid);
            if (countyCodeId!=-1){
                countyBean = AddressSelector.address.getProvinces().get(provinceCodeId).getCities().get(cityCodeid).getCounties().get(countyCodeId);
                addressTV.setText(StringUtils.appand(provinceBean.getAreaName(), cityBean.getAreaName(), countyBean.getAreaName()));
            }else{
                countyBean.setAreaId("");
                countyBean.setAreaName("");
                addressTV.setText(StringUtils.appand(provinceBean.getAreaName(), cityBean.getAreaName()));
            }
        }else{
            cityBean.setAreaId("");
            cityBean.setAreaName("");
            countyBean.setAreaId("");
            countyBean.setAreaName("");
            addressTV.setText(StringUtils.appand(provinceBean.getAreaName()));
        }
    }

    private void setResult(){
        String addressContent = addressTV.getText().toString();

        // The area text is the only required input. An empty street address is still accepted.
        if (TextUtils.isEmpty(addressContent)){
            Toast.makeText(instance,"请选择省市区",Toast.LENGTH_LONG).show();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("area",addressTV.getText().toString());
        intent.putExtra("address",addressET.getText().toString());
        // The ids are sent back as strings. An unpicked level is "" after a picker selection, or
        // null if the caller gave no id.
        intent.putExtra("provinceId",provinceBean.getAreaId());
        intent.putExtra("cityId",cityBean.getAreaId());
        intent.putExtra("countyId",countyBean.getAreaId());

        intent.putExtra("longitude",longitude);
        intent.putExtra("latitude",latitude);
        intent.putExtra("type",type);
        setResult(RESULT_OK,intent);
        finish();
    }


    @Override
    public void onAddressSelected(Province province, City city, County county) {

        // Null levels become -1 and then "" as the bean id. For example, province 11, city 1101
        // and no county give the ids "11", "1101" and "".
        provinceId = province == null ? -1 : province.id;
        cityCodeId = city == null ? -1 : city.id;
        countyCodeId = county == null ? -1 : county.id;

        provinceBean.setAreaId(provinceId == -1 ? "":String.valueOf(provinceId));
        cityBean.setAreaId(cityCodeId == -1 ? "" : String.valueOf(cityCodeId));
        countyBean.setAreaId(countyCodeId == -1 ? "" : String.valueOf(countyCodeId));
        // Names are joined with no separator, and null levels add nothing. For example, a province
        // and city with no county show just the two names run together.
        String addressStr = (province == null ? "" : province.name) + (city == null ? "" : city.name)
                + (county == null ? "" : county.name);

        addressTV.setText(addressStr);
        type = TYPE_SELECT;

        // Closes the picker once a selection is applied. Because the dialog is reused, it can be
        // shown again later.
        if (dialog!=null){
            dialog.dismiss();
        }
    }

    @Override
    public void dialogclose() {
        if (dialog!=null){
            dialog.dismiss();
        }
    }

    @Override
    public void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition) {
            this.provincePosition = provincePosition;
            this.cityPosition = cityPosition;
            this.countyPosition = countyPosition;
    }
}
