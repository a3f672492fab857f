/*
 * An empty interface that declares no methods.
 */
package com.belvavan.shipper.view;

public interface PayAble {
}
