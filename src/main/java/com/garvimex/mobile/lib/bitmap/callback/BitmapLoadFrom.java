/*
 * Names where a loaded bitmap came from; URI is the only source.
 */
package com.garvimex.mobile.lib.bitmap.callback;

/**
 * 图片的来源
 */
public enum BitmapLoadFrom {
	URI
}
