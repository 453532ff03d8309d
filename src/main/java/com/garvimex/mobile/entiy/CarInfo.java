/*
 * Holds the logged-in user's vehicle details, set field by field. The number, axle, brand, weight,
 * oil and ETC values are kept as strings with no parsing, while vehicleId and postion are numbers.
 */
package com.garvimex.mobile.entiy;

/**
 * The logged-in user's vehicle; a new instance (vehicleId 0) means none.
 */
public class CarInfo {
	private int vehicleId;
	private String carNum;
	private String carAxis;
	private String carBrand;
	private String carWeight;
	private String carOil;
	private String etcNo;
	/** Index of the axle count in R.array.arrayAxle. */
	private int postion;

	public void setVehicleId(int vehicleId) {
		this.vehicleId = vehicleId;
	}

	public void setCarNum(String carNum) {
		this.carNum = carNum;
	}

	public void setCarAxis(String carAxis) {
		this.carAxis = carAxis;
	}

	public void setCarBrand(String carBrand) {
		this.carBrand = carBrand;
	}

	public void setCarWeight(String carWeight) {
		this.carWeight = carWeight;
	}

	public void setCarOil(String carOil) {
		this.carOil = carOil;
	}

	public void setEtcNo(String etcNo) {
		this.etcNo = etcNo;
	}

	public void setPostion(int postion) {
		this.postion = postion;
	}
}
