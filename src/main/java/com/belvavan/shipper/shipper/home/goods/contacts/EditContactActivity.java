/*
 * Edits one pickup or drop-off contact: name, mobile number, area and detailed address. The form
 * is then sent through ContactModel, and on success the new record's id is returned to the caller.
 * init reads the "type" extra to choose load or unload mode and pre-fills area ids and text from
 * other extras. The area can come from two places: the BottomDialog picker, which sets
 * positionType 0 and area ids, or AddressLocationActivity, which sets positionType 1 and
 * coordinates. addContact uses positionType to decide which of the two it sends. The contact list
 * button asks for READ_CONTACTS before opening the system picker, and its result fills the name
 * and phone fields.
 */
package com.belvavan.shipper.shipper.home.goods.contacts;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.bean.ContactBean;
import com.belvavan.shipper.shipper.entity.AddContactEntity;
import com.belvavan.shipper.shipper.entity.City;
import com.belvavan.shipper.shipper.entity.County;
import com.belvavan.shipper.shipper.entity.Province;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.ContactsUtils;
import com.belvavan.shipper.shipper.utils.InputFilterUtils;
import com.belvavan.shipper.shipper.utils.PermissionsUtils;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.view.NoEmojiEditText;
import com.belvavan.shipper.shipper.view.address.AddressLocationActivity;
import com.belvavan.shipper.shipper.view.address.AddressSelector;
import com.belvavan.shipper.shipper.view.addresspicker.BottomDialog;
import com.belvavan.shipper.shipper.view.addresspicker.NewAddressSelector;
import com.belvavan.shipper.shipper.view.addresspicker.OnAddressSelectedListener;

/**
 * 类描述      联系人编辑页面
 */

