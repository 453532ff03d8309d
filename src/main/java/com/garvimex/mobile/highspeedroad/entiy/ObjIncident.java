/*
 * Holds one incident's fields as filled from the server's reply: its id, coordinates, category
 * codes, texts, and start and end times. It is Serializable with a fixed serialVersionUID, so a
 * serialised incident stays readable by a build whose fields are compatible.
 */
package com.garvimex.mobile.highspeedroad.entiy;

import java.io.Serializable;

/**
 * One road incident as roadcondition/query and querydetail answer it; type (0-10) indexes
 * R.array.roadEvent and the incident icons.
 */
public class ObjIncident implements Serializable {
	private static final long serialVersionUID = 1L;
	private int eventId;
	private String subj;
	private double longitude;
	private double latitude;
	private int type;
	private int dtype;
	private int ctype;
	private int cdtype;
	private String desc;
	private String name;
	private String direct;
	private String state;
	private String iseq;
	private int tcate;
	/**
	 * Start and end times are kept as text, unparsed.
	 */
	private String stime;
	private String etime;

	public int getEventId() {
		return eventId;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public void setSubj(String subj) {
		this.subj = subj;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setDtype(int dtype) {
		this.dtype = dtype;
	}

	public void setCtype(int ctype) {
		this.ctype = ctype;
	}

	public void setCdtype(int cdtype) {
		this.cdtype = cdtype;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDirect() {
		return direct;
	}

	public void setDirect(String direct) {
		this.direct = direct;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setIseq(String iseq) {
		this.iseq = iseq;
	}

	public void setTcate(int tcate) {
		this.tcate = tcate;
	}

	public String getStime() {
		return stime;
	}

	public void setStime(String stime) {
		this.stime = stime;
	}

	public String getEtime() {
		return etime;
	}

	public void setEtime(String etime) {
		this.etime = etime;
	}
}
