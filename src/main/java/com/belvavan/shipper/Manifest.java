/*
 * Holds one nested string constant naming the JPUSH_MESSAGE permission.
 */
package com.belvavan.shipper;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.belvavan.shipper.permission.JPUSH_MESSAGE";
    }
}
