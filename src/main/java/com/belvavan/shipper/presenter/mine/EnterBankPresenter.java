/*
 * Looks up data for an ID card number with an HTTP GET to the URL held in the avadtar_url string
 * resource, then hands the parsed AvatarData to the view. Only a successful response reaches the
 * view; the error, cancel and finish callbacks do nothing, so a failed lookup produces no call to
 * the view at all.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.belvavan.shipper.R;
import com.belvavan.shipper.entity.AvatarData;
import com.belvavan.shipper.utils.HttpUtils;
import com.belvavan.shipper.view.mine.EnterBankActivityAble;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class EnterBankPresenter {

    private EnterBankActivityAble enterBankActivityAble;

    public EnterBankPresenter(EnterBankActivityAble enterBankActivityAble){
        this.enterBankActivityAble = enterBankActivityAble;
    }

    public void sendAvadter(Context context,String idcard){
        String url = context.getResources().getString(R.string.avadtar_url);
        Map<String,String> map = new HashMap<>();
        // Both entries become query parameters of the GET built by HttpUtils.sendGet; idcard is
        // sent as given, with no format check.
        map.put("key", "YOUR_API_KEY");
        map.put("cardnum",idcard);
        HttpUtils.sendGet(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String o) {
                AvatarData avatarData = new Gson().fromJson(o,AvatarData.class);
                enterBankActivityAble.sendAvatar(avatarData);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
