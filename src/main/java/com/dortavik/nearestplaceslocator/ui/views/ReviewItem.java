package com.dortavik.nearestplaceslocator.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavik.nearestplaceslocator.R;
import com.dortavik.nearestplaceslocator.model.placedeatils.Review;

/**
 * One review: its rating on the category's background, author, text and relative time.
 */
public class ReviewItem extends LinearLayout {

  public ReviewItem(Context context) {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.review_item, this, true);
  }

  public void fillReview(Review review, Drawable ratingBackground) {
    TextView rating = findViewById(R.id.review_rating);
    rating.setText(String.valueOf(review.getRating()));
    rating.setBackground(ratingBackground);
    ((TextView) findViewById(R.id.review_author)).setText(review.getAuthor_name());
    ((TextView) findViewById(R.id.review_text)).setText(review.getText());
    ((TextView) findViewById(R.id.review_time)).setText(review.getRelative_time_description());
  }
}
