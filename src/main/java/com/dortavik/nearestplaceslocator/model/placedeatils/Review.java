package com.dortavik.nearestplaceslocator.model.placedeatils;

public class Review {
	private String author_name;
	private int rating;
	private String text;
	private String relative_time_description;

	public String getAuthor_name() {
		return author_name;
	}

	public int getRating() {
		return rating;
	}

	public String getText() {
		return text;
	}

	public String getRelative_time_description() {
		return relative_time_description;
	}
}
