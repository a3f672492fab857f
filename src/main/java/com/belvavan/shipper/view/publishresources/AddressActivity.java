/*
 * Collects a region picked in ProvinceActivity plus a typed detail address, and hands them back to
 * the calling screen under result code 120. onCreate seeds the region ids, the match strings and
 * the two text fields from intent extras. Tapping the region text opens the picker with the
 * current ids, and onActivityResult copies the picker's answer back into the same fields.
 * Submitting needs a non-empty region. When edt is "1", the joined address is checked against
 * startt or stop, and a mismatch must be confirmed in a dialog before the result is returned.
 */
package com.belvavan.shipper.view.publishresources;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.shipper.view.LimitEditText;
import com.belvavan.shipper.view.selecttruck.ProvinceActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 发布物语页面地址
 */
@ContentView(R.layout.activity_address)
public class AddressActivity extends MainActivity {

    @ViewInject(R.id.title_publish_address)
    private ActionBar title_publish_address;
    @ViewInject(R.id.btn_tv_publishresources_remargsubmit_address)
    private Button btn_tv_publishresources_remargsubmit_address;
    private Context context;
    @ViewInject(R.id.et_publishresources_address)
    private LimitEditText et_publishresources_address;
    @ViewInject(R.id.tv_publishresources_address)
    private TextView tv_publishresources_address;//公司所在城市
    /**
     * startt and stop are matched as substrings of the joined address on submit, startt taking
     * precedence; start is only forwarded to the picker.
     */
    private String startt, start,stop;//公司地址信息区分
    /**
     * Only the value "1" turns on the startt/stop match on submit; the default "0" and any other
     * value return the address unchecked.
     */
    private String edt = "0";//公司地址信息区分

    /**
     * Request code for launching the picker; onActivityResult does not check it and reacts to
     * result code 111 alone.
     */
    private static final int REQUEST_CODE = 123;
    /**
     * Result code set on every successful submit path, with ids, address parts and areaCode as
     * extras.
     */
    private static final int RESULT_CODE = 120;


    /**
     * Filled from the picker's "city" extra in onActivityResult.
     */
    private String city;//公司详细城市
    /**
     * address1 holds the region text and address2 the trimmed detail text; they are joined with no
     * separator into "address", e.g. "A区" + "12号" gives "A区12号".
     */
    private String address1;
    private String address2;
    /**
     * Assigned only from a picker result, so it is still null in the returned extras if the user
     * never picks a region on this visit.
     */
    private String areaCode;
    /**
     * -1 means no id known; these are overwritten only by non-negative values from the launch
     * intent or the picker, and are sent back unchanged on submit.
     */
    private int provinceid = -1;
    private int cityid = -1;
    private int countyid = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before anything touches the annotated views, which stay null until
        // then.
        x.view().inject(this);
        context = this;
        title_publish_address.setTxt_title("地址详情");
        title_publish_address.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // start is stored as given, even when absent; the other string extras below are copied
        // only when non-empty, so the field defaults survive.
        start = getIntent().getStringExtra("start");
        // Unload ids are read before company ids, so when both are present the company ones win,
        // e.g. unloadprovinceid 3 and companyprovinceid 5 leave provinceid at 5.
        if(getIntent().getIntExtra("unloadprovinceid", -1) >= 0) {
            provinceid = getIntent().getIntExtra("unloadprovinceid", -1);
        }
        if(getIntent().getIntExtra("unloadcityid", -1) >= 0) {
            cityid = getIntent().getIntExtra("unloadcityid", -1);
        }
        if(getIntent().getIntExtra("unloadcountyid", -1) >= 0) {
            countyid = getIntent().getIntExtra("unloadcountyid", -1);
        }

        if(getIntent().getIntExtra("companyprovinceid", -1) >= 0) {
            provinceid = getIntent().getIntExtra("companyprovinceid", -1);
        }
        if(getIntent().getIntExtra("companycityid", -1) >= 0) {
            cityid = getIntent().getIntExtra("companycityid", -1);
        }
        if(getIntent().getIntExtra("companycountyid", -1) >= 0) {
            countyid = getIntent().getIntExtra("companycountyid", -1);
        }

