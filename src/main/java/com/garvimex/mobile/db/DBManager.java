/*
 * Copies the bundled city database from the raw resource into the app's database directory, once,
 * and then opens that file read-write. The database is reachable through getDatabase until
 * closeDatabase. openDatabase must run first, because until then the database field is null.
 */
package com.garvimex.mobile.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garvimex.mobile.roadmain.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 省市数据库：首次打开时把 res/raw/city 复制到数据库目录，之后直接打开。
 */
public class DBManager {
	private static final String DB_NAME = "city.db";
	private final Context context;
	private SQLiteDatabase database;

	/**
	 * @param dbPath 调用处均为空串：数据库放在应用自己的数据库目录
	 */
	public DBManager(Context context, String dbPath) {
		this.context = context;
	}

	/**
	 * @param type 调用处均为 19；只有这一个数据库，不论取值都打开它
	 */
	public void openDatabase(int type) {
		File file = context.getDatabasePath(DB_NAME);
		// The copy happens only when the file is missing, so a changed raw resource reaches only
		// new installs or cleared app data.
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try {
				InputStream is = context.getResources().openRawResource(R.raw.city);
				FileOutputStream fos = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				int count;
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		database = SQLiteDatabase.openOrCreateDatabase(file, null);
	}

	public SQLiteDatabase getDatabase() {
		return database;
	}

	public void closeDatabase() {
		database.close();
	}
}
