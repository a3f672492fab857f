/*
 * Loads insurance products for the view passed to its constructor. It keeps that view in its own
 * field instead of using MainPresenter's attached view, and it hides loading again in both
 * callback paths.
 */
package com.belvavan.shipper.shipper.home.service.guarantee;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.Guarantee;
import com.belvavan.shipper.shipper.network.MyCallback;

public class RenPresenter extends MainPresenter{

	private GuaranteeModelAble guaranteeModelAble;
	private GuaranteeActivityAble guaranteeActivityAble;


	public RenPresenter(GuaranteeActivityAble mguaranteeActivityAble)
	{
		guaranteeActivityAble = mguaranteeActivityAble;
		guaranteeModelAble =new RenModel();
	}


	/**
	 * 查询保险产品
	 */
	public void sendGuarantee(String type,String code){
		guaranteeActivityAble.showLoading();
		guaranteeModelAble.sendGuaranteeWeb(type, code, new MyCallback<Guarantee>() {
			@Override
			public void onSuccessed(Guarantee result, int id) {
				// A status of "0" counts as success and the whole entity goes to sendrenEntity;
				// any other status shows the server's message instead.
				if (result.getStatus().equals("0")) {
					guaranteeActivityAble.sendrenEntity(result);
				} else
					guaranteeActivityAble.showMsg(result.getMessage());
				guaranteeActivityAble.hideLoading();
			}

			@Override
			public void onFailed(String msg, int id) {
				guaranteeActivityAble.hideLoading();
			}
		});
	}


}
