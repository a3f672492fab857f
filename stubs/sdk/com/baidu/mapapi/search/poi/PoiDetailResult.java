/*
 * Stand-in for the Baidu Map search SDK in this project: details of one POI (the app never asks).
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
