/*
 * Collects a shipper's certification details and hands them to CertificationPresenter for
 * submission. The details are company name and address, legal person, ID number, contact name and
 * phone, plus images and files picked on child screens. onCreate injects the views and runs init,
 * which builds the progress dialog, the presenter and the submit-button watcher. It then prefills
 * fields from a LoginInfo extra and the "name" extra, and asks the presenter for stored data when
 * the saved state is "3". Child screens report back through onActivityResult, which updates
 * areaCode, license, the address parts and the button labels that getEvent reads on the next
 * launch or on submit. startIntent saves state "2" and shows a dialog whose button closes the
 * screen.
 */
package com.belvavan.shipper.view.loginregister.certification;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.entity.AuthInfoEntity;
import com.belvavan.shipper.entity.CertificationInfo;
import com.belvavan.shipper.entity.LoginInfo;
import com.belvavan.shipper.presenter.loginregister.Certification.CertificationPresenter;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.utils.function.AllEditTextWatchers;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.shipper.view.LimitEditText;
import com.belvavan.shipper.shipper.view.MyDialog;
import com.belvavan.shipper.view.loginregister.CertificationActivityAble;
import com.belvavan.shipper.view.publishresources.AddressActivity;
import com.belvavan.shipper.shipper.home.mine.auth.license.LicenseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 货主认证页面
 */
@ContentView(R.layout.activity_certification)
public class CertificationActivity extends MainActivity implements CertificationActivityAble{
    private Context context; // 上下文
    @ViewInject(R.id.title_register_note)
    private ActionBar title_register_note;// 通用标题头
    @ViewInject(R.id.edt_company_name)
    private LimitEditText edt_company_name; // 输入企业名称
    @ViewInject(R.id.edt_company_address)
    private TextView edt_company_address; // 企业地址
    @ViewInject(R.id.btn_service)
    private Button btn_service;
    @ViewInject(R.id.edt_legal_person)
    private LimitEditText edt_legal_person; // 法人
    @ViewInject(R.id.edt_idcard)
    private EditText edt_idcard; // 身份证
    @ViewInject(R.id.edt_linkman)
    private LimitEditText edt_linkman; // 联系人
    @ViewInject(R.id.edt_linkmanphone)
    private EditText edt_linkmanphone;// 联系电话
    @ViewInject(R.id.btn_legal_person_card)
    private Button btn_legal_person_card; // 法人身份证
    @ViewInject(R.id.btn_business_license)
    private Button btn_business_license; // 营业执照
    @ViewInject(R.id.btn_submit)
    private Button btn_submit; // 提交
    @ViewInject(R.id.imageView_1)
    private ImageView imageView_1;
    /**
     * Built once in init and shared by showLoadingCircle and hideLoadingCircle, so both act on the
     * same dialog instance.
     */
    private ProgressDialog progressDialog = null; // 网络操作加载
    private static final int REQUEST_CODE = 11;// 跳转到选择地址页面
    /**
     * Set from the LoginInfo extra, the address picker result or setAuthInfo, whichever runs last,
     * and passed as the first argument of authentication.
     */
    private String areaCode;
    /**
     * cardf and cardz are passed as-is both to CardActivity as extras and to the authentication
     * call.
     */
    private String cardf;
    private String cardz;
    /**
     * Filled from the LicenseActivity result; a non-null value is the last gate before submission.
     */
    private String license;
    /**
     * address1 and address2 come from the address picker and are handed back to it on its next
     * launch.
     */
    private String address1;
    private String address2;
    private Intent intent;
    private String szImei = "";
    /**
     * Holds the "name" extra, which onCreate also shows in the contact phone field.
     */
    private String photo;
    private String pwd;
    private CertificationPresenter certificationPresenter;
    private CertificationInfo certificationInfo;
    private LoginInfo loginInfo;

