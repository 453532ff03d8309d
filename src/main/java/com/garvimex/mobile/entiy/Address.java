/*
 * Plain holder for one province row, its name and its code. It is filled through the setters and
 * read back through the getters, with no checking.
 */
package com.garvimex.mobile.entiy;

/**
 * A province row: its name and code.
 */
public class Address {
	private String name;
	private String pcode;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPcode() {
		return pcode;
	}

	public void setPcode(String pcode) {
		this.pcode = pcode;
	}
}
