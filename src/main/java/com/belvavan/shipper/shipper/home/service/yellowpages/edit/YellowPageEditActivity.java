/*
 * Edit form for a yellow-page entry, acting as the view half of an MVP pair with
 * YellowPageEditPresenter. In doPresenter the presenter is asked for tags and existing details,
 * and it fills the form through the YellowPageEditActivityAble setters. The start address is
 * picked in an inline FilterAddressView overlay. End cities, contact addresses, logo and pictures
 * come from child activities started with values from presenter.getBean(); onActivityResult routes
 * their OK results back to the presenter by request code. Submitting goes to
 * presenter.addYellowPage. hideAll and showPosition toggle the overlay panels and dim background
 * against the yellowPageRl form container.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.adapter.YellowTagsAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.home.service.yellowpages.endcity.EndCityActivity;
import com.belvavan.shipper.shipper.home.service.yellowpages.logo.YellowLogoActivity;
import com.belvavan.shipper.shipper.home.service.yellowpages.picture.YellowPictureActivity;
import com.belvavan.shipper.shipper.utils.MobilePhoneUtils;
import com.belvavan.shipper.shipper.view.CarResourceFilterView;
import com.belvavan.shipper.shipper.view.FilterAddressView;
import com.belvavan.shipper.shipper.view.NoEmojiEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Description： 编辑黄页
 */

public class YellowPageEditActivity extends MainActivity<YellowPageEditPresenter> implements YellowPageEditActivityAble {
    /**
     * Request codes for the child pickers. onActivityResult matches the request code against these
     * to choose the presenter setter.
     */
    public static final int SELECT_START = 1035;
    public static final int SELECT_END = 1036;
    private static final int SELECT_LOGO = 1037;
    private static final int SELECT_CONTACT_ADDRESS = 1038;
    private static final int SELECT_PICTURE = 1039;
    private static final int SELECT_TOP = 1040;
    @BindView(R.id.yellow_page_et_company)
    NoEmojiEditText yellowPageEtCompany;
    @BindView(R.id.yellow_page_et_tel1)
    EditText yellowPageEtTel1;
    @BindView(R.id.yellow_page_et_tel2)
    EditText tel2ET;
    @BindView(R.id.yellow_page_tel1_arrow)
    ImageView yellowPageTel1Arrow;
    @BindView(R.id.yellow_page_tel2_arrow)
    ImageView yellowPageTel2Arrow;
    @BindView(R.id.yellow_page_rl_contact)
    RelativeLayout yellowPageRlContact;
    @BindView(R.id.yellow_page_et_business)
    NoEmojiEditText yellowPageEtBusiness;
    @BindView(R.id.yellow_page_tag_start)
    TextView yellowPageTagStart;
    @BindView(R.id.yellow_page_tag_end)
    TextView yellowPageTagEnd;
    @BindView(R.id.yellow_page_tag_address)
    TextView yellowPageTagAddress;
    @BindView(R.id.yellow_page_tag_img)
    TextView yellowPageTagImg;
    @BindView(R.id.yellow_page_tag_logo)
    TextView yellowPageTagLogo;
    @BindView(R.id.yellow_page_tag_top)
    TextView yellowPageTagTop;

    @BindView(R.id.yellow_page_arrow_start)
    ImageView yellowPageArrowStart;
    @BindView(R.id.yellow_page_rl_start)
    RelativeLayout yellowPageRlStart;
    @BindView(R.id.yellow_page_tv_start)
    TextView yellowPageTvStart;

    @BindView(R.id.yellow_page_arrow_end)
    ImageView yellowPageArrowEnd;
    @BindView(R.id.yellow_page_rl_end)
    RelativeLayout yellowPageRlEnd;
    @BindView(R.id.yellow_page_tv_end)
    TextView yellowPageTvEnd;

    @BindView(R.id.yellow_page_arrow_address)
    ImageView yellowPageArrowAddress;
    @BindView(R.id.yellow_page_tv_contactaddress)
    TextView yellowPageTvContactaddress;

    @BindView(R.id.yellow_page_arrow_img)
    ImageView yellowPageArrowImg;
    @BindView(R.id.yellow_page_tv_picture)
    TextView yellowPageTvPicture;

    @BindView(R.id.yellow_page_arrow_logo)
    ImageView yellowPageArrowLogo;
    @BindView(R.id.yellow_page_rl_logo)
    RelativeLayout yellowPageRlLogo;
    @BindView(R.id.yellow_page_tv_logo)
    TextView yellowPageTvLogo;

    @BindView(R.id.yellow_page_arrow_top)
    ImageView yellowPageArrowTop;
    @BindView(R.id.yellow_page_rl_top)
    RelativeLayout yellowPageRlTop;
    @BindView(R.id.yellow_page_tv_top)
    TextView yellowPageTvTop;

