/*
 * Keeps the game's save data in table myGameTable of the SQLite file zuji.db, where open() adds
 * row 1 when it is missing. NAME and TYPE are parallel arrays of column names and column types: id
 * is the primary key and each other column is an integer defaulting to 0. open() must run before
 * updateData or readData, because only it sets db.
 */
package com.belreno.zuji;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

//存档：myGameTable 只有一行 id=1
public class MySQL {

	static final String TABLE = "myGameTable";
	static String[] NAME = {"id", "OpenGuanKa", "OpenGuanKa_xiao", "Tmoney", "xiaoyin", "manxue", "yanti", "hongzha",
			"jihou", "wqshop1", "wqshop2", "wqshop3", "wqshop4", "zhuangbei", "fuhuo", "lingqu", "teach", "jh_xiaoyin",
			"jh_manxue", "jh_yanti", "jh_hongzha", "jh_shangdian", "jh_qiehuan", "jh_zanting", "sound", "soundxiao",
			"winthree", "score00", "score01", "score02", "score03", "score04", "score05", "score10", "score11",
			"score12", "score13", "score14", "score15", "score20", "score21", "score22", "score23", "score24",
			"score25", "score30", "score31", "score32", "score33", "score34", "score35", "score40", "score41",
			"score42", "score43", "score44", "score45", "score50", "score51", "score52", "score53", "score54",
			"score55"};
	/**
	 * Sized from NAME so each type lines up with the column name at the same index.
	 */
	static String[] TYPE = new String[NAME.length];
	static {
		TYPE[0] = "INTEGER PRIMARY KEY";
		for (int i = 1; i < TYPE.length; i++)
			TYPE[i] = "INTEGER DEFAULT 0";
	}

	private SQLiteHelper helper;
	private SQLiteDatabase db;

	public MySQL(Context context) {
		helper = new SQLiteHelper(context, "zuji.db", 1);
	}

	public void open() {
		db = helper.getWritableDatabase();
		Cursor c = db.rawQuery("SELECT id FROM " + TABLE + " WHERE id=?", new String[]{"1"});
		if (c.getCount() == 0) {
			// 第一次运行：建立第1行，音乐音效默认打开
			ContentValues cv = new ContentValues();
			cv.put("id", 1);
			cv.put("sound", 1);
			cv.put("soundxiao", 1);
			db.insert(TABLE, null, cv);
		}
		c.close();
	}

	public void close() {
		helper.close();
	}

	public void updateData(int id, String name, String value) {
		ContentValues cv = new ContentValues();
		cv.put(name, value);
		updateData(id, cv);
	}

	public void updateData(int id, ContentValues cv) {
		// Rows are matched by id only; when no row has that id, nothing is written and no row is
		// added.
		db.update(TABLE, cv, "id=?", new String[]{id + ""});
	}

	/** 读取一行，列名→值 */
	public ContentValues readData(int id) {
		ContentValues cv = new ContentValues();
		Cursor c = db.rawQuery("SELECT * FROM " + TABLE + " WHERE id=?", new String[]{id + ""});
		// When no row matches, the empty ContentValues is returned as is, so getAsInteger on it
		// yields null.
		if (c.moveToFirst())
			DatabaseUtils.cursorRowToContentValues(c, cv);
		c.close();
		return cv;
	}
}
