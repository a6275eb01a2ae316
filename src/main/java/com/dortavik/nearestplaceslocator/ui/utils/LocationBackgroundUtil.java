package com.dortavik.nearestplaceslocator.ui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.dortavik.nearestplaceslocator.R;
import com.dortavik.nearestplaceslocator.model.Constants;

public class LocationBackgroundUtil {

  /**
   * A rounded background in the colour of the category that MainFragment passed as type; the
   * favorites list has its own colour, every other type the colour of Others.
   */
  public static Drawable getReviewIconBG(Context context, int type) {
    int color;
    switch (type) {
      case Constants.BANKS_ID: color = R.color.colorBanks; break;
      case Constants.FOODS_ID: color = R.color.colorFoods; break;
      case Constants.ENTERTAINMENTS_ID: color = R.color.colorEntertainment; break;
      case Constants.HOTELS_ID: color = R.color.colorHotels; break;
      case Constants.SHOPPING_ID: color = R.color.colorShopping; break;
      case Constants.CARS_ID: color = R.color.colorCars; break;
      case Constants.TRAVEL_ID: color = R.color.colorTravel; break;
      case Constants.HEALTH_ID: color = R.color.colorHealth; break;
      case Constants.OPEN_FAV: color = R.color.colorFavorites; break;
      default: color = R.color.colorOthers;
    }
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(context.getResources().getColor(color));
    drawable.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
    return drawable;
  }
}
