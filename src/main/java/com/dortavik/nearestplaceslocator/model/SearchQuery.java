/*
 * Builds Google Places API request URLs for nearby search by type, the next page of such a search,
 * text search, and place details. Each URL gets its own randomly chosen key from Constants.keys
 * and the language code stored under LANGUGAE_CODE, defaulting to "AR". The parameters are joined
 * into the URL as given.
 */
package com.dortavik.nearestplaceslocator.model;

import android.content.Context;
import android.util.Log;

import java.util.Random;

public class SearchQuery {
	
	public String getKey(){
		// Picks an index from 0 to keys.length minus 1, which is 0 to 6 for the seven keys.
		return Constants.keys[new Random().nextInt(Constants.keys.length)];
	}
	
	public  String getTagQuery(Context context,String tag,double latitude,double longitude){
		String url="https://maps.googleapis.com/maps/api/place/nearbysearch/json?location="+latitude+","
				+longitude+"&rankby=distance&types="+tag+"&sensor=false&key="+getKey()
				+"&language="+SharedPreferenceManager.getInstance(context).getString(Constants.LANGUGAE_CODE,Constants.ARABIC_CODE );
		// the API key is masked before logging
		Log.d("REQ", url.replaceAll("key=[^&]*", "key=***"));
		return url;
	}
	public String getTagMoreItemsQuery(Context context,String tag,double latitude,double longitude,String nextToken){
		// Repeats the first query's location, ranking and type along with the page token that the
		// previous response returned.
		String url= "https://maps.googleapis.com/maps/api/place/nearbysearch/json?pagetoken="+nextToken+"&location="+latitude+","+longitude+"&rankby=distance"
					+"&types="+tag+"&sensor=false&key="+getKey()
					+"&language="+SharedPreferenceManager.getInstance(context).getString(Constants.LANGUGAE_CODE,Constants.ARABIC_CODE );
		
		// The regex replaces everything from "key=" up to the next "&", so
		// "...&key=abc&language=AR" is logged as "...&key=***&language=AR".
		Log.d("REQ", url.replaceAll("key=[^&]*", "key=***"));
		return url;
	}
	
	public String getTextSearchURL(String keyword,double lat,double lng,Context context){
		// The text search is biased around lat,lng within a radius of 50000 metres.
		String url="https://maps.googleapis.com/maps/api/place/textsearch/json?query="+keyword+"&key="
					+getKey()+"&location="+lat+","+lng+"&radius=50000&language="+ 
					 SharedPreferenceManager.getInstance(context).getString(Constants.LANGUGAE_CODE,Constants.ARABIC_CODE );
		Log.d("REQ", url.replaceAll("key=[^&]*", "key=***"));
		return url;
	}
	
	public String getLocationDetailsURL(Context context,String placeID){
		String url="https://maps.googleapis.com/maps/api/place/details/json?placeid="+placeID
				+ "&sensor=true&key="+getKey()+"&language="
				+SharedPreferenceManager.getInstance(context).getString(Constants.LANGUGAE_CODE,Constants.ARABIC_CODE );
		Log.d("REQ", url.replaceAll("key=[^&]*", "key=***"));
		return url;
	}
	
}
