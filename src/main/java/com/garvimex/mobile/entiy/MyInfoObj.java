/*
 * One object, held in BaseApplication.myinfoobj, carries both the latest location fix and the
 * user's profile address. setLocationInfo writes the type, accuracy, time and coordinates of a fix
 * in one call. Street, city, city code and the profile fields are set separately, so they stay
 * unchanged when a new fix arrives.
 */
package com.garvimex.mobile.entiy;

/**
 * The current location (x = latitude, y = longitude; x > 0 means a fix has arrived) and the
 * user's profile address.
 */
public class MyInfoObj {
	private String locationType;
	private String accuracy;
	private String locationTime;
	private String street;
	private double x;
	private double y;
	private String city;
	private String cityCode;
	/** Description of the place, sent URL-encoded as the area header. */
	private String position;
	private String address;
	private String contactPerson;
	private String tele;

	/**
	 * Leaves x and y at 0 and every string null until a fix or a profile is set.
	 */
	public MyInfoObj() {
	}

	/**
	 * Sets street itself and passes the rest to setLocationInfo, so the constructor and the setter
	 * share one place for the fix fields.
	 */
	public MyInfoObj(String locationType, String accuracy, String locationTime, String street,
			double x, double y) {
		this.street = street;
		setLocationInfo(locationType, accuracy, locationTime, x, y);
	}

	public void setLocationInfo(String locationType, String accuracy, String locationTime,
			double x, double y) {
		this.locationType = locationType;
		this.accuracy = accuracy;
		this.locationTime = locationTime;
		this.x = x;
		this.y = y;
	}

	public String getLocationType() {
		return locationType;
	}

	public String getAccuracy() {
		return accuracy;
	}

	public String getLocationTime() {
		return locationTime;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}

	public void setTele(String tele) {
		this.tele = tele;
	}
}
