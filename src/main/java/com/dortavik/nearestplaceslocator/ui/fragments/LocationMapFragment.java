package com.dortavik.nearestplaceslocator.ui.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public class LocationMapFragment extends Fragment implements OnMapReadyCallback {

  private GoogleMap googleMap;
  /**
   * These defaults apply only when the fragment has no arguments.
   */
  private Double lat = 24.7249316;
  private Double lng = 46.5423394;
  public static String latKey = "latKey";
  public static String lngKey = "lngKey";

  public LocationMapFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of this fragment using the provided
   * parameters.
   *
   * @param lat latitude.
   * @param lng longitude.
   * @return A new instance of LocationMapFragment.
   */
  public static LocationMapFragment newInstance(Double lat,Double lng) {
    // Passing coordinates as arguments lets them survive recreation.
    LocationMapFragment fragment = new LocationMapFragment();
    Bundle args = new Bundle();
    // The Double values are unboxed here, so null arguments throw NullPointerException.
    args.putDouble(latKey,lat);
    args.putDouble(lngKey,lng);
    fragment.setArguments(args);
    return fragment;
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      // getDouble returns 0.0 for a missing key, which replaces the defaults.
      lat = args.getDouble(latKey);
      lng = args.getDouble(lngKey);
    }
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    // The map is only kept here; nothing is drawn on it in this class.
    this.googleMap = googleMap;
  }
}
