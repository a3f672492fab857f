/*
 * Shows the final page of the add-bank-card flow and closes itself with result code -1 either
 * after a three-second timer or when the back arrow is pressed. The right title button dials a
 * fixed support number through PhoneUtils. The page has no presenter: createPresenter returns null
 * and doPresenter does nothing.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.bank.addbank;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.utils.PhoneUtils;

public class AddBankendActivity extends MainActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_bankend);
  }

  @Override
  protected void init() {
    titleView = (TitleView) findViewById(R.id.addbank_end_title);
    titleView.setTitle("添加银行卡");
    titleView.setRightImage(R.mipmap.renzheng_kefu);
    titleView.setOnRightClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PhoneUtils.call(instance, "4000000000");
      }
    });
    titleView.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
      @Override
      public void onLeftClick(View v) {
        Intent intent = new Intent();
        // -1 is the value of Activity.RESULT_OK, so the calling activity sees this close as a
        // success.
        setResult(-1,intent);
        finish();
      }
    });
    // Closes the page automatically after three seconds
    new CountDownTimer(3000,1000){

      // The timer ticks once per second, but only onFinish has any effect.
      @Override
      public void onTick(long millisUntilFinished) {

      }

      @Override
      public void onFinish() {
        Intent intent = new Intent();
        setResult(-1,intent);
        finish();
      }
    }.start();
  }

  @Override
  protected BasePresenter createPresenter() {
    // A null presenter is returned because this page loads and submits nothing.
    return null;
  }

  @Override
  protected void doPresenter() {

  }
}
