/*
 * Shared keys and values for the app: preference and intent keys built on the package prefix,
 * fixed category ids, language codes and indexes, distance units, and the status strings found in
 * Google Places API responses. Every field in an interface is implicitly static and final, so any
 * class can read these values with no instance.
 */
package com.dortavik.nearestplaceslocator.model;

public interface Constants {
	
	public static final String SELECTED_LOCATION_TITLE="com.dortavik.nearestplaceslocator.SELECTED_LOCATION_TITLE";
	public static final String SELECTED_LOCATION="com.dortavik.nearestplaceslocator.SELECTED_LOCATION";
	
	public static final String USER_LOCATION="com.dortavik.nearestplaceslocator.USER_LOCATION";
	public static final String SELECTED_TAG="com.dortavik.nearestplaceslocator.SELECTED_TAG";
	public static final String CATEGORY_NAME="com.dortavik.nearestplaceslocator.CATEGORY_NAME";
	public static final String CATEGORY_TAG="com.dortavik.nearestplaceslocator.CATEGORY_TAG";
	public static final String LAST_CHART_BOOT_INT_CLICK="com.dortavik.nearestplaceslocator.LAST_CHART_BOOT_INT_CLICK";
	public static final String DISTANCE_MEASUR_CHANGED="com.dortavik.nearestplaceslocator.DISTANCE_MEASUR_CHANGED";
	public static final String SELECTED_DISTANCE_MEASURE="com.dortavik.nearestplaceslocator.SELECTED_DISTANCE_MEASURE";
	public static final String SELECTED_DISTANCE_RANGE="com.dortavik.nearestplaceslocator.SELECTED_DISTANCE_RANGE";
	/**
	 * Holds an int index rather than a code. Loaders compare it with ARABIC_LANG_INDEX, and an
	 * unset key reads as 0.
	 */
	public static final String SELECTED_LANGE="com.dortavik.nearestplaceslocator.SELECTED_LANGE";
	/**
	 * SearchQuery sends the string stored here as the language parameter and falls back to
	 * ARABIC_CODE when it is absent.
	 */
	public static final String LANGUGAE_CODE="com.dortavik.nearestplaceslocator.LANGUGAE_CODE";
	/**
	 * When saved, VolleySingleton sends every Places API request to this base instead of
	 * https://maps.googleapis.com.
	 */
	public static final String PLACES_API_BASE="com.dortavik.nearestplaceslocator.PLACES_API_BASE";
	/**
	 * TRANSPORTATIONS_ID and TRAVEL_ID both equal 9, so code comparing an id against either one
	 * matches both.
	 */
	public static final int TRANSPORTATIONS_ID=9;
	public static final int SERVICES_ID=16;
	public static final int HOTELS_ID=15;
	public static final int FINANCE_ID=18;
	public static final int MASJIDS_ID=17;
	public static final int GOVERNMENT_ID=13;
	public static final int EDUCATION_ID=10;
	public static final int BANKS_ID=1;
	public static final int FOODS_ID=2;
	public static final int ENTERTAINMENTS_ID=4;
	public static final int TRAVEL_ID=9;
	public static final int HEALTH_ID=6;
	public static final int SHOPPING_ID=5;
	public static final int CARS_ID=8;
	public static final int BOOKING_ID=7;
	public static final int SPORTS_ID=14;
	public static final int BEAUTY_ID=11;
	
	/**
	 * The key string is used as written, and its value differs from the constant's name.
	 */
	public static final String MAP_LOC_KEY="MAP_LOCK_KEY";
	public static final String ENGLISH_CODE="EN";
	public static final String ARABIC_CODE="AR";
	/**
	 * LanguageBroadCastReceiver writes the device locale's language code under this key.
	 */
	public static final String SYSTEM_LANG="com.dortavik.nearestplaceslocator.SYSTEM_LANG";
	public static final String INDONESIAN_CODE="in";
	public static final String CHINESE_CODE="zh";
	public static final String HINDI_CODE="hi";
	public static final String ESPAIN_CODE="es";
	public static final String PORTUGAL_CODE="pt";
	public static final String Russian_CODE="ru";
	public static final String GERMAN_CODE="de";
	/**
	 * These indexes are the values compared with SELECTED_LANGE, while the string codes above are
	 * what gets sent to the Places API.
	 */
	public static final int ENGLISH_LANG_INDEX=1;
	public static final int ARABIC_LANG_INDEX=2;
	public static final int CHINESE_LANG_INDEX=9;
	
	public static final String NEAREST_PLACES="com.dortavik.nearestplaceslocator.NEAREST_PLACES";
	public static final String FIRST_TIME="com.dortavik.nearestplaceslocator.FIRST_TIME";
	public static final String pkg_name="com.dortavik.nearestplaceslocator.";
	/**
	 * SharedPreferenceManager uses this as the name of its preferences file.
	 */
	public static final String Settings="com.dortavik.nearestplaceslocator.Settings";
	
	public static final String TITLE_KEY="TITLE_KEY";
	public static final String ICON_KEY="ICON_KEY";
	public static final String URL_KEY="URL_KEY";
	public static final String CATEGORY_KEY="CATEGORY_KEY";
	public static final String TAG_KEY="TAG_KEY";
	public static final String HAS_MORE_ELEMENT_KEY="HAS_MORE_ELEMENT_KEY";
	/**
	 * Distance units as int values, presumably stored under SELECTED_DISTANCE_MEASURE.
	 */
	public static final int KM = 0;
	public static final int MILE = 1;
	public static final int OPEN_FAV=19;
	
	public static final String TYPE="com.dortavik.nearestplaceslocator.TYPE";
	public static final String OK = "OK";
	public static final String TAB_CHANGED="HOME_TAB_CHANGED";
	public static final String CLOSE_ACTIVITY="com.dortavik.nearestplaceslocator.CLOSE_ACTIVITY";
	public static final String INVALID_REQUEST="INVALID_REQUEST";
	/**
	 * STATUS_OK and STATUS_INVALID_REQ repeat the values of OK and INVALID_REQUEST, so comparing
	 * against either constant gives the same result.
	 */
	public static final String STATUS_OK="OK";
	public static final String STATUS_INVALID_REQ="INVALID_REQUEST";
	public static final String ZERO_RESULTS = "ZERO_RESULTS";
	public static final String OVER_QUERY_LIMIT = "OVER_QUERY_LIMIT";
	public static final String REQUEST_DENIED="REQUEST_DENIED";
	public static final String ADMOB_BANNER_ID="YOUR_ADMOB_BANNER_ID";
    
    public static final String appeal="appeal";
    public static final String decor="decor";
    public static final String facilities="facilities";
    public static final String atmosphere="atmosphere";
    public static final String food="food";
    public static final String quality="quality";
    public static final String overall="overall";
    public static final String service="service";
    
    /**
     * SearchQuery.getKey picks one entry from this array at random for each URL it builds, so
     * requests are spread over all seven entries.
     */
    public static final String[] keys=new String[]{
    	"YOUR_API_KEY_1",
    	"YOUR_API_KEY_2",
    	"YOUR_API_KEY_3",
    	"YOUR_API_KEY_4",
    	"YOUR_API_KEY_5",
    	"YOUR_API_KEY_6",
    	"YOUR_API_KEY_7"
    };
	
};
