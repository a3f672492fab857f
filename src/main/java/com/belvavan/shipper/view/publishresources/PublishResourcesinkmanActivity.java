/*
 * Screen for entering a contact name and mobile number, prefilled from the values SpUtils stores
 * under "Linkmannamee" and "Linkmanphonee". On confirm, the trimmed number must pass isMobileNO.
 * If it passes, any non-empty field is saved back to SpUtils, and the name and number go back to
 * the caller with result code 2 before the screen closes. If it fails, only a toast is shown and
 * nothing is saved.
 */
package com.belvavan.shipper.view.publishresources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.utils.function.LinkmanEditTextWatcher;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.shipper.view.LimitEditText;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_publish_resourcesinkman)
public class PublishResourcesinkmanActivity extends MainActivity {
    @ViewInject(R.id.title)
    private ActionBar title;
    @ViewInject(R.id.btn_publishresources_affirm)
    private Button btn_publishresources_affirm;
    @ViewInject(R.id.edt_publish_name)
    private LimitEditText edt_publish_name;
    @ViewInject(R.id.edt_publish_photo)
    private EditText edt_publish_photo;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // xUtils fills the @ViewInject fields here, so this must run before init(), which uses
        // title and both edit fields.
        x.view().inject(this);
        context = this;
        init();
    }

    //初始化控件
    private void init() {
        title.setTxt_back("联系人信息");
        title.setLl_vertical(0);
        title.setTxt_title("");
        title.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinkmanEditTextWatcher linkmanEditTextWatcher = new LinkmanEditTextWatcher(
                btn_publishresources_affirm);
        linkmanEditTextWatcher.noteEdit(edt_publish_photo, edt_publish_name);
        // The stored name is copied in only when it is non-empty, so an empty stored value leaves
        // the field as the layout defines it.
        if (!TextUtils.isEmpty(SpUtils.getLinkmannamee(context,
                "Linkmannamee"))) {
            edt_publish_name.setText(SpUtils.getLinkmannamee(context,
                    "Linkmannamee"));
        }
        if (!TextUtils.isEmpty(SpUtils.getLinkmanphonee(context,
                "Linkmanphonee"))) {
            edt_publish_photo.setText(SpUtils.getLinkmanphonee(context,
                    "Linkmanphonee"));
        }
    }

    /**
     * Returns false for null or empty input; otherwise matches() must cover the whole string: '1',
     * then one of 3–9, then nine digits, 11 characters in all. For example, "13812345678" passes,
     * "12812345678" fails on its second digit, and a 10-digit string fails on length.
     */
    public static boolean isMobileNO(String mobiles) {
        String telRegex = "[1][3456789]\\d{9}";
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }

    //控件绑定事件
    @Event(R.id.btn_publishresources_affirm)
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_publishresources_affirm:
                // The name is sent untrimmed, but the number is trimmed before validation and
                // before it is returned in "photo".
                String name = edt_publish_name.getText().toString();
                String photo = edt_publish_photo.getText().toString().trim();
                if (isMobileNO(photo)) {
                    // An empty name does not block confirmation; the stored name is simply left
                    // unchanged, while "" is still sent as the "name" extra.
                    if (!TextUtils.isEmpty(edt_publish_name.getText().toString())) {
                        SpUtils.setLinkmannamee(context,
                                "Linkmannamee",
                                edt_publish_name.getText().toString());
                    }
                    if (!TextUtils.isEmpty(edt_publish_photo.getText().toString())) {
                        // The number saved here is read raw from the field, so surrounding spaces
                        // are kept in storage even though the returned "photo" extra is trimmed.
                        SpUtils.setLinkmanphonee(context,
                                "Linkmanphonee",
                                edt_publish_photo.getText().toString());
                    }
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    intent.putExtra("photo", photo);
                    // The caller tells this reply apart by result code 2.
                    setResult(2, intent);
                    finish();
                } else {
                    Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