    // 点击输入框以外的区域时隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acting only on ACTION_DOWN hides the keyboard once per tap instead of on every move
        // event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isHideInput returns false for a null or non-EditText focus, so v is non-null
            // whenever HideSoftInput is reached.
            if (isHideInput(v, ev)) {
                HideSoftInput(v.getWindowToken());
            }
        }
        // Always forwarded, so the tap still reaches its target after the keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }

    // 判断是否隐藏键盘
    private boolean isHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Builds the field's rectangle in window coordinates. Example: a field at (100,200)
            // sized 300x50 gives left 100, right 400, top 200, bottom 250. A touch at (150,260)
            // has y not below 250, so it counts as outside and the method returns true. Strict
            // comparisons make a touch exactly on an edge count as outside too.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    // 隐藏键盘
    private void HideSoftInput(IBinder binder) {
        // A detached view has no window token, so nothing is hidden in that case.
        if (binder != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was forced open explicitly.
            imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Must run before init, which uses title_register_note and btn_submit; without injection
        // those fields are still null.
        x.view().inject(this);
        // init creates certificationPresenter, so it has to come before the getAuthentication call
        // below.
        init();
        // Each LoginInfo value is copied only when non-empty, so empty server values keep whatever
        // the layout already shows.
        if (getIntent().getSerializableExtra("loginInfo") != null && !TextUtils.isEmpty(getIntent().getSerializableExtra("loginInfo").toString())) {
            loginInfo = (LoginInfo) getIntent().getSerializableExtra("loginInfo");
            if (!TextUtils.isEmpty(loginInfo.getResult().getCompanyName())) {
                edt_company_name.setText(loginInfo.getResult().getCompanyName());
            }
            if (!TextUtils.isEmpty(loginInfo.getResult().getAreaCode())) {
                areaCode = loginInfo.getResult().getAreaCode();
            }
            if (!TextUtils.isEmpty(loginInfo.getResult().getAddress())) {
                edt_company_address.setText(loginInfo.getResult().getAddress());
            }
            if (!TextUtils.isEmpty(loginInfo.getResult().getName())) {
                edt_legal_person.setText(loginInfo.getResult().getName());
            }
            if (!TextUtils.isEmpty(loginInfo.getResult().getContacts())) {
                edt_linkman.setText(loginInfo.getResult().getContacts());
            }
        }
        // The "name" extra is treated as the contact phone number.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("name"))) {
            photo = getIntent().getStringExtra("name");
            edt_linkmanphone.setText(photo);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("pwd"))) {
            pwd = getIntent().getStringExtra("pwd");
        }
        // Only state "3" triggers a fetch; setAuthInfo overwrites every field, so values prefilled
        // above may be replaced.
        if (SpUtils.getState(this) != null && SpUtils.getState(this).equals("3")) {
            // 获取认证信息
            certificationPresenter.getAuthentication(this);
        }
    }

    private void init() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            // Neither outside touches nor back can dismiss it; within this class only
            // hideLoadingCircle closes it.
            progressDialog.setCancelable(false);

        }
        // 通用标题头图标
        title_register_note.setTxt_back("货主认证");
        title_register_note.setTxt_title("");
        title_register_note.setImg_back(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Links btn_submit to the company name, phone and contact fields only; the address and ID
        // number are checked solely when submit is clicked.
        AllEditTextWatchers workEditText = new AllEditTextWatchers(btn_submit);
        workEditText.addAllEditText(edt_company_name, edt_linkmanphone, edt_linkman);
        // 实例化认证接口
        certificationPresenter = new CertificationPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is matched on request and result code together: 1001/123 for the ID card,
        // 1002/RESULT_OK for the license and REQUEST_CODE/120 for the address. Other results are
        // ignored.
        if (requestCode == 1001 && resultCode == 123) {
            // Only the exact value "start" marks the card as added; any other value or a missing
            // extra shows 未添加.
            if (!TextUtils.isEmpty(data.getStringExtra("start")) && data.getStringExtra("start").equals("start")) {
                btn_legal_person_card.setText("已添加");
            } else {
                btn_legal_person_card.setText("未添加");
            }
        }
        if (requestCode == 1002 && resultCode == RESULT_OK) {// 营业执照
            // An empty result keeps the earlier license, so once one is chosen the label stays 已添加
            // on later empty returns.
            if (!TextUtils.isEmpty(data.getStringExtra("license"))) {
                license = data.getStringExtra("license");
            }
            if (license != null) {
                btn_business_license.setText("已添加");
            } else {
                btn_business_license.setText("未添加");
            }
        }

        if (requestCode == REQUEST_CODE && resultCode == 120) {
            // Each extra overwrites its target only when non-empty, so an empty field in the
            // result keeps the previous value.
            if (!TextUtils.isEmpty(data.getStringExtra("areaCode"))) {
                areaCode = data.getStringExtra("areaCode");
            }
            if (!TextUtils.isEmpty(data.getStringExtra("address"))) {
                edt_company_address.setText(data.getStringExtra("address"));
            }
            if (!TextUtils.isEmpty(data.getStringExtra("address1"))) {
                address1 = data.getStringExtra("address1");
            }
            if (!TextUtils.isEmpty(data.getStringExtra("address2"))) {
                address2 = data.getStringExtra("address2");
            }
        }

    }

    /**
     * xUtils binds clicks on these five views to getEvent; the address TextView behaves as a
     * button.
     */
    @Event(value = {R.id.btn_submit,
            R.id.edt_company_address,
            R.id.btn_legal_person_card,
            R.id.btn_business_license,
            R.id.btn_service})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The contact name and phone are saved before any check, so even a rejected submit
                // stores them.
                SpUtils.setLinkmannamee(context, "Linkmannamee", edt_linkman.getText().toString());
                SpUtils.setLinkmanphonee(context, "Linkmanphonee", edt_linkmanphone.getText().toString());
                // The checks run in this order: company name and address, contact name, phone
                // format, ID length, license. The first failure shows one toast and stops.
                if (TextUtils.isEmpty(edt_company_name.getText().toString().trim()) || TextUtils.isEmpty(edt_company_address.getText().toString().trim())) {
                    showToast("请完善公司信息");
                } else if (TextUtils.isEmpty(edt_linkman.getText().toString().trim())) {
                    showToast("请填写联系人姓名");
                } else {
                    String idNum = edt_idcard.getText().toString();
                    if (!isMobileNO(edt_linkmanphone.getText().toString())) {
                        Toast.makeText(context, "联系人电话格式错误", Toast.LENGTH_SHORT).show();
                    }
                    else if (TextUtils.isEmpty(idNum) || (!(idNum.length() == 15) && !(idNum.length() == 18))) {
                        Toast.makeText(context, "身份证号码格式有误", Toast.LENGTH_SHORT).show();

                    } else {
                        // Only license is checked here; cardz and cardf go to the presenter
                        // whatever they hold.
                        if (license != null) {
                            // 提交认证信息
                            certificationPresenter.authentication(context, areaCode, SpUtils.getShipperId(this), edt_legal_person.getText().toString().trim(),
                                    edt_company_address.getText().toString().trim(), idNum, edt_linkman.getText().toString().trim(),
                                    edt_company_name.getText().toString().trim(), "", edt_linkmanphone.getText().toString().trim(), cardz, cardf, license);

                        } else {
                            Toast.makeText(context, "请选择营业执照", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;

            case R.id.edt_company_address:
                // Sends "start"="1", any earlier address parts and the current address text; the
                // answer returns through onActivityResult.
                intent = new Intent(this, AddressActivity.class);
                intent.putExtra("start", "1");
                if (!TextUtils.isEmpty(address1)) {
                    intent.putExtra("address1", address1);
                }
                if (!TextUtils.isEmpty(address2)) {
                    intent.putExtra("address2", address2);
                }
                intent.putExtra("companyaddress1", edt_company_address.getText().toString());
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.btn_legal_person_card:
                intent = new Intent(this, CardActivity.class);
                intent.putExtra("cardz", cardz);
                intent.putExtra("cardf", cardf);
                intent.putExtra("start", "start");
                startActivityForResult(intent, 1001);
                break;
            case R.id.btn_business_license:
                intent = new Intent(this, LicenseActivity.class);
                intent.putExtra("license", license);
                startActivityForResult(intent, 1002);
                break;
            case R.id.btn_service:
                AlertDialog ad = new AlertDialog.Builder(context).create();
                ad.setTitle("提示");
                ad.setIcon(R.drawable.default_ptr_flip);
                ad.setMessage("客服电话:" + "400-000-0000" + "\n客服工作时间08:30-17:30");
                ad.setButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + "400-000-0000");
                        intent.setData(data);
                        // 已授予拨号权限时直接拨打，否则打开拨号盘
                        if (ActivityCompat.checkSelfPermission(CertificationActivity.this,
                                android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(Intent.ACTION_DIAL, data));
                        }
                    }
                });
                // The empty listener means 取消 only dismisses the dialog.
                ad.setButton2("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                ad.show();
                break;
            default:
                break;
        }
    }

    /**
     * Example: "13812345678" matches. "12812345678" fails on the second digit, and "138123456789"
     * fails because matches requires the whole string to fit.
     */
    public static boolean isMobileNO(String mobiles) {
        String telRegex = "[1][3456789]\\d{9}";// "[1]"代表第1位为数字1，"[3456789]"代表第二位可以为3、4、5、6、7、8、9，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

    /**
     * 判断是否为15位数字
     *
     * @param mobiles
     * @return
     */
    public static boolean isNO(String mobiles) {
        // matches needs the whole string: "123456789012345" passes, while 14 or 16 digits fail.
        String telRegex = "\\d{15}";
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

    // 校验18位统一社会信用代码格式
    public static boolean isNOo(String mobiles) {
        // The pieces add up to exactly 18 characters, so 17 or 19 fail. Lowercase letters fail in
        // every position.
        String telRegex = "^[1-9A-GY]{1}[1239]{1}[1-5]{1}[0-9]{5}[0-9A-Z]{10}$";
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }


    /**
     * Each of these interface getters returns null; submission reads the view fields directly
     * instead.
     */
    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public String getLinkman() {
        return null;
    }

    @Override
    public String getPerson() {
        return null;
    }

    @Override
    public String getCard() {
        return null;
    }

    @Override
    public String getLicense() {
        return null;
    }

    @Override
    public String getNumber() {
        return null;
    }

    @Override
    public void showToast(String content) {
        // Relies on context being set in onCreate before any toast is requested.
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        // The isShowing check avoids dismissing a dialog that is not on screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void sendEntity(Object object) {
        // Any object that is not a CertificationInfo throws ClassCastException here.
        certificationInfo = (CertificationInfo) object;
    }

    @Override
    public void startIntent() {
        // State "2" is saved before the dialog appears; onCreate fetches only for "3", so
        // reopening the screen does not refetch.
        SpUtils.setState(this, "2");
        showDialog();
    }

    @Override
    public void setAuthInfo(AuthInfoEntity authInfoEntity) {
        // Unlike onCreate, every field is set without an emptiness check; license is left
        // untouched, so submit still requires one to be picked.
        areaCode = authInfoEntity.getResult().getAreaCode();
        edt_company_name.setText(authInfoEntity.getResult().getCompanyName());
        edt_company_address.setText(authInfoEntity.getResult().getAddress());
        edt_linkmanphone.setText(authInfoEntity.getResult().getContactsPhone());
        edt_linkman.setText(authInfoEntity.getResult().getContacts());
        edt_legal_person.setText(authInfoEntity.getResult().getName());
        edt_idcard.setText(authInfoEntity.getResult().getIdentity_num());
    }

    @Override
    public void showDialog() {
        // Skips attaching a dialog to an activity that is already closing.
        if (!isFinishing()) {
            final MyDialog myDialog = new MyDialog(this);
            myDialog.setAButton(true)//一个按钮
                    .setTitle("认证信息已提交")//标题
                    .setInfo("认证已提交，我们将尽快为您审核，请耐心等待")
                    .setOnOkTVClickListener(new MyDialog.OnOkTVClickListener() {
                        @Override
                        public void onOkTVClick() {
                            // The OK button closes this screen and returns to the previous one.
                            finish();
                        }
                    }).show();
        }
    }

}
