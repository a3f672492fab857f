/*
 * Describes one share option: an icon resource id, a label and one of the four share target codes
 * below.
 */
package com.belvavan.shipper.shipper.bean;

public class ShareBean {
	public static final int SHARE_WECHAT = 1154;
	public static final int SHARE_CIRCLE_OF_FRIENDS = 1155;
	public static final int SHARE_QQ = 1156;
	public static final int SHARE_QQKJ = 1157;

	/**
	 * Stores shareType as given, without checking it against the SHARE_ constants.
	 */
	public ShareBean(int ivResId, String text, int shareType) {
		this.ivResId = ivResId;
		this.text = text;
		this.shareType = shareType;
	}

	private int ivResId;
	private String text;
	private int shareType;

	public void setShareType(int shareType) {
		this.shareType = shareType;
	}

	public int getShareType() {
		return shareType;
	}

	public void setIvResId(int ivResId) {
		this.ivResId = ivResId;
	}

	public int getIvResId() {
		return ivResId;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
