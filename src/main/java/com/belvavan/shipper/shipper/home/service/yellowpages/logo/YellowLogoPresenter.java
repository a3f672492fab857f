/*
 * Runs the logo upload for the view: it shows a loading state, sends the file with the stored user
 * id, and on a successful reply tells the view the new logo id.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.logo;

import android.content.Context;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.LogoEntity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

public class YellowLogoPresenter extends MainPresenter<YellowLogoActivityAble>  {
    private YellowLogoModelAble yellowLogoModelAble=new YellowLogoModel();
    public void upLoadLogo(Context context, String id, String logoPath){
        getMvpView().showLoading();
        // The person id is read from SpDataUtils rather than passed in, so only the record id and
        // the path come through the screen.
        yellowLogoModelAble.upLoadLogo(context, SpDataUtils.getUserId(context), id, logoPath, new MyCallback<LogoEntity>() {
            @Override
            public void onSuccessed(LogoEntity result, int id) {
                // Only status "0" counts as success; any other status still shows the server
                // message, and loading is hidden either way. onFailed hides loading but shows no
                // message.
                if(result.getStatus().equals("0")){
                    getMvpView().setResult(result.getResult().getId());
                }
                getMvpView().showMsg(result.getMessage());
                getMvpView().hideLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                getMvpView().hideLoading();
            }
        });
    }
}
