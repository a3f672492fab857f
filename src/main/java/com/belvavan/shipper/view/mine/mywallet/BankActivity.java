/*
 * Shows the user's bound bank card, or a no-card layout, and sends card changes through a
 * payment-password check. On create, xUtils sets the layout and injects views. BankPresenter then
 * loads the card for the stored "personalid" and calls back showBankCard, showWuKa or
 * hideBankCard. The change-card text, the add-card text and the title bar's add icon each call
 * judgePayPass, and sendBank, when called, opens EnterPwdActivity. When the activity receives a
 * new intent, it reloads the card so the screen reflects a replaced card.
 */
package com.belvavan.shipper.view.mine.mywallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.entity.BankResult;
import com.belvavan.shipper.presenter.mine.BankPresenter;
import com.belvavan.shipper.shipper.utils.NumberUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.mine.BankActivityAble;
import com.belvavan.shipper.view.mine.mywallet.addbank.EnterPwdActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_bank)
public class BankActivity extends MainActivity implements BankActivityAble {

    @ViewInject(R.id.title_bank)
    private ActionBar title_bank;
    /**
     * Holds this activity; it is passed wherever the presenter and SpUtils need a Context.
     */
    private Context context;

    @ViewInject(R.id.txt_bank_cardtype)
    private TextView txt_bank_cardtype;
    @ViewInject(R.id.txt_bank_name)
    private TextView txt_bank_name;
    @ViewInject(R.id.txt_bank_number)
    private TextView txt_bank_number;
    @ViewInject(R.id.txt_bank_newcard)
    private TextView txt_bank_newcard;
    @ViewInject(R.id.txt_bank_addcard)
    private TextView txt_bank_addcard;
    @ViewInject(R.id.img_bank_mark)
    private ImageView img_bank_mark;
    @ViewInject(R.id.linear_bank_pick)
    private LinearLayout linear_bank_pick;
    @ViewInject(R.id.rel_bank_wuka)
    private RelativeLayout rel_bank_wuka;
    private BankPresenter bankPresenter;

