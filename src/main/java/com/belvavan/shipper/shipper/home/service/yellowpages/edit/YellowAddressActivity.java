/*
 * Lets the user edit a list of contact addresses, each holding phone numbers, that arrives and
 * leaves as a JSON string under the "contact" extra. initData decodes that JSON with Gson into
 * YellowAddress objects, or seeds one blank address, and wraps the list in a YellowAddressAdapter.
 * init then attaches the adapter to the ListView, so initData must run first. On submit the
 * adapter turns the edited rows back into JSON, which is returned with RESULT_OK.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.adapter.YellowAddressAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.YellowAddress;
import com.belvavan.shipper.shipper.utils.MobilePhoneUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：联系地址编辑
 */

public class YellowAddressActivity extends MainActivity {

    @BindView(R.id.yellow_address_lv)
    ListView yellowAddressLv;
    @BindView(R.id.yellow_address_btn_submit)
    Button yellowAddressBtnSubmit;

    /**
     * Created in every branch of initData. It holds the rows being edited and serialises them on
     * submit.
     */
    private YellowAddressAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yellow_address);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.yellow_page_address_title);
        titleView.setTitle("联系地址编辑");
        checkBrand();
        // Must come before setAdapter, because initData is where the adapter is created; reversing
        // them would attach null.
        initData();
        yellowAddressLv.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen works only through the adapter and the intent extras.
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @OnClick(R.id.yellow_address_btn_submit)
    public void onViewClicked() {
        String address = adapter.getJsonAddress();
        // TextUtils.isEmpty covers both null and "", so an empty result leaves the screen open and
        // sends back nothing.
        if (!TextUtils.isEmpty(address)) {
            Intent intent = new Intent();
            intent.putExtra("contact", address);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    private void initData() {
        // Expected to be a JSON array of YellowAddress; YellowPageEditActivity passes its bean's
        // contact address under this same key.
        String contact = getIntent().getStringExtra("contact");
        if (!TextUtils.isEmpty(contact)) {
            List<YellowAddress> tList = new Gson().fromJson(contact, new TypeToken<List<YellowAddress>>() {
            }.getType());
            // Gson yields null for the JSON text "null" and an empty list for "[]". Both fall
            // through to the single blank row.
            if (tList != null && tList.size()> 0){
                adapter = new YellowAddressAdapter(this, tList);
            }else{
                // Blank start: one address whose phone list holds one empty string, so the list
                // opens with one entry to fill in.
                List<YellowAddress> list = new ArrayList<>();
                YellowAddress address = new YellowAddress();
                List<String> phones = new ArrayList<>();
                phones.add("");
                address.setPhones(phones);
                list.add(address);
                adapter = new YellowAddressAdapter(this, list);
            }

        } else {
            List<YellowAddress> list = new ArrayList<>();
            YellowAddress address = new YellowAddress();
            List<String> phones = new ArrayList<>();
            phones.add("");
            address.setPhones(phones);
            list.add(address);
            adapter = new YellowAddressAdapter(this, list);
        }
    }

    /**
     * For the two brand strings checked, it keeps the soft keyboard hidden on entry and pans the
     * window instead of resizing it.
     */
    private void checkBrand(){
        String brand = MobilePhoneUtils.getPhoneBrand();
        if (brand.equals("OPPO") || brand.equals("HONOR")){
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }
}
