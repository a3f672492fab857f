/*
 * Shows the details of one truck listing that arrives as the serializable extra "selecttruckList"
 * and lets the user call the driver or go on to SelectTruckQueryGoodsActivity. xUtils binds the
 * layout, the @ViewInject fields and the @Event click handler when onCreate calls x.view().inject.
 * onCreate copies the listing into the text views and keeps the start and stop codes and the
 * vehicle id, which the "next" button forwards.
 */
package com.belvavan.shipper.view.selecttruck;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.entity.SelectTruckInfo;
import com.belvavan.shipper.utils.CheckAuthStateUtils;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.view.ActionBar;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_selecttruckdetails)
public class SelectTruckDetailsActivity extends MainActivity {

    @ViewInject(R.id.title_select_truckdetails)
    private ActionBar title_select_truckdetails;

    @ViewInject(R.id.btn_selecttruck_next)
    private Button btn_selecttruck_next;
    @ViewInject(R.id.selecttruck_phone)
    private LinearLayout selecttruck_phone;
    @ViewInject(R.id.img_back)
    private ImageView img_back;
    @ViewInject(R.id.tv_remark)
    private TextView tv_remark;
    @ViewInject(R.id.tv_current_address)
    private TextView tv_current_address;
    @ViewInject(R.id.tv_starting)
    private TextView tv_starting;
    @ViewInject(R.id.tv_destination)
    private TextView tv_destination;
    @ViewInject(R.id.tv_information)
    private TextView tv_information;
    @ViewInject(R.id.tv_truck_time)
    private TextView tv_truck_time;
    @ViewInject(R.id.tv_plate_number)
    private TextView tv_plate_number;
    @ViewInject(R.id.tv_select_truckdetails_name)
    private TextView tv_select_truckdetails_name;
    @ViewInject(R.id.tv_select_truckdetails_phone)
    private TextView tv_select_truckdetails_phone;
    @ViewInject(R.id.tv_demand)
    private TextView demandTV;
    /**
     * Copied from the listing in onCreate. start, stop and vehicleid are forwarded when the user
     * chooses to make contact.
     */
    private String scutcheonn;//标徽
    private String trucklenghtt;//车长/车型
    private String start;//出发地code
    private String stop;//目的地code
    private String vehicleid;//车源ID

    private Context context;
    private SelectTruckInfo.ResultBean selecttruckList;
    private Intent intent;
    private List<SelectTruckInfo.ResultBean> list;
    private int position;
    private String Loadd;

    public SelectTruckDetailsActivity(Context context) {
        this.context = context;
    }

    /**
     * Android creates activities through the public no-argument constructor, so this one has to
     * stay. The Context constructor is not used for that.
     */
    public SelectTruckDetailsActivity() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the @Event handler. It must run before the title bar and
        // text views are touched below.
        x.view().inject(this);
        title_select_truckdetails.setTxt_title("车源详情");
        title_select_truckdetails.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The listing is read from the "selecttruckList" extra, and every following line reads
        // from selecttruckList, so the caller has to supply it.
        if (!TextUtils.isEmpty(getIntent().getSerializableExtra("selecttruckList").toString())) {
            selecttruckList = (SelectTruckInfo.ResultBean) getIntent().getSerializableExtra("selecttruckList");
        }

        //备注
        tv_remark.setText(selecttruckList.getNotes());

        //出发地code
        start = selecttruckList.getStartingcode();
        //目的地code
        stop = selecttruckList.getStopingcode();
        scutcheonn = selecttruckList.getScutcheon();
        //出发时间
        tv_truck_time.setText(selecttruckList.getLoadtime());
        //当前地点
        tv_current_address.setText(selecttruckList.getCurrentlocation());
        //出发地
        tv_starting.setText(selecttruckList.getStarting());
        //目的地
        tv_destination.setText(selecttruckList.getStoping());
        //车牌号
        tv_plate_number.setText(selecttruckList.getLicenseplate());
        //车长
        trucklenghtt = selecttruckList.getTrucklenght();
        //车源ID
        vehicleid = selecttruckList.getTruckgoid();


        // Shows the scutcheon and the truck length joined by "/". For example, "X" and "9.6" give
        // "X/9.6".
        tv_information.setText(scutcheonn + "/" + trucklenghtt);//车长
        tv_select_truckdetails_name.setText(selecttruckList.getName());//司机姓名
        tv_select_truckdetails_phone.setText(selecttruckList.getPhone());//司机手机号

        // The demand field is compared with two fixed id strings and labelled 整车 or 零担. Any other
        // value leaves demandTV as the layout defines it.
        if (selecttruckList.getDemand().equals("69741cbfab7a46538499bb66db8b07c3")) {
            demandTV.setText("整车");
        } else if (selecttruckList.getDemand().equals("c3a37c7315434970bc6ac4418f4899ac")) {
            demandTV.setText("零担");
        }
    }


    /**
     * A single handler serves the phone row, the next button and the back image, dispatched on the
     * view id.
     */
    @Event({R.id.selecttruck_phone, R.id.btn_selecttruck_next, R.id.img_back})
    private void onClick(View v) {
        switch (v.getId()) {
            //拨打司机电话
            case R.id.selecttruck_phone:
                // The phone number is trimmed first, and nothing happens when it is blank.
                if (tv_select_truckdetails_phone.getText().toString().trim().length() > 0) {
                    PhoneUtils.getPhonePost(this, tv_select_truckdetails_phone.getText().toString().trim());
                }
                break;
            //马上联系
            case R.id.btn_selecttruck_next:
                // The intent is passed to CheckAuthStateUtils.checkAuthState with -1 instead of
                // being started here, so that call decides what happens next.
                Intent intent = new Intent(this, SelectTruckQueryGoodsActivity.class);
                intent.putExtra("vehicleid", vehicleid);
                intent.putExtra("start", start);
                intent.putExtra("stop", stop);
                CheckAuthStateUtils.checkAuthState(this, intent, -1);
                break;
            // Closes the screen, like the back action set on the title bar.
            case R.id.img_back:
                finish();
                break;
        }

    }

    /**
     * Opens the dialer with the number pre-filled through ACTION_DIAL and a tel: URI, which does
     * not place the call. FLAG_ACTIVITY_NEW_TASK starts it in a new task.
     */
    private void getPhonePost(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
