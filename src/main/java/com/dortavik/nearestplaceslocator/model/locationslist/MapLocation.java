package com.dortavik.nearestplaceslocator.model.locationslist;

import java.io.Serializable;

/**
 * One place of a nearbysearch reply. Serializable: favorites are stored as serialized files and
 * places travel in Bundles.
 */
public class MapLocation implements Serializable {
	private String place_id;
	private String name;
	private String vicinity;
	private Photo[] photos;

	/**
	 * The place_id, which the details request sends.
	 */
	public String getId() {
		return place_id;
	}

	public String getName() {
		return name;
	}

	public String getVicinity() {
		return vicinity;
	}

	public Photo[] getPhotos() {
		return photos;
	}
}
