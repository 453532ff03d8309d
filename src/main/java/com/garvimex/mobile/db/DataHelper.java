/*
 * Keeps saved addresses in a local SQLite database with three tables: route history, common
 * addresses and search addresses. The constructor opens one writable connection, and every method
 * uses it until Close. Each table has three methods: a reader that turns all its rows into
 * HistoryAddressInfo objects, an insert that adds one row, and a delete that empties the table.
 */
package com.garvimex.mobile.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garvimex.mobile.entiy.HistoryAddressInfo;

import java.util.ArrayList;
import java.util.List;

public class DataHelper {
	private SQLiteDatabase db;
	private static String DB_NAME = "historyaddress.db";
	private static int DB_VERSION = 2;//版本号大于1
	private SqliteHelper dbHelper;

	public DataHelper(Context context) {
		dbHelper = new SqliteHelper(context, DB_NAME, null, DB_VERSION);
		db = dbHelper.getWritableDatabase();
	}

	/**
	 * Closes the connection, then the helper; the object cannot run queries afterwards, so call
	 * this once when finished.
	 */
	public void Close() {
		db.close();
		dbHelper.close();
	}

	public List<HistoryAddressInfo> GetHistoryAddressList() {
		List<HistoryAddressInfo> list = new ArrayList<HistoryAddressInfo>();
		// A null column array selects all columns, so the values below are read by position.
		String[] columns = null;  
		Cursor cursor = db
				.query("historyaddress", columns, null, null, null, null, null);
		// On an empty table moveToFirst leaves the cursor past the end, so the loop is skipped and
		// an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			HistoryAddressInfo model = new HistoryAddressInfo();
			// Positions 0 to 5 must follow the table's column order (start city, X, Y, then end
			// city, X, Y), or values land in the wrong setters.
			model.setStartCity(cursor.getString(0));
			model.setStartX(cursor.getString(1));
			model.setStartY(cursor.getString(2));
			model.setEndCity(cursor.getString(3));
			model.setEndX(cursor.getString(4));
			model.setEndY(cursor.getString(5));
			list.add(model);
			cursor.moveToNext();
		}
		cursor.close();
		return list;
	}
	
	public List<HistoryAddressInfo> GetCommonAddressList() {
		List<HistoryAddressInfo> list = new ArrayList<HistoryAddressInfo>();
		String[] columns = null;  
		Cursor cursor = db
				.query("commonaddress", columns, null, null, null, null, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			HistoryAddressInfo model = new HistoryAddressInfo();
			// Only the three common fields are filled; the history and search fields of each model
			// stay null.
			model.setCommonCity(cursor.getString(0));
			model.setCommonX(cursor.getString(1));
			model.setCommonY(cursor.getString(2));
			list.add(model);
			cursor.moveToNext();
		}
		cursor.close();
		return list;
	}
	public List<HistoryAddressInfo> GetSearchAddressList() {
		List<HistoryAddressInfo> list = new ArrayList<HistoryAddressInfo>();
		String[] columns = null;  
		Cursor cursor = db
				.query("searchaddress", columns, null, null, null, null, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			HistoryAddressInfo model = new HistoryAddressInfo();
			model.setSearchCity(cursor.getString(0));
			model.setSearchX(cursor.getString(1));
			model.setSearchY(cursor.getString(2));
			list.add(model);
			cursor.moveToNext();
		}
		cursor.close();
		return list;
	}

	/**
	 * Each call adds a new row with no duplicate check; keys are HistoryAddressInfo's column
	 * constants, and a null getter value is stored as SQL NULL.
	 */
	public void insertHistoryInfo(HistoryAddressInfo info) {
		ContentValues values = new ContentValues();
		values.put(HistoryAddressInfo.STARTCITY, info.getStartCity());
		values.put(HistoryAddressInfo.STARTX, info.getStartX());
		values.put(HistoryAddressInfo.STARTY, info.getStartY());
		values.put(HistoryAddressInfo.ENDCITY, info.getEndCity());
		values.put(HistoryAddressInfo.ENDX, info.getEndX());
		values.put(HistoryAddressInfo.ENDY, info.getEndY());
		db.insert("historyaddress", null, values);
	}
	public void insertCommonInfo(HistoryAddressInfo info) {
		ContentValues values = new ContentValues();
		values.put(HistoryAddressInfo.COMMONCITY, info.getCommonCity());
		values.put(HistoryAddressInfo.COMMONX, info.getCommonX());
		values.put(HistoryAddressInfo.COMMONY, info.getCommonY());
		db.insert("commonaddress", null, values);
	}
	public void insertSearchInfo(HistoryAddressInfo info) {
		ContentValues values = new ContentValues();
		values.put(HistoryAddressInfo.SEARCHCITY, info.getSearchCity());
		values.put(HistoryAddressInfo.SEARCHX, info.getSearchX());
		values.put(HistoryAddressInfo.SEARCHY, info.getSearchY());
		db.insert("searchaddress", null, values);
	}

	/**
	 * A null where clause deletes every row in this table only.
	 */
	public void delectHistoryInfo() {
		db.delete("historyaddress", null, null);
	}
	public void delectCommonInfo() {
		db.delete("commonaddress", null, null);
	}
	public void delectSearchInfo() {
		db.delete("searchaddress", null, null);
	}
}
