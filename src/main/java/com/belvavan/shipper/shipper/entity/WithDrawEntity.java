package com.belvavan.shipper.shipper.entity;

/**
 * Answer of a withdrawal (/mine/hzmine/rechargeCash); only the message is shown.
 */
public class WithDrawEntity extends BaseEntity {
}
