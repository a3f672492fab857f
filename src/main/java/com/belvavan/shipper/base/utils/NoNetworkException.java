/*
 * Checked IOException subclass, created without a message or cause.
 */
package com.belvavan.shipper.base.utils;

import java.io.IOException;

public class NoNetworkException extends IOException {
    public NoNetworkException() {
    }
}
