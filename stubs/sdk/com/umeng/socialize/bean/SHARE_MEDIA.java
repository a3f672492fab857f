package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK in this project: the platforms the app shares to.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
