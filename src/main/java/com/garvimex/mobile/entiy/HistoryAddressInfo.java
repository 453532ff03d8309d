/*
 * Holds one address record in any of three shapes: a history route with start and end city plus X
 * and Y values, a common address, and a search address. DataHelper's readers fill just one group
 * per object and leave the other groups null. All values, including X and Y, are kept as strings.
 */
package com.garvimex.mobile.entiy;

public class HistoryAddressInfo {
	/***历史记录模型***/
	private String startCity;
	private String startX;
	private String startY;
	private String endCity;
	private String endX;
	private String endY;
	/**
	 * Column names for the history table; DataHelper uses them as insert keys, so any rename must
	 * match the table schema.
	 */
	public static final String STARTCITY = "startcity";
	public static final String STARTX = "startx";
	public static final String STARTY = "starty";
	public static final String ENDCITY = "endcity";
	public static final String ENDX = "endx";
	public static final String ENDY = "endy";
	/***常用地址模型***/
	private String commonCity;
	private String commonX;
	private String commonY;
	/**
	 * Column names for the common address table, used the same way.
	 */
	public static final String COMMONCITY = "commoncity";
	public static final String COMMONX = "commonx";
	public static final String COMMONY = "commony";
	/***搜索地址模型***/
	private String searchCity;
	private String searchX;
	private String searchY;
	/**
	 * Column names for the search address table, used the same way.
	 */
	public static final String SEARCHCITY = "searchcity";
	public static final String SEARCHX = "searchx";
	public static final String SEARCHY = "searchy";
	
	/**
	 * Search fields are filled by GetSearchAddressList and read back by insertSearchInfo.
	 */
	public String getSearchCity() {
		return searchCity;
	}
	public void setSearchCity(String searchCity) {
		this.searchCity = searchCity;
	}
	public String getSearchX() {
		return searchX;
	}
	public void setSearchX(String searchX) {
		this.searchX = searchX;
	}
	public String getSearchY() {
		return searchY;
	}
	public void setSearchY(String searchY) {
		this.searchY = searchY;
	}
	public String getStartCity() {
		return startCity;
	}
	public void setStartCity(String startCity) {
		this.startCity = startCity;
	}
	public String getEndCity() {
		return endCity;
	}
	public void setEndCity(String endCity) {
		this.endCity = endCity;
	}
	public String getCommonCity() {
		return commonCity;
	}
	public void setCommonCity(String commonCity) {
		this.commonCity = commonCity;
	}
	public String getStartX() {
		return startX;
	}
	public void setStartX(String startX) {
		this.startX = startX;
	}
	public String getStartY() {
		return startY;
	}
	public void setStartY(String startY) {
		this.startY = startY;
	}
	public String getEndX() {
		return endX;
	}
	public void setEndX(String endX) {
		this.endX = endX;
	}
	public String getEndY() {
		return endY;
	}
	public void setEndY(String endY) {
		this.endY = endY;
	}
	public String getCommonX() {
		return commonX;
	}
	public void setCommonX(String commonX) {
		this.commonX = commonX;
	}
	public String getCommonY() {
		return commonY;
	}
	public void setCommonY(String commonY) {
		this.commonY = commonY;
	}
	
	
	
}
