/*
 * Stand-in for the Baidu Map search SDK in this project: an indoor POI result (the app never asks).
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
