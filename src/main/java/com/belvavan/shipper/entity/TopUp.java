package com.belvavan.shipper.entity;

/**
 * Answer of /mine/recharge (top-up and withdrawal): only status and message.
 */
public class TopUp extends SendNoResult {
}
