/*
 * Immutable result: the constructor sets all four string fields once, and only getters follow.
 */
package com.garvimex.mobile.entiy.sub;

import java.io.Serializable;

/**
 * 功  能 违章详情查询返回的实体类
 */
public class Illegalinfo implements Serializable {

	private String unHandleNo;
	private String totalCount;
	private String totalDegree;
	private String queryTime;

	/**
	 * Counts and time are kept as unparsed strings, so any format check is up to the caller.
	 */
	public Illegalinfo(String unHandleNo, String totalCount, String totalDegree, String queryTime) {
		this.unHandleNo = unHandleNo;
		this.totalCount = totalCount;
		this.totalDegree = totalDegree;
		this.queryTime = queryTime;
	}

	public String getUnHandleNo() {
		return unHandleNo;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public String getTotalDegree() {
		return totalDegree;
	}

	public String getQueryTime() {
		return queryTime;
	}
}
