/*
 * On each broadcast it receives, reads the language code of the current configuration's locale and
 * saves it under SYSTEM_LANG in the shared preferences, replacing any value stored there before.
 */
package com.dortavik.nearestplaceslocator.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dortavik.nearestplaceslocator.model.Constants;
import com.dortavik.nearestplaceslocator.model.SharedPreferenceManager;

public class LanguageBroadCastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		// Any exception from reading the locale or writing the preference is dropped, so the
		// stored value stays as it was.
		try {
			String deviceLang=context.getResources().getConfiguration().locale.getLanguage();
			SharedPreferenceManager.getInstance(context).putString(Constants.SYSTEM_LANG, deviceLang);
		} catch (Exception e) {
			
		}
	}

}
