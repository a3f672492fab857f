/*
 * Marks an item as a group row or a child row; type starts at 0, which is TYPE_GROUP.
 */
package com.belvavan.shipper.shipper.bean;

public class BaseGroupBean {

	public static final int TYPE_GROUP = 0;
	public static final int TYPE_CHILD = 1;

	protected  int type;
	
	public void setType(int type) {
		this.type = type;
	}
	
	public int getType() {
		return type;
	}
}
