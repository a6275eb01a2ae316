/*
 * Holds one sub-category row (display name, tag, parent category id, priority) and loads every row
 * for one parent id from the bundled SQLite database. getCategoryItems reads the stored language
 * index to pick between the English and Arabic name columns. The language preference therefore has
 * to be saved before the call for the names to come back localized.
 */
package com.dortavik.nearestplaceslocator.model;

import android.content.Context;
import android.database.Cursor;

import com.dortavik.nearestplaceslocator.model.sqlite.SqliteFromResHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class Category implements Serializable{
	private String name;
	private String tag;
	private int mainCategoryID;
	/**
	 * getCategoryItems never fills this field; when Arabic is selected, the Arabic text goes into
	 * name instead.
	 */
	private String nameAr;
	private int piriority;
	
	public Category(String name,String tag) {
		this.name=name;
		this.tag=tag;
	}
	
	public Category() {
		
	}
	
	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public static ArrayList<Category> getCategoryItems(Context context,int catergoryID){

		SharedPreferenceManager prefrence=SharedPreferenceManager.getInstance(context);
		int selectedLang=prefrence.getInt(Constants.SELECTED_LANGE); 
		
		ArrayList<Category> cats=new ArrayList<Category>();
		SqliteFromResHelper helper=new SqliteFromResHelper(context);
		// The code expects this column order: 0 parent id, 1 name, 2 tag, 3 Arabic name, 4
		// priority. Because of the where clause, every returned item carries the id that was
		// passed in.
		Cursor c=helper.getDB().rawQuery("SELECT * FROM category_items where id='"+catergoryID+"' order by id;",null);
		
		c.moveToFirst();
		// The loop ends once moveToNext steps past the last row. An empty result gives an empty
		// list.
		while (c.getPosition()<c.getCount()) {
			Category category=new Category();
			category.setMainCategoryID(c.getInt(0));
			// If SELECTED_LANGE holds 2 (ARABIC_LANG_INDEX), column 3 is read. Any other value,
			// including 0 when the key was never set, reads column 1.
			category.setName(c.getString(selectedLang==Constants.ARABIC_LANG_INDEX ?3:1));
			category.setTag(c.getString(2));
			category.setPiriority(c.getInt(4));
			cats.add(category);
			c.moveToNext();
			
		}
		c.close();
		helper.close();

		return cats;
	}
	
	
	public int getMainCategoryID() {
		return mainCategoryID;
	}

	public void setMainCategoryID(int mainCategoryID) {
		this.mainCategoryID = mainCategoryID;
	}

	public String getNameAr() {
		return nameAr;
	}

	public void setNameAr(String nameAr) {
		this.nameAr = nameAr;
	}

	@Override
	public String toString() {
		// Returns Object's identity string, not the name or the tag.
		return super.toString();
	}

	public int getPiriority() {
		return piriority;
	}

	public void setPiriority(int piriority) {
		this.piriority = piriority;
	}

}
