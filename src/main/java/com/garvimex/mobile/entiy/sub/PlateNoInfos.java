/*
 * Serializable group pairing a spellOrder string with a list of Province entries; getProList
 * returns that list itself, not a copy.
 */
package com.garvimex.mobile.entiy.sub;

import java.io.Serializable;
import java.util.ArrayList;

public class PlateNoInfos implements Serializable {
	private String spellOrder;
	private ArrayList<Province> proList;

	public String getSpellOrder() {
		return spellOrder;
	}

	public void setSpellOrder(String spellOrder) {
		this.spellOrder = spellOrder;
	}

	public ArrayList<Province> getProList() {
		return proList;
	}

	public void setProList(ArrayList<Province> proList) {
		this.proList = proList;
	}

}
