/*
 * Lets the user choose a bank from a fixed list of eleven names and returns the choice as the
 * "checkbankname" extra with result code -1. getdata fills the list before the adapter is built,
 * and the adapter also receives the "bankname" extra from the caller. The confirm button reads the
 * current choice from adapter.getPayType(). The last entry opens a dialog where the user types
 * another bank name, which is returned the same way.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.bank.openbank;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.adapter.OpenBankListAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.view.AppleTextviewDialog;

import java.util.ArrayList;
import java.util.List;

public class OpenBankListActivity extends MainActivity {


  @BindView(R.id.openbanklist_recycle)
  RecyclerView openbanklistRecycle;
  private OpenBankListAdapter adapter;
  private List<String> banknames;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_open_bank_list);
  }

  @Override
  protected void init() {
    titleView = (TitleView) findViewById(R.id.openbanklist_title);
    titleView.setTitle("添加银行卡");
    titleView.setRightImage(R.mipmap.renzheng_kefu);
    //设置右点击
    titleView.setOnRightClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PhoneUtils.call(instance, "4000000000");
      }
    });

    // Must run before the adapter is created, because banknames stays null until getdata assigns
    // it.
    getdata();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    openbanklistRecycle.setLayoutManager(linearLayoutManager);
    adapter = new OpenBankListAdapter(banknames,getIntent().getStringExtra("bankname"));
    openbanklistRecycle.setAdapter(adapter);
  }

  /**
   * Builds a new list on each call. The final entry, "其他银行", is the one onViewClicked compares
   * against to open the free-text dialog.
   */
  private void getdata() {
    banknames = new ArrayList<>();
    banknames.add("农业银行");
    banknames.add("交通银行");
    banknames.add("建设银行");
    banknames.add("光大银行");
    banknames.add("招商银行");
    banknames.add("中信银行");
    banknames.add("工商银行");
    banknames.add("浦发银行");
    banknames.add("民生银行");
    banknames.add("广发银行");
    banknames.add("其他银行");
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected void doPresenter() {

  }

  @OnClick(R.id.openbanklist_false)
  public void onViewClicked() {
    // TextUtils.isEmpty treats null and "" alike. With no choice made, a toast asks for a bank and
    // the page stays open.
    if (!TextUtils.isEmpty(adapter.getPayType())) {
      // Choosing this entry does not return its literal text; the user must type a name in the
      // dialog instead.
      if (adapter.getPayType().equals("其他银行")) {
        showBankDialog();
      } else {
        // The chosen name is shown briefly as a toast before the result is returned.
        Toast.makeText(this, adapter.getPayType(), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("checkbankname", adapter.getPayType());
        setResult(-1, intent);
        finish();
      }
    } else {
      Toast.makeText(this, "请选择开户银行", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * The right button only dismisses the dialog. The left button returns the typed name with result
   * -1, or shows a prompt and does not finish when the text is empty.
   */
  private void showBankDialog() {
    final AppleTextviewDialog.Builder builder = new AppleTextviewDialog.Builder(this);
    builder.setTitle("请输入其他银行名称");
    builder.setRightButton("取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.setLeftButton("确定", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        if (!TextUtils.isEmpty(builder.getText())) {
          Intent intent = new Intent();
          intent.putExtra("checkbankname", builder.getText());
          setResult(-1, intent);
          // finish is called before dismiss, but both run; the result is already set, so the
          // caller still gets the typed name.
          finish();
          dialog.dismiss();
        } else {
          showMsg("请输入其他银行名称");
        }
      }
    });
    builder.create().show();
  }
}
