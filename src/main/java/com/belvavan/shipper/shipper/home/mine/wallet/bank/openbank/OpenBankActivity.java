/*
 * Collects the bank, the province and city, and the branch name for a new bank card, then forwards
 * them to AddBankSencendActivity together with the walletid, name, idNumber and cardNum extras
 * from its own intent. The bank is picked in OpenBankListActivity (request 131) and the address in
 * AddressSelector (request 106); their OK results fill the text fields in onActivityResult. The
 * Next button checks the three fields in order and shows a message for the first empty one. When
 * the next step returns OK (request 132), this activity finishes with RESULT_OK. The back arrow
 * instead returns result 0 and passes the identity extras back.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.bank.openbank;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.bank.addbank.AddBankSencendActivity;
import com.belvavan.shipper.shipper.utils.InputFilterUtils;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.view.address.AddressSelector;

public class OpenBankActivity extends MainActivity {

  @BindView(R.id.et_openbankname)
  EditText etOpenbankname;
  @BindView(R.id.tv_openbank)
  EditText tvOpenbank;
  @BindView(R.id.et_openbankaddress)
  EditText etOpenbankaddress;
  private Intent intent;
  /**
   * Equals 106, the request code that is written as a literal in onViewClicked and
   * onActivityResult.
   */
  private final int SELECT_ADDRESS = 106;
  private String myAddress = "";
  /**
   * Set in onActivityResult by StringUtils.appand from the returned provinceId, a comma and the
   * cityId.
   */
  private String areaCode = ""; //区域代码
  private String proAddress = "";
  private String openBankName = "";
  private String openBankAddress = "";
  private String openBankbranch = "";
  /**
   * Kept so that reopening the address picker passes it the previous province and city selection.
   */
  private String provinceId = "";
  private String cityId = "";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_open_bank);
  }

  @Override
  protected void init() {
    titleView = (TitleView) findViewById(R.id.openbank_title);
    titleView.setTitle("添加银行卡");
    titleView.setRightImage(R.mipmap.renzheng_kefu);
    // setFilters replaces any filters already set. The branch name keeps only the first filter
    // from getEN_CN_NUM_Filter and is capped at 50 characters.
    etOpenbankname.setFilters(new InputFilter[]{InputFilterUtils.getEN_CN_NUM_Filter()[0], new InputFilter.LengthFilter(50)});
    titleView.setOnRightClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PhoneUtils.call(instance, "4000000000");
      }
    });
    titleView.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
      @Override
      public void onLeftClick(View v) {
        // The result code 0 equals RESULT_CANCELED. name, idNumber and cardNum are copied from the
        // incoming intent, so the caller gets its own values back unchanged.
        Intent intent = new Intent();
        intent.putExtra("name",getIntent().getStringExtra("name"));
        intent.putExtra("idNumber",getIntent().getStringExtra("idNumber"));
        intent.putExtra("cardNum",getIntent().getStringExtra("cardNum"));
        setResult(0,intent);
        finish();
      }
    });
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected void doPresenter() {

  }

  @OnClick({R.id.tv_openbank, R.id.et_openbankaddress, R.id.openbanknext})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_openbank:
        intent = new Intent(this, OpenBankListActivity.class);
        // The current bank text goes to the list so that it can be given to the list's adapter.
        intent.putExtra("bankname", tvOpenbank.getText().toString());
        startActivityForResult(intent, 131);
        break;
      case R.id.et_openbankaddress:
        intent = new Intent(this, AddressSelector.class);
        intent.putExtra("provinceId", provinceId);
        intent.putExtra("cityId", cityId);
        intent.putExtra("style", 2);
        startActivityForResult(intent, 106);
        break;
      case R.id.openbanknext:
        // The fields are read at click time and checked in the order bank, address, branch. Only
        // the first empty one shows a message, and nothing is sent until all three are filled.
        openBankName = tvOpenbank.getText().toString();
        openBankAddress = etOpenbankaddress.getText().toString();
        openBankbranch = etOpenbankname.getText().toString();
        if (TextUtils.isEmpty(openBankName)) {
          showMsg("请选择开户银行");
        } else if (TextUtils.isEmpty(openBankAddress)) {
          showMsg("请选择开户地址");
        } else if (TextUtils.isEmpty(openBankbranch)) {
          showMsg("请输入开户支行名");
        } else {
          gotoNextActivity(openBankName, openBankAddress, openBankbranch);
        }
        break;
    }
  }

  private void gotoNextActivity(String openBankName, String openBankAddress, String openBankbranch) {
    intent = new Intent(this, AddBankSencendActivity.class);
    // Every extra except the three bank values is copied from this activity's own intent. An extra
    // the caller never set arrives here as null.
    intent.putExtra("walletid", getIntent().getStringExtra("walletid"));
    intent.putExtra("bankCardName", openBankName);
    intent.putExtra("bankAddress", openBankAddress);
    intent.putExtra("bankName", openBankbranch);
    intent.putExtra("name", getIntent().getStringExtra("name"));
    intent.putExtra("idNumber", getIntent().getStringExtra("idNumber"));
    intent.putExtra("cardNum", getIntent().getStringExtra("cardNum"));
    startActivityForResult(intent, 132);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK (-1) is handled, so a cancelled pick leaves the fields and stored ids as they
    // were.
    if (resultCode == -1) {
      switch (requestCode) {
        case 106: //地址
          areaCode = StringUtils.appand(data.getStringExtra("provinceId"), ",", data.getStringExtra("cityId"));
          provinceId = data.getStringExtra("provinceId");
          cityId = data.getStringExtra("cityId");
          // The displayed address is the province name followed directly by the city name, with no
          // separator.
          etOpenbankaddress.setText(data.getStringExtra("provinceName") + data.getStringExtra("cityName"));
          break;
        case 131:
          tvOpenbank.setText(data.getStringExtra("checkbankname"));
          break;
        case 132:
          // When the next step reports success, this page also closes with RESULT_OK, passing the
          // success back to whoever started it.
          intent = new Intent();
          setResult(RESULT_OK, intent);
          this.finish();
          break;
      }
    }
  }
}
