/*
 * Stand-in for the Baidu Map search SDK in this project: result order of a nearby search.
 */
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    distance_from_near_to_far
}
