package com.dortavik.nearestplaceslocator.model.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortavik.nearestplaceslocator.R;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Opens the category database. On first use it is built from the SQL script res/raw/categories,
 * one statement per ';' at a line's end.
 */
public class SqliteFromResHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "categories.db";
	private static final int DB_VERSION = 1;
	private Context context;

	public SqliteFromResHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		InputStream in = context.getResources().openRawResource(R.raw.categories);
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter(";\\s*\\n");
		while (scanner.hasNext()) {
			String statement = scanner.next().trim();
			if (statement.length() > 0) {
				db.execSQL(statement);
			}
		}
		scanner.close();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public SQLiteDatabase getDB() {
		return getReadableDatabase();
	}
}
