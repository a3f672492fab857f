package com.belvavan.shipper.entity;

/**
 * Answer of /universal/shipperregister and /universal/authentication (a shipper's verification
 * sent): status and message.
 */
public class CertificationInfo extends SendNoResult {
}
