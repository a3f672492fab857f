/*
 * Stand-in for the Baidu Map SDK in this project: a pop-up over the map (only declared by
 * the app, never shown).
 */
package com.baidu.mapapi.map;

public class InfoWindow {
}
