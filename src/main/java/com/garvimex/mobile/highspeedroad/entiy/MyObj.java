package com.garvimex.mobile.highspeedroad.entiy;

/**
 * Start and end of the route being planned, as strings (X = longitude, Y = latitude); null until
 * set.
 */
public class MyObj {
	private String beginX;
	private String beginY;
	private String endX;
	private String endY;
	private String endCity;

	public String getBeginX() {
		return beginX;
	}

	public void setBeginX(String beginX) {
		this.beginX = beginX;
	}

	public String getBeginY() {
		return beginY;
	}

	public void setBeginY(String beginY) {
		this.beginY = beginY;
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

	public String getEndCity() {
		return endCity;
	}

	public void setEndCity(String endCity) {
		this.endCity = endCity;
	}
}
