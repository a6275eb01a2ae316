package com.dortavik.nearestplaceslocator.model.locationslist;

import java.io.Serializable;

public class Photo implements Serializable {
	private String photo_reference;

	public String getPhoto_reference() {
		return photo_reference;
	}
}
