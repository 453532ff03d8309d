/*
 * Mutable record of one prize entry: goodsName and attendTime as strings, two int state fields and
 * two int ids, each with a getter and setter.
 */
package com.garvimex.mobile.entiy.sub;

public class MyPrizeInfo {
	private String goodsName;
	private String attendTime;
	/**
	 * The class gives no meaning or range to the state values; an unset int reads as 0, which
	 * callers cannot tell apart from an explicit 0.
	 */
	private int drawState;
	private int sendDrawState;
	private int luckyActivityId;
	private int luckyDrawId;

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getAttendTime() {
		return attendTime;
	}

	public void setAttendTime(String attendTime) {
		this.attendTime = attendTime;
	}

	public int getDrawState() {
		return drawState;
	}

	public void setDrawState(int drawState) {
		this.drawState = drawState;
	}

	public int getSendDrawState() {
		return sendDrawState;
	}

	public void setSendDrawState(int sendDrawState) {
		this.sendDrawState = sendDrawState;
	}

	public int getLuckyActivityId() {
		return luckyActivityId;
	}

	public void setLuckyActivityId(int luckyActivityId) {
		this.luckyActivityId = luckyActivityId;
	}

	public int getLuckyDrawId() {
		return luckyDrawId;
	}

	public void setLuckyDrawId(int luckyDrawId) {
		this.luckyDrawId = luckyDrawId;
	}

}
