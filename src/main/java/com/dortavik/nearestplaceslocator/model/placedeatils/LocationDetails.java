package com.dortavik.nearestplaceslocator.model.placedeatils;

import com.dortavik.nearestplaceslocator.model.locationslist.Geometry;
import com.dortavik.nearestplaceslocator.model.locationslist.Photo;

import java.util.Arrays;

/**
 * The result of a Places details reply. Fields the reply lacks stay null.
 */
public class LocationDetails {
	private String name;
	private String url;
	private Geometry geometry;
	private String formatted_address;
	private AddressComponent[] address_components;
	private String vicinity;
	private String formatted_phone_number;
	private String international_phone_number;
	private String website;
	private Photo[] photos;
	private Review[] reviews;

	private static class AddressComponent {
		private String long_name;
		private String[] types;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public Geometry getGeometry() {
		return geometry;
	}

	public String getFormatted_address() {
		return formatted_address;
	}

	/**
	 * The long name of the postal_code address component, or null when there is none.
	 */
	public String getZipCode() {
		if (address_components != null) {
			for (AddressComponent component : address_components) {
				if (component.types != null && Arrays.asList(component.types).contains("postal_code")) {
					return component.long_name;
				}
			}
		}
		return null;
	}

	public String getVicinity() {
		return vicinity;
	}

	public String getFormatted_phone_number() {
		return formatted_phone_number;
	}

	public String getInternational_phone_number() {
		return international_phone_number;
	}

	public String getWebsite() {
		return website;
	}

	public Photo[] getPhotos() {
		return photos;
	}

	public Review[] getReviews() {
		return reviews;
	}
}
