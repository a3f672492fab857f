/*
 * Drives the vehicle-matching screen for one freight order: getList picks one of three car queries
 * by type, and a shared callback fills the view and the ChooseCarsAdapter with the returned car
 * list. Row actions in the adapter are forwarded to the view through
 * onMatchingCarsItemClickListener. ensureOrder and orderCar send a selected car to the model. For
 * four specific status strings, their success handlers show a dialog carrying the car id and fare
 * instead of taking the normal path, and updateCargoPayType sends a pay-type change with those
 * same kinds of values. Every request shows the loading indicator before calling the model.
 */
package com.belvavan.shipper.shipper.home.goods.matching;

import android.content.Context;
import android.text.TextUtils;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.adapter.ChooseCarsAdapter;
import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.entity.ChooseCarsListEntity;
import com.belvavan.shipper.shipper.entity.CreateOrderEntity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class MatchingPresenter extends MainPresenter<MatchingActivityAble> {

    /**
     * Built in getList before the first query is sent, so it already exists when the shared
     * callback updates it.
     */
    ChooseCarsAdapter adapter;

    /**
     * Last mode passed to getList: 1 selects queryMatchCars, 2 lookResponseCars, 3 lookCars; any
     * other value sends no request.
     */
    int type = 0;

    /**
     * Shared by all three car queries. On success it hides loading, hands the whole entity to the
     * view and refreshes the adapter with the car list plus the bidding value from the cargo
     * detail. On failure it only hides loading. Both paths do nothing once the view is detached.
     */
    MyCallback callback = new MyCallback<ChooseCarsListEntity>() {
        @Override
        public void onSuccessed(ChooseCarsListEntity result, int id) {
            if (isViewAttached()) {
                getMvpView().hideLoading();
                getMvpView().setData(result);
                adapter.update(result.getResult().getCarList(), result.getResult().getCargoDetail().getBidding());

            }
        }

        @Override
        public void onFailed(String msg, int id) {
            if (isViewAttached()) {
                getMvpView().hideLoading();
            }
        }
    };

    /**
     * Each of these helpers shows loading, then calls the model with the user id read through
     * SpDataUtils and the goods id; they differ only in which model method they call.
     */
    private void lookResponseCars(Context context, String goodsId, Callback callback) {
        getMvpView().showLoading();
        modelAble.lookResponseCars(SpDataUtils.getUserId(context), goodsId, callback);
    }

    private void lookCars(Context context, String goodsId, Callback callback) {
        getMvpView().showLoading();
        modelAble.lookCars(SpDataUtils.getUserId(context), goodsId, callback);
    }

    private void lookMatchCars(Context context, String goodsId, Callback callback) {
        getMvpView().showLoading();
        modelAble.queryMatchCars(SpDataUtils.getUserId(context), goodsId, callback);
    }

    /**
     * The adapter is created only on the first call, so its type is fixed by that call even if
     * later calls pass a different type, while this.type is overwritten every time.
     */
    public void getList(Context context, String goodsId, int type) {
        this.type = type;
        if (adapter == null) {
            adapter = new ChooseCarsAdapter(null, type);
            adapter.setOnMatchingCarsItemClickListener(onMatchingCarsItemClickListener);
            getMvpView().setAdapter(adapter);
        }
        // Example: type 2 calls lookResponseCars; type 0 matches no branch, so no request is sent
        // and loading is not shown.
        if (type == 2) {
            lookResponseCars(context, goodsId, callback);
        } else if (type == 1) {
            lookMatchCars(context, goodsId, callback);
        } else if (type == 3) {
            lookCars(context, goodsId, callback);
        }
    }

    /**
     * Forwards adapter row actions to the view: the map by car number, a phone call with the row's
     * phone, and choose or about with the whole row; a plain item click does nothing.
     */
    ChooseCarsAdapter.OnMatchingCarsItemClickListener onMatchingCarsItemClickListener = new ChooseCarsAdapter.OnMatchingCarsItemClickListener() {
        @Override
        public void onAddress_Car(String carNum) {
            getMvpView().toMapActivity(carNum);
        }

        @Override
        public void onCallClick(ChooseCarsListEntity.ResultBean.CarListBean data) {
            getMvpView().call(data.getPhone());
        }

        @Override
        public void onChooseCar(ChooseCarsListEntity.ResultBean.CarListBean data) {
            getMvpView().chooseCar(data);
        }

        @Override
        public void onAboutCar(ChooseCarsListEntity.ResultBean.CarListBean data) {
            getMvpView().aboutCar(data);
        }

        @Override
        public void onMatchingCarsItemClick(ChooseCarsListEntity.ResultBean.CarListBean data) {
        }
    };

    /**
     * Model behind every request, created as a MatchingModel when the presenter is constructed.
     */
    MatchingModelAble modelAble = new MatchingModel();


    /**
     * 确认订单
     */
    public void ensureOrder(String carid, String cargoId, String paytype, String money) {
        getMvpView().showLoading();
        // onSuccess screens the returned status first; onSuccessed shows the confirmation and
        // opens the success screen with result.getResult().
        modelAble.ensureOrder(carid, cargoId, paytype, new MyCallback<CreateOrderEntity>() {


            @Override
            public void onSuccessed(CreateOrderEntity result, int id) {

                getMvpView().showMsg("选车成功，已生产订单");
                getMvpView().toSucceedActivity(result.getResult());
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();

                }
            }

            @Override
            public void onSuccess(CreateOrderEntity result, int id) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                    // Example: status "54" shows the dialog with the server message plus the note
                    // about switching the waybill to online payment, passing carid and money
                    // along; any status outside the four falls through to the MyCallback handling
                    // via super.onSuccess.
                    if (result.getStatus().equals("53") || result.getStatus().equals("54") || result.getStatus().equals("99") || result.getStatus().equals("2")) {
                        //这些状态下提示可将运单改为线上支付
                        getMvpView().showAdvanceErrorDialog(StringUtils.appand(result.getMessage(), "\n如您确定选择此车辆，当前运单会变更为\"线上支付\"方式"), carid, money);
                    } else {
                        super.onSuccess(result, id);
                    }
                }
            }
        });
    }

    /**
     * 将货运单的支付方式切换为线上支付
     *
     * @param cargoId 货运单id
     */
    public void updateCargoPayType(Context context, String cargoId, String carid, String money) {
        getMvpView().showLoading();
        // Sends the user id, cargo and car ids, fare and a fixed pay-type string "1"; on success,
        // while the view is attached, it hides loading, confirms and opens the success screen with
        // the returned result.
        modelAble.updateCargoPayType(SpDataUtils.getUserId(context), cargoId, carid, money, "1", new MyCallback<CreateOrderEntity>() {
            @Override
            public void onSuccessed(CreateOrderEntity result, int id) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                    getMvpView().showMsg("选车成功，已生成订单");
                    getMvpView().toSucceedActivity(result.getResult());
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
     * 约车
     *
     * @param goodsId    货运单ID
     * @param money      运费
     * @param carId      选中的车id
     */
    public void orderCar(Context context, String carId, String goodsId, String searchCars, String money) {
        // Proceeds when money is empty or parses to a value above zero; the empty check
        // short-circuits, so Double.valueOf never sees an empty string. Example: "0" or "-5" gives
        // a value <= 0, so only the message is shown; "300" sends the request.
        if (TextUtils.isEmpty(money) || !(Double.valueOf(money) <= 0)) {
            getMvpView().showLoading();
            // searchCars is passed to the model unchanged.
            modelAble.orderCar(carId, goodsId, searchCars, money, new MyCallback<BaseEntity>() {
                @Override
                public void onSuccessed(BaseEntity result, int id) {
                    getMvpView().showMsg("约车成功");
                    getMvpView().setResult();
                }

                @Override
                public void onFailed(String msg, int id) {
                    if (isViewAttached()) {
                        getMvpView().hideLoading();

                    }
                }

                @Override
                public void onSuccess(BaseEntity result, int id) {
                    if (isViewAttached()) {
                        getMvpView().hideLoading();
                        // The same four status strings as in ensureOrder lead to the pay-type
                        // dialog with carId and money; any other status goes to the MyCallback
                        // handling.
                        if (result.getStatus().equals("53") || result.getStatus().equals("54") || result.getStatus().equals("99") || result.getStatus().equals("2")) {
                            //这些状态下提示可将运单改为线上支付
                            getMvpView().showAdvanceErrorDialog(StringUtils.appand(result.getMessage(), "\n如您确定选择此车辆，当前运单会变更为\"线上支付\"方式"), carId, money);
                        } else {
                            super.onSuccess(result, id);
                        }
                    }
                }
            });
        }else {
            getMvpView().showMsg("运费报价不能为0");
        }

    }

}
