/*
 * Wraps one SharedPreferences file, named by Constants.Settings, behind a process-wide singleton.
 * A single shared Editor commits each put right away. Each getter supplies a fixed default when
 * the key is missing: null for strings, -1 for long and float, 0 for int unless a default is
 * passed.
 */
package com.dortavik.nearestplaceslocator.model;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceManager {

	private String preferenceString = Constants.Settings;
	private SharedPreferences prefrence;
	private SharedPreferences.Editor editor;
	private Context context;

	private SharedPreferenceManager() { }

	public static SharedPreferenceManager instance = null;

	public static SharedPreferenceManager getInstance(Context context) {

		if (instance == null) {
			instance = new SharedPreferenceManager();
		}
		// Every call replaces the stored context with the latest one. The preferences file is
		// opened only on the first call, while prefrence is still null.
		instance.context = context;
		if (instance.prefrence == null) {
			instance.init();
		}

		return instance;
	}

	private void init() {
		this.prefrence = this.context.getSharedPreferences(
				this.preferenceString, Context.MODE_PRIVATE);
		this.editor = this.prefrence.edit();

	}

	public String getString(String key) {
		return this.prefrence.getString(key, null);
	}
	public String getString(String key,String defValue) {
		return this.prefrence.getString(key, defValue);
	}

	public void putString(String key, String value) {
			this.editor.putString(key, value);
			// commit writes synchronously before returning, so a value read straight after
			// putString sees the new entry.
			this.editor.commit();
	}

	public long getLong(String key) {
		return this.prefrence.getLong(key, -1);
	}

	public void putLong(String key, long value) {
		this.editor.putLong(key, value);
		this.editor.commit();
	}

	public float getFloat(String key) {
		return this.prefrence.getFloat(key, -1);
	}

	public void putFloat(String key, float value) {
		this.editor.putFloat(key, value);
		this.editor.commit();
	}

	public int getInt(String key) {
		// A missing key reads as 0, which matches neither ENGLISH_LANG_INDEX nor ARABIC_LANG_INDEX
		// when used for SELECTED_LANGE.
		return this.prefrence.getInt(key, 0);
	}
	
	public int getInt(String key,int defValue) {
		return this.prefrence.getInt(key, defValue);
	}

	public void putInteger(String key, int value) {
		this.editor.putInt(key, value);
		this.editor.commit();
	}

	public SharedPreferences getPrefernce() {
		return prefrence;
	}
	
	
	public void putBoolean(String key,boolean val){
		this.editor.putBoolean(key, val);
		this.editor.commit();
	}
	
	public boolean getBoolean(String key,boolean defValue){
		return this.prefrence.getBoolean(key, defValue);
	}

}
