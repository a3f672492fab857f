/*
 * Shows the logged-in user's profile and lets the user change the avatar and address. init sets
 * the title and starts getmineInformation, which fetches the profile with the stored user id and
 * token, fills the avatar, name, phone and address views, and stores the address parts and the
 * comma-separated area code as separate province, city and county ids. A tap on a row starts
 * SettingIconActivity or SelectAddressActivity with the current values. onActivityResult reloads
 * the profile when the avatar screen returns, and when the address picker returns it rebuilds the
 * area code and posts it through updateAddress, which reloads the profile on success.
 */
package com.belvavan.shipper.shipper.home.mine.mineinformation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.entity.UserInfoEntity;
import com.belvavan.shipper.shipper.home.mine.auth.AuthPresenter;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.ImageLoaderUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.view.address.SelectAddressActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInformationActivity extends MainActivity<AuthPresenter> {
    @BindView(R.id.mine_icon)
    CircleImageView mine_icon;
    @BindView(R.id.mine_name)
    TextView mine_name;
    @BindView(R.id.mine_phone)
    TextView mine_phone;
    @BindView(R.id.mine_address)
    TextView mine_address;
    @BindView(R.id.re_mine_icon)
    RelativeLayout re_mine_icon;
    @BindView(R.id.re_mine_address)
    RelativeLayout re_mine_address;
    /**
     * Request code for the address picker; the avatar screen uses the literal 112, and
     * onActivityResult tells the two apart by these codes.
     */
    private final int SELECT_ADDRESS=106;
    Intent intent;
    /**
     * Shown address, built as proAddress followed by address.
     */
    private String myAddress = "";
    /**
     * Comma-separated province, city and county ids from the server or from the address picker.
     */
    private String areaCode = "";
    private String address = "";
    private String proAddress="";
    /**
     * These three stay empty until an area code with that many parts has been read.
     */
    private String provinceId ="";
    private String cityId ="";
    private String countyId ="";
    /**
     * Current avatar URL; it is passed to SettingIconActivity, which compares against it to tell
     * whether a new picture was chosen.
     */
    private String iconpath="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_information);
    }

    @Override
    protected AuthPresenter createPresenter() {
        return new AuthPresenter();
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.information_title);
        titleView.setTitle("我的信息");
        titleView.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
        // First load of the profile; later reloads come from onActivityResult and updateAddress.
        getmineInformation();
    }

    private void  getmineInformation(){

        // Both callbacks hide the loading indicator, so it never stays up after a reply or a
        // failure.
        showLoading();
        HttpUtils.getJson()
                .url(ApiUrl.BASE_API_APP+"/mine/userMessage")
                .addParams("userid",SpDataUtils.getUserId(this))
                .addParams("token",SpDataUtils.getToken(this))
                .build()
                .execute(new MyCallback<UserInfoEntity>() {
                    @Override
                    public void onSuccessed(UserInfoEntity result, int id) {
                       hideLoading();
                        // A non-empty photo URL is kept in iconpath and in the shared
                        // Constants.headphoto, then loaded into the view. Otherwise a default
                        // drawable is set as the background.
                        if (!TextUtils.isEmpty(result.getResult().getData().getHeadphoto())){
                            iconpath =result.getResult().getData().getHeadphoto();
                            Constants.headphoto=iconpath;
                            ImageLoaderUtils.loadImage(MyInformationActivity.this,result.getResult().getData().getHeadphoto(),mine_icon);
                        }else {
                            mine_icon.setBackgroundResource(R.mipmap.wode_touxiang_nor);
                        }

                        mine_name.setText(result.getResult().getData().getName());
                        mine_phone.setText(result.getResult().getData().getPhone());
                        address =result.getResult().getData().getAddress();
                        proAddress = result.getResult().getData().getProAddress();
                        // Joined with StringUtils.appand, which the address code below also uses
                        // to join ids and commas.
                        myAddress = StringUtils.appand(proAddress,address);
                        mine_address.setText(myAddress);
                        if (!TextUtils.isEmpty(result.getResult().getData().getProAddressCode())){
                            areaCode = result.getResult().getData().getProAddressCode();
                            // Example: "12,34,56" gives three parts and sets all three ids, and
                            // "12,34" sets only province and city. Any other part count sets none
                            // of them. An empty code skips this block, and the ids keep their
                            // earlier values.
                            String[] ary = areaCode.split(",");
                            if (ary.length==3){
                                provinceId = ary[0];
                                cityId = ary[1];
                                countyId = ary[2];
                            }else if (ary.length==2){
                                provinceId = ary[0];
                                cityId = ary[1];
                            }else if (ary.length==1){
                                provinceId = ary[0];
                            }
                        }

                    }

                    @Override
                    public void onFailed(String msg, int id) {
                        hideLoading();
                        showMsg(msg);
                    }
                });

    }

    @Override
    protected void doPresenter() {

    }

    @OnClick({R.id.re_mine_icon, R.id.re_mine_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_mine_icon://我的头像
                // Result code 112 triggers a profile reload in onActivityResult.
                intent = new Intent(this,SettingIconActivity.class);
                intent.putExtra("iconpath",iconpath);
                startActivityForResult(intent,112);
                break;
            case R.id.re_mine_address://我的地址
                intent = new Intent(this, SelectAddressActivity.class);
                // The current ids and address parts are sent so the picker can open on the stored
                // address.
                intent.putExtra("provinceId",provinceId);
                intent.putExtra("cityId",cityId);
                intent.putExtra("countyId",countyId);
                intent.putExtra("area",proAddress);
                intent.putExtra("address",address);
                intent.putExtra("islook_locationaddress",1);
                startActivityForResult(intent,SELECT_ADDRESS);

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled picker leaves the fields and the server
        // unchanged.
        if (resultCode==RESULT_OK){
            switch (requestCode) {
                case SELECT_ADDRESS:
                   // The city and county ids are overwritten from the result, and the province id
                   // is read from the extras directly. Example: province "12", city "34" and an
                   // empty county give areaCode "12,34".
                   cityId = data.getStringExtra("cityId");
                   countyId = data.getStringExtra("countyId");
                    if (!TextUtils.isEmpty(cityId)){
                        if (!TextUtils.isEmpty(countyId)){
                            areaCode = StringUtils.appand(data.getStringExtra("provinceId"), ",",data.getStringExtra("cityId"),
                                    ",",data.getStringExtra("countyId"));
                        }else {
                            areaCode = StringUtils.appand(data.getStringExtra("provinceId"), ",",data.getStringExtra("cityId"));
                        }
                    }else {
                        areaCode = StringUtils.appand(data.getStringExtra("provinceId"));
                    }
                    // The new address goes to the server. The displayed profile only changes once
                    // updateAddress reloads it after a successful reply.
                    updateAddress(data.getStringExtra("address"),areaCode);
                    break;
                case 112:
                    // SettingIconActivity returns RESULT_OK both after an upload and when the user
                    // goes back, so both paths reload the profile.
                    getmineInformation();
                    break;
            }
        }

    }

    /**
     * Posts the user id, area code and detail address. A status of "0" is treated as success: the
     * server message is shown and the profile is fetched again.
     */
    private void updateAddress(String address, String areaCode) {
        HttpUtils.postJson()
                .url(ApiUrl.BASE_API_APP+"/mine/hzmine/updateAdress")
                .addParams("personid",SpDataUtils.getUserId(this))
                .addParams("areaCode",areaCode.toString())
                .addParams("address",address.toString())
                .build()
                .execute(new MyCallback<BaseEntity>() {
                    @Override
                    public void onSuccessed(BaseEntity result, int id) {
                        if (result.getStatus().equals("0")){
                            showMsg(result.getMessage());
                        getmineInformation();
                        }
                    }

                    @Override
                    public void onFailed(String msg, int id) {

                    }
                });

    }
}
