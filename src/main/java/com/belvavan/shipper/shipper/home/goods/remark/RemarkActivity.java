/*
 * Edits the remark for the goods being added, kept in the shared static
 * AddGoodsActivity.goodsInfo. init fills the text box from that field, sets the title and limits
 * input. The OK click saves the trimmed text and finishes with RESULT_OK.
 */
package com.belvavan.shipper.shipper.home.goods.remark;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.home.goods.add.AddGoodsActivity;
import com.belvavan.shipper.shipper.utils.InputFilterUtils;

public class RemarkActivity extends MainActivity {
    @BindView(R.id.goods_remark_et)
    EditText remarkET;
    @BindView(R.id.goods_remark_ok)
    Button okBTN;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_add_remark_ac);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the remark goes straight into the shared goodsInfo.
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.goods_remark_title);
        titleView.setTitle("填写备注");
        if (!TextUtils.isEmpty(AddGoodsActivity.goodsInfo.remark))
            remarkET.setText(AddGoodsActivity.goodsInfo.remark);
        // Only the first filter of the array from InputFilterUtils is used. LengthFilter(50) caps
        // the text at 50 characters, cutting pasted text at that length.
        remarkET.setFilters(new InputFilter[]{InputFilterUtils.getEN_CN_NUM_Filter()[0], new InputFilter.LengthFilter(50)});
    }

    @OnClick(R.id.goods_remark_ok)
    public void onViewClicked() {
        // Trimming saves whitespace-only input as an empty string, which init then skips when
        // filling the box.
        AddGoodsActivity.goodsInfo.remark = remarkET.getText().toString().trim();
        setResult(RESULT_OK);
        RemarkActivity.this.finish();
    }
}
