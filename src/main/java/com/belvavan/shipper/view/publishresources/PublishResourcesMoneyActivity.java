/*
 * Publishing step screen for a contact address. init sets the title bar, and an EditTextWatcher
 * built around the confirm button listens to the address field. xUtils routes the button's clicks
 * to getEvent.
 */
package com.belvavan.shipper.view.publishresources;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.utils.function.EditTextWatcher;
import com.belvavan.shipper.shipper.view.ActionBar;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 发布货源页面 无金额信息页面
 */

@ContentView(R.layout.activity_publish_resources_money)
public class PublishResourcesMoneyActivity extends MainActivity {
    @ViewInject(R.id.title_publishresourcesmoney)
    private ActionBar title_publishresourcesmoney;
    @ViewInject(R.id.edt_company_address)
    private EditText edt_company_address;
    @ViewInject(R.id.btn_publishresources_affirm)
    private Button btn_publishresources_affirm;
    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        context=this;
        init();
    }
    private void init() {
        // The back label reads 联系人信息 and the title is left blank.
        title_publishresourcesmoney.setTxt_back("联系人信息");
        title_publishresourcesmoney.setLl_vertical(View.VISIBLE);
        title_publishresourcesmoney.setTxt_title("");
        title_publishresourcesmoney.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
       // The watcher is given the confirm button and attached to the address field, so it runs on
       // every text change.
       EditTextWatcher editTextWatcher=new EditTextWatcher(btn_publishresources_affirm);
        edt_company_address.addTextChangedListener(editTextWatcher);
    }

    /**
     * xUtils binds this click handler by reflection, which is why it can stay private.
     */
    @Event(value = {R.id.btn_publishresources_affirm})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_publishresources_affirm:
                break;
        }

    }
}
