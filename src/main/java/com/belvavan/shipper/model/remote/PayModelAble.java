/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.belvavan.shipper.model.remote;

public interface PayModelAble {
}
