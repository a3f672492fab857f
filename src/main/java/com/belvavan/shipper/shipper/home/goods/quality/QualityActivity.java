/*
 * Collects the goods type, weight and volume for the goods being added and stores them in the
 * shared static AddGoodsActivity.goodsInfo. init fills both inputs from that object, attaches one
 * two-decimal text watcher to both, and requests the type list. When the list arrives, a
 * TagRadioAdapter is built with the earlier type reselected. Picking a type only changes which
 * hint calls a field optional. The OK click enforces the same split, requiring a non-empty,
 * non-zero weight or volume depending on the type, then stores both texts and finishes with
 * RESULT_OK. A failed type request closes the screen.
 */
package com.belvavan.shipper.shipper.home.goods.quality;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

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
import com.belvavan.shipper.shipper.utils.TwoDecimalTextWatcher;
import com.belvavan.shipper.shipper.view.ScrollGridView;

public class QualityActivity extends MainActivity {
    @BindView(R.id.quality_sgv_type)
    ScrollGridView typeSGV;
    @BindView(R.id.quality_et_weight)
    EditText weightET;
    @BindView(R.id.quality_et_volume)
    EditText volumeET;
    @BindView(R.id.quality_btn_ok)
    Button okBTN;
    TagRadioAdapter adapter;

    TagRadioAdapter.OnItemClickListener onItemClickListener = new TagRadioAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, CarNeedEntity.ResultBean data) {
            // These two type names are the same ones tested in onViewClicked. For them weight is
            // optional and volume is required; every other type gets the reverse.
            if (data.getName().equals("轻货") || data.getName().equals("重抛货")) {    //轻货、重抛货选填重量但必填体积
                weightET.setHint("请输入货物重量（选填）");
                volumeET.setHint("请输入货物体积");
            } else {
                weightET.setHint("请输入货物重量");
                volumeET.setHint("请输入货物体积（选填）");
            }
        }
    };

    /**
     * One instance is shared by both inputs, as added in init.
     */
    TextWatcher watcher = new TwoDecimalTextWatcher(1000) {
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_add_quality_ac);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the type list is loaded directly through QualityModel in
        // getGoodsTypes.
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.quality_title);
        titleView.setTitle("货物信息");
        // Restores values saved on an earlier visit, so reopening the screen shows what was
        // entered before.
        if (!TextUtils.isEmpty(AddGoodsActivity.goodsInfo.goodsWeight))
            weightET.setText(AddGoodsActivity.goodsInfo.goodsWeight);
        if (!TextUtils.isEmpty(AddGoodsActivity.goodsInfo.goodsVolume))
            volumeET.setText(AddGoodsActivity.goodsInfo.goodsVolume);
        weightET.addTextChangedListener(watcher);
        volumeET.addTextChangedListener(watcher);
        getGoodsTypes();
    }


    @OnClick(R.id.quality_btn_ok)
    public void onViewClicked() {
        // The adapter exists only after getGoodsTypes succeeds. Before that, the type stored on an
        // earlier visit is kept and validated instead.
        if (adapter != null)
            AddGoodsActivity.goodsInfo.goodsTypeBean = adapter.getSelected();
        // With no type chosen, neither field is checked and both texts are saved as they are.
        if (AddGoodsActivity.goodsInfo.goodsTypeBean != null) {
            if (!AddGoodsActivity.goodsInfo.goodsTypeBean.getName().equals("轻货") && !AddGoodsActivity.goodsInfo.goodsTypeBean.getName().equals("重抛货")) {
                if (TextUtils.isEmpty(weightET.getText().toString())) {
                    showMsg("请填写货物重量");
                    return;
                }
                // Example: "0.00" parses to 0.0 and is rejected, while "0.5" passes.
                if (Double.valueOf(weightET.getText().toString()) == 0) {
                    showMsg("货物重量不能为零");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(volumeET.getText().toString())) {
                    showMsg("请填写货物体积");
                    return;
                }
                if (Double.valueOf(volumeET.getText().toString()) == 0) {
                    showMsg("货物体积不能为零");
                    return;
                }
            }
        }
        // Both fields are saved, so the optional one may be stored as an empty string.
        AddGoodsActivity.goodsInfo.goodsWeight = weightET.getText().toString();
        AddGoodsActivity.goodsInfo.goodsVolume = volumeET.getText().toString();
        setResult(RESULT_OK);
        QualityActivity.this.finish();
    }

    private void getGoodsTypes() {
        showLoading();
        new QualityModel().getGoodsTypes(new MyCallback<CarNeedEntity>() {
            @Override
            public void onSuccessed(CarNeedEntity result, int id) {
                hideLoading();
                adapter = new TagRadioAdapter(QualityActivity.this, result.getResult(), 0);
                adapter.setOnItemClickListener(onItemClickListener);
                // Reselects the type stored earlier so the grid shows it as chosen when the screen
                // is reopened.
                if (AddGoodsActivity.goodsInfo.goodsTypeBean != null)
                    adapter.setSelected(AddGoodsActivity.goodsInfo.goodsTypeBean);
                typeSGV.setAdapter(adapter);
            }

            @Override
            public void onFailed(String msg, int id) {
                hideLoading();
                // Finishing here never calls setResult, so the caller gets RESULT_CANCELED and
                // goodsInfo stays unchanged.
                QualityActivity.this.finish();
            }
        });
    }
}
