/*
 * A plain pair of strings, a city's name and its province's name, set and read through the
 * accessors with no checks; either is null until set.
 */
package com.garvimex.mobile.highspeedroad.entiy;

/**
 * 城市及其所属省份（城市搜索列表的一行）
 */
public class CityProvinceObj {
	private String currentCity;
	private String currentProvince;

	public String getCurrentCity() {
		return currentCity;
	}
	public void setCurrentCity(String currentCity) {
		this.currentCity = currentCity;
	}
	public String getCurrentProvince() {
		return currentProvince;
	}
	public void setCurrentProvince(String currentProvince) {
		this.currentProvince = currentProvince;
	}
}
