/*
 * View contract for the add-goods screen: it exposes the payment radio buttons and submit button
 * for the presenter to change directly, plus dialog and result hooks.
 */
package com.belvavan.shipper.shipper.home.goods.add;

import android.widget.Button;
import android.widget.RadioButton;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.AddGoodsEntity;

public interface AddGoodsActivityAble extends MainViewAble {

    RadioButton getOnLineRBTN();

    RadioButton getAdvanceRBTN();

    void showAdvanceErrorDialog(String message);

    void setResult(AddGoodsEntity entity, int flag);

    Button getSubBTN();
}
