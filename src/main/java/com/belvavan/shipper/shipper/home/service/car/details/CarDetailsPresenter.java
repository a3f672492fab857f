/*
 * Loads a car's details through the model, using the user id from stored preferences, then copies
 * the fields into the view's widgets. The loading indicator is shown before the request and hidden
 * on both success and failure, but only while the view is still attached. The state from the last
 * successful load is kept, and startOrder uses it to choose between showing a message and opening
 * the order screen.
 */
package com.belvavan.shipper.shipper.home.service.car.details;

import android.content.Context;
import android.text.TextUtils;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.CarMailDetailsEntity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

import java.util.Map;

public class CarDetailsPresenter extends MainPresenter<CarDetailsActivityAble> {

    private CarDetailsModelAble carDetailsModelAble=new CarDetailsModel();
    /**
     * Starts as "0" and is replaced only by a successful load, so a tap on order before any data
     * arrives shows the message.
     */
    String state="0";//0=预约

    public void getCarDetails(Context context, String carId){
        getMvpView().showLoading();
        carDetailsModelAble.getCarDetails(SpDataUtils.getUserId(context), carId, new MyCallback<CarMailDetailsEntity>() {
            @Override
            public void onSuccessed(CarMailDetailsEntity result, int id) {
                // The callback can fire after the screen has gone, so the view is touched only
                // while it is still attached.
                if(isViewAttached()){
                    setData(result);
                    getMvpView().hideLoading();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if(isViewAttached()){
                    getMvpView().hideLoading();
                }
            }
        });
    }

    /**
     * The title is built from the name, model and level, then the power, drive, length and
     * introduction are appended in that order, each after a space and only when it is not empty,
     * and the notice model comes last inside parentheses.
     */
    private void setData(CarMailDetailsEntity result) {
        Map<String,String> map=result.getResult().getRes();
        String oil=map.get("caroil");
        String out=map.get("caroutput");
        String power="";
        if(!TextUtils.isEmpty(map.get("maxpower")))
             power=StringUtils.appand(map.get("maxpower"));
        String drive="";
        if(!TextUtils.isEmpty(map.get("cardrive")))
            drive=map.get("cardrive");
        String carLength="";
        if(!TextUtils.isEmpty(map.get("carlength")))
            carLength=StringUtils.appand(map.get("carlength"));
        String noticemodel=map.get("noticemodel");
        String name=StringUtils.appand(result.getResult().getCarname(),result.getResult().getCar_model()," ",result.getResult().getLevels());
        if(!TextUtils.isEmpty(power))
            name=StringUtils.appand(name," ",power);
        if(!TextUtils.isEmpty(drive))
            name=StringUtils.appand(name," ",drive);
        if(!TextUtils.isEmpty(carLength))
            name=StringUtils.appand(name," ",carLength);
        if(!TextUtils.isEmpty(result.getResult().getIntroduce()))
            name=StringUtils.appand(name," ",result.getResult().getIntroduce());
        if(!TextUtils.isEmpty(noticemodel))
            name=StringUtils.appand(name,"(",noticemodel,")");
        getMvpView().getNameTV().setText(name);
        getMvpView().getOilTV().setText(StringUtils.appand("油耗：",oil));
        getMvpView().getOutTV().setText(StringUtils.appand("排量：",out));
        getMvpView().getDriveTV().setText(StringUtils.appand("驱动形式：",drive));
        // A labelled text is overwritten with empty text when its value is empty, so no bare label
        // such as the fuel-use caption is left on screen.
        if(TextUtils.isEmpty(oil))
            getMvpView().getOilTV().setText("");
        if(TextUtils.isEmpty(out))
            getMvpView().getOutTV().setText("");
        if(TextUtils.isEmpty(drive))
            getMvpView().getDriveTV().setText("");
        getMvpView().getPriceTV().setText(StringUtils.appand("指导价格:",StringUtils.formatPrice(result.getResult().getPrice()),"元"));
        getMvpView().getDownTV().setText(StringUtils.appand("↓",StringUtils.formatPrice(result.getResult().getFloat_price()),"元"));
        getMvpView().getMarketTV().setText(StringUtils.appand("市场价：",StringUtils.formatPrice(result.getResult().getMarket_price()),"元"));
        // Pictures are added only when the URL string is not empty; the helper splits it into the
        // list the carousel shows.
        if(!TextUtils.isEmpty(result.getResult().getPictureurl()))
            getMvpView().getImgCV().addImgUrls(StringUtils.getUrlsFromStr(result.getResult().getPictureurl()));
        // The description is split on ";", and only the first two parts are shown, numbered 1 and
        // 2. For "a;b;c", the tags read "1." with a and "2." with b, and c is dropped.
        String[] tags=result.getResult().getBuy_way_describle().split(";");
        if(tags!=null){
            if(tags.length>=1)
                getMvpView().getTag1TV().setText(StringUtils.appand("1.",tags[0]));
            if(tags.length>=2)
                getMvpView().getTag2TV().setText(StringUtils.appand("2.",tags[1]));
        }
        // Stored last, after every widget has been filled, for startOrder to read.
        state=result.getResult().getState();
    }

    /**
     * State "0" shows the confirmation message in place of opening the order screen; any other
     * value makes the view open it.
     */
    public void startOrder() {

       if(state.equals("0"))
           getMvpView().showMsg("预约看车--您已成功预约，如需更多服务，请联系客服...");
        else
           getMvpView().startOrder();
    }
}
