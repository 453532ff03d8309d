package com.garvimex.mobile.lib.bitmap;

/**
 * 图片显示的配置，BaseApplication.bitmapDisplayoptions 传给 BitmapUtils.display
 */
public class BitmapDisplayConfig {

}
