package com.belvavan.shipper.entity;

/**
 * Answer of DELETE /seektruck/revoke/{personalid} (revoke a published goods): status and message.
 */
public class PublishResourcesRevokeInfo extends SendNoResult {
}
