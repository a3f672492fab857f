/*
 * Loads data for SetBiaodi: it shows loading and asks BiaodiModel. On status "0" it passes the
 * entity to the view; otherwise it shows the server's message. The view comes from the
 * constructor, since this class does not extend MainPresenter.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.edit;

import com.belvavan.shipper.shipper.entity.BiaodiEntity;
import com.belvavan.shipper.shipper.network.MyCallback;

public class BiaodiPresenter {
	private BiaodiModelAble biaodiModelAble;
	private InsureActivityAble insureActivityAble;

	public BiaodiPresenter(InsureActivityAble mInsureActivityAble) {
		this.insureActivityAble = mInsureActivityAble;
		biaodiModelAble = new BiaodiModel();
	}


	public void getCarousel(String code,String type) {

		insureActivityAble.showLoading();

		// Loading is hidden on both success and failure; a failure shows the user no message.
		biaodiModelAble.getCode(code,type,new MyCallback<BiaodiEntity>() {
					@Override
					public void onSuccessed(BiaodiEntity result, int id) {

						if (result.getStatus().equals("0")) {
							insureActivityAble.SetBiaodi(result);
						} else
							insureActivityAble.showMsg(result.getMessage());
						insureActivityAble.hideLoading();
					}


					@Override
					public void onFailed(String msg,int id) {
						insureActivityAble.hideLoading();
					}
				}

		);

	}

}
