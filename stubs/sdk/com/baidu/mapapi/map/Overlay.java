/*
 * Stand-in for the Baidu Map SDK in this project: a thing drawn on the map.
 */
package com.baidu.mapapi.map;

public class Overlay {
}
