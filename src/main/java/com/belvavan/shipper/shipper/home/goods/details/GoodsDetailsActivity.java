/*
 * Shows one published cargo listing and lets the shipper act on it. init reads the "type" extra,
 * offers deletion when it is 0, then fetches the listing by the "goodsId" extra. setData stores
 * the reply in the data field and fills every view, choosing which action controls to show from
 * the bidding, deposit and status codes. Delete, share, freight edit, deposit payment and
 * republish all read data, so they depend on setData having run. Results from the time picker,
 * freight editor and cashier come back through onActivityResult, which republishes, closes with
 * RESULT_OK, or reloads the listing.
 */
package com.belvavan.shipper.shipper.home.goods.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.adapter.GoodsContactAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.entity.GoodsDetailsEntity;
import com.belvavan.shipper.shipper.entity.LoadAndUnloadAddressEntity;
import com.belvavan.shipper.shipper.entity.ShareEntity;
import com.belvavan.shipper.shipper.home.goods.edit.EditFreightActivity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.pay.CashierActivity;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.view.DateTimePicker;
import com.belvavan.shipper.shipper.view.MyDialog;
import com.belvavan.shipper.shipper.view.ScrollListView;
import com.belvavan.shipper.shipper.view.ShareDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsActivity extends MainActivity {


    @BindView(R.id.goods_details_tv_time)
    TextView timeTV;
    @BindView(R.id.goods_details_slv_contact)
    ScrollListView contactSLV;
    @BindView(R.id.goods_details_tv_name_packing)
    TextView packingTV;
    @BindView(R.id.goods_details_tv_type)
    TextView typeTV;
    @BindView(R.id.goods_details_tv_worth)
    TextView worthTV;
    @BindView(R.id.goods_details_tv_carneed)
    TextView carNeedTV;
    @BindView(R.id.goods_details_tv_transport_type)
    TextView transportTypeTV;
    @BindView(R.id.goods_details_tv_freight)
    TextView freightTV;
    @BindView(R.id.goods_details_tv_paytype)
    TextView payTypeTV;
    @BindView(R.id.goods_details_tv_report)
    TextView reportTV;
    @BindView(R.id.goods_details_tv_orther)
    TextView ortherTV;
    @BindView(R.id.goods_details_tv_remark)
    TextView remarkTV;
    @BindView(R.id.goods_details_iv_edit_freight)
    ImageView editFreightIV;
    @BindView(R.id.goods_details_btn_submit)
    Button subBTN;
    /**
     * Replaced with a new adapter on each setData call, so a reload swaps the contact rows rather
     * than adding to them.
     */
    GoodsContactAdapter adapter;


    /**
     * Request codes 140, 141 and 142 are distinct so that onActivityResult can tell the time
     * picker, freight editor and cashier apart.
     */
    private final int SELECT_TIME = 140;
    private final int EDIT_FREIGHT = 141;

    /**
     * Listing last passed to setData; it is null until the first detail request succeeds, which is
     * why the delete confirmation checks it.
     */
    GoodsDetailsEntity.ResultBean.DataBean data;
    @BindView(R.id.goods_details_ll_ketubbah)
    LinearLayout ketubbahLL;
    /**
     * Built in setData from the start and stop addresses and handed to the share screen as its
     * title.
     */
    private String ShareTitle;
    /**
     * Created on first use and reused by both the delete and the republish confirmation; each use
     * sets its own confirm listener before showing it.
     */
    MyDialog dialog;
    private final int PAY=142;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go straight through GoodsDetaisModel.
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_details_ac);
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.goods_details_title);
        titleView.setTitle("货源详情");
        // The same extra later gates the freight-edit icon in setData: 0, also the default when
        // the extra is absent, gets the delete icon here, while 1 can get freight editing.
        if (getIntent().getIntExtra("type", 0) == 0) {
            titleView.setRightImage(R.mipmap.huoyuanxiangqing_shanchu);
            titleView.getRightIV().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteGoods();
                }
            });
        }

        getGoodsDetails();
    }

    private void getGoodsDetails() {
        String goodsId = getIntent().getStringExtra("goodsId");
        // The loading indicator is hidden on success and on failure; on failure the views keep
        // their layout defaults.
        showLoading();
        new GoodsDetaisModel().getGoodsDeails(goodsId, new MyCallback<GoodsDetailsEntity>() {
            @Override
            public void onSuccessed(GoodsDetailsEntity result, int id) {
                hideLoading();
                setData(result.getResult().getData());
            }

            @Override
            public void onFailed(String msg, int id) {
                hideLoading();
            }
        });
    }

    private void deleteGoods() {
        if (dialog == null) {
            dialog = new MyDialog(this);
        }
        dialog.setTitle("提示")
                .setAButton(false)
                .setInfo("您确定要删除此条货源吗？")
                .setOnSureTVClickListener(new MyDialog.OnSureTVClickListener() {
                    @Override
                    public void onSureClick() {
                        // If the listing has not loaded yet, the confirm button does nothing.
                        if (data == null) {
                            return;
                        }
                        showLoading();
                        // Deletes with the stored user id as shipper id and the listing's cid; on
                        // success the caller gets RESULT_OK and this screen closes.
                        new GoodsDetaisModel().deleteGoods(SpDataUtils.getUserId(GoodsDetailsActivity.this), data.getCid(), new MyCallback<BaseEntity>() {
                            @Override
                            public void onSuccessed(BaseEntity result, int id) {
                                hideLoading();
                                showMsg("货源已删除");
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onFailed(String msg, int id) {
                                hideLoading();
                            }
                        });
                    }
                }).show();
    }

    private void shareInfo(){
        showLoading();
        // Reached only from the share icon that setData installs, so data is already set. The
        // share screen gets the title, the returned share path, and a description built from the
        // car-need text already on screen.
        new GoodsDetaisModel().shareInfo(data.getCid(), new MyCallback<ShareEntity>() {
            @Override
            public void onSuccessed(ShareEntity result, int id) {
                hideLoading();
                Intent intent=new Intent(instance,ShareDialog.class);
                intent.putExtra("shareUrlTile",ShareTitle);
                intent.putExtra("shareUrl",result.getResult().getSharepath());
                intent.putExtra("shareUrlDes", StringUtils.appand("用车需求:",carNeedTV.getText().toString().trim()));
                startActivity(intent);
            }

            @Override
            public void onFailed(String msg, int id) {
                hideLoading();
            }
        });
    }

    public void setData(final GoodsDetailsEntity.ResultBean.DataBean data) {
        this.data = data;
        ShareTitle = StringUtils.appand(data.getStartadr().toString(), " - ", data.getStopadr().toString());

        timeTV.setText(data.getLoadtime());
        packingTV.setText(StringUtils.appand(data.getCargoname(), "、", data.getPacking()));

        // Weight and volume are shown only when present, e.g. loading "5" with no cube gives
        // "type、5吨", and both present gives "type、5吨、cube方". When both are empty no branch matches
        // and the view keeps its previous text.
        if (!TextUtils.isEmpty(data.getLoading()) && TextUtils.isEmpty(data.getCargocube())) {
            typeTV.setText(StringUtils.appand(data.getCargotype(), "、", data.getLoading(), "吨"));
        } else if (!TextUtils.isEmpty(data.getLoading()) && !TextUtils.isEmpty(data.getCargocube())) {
            typeTV.setText(StringUtils.appand(data.getCargotype(), "、", data.getLoading(), "吨、", data.getCargocube(), "方"));
        } else if (TextUtils.isEmpty(data.getLoading()) && !TextUtils.isEmpty(data.getCargocube())) {
            typeTV.setText(StringUtils.appand(data.getCargotype(), "、", data.getCargocube(), "方"));
        }

        carNeedTV.setText(StringUtils.appand(data.getCar_type(), "、", data.getCarlength()));
        transportTypeTV.setText(data.getDemand());
        // When bidding is "0" the amount is formatted by formatDisplayMoney with the yuan suffix;
        // any other value shows the bidding label instead of a price.
        if (data.getBidding().equals("0")) {
            freightTV.setText(StringUtils.appand(StringUtils.formatDisplayMoney(data.getMoney()),"元"));
        }else
            freightTV.setText("竞价");
        payTypeTV.setText(data.getPaytype());
        // Only a non-empty value other than "0" shows the "needed" text; an empty value or "0"
        // shows "not needed".
        if (!TextUtils.isEmpty(data.getIfelecreport()))
            if (data.getIfelecreport().equals("0")) {
                reportTV.setText("不需要");
            } else {
                reportTV.setText("需要");
            }
        else
            reportTV.setText("不需要");

        // Each present extra is appended with a leading 、 separator, so the text starts with one.
        // For example, a ticket value T plus a deposit status other than "0" builds "、T、保障金". It
        // is then cut from index 1, giving "T、保障金". With nothing present, "无" is shown.
        String orther="";
        if (!TextUtils.isEmpty(data.getIfticnet())) {
            orther=  StringUtils.appand(orther,"、", data.getIfticnet());
        }
        if (!TextUtils.isEmpty(data.getIfinsurance())) {
            orther=  StringUtils.appand(orther,"、", data.getIfinsurance());
        }
        if (!data.getDepositstatus().equals("0")) {
            orther=   StringUtils.appand(orther,"、","保障金");
        }
        if (!TextUtils.isEmpty(orther)) {
            orther= StringUtils.sub(orther, 1, orther.length());
            ortherTV.setText(orther);
        }else
            ortherTV.setText("无");

        // The deposit-payment row shows only for deposit status "3" when status is not "8", and
        // the republish button only for status "8", so the two never appear together.
        if (data.getDepositstatus().equals("3")&&!data.getStatusX().equals("8")) {
            ketubbahLL.setVisibility(View.VISIBLE);
        }else {
            ketubbahLL.setVisibility(View.GONE);
        }
        if (data.getStatusX().equals("8")) {
            subBTN.setVisibility(View.VISIBLE);
        }else
            subBTN.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.getRemarks()))
            remarkTV.setText(data.getRemarks());
        else
            remarkTV.setText("无");

        // Freight can be edited only when the screen was opened with type 1 and the listing has a
        // fixed price (bidding "0").
        if (getIntent().getIntExtra("type", 0) == 1 && data.getBidding().equals("0")) {
            editFreightIV.setVisibility(View.VISIBLE);
        } else
            editFreightIV.setVisibility(View.GONE);

        // Builds the contact rows: first the consigner at the start location, then one entry per
        // ';'-separated stop, paired by index with the ','-separated receiver names and phones.
        // For example, stops "A;B" with receivers "X,Y" and phones "1,2" give three rows.
        List<LoadAndUnloadAddressEntity.ResultBean.DataBean> addressList = new ArrayList<LoadAndUnloadAddressEntity.ResultBean.DataBean>() {{
            //起点信息
            add(new LoadAndUnloadAddressEntity.ResultBean.DataBean(data.getConsigner(), data.getConsignerphone(), data.getStartLocal(), "0"));
            String[] ends = data.getStoplocal().split(";");
            String[] phones = data.getReceiver_phone().split(",");
            String[] names = data.getReceiver().split(",");
            if (ends != null) {
                for (int i = 0; i < ends.length; i++) {
                    add(new LoadAndUnloadAddressEntity.ResultBean.DataBean(names[i], phones[i], ends[i], "0"));
                }
            }
        }};
        adapter = new GoodsContactAdapter(this, addressList, 0);
        contactSLV.setAdapter(adapter);

        // The share icon is added only when the deposit status is not "3" and the status is not
        // "8". setOnClickListener replaces any earlier listener, so reloading does not stack
        // handlers.
        if (!data.getDepositstatus().equals("3")&&!data.getStatusX().equals("8")) {
            titleView.setRight1Image(R.mipmap.huoyuanxiangqing_fenxiang);
            titleView.getRightIV_IC_1().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareInfo();
                }
            });
        }
    }

    @OnClick({R.id.goods_details_btn_submit, R.id.goods_details_iv_edit_freight,R.id.goods_details_ll_ketubbah})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_details_btn_submit:
                // The picker returns a yyyy-MM-dd string under "result", which onActivityResult
                // uses as the new load time for republishing.
                Intent timeIntent = new Intent(this, DateTimePicker.class);
                timeIntent.putExtra("formatType", "yyyy-MM-dd");
                startActivityForResult(timeIntent, SELECT_TIME);
                break;
            case R.id.goods_details_iv_edit_freight:
                Intent editIntent = new Intent(this, EditFreightActivity.class);
                // The freight editor gets the listing id; any RESULT_OK from it simply closes this
                // screen.
                editIntent.putExtra("goodsId", data.getCid());
                startActivityForResult(editIntent, EDIT_FREIGHT);
                break;
            case R.id.goods_details_ll_ketubbah:
                Intent intent1=new Intent(this,CashierActivity.class);
                if (data.getDepositstatus().equals("3")) {
                    Intent intent = new Intent(this, CashierActivity.class);
                    // The deposit is divided by 100, e.g. "12345" becomes 123.45. Division by 100
                    // always terminates, so BigDecimal.divide without a scale does not throw here.
                    double money=new BigDecimal(data.getDeposit()).divide(new BigDecimal(100)).doubleValue();
                    intent.putExtra("money",money);
                    intent.putExtra("unionparam",data.getCid());
                    intent.putExtra("type","0");
                    intent.putExtra("whichPayType","pay");
                    startActivityForResult(intent,PAY);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled picker, editor or payment leaves the
        // screen as it was.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_TIME) {
                if (dialog == null) {
                    dialog = new MyDialog(this);
                }
                // The intent parameter shadows the data field, which is why the republish call
                // below reaches the listing through GoodsDetailsActivity.this.data.
                final String time = data.getStringExtra("result");
                dialog.setTitle("提示")
                        .setInfo(StringUtils.appand("装货时间改为",time,"并重新发布"))
                        .setAButton(false)
                        .setOnCancelTVClickListener(new MyDialog.OnCancelTVClickListener() {
                            @Override
                            public void onCancelClick() {
                                dialog.dismiss();
                            }
                        })
                        .setOnSureTVClickListener(new MyDialog.OnSureTVClickListener() {
                            @Override
                            public void onSureClick() {
                                showLoading();
                                // Republishes the listing with the picked date; on success the
                                // caller gets RESULT_OK and this screen closes.
                                new GoodsDetaisModel().re_publish(SpDataUtils.getUserId(GoodsDetailsActivity.this), GoodsDetailsActivity.this.data.getCid(), time, new MyCallback<BaseEntity>() {
                                    @Override
                                    public void onSuccessed(BaseEntity result, int id) {
                                        hideLoading();
                                        showMsg("修改成功");
                                        setResult(RESULT_OK);
                                        finish();
                                    }

                                    @Override
                                    public void onFailed(String msg, int id) {
                                        hideLoading();
                                    }
                                });
                            }
                        })
                        .show();
            } else if (requestCode == EDIT_FREIGHT) {
                setResult(RESULT_OK);
                finish();
            }else if (requestCode==PAY){
                // After payment the screen stays open: RESULT_OK is set for the caller, and the
                // listing is fetched again so the deposit row and share icon follow the new
                // status.
                setResult(RESULT_OK);
                getGoodsDetails();
            }
        }
    }
}
