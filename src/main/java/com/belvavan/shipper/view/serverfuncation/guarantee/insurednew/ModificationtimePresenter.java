/*
 * Updates a policy's departure time. It shows loading, calls ModificationtimeModel and parses the
 * reply into a Modificationtime entity. Status "0" shows a success toast and then calls the view's
 * startActivity, which closes the screen with the result. Any other status toasts the server's
 * message.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import com.google.gson.Gson;
import com.belvavan.shipper.entity.Modificationtime;

import org.xutils.common.Callback;

public class ModificationtimePresenter {
    private ModificationtimeModelAble modificationtimeModelAble;
    private ModificationtimeActivityAble modificationtimeActivityAble;

    public ModificationtimePresenter(ModificationtimeActivityAble modificationtimeActivityAble) {
        this.modificationtimeActivityAble = modificationtimeActivityAble;
        modificationtimeModelAble = new ModificationtimeModel();
    }

    public void getCarousel(String insuranceId, String departureDate) {
        modificationtimeActivityAble.showLoading();
        modificationtimeModelAble.getTime(insuranceId, departureDate, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String o) {
                Modificationtime entity = new Gson().fromJson(o, Modificationtime.class);
                if (entity.getStatus().equals("0")) {
                    // The toast is shown before startActivity finishes the activity, so the user
                    // still sees the confirmation.
                    modificationtimeActivityAble.showToast("起运时间修改成功");
                    modificationtimeActivityAble.startActivity();
                } else {
                    modificationtimeActivityAble.showToast(entity.getMessage());
                }
                // This runs after the view call, so on success it comes after the activity has
                // already called finish.
                modificationtimeActivityAble.hideLoading();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                modificationtimeActivityAble.showToast("网络不给力，请检查网络设置");
                modificationtimeActivityAble.hideLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                modificationtimeActivityAble.hideLoading();
            }

            @Override
            public void onFinished() {
                // This also runs after success, error and cancel, so the indicator is hidden once
                // more at the end of every request.
                modificationtimeActivityAble.hideLoading();
            }
        });
    }
}
