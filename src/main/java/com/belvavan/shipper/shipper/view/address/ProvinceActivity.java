/*
 * Lets the user drill down through a province, city and county list loaded from a bundled JSON
 * asset, then hands the chosen place back to the calling activity through setResult. getWheelList
 * parses the asset into parallel nested lists of names and area ids. init reads the caller's
 * earlier selection and the "start" mode. The item click handler then moves stylecity through the
 * three levels, giving the shared CityAdapter a new list at each step. The "start" value decides
 * at which level the screen finishes and which extras it returns, and tapping the tv_city header
 * returns the selection made so far.
 */
package com.belvavan.shipper.shipper.view.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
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

public class ProvinceActivity extends Activity {

	private ListView list;
	private TextView tv_city;

	/**
	 * Names by level: province names here, city names per province in list_j, county names per
	 * city in list_k, all addressed by the same list positions.
	 */
	ArrayList<String> list_shen  = new ArrayList<String>();
	ArrayList<ArrayList<String>> list_j=   new ArrayList<ArrayList<String>>();
	ArrayList<ArrayList<ArrayList<String>>>list_k=   new ArrayList<ArrayList<ArrayList<String>>>();

	/**
	 * Area ids parallel to the name lists: listsss per province, listjjj per city, areaIdsss per
	 * county, so the same indices fetch a name and its id.
	 */
	ArrayList<String> listsss  = new ArrayList<String>();
	ArrayList<ArrayList<String>> listjjj=   new ArrayList<ArrayList<String>>();
	ArrayList<ArrayList<ArrayList<String>>>areaIdsss=   new ArrayList<ArrayList<ArrayList<String>>>();
	private Context context;
	private String areaCode;

	private ArrayList<ArrayList<String>> itemList1;

