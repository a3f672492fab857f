/*
 * Declares the model call that sends a new goods listing, with its result delivered only through a
 * Callback; every value travels as a String, so numbers such as cargoweight or cargoMoney must be
 * formatted by the caller.
 */
package com.belvavan.shipper.shipper.home.goods.add;

import com.zhy.http.okhttp.callback.Callback;

/**
 * Publishes a goods listing; the parameters are listed on AddGoodsModel.publishSource.
 */
public interface AddGoodsModelAble {
    /**
     * Twenty-two String parameters in a row let swapped arguments compile silently, so callers
     * must match this order exactly.
     */
    void publishSource(String shipperId, String loadtime,
                       String consignerMesId, String receiveMesId,
                       String cargoName, String cargoPack, String cargotype,
                       String cargoweight, String cargocube, String carmodel,
                       String carlength, String transportype, String cargoMoney,
                       String bidding, String paytype, String ifelecreport,
                       String ifinvoice, String ifinsurance,
                       String inensure, String remark, String ensureMoney,
                       String distances, Callback callback);
}
