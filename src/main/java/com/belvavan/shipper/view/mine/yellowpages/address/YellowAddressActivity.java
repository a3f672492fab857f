/*
 * Edits a list of yellow-page contact addresses that arrives as JSON and returns the edited list
 * as JSON. The caller passes the list in the "contact" extra. initData parses it with Gson into
 * YellowAddress objects and gives them to YellowAddressAdapter, which backs the ListView. Pressing
 * save asks the adapter for its JSON and, if that is not empty, returns it under the same
 * "contact" key with RESULT_OK.
 */
package com.belvavan.shipper.view.mine.yellowpages.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.adapter.YellowAddressAdapter;
import com.belvavan.shipper.entity.YellowAddress;
import com.belvavan.shipper.utils.MobilePhoneUtils;
import com.belvavan.shipper.view.controls.ActionBar;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class YellowAddressActivity extends MainActivity implements View.OnClickListener{
    @ViewInject(R.id.yellow_page_address_title)
    private ActionBar title;
    @ViewInject(R.id.yellow_address_lv)
    private ListView addressLV;
    @ViewInject(R.id.yellow_address_btn_submit)
    private Button saveBTN;

    /**
     * Created by initData, which must run before the list and the save button use it.
     */
    private YellowAddressAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkBrand();
        setContentView(R.layout.yellow_page_address_ac);
        // Injection must come after setContentView because the @ViewInject fields are looked up in
        // the inflated layout, and init dereferences them right away.
        x.view().inject(this);
        init();
    }

    private void init() {
        title.setTxt_title("联系地址编辑");
        title.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initData must run before setAdapter because it is the only place the adapter is created.
        initData();
        addressLV.setAdapter(adapter);
        saveBTN.setOnClickListener(this);
    }

    private void initData() {
        String addressJson = getIntent().getStringExtra("contact");
        // Three cases fall back to one blank address holding a single empty phone entry: an absent
        // or empty extra, JSON that parses to null, and JSON that parses to an empty list. So the
        // list always has at least one row to fill in.
        if (!TextUtils.isEmpty(addressJson)) {
            List<YellowAddress> tList = new Gson().fromJson(addressJson,new TypeToken<List<YellowAddress>>(){}.getType());
            if (tList != null&&tList.size()>0) {
                adapter = new YellowAddressAdapter(this,tList);
            } else {
                List<YellowAddress> list = new ArrayList<>();
                YellowAddress address = new YellowAddress();
                List<String> strs=new ArrayList<>();
                strs.add("");
                address.setPhones(strs);
                list.add(address);
                adapter = new YellowAddressAdapter(this,list);
            }
        } else{
            List<YellowAddress> list = new ArrayList<>();
            YellowAddress address = new YellowAddress();
            List<String> strs=new ArrayList<>();
            strs.add("");
            address.setPhones(strs);
            list.add(address);
            adapter = new YellowAddressAdapter(this,list);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.yellow_address_btn_submit) {
            String s = adapter.getJsonAddress();
            // An empty result leaves the screen open with no result set. Only a non-empty string
            // closes it with RESULT_OK.
            if (!TextUtils.isEmpty(s)) {
                Intent intent = new Intent();
                intent.putExtra("contact", s);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }
    // OPPO、HONOR机型：隐藏软键盘，窗口随输入框平移
    private void checkBrand() {
        String brand = MobilePhoneUtils.getPhoneBrand();
        if (brand.equals("OPPO") || brand.equals("HONOR")) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }
}
