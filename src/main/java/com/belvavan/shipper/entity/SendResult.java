package com.belvavan.shipper.entity;

/**
 * Answer of /universal/shipperlogin read only for status and message, when its result does not
 * parse as a LoginInfo (a refused login).
 */
public class SendResult extends SendNoResult {
}
