/*
 * Serializable city entry holding a name, a string array, and two int lengths, engineNoLen and
 * vinlen, which read 0 until set.
 */
package com.garvimex.mobile.entiy.sub;

import java.io.Serializable;

public class City implements Serializable {

	private String city;
	private String[] cityletter;
	private int engineNoLen;
	private int vinlen;

	public int getVinlen() {
		return vinlen;
	}

	public void setVinlen(int vinlen) {
		this.vinlen = vinlen;
	}

	public int getEngineNoLen() {
		return engineNoLen;
	}

	public void setEngineNoLen(int engineNoLen) {
		this.engineNoLen = engineNoLen;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Returns the stored array itself, so changing its elements changes this object.
	 */
	public String[] getCityletter() {
		return cityletter;
	}

	public void setCityletter(String[] cityletter) {
		this.cityletter = cityletter;
	}

}
