/*
 * View contract for the insure screen. BiaodiPresenter calls SetBiaodi and ChanpinPresenter calls
 * SetChanpin, each only on status "0"; loading and message calls come from MainViewAble.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.edit;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.BiaodiEntity;
import com.belvavan.shipper.shipper.entity.ChanpinEntity;
import com.belvavan.shipper.shipper.entity.PolicyEntity;

public interface InsureActivityAble extends MainViewAble {

	/**
	 * 获取保单
	 */
	void setInfo(PolicyEntity policyEntity);

	/**
	 * 获取标的
	 */
	void SetBiaodi(BiaodiEntity body);

	/**
	 * 获取产品
	 */
	void SetChanpin(ChanpinEntity chanpinEntity);

	/**
	 * 页面跳转
	 */
	void StartActivity();
}
