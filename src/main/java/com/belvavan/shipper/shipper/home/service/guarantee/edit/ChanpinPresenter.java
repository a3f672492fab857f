/*
 * Loads data for SetChanpin: it shows loading and asks ChanpinModel. On status "0" it passes the
 * entity to the view; otherwise it shows the server's message. The view comes from the
 * constructor, since this class does not extend MainPresenter.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.edit;

import com.belvavan.shipper.shipper.entity.ChanpinEntity;
import com.belvavan.shipper.shipper.network.MyCallback;

public class ChanpinPresenter {
	private ChanpinModelAble chanpinModelAble;
	private InsureActivityAble insureActivityAble;

	public ChanpinPresenter(InsureActivityAble mInsureActivityAble) {
		this.insureActivityAble = mInsureActivityAble;
		chanpinModelAble = new ChanpinModel();
	}


	public void getCarousel(String code,String type) {

		insureActivityAble.showLoading();

		// Loading is hidden on both success and failure; a failure shows the user no message.
		chanpinModelAble.getCode(code,type, new MyCallback<ChanpinEntity>() {
					@Override
					public void onSuccessed(ChanpinEntity result, int id) {

						if (result.getStatus().equals("0")) {
							insureActivityAble.SetChanpin(result);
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
