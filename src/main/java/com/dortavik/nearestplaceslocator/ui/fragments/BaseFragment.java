/*
 * Shared base for the app's screens. It forwards title, theme, fragment swaps and ad visibility to
 * the host activity, and maps error codes to messages. Each forwarding method casts getActivity(),
 * so the host must be a BaseActivity, and a MainActivity for ad calls.
 */
package com.dortavik.nearestplaceslocator.ui.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dortavik.nearestplaceslocator.R;
import com.dortavik.nearestplaceslocator.ui.activities.BaseActivity;
import com.dortavik.nearestplaceslocator.ui.activities.MainActivity;

public abstract class BaseFragment extends Fragment {

  public static final int NO_ELEMENTS = 0;
  public static final int NO_INTERNET = 1;

  @Override
  public void onResume() {
    super.onResume();
    // MainFragment hides the ad banner, and every other subclass shows it on each resume.
    if (this instanceof MainFragment) {
      showAdsView(false);
    } else {
      showAdsView(true);
    }
  }

  /**
   * Does nothing here, but the int overload below routes through it, so an override decides how
   * messages appear.
   */
  protected void displayErrorMessage(String message, View rootLayout){}

  protected void displayErrorMessage(int errorCode, View rootLayout) {
    // Codes other than NO_ELEMENTS and NO_INTERNET show nothing.
    switch (errorCode) {
      case NO_ELEMENTS:
        displayErrorMessage(getString(R.string.no_result), rootLayout);
        break;
      case NO_INTERNET:
        displayErrorMessage(getString(R.string.no_internet), rootLayout);
        break;
    }
  }

  public void replaceFragment(Fragment fragment) {
    ((BaseActivity) getActivity()).replaceFragment(fragment);
  }

  public void setTitle(int title) {
    setTitle(getString(title));
  }

  public void setTitle(String title) {
    ((BaseActivity) getActivity()).setTitleString(title);
  }

  public void changeTheme(int themeResID, int lightTintColorResID, int darkTintColorResID) {
    getActivity().setTheme(themeResID);
    ((BaseActivity) getActivity())
        .changeTheme(themeResID, lightTintColorResID, darkTintColorResID);
  }

  public void showAdsView(boolean showAds) {
    ((MainActivity) getActivity()).showAdsView(showAds);
  }
}
