package com.belvavan.shipper.shipper.home.mine.wallet.bank.addbank;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.home.mine.wallet.bank.openbank.OpenBankActivity;
import com.belvavan.shipper.shipper.utils.InputFilterUtils;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

/**
 * 添加银行卡第一步：填写持卡人姓名、身份证号和卡号，下一步到OpenBankActivity选择开户行。
 * 持卡人姓名默认取"name"（钱包户名），"walletid"原样传下去；后续步骤成功后返回RESULT_OK。
 */
public class AddBankActivity extends MainActivity {

  @BindView(R.id.et_addbank_name)
  EditText etAddbankName;
  @BindView(R.id.et_addbank_idnumber)
  EditText etAddbankIdnumber;
  @BindView(R.id.et_addbank_cardnum)
  EditText etAddbankCardnum;
  @BindView(R.id.addbank_next)
  Button addbankNext;
  private final int OPEN_BANK = 130;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_bank);
  }

  @Override
  protected void init() {
    titleView = findViewById(R.id.addbank_title);
    titleView.setTitle("添加银行卡");
    titleView.setRightImage(R.mipmap.renzheng_kefu);
    titleView.setOnRightClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PhoneUtils.call(instance, Constants.CUSTOMER_SERVICE_TEL_NUM);
      }
    });
    etAddbankName.setFilters(new InputFilter[]{InputFilterUtils.get_CN_Filter(), new InputFilter.LengthFilter(Constants.Limit.NAME_MAX_LENGTH)});
    etAddbankIdnumber.setFilters(new InputFilter[]{InputFilterUtils.get_EN_NUM_Filter(), new InputFilter.LengthFilter(18)});
    etAddbankCardnum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
    String name = getIntent().getStringExtra("name");
    if (!TextUtils.isEmpty(name)) {
      etAddbankName.setText(name);
    }
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected void doPresenter() {

  }

  @OnClick(R.id.addbank_next)
  public void onViewClicked() {
    String name = etAddbankName.getText().toString().trim();
    String idNumber = etAddbankIdnumber.getText().toString().trim();
    String cardNum = etAddbankCardnum.getText().toString().trim();
    if (TextUtils.isEmpty(name)) {
      showMsg("请输入持卡人姓名");
    } else if (!StringUtils.is2_6_CN(name)) {
      showMsg("请输入正确的持卡人姓名");
    } else if (TextUtils.isEmpty(idNumber)) {
      showMsg("请输入身份证号");
    } else if (!StringUtils.isIdNum(idNumber)) {
      showMsg("请输入正确的身份证号");
    } else if (TextUtils.isEmpty(cardNum)) {
      showMsg("请输入银行卡号");
    } else if (!cardNum.matches("\\d{16,19}")) {
      showMsg("请输入正确的银行卡号");
    } else {
      Intent intent = new Intent(this, OpenBankActivity.class);
      intent.putExtra("walletid", getIntent().getStringExtra("walletid"));
      intent.putExtra("name", name);
      intent.putExtra("idNumber", idNumber);
      intent.putExtra("cardNum", cardNum);
      startActivityForResult(intent, OPEN_BANK);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode != OPEN_BANK) {
      return;
    }
    if (resultCode == RESULT_OK) {
      //银行卡添加完成，通知上一页刷新
      setResult(RESULT_OK, new Intent());
      finish();
    } else if (data != null) {
      //从开户行页返回，回填已输入的信息
      etAddbankName.setText(data.getStringExtra("name"));
      etAddbankIdnumber.setText(data.getStringExtra("idNumber"));
      etAddbankCardnum.setText(data.getStringExtra("cardNum"));
    }
  }
}
