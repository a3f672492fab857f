/*
 * Runs the departure-time update: it shows loading, calls the model, and reports back to the
 * attached view from the callback.
 */
package com.belvavan.shipper.shipper.home.service.guarantee;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.network.MyCallback;

public class ModificationtimePresenter extends MainPresenter<ModificationtimeActivityAble> {

	private ModificationtimeModelAble modificationtimeModelAble;

	public ModificationtimePresenter() {
		modificationtimeModelAble = new ModificationtimeModel();
	}

	/**
	 * On success it shows the confirmation and calls startActivity, which finishes the activity,
	 * before hiding loading. On failure it only hides loading, so msg is not shown and the screen
	 * stays open.
	 */
	public void getCarousel(String insuranceId, String departureDate) {

		getMvpView().showLoading();

		modificationtimeModelAble.getTime(insuranceId, departureDate,  new MyCallback<BaseEntity>() {
			@Override
			public void onSuccessed(BaseEntity result, int id) {
				getMvpView().showMsg("起运时间修改成功");
				getMvpView().startActivity();
				getMvpView().hideLoading();
			}

			@Override
			public void onFailed(String msg, int id) {
				getMvpView().hideLoading();
			}

		});

	}

}
