package com.dortavik.nearestplaceslocator.model.locationslist;

import java.io.Serializable;

public class Geometry implements Serializable {
	private Location location;

	public Location getLocation() {
		return location;
	}
}