        // An empty "edt" extra leaves edt at "0", which skips the match check on submit.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("startt"))) {
            startt = getIntent().getStringExtra("startt");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("edt"))) {
            edt = getIntent().getStringExtra("edt");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("stop"))) {
            stop = getIntent().getStringExtra("stop");
        }

        // Later setters override earlier ones: the detail field ends with address2 over
        // unloadaddress2 over companyaddress2, and the region text ends with address1 over
        // unloadaddress1.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("companyaddress2"))) {
            et_publishresources_address.setText(getIntent().getStringExtra("companyaddress2"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("unloadaddress1"))) {
            tv_publishresources_address.setText(getIntent().getStringExtra("unloadaddress1"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("unloadaddress2"))) {
            et_publishresources_address.setText(getIntent().getStringExtra("unloadaddress2"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("address1"))) {
            tv_publishresources_address.setText(getIntent().getStringExtra("address1"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("address2"))) {
            et_publishresources_address.setText(getIntent().getStringExtra("address2"));
        }
    }

    /**
     * 地址选择事件
     *
     * @param view
     */
    @Event({R.id.tv_publishresources_address, R.id.btn_tv_publishresources_remargsubmit_address})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_publishresources_address://地址选择
                // Hands the picker the current ids and start; its answer comes back through
                // onActivityResult.
                Intent intent = new Intent(AddressActivity.this, ProvinceActivity.class);
                intent.putExtra("start", start);
                intent.putExtra("provinceid", provinceid);
                intent.putExtra("cityid", cityid);
                intent.putExtra("countyid", countyid);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.btn_tv_publishresources_remargsubmit_address://提交
                // Only the region text is required; an empty detail field still submits, adding
                // nothing to the joined address.
                if (TextUtils.isEmpty(tv_publishresources_address.getText().toString())) {
                    Toast.makeText(context, "请选择公司所在地区", Toast.LENGTH_SHORT).show();
                } else {
                    // With edt "1", startt is checked first and stop only when startt is empty; if
                    // both are empty the address is returned without any check.
                    if (edt.equals("1")) {
                        if(!TextUtils.isEmpty(startt)){
                            // The fields are read at submit time, so an edited detail or a newly
                            // picked region is what gets returned.
                            address2 = et_publishresources_address.getText().toString().trim();
                            address1 = tv_publishresources_address.getText().toString();
                            final String address = address1 + address2;
                           // indexOf tests for a substring anywhere in region plus detail, e.g.
                           // startt "南京" matches "江苏省南京市" and returns at once.
                           if (address.indexOf(startt)!= -1 ) {
                               Intent intent1 = new Intent();
                               intent1.putExtra("provinceid", provinceid);
                               intent1.putExtra("cityid", cityid);
                               intent1.putExtra("countyid", countyid);
                               intent1.putExtra("address1", address1);
                               intent1.putExtra("address2", address2);
                               intent1.putExtra("address", address);
                               intent1.putExtra("areaCode", areaCode);
                               setResult(RESULT_CODE,intent1);
                               finish();
                           }else{
                               // On a mismatch the user chooses: "确定" returns the address anyway,
                               // while "去修改" only closes the dialog and leaves the screen open for
                               // editing.
                               AlertDialog ad = new AlertDialog.Builder(context).create();
                               ad.setTitle("提示");
                               ad.setIcon(R.drawable.default_ptr_flip);
                               ad.setMessage("您选择的城市与车辆信息不匹配,确认这样设置?");
                               ad.setButton("确定", new DialogInterface.OnClickListener() {

                                   @Override
                                   public void onClick(DialogInterface dialog, int which) {
                                           Intent intent1 = new Intent();
                                           // The fields are re-read when the confirm button is
                                           // pressed rather than reusing the values read before
                                           // the dialog opened.
                                           address2 = et_publishresources_address.getText().toString().trim();
                                           address1 = tv_publishresources_address.getText().toString();
                                           final String address = address1 + address2;
                                           intent1.putExtra("provinceid", provinceid);
                                           intent1.putExtra("cityid", cityid);
                                           intent1.putExtra("countyid", countyid);
                                           intent1.putExtra("address", address);
                                           intent1.putExtra("address1", address1);
                                           intent1.putExtra("address2", address2);
                                           intent1.putExtra("areaCode", areaCode);
                                           setResult(RESULT_CODE,intent1);
                                           finish();
                                   }
                               });
                               // The empty listener still shows the button; pressing it dismisses
                               // the dialog and changes nothing.
                               ad.setButton2("去修改", new DialogInterface.OnClickListener() {

                                   @Override
                                   public void onClick(DialogInterface dialog, int which) {

                                   }
                               });
                               ad.show();
                           }
                            }else if (!TextUtils.isEmpty(stop)) {
                            // Same flow as the startt branch, but the joined address is matched
                            // against stop.
                            address2 = et_publishresources_address.getText().toString().trim();
                            address1 = tv_publishresources_address.getText().toString();
                            final String address = address1 + address2;
                            if (address.indexOf(stop)!= -1 ) {
                                Intent intent1 = new Intent();
                                intent1.putExtra("provinceid", provinceid);
                                intent1.putExtra("cityid", cityid);
                                intent1.putExtra("countyid", countyid);
                                intent1.putExtra("address", address);
                                intent1.putExtra("address1", address1);
                                intent1.putExtra("address2", address2);
                                intent1.putExtra("areaCode", areaCode);
                                setResult(RESULT_CODE, intent1);
                                finish();
                            }else{
                                AlertDialog ad = new AlertDialog.Builder(context).create();
                                ad.setTitle("提示");
                                ad.setIcon(R.drawable.default_ptr_flip);
                                ad.setMessage("您选择的城市与车辆信息不匹配,确认这样设置?");
                                ad.setButton("确定", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent1 = new Intent();
                                        address2 = et_publishresources_address.getText().toString().trim();
                                        address1 = tv_publishresources_address.getText().toString();
                                        final String address = address1 + address2;
                                        intent1.putExtra("provinceid", provinceid);
                                        intent1.putExtra("cityid", cityid);
                                        intent1.putExtra("countyid", countyid);
                                        intent1.putExtra("address", address);
                                        intent1.putExtra("address1", address1);
                                        intent1.putExtra("address2", address2);
                                        intent1.putExtra("areaCode", areaCode);
                                        setResult(RESULT_CODE, intent1);
                                        finish();
                                    }
                                });
                                ad.setButton2("去修改", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                ad.show();
                            }
                        } else {
                            // edt is "1" but neither startt nor stop was supplied, so nothing is
                            // checked.
                            Intent intent2 = new Intent();
                            address2 = et_publishresources_address.getText().toString().trim();
                            address1 = tv_publishresources_address.getText().toString();
                            final String address = address1 + address2;
                            intent2.putExtra("provinceid", provinceid);
                            intent2.putExtra("cityid", cityid);
                            intent2.putExtra("countyid", countyid);
                            intent2.putExtra("address1", address1);
                            intent2.putExtra("address2", address2);
                            intent2.putExtra("address", address);
                            intent2.putExtra("areaCode", areaCode);
                            setResult(RESULT_CODE,intent2);
                            finish();
                        }
                    } else {
                        // edt is not "1", so the address is returned without comparison.
                        Intent intent3 = new Intent();
                        address2 = et_publishresources_address.getText().toString().trim();
                        address1 = tv_publishresources_address.getText().toString();
                        final String address = address1 + address2;
                        intent3.putExtra("provinceid", provinceid);
                        intent3.putExtra("cityid", cityid);
                        intent3.putExtra("countyid", countyid);
                        intent3.putExtra("address", address);
                        intent3.putExtra("address1", address1);
                        intent3.putExtra("address2", address2);
                        intent3.putExtra("areaCode", areaCode);
                        setResult(RESULT_CODE,intent3);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 from the picker updates state; any other result, including a
        // cancelled picker, leaves every field as it was.
        if (resultCode == 111) {
            // Each value is replaced only when the picker sends a non-empty string or a
            // non-negative id, so a partial answer keeps the earlier values for the rest.
            if (!TextUtils.isEmpty(data.getStringExtra("company"))) {
                address1 = data.getStringExtra("company");
            }
            if (!TextUtils.isEmpty(data.getStringExtra("city"))) {
                city = data.getStringExtra("city");
            }
            if (!TextUtils.isEmpty(data.getStringExtra("areaCode"))) {
                areaCode = data.getStringExtra("areaCode");
            }
            if(data.getIntExtra("provinceid", -1) >= 0) {
                provinceid = data.getIntExtra("provinceid", -1);
            }
            if(data.getIntExtra("cityid", -1) >= 0) {
                cityid = data.getIntExtra("cityid", -1);
            }
            if(data.getIntExtra("countyid", -1) >= 0) {
                countyid = data.getIntExtra("countyid", -1);
            }
            // The region text is refreshed from address1 even when no new "company" came back, so
            // it then shows the previous address1.
            tv_publishresources_address.setText(address1);
        }
    }
}
