/*
 * Runs a logo upload between the view and YellowLogoModel. It rejects an empty path with a toast,
 * normalises the id, reads the person id from SpUtils, and shows loading before calling the model.
 * The JSON reply is parsed into LogoEntity: status "0" makes the view return the new id and close,
 * and the server message is toasted in every case.
 */
package com.belvavan.shipper.view.mine.yellowpages.logo;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.belvavan.shipper.entity.LogoEntity;
import com.belvavan.shipper.utils.SpUtils;

import org.xutils.common.Callback;

public class YellowLogoPresenter implements YellowLogoPresenterAble {

    YellowLogoActivityAble yellowLogoActivityAble;
    YellowLogoModelAble yellowLogoModelAble;

    /**
     * 传入引用
     *
     * @param yellowLogoActivityAble
     */
    public YellowLogoPresenter(YellowLogoActivityAble yellowLogoActivityAble) {
        this.yellowLogoActivityAble = yellowLogoActivityAble;
        yellowLogoModelAble = new YellowLogoModel();
    }

    @Override
    public void upLoadLogo(Context context, String id, String logoPath) {
        if (TextUtils.isEmpty(logoPath)){
            yellowLogoActivityAble.showToast("请选择LOGO照片");
            return;
        }
        // Null and empty ids are both sent as an empty string.
        id = TextUtils.isEmpty(id)?"":id;
        yellowLogoActivityAble.showLoading();
        yellowLogoModelAble.upLoadLogo(context,  SpUtils.getID(context, "personalid"), id, logoPath, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogoEntity logoEntity = new Gson().fromJson(s,LogoEntity.class);
                if (logoEntity.getStatus().equals("0")){
                    yellowLogoActivityAble.setResult(logoEntity.getResult().getId());
                }
                yellowLogoActivityAble.showToast(logoEntity.getMessage());
                yellowLogoActivityAble.hideLoading();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A network failure only shows a toast; path stays set, so the user can press
                // submit again to retry.
                yellowLogoActivityAble.showToast("网络不给力，请检查网络设置");
                yellowLogoActivityAble.hideLoading();
            }

            @Override
            public void onCancelled(CancelledException e) {
                yellowLogoActivityAble.hideLoading();
            }

            @Override
            public void onFinished() {
                yellowLogoActivityAble.hideLoading();
            }
        });
    }
}
