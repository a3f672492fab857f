/*
 * Checks the add-goods form held in the static `AddGoodsActivity.goodsInfo`, converts its fields
 * to strings and publishes it through `AddGoodsModel`. The same static form is shared with the
 * payment and distance helpers below, which write results into it for a later submit.
 * `pulishSource` runs `checkInfo` first, so the nested beans it reads afterwards are present. It
 * shows loading and disables the submit button for the request, and each callback re-enables the
 * button. After a successful publish the form is reset and the result is handed back to the view.
 */
package com.belvavan.shipper.shipper.home.goods.add;

import android.content.Context;
import android.text.TextUtils;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.AddGoodsEntity;
import com.belvavan.shipper.shipper.entity.AuthStateEntity;
import com.belvavan.shipper.shipper.entity.GoodsInfoBean;
import com.belvavan.shipper.shipper.home.mine.MineModel;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.DistanceUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class AddGoodsPresenter extends MainPresenter<AddGoodsActivityAble> {
    AddGoodsModelAble modelAble;

    public AddGoodsPresenter() {
        modelAble = new AddGoodsModel();
    }

    public void pulishSource(Context context) {
        // A reference to the shared static form, not a copy. The writes below change the form
        // itself, and `clearSomeData` later resets the same object.
        final GoodsInfoBean info = AddGoodsActivity.goodsInfo;
        if (checkInfo(info)) {
            String shipperId = SpDataUtils.getUserId(context);
            String loadtime = info.time;
            String consignerMesId = info.senderBean.getAdrid();
            String receiveMesId = info.receiver1Bean.getAdrid();
            // The second receiver is optional. When its id is present, it is joined to the first
            // with a comma through `StringUtils.appand`.
            if (info.receiver2Bean != null && !TextUtils.isEmpty(info.receiver2Bean.getAdrid())) {
                receiveMesId = StringUtils.appand(receiveMesId, ",", info.receiver2Bean.getAdrid());
            }
            // `TextUtils.isEmpty` is also true for null, so these normalisations turn a null
            // worth, volume or remark into an empty string on the form itself.
            if (TextUtils.isEmpty(info.goodsWorth)) {
                info.goodsWorth = "";
            }
            String cargoName = info.goodsName;
            String cargoPack = info.packingBean.getId();
            String cargotype = info.goodsTypeBean.getId();
            String cargoweight = info.goodsWeight;
            if (TextUtils.isEmpty(info.goodsVolume)) {
                info.goodsVolume = "";
            }
            String cargocube = info.goodsVolume;
            String carmodel = info.getCarNeedTypeId();
            String carlength = info.getCarNeedLengthId();
            // `transportType` and `payType` use -1 for unset, and `checkInfo` rejects that, so
            // neither is -1 when converted here.
            String transportype = String.valueOf(info.transportType);
            String cargoMoney = "";
            // Freight may be blank only when bidding is non-zero, since `checkInfo` rejects blank
            // freight without bidding.
            if (!TextUtils.isEmpty(info.freight)) {
                cargoMoney = info.freight;
            }
            String bidding = String.valueOf(info.bidding);
            String paytype = String.valueOf(info.payType);
            String ifelecreport = String.valueOf(info.ifelecreport);
            String ifinvoice = String.valueOf(info.invoice);
            String ifinsurance = String.valueOf(info.insurance);
            String inensure = String.valueOf(info.ketubbah);
            if (TextUtils.isEmpty(info.remark)) {
                info.remark = "";
            }
            String remark = info.remark;
            if (!TextUtils.isEmpty(info.goodsWorth)) {
                String goodsWorth = info.goodsWorth;
            }
            String ensureMoney = "";
            if (!TextUtils.isEmpty(info.ketubbahNum)) {
                ensureMoney = info.ketubbahNum;
            }
            String distance = info.distance;
            // The button stays disabled until a callback runs, so repeated taps cannot start a
            // second publish of the same form.
            getMvpView().showLoading();
            getMvpView().getSubBTN().setEnabled(false);
            modelAble.publishSource(
                    shipperId, loadtime, consignerMesId, receiveMesId,
                    cargoName, cargoPack, cargotype, cargoweight,
                    cargocube, carmodel, carlength, transportype,
                    cargoMoney, bidding, paytype, ifelecreport,
                    ifinvoice, ifinsurance, inensure, remark, ensureMoney, distance,
                    new MyCallback<AddGoodsEntity>() {
                        @Override
                        public void onSuccessed(AddGoodsEntity result, int id) {
                            // `onSuccess` below first intercepts statuses 53, 54, 99 and 2 and
                            // delegates only the others to `super.onSuccess`.
                            getMvpView().getSubBTN().setEnabled(true);
                            getMvpView().showMsg("发布成功");
                            // This is read before `clearSomeData` resets the form, then passed to
                            // the view as the result flag.
                            int ifPayState = info.ifPayKetubbahNow;
                            clearSomeData();
                            getMvpView().setResult(result, ifPayState);
                        }

                        @Override
                        public void onFailed(String msg, int id) {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().getSubBTN().setEnabled(true);
                            }
                        }

                        @Override
                        public void onSuccess(AddGoodsEntity result, int id) {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().getSubBTN().setEnabled(true);
                                // The status is compared as a string. These four codes show the
                                // server message in the advance-error dialog instead of the
                                // default success handling.
                                if (result.getStatus().equals("53")
                                        || result.getStatus().equals("54")
                                        || result.getStatus().equals("99")
                                        || result.getStatus().equals("2")) {
                                    getMvpView().showAdvanceErrorDialog(result.getMessage());
                                } else {
                                    super.onSuccess(result, id);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * The checks run in a fixed order, and the first failure shows its message and returns false,
     * so the user sees one problem at a time. Weight or volume alone is enough. Freight is
     * required unless bidding is non-zero: freight "0" with bidding 0 is rejected, while "0" with
     * bidding 1 passes.
     */
    private boolean checkInfo(GoodsInfoBean info) {
        if (TextUtils.isEmpty(info.time)) {
            getMvpView().showMsg("请选择装货时间");
            return false;
        }
        if (info.senderBean == null || TextUtils.isEmpty(info.senderBean.getAdrid())) {
            getMvpView().showMsg("请输入装货信息");
            return false;
        }
        if (info.receiver1Bean == null || TextUtils.isEmpty(info.receiver1Bean.getAdrid())) {
            getMvpView().showMsg("请输入卸货信息");
            return false;
        }
        if (TextUtils.isEmpty(info.goodsName) || info.packingBean == null) {
            getMvpView().showMsg("请输入品名和包装类型");
            return false;
        }
        if (info.goodsTypeBean == null) {
            getMvpView().showMsg("请输入货物重量和货物类型");
            return false;
        }
        if (TextUtils.isEmpty(info.goodsWeight) && TextUtils.isEmpty(info.goodsVolume)) {
            getMvpView().showMsg("请输入货物重量和货物类型");
            return false;
        }
        // Both car requirement lists must be non-null and hold at least one entry.
        if (info.carTypeBean == null || info.carLengthBean == null
                || info.carTypeBean.size() == 0 || info.carLengthBean.size() == 0) {
            getMvpView().showMsg("请选择用车需求");
            return false;
        }
        if (info.transportType == -1) {
            getMvpView().showMsg("请选择运输类型");
            return false;
        }
        if (TextUtils.isEmpty(info.freight) && info.bidding == 0) {
            getMvpView().showMsg("请输入运费");
            return false;
        }
        if (!TextUtils.isEmpty(info.freight) && Double.valueOf(info.freight) == 0 && info.bidding == 0) {
            getMvpView().showMsg("运费不能为0");
            return false;
        }
        if (info.payType == -1) {
            getMvpView().showMsg("请选择支付方式");
            return false;
        }
        return true;
    }

    /**
     * Resets the shared static form after a successful publish so the next listing starts from it
     * afresh.
     */
    private void clearSomeData() {
        AddGoodsActivity.goodsInfo.resetData();
    }

    /**
     * Asks `MineModel` for the user's freight status. Any status other than "1" moves a form set
     * to pay type 0 over to pay type 1 and updates both radio buttons. The status is stored on the
     * form in every success case.
     */
    public void queryHzIfPayFreight(Context context) {
        getMvpView().showLoading();
        MineModel mineModel = new MineModel();
        String id = SpDataUtils.getUserId(context);
        mineModel.queryHzIfPayFreight(id, new MyCallback<AuthStateEntity>() {
            @Override
            public void onSuccessed(AuthStateEntity result, int id) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                    String ifPayFreight = result.getResult().getStatus();
                    if (!ifPayFreight.equals("1")) {
                        // Fall back from advance payment to online payment
                        if (AddGoodsActivity.goodsInfo.payType == 0) {
                            getMvpView().getAdvanceRBTN().setChecked(false);
                            AddGoodsActivity.goodsInfo.payType = 1;
                            getMvpView().getOnLineRBTN().setChecked(true);
                        }
                    }
                    AddGoodsActivity.goodsInfo.ifPayFreight = result.getResult().getStatus();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                }
            }
        });
    }

    /**
     * The route is only looked up when all four place names are non-empty. The result is written
     * to the form asynchronously, so a submit made before it arrives sends whatever distance the
     * form held before.
     */
    public void getDistance(String startCity, String startArea, String endCity, String endArea) {
        if (!TextUtils.isEmpty(startCity) && !TextUtils.isEmpty(startArea) && !TextUtils.isEmpty(endCity) && !TextUtils.isEmpty(endArea)) {
            DistanceUtils.getDistance(startCity, startArea, endCity, endArea, new DistanceUtils.OnDrivingRouteResultListener() {
                @Override
                public void onGetDrivingRouteResult(String distance) {
                    AddGoodsActivity.goodsInfo.distance = distance;
                }
            });
        }
    }
}
