/*
 * Creates one shared GetData on first request, rechecking for null inside a class lock.
 */
package com.garvimex.mobile.data.sub;

public class GetData {
	public static GetData GetData;

	public static GetData getInstance() {
		if (null == GetData) {
			synchronized (GetData.class) {
				if (null == GetData) {
					GetData = new GetData();
				}
			}
		}
		return GetData;
	}

}
