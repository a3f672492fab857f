package com.belvavan.shipper.shipper.home.mine.wallet.bank.addbank;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.home.mine.register.agreement.AgreementActivity;
import com.belvavan.shipper.shipper.home.mine.setting.changepsd.unremberpwd.ForgetPsdActivityAble;
import com.belvavan.shipper.shipper.home.mine.setting.changepsd.unremberpwd.ForgetPsdPresenter;
import com.belvavan.shipper.shipper.home.mine.wallet.bank.BankModel;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.view.TimeCountTextView;

/**
 * 添加银行卡第二步：输入银行预留手机号并验证短信验证码，验证通过后把卡号、开户行、开户地址和手机号
 * 提交到钱包，成功后到AddBankendActivity，完成后返回RESULT_OK。
 */
public class AddBankSencendActivity extends MainActivity<ForgetPsdPresenter> implements ForgetPsdActivityAble {

  @BindView(R.id.et_add_bank_sencend_phone)
  EditText etAddBankSencendPhone;
  @BindView(R.id.get_add_bank_sencend_phonecode)
  TimeCountTextView getAddBankSencendPhonecode;
  @BindView(R.id.et_add_bank_sencend_phonecode)
  EditText etAddBankSencendPhonecode;
  @BindView(R.id.add_bank_sencend_next)
  Button addBankSencendNext;
  @BindView(R.id.tv_xieyi)
  TextView tv_xieyi;
  private final int ADD_BANK_END = 133;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_bank_sencend);
  }

  @Override
  protected ForgetPsdPresenter createPresenter() {
    return new ForgetPsdPresenter();
  }

  @Override
  protected void init() {
    titleView = findViewById(R.id.add_bank_sencend_title);
    titleView.setTitle("添加银行卡");
    titleView.setRightImage(R.mipmap.renzheng_kefu);
    titleView.setOnRightClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PhoneUtils.call(instance, Constants.CUSTOMER_SERVICE_TEL_NUM);
      }
    });
    etAddBankSencendPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
    etAddBankSencendPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    //60秒倒计时，每秒刷新
    getAddBankSencendPhonecode.setTime(60 * 1000, 1000);
  }

  @Override
  protected void doPresenter() {

  }

  @OnClick({R.id.get_add_bank_sencend_phonecode, R.id.add_bank_sencend_next, R.id.tv_xieyi})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.get_add_bank_sencend_phonecode:
        presenter.getMsgCode(etAddBankSencendPhone.getText().toString().trim(), "5");
        break;
      case R.id.add_bank_sencend_next:
        presenter.checkCode(etAddBankSencendPhone.getText().toString().trim(), etAddBankSencendPhonecode.getText().toString().trim());
        break;
      case R.id.tv_xieyi:
        Intent intent = new Intent(this, AgreementActivity.class);
        intent.putExtra("flag", AgreementActivity.AGREEMENT_USER);
        startActivity(intent);
        break;
    }
  }

  @Override
  public void startgetcode() {

  }

  @Override
  public void startCountDown() {
    getAddBankSencendPhonecode.startCount();
  }

  /**
   * 验证码通过
   */
  @Override
  public void next() {
    Intent card = getIntent();
    new BankModel().addBank(card.getStringExtra("walletid"), card.getStringExtra("cardNum"), card.getStringExtra("bankCardName"),
        card.getStringExtra("bankAddress"), etAddBankSencendPhone.getText().toString().trim(), new MyCallback<BaseEntity>() {
          @Override
          public void onSuccessed(BaseEntity result, int id) {
            startActivityForResult(new Intent(AddBankSencendActivity.this, AddBankendActivity.class), ADD_BANK_END);
          }

          @Override
          public void onFailed(String msg, int id) {

          }
        });
  }

  @Override
  public void back() {

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == ADD_BANK_END && resultCode == RESULT_OK) {
      setResult(RESULT_OK, new Intent());
      finish();
    }
  }
}
