/*
 * Stand-in for the Baidu Map SDK in this project: a drawn line.
 */
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {
}
