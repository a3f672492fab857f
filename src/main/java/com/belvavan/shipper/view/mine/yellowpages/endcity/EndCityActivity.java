/*
 * Lets the user edit two lists of destination cities, a main list and a non-main list, each shown
 * in its own grid through a YellowEndCityAdapter. The lists are seeded from comma-separated code
 * and name extras of the launching intent. New entries are added by starting ProvinceActivity for
 * a result and appending the returned city to the grid matching the request code. The edit button
 * toggles both adapters together. Submit returns both lists as joined strings, and only when each
 * list holds at least one city.
 */
package com.belvavan.shipper.view.mine.yellowpages.endcity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.adapter.YellowEndCityAdapter;
import com.belvavan.shipper.entity.Address;
import com.belvavan.shipper.view.controls.ActionBar;
import com.belvavan.shipper.view.controls.ScrollGridView;
import com.belvavan.shipper.view.selecttruck.ProvinceActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class EndCityActivity extends MainActivity implements View.OnClickListener {


    /**
     * 主要城市列表
     */
    @ViewInject(R.id.yellow_end_gv_main)
    private ScrollGridView mainCitiesGV;
    /**
     * 非主要城市列表
     */
    @ViewInject(R.id.yellow_end_gv_other)
    private ScrollGridView otherGV;
    /**
     * 提交按钮
     */
    @ViewInject(R.id.yellow_end_btn_submit)
    private Button subBTN;

    @ViewInject(R.id.yellow_end_title)
    private ActionBar title;

    /**
     * Adapters for the two grids. They are built in initData from the launching intent, extended
     * in onActivityResult and read back in onClick.
     */
    private YellowEndCityAdapter mainAdapter;
    private YellowEndCityAdapter otherAdapter;

    /**
     * Request codes that tell onActivityResult which grid a city picked in ProvinceActivity
     * belongs to.
     */
    private final int ADD_MAIN_CITY = 1039;
    private final int ADD_OTHER_CITY = 1040;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yellow_page_end_city_ac);
        x.view().inject(this);
        init();
    }

    private void init() {
        title.setTxt_title("终点城市");
        title.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EndCityActivity.this.finish();
            }
        });
        title.findViewById(R.id.txt_right_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        title.findViewById(R.id.txt_right_tv).setVisibility(View.VISIBLE);
        ((TextView)title.findViewById(R.id.txt_right_tv)).setText("编辑");
        // This replaces the empty listener set above. Each tap flips edit mode on both adapters
        // and relabels the button from the main adapter's state, so the two lists always switch
        // mode together.
        title.findViewById(R.id.txt_right_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainAdapter.setEdit(!mainAdapter.getEdit());
                otherAdapter.setEdit(!otherAdapter.getEdit());
                if (mainAdapter.getEdit()){
                    ((TextView)title.findViewById(R.id.txt_right_tv)).setText("完成");
                }else {
                    ((TextView)title.findViewById(R.id.txt_right_tv)).setText("编辑");

                }
            }
        });
        // This must run before the listeners below are attached, since it creates both adapters
        // they are set on.
        initData();
        mainAdapter.setOnAddCityListener(new YellowEndCityAdapter.OnAddCityListener() {
            @Override
            public void onAddCity() {
                // Both grids open the same picker with identical extras; only the request code
                // differs, and that code routes the result to the right adapter.
                Intent intent = new Intent(EndCityActivity.this, ProvinceActivity.class);
                intent.putExtra("flag", 1);
                    intent.putExtra("start", "2");
                    startActivityForResult(intent, ADD_MAIN_CITY);


            }
        });
        otherAdapter.setOnAddCityListener(new YellowEndCityAdapter.OnAddCityListener() {
            @Override
            public void onAddCity() {
                Intent intent = new Intent(EndCityActivity.this, ProvinceActivity.class);
                intent.putExtra("flag", 1);
                    intent.putExtra("start", "2");
                    startActivityForResult(intent, ADD_OTHER_CITY);


            }
        });
        subBTN.setOnClickListener(this);
    }

    /**
     * Rebuilds each list by pairing the i-th code with the i-th name from comma-separated extras.
     * For example, mainCity "a,b" with mainCityName "A,B" gives two beans, (a, A) and (b, B). If
     * either string of a pair is empty, that grid starts with an empty list.
     */
    private void initData() {
        Intent intent = getIntent();
        String mainCity = intent.getStringExtra("mainCity");
        String otherCity = intent.getStringExtra("otherCity");
        String mainCityName = intent.getStringExtra("mainCityName");
        // The non-main names are read from the "otherAreaCode" extra, so callers must put the
        // names under that key.
        String otherCityNanme = intent.getStringExtra("otherAreaCode");
        if (TextUtils.isEmpty(mainCity)||TextUtils.isEmpty(mainCityName)){
            mainAdapter = new YellowEndCityAdapter(this,new ArrayList<Address.CitiesBean>(),1);
        }else {
            String[] mainCode = mainCity.split(",");
            String[] mainName = mainCityName.split(",");
            List<Address.CitiesBean> list = new ArrayList<>();
            // The loop runs over the code array, so the name string needs at least as many
            // comma-separated entries. Fewer names would throw ArrayIndexOutOfBoundsException, and
            // extra names are ignored.
            for (int i = 0;i<mainCode.length;i++){
                Address.CitiesBean citiesBean = new Address.CitiesBean();
                citiesBean.setAreaId(mainCode[i]);
                citiesBean.setAreaName(mainName[i]);
                list.add(citiesBean);
            }
            mainAdapter = new YellowEndCityAdapter(this,list,1);

        }
        if (TextUtils.isEmpty(otherCity)||TextUtils.isEmpty(otherCityNanme)){
            otherAdapter= new YellowEndCityAdapter(this,new ArrayList<Address.CitiesBean>(),2);
        }else{
            String[] otherCode = otherCity.split(",");
            String[] otherName = otherCityNanme.split(",");
            List<Address.CitiesBean> list = new ArrayList<>();
            for (int i = 0;i<otherCode.length;i++){
                Address.CitiesBean citiesBean = new Address.CitiesBean();
                citiesBean.setAreaId(otherCode[i]);
                citiesBean.setAreaName(otherName[i]);
                list.add(citiesBean);
            }
            otherAdapter = new YellowEndCityAdapter(this,list,2);
        }
        mainCitiesGV.setAdapter(mainAdapter);
        otherGV.setAdapter(otherAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying code 111 are used. Any other code, including a cancelled pick,
        // leaves both lists unchanged, as does a null data intent.
        if (resultCode == 111) {
            if (requestCode == ADD_MAIN_CITY) {
                if (data != null) {
                    // The picker returns the display name under "address" and the code under
                    // "areaCode".
                    Address.CitiesBean city = new Address.CitiesBean();
                    city.setAreaName(data.getStringExtra("address"));
                    city.setAreaId(data.getStringExtra("areaCode"));
                    mainAdapter.addCity(city);
                }
            } else if (requestCode == ADD_OTHER_CITY) {
                if (data != null) {
                    Address.CitiesBean city = new Address.CitiesBean();
                    city.setAreaName(data.getStringExtra("address"));
                    city.setAreaId(data.getStringExtra("areaCode"));
                    otherAdapter.addCity(city);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.yellow_end_btn_submit){
            Intent intent = new Intent();
            String mainCity = null;
            String otherCity = null;
            String mainCityName = null;
            String otherCityName = null;
            // The result of getCitiesStr is read as a pair, with joined codes at index 0 and
            // joined names at index 1. A null return leaves both strings null, which the checks
            // below reject.
            if (mainAdapter.getCitiesStr() != null){
                mainCity = mainAdapter.getCitiesStr()[0];
                mainCityName = mainAdapter.getCitiesStr()[1];
            }
            if (otherAdapter.getCitiesStr() != null){
                otherCity = otherAdapter.getCitiesStr()[0];
                otherCityName =otherAdapter.getCitiesStr()[1] ;
            }
            // Main is checked first, so when both lists are empty only the main-list toast
            // appears.
            if (TextUtils.isEmpty(mainCity)){
                showToast("至少选择一个主要城市");
            }else if (TextUtils.isEmpty(otherCity)){
                showToast("至少选择一个非主要城市");
            }else{
                intent.putExtra("mainCity",mainCity);
                intent.putExtra("otherCity",otherCity);
                intent.putExtra("mainCityName",mainCityName);
                intent.putExtra("otherCityName",otherCityName);
                // The value -1 is Activity.RESULT_OK, and the caller receives codes and names for
                // both lists under these four keys.
                setResult(-1,intent);
                finish();
            }
           
        }
    }
}
