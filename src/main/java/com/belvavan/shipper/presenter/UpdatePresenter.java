/*
 * Requests update data through UpdateModel and sends the outcome to an UpdateAble view. getUpdate
 * passes retHandler to the model. A what 101 with status "0" calls setUpdate with the parsed
 * entity, while any other status or a what 102 calls setError. Each of the two codes UpdateModel
 * posts therefore reaches the view.
 */
package com.belvavan.shipper.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.UpdateEntity;
import com.belvavan.shipper.model.remote.UpdateModelAble;
import com.belvavan.shipper.model.remote.mine.UpdateModel;
import com.belvavan.shipper.view.UpdateAble;

public class UpdatePresenter {
    private UpdateAble updateAble;
    private UpdateModelAble updateModelAble;

    public UpdatePresenter(UpdateAble updateAble) {
        this.updateAble = updateAble;
        updateModelAble = new UpdateModel();
    }

    public void getUpdate(Context context) {
        updateModelAble.getUpdateModel(context, retHandler);
    }

    /**
     * Bound to the looper of the thread that builds the presenter, so setUpdate and setError run
     * on that thread.
     */
    private Handler retHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    UpdateEntity updateEntity = (UpdateEntity) msg.obj;
                    if (updateEntity.getStatus().equals("0")) {
                        updateAble.setUpdate(updateEntity);
                    } else {
                        updateAble.setError();
                    }

                    break;
                case 102:
                    updateAble.setError();
                    break;
            }
        }
    };
}
