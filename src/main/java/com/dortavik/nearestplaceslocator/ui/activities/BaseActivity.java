package com.dortavik.nearestplaceslocator.ui.activities;

import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dortavik.nearestplaceslocator.R;

public class BaseActivity extends AppCompatActivity {

  /**
   * Shows the fragment in the content container; back returns to the one it replaced.
   */
  public void replaceFragment(Fragment fragment) {
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.content_frame, fragment)
        .addToBackStack(null)
        .commit();
  }

  public void setTitleString(String title) {
    getSupportActionBar().setTitle(title);
  }

  /**
   * Colours the action bar with lightColor and the status bar with darkColor; both are colour
   * values, not resource ids.
   */
  public void changeTheme(int themeResID, int lightColor, int darkColor) {
    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(lightColor));
    getWindow().setStatusBarColor(darkColor);
  }
}
