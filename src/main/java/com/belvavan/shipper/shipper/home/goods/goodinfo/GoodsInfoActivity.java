/*
 * Edits the goods name and packing type stored in the static AddGoodsActivity.goodsInfo, which is
 * the state this screen shares with its caller. init requests the packing list through
 * GoodsInfoModel and pre-fills the name. When the list arrives, setData builds a TagRadioAdapter
 * and restores any earlier choice. Confirming writes the name and the selected packing back to
 * goodsInfo and returns RESULT_OK; a failed list request closes the screen.
 */
package com.belvavan.shipper.shipper.home.goods.goodinfo;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.adapter.TagRadioAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.CarNeedEntity;
import com.belvavan.shipper.shipper.home.goods.add.AddGoodsActivity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.InputFilterUtils;
import com.belvavan.shipper.shipper.view.NotEmptyEditText;
import com.belvavan.shipper.shipper.view.ScrollGridView;

public class GoodsInfoActivity extends MainActivity {
    @BindView(R.id.goods_info_et_name)
    NotEmptyEditText nameET;
    @BindView(R.id.goods_info_sgv_packing)
    ScrollGridView packingSGV;
    @BindView(R.id.goods_info_btn_ok)
    Button okBTN;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_add_info_ac);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.goods_info_title);
        titleView.setTitle("货物信息");

        // The request is asynchronous, so adapter stays null until its success callback runs
        // setData.
        getPackings();

        if (!TextUtils.isEmpty(AddGoodsActivity.goodsInfo.goodsName))
            nameET.setText(AddGoodsActivity.goodsInfo.goodsName);
        // Replaces any existing filters with two: the first filter from getEN_CN_NUM_Filter() and
        // a 20-character length cap.
        nameET.setFilters(new InputFilter[]{
                InputFilterUtils.getEN_CN_NUM_Filter()[0],
                new InputFilter.LengthFilter(20)
        });
    }

    @OnClick(R.id.goods_info_btn_ok)
    public void onViewClicked() {
        String name = nameET.getTextStr();
        // An empty name returns here without showing a message.
        if (TextUtils.isEmpty(name))
            return;
        // This guard blocks confirming before the packing list has loaded or after the load
        // failed.
        if (adapter == null) {
            showMsg("未获取包装信息");
            return;
        }
        AddGoodsActivity.goodsInfo.goodsName = name;
        AddGoodsActivity.goodsInfo.packingBean = adapter.getSelected();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Stays null until setData runs; onViewClicked uses that null as the sign that no packing list
     * is available.
     */
    TagRadioAdapter adapter;
    private void getPackings(){
        showProgressDialog();
        GoodsInfoModel model = new GoodsInfoModel();
        model.getGoodsType(new MyCallback<CarNeedEntity>() {
            @Override
            public void onSuccessed(CarNeedEntity result, int id) {
                hideProgressDialog();
                setData(result);
            }

            @Override
            public void onFailed(String msg, int id) {
                hideProgressDialog();
                // The screen finishes without calling setResult, so the caller receives Activity's
                // default RESULT_CANCELED.
                finish();
            }
        });
    }

    private void setData(CarNeedEntity result){
        // result.getResult() supplies the packing entries shown as tags.
        adapter = new TagRadioAdapter(this, result.getResult(), 0);
        // Restores the packing chosen on an earlier visit, because goodsInfo persists between
        // launches of this screen.
        if (AddGoodsActivity.goodsInfo.packingBean != null)
            adapter.setSelected(AddGoodsActivity.goodsInfo.packingBean);
        packingSGV.setAdapter(adapter);
    }
}
