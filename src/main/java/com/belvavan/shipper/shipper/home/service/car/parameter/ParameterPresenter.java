/*
 * Loads a car's parameters and flattens them into one list for the view. The response holds
 * groups, each with a name and a map from tag to value. formatData emits a type 0 header row for
 * each group, followed by one type 1 row for each map entry, then puts a new adapter on the view's
 * list. Both callbacks touch the view only while it is still attached.
 */
package com.belvavan.shipper.shipper.home.service.car.parameter;

import android.content.Context;
import android.text.TextUtils;

import com.belvavan.shipper.shipper.adapter.CarMallParamAdapter;
import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.bean.CarMallParamBean;
import com.belvavan.shipper.shipper.entity.CarMallParamEntity;
import com.belvavan.shipper.shipper.network.MyCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParameterPresenter extends MainPresenter<ParameterActivityAble> {
    ParameterModelAble modelAble = new ParameterModel();
    /**
     * Replaced with a new instance on every successful load rather than updated in place.
     */
    CarMallParamAdapter adapter;
    public void getParameterDetails(Context context,String carId){
        getMvpView().showLoading();
        modelAble.getParameterDetails(carId, new MyCallback<CarMallParamEntity>() {
            @Override
            public void onSuccessed(CarMallParamEntity result, int id) {
                // Skips the work if the view was detached while the request was in flight.
                if(isViewAttached()){
                    formatData(result);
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
     * 处理数据
     */
    public void formatData(CarMallParamEntity entity){
        List<CarMallParamBean> datas = new ArrayList<>();
        // Example: two groups with 3 and 2 entries give 2 headers plus 5 items, 7 rows in all,
        // ordered header, 3 items, header, 2 items.
        for(int i = 0 ; i < entity.getResult().size() ; i++){
            CarMallParamBean data = new CarMallParamBean();
            data.setPreference_name(entity.getResult().get(i).getPreference_name());
            data.setType(0);
            datas.add(data);
            Map<String,String> map = entity.getResult().get(i).getRes();
            // Rows within a group follow the map's own iteration order.
            for(Map.Entry<String,String> entry : map.entrySet()){
                CarMallParamBean cData = new CarMallParamBean();
                cData.setType(1);
                // Empty or null values leave content unset, so only the tag is filled for those
                // rows.
                if(!TextUtils.isEmpty(entry.getValue())){
                    cData.setContent(entry.getValue());
                }
                cData.setTag(entry.getKey());
                datas.add(cData);
            }
        }
        adapter = new CarMallParamAdapter(datas);
        getMvpView().getParamXRV().setAdapter(adapter);
    }
}
