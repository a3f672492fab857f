/*
 * Adapts BaseCallback to responses shaped as BaseEntity. A status of "0" goes to onSuccessed; any
 * other status goes to onFailed with the server message and is also shown in a long toast.
 * Exceptions reach onFailed as e.toString(), followed by a toast that differs for
 * NoNetworkException and other errors.
 */
package com.belvavan.shipper.shipper.network;

import android.widget.Toast;

import com.belvavan.shipper.base.utils.NoNetworkException;
import com.belvavan.shipper.base.utils.T;
import com.belvavan.shipper.shipper.base.MainApplication;
import com.belvavan.shipper.shipper.entity.BaseEntity;

public abstract class MyCallback<E extends BaseEntity> extends BaseCallback<E>  {

    @Override
    public void onSuccess(E response, int id) {
        if (response.getStatus().equals("0")){
            onSuccessed(response,id);
        }else {
            onFailed(response.getMessage(),id);
            Toast.makeText(MainApplication.getInstance(),response.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    public abstract void onSuccessed(E response,int id);

    public abstract void onFailed(String msg,int id);

    @Override
    public void onFail(Exception e, int id) {
        // Subclasses receive the exception's class name and message, not just the message.
        onFailed(e.toString(),id);
        if (e instanceof NoNetworkException){
            Toast.makeText(MainApplication.getInstance(),"当期无可用网络",Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(MainApplication.getInstance(),"您的网络出现故障，请更换网络重试",Toast.LENGTH_LONG).show();
        }
        T.showLong(MainApplication.getInstance(),e.getMessage());
    }


}
