/*
 * Implements PayModelAble with no members of its own.
 */
package com.belvavan.shipper.model.remote.mine;

import com.belvavan.shipper.model.remote.PayModelAble;

public class PayModel implements PayModelAble {
}
