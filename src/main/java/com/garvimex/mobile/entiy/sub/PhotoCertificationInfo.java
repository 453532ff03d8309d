/*
 * Mutable record pairing idCardText and imagePath strings with two boolean flags, idCardDefault
 * and httpUrl, all set through setters.
 */
package com.garvimex.mobile.entiy.sub;

public class PhotoCertificationInfo {
	private String idCardText;
	/**
	 * Both booleans are false on a new object until their setters run.
	 */
	private boolean idCardDefault;
	private String imagePath;
	private boolean httpUrl;

	public String getIdCardText() {
		return idCardText;
	}

	public void setIdCardText(String idCardText) {
		this.idCardText = idCardText;
	}

	public boolean isIdCardDefault() {
		return idCardDefault;
	}

	public void setIdCardDefault(boolean idCardDefault) {
		this.idCardDefault = idCardDefault;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public boolean isHttpUrl() {
		return httpUrl;
	}

	public void setHttpUrl(boolean httpUrl) {
		this.httpUrl = httpUrl;
	}

}
