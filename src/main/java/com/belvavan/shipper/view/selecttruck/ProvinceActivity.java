/*
 * Lets the user pick a province, then a city, then a county from a nested address list read from
 * the asset china_address.json, in a window sized to 90% of the display width and 75% of its
 * height. One ListView and one CityAdapter serve all three levels: stylecity records the level,
 * and each tap swaps the adapter's list for the children of the tapped row. Name lists and id
 * lists are built together, so one set of positions indexes both. The intent extras "start",
 * "flag" and the previous provinceid/cityid/countyid set the return format, the county filter and
 * which row is marked. The result goes back through setResult with code 111, either after a county
 * is picked or when tv_city is tapped to take the current level as a whole.
 */
package com.belvavan.shipper.view.selecttruck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.adapter.CityAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全静态数据的城市选择
 */

public class ProvinceActivity extends Activity{
    /**
     * Assigned in onCreate before getWheelList runs, because getWheelList opens the asset through
     * it.
     */
    private Context context;

    private ListView list;

    private TextView tv_city;

    private CityAdapter adapter;

    /**
     * Holds the id of the deepest level picked so far: a province id, then a city id, then a
     * county id. It is reset to "" after loading, and the tv_city handler sends it unless nothing
     * was picked.
     */
    private String areaCode;

    /**
     * Every return path uses 111 rather than RESULT_OK, so the caller has to compare against 111.
     */
    private static final int RESULT_CODE=111;

    ArrayList<String> ProvinceList =new ArrayList<>();//省集合
    ArrayList<ArrayList<String>> CityList=new ArrayList<>();//市集合
    ArrayList<ArrayList<ArrayList<String>>> CountyList = new ArrayList<>();//区集合

    /**
     * Each id list mirrors the name list above it index for index, so ProvinceListsss.get(i) is
     * the id of ProvinceList.get(i), and likewise one and two levels deeper.
     */
    ArrayList<String> ProvinceListsss=new ArrayList<>();//省Id集合
    ArrayList<ArrayList<String>> CityListsss=new ArrayList<>();//市Id集合
    ArrayList<ArrayList<ArrayList<String>>> areaIdsss = new ArrayList<>();//区Id集合

    private ArrayList<ArrayList<String>> itemList;
    /**
     * Current level: 1 for provinces, 2 for cities, 3 for counties. Taps only move it forward.
     */
    private int stylecity=1;
    /**
     * provinceid, cityid and countyid are positions tapped in this session. The fields ending in
     * "dd" hold the previous selection passed in by the caller, or -1, and are used only to choose
     * the marked row.
     */
    public int cityid, countyid, provinceid = 2, provinceidd = -1, cityidd = -1, countyidd = -1;

    private String province = "",city="",county="";
    /**
     * Replaced in init by the "start" extra, which can be null. Every comparison puts the literal
     * first, so a null value falls through to the default branches.
     */
    private String start="0";
    private String address="全国";

