package com.belvavan.shipper.entity;

import com.belvavan.shipper.shipper.entity.BaseEntity;

/**
 * An answer of the older API that carries only status and message.
 */
public class SendNoResult extends BaseEntity {
}
