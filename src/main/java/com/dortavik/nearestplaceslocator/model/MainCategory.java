/*
 * Loads every top-level category from the bundled database, ordered by name, and returns a map
 * from category id to display name. The name comes from the Arabic column when SELECTED_LANGE
 * equals ARABIC_LANG_INDEX and from the English column otherwise.
 */
package com.dortavik.nearestplaceslocator.model;

import android.content.Context;
import android.database.Cursor;

import com.dortavik.nearestplaceslocator.model.sqlite.SqliteFromResHelper;

import java.util.ArrayList;
import java.util.Hashtable;

public class MainCategory {
	private String name;
	private int id;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public static Hashtable<Integer, String> getAllMainCategories(Context context) {

		SharedPreferenceManager prefrence = SharedPreferenceManager.getInstance(context);
		int selectedLang = prefrence.getInt(Constants.SELECTED_LANGE);

		SqliteFromResHelper helper = new SqliteFromResHelper(context);
		Cursor c = helper.getDB().rawQuery("SELECT * FROM category order by name;", null);

		c.moveToFirst();
		ArrayList<MainCategory> cats = new ArrayList<MainCategory>();
		try {
			while (c.getPosition() < c.getCount()) {
				MainCategory category = new MainCategory();
				category.setId(c.getInt(0));
				// Column 1 holds the English name and column 2 the Arabic one. An unset preference
				// reads as 0 and so selects English.
				category.setName(selectedLang == Constants.ARABIC_LANG_INDEX ? c.getString(2):c.getString(1));
				cats.add(category);
				c.moveToNext();
			}
		} finally {
			// Closing in finally releases the cursor and the helper even if reading a row throws.
			c.close();
			helper.close();
		}

		// Hashtable keeps no order, so the name ordering from the query does not survive into the
		// result. Rows with a repeated id keep the last name read.
		Hashtable<Integer, String> table = new Hashtable<Integer, String>();
		for (MainCategory mainCategory : cats) {
			table.put(mainCategory.getId(), mainCategory.getName());
		}

		return table;
	}
}
