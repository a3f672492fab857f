/*
 * Shows the details of one published cargo record, identified by the "goodsId" intent extra, and
 * lets the user revoke it or send it again. onCreate sets up the title bar and asks
 * PublishResourcesListDemandPresenter to load the record. The presenter reports back through the
 * PublishResourcesListDemandActivityAble methods: sendEntity fills the text views through setText,
 * and the loading-circle methods show or hide the dialog that init builds. Revoking goes through
 * PublishResourcesRevokepresenter after a confirmation dialog, and startIntent then opens
 * MenuActivity. The optional extras "start" and "button" change the title bar and the resend
 * button.
 */
package com.belvavan.shipper.view.publishresources;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import com.belvavan.shipper.entity.PublishResourcesListDemandInfo;
import com.belvavan.shipper.presenter.PublishResources.PublishResourcesListDemandPresenter;
import com.belvavan.shipper.presenter.PublishResources.PublishResourcesRevokepresenter;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.MenuActivity;
import com.belvavan.shipper.shipper.view.ActionBar;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 发布货源详情
 */
@ContentView(R.layout.activity_publish_resources_list_demand)
public class PublishResourcesListDemandActivity extends MainActivity implements PublishResourcesListDemandActivityAble {
    @ViewInject(R.id.title_publis_list_demand)
    private ActionBar title_publis_list_demand;
    /**
     * Holds this activity itself. It is set in onCreate and used for dialogs, toasts and presenter
     * calls.
     */
    private Context context;
    @ViewInject(R.id.tv_publishresources_linkman)
    private TextView tv_publishresources_linkman;
    @ViewInject(R.id.tv_publishresources_phone)
    private TextView tv_publishresources_phone;
    @ViewInject(R.id.tv_publishresources_time)
    private TextView tv_publishresources_time;
    @ViewInject(R.id.edt_publishresources_company)
    private TextView edt_publishresources_company;
    @ViewInject(R.id.edt_publishresources_unload)
    private TextView edt_publishresources_unload;
    @ViewInject(R.id.tv_publishresources_consignee)
    private TextView tv_publishresources_consignee;
    @ViewInject(R.id.edt_publishresources_consignee_phone)
    private TextView edt_publishresources_consignee_phone;
    @ViewInject(R.id.tv_publishresources_goods)
    private TextView tv_publishresources_goods;
    @ViewInject(R.id.edt_publishresources_pack)
    private TextView edt_publishresources_pack;
    @ViewInject(R.id.edt_publishresources_weight)
    private TextView edt_publishresources_weight;
    @ViewInject(R.id.edt_publishresources_car)
    private TextView edt_publishresources_car;
    @ViewInject(R.id.tv_remarks)
    private TextView tv_remarks;
    @ViewInject(R.id.edt_publishresources_money)
    private TextView edt_publishresources_money;
    @ViewInject(R.id.edt_publishresources)
    private TextView edt_publishresources;
    /**
     * Copied from the extra only when the extra is non-empty, so it stays null if no id arrived.
     * The resend button forwards it.
     */
    private String goodsId;
    /**
     * Stays null until init runs at the end of onCreate.
     */
    private ProgressDialog progressDialog = null;
    private PublishResourcesListDemandPresenter publishResourcesListDemandPresenter;
    private PublishResourcesRevokepresenter publishResourcesRevokepresenter;
    @ViewInject(R.id.btn_publish_resources_resend)
    private Button btn_publish_resources_resend;
    /**
     * Display values worked out in setText. Each one takes the server field, or 不限 when that field
     * is empty.
     */
    private String Substitution;
    private String Trucklenght;
    private String Load;
    @ViewInject(R.id.edt_publishresources_demand)
    private TextView demandTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the revoke dialog, the presenter calls and init use it.
        context = this;
        // Fills the @ViewInject fields, so every use of the title bar and the button has to come
        // after this call.
        x.view().inject(this);
        publishResourcesRevokepresenter = new PublishResourcesRevokepresenter(this);
        title_publis_list_demand.setTxt_title("货物详情");
        title_publis_list_demand.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_publis_list_demand.setTxt_revocation("撤销");
        title_publis_list_demand.setrevocation(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Revocation asks for confirmation first; only the confirm button sends the
                // request.
                AlertDialog ad = new AlertDialog.Builder(context).create();
                ad.setTitle("提示");
                ad.setIcon(R.drawable.default_ptr_flip);
                ad.setMessage("确定撤销?");
                ad.setButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the extra again instead of using goodsId. With no id, confirming
                        // does nothing. The user id comes from the "personalid" value that SpUtils
                        // stores.
                        if (!TextUtils.isEmpty(getIntent().getStringExtra("goodsId"))) {
                            publishResourcesRevokepresenter.getRevoke(context, SpUtils.getID(PublishResourcesListDemandActivity.this,
                                    "personalid"), getIntent().getStringExtra("goodsId"));

                        }
                    }
                });
                // The cancel listener is empty; clicking an AlertDialog button dismisses the
                // dialog anyway.
                ad.setButton2("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                ad.show();

            }
        });
        publishResourcesListDemandPresenter = new PublishResourcesListDemandPresenter(this);
        // With no id no request is sent, and the detail fields keep their layout defaults.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("goodsId"))) {
            goodsId = getIntent().getStringExtra("goodsId");
            publishResourcesListDemandPresenter.getPublishResourcesListDemands(context, getIntent().getStringExtra("goodsId"));
        }
        // The isEmpty check treats a missing extra as not set before equals is called. Only the
        // exact value "start" triggers setTxt_revocatio.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("start")) && getIntent().getStringExtra("start").equals("start")) {
            title_publis_list_demand.setTxt_revocatio();
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("button")) && getIntent().getStringExtra("button").equals("button")) {
            // Only when the "button" extra equals "button" is the resend button made visible;
            // otherwise it keeps the visibility set in the layout.
            btn_publish_resources_resend.setVisibility(View.VISIBLE);
        }
        btn_publish_resources_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the goodsId field on, which is null when the activity started without an
                // id.
                Intent intent = new Intent(PublishResourcesListDemandActivity.this, SelectTimeActivity.class);
                intent.putExtra("goodsId", goodsId);
                startActivity(intent);
            }
        });
        // Runs after the load request above. showLoadingCircle does nothing until progressDialog
        // exists, because of its null check.
        init();
    }

    /**
     * Builds the dialog only once; later calls keep the existing instance.
     */
    private void init() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void sendEntity(PublishResourcesListDemandInfo publishResourcesListDemandInfo) {
        setText(publishResourcesListDemandInfo);
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        // The isShowing check makes a second hide call do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Left empty; this screen has nothing to refresh.
     */
    @Override
    public void setRefresh() {

    }

    @Override
    public void hideText() {

    }

    @Override
    public void startIntent() {
        // Opens MenuActivity with the extra "boolean" set to "1". This activity is not finished
        // here.
        Intent intent = new Intent(this, MenuActivity.class);
        intent.putExtra("boolean", "1");
        startActivity(intent);
    }

    /**
     * Every value comes from getResult() of the loaded info and is copied straight into the
     * matching view. Some fields are mapped or given defaults before display.
     */
    public void setText(PublishResourcesListDemandInfo publishResourcesListDemandInfo) {
        tv_publishresources_linkman.setText(publishResourcesListDemandInfo.getResult().getName());
        tv_publishresources_phone.setText(publishResourcesListDemandInfo.getResult().getPhone());
        tv_publishresources_time.setText(publishResourcesListDemandInfo.getResult().getLoadtime());
        edt_publishresources_company.setText(publishResourcesListDemandInfo.getResult().getStart());
        edt_publishresources_unload.setText(publishResourcesListDemandInfo.getResult().getStoping());
        tv_publishresources_consignee.setText(publishResourcesListDemandInfo.getResult().getConsignee());
        edt_publishresources_consignee_phone.setText(publishResourcesListDemandInfo.getResult().getConsigneephone());
        tv_publishresources_goods.setText(publishResourcesListDemandInfo.getResult().getGoodsname());
        edt_publishresources_pack.setText(publishResourcesListDemandInfo.getResult().getPacking());
        edt_publishresources_weight.setText(publishResourcesListDemandInfo.getResult().getLoading());
        // Only these two fixed demand ids set a label. Any other value leaves demandTV with its
        // previous text.
        if (publishResourcesListDemandInfo.getResult().getDemand().equals("69741cbfab7a46538499bb66db8b07c3")) {
            demandTV.setText("整车");
        } else if (publishResourcesListDemandInfo.getResult().getDemand().equals("c3a37c7315434970bc6ac4418f4899ac")) {
            demandTV.setText("零担");
        }
        // Both null and "" count as empty here. Substitution holds the getScutcheon value.
        if (!TextUtils.isEmpty(publishResourcesListDemandInfo.getResult().getScutcheon())) {
            Substitution = publishResourcesListDemandInfo.getResult().getScutcheon();
        } else {
            Substitution = "不限";
        }
        if (!TextUtils.isEmpty(publishResourcesListDemandInfo.getResult().getTrucklenght())) {
            Trucklenght = publishResourcesListDemandInfo.getResult().getTrucklenght();
        } else {
            Trucklenght = "不限";
        }
        if (!TextUtils.isEmpty(publishResourcesListDemandInfo.getResult().getLoad())) {
            Load = publishResourcesListDemandInfo.getResult().getLoad();
        } else {
            Load = "不限";
        }
        // Example: scutcheon "A" with an empty truck length shows "A/不限".
        edt_publishresources_car.setText(Substitution + "/" + Trucklenght);
        // If bidding is "0", the label 车主竞价 is shown. Any other non-empty value shows money plus
        // 元, so money "500" gives "500元". An empty bidding leaves the view unchanged.
        if (!TextUtils.isEmpty(publishResourcesListDemandInfo.getResult().getBidding())) {
            if (publishResourcesListDemandInfo.getResult().getBidding().equals("0")) {
                edt_publishresources_money.setText("车主竞价");
            } else {
                edt_publishresources_money.setText(publishResourcesListDemandInfo.getResult().getMoney() + "元");
            }
        }
        // The remarks label is shown only when substitution is "0" and hidden for any other
        // non-empty value. An empty value keeps the current visibility.
        if (!TextUtils.isEmpty(publishResourcesListDemandInfo.getResult().getSubstitution())) {
            if (("" + publishResourcesListDemandInfo.getResult().getSubstitution()).equals("0")) {
                tv_remarks.setVisibility(View.VISIBLE);
            } else {
                tv_remarks.setVisibility(View.GONE);
            }
        }
        edt_publishresources.setText(publishResourcesListDemandInfo.getResult().getRemarks());
    }
}
