package com.dortavik.nearestplaceslocator.model;

import com.dortavik.nearestplaceslocator.model.locationslist.MapLocation;

/**
 * One page of a Places nearbysearch reply, as Gson reads it.
 */
public class SearchResult {
	private String status;
	private MapLocation[] results;
	private String next_page_token;

	public String getStatus() {
		return status;
	}

	public MapLocation[] getResults() {
		return results;
	}

	public String getNext_page_token() {
		return next_page_token;
	}
}
