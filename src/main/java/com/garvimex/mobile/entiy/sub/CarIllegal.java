/*
 * Mutable holder of five string fields with plain getters and setters; nothing is set at
 * construction, so each field is null until its setter runs.
 */
package com.garvimex.mobile.entiy.sub;

public class CarIllegal {

	private String imgIoc;
	private String carNom;
	private String untreated;
	/**
	 * money and points are strings, so any arithmetic needs parsing by the caller.
	 */
	private String money;
	private String points;

    public String getImgIoc() {
        return imgIoc;
    }

    public void setImgIoc(String imgIoc) {
        this.imgIoc = imgIoc;
    }

    public String getCarNom() {
        return carNom;
    }

    public void setCarNom(String carNom) {
        this.carNom = carNom;
    }

    public String getUntreated() {
        return untreated;
    }

    public void setUntreated(String  untreated) {
        this.untreated = untreated;
    }

    public String  getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
