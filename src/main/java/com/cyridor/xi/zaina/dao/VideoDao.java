/*
 * Makes sure the app-private database zaina.db and its video table exist, creating whichever is
 * absent. Calling oncreate again leaves existing rows as they are.
 */
package com.cyridor.xi.zaina.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class VideoDao {

	private final Context context;

	public VideoDao(Context context) {
		this.context = context;
	}

	public void oncreate() {
		SQLiteDatabase db = context.openOrCreateDatabase("zaina.db", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS video (_id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT)");
		db.close();
	}
}
