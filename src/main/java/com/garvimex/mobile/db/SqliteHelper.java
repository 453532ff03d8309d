/*
 * Schema for the three address tables: stored routes (start name and coordinates, end name and
 * coordinates), common places and searched places. Every value is stored as text. Column names
 * come from HistoryAddressInfo's constants, so rows must be written with the same constants.
 */
package com.garvimex.mobile.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import com.garvimex.mobile.entiy.HistoryAddressInfo;

/**
 * Creates the historyaddress, commonaddress and searchaddress tables. DataHelper reads rows by
 * column index, so the columns keep this order and there is no _id column.
 */
public class SqliteHelper extends SQLiteOpenHelper {

	public SqliteHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS lets onUpgrade reuse this method after dropping the tables, and makes a
		// repeated run harmless.
		db.execSQL("CREATE TABLE IF NOT EXISTS historyaddress(" + HistoryAddressInfo.STARTCITY + " text, "
				+ HistoryAddressInfo.STARTX + " text, " + HistoryAddressInfo.STARTY + " text, "
				+ HistoryAddressInfo.ENDCITY + " text, " + HistoryAddressInfo.ENDX + " text, "
				+ HistoryAddressInfo.ENDY + " text)");
		db.execSQL("CREATE TABLE IF NOT EXISTS commonaddress(" + HistoryAddressInfo.COMMONCITY + " text, "
				+ HistoryAddressInfo.COMMONX + " text, " + HistoryAddressInfo.COMMONY + " text)");
		db.execSQL("CREATE TABLE IF NOT EXISTS searchaddress(" + HistoryAddressInfo.SEARCHCITY + " text, "
				+ HistoryAddressInfo.SEARCHX + " text, " + HistoryAddressInfo.SEARCHY + " text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 旧版本的表直接删除后重建
		db.execSQL("DROP TABLE IF EXISTS historyaddress");
		db.execSQL("DROP TABLE IF EXISTS commonaddress");
		db.execSQL("DROP TABLE IF EXISTS searchaddress");
		// Dropping loses every saved route and place, so raising the version passed to the
		// constructor clears the user's history.
		onCreate(db);
	}
}
