package com.belvavan.shipper.entity;

/**
 * Answer of /mine/myinformation/password (a new login password): status and message.
 */
public class ForgetInfo extends SendNoResult {
}
