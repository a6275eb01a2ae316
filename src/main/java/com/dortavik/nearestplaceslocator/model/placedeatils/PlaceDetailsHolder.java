package com.dortavik.nearestplaceslocator.model.placedeatils;

/**
 * A Places details reply, as Gson reads it.
 */
public class PlaceDetailsHolder {
	private LocationDetails result;

	public LocationDetails getResult() {
		return result;
	}
}
