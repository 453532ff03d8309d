/*
 * Serializable vehicle record with plateNo, vin, engineNo, userVehicleId and vehicleNum. Each
 * constructor sets a different subset; fields it skips keep null or 0, and only userVehicleId can
 * be changed later.
 */
package com.garvimex.mobile.entiy.sub;

import java.io.Serializable;

public class Car implements Serializable {
	private String plateNo;
	private String vin;

	public void setUserVehicleId(int userVehicleId) {
		this.userVehicleId = userVehicleId;
	}

	private String engineNo;
	private int userVehicleId;
	private int vehicleNum;

	public Car(String plateNo, String vin, String engineNo, int userVehicleId) {
		this.plateNo = plateNo;
		this.vin = vin;
		this.engineNo = engineNo;
		this.userVehicleId = userVehicleId;
	}

	public Car(String plateNo, String vin, String engineNo) {
		this.plateNo = plateNo;
		this.vin = vin;
		this.engineNo = engineNo;
	}

	/**
	 * Only vehicleNum is set; all strings remain null.
	 */
	public Car(int vehicleNum) {
		this.vehicleNum = vehicleNum;
	}

	/**
	 * Parameter order differs from the three-string constructor: vehicleNum comes second, and
	 * userVehicleId stays 0.
	 */
	public Car(String plateNo, int vehicleNum, String vin, String engineNo) {
		this.plateNo = plateNo;
		this.vin = vin;
		this.engineNo = engineNo;
		this.vehicleNum = vehicleNum;
	}

	public String getPlateNo() {
		return plateNo;
	}

	public String getVin() {
		return vin;
	}

	public String getEngineNo() {
		return engineNo;
	}

	public int getUserVehicleId() {
		return userVehicleId;
	}

	public int getVehicleNum() {
		return vehicleNum;
	}

}
