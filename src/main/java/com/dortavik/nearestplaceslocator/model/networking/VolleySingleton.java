package com.dortavik.nearestplaceslocator.model.networking;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.dortavik.nearestplaceslocator.model.Constants;
import com.dortavik.nearestplaceslocator.model.SharedPreferenceManager;

/**
 * One request queue for the app. Requests to the Places API go to the base saved under
 * PLACES_API_BASE when one is saved.
 */
public class VolleySingleton {

	private static final String PLACES_API_BASE = "https://maps.googleapis.com";
	public static VolleySingleton instance = null;
	private RequestQueue requestQueue;

	private VolleySingleton(Context context) {
		final Context appContext = context.getApplicationContext();
		requestQueue = Volley.newRequestQueue(appContext, new HurlStack(new HurlStack.UrlRewriter() {
			@Override
			public String rewriteUrl(String originalUrl) {
				String base = SharedPreferenceManager.getInstance(appContext).getString(Constants.PLACES_API_BASE);
				if (base != null && originalUrl.startsWith(PLACES_API_BASE)) {
					return base + originalUrl.substring(PLACES_API_BASE.length());
				}
				return originalUrl;
			}
		}));
	}

	public static synchronized VolleySingleton getInstance(Context context) {
		if (instance == null) {
			instance = new VolleySingleton(context);
		}
		return instance;
	}

	public RequestQueue getRequestQueue() {
		return requestQueue;
	}
}