    @BindView(R.id.yellow_page_rl_img)
    RelativeLayout yellowPageRlImg;
    @BindView(R.id.yellow_page_cb_type0)
    CheckBox yellowPageCbType0;
    @BindView(R.id.yellow_page_cb_type1)
    CheckBox yellowPageCbType1;
    @BindView(R.id.yellow_page_cb_type2)
    CheckBox yellowPageCbType2;
    /**
     * Built in init from the three type checkboxes; index 0..2 matches type0..type2. It is handed
     * out unchanged through getTypesCB.
     */
    private CheckBox[] typesCB;
    @BindView(R.id.yellow_page_btn_submit)
    Button yellowPageBtnSubmit;
    @BindView(R.id.car_resource_filter_fm_bg)
    FrameLayout carResourceFilterFmBg;
    @BindView(R.id.yellowpager_edit_start)
    FilterAddressView yellowpagerEditStart;
    @BindView(R.id.yellow_page_sgv_tags)
    ScrollGridView yellowPageSgvTags;
    @BindView(R.id.yellow_page_rl)
    RelativeLayout yellowPageRl;
    /**
     * Optional outside listener, set through setOnCarResourceSelectedListener. When null, a start
     * pick only updates this screen.
     */
    CarResourceFilterView.OnCarResourceSelectedListener onCarResourceSelectedListener;
    /**
     * Handles a pick in the start-address overlay. It notifies the outside listener, shows the
     * name, brings the form back, stores name and id in the presenter, and then closes the
     * overlay.
     */
    private FilterAddressView.OnFilterAddressViewClickListener onFilterAddressViewClickListener1 = new FilterAddressView.OnFilterAddressViewClickListener() {
        @Override
        public void onFilterAddressViewClick(String addressName, String addressId) {
            if (onCarResourceSelectedListener != null) {
                onCarResourceSelectedListener.onStartSelected(addressName, addressId);
            }
            yellowPageTvStart.setText(addressName);
            yellowPageRl.setVisibility(View.VISIBLE);
            presenter.setStartAddress(addressName,addressId);
            hideAll();

        }
    };
    /**
     * Overlay panels addressed by position in showPosition. Only yellowpagerEditStart is added, at
     * index 0, so 0 is the only index that resolves.
     */
    List<View> views;

    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yellow_page_edit);
        // Runs before ButterKnife.bind; it only touches the window, not bound views.
        checkBrand();
        ButterKnife.bind(this);


    }

    @Override
    protected void init() {
        // Kept for doPresenter, which passes it to getYellowPageDetails.
        context = this;
        titleView = (TitleView) findViewById(R.id.yellow_pagesdetauks_title);
        titleView.setTitle("资讯编辑");
        titleView.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // While the overlay is showing, back closes it and restores the form instead of
                // leaving the screen.
                if (carResourceFilterFmBg.getVisibility() == View.VISIBLE) {
                    hideAll();
                    yellowPageRl.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            }
        });
        typesCB = new CheckBox[3];
        // Looks up the same views that ButterKnife binds to yellowPageCbType0..2, in the same
        // order.
        typesCB[0] = (CheckBox) findViewById(R.id.yellow_page_cb_type0);
        typesCB[1] = (CheckBox) findViewById(R.id.yellow_page_cb_type1);
        typesCB[2] = (CheckBox) findViewById(R.id.yellow_page_cb_type2);
        yellowpagerEditStart.setOnFilterAddressViewClickListener(onFilterAddressViewClickListener1);
        views = new ArrayList<>();
        views.add(yellowpagerEditStart);


    }

    @Override
    protected YellowPageEditPresenter createPresenter() {
        return new YellowPageEditPresenter(this);
    }

    @Override
    protected void doPresenter() {
        // Tags are requested before the entry details; both calls receive this activity as
        // context.
        presenter.getTags(this);
        presenter.getYellowPageDetails(context);
    }


    @Override
    public String getCompany() {
        // Getters trim surrounding whitespace, so a field holding only spaces reads as "".
        return yellowPageEtCompany.getText().toString().trim();
    }

    @Override
    public void setCompany(String company) {
        yellowPageEtCompany.setText(company);
    }

    @Override
    public String getTel1() {
        return yellowPageEtTel1.getText().toString().trim();
    }

    @Override
    public void setTel1(String tel1) {
        yellowPageEtTel1.setText(tel1);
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
        return yellowPageEtBusiness.getText().toString().trim();
    }

    @Override
    public void setBusiness(String business) {
        yellowPageEtBusiness.setText(business);
    }

    @Override
    public void setStartAddress(String start) {
        yellowPageTvStart.setText(start);
    }

    @Override
    public void setEndAddress(String end) {
        yellowPageTvEnd.setText(end);
    }


    @Override
    public void setLogo(String logo) {
        yellowPageTvLogo.setText(logo);
    }

    @Override
    public void setContactAddress(String contactAddress) {
        yellowPageTvContactaddress.setText(contactAddress);
    }

    @Override
    public void setPicture(String picture) {
        yellowPageTvPicture.setText(picture);
    }

    @Override
    public void setTop(String top) {
        yellowPageTvTop.setText(top);
    }

    /**
     * No-argument overload, distinct from Activity.setResult(int). It reports RESULT_OK with no
     * data intent and closes the screen, whereas finishActivity closes without setting a result.
     */
    @Override
    public void setResult() {

        this.setResult(RESULT_OK);
        this.finish();
    }

    /**
     * Hides every panel in views plus the dim background. It does not show yellowPageRl again;
     * callers that need the form back do that themselves.
     */
    public void hideAll() {
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setVisibility(View.GONE);
        }
        carResourceFilterFmBg.setVisibility(View.GONE);
    }

    /**
     * Toggles panel p. The form container is hidden first. If the panel is already visible,
     * everything is closed; otherwise the other panels are cleared and this one is shown with the
     * background. Example: with p=0, the first call opens the start picker and a second call
     * closes it.
     */
    public void showPosition(int p) {
        yellowPageRl.setVisibility(View.GONE);
        if (views.get(p).getVisibility() == View.VISIBLE) {
            hideAll();
        } else {
            hideAll();
            views.get(p).setVisibility(View.VISIBLE);
            carResourceFilterFmBg.setVisibility(View.VISIBLE);
        }
    }

    public void setOnCarResourceSelectedListener(CarResourceFilterView.OnCarResourceSelectedListener l) {
        onCarResourceSelectedListener = l;
    }

    @Override
    public void setTags(YellowTagsAdapter adapter) {
        yellowPageSgvTags.setAdapter(adapter);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @OnClick({R.id.yellow_page_rl_start, R.id.yellow_page_rl_end, R.id.yellow_page_rl_contact, R.id.yellow_page_rl_logo, R.id.yellow_page_rl_img, R.id.yellow_page_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yellow_page_rl_start:
                // Start is picked inline, so no child activity is launched for it.
                showPosition(0);
                break;
            case R.id.yellow_page_rl_end:
                Intent endIntent = new Intent(this, EndCityActivity.class);
                // The end picker receives the bean's current main and other city codes and names.
                // The other city's name travels under the key "otherAreaCode".
                endIntent.putExtra("mainCity", presenter.getBean().getMainCityCode());
                endIntent.putExtra("otherCity", presenter.getBean().getOtherCityCode());
                endIntent.putExtra("mainCityName", presenter.getBean().getMainCityName());
                endIntent.putExtra("otherAreaCode", presenter.getBean().getOtherCityName());
                startActivityForResult(endIntent, SELECT_END);
                break;
            case R.id.yellow_page_rl_contact:
                Intent intent = new Intent(this, YellowAddressActivity.class);
                // Sends the stored contact JSON that YellowAddressActivity decodes, edits and
                // returns under the same key.
                intent.putExtra("contact", presenter.getBean().getContactAddress());
                startActivityForResult(intent, SELECT_CONTACT_ADDRESS);
                break;
            case R.id.yellow_page_rl_logo:
                Intent logo = new Intent(this, YellowLogoActivity.class);
                // The logo screen gets the current URL, path and entry id. Its OK result is
                // applied through presenter.setLogo.
                logo.putExtra("logoUrl", presenter.getBean().getLogoURL());
                logo.putExtra("logoPath", presenter.getBean().getLogoPath());
                logo.putExtra("id", presenter.getBean().getId());
                startActivityForResult(logo, SELECT_LOGO);
                break;
            case R.id.yellow_page_rl_img:
                Intent picture = new Intent(this, YellowPictureActivity.class);
                // Passes both the picture URLs and the path string, so the picture screen receives
                // the entry's current pictures.
                picture.putExtra("pictures", presenter.getBean().getPictureURL());
                picture.putExtra("picturesPath", presenter.getBean().getPicturePathStr());
                startActivityForResult(picture, SELECT_PICTURE);
                break;
            case R.id.yellow_page_btn_submit:
                // The presenter reads the form through the getters and getTypesCB.
                presenter.addYellowPage(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 111 returns at once. Any other code except RESULT_OK also matches no case
        // and changes nothing.
        if (resultCode == 111){
            return;
        }
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case SELECT_END:
                    // Each case hands the returned intent to the matching presenter setter; data
                    // is passed on without a null check here.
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
            }
    }

    /**
     * Unlike YellowAddressActivity, only one brand string is checked here.
     */
    private void checkBrand(){
        String brand = MobilePhoneUtils.getPhoneBrand();
        if (brand.equals("OPPO")){
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }
}
