package com.belvavan.shipper.entity;

/**
 * Answer of POST /seektruck/cargos/{personalid} (publish a goods): status and message.
 */
public class PublishResourcesInfo extends SendNoResult {
}
