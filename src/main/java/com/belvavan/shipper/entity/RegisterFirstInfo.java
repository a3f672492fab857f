package com.belvavan.shipper.entity;

/**
 * Answer of /universal/verifyphonenumber: whether a phone number is already registered
 * (status and message).
 */
public class RegisterFirstInfo extends SendNoResult {
}