public class EditContactActivity extends MainActivity implements OnAddressSelectedListener, NewAddressSelector.OnDialogCloseListener, NewAddressSelector.onSelectorAreaPositionListener {
    /**
     * Intent extra keys that pre-fill the area text and the detailed address field when the screen
     * opens.
     */
    public static final String AREA = "area";
    public static final String ADDRESS = "address";
    @BindView(R.id.contact_edit_ll_contact_list)
    LinearLayout listLL;
    @BindView(R.id.contact_edit_et_name)
    EditText nameET;
    @BindView(R.id.contact_edit_et_phone)
    EditText phoneET;
    @BindView(R.id.contact_edit_location)
    FrameLayout locationFM;
    @BindView(R.id.contact_edit_tv_area)
    TextView aeaTV;
    @BindView(R.id.contact_edit_et_address)
    NoEmojiEditText addressET;
    @BindView(R.id.contact_edit_ok)
    Button okBTN;
    @BindView(R.id.contact_edit_cb_open)
    CheckBox openCB;
    @BindView(R.id.contact_edit_rl_open)
    RelativeLayout openRL;
    @BindView(R.id.contact_edit_tv_name_tag)
    TextView nameTagTV;
    /**
     * Request codes passed to startActivityForResult, matched again in onActivityResult.
     */
    private final int SELECT_ADDRESS=130;
    private final int SELECT_ADDRESS_LOCATION=131;
    private final int SELECT_CONTACTS=132;
    /**
     * Collects the form state across callbacks: type, ifopen, positionType, the three area beans,
     * coordinates, name, phone and address.
     */
    ContactBean contactBean;
    /**
     * Set to -1 by onAddressSelected when the picker returns no object for that level.
     */
    private int provinceId;
    private int cityCodeId;
    private int countyCodeId;
    /**
     * Built on the first area tap and reused after that, so the picker keeps its state between
     * openings.
     */
    private BottomDialog dialog;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_edit_ac);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    protected void init() {
        // Runs after the layout is set, and uses the bound views.
        titleView=(TitleView) findViewById(R.id.contact_edit_title);
        contactBean=new ContactBean();
        // A missing extra gives 0, which is load mode with the shipper label and the ifopen row
        // shown; any other value is unload mode with the receiver label and the row hidden.
        contactBean.type=getIntent().getIntExtra("type",0);
        if (contactBean.type!=0){
            titleView.setTitle("填写卸货信息");
            openRL.setVisibility(View.GONE);
            nameTagTV.setText("收货人");
        }else{
            titleView.setTitle("填写装货信息");
            openRL.setVisibility(View.VISIBLE);
            nameTagTV.setText("发货人");
            nameET.setHint("请输入发货人姓名");
            phoneET.setHint("请输入发货人手机号码");
            aeaTV.setHint("装货省、市、区");
        }
        // The name accepts only characters passed by the CN filter, up to 6 of them; the address
        // accepts up to 50.
        nameET.setFilters(new InputFilter[]{ InputFilterUtils.get_CN_Filter(),new InputFilter.LengthFilter(6)});
        addressET.setFilters(new InputFilter[]{ InputFilterUtils.getEN_CN_NUM_CHAR_Filter()[0],new InputFilter.LengthFilter(50)});
        // Area ids from the caller are stored first, so a contact can be saved without opening the
        // picker again.
        contactBean.provinceBean.setAreaId(getIntent().getStringExtra("provinceId"));
        contactBean.cityBean.setAreaId(getIntent().getStringExtra("cityId"));
        contactBean.countyBean.setAreaId(getIntent().getStringExtra("countyId"));

        String area=getIntent().getStringExtra(AREA);
        String address=getIntent().getStringExtra(ADDRESS);
        aeaTV.setText(area);
        addressET.setText(address);
    }
    @OnClick({R.id.contact_edit_ll_contact_list, R.id.contact_edit_tv_area, R.id.contact_edit_ok,R.id.contact_edit_location,R.id.contact_edit_cb_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contact_edit_ll_contact_list:
                getContactPermissions();
                break;
            case R.id.contact_edit_tv_area:
                // Shows the existing picker if there is one; otherwise builds it, registers this
                // activity for selection, dismiss and position callbacks, and then shows it.
                if (dialog!=null){
                    dialog.show();
                }else {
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
            case R.id.contact_edit_location:
                Intent locationIntent=new Intent(this, AddressLocationActivity.class);
                startActivityForResult(locationIntent,SELECT_ADDRESS_LOCATION);
                break;
            case R.id.contact_edit_ok:
                addContact();
                break;
            case R.id.contact_edit_cb_open:
                // A checked box stores ifopen 0 and an unchecked box stores 1; addContact sends
                // this value as a string.
                if (openCB.isChecked()){
                    contactBean.ifopen=0;
                }else{
                    contactBean.ifopen=1;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the form keeps its earlier values.
        if (resultCode==Activity.RESULT_OK){
            switch (requestCode){
                case SELECT_ADDRESS_LOCATION:
                    // Marks the address as map-picked, so addContact sends longitude and latitude
                    // in place of area ids.
                    contactBean.positionType=1;
                    aeaTV.setText(data.getStringExtra("city"));
                    addressET.setText(data.getStringExtra("address"));
                    contactBean.longitude=data.getStringExtra("longitude");
                    contactBean.latitude=data.getStringExtra("latitude");
                    break;
                case SELECT_CONTACTS:
                    //获取系统返回的联系人姓名及联系电话（数组下标0为姓名，下标1为电话号码）
                    String[] contacts = ContactsUtils.handleResult(this, data);
                    // Only a two-element result is used. The name is always copied, but the phone
                    // is copied only when it passes isMobleNo; otherwise a message is shown and
                    // the phone field is left as it was.
                    if (contacts!=null){
                        if (contacts.length==2){
                            contactBean.name=contacts[0];
                            nameET.setText(contactBean.name);
                            if (!TextUtils.isEmpty(contacts[1])&&PhoneUtils.isMobleNo(contacts[1])){
                                contactBean.phone=contacts[1];
                                phoneET.setText(contactBean.phone);
                            }else{
                                showMsg("联系方式必须为手机号");
                            }
                        }
                    }
                    break;
            }
        }
    }
    /**
     * Fills the area beans from the position indexes in AddressSelector.address; -1 for a level
     * means that level was not chosen. For example, (3, 5, -1) stores province 3 and its city 5,
     * blanks the county id and name, and shows the province and city names.
     */
    private void setAddress(int provincePosition,int cityPosition,int countyPosition){
        contactBean.provinceBean= AddressSelector.address.getProvinces().get(provincePosition);
        if (cityPosition!=-1){
            contactBean.cityBean= AddressSelector.address.getProvinces().get(provincePosition).getCities().get(cityPosition);
            if (countyPosition!=-1){
                contactBean.countyBean= AddressSelector.address.getProvinces().get(provincePosition).getCities().get(cityPosition).getCounties().get(countyPosition);
                aeaTV.setText(StringUtils.appand(contactBean.provinceBean.getAreaName(),contactBean.cityBean.getAreaName(),contactBean.countyBean.getAreaName()));
            }else{
                contactBean.countyBean.setAreaId("");
                contactBean.countyBean.setAreaName("");
                aeaTV.setText(StringUtils.appand(contactBean.provinceBean.getAreaName(),contactBean.cityBean.getAreaName()));
            }
        }else{
            aeaTV.setText(contactBean.provinceBean.getAreaName());
        }
    }

    /**
     * Reads the name and phone from the fields and checks them in order, showing only the first
     * failure. An empty field shows its own hint as the message.
     */
    private void addContact(){
        contactBean.name=nameET.getText().toString();
        contactBean.phone=phoneET.getText().toString();
        if (TextUtils.isEmpty(contactBean.name)){
            showMsg(nameET.getHint().toString());
        }else if (TextUtils.isEmpty(contactBean.phone)){
            showMsg(phoneET.getHint().toString());
        } else if (!StringUtils.is2_6_CN(contactBean.name)){
            showMsg("您输入的姓名格式不正确");
        } else if (!PhoneUtils.isMobleNo(contactBean.phone)){
            showMsg("您输入的手机号码格式不正确");
        }else if (TextUtils.isEmpty(aeaTV.getText().toString())&&TextUtils.isEmpty(contactBean.longitude)){
            showMsg("请选择地址");
        }else {
            if (TextUtils.isEmpty(addressET.getText().toString())){
                contactBean.address="";
            }else{
                contactBean.address=addressET.getText().toString();
            }
            // Loading is cleared in both callback branches.
            showLoading();
            // positionType 0 sends the area ids with blank coordinates; any other value sends the
            // coordinates with blank area ids.
            if (contactBean.positionType==0){
                new ContactModel().addLoadAndUnloadAddress(SpDataUtils.getUserId(this), contactBean.name, contactBean.phone, "", "",String.valueOf(contactBean.ifopen),
                        contactBean.provinceBean.getAreaId(), contactBean.cityBean.getAreaId(), contactBean.countyBean.getAreaId(), contactBean.address, String.valueOf(contactBean.type),String.valueOf(contactBean.positionType),callback);
            }else{
                new ContactModel().addLoadAndUnloadAddress(SpDataUtils.getUserId(this), contactBean.name, contactBean.phone, contactBean.longitude, contactBean.latitude,String.valueOf(contactBean.ifopen),
                        "", "", "", contactBean.address, String.valueOf(contactBean.type),String.valueOf(contactBean.positionType),callback);
            }
        }
    }
    /**
     * On success it puts the returned result under "id", sets RESULT_OK and closes the screen. On
     * failure it only stops the loading indicator, so the form stays editable for another try.
     */
    MyCallback<AddContactEntity> callback=new MyCallback<AddContactEntity>() {
        @Override
        public void onSuccessed(AddContactEntity result, int id) {
            hideLoading();
            Intent intent=new Intent();
            intent.putExtra("id",result.getResult());
            setResult(Activity.RESULT_OK,intent);
            finish();
        }

        @Override
        public void onFailed(String msg, int id) {
            hideLoading();
        }
    };
    PermissionsUtils permissionsUtils;
    private final int CONTACTS=123;
    private final int GET_ACCOUNTS=124;

    /**
     * permissionsUtils is created here and reused in onRequestPermissionsResult, so the request
     * must start from this method.
     */
    private void getContactPermissions(){
        permissionsUtils=new PermissionsUtils(this);
        if (!permissionsUtils.checkPermissions(Manifest.permission.READ_CONTACTS)){
            permissionsUtils.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},CONTACTS);
        }else{
            ContactsUtils.startSelectContacts(this,SELECT_CONTACTS);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case CONTACTS:
                // If the permission is granted, the contact picker opens at once; otherwise
                // permissionsCheck handles the refusal for READ_CONTACTS.
                if (permissionsUtils.checkGrantResults(grantResults)){
                    ContactsUtils.startSelectContacts(this,SELECT_CONTACTS);
                }else{
                    permissionsUtils.permissionsCheck(Manifest.permission.READ_CONTACTS,CONTACTS);
                }
                break;
        }
    }

    @Override
    public void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition) {

    }

    @Override
    public void onAddressSelected(Province province, City city, County county) {
        // Each missing level becomes -1 and is then stored as an empty id. For example, a province
        // with id 11 and no city gives province id "11" and empty city and county ids.
        provinceId = province == null ? -1 : province.id;
        cityCodeId = city == null ? -1 : city.id;
        countyCodeId = county == null ? -1 : county.id;
        contactBean.provinceBean.setAreaId(provinceId==-1?"":String.valueOf(provinceId));
        contactBean.cityBean.setAreaId(cityCodeId==-1?"":String.valueOf(cityCodeId));
        contactBean.countyBean.setAreaId(countyCodeId==-1?"":String.valueOf(countyCodeId));
        // The names are joined with no separator, and a missing level adds nothing.
        String area=(province == null ? "" : province.name) + (city == null ? "" : city.name) + (county == null ? "" : county.name);
        aeaTV.setText(area);
        // A new area clears the detailed address and sets positionType 0, so the save uses area
        // ids from then on.
        addressET.setText("");
        contactBean.positionType=0;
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
}