	// current list level: 1 = provinces, 2 = cities, 3 = counties
	private int stylecity=1;
	/**
	 * Positions clicked in this session, sent back as extras when the screen finishes.
	 */
	public int cityid;
	public int provinceid=2;
	public int countyid;
	/**
	 * Positions the caller passed in as its earlier selection, or -1 when none; they tell the
	 * adapter which row to highlight.
	 */
	public int provinceidd=-1;
	public int cityidd=-1;
	public int countyidd=-1;
	private CityAdapter adapter;
	/**
	 * Read from the "flag" extra; the value 1 filters county names while the asset is parsed.
	 */
	private int flag;
	private static final int RESULT_CODE= 111;
	private String province = "";
	private String city = "";
	private String county = "";
	/**
	 * Mode taken from the "start" extra; it stays "0" when that extra is missing or empty, so
	 * start is never null.
	 */
	private String start = "0";
	/**
	 * Running label of the selection, starting at 全国 and growing as each level's name is appended.
	 */
	private String shegnshiqu = "全国" ;
	private String address = "全国" ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_provincial_city);

		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
		WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
		p.height = (int) (d.getHeight() * 0.75);   //高度设置为屏幕的0.75
		p.width = (int) (d.getWidth() * 0.9);    //宽度设置为屏幕的0.9
		getWindow().setAttributes(p);     //设置生效

		context=this;
		list = (ListView) findViewById(R.id.list);
		tv_city = (TextView) findViewById(R.id.tv_city);

		// context must be assigned before getWheelList, which opens the asset through it, and the
		// lists must be filled before init gives list_shen to the adapter.
		getWheelList();
		areaCode = "";
		init();
		tv_city.setText(shegnshiqu);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				switch (stylecity) {
				case 1:
					stylecity=2;
					provinceid = position;
					// The old highlight is kept only when the user re-enters the caller's earlier
					// province; otherwise -1 clears it.
					if (provinceid==provinceidd) {
						adapter.getId(cityidd);
					}else {
						adapter.getId(-1);
					}
					// At province level areaCode holds the province id, so tapping the header now
					// returns a province-wide choice.
					areaCode = listsss.get(position);
					adapter.setList(list_j.get(provinceid));
					adapter.notifyDataSetChanged();

					// Mode "2" hides the header in init; it is shown once a province is picked so
					// a partial selection can be returned.
					if ("2".equals(start)) {
						tv_city.setVisibility(View.VISIBLE);
					}

					tv_city.setText("全"+list_shen.get(provinceid));
					address = list_shen.get(provinceid);
					shegnshiqu = list_shen.get(provinceid) ;
					province = list_shen.get(provinceid);
					break;
				case 2:
					stylecity=3;
					cityid = position;
					if (provinceid==provinceidd) {
						if (cityid==cityidd) {
							adapter.getId(countyidd);
						} else {
							adapter.getId(-1);
						}
					} else {
						adapter.getId(-1);

					}

					areaCode = listjjj.get(provinceid).get(cityid);
					adapter.setList(list_k.get(provinceid).get(cityid));
					city = list_j.get(provinceid).get(cityid);
					address = city;
					// Appends the city to the province label, giving a province-plus-city string
					// for the header result.
					shegnshiqu = shegnshiqu + list_j.get(provinceid).get(cityid);
					tv_city.setText("全"+list_j.get(provinceid).get(cityid));
					adapter.notifyDataSetChanged();
					if ("2".equals(start)) {
						tv_city.setVisibility(View.VISIBLE);
					}

					// Mode "05" stops at the city level and returns only the province and city
					// names under "sheng" and "shi".
					if (start.equals("05")) {
						Intent intent = new Intent();
						intent.putExtra("sheng", list_shen.get(provinceid));
						intent.putExtra("shi", list_j.get(provinceid).get(cityid));
						setResult(RESULT_CODE, intent);
						finish();
					}
					break;
				case 3:
					// County level: every branch below finishes the activity, so stylecity is not
					// advanced.
					countyid = position;
					county = list_k.get(provinceid).get(cityid).get(countyid);
					address = county;
				// Mode "04" returns city plus county cut to 10 characters; a 13-character
				// combination keeps its first 10.
				if ("04".equals(start)) {
					String shiqu = city+county;
					if (shiqu.length()>10) {
						shiqu = shiqu.substring(0, 10);
					}
					Intent intent = new Intent();
					intent.putExtra("company", shiqu);
					setResult(RESULT_CODE, intent);
					finish();
				}else if ("03".equals(start)) {
					// Mode "03" removes every occurrence of 市, 地区, 盟 and 自治州 from the combined
					// string before the same 10-character cut.
					String shiqu = (city+county).replaceAll("市","").replaceAll("地区","").replaceAll("盟","")
							.replaceAll("自治州","");
					if (shiqu.length()>10) {
						shiqu = shiqu.substring(0, 10);
					}
					Intent intent = new Intent();
					intent.putExtra("company", shiqu);
					setResult(RESULT_CODE, intent);
					finish();
				} else {
						// For the province named 北京市 the province name is left out of company and
						// companyAddress and sent as an empty string; other provinces are
						// prefixed.
						if (list_shen.get(provinceid).equals("北京市")) {
							areaCode = areaIdsss.get(provinceid).get(cityid).get(countyid);
							Intent intent = new Intent();
							String company = city + county;
							// Joins the levels with "|" so the receiver can split them apart
							// again.
							String companyAddress = city + "|"+ county;
							intent.putExtra("provinceid", provinceid);
							intent.putExtra("cityid", cityid);
							intent.putExtra("countyid", countyid);
							intent.putExtra("city", city);
							intent.putExtra("company", company);
							intent.putExtra("companyAddress", companyAddress);
							intent.putExtra("areaCode", areaCode);
							intent.putExtra("county", county);
							intent.putExtra("province", "");
							intent.putExtra("address", address);
							setResult(RESULT_CODE, intent);
							finish();
						} else {

							// The label and header are updated before the result is built, though
							// the activity finishes straight after.
							shegnshiqu = shegnshiqu+list_k.get(provinceid).get(cityid).get(countyid);
							tv_city.setText("全"+list_k.get(provinceid).get(cityid).get(countyid));
							areaCode = areaIdsss.get(provinceid).get(cityid).get(countyid);

							Intent intent = new Intent();
							String company = province + city + county;
							String companyAddress = province + "|" + city + "|"+ county;
							intent.putExtra("areaCode", areaCode);
							intent.putExtra("city", city);
							intent.putExtra("provinceid", provinceid);
							intent.putExtra("county", county);
							intent.putExtra("cityid", cityid);
							intent.putExtra("countyid", countyid);
							intent.putExtra("company", company);
							intent.putExtra("companyAddress", companyAddress);
							intent.putExtra("province", province);
							intent.putExtra("address", address);
							setResult(RESULT_CODE, intent);
							finish();

						}
					}
				}
			}
	});

		tv_city.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// While the label is still 全国, nothing has been chosen, so areaCode is sent empty;
				// otherwise it carries the id of the deepest level reached.
				if (shegnshiqu.equals("全国")) {
					Intent intent = new Intent();
					intent.putExtra("provinceid", provinceid);
					intent.putExtra("cityid", cityid);
					intent.putExtra("countyid", countyid);
					intent.putExtra("areaCode", "");
					intent.putExtra("company", shegnshiqu);
					intent.putExtra("address", address);
					setResult(RESULT_CODE, intent);
				} else {
					Intent intent = new Intent();
					intent.putExtra("provinceid", provinceid);
					intent.putExtra("cityid", cityid);
					intent.putExtra("countyid", countyid);
					intent.putExtra("areaCode", areaCode);
					intent.putExtra("company", shegnshiqu);
					intent.putExtra("address", address);
					setResult(RESULT_CODE, intent);
				}
				finish();
			}
		});

	}

	private void init() {
		// A missing or negative extra leaves the matching field at -1, meaning no earlier
		// selection.
		if (getIntent().getIntExtra("provinceid",-1)>=0) {
			provinceidd = getIntent().getIntExtra("provinceid",-1);
		}
		if (getIntent().getIntExtra("cityid",-1)>=0) {
			cityidd = getIntent().getIntExtra("cityid",-1);
		}
		if (getIntent().getIntExtra("countyid",-1)>=0) {
			countyidd = getIntent().getIntExtra("countyid",-1);
		}


		adapter= new CityAdapter(context);
		adapter.setList(list_shen);
		// Highlights the caller's earlier province, or nothing when provinceidd is -1.
		adapter.getId(provinceidd);
		list.setAdapter(adapter);

		// Modes "1", "2", "02", "03", "04" and "05" hide the header; "01" keeps it visible and
		// sets areaCode to "0" with a nationwide label.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("start"))) {
			start = getIntent().getStringExtra("start");
			if ("1".equals(start)) {
				tv_city.setVisibility(View.GONE);
			} else if ("2".equals(start)) {
				tv_city.setVisibility(View.GONE);
			}else if ("01".equals(start)) {
				areaCode = "0";
				shegnshiqu = "全国";
			}else if ("02".equals(start)) {
				tv_city.setVisibility(View.GONE);
			} else if ("03".equals(start)) {
				tv_city.setVisibility(View.GONE);
			}else if ("04".equals(start)) {
				tv_city.setVisibility(View.GONE);
			}else if ("05".equals(start)) {
				tv_city.setVisibility(View.GONE);
			}
		}
	}

	private void getWheelList() {
		String address_json="";
		StringBuffer provincename;
		StringBuffer provinceaeaid;
		StringBuffer countyname;
		StringBuffer areaId;
		StringBuffer cityname;
		StringBuffer cityid;
		ArrayList<String> tempj;
		ArrayList<String> tempid;
		ArrayList<String> tempkk;
		ArrayList<String> areaIds;
		ArrayList<ArrayList<String>> tempk;
		ArrayList<ArrayList<String>> areaIdss;

		// Read here rather than in init because this method runs first and needs it while parsing.
		flag = getIntent().getIntExtra("flag", 0);

		try {
			//获取assets资源管理器
			AssetManager assetManager = context.getResources().getAssets();
			//通过管理器打开文件并读取
			InputStream is=assetManager.open("china_address.json");

			byte[] bytearray;
			try {
				// Reads the asset into a buffer sized by available(), closes the stream in finally
				// even if the read throws, then decodes the bytes as UTF-8.
				bytearray=new byte[is.available()];
				is.read(bytearray);
			} finally {
				is.close();
			}
			address_json=new String(bytearray, "UTF-8");

			// Expected shape: an array of provinces, each with areaName, areaId and a cities
			// array; each city has the same two keys plus a counties array of areaName and areaId
			// objects.
			JSONArray jsonArraySheng = new JSONArray(address_json);
			for(int i=0;i<jsonArraySheng.length();i++){
				JSONObject jsonObjectSheng = jsonArraySheng.getJSONObject(i);
				provincename=new StringBuffer(jsonObjectSheng.getString("areaName"));
				provinceaeaid=new StringBuffer(jsonObjectSheng.getString("areaId"));
				list_shen.add(provincename.toString());
				listsss.add(provinceaeaid.toString());
				tempj= new ArrayList<String>();
				tempid= new ArrayList<String>();
				tempk= new ArrayList<ArrayList<String>>();
				areaIdss= new ArrayList<ArrayList<String>>();
				JSONArray jsonArrayShi = jsonObjectSheng.getJSONArray("cities");
				for(int j=0;j<jsonArrayShi.length();j++){
					JSONObject jsonObjectShi = jsonArrayShi.getJSONObject(j);
					cityname=new StringBuffer(jsonObjectShi.getString("areaName"));
					cityid=new StringBuffer(jsonObjectShi.getString("areaId"));
					tempj.add(cityname.toString());
					tempid.add(cityid.toString());
					tempkk= new ArrayList<String>();
					areaIds = new ArrayList<>();
					JSONArray jsonArrayQu = jsonObjectShi.getJSONArray("counties");
					for(int k=0;k<jsonArrayQu.length();k++){
						JSONObject jsonObjectQu = jsonArrayQu.getJSONObject(k);
						countyname=new StringBuffer(jsonObjectQu.getString("areaName"));
						areaId = new StringBuffer(jsonObjectQu.getString("areaId"));
						// With flag 1, a county is dropped when its name's last character is one
						// of those in the bracket class, e.g. a name ending in 区; name and id are
						// skipped together so both lists stay aligned.
						if (flag == 1) {
							String regex = ".*[\\u4e00-\\u9fa5]*[会|园|岛|域|镇|旗|道|场|区]$";
							if (!countyname.toString().matches(regex)) {
								tempkk.add(countyname.toString());
								areaIds.add(areaId.toString());
							}
						}else {
							tempkk.add(countyname.toString());
							areaIds.add(areaId.toString());
						}
					}

					// Added once per city even when empty, so county lists keep the same index as
					// their city in tempj.
					areaIdss.add(areaIds);
					tempk.add(tempkk);
				}
				list_j.add(tempj);
				listjjj.add(tempid);
				list_k.add(tempk);
				areaIdsss.add(areaIdss);
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


}