    private ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        x.view().inject(this);
        init();
    }

    /**
     * The loading dialog is built once and can't be dismissed by the back key or outside taps. The
     * card request is sent last, after the title bar is wired.
     */
    private void init() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        title_bank.setTxt_title("银行卡");
        title_bank.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bankPresenter =new BankPresenter(this);
        bankPresenter.getBank(context,SpUtils.getID(context,"personalid"));
    }

    /**
     * Both buttons run the same payment-password check; the case labels only record which layout
     * state the tap came from.
     */
    @Event({R.id.txt_bank_newcard,R.id.txt_bank_addcard})
    private void onClick(View v){
      switch (v.getId()){
          case R.id.txt_bank_newcard://对已有的银行卡换卡
              bankPresenter.judgePayPass(context,SpUtils.getID(context,"personalid"));
              break;
          case R.id.txt_bank_addcard://对无卡新银行卡主动添加
              bankPresenter.judgePayPass(context,SpUtils.getID(context,"personalid"));
              break;
      }
    }

    /**
     * Only the card is refetched; the new intent's extras are not read.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        //换卡成功从银行卡设置界面，刷新银行卡设置界面.
        bankPresenter.getBank(context,SpUtils.getID(context,"personalid"));
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog != null) {
            progressDialog.show();
        }

    }

    @Override
    public void hideLoadingCircle() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void showBankCard(BankResult bankResult) {
        // If any of bank name, card number or card type is empty, the screen falls back to the
        // no-card layout, and the title bar's add icon starts the password check. Otherwise the
        // card panel is shown with the change-card action, with the number passed through
        // NumberUtils.encryptionBank and bank-specific styling.
        if (TextUtils.isEmpty(bankResult.getResult().getBankName())||TextUtils.isEmpty(bankResult.getResult().getCardNum())||TextUtils.isEmpty(bankResult.getResult().getCardType())){
            rel_bank_wuka.setVisibility(View.VISIBLE);
            linear_bank_pick.setVisibility(View.GONE);
            title_bank.setIvR_add(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bankPresenter.judgePayPass(context,SpUtils.getID(context,"personalid"));
                }
            });
        }else{
            rel_bank_wuka.setVisibility(View.GONE);
            linear_bank_pick.setVisibility(View.VISIBLE);
            txt_bank_newcard.setVisibility(View.VISIBLE);
            txt_bank_addcard.setVisibility(View.GONE);
            txt_bank_name.setText(bankResult.getResult().getBankName());
            txt_bank_number.setText(NumberUtils.encryptionBank(bankResult.getResult().getCardNum()));
            setBankModel(bankResult.getResult().getBankName());
        }

    }

    @Override
    public void showWuKa() {
        // Unlike the empty case in showBankCard, this leaves linear_bank_pick and the two text
        // actions untouched; it only reveals the no-card layout and sets the add icon.
        rel_bank_wuka.setVisibility(View.VISIBLE);
        title_bank.setIvR_add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankPresenter.judgePayPass(context,SpUtils.getID(context,"personalid"));
            }
        });
    }

    /**
     * Matches the bank name exactly against five names, each with its own mark icon, panel
     * background and name background. Any other name, for example "中国工商银行", gets the generic
     * backgrounds and an INVISIBLE mark that keeps its layout space. showBankCard calls this only
     * with a non-empty name.
     */
    private void setBankModel(String bank){
        img_bank_mark.setVisibility(View.VISIBLE);
        if (bank.equals("工商银行")){
            img_bank_mark.setBackgroundResource(R.mipmap.icon_bank_icbc);
            linear_bank_pick.setBackgroundResource(R.drawable.linear_bank_icbc);
            txt_bank_name.setBackgroundResource(R.drawable.txt_bank_icbc);
        }else if (bank.equals("建设银行")){
            img_bank_mark.setBackgroundResource(R.mipmap.icon_bank_ccb);
            linear_bank_pick.setBackgroundResource(R.drawable.linear_bank_ccb);
            txt_bank_name.setBackgroundResource(R.drawable.txt_bank_ccb);
        }else if (bank.equals("农业银行")){
            img_bank_mark.setBackgroundResource(R.mipmap.icon_bank_abc);
            linear_bank_pick.setBackgroundResource(R.drawable.linear_bank_abc);
            txt_bank_name.setBackgroundResource(R.drawable.txt_bank_abc);
        }else if (bank.equals("中国银行")){
            img_bank_mark.setBackgroundResource(R.mipmap.icon_bank_boc);
            linear_bank_pick.setBackgroundResource(R.drawable.linear_bank_boc);
            txt_bank_name.setBackgroundResource(R.drawable.txt_bank_boc);
        }else if (bank.equals("交通银行")){
            img_bank_mark.setBackgroundResource(R.mipmap.icon_bank_bcm);
            linear_bank_pick.setBackgroundResource(R.drawable.linear_bank_bcm);
            txt_bank_name.setBackgroundResource(R.drawable.txt_bank_bcm);
        }else {
            img_bank_mark.setVisibility(View.INVISIBLE);
            linear_bank_pick.setBackgroundResource(R.drawable.linear_bank_all);
            txt_bank_name.setBackgroundResource(R.drawable.txt_bank_all);
        }

    }

    @Override
    public void hideBankCard() {
        // Shows the add-card action in place of the card panel and the change-card action.
        txt_bank_addcard.setVisibility(View.VISIBLE);
        linear_bank_pick.setVisibility(View.GONE);
        txt_bank_newcard.setVisibility(View.GONE);
    }

    @Override
    public void sendBank() {
        // Starts EnterPwdActivity with no extras; this screen is not finished, so it stays on the
        // back stack.
        startActivity(new Intent(this,EnterPwdActivity.class));
    }
}
