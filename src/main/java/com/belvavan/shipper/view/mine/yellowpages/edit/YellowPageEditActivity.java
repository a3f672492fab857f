/*
 * Screen for creating or editing the user's yellow-page entry, acting as the view for
 * YellowPageEditPresenter. init wires the click targets and creates the presenter, then asks it to
 * load the existing details and the tag list, which are shown through the
 * YellowPageEditActivityAble setters. Each row opens a picker activity for a result, seeded with
 * values from the presenter's YellowPageEditBean. onActivityResult hands each returned Intent back
 * to the presenter. Submit delegates saving to the presenter, and setResult and finishActivity let
 * the presenter close the screen.
 */
package com.belvavan.shipper.view.mine.yellowpages.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.adapter.YellowTagsAdapter;
import com.belvavan.shipper.utils.MobilePhoneUtils;
import com.belvavan.shipper.utils.SoftInputUtils;
import com.belvavan.shipper.view.controls.ActionBar;
import com.belvavan.shipper.view.controls.LimitEditText;
import com.belvavan.shipper.view.controls.ScrollGridView;
import com.belvavan.shipper.view.mine.yellowpages.address.YellowAddressActivity;
import com.belvavan.shipper.view.mine.yellowpages.endcity.EndCityActivity;
import com.belvavan.shipper.view.mine.yellowpages.logo.YellowLogoActivity;
import com.belvavan.shipper.view.mine.yellowpages.picture.YellowPictureActivity;
import com.belvavan.shipper.view.mine.yellowpages.top.YellowTopActivity;
import com.belvavan.shipper.view.selecttruck.ProvinceActivity;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class YellowPageEditActivity extends MainActivity implements YellowPageEditActivityAble, View.OnClickListener {
    @ViewInject(R.id.yellow_page_title)
    private ActionBar title;
    @ViewInject(R.id.yellow_page_et_company)
    private LimitEditText companyET;
    @ViewInject(R.id.yellow_page_et_tel1)
    private EditText tel1ET;
    @ViewInject(R.id.yellow_page_et_tel2)
    private EditText tel2ET;
    @ViewInject(R.id.yellow_page_et_business)
    private LimitEditText businessET;
    @ViewInject(R.id.yellow_page_tv_start)
    private TextView startTV;
    @ViewInject(R.id.yellow_page_tv_end)
    private TextView endTV;
    @ViewInject(R.id.yellow_page_tv_contactaddress)
            TextView contactAddressTV;
    @ViewInject(R.id.yellow_page_tv_logo)
    private TextView logoTV;
    @ViewInject(R.id.yellow_page_tv_picture)
    private TextView pictureTV;
    @ViewInject(R.id.yellow_page_tv_top)
    private TextView topTV;
    @ViewInject(R.id.yellow_page_btn_submit)
    private Button subBTN;
    @ViewInject(R.id.yellow_page_sgv_tags)
    ScrollGridView tagsGV;

    /**
     * The three type checkboxes are found by id in init rather than injected. getTypesCB exposes
     * this array so the presenter can read their checked state.
     */
    private CheckBox[] typesCB;

    private YellowPageEditPresenter presenter;
    /**
     * Request codes run on from 1035: SELECT_END is 1036, SELECT_LOGO 1037, SELECT_CONTACT_ADDRESS
     * 1038, SELECT_PICTURE 1039 and SELECT_TOP 1040. They must stay distinct because
     * onActivityResult tells the pickers apart only by these values.
     */
    public final static int SELECT_START = 1035;//选择所在地址返回
    public final static int SELECT_END = SELECT_START+1;
    private final static int SELECT_LOGO = SELECT_START+2;
    private final static int SELECT_CONTACT_ADDRESS = SELECT_START+3;
    private final static int SELECT_PICTURE = SELECT_START+4;
    private final static int SELECT_TOP = SELECT_START+5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkBrand();
        setContentView(R.layout.yellow_page_edit_ac);
        // Injection follows setContentView so the annotated fields resolve against the inflated
        // layout, and init uses them immediately.
        x.view().inject(this);
        init();
    }

    private void init() {
        title.setTxt_title("资讯编辑");
        title.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        typesCB = new CheckBox[3];
        typesCB[0] = (CheckBox) findViewById(R.id.yellow_page_cb_type0);
        typesCB[1] = (CheckBox) findViewById(R.id.yellow_page_cb_type1);
        typesCB[2] = (CheckBox) findViewById(R.id.yellow_page_cb_type2);
        findViewById(R.id.yellow_page_rl_start).setOnClickListener(this);
        findViewById(R.id.yellow_page_rl_end).setOnClickListener(this);
        findViewById(R.id.yellow_page_rl_contact).setOnClickListener(this);
        findViewById(R.id.yellow_page_rl_logo).setOnClickListener(this);
        findViewById(R.id.yellow_page_rl_img).setOnClickListener(this);
        findViewById(R.id.yellow_page_rl_top).setOnClickListener(this);
        subBTN.setOnClickListener(this);
        // Every click branch reads presenter.getBean(). Creating the presenter here, still inside
        // onCreate, means it exists before any click can be handled. The details and the tags are
        // then requested with this activity as the context.
        presenter = new YellowPageEditPresenter(this);
        presenter.getYellowPageDetails(this);
        presenter.getTags(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yellow_page_rl_start:
                Intent i = new Intent(this, ProvinceActivity.class);
                // The start picker gets flag 1 and start "2". Its answer is accepted only with
                // result code 111 rather than RESULT_OK.
                i.putExtra("flag", 1);
                i.putExtra("start", "2");
                startActivityForResult(i, SELECT_START);
                break;
            case R.id.yellow_page_rl_end:
                Intent i1 = new Intent(this, EndCityActivity.class);
                // The bean's current main and other city codes and names are sent; the other-city
                // name travels under the key "otherAreaCode".
                i1.putExtra("mainCity",presenter.getBean().getMainCityCode());
                i1.putExtra("otherCity",presenter.getBean().getOtherCityCode());
                i1.putExtra("mainCityName",presenter.getBean().getMainCityName());
                i1.putExtra("otherAreaCode",presenter.getBean().getOtherCityName());
                startActivityForResult(i1, SELECT_END);
                break;
            case R.id.yellow_page_rl_contact:
                Intent i2 = new Intent(this, YellowAddressActivity.class);
                // The bean's contact address string is the JSON list that YellowAddressActivity
                // parses from "contact". The edited JSON comes back under the same key.
                i2.putExtra("contact",presenter.getBean().getContactAddress());
                startActivityForResult(i2, SELECT_CONTACT_ADDRESS);
                break;
            case R.id.yellow_page_rl_logo:
                Intent i3 = new Intent(this, YellowLogoActivity.class);
                // The logo picker gets the bean's logo URL, logo path and entry id.
                i3.putExtra("logoUrl",presenter.getBean().getLogoURL());
                i3.putExtra("logoPath",presenter.getBean().getLogoPath());
                i3.putExtra("id",presenter.getBean().getId());
                startActivityForResult(i3, SELECT_LOGO);
                break;
            case R.id.yellow_page_rl_img:
                Intent i4 = new Intent(this, YellowPictureActivity.class);
                // Both the bean's picture URL string and its picture path string are handed to the
                // picture picker.
                i4.putExtra("pictures",presenter.getBean().getPictureURL());
                i4.putExtra("picturesPath",presenter.getBean().getPicturePathStr());
                startActivityForResult(i4, SELECT_PICTURE);
                break;
            case R.id.yellow_page_rl_top:
                Intent i5 = new Intent(this, YellowTopActivity.class);
                startActivityForResult(i5, SELECT_TOP);
                break;
            case R.id.yellow_page_btn_submit:
                // Reading the form fields and sending them is left to the presenter.
                presenter.addYellowPage(YellowPageEditActivity.this);
                break;
        }
    }

    @Override
    public String getCompany() {
        return companyET.getText().toString().trim();
    }

    @Override
    public void setCompany(String company) {
        companyET.setText(company);
    }

    @Override
    public String getTel1() {
        return tel1ET.getText().toString().trim();
    }

    @Override
    public void setTel1(String tel1) {
        tel1ET.setText(tel1);
    }

    @Override
    public String getTel2() {
        return tel2ET.getText().toString().trim();
    }

    @Override
    public void setTel2(String tel2) {
        tel2ET.setText(tel2);
    }

    @Override
    public CheckBox[] getTypesCB() {
        return typesCB;
    }

    @Override
    public String getBusiness() {
        return businessET.getText().toString().trim();
    }

    @Override
    public void setBusiness(String business) {
        businessET.setText(business);
    }

    @Override
    public void setStartAddress(String start) {
        startTV.setText(start);
    }

    @Override
    public void setEndAddress(String end) {
        endTV.setText(end);
    }

    @Override
    public void setLogo(String logo) {
        logoTV.setText(logo);
    }

    @Override
    public void setContactAddress(String contactAddress) {
        contactAddressTV.setText(contactAddress);
    }

    @Override
    public void setPicture(String picture) {
        pictureTV.setText(picture);
    }

    @Override
    public void setTop(String top) {
        topTV.setText(top);
    }

    @Override
    public void setResult() {
        // Marks success for the caller and closes. The overridden finish below also clears the
        // image cache on this path.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setTags(YellowTagsAdapter adapter) {
        tagsGV.setAdapter(adapter);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The start picker is matched only under result code 111, and every other request is
        // handled only on RESULT_OK, so a cancelled pick changes nothing. For example, a
        // SELECT_START answer sent with RESULT_OK falls through both switches and is ignored.
        if (resultCode == 111) {
            switch (requestCode) {
                case SELECT_START:
                    presenter.setStartAddress(data);
                    break;
                default:
                    break;
            }
        } else if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECT_END:
                    presenter.setEndAddress(data);
                    break;
                case SELECT_LOGO:
                    presenter.setLogo(data);
                    break;
                case SELECT_CONTACT_ADDRESS:
                    presenter.setContactAddress(data);
                    break;
                case SELECT_PICTURE:
                    presenter.setPicture(data);
                    break;
                case SELECT_TOP:
                    presenter.setTop(data);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void finish() {
        // The back arrow, setResult and finishActivity all end in finish, so the xUtils image
        // cache files are cleared on each of these exits before the activity closes.
        x.image().clearCacheFiles();
        super.finish();
    }

    //点击空白位置 隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            // Only the press-down of a touch is checked. The helper gets the focused view, which
            // can be null, together with the event. Its return value is not used, and the event is
            // always passed on, so views still receive the touch.
            SoftInputUtils.isHideInput(v, ev);
        }
        return super.dispatchTouchEvent(ev);

    }

    // OPPO机型：隐藏软键盘，窗口随输入框平移
    private void checkBrand() {
        // Unlike the address screen, which also matches HONOR, only the OPPO brand gets the
        // hidden, panning soft-input mode here.
        String brand = MobilePhoneUtils.getPhoneBrand();
        if (brand.equals("OPPO")) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }
}