    /**
     * Running concatenation of picked names: "全国" until a province is tapped, then the province
     * name, then province plus city. The tv_city handler tests for "全国" to tell that nothing was
     * picked.
     */
    private String shegnshiqu="全国";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provincial_city);

        // For example, a 1080x1920 display gives a window 972 wide and 1440 high. The casts
        // truncate any fraction.
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = (int) (display.getHeight() * 0.75);
        params.width = (int) (display.getWidth() * 0.9);
        getWindow().setAttributes(params);
        context = this;
        list= (ListView) findViewById(R.id.list);
        tv_city= (TextView) findViewById(R.id.tv_city);
        // Loading must come before init, because init hands ProvinceList to the adapter as its
        // first list.
        getWheelList();
        areaCode = "";
        init();

        // Each tap on a province or city row swaps the adapter to the next level. A tap on a
        // county row builds the result and finishes.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (stylecity){
                    case 1:
                        stylecity=2;
                        // Positions index ProvinceList directly, because the adapter is showing
                        // that list at this level.
                        provinceid=position;
                        // The previous city is marked only when the caller's province was tapped
                        // again; otherwise -1 is passed so no city is marked.
                        if(provinceid==provinceidd){
                            adapter.getId(cityidd);
                        }else{
                            adapter.getId(-1);
                        }
                        areaCode = ProvinceListsss.get(position);
                        adapter.setList(CityList.get(provinceid));
                        adapter.notifyDataSetChanged();

                        // tv_city is revealed here only for start "2". For "1", "03" and "04" init
                        // hid it and it stays hidden; for any other value it was never hidden.
                        if ("2".equals(start)) {
                            tv_city.setVisibility(View.VISIBLE);
                        }

                        tv_city.setText("全"+ProvinceList.get(provinceid));
                        address=ProvinceList.get(provinceid);
                        // Overwrites "全国" with the province name, which starts the concatenation.
                        shegnshiqu=ProvinceList.get(provinceid);
                        province = ProvinceList.get(provinceid);
                        break;
                    case 2:
                        stylecity=3;
                        cityid = position;
                        // With the same province but a different city, nothing is marked.
                        if(provinceid==provinceidd){
                            if(cityid==cityidd){
                               adapter.getId(countyidd);
                            }else{
                               adapter.getId(-1);
                            }
                        }else{
                            adapter.getId(-1);
                        }
                        // Indexes through the stored provinceid, because position now refers to a
                        // row of that province's city list.
                        areaCode = CityListsss.get(provinceid).get(cityid);
                        adapter.setList(CountyList.get(provinceid).get(cityid));
                        city = CityList.get(provinceid).get(cityid);
                        address=city;
                        // Appends the city, so a province "A" and a city "B" give "AB".
                        shegnshiqu+=CityList.get(provinceid).get(cityid);
                        tv_city.setText("全"+CityList.get(provinceid).get(cityid));
                        adapter.notifyDataSetChanged();
                        if ("2".equals(start)) {
                            tv_city.setVisibility(View.VISIBLE);
                        }

                        break;
                    case 3:
                        // Every branch of this level ends with finish, so stylecity never goes
                        // past 3.
                        countyid = position;
                        county = CountyList.get(provinceid).get(cityid).get(countyid);
                        address=county;
                        // Mode "04" returns only "company": city plus county, cut to its first 10
                        // characters. A 12-character join keeps characters 0 to 9.
                        if ("04".equals(start)) {
                            String shiqu = city + county;
                            if (shiqu.length() > 10) {
                                shiqu = shiqu.substring(0, 10);
                            }

                            Intent intent = new Intent();
                            intent.putExtra("company", shiqu);
                            setResult(RESULT_CODE, intent);
                            finish();
                        } else if ("03".equals(start)) {
                            String shiqu = city + county;
                            // Removes every occurrence, not only suffixes, of 市, 地区, 盟 and 自治州
                            // from the joined string before cutting it to 10 characters. For
                            // example, "A市" plus "B区" gives "AB区".
                            shiqu = shiqu.replaceAll("市", "").replaceAll("地区", "").replaceAll("盟", "").replaceAll("自治州", "");
                            if (shiqu.length() > 10) {
                                shiqu = shiqu.substring(0, 10);
                            }
                            Intent intent = new Intent();
                            intent.putExtra("company", shiqu);
                            setResult(RESULT_CODE, intent);
                            finish();
                        } else {
                            // For 北京市, "company" leaves out the province, the "province" extra is
                            // "", and neither shegnshiqu nor tv_city is updated.
                            if (ProvinceList.get(provinceid).equals("北京市")) {
                                areaCode = areaIdsss.get(provinceid).get(cityid).get(countyid);
                                Intent intent = new Intent();
                                String company = city + county;
                                intent.putExtra("provinceid", provinceid);
                                intent.putExtra("cityid", cityid);
                                intent.putExtra("countyid", countyid);
                                intent.putExtra("city", city);
                                intent.putExtra("company", company);
                                intent.putExtra("areaCode", areaCode);
                                intent.putExtra("county", county);
                                intent.putExtra("province", "");
                                intent.putExtra("address", address);
                                setResult(RESULT_CODE, intent);
                                finish();
                            } else {
                                shegnshiqu += CountyList.get(provinceid).get(cityid).get(countyid);
                                tv_city.setText("全"+CountyList.get(provinceid).get(cityid).get(countyid));
                                areaCode = areaIdsss.get(provinceid).get(cityid).get(countyid);
                                Intent intent = new Intent();
                                // Other provinces return the full province + city + county text
                                // along with the three positions, so the caller can pass them back
                                // as provinceid/cityid/countyid to mark this choice next time.
                                String company = province + city + county;
                                intent.putExtra("areaCode", areaCode);
                                intent.putExtra("city", city);
                                intent.putExtra("provinceid", provinceid);
                                intent.putExtra("cityid", cityid);
                                intent.putExtra("countyid", countyid);
                                intent.putExtra("company", company);
                                intent.putExtra("province", province);
                                intent.putExtra("county", county);
                                intent.putExtra("address", address);
                                setResult(RESULT_CODE, intent);
                                finish();
                            }
                        }
                        break;
                }
            }
        });
        // Returns the current level as a whole selection, with the positions picked so far. Both
        // branches finish.
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing picked yet: the areaCode extra is sent as "" and company as "全国".
                if(shegnshiqu.equals("全国")){
                    Intent intent=new Intent();
                    intent.putExtra("provinceid",provinceid);
                    intent.putExtra("cityid",cityid);
                    intent.putExtra("countyid",countyid);
                    intent.putExtra("areaCode","");
                    intent.putExtra("company",shegnshiqu);
                    intent.putExtra("address",address);
                    setResult(RESULT_CODE,intent);
                }else{
                    Intent intent=new Intent();
                    intent.putExtra("provinceid",provinceid);
                    intent.putExtra("cityid",cityid);
                    intent.putExtra("countyid",countyid);
                    intent.putExtra("areaCode",areaCode);
                    intent.putExtra("company",shegnshiqu);
                    intent.putExtra("address",address);
                    setResult(RESULT_CODE,intent);
                }
                finish();
            }
        });
    }

    private void init(){
        // The default is -1, so absent or negative extras leave the "dd" fields at -1 and no row
        // is marked.
        if(getIntent().getIntExtra("provinceid",-1)>=0){
            provinceidd=getIntent().getIntExtra("provinceid",-1);
        }
        if(getIntent().getIntExtra("cityid",-1)>=0){
            cityidd=getIntent().getIntExtra("cityid",-1);
        }
        if(getIntent().getIntExtra("countyid",-1)>=0){
            countyidd=getIntent().getIntExtra("countyid",-1);
        }
        // The adapter starts on the province list with the caller's previous province position
        // passed to getId.
        adapter=new CityAdapter(context);
        adapter.setList(ProvinceList);
        adapter.getId(provinceidd);
        list.setAdapter(adapter);
        start = getIntent().getStringExtra("start");
        // Modes "1", "2", "03" and "04" start with tv_city hidden. Any other start value,
        // including null, leaves it as the layout defines it.
        if ("1".equals(start) || "2".equals(start)) {
            tv_city.setVisibility(View.GONE);
        } else if ("03".equals(start)) {
            tv_city.setVisibility(View.GONE);
        } else if ("04".equals(start)) {
            tv_city.setVisibility(View.GONE);
        }
    }

    /**
     * 获取城市列表
     */
    private void getWheelList(){
        // flag 1 turns on the county-name filter below; a missing extra counts as 0, which keeps
        // every county.
        int flag=getIntent().getIntExtra("flag",0);
        InputStream is=null;
        try {
            is=context.getResources().getAssets().open("china_address.json");
            // The buffer is sized from available() and filled with one read call, then decoded as
            // UTF-8.
            byte[] bytearray=new byte[is.available()];
            is.read(bytearray);
            String address_json=new String(bytearray,"UTF-8");
            // Expected shape: an object whose "provinces" array holds objects with areaName,
            // areaId and "cities", each city holding areaName, areaId and "counties" of
            // areaName/areaId objects.
            JSONArray jsonArraySheng=new JSONObject(address_json).getJSONArray("provinces");
            for(int i=0;i<jsonArraySheng.length();i++){
                JSONObject jsonObjectSheng = jsonArraySheng.getJSONObject(i);
                StringBuffer provincename = new StringBuffer(jsonObjectSheng.getString("areaName"));
                StringBuffer provinceaeaid = new StringBuffer(jsonObjectSheng.getString("areaId"));
                ProvinceList.add(provincename.toString());
                ProvinceListsss.add(provinceaeaid.toString());
                ArrayList<String> tempj=new ArrayList<>();//市名集合
                ArrayList<String> tempid=new ArrayList<>();//市ID集合
                ArrayList<ArrayList<String>> tempk = new ArrayList<>();//城区集合
                ArrayList<ArrayList<String>> areaIdss = new ArrayList<>();//城区Id集合
                JSONArray jsonArrayShi=jsonObjectSheng.getJSONArray("cities");
                for(int j=0;j<jsonArrayShi.length();j++){
                    JSONObject jsonObjectShi=jsonArrayShi.getJSONObject(j);
                    StringBuffer cityname = new StringBuffer(jsonObjectShi.getString("areaName"));
                    StringBuffer cityid = new StringBuffer(jsonObjectShi.getString("areaId"));//市个数id
                    tempj.add(cityname.toString());//市名保存起来
                    tempid.add(cityid.toString());//市ID集合
                    ArrayList<String> tempkk=new ArrayList<>();//城区集合
                    ArrayList<String> areaIds=new ArrayList<>();//城区Id集合
                    JSONArray jsonArrayQu=jsonObjectShi.getJSONArray("counties");
                    for(int k=0;k<jsonArrayQu.length();k++){
                        JSONObject jsonObjectQu=jsonArrayQu.getJSONObject(k);
                        StringBuffer countyname = new StringBuffer(jsonObjectQu.getString("areaName"));//区名
                        StringBuffer areaId = new StringBuffer(jsonObjectQu.getString("areaId"));//区id
                        if(flag==1){
                            // Inside square brackets "|" is a literal, so with flag 1 any county
                            // whose name ends in one of the listed characters, or in "|", is
                            // dropped. Its id is dropped in the same step, which keeps the two
                            // lists aligned.
                            String regex=".*[会|园|岛|域|镇|旗|道|场|区]$";
                            if(!countyname.toString().matches(regex)){
                                tempkk.add(countyname.toString());
                                areaIds.add(areaId.toString());
                            }
                        }else{
                            tempkk.add(countyname.toString());//区名集合
                            areaIds.add(areaId.toString());//区名id集合
                        }

                    }
                    // A city's county lists are added even when empty, so city positions still
                    // line up with county positions.
                    areaIdss.add(areaIds);//区域id集合
                    tempk.add(tempkk);//区域集合
                }
                CityList.add(tempj);//市名集合
                CityListsss.add(tempid);//市id集合
                CountyList.add(tempk);//区域集合
                areaIdsss.add(areaIdss);

            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path once open succeeded.
            if(is!=null){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
