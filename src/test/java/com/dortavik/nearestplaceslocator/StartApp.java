package com.dortavik.nearestplaceslocator;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * The README's start (not a test): launches MainActivity as the launcher does, pointed at the
 * Places stand-in, and prints what the home screen shows.
 */
public class StartApp extends AppTestBase {

  @Test
  public void start() {
    launch();
    System.out.println("Places API stand-in at " + places.getBaseUrl());
    System.out.println("Title: " + activity.getSupportActionBar().getTitle());
    ViewGroup tiles = (ViewGroup) shown().getView();
    for (int i = 0; i < tiles.getChildCount(); i++) {
      System.out.println("Tile: " + ((TextView) tiles.getChildAt(i)).getText());
    }
  }
}
