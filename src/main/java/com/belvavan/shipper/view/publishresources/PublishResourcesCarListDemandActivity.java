/*
 * Shows the details of one candidate truck, passed in as the "selecttruckList" extra, on a
 * read-only screen. onCreate injects the views, sets the title and a back arrow that just
 * finishes, then fills the text views from the entry. The quotation panel is shown only when the
 * pattern extra is "0".
 */
package com.belvavan.shipper.view.publishresources;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.entity.SelectTruckInfo;
import com.belvavan.shipper.shipper.view.ActionBar;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_publish_resources_car_list_demand)
public class PublishResourcesCarListDemandActivity extends MainActivity {
    //待选车辆
    private SelectTruckInfo.ResultBean selecttruckList;
    private List<SelectTruckInfo.ResultBean> list;
    /*上下文*/
    private Context context;
    /*标题*/
    @ViewInject(R.id.title_publish_car_list_deman)
    private ActionBar title_publish_car_list_deman;
    /*手机号*/
    @ViewInject(R.id.tv_select_truckdetails_phone)
    private TextView tv_select_truckdetails_phone;
    /*名称*/
    @ViewInject(R.id.tv_select_truckdetails_name)
    private TextView tv_select_truckdetails_name;
    /*备注*/
    @ViewInject(R.id.tv_remark)
    private TextView tv_remark;
    /*当前位置地址*/
    @ViewInject(R.id.tv_current_address)
    private TextView tv_current_address;
    /*装车时间*/
    @ViewInject(R.id.tv_truck_time)
    private TextView tv_truck_time;
    /*车信息*/
    @ViewInject(R.id.tv_information)
    private TextView tv_information;
     /*目的地*/
    @ViewInject(R.id.tv_destination)
    private TextView tv_destination;
    /*起点*/
    @ViewInject(R.id.tv_starting)
    private TextView tv_starting;
    /*车牌*/
    @ViewInject(R.id.tv_plate_number)
    private TextView tv_plate_number;
    /*报价*/
     @ViewInject(R.id.tv_publish_resources_money)
     private TextView tv_publish_resources_money;
    /*报价布局*/
    @ViewInject(R.id.ll_publish)
    private LinearLayout ll_publish;
    String vehicleid;
    private String scutcheonn;
    private String trucklenghtt;
    private String Loadd;
    private String pattern;
    private String money;

    public PublishResourcesCarListDemandActivity(Context context) {
        this.context = context;
    }

    /**
     * Android creates activities through this no-argument constructor, so the Context constructor
     * above does not run in that case and context stays unset.
     */
    public PublishResourcesCarListDemandActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        title_publish_car_list_deman.setTxt_title("车源详情");
        title_publish_car_list_deman.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // pattern stays null when the extra is missing or empty, so the quotation panel is hidden.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("pattern"))){
            pattern= getIntent().getStringExtra("pattern");
        }
        // Fills the views only when the passed entry's string form is non-empty. The extra must be
        // present, since toString is called on it directly.
        if(!TextUtils.isEmpty(getIntent().getSerializableExtra("selecttruckList").toString())){
            selecttruckList = (SelectTruckInfo.ResultBean) getIntent().getSerializableExtra("selecttruckList");
            // In pattern "0" the order quotation is shown with the suffix "元" appended, for
            // example "1500" becomes "1500元".
            if("0".equals(pattern)){
                ll_publish.setVisibility(View.VISIBLE);
                tv_publish_resources_money.setText(selecttruckList.getOrderQuotation()+"元");
            }else {
                ll_publish.setVisibility(View.GONE);
            }
            tv_select_truckdetails_phone.setText(selecttruckList.getPhone());
            tv_select_truckdetails_name.setText(selecttruckList.getName());
            tv_remark.setText(selecttruckList.getNotes());
            scutcheonn = selecttruckList.getScutcheon();
            // Shows only the first ten characters of the load time, so a value shorter than ten
            // characters makes substring throw.
            tv_truck_time.setText(selecttruckList.getLoadtime().substring(0,10));
            tv_current_address.setText(selecttruckList.getCurrentlocation());
            tv_starting.setText(selecttruckList.getStarting());
            tv_destination.setText(selecttruckList.getStoping());
            tv_plate_number.setText(selecttruckList.getLicenseplate());
            // Vehicle info is the scutcheon and the truck length joined by a slash, for example
            // "X" and "Y" become "X/Y".
            tv_information.setText(scutcheonn+"/"+selecttruckList.getTrucklenght());
        }
    }
}
