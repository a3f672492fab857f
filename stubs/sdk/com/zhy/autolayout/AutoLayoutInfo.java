package com.zhy.autolayout;

/**
 * Stand-in for AutoLayout (com.zhy:autolayout) in this project: the per-view scaling info. This
 * stand-in does no scaling, so the info holds nothing.
 */
public class AutoLayoutInfo {
}
