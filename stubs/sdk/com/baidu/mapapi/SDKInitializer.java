/*
 * Stand-in for the Baidu Map SDK in this project: the stand-in map needs no set-up.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context appContext) {
    }
}
