/*
 * Declares one asynchronous submit call that takes twenty-nine String fields plus an okhttp
 * Callback and returns nothing, so the outcome reaches the caller only through that callback.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.edit;

import com.zhy.http.okhttp.callback.Callback;

/**
 * Submits a goods-transport policy; InsureModel posts it to /common/insurance/addPolicy.
 */
public interface InsureModelAble {

	/**
	 * Every value, amounts and rate included, is a plain String passed by position, so swapping
	 * two arguments still compiles; callers must keep this exact order.
	 */
	void getInfo(String externalCode, String productCode, String policyHolder,
				 String insured, String goodsType, String goodsName, String packing,
				 String packagingMethod, String transportType, String loadType, String departure,
				 String destination, String transitPlace, String departureDate, String waybillNumber,
				 String conveyance, String insuranceAmount, String rate, String minimumAmount,
				 String insurancePremium, String memberId, String phoneNum, String orderid, String taxpayerRegNum,
				 String holderCertNo, String insureCertNo, String trailerNo, String departurecode, String destinationcode,
				 Callback callback);

}
