package com.dortavik.nearestplaceslocator.model.languge;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.dortavik.nearestplaceslocator.model.Constants;
import com.dortavik.nearestplaceslocator.model.SharedPreferenceManager;

import java.util.Locale;

public class LanguageLoader {

	/**
	 * Takes the language LanguageBroadCastReceiver saved under SYSTEM_LANG, else the device's,
	 * saves its index under SELECTED_LANGE and its Places API code under LANGUGAE_CODE, and sets it
	 * as the locale of the context's resources.
	 */
	public static void loadLang(Context context) {
		SharedPreferenceManager prefrence = SharedPreferenceManager.getInstance(context);
		Resources resources = context.getResources();
		Configuration configuration = resources.getConfiguration();
		String lang = prefrence.getString(Constants.SYSTEM_LANG, configuration.locale.getLanguage());

		if (lang.equalsIgnoreCase(Constants.ARABIC_CODE)) {
			prefrence.putInteger(Constants.SELECTED_LANGE, Constants.ARABIC_LANG_INDEX);
			prefrence.putString(Constants.LANGUGAE_CODE, Constants.ARABIC_CODE);
		} else if (lang.equalsIgnoreCase(Constants.CHINESE_CODE)) {
			prefrence.putInteger(Constants.SELECTED_LANGE, Constants.CHINESE_LANG_INDEX);
			prefrence.putString(Constants.LANGUGAE_CODE, Constants.CHINESE_CODE);
		} else {
			prefrence.putInteger(Constants.SELECTED_LANGE, Constants.ENGLISH_LANG_INDEX);
			prefrence.putString(Constants.LANGUGAE_CODE, Constants.ENGLISH_CODE);
		}

		configuration.setLocale(new Locale(lang));
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
	}
}
