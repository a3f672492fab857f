/*
 * Stand-in for the Baidu Map search SDK in this project: an address-to-point result (the app never
 * asks for one).
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
