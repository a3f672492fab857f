/*
 * Shows the user's bank cards so one can be picked for a withdrawal, and lets the user add a card.
 * The presenter fills the XRecyclerView using Constants.walletId and the "banknum" extra from the
 * starting intent. Picking a card returns it to the caller as "databean" with RESULT_OK (-1) and
 * closes this screen. Coming back from the add-card screen with RESULT_OK reloads the list.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.withdrawcash.banklist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.entity.BankResult;
import com.belvavan.shipper.shipper.home.mine.wallet.bank.addbank.AddBankActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.withdrawcash.WithDrawCashActivity;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public class BankListActivity extends MainActivity<BankListPresenter> implements BankListActivityAble {

    @BindView(R.id.bank_list)
    XRecyclerView banklist;
    private BankResult datebean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);

    }


    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.banklist_title);
        titleView.setTitle(" 选择银行卡");
        titleView.setRight(View.VISIBLE);
        titleView.setRightImage(R.mipmap.tab_fabu);
        titleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击新建按钮  添加银行卡

                Intent intent = new Intent(BankListActivity.this, AddBankActivity.class);
                intent.putExtra("name", Constants.name);
                intent.putExtra("walletid", Constants.walletId);
                // Request code 100 is not checked in onActivityResult, which reacts only to
                // resultCode.
                startActivityForResult(intent, 100);
            }
        });


        // Paging and pull-to-refresh are turned off because the list is fetched in one request.
        banklist.setVerticalLinearLayout();
        banklist.setLoadAble(false);
        banklist.setRefreshAble(false);

    }

    @Override
    protected BankListPresenter createPresenter() {
        return new BankListPresenter();
    }

    @Override
    protected void doPresenter() {
        // The "banknum" extra becomes the adapter's typebank; it is null if the caller did not set
        // it.
        presenter.getBankList(Constants.walletId,getIntent().getStringExtra("banknum"));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK, so a cancelled add-card screen leaves the list as it is.
        if(resultCode==-1) {
            presenter.getBankList(Constants.walletId,getIntent().getStringExtra("banknum"));
        }
    }


    @Override
    public XRecyclerView getbanklistXRV() {
        return banklist;
    }

    @Override
    public void gotonext(BankResult.ResultBean resultBean) {
        //去提现页面
        Intent  intent = new Intent(this,WithDrawCashActivity.class);
        // This intent starts nothing; it only carries the chosen card back to the caller through
        // setResult.
        intent.putExtra("databean",resultBean);
        setResult(-1,intent);
        finish();

    }
}
