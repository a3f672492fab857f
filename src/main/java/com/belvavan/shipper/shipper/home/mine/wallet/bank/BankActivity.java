/*
 * Lists the bank cards of one wallet and routes to adding or unbinding a card. It reads the holder
 * name and wallet id from its launch intent, then asks BankPresenter to load the cards. The
 * presenter fills bank_list or, on an empty result, calls hideBankCard to show the rel_bank_wuka
 * layout instead. Tapping a card opens UnbindBankActivity, and the title's right button opens
 * AddBankActivity. A RESULT_OK return from either screen reloads the list.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.BankResult;
import com.belvavan.shipper.shipper.home.mine.wallet.bank.addbank.AddBankActivity;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public class BankActivity extends MainActivity<BankPresenter> implements BankActivityAble {
    @BindView(R.id.bank_list)
    XRecyclerView bank_list;
    /**
     * Holder name from the "name" extra, passed on unchanged to AddBankActivity.
     */
    private String persionName;
    /**
     * Wallet id from the "walletid" extra; it keys both the card list request and the add-card
     * screen, and stays null if the extra is absent.
     */
    private String walletId;
    @BindView(R.id.rel_bank_wuka)
    RelativeLayout rel_bank_wuka;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.bank_title);
        titleView.setTitle("银行卡");
        titleView.setRight(0);
        titleView.setRightImage(R.mipmap.tab_fabu);
        bank_list.setVerticalLinearLayout();
        //不上啦刷新
        bank_list.setRefreshAble(false);
        bank_list.setLoadAble(false);
        persionName = getIntent().getStringExtra("name");
        walletId = getIntent().getStringExtra("walletid");
        titleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BankActivity.this, AddBankActivity.class);
                intent.putExtra("name", persionName);
                intent.putExtra("walletid", walletId);

                // Request code 100 marks the add-card screen; onActivityResult reloads the list
                // when that screen returns RESULT_OK.
                startActivityForResult(intent, 100);
            }
        });
        titleView.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                Intent intent = new Intent();
                // Returns RESULT_OK with an empty intent even though nothing was changed on this
                // screen, so a caller that reloads on OK reloads after this button too.
                setResult(RESULT_OK, intent);
                finish();
            }
        });


    }

    @Override
    protected BankPresenter createPresenter() {
        return new BankPresenter();
    }

    @Override
    protected void doPresenter() {
        presenter.getBank(BankActivity.this, walletId);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload: codes 100 (add-card screen) and 110 (unbind screen)
        // both refetch the list for the same walletId, and any other code is ignored.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 100:
                    presenter.getBank(BankActivity.this, walletId);
                    break;
 case 110:
     presenter.getBank(BankActivity.this, walletId);
     break;

                }

        }

    }


    /**
     * Nothing happens here, because this screen never starts the password check that leads to
     * donext.
     */
    @Override
    public void donext() {

    }

    @Override
    public void showBankCard(BankResult.ResultBean dataBean) {
        // Called by the presenter when a list item is tapped. The card bean travels under the
        // "datebean" key, which UnbindBankActivity reads back, and code 110 brings a reload when
        // it succeeds.
        Intent intent = new Intent(BankActivity.this, UnbindBankActivity.class);
        intent.putExtra("datebean",dataBean);
        startActivityForResult(intent, 110);
    }

    @Override
    public void hideBankCard() {
        // Swaps the list for the rel_bank_wuka layout when the wallet has no cards; showBank
        // reverses this.
        bank_list.setVisibility(View.GONE);
        rel_bank_wuka.setVisibility(View.VISIBLE);

    }

    @Override
    public void showBank() {

        bank_list.setVisibility(View.VISIBLE);
        rel_bank_wuka.setVisibility(View.GONE);
    }

    /**
     * Lets the presenter attach its adapter to this list.
     */
    @Override
    public XRecyclerView getBankListXRV() {
        return bank_list;
    }
}
