/*
 * Puts a banner ad inside the fragment's own layout and ties the ad to the fragment lifecycle.
 * onCreateView inflates the holder, onActivityCreated builds the ad and loads it into the holder,
 * and onPause, onResume and onDestroy pause, resume and tear it down.
 */
package com.dortavik.nearestplaceslocator.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dortavik.nearestplaceslocator.R;

public class AdFragment extends Fragment {

  private AdView mAdView;
  private LinearLayout adsHolderLayout;

  public AdFragment() {}

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // This runs after onCreateView, so the holder already exists. A holder marked GONE gets no ad,
    // and mAdView then stays null, which the null checks below rely on.
    if (adsHolderLayout.getVisibility() != View.GONE) {
      mAdView = new AdView(getContext());
      mAdView.setAdSize(AdSize.SMART_BANNER);
      mAdView.setAdUnitId(getString(R.string.adunit_id));
      AdRequest adRequest =
          new AdRequest.Builder().build();

      mAdView.loadAd(adRequest);
      adsHolderLayout.addView(mAdView);
    }
  }

  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The root of this layout must be a LinearLayout, or this cast throws.
    adsHolderLayout = (LinearLayout) inflater.inflate(R.layout.fragment_ads, container, false);
      return adsHolderLayout;
  }


  @Override
  public void onPause() {
    if (mAdView != null) {
      mAdView.pause();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (mAdView != null) {
      mAdView.resume();
    }
  }

  @Override
  public void onDestroy() {
    if (mAdView != null) {
      mAdView.pause();
      mAdView.setAdListener(null);
      // The listener is cleared and the view is detached from the holder before destroy, so the
      // holder never keeps a destroyed view.
      adsHolderLayout.removeAllViews();
      mAdView.destroy();
    }
    super.onDestroy();
  }
}
