package com.dortavik.nearestplaceslocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dortavik.nearestplaceslocator.ui.fragments.ErrorDialogFragment;
import com.dortavik.nearestplaceslocator.ui.fragments.MainFragment;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StartTest extends AppTestBase {

  static final int[] TILES = {R.id.banks_layout, R.id.foods_layout, R.id.entertainment_layout, R.id.hotels_layout,
      R.id.shopping_layout, R.id.cars_layout, R.id.travel_layout, R.id.health_layout, R.id.others_layout};

  @Test
  public void startShowsHomeWithNineTiles() {
    launch();
    assertTrue(shown() instanceof MainFragment);
    assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
    String[] names = {"Banks", "Foods", "Entertainment", "Hotels", "Shopping", "Cars", "Travel", "Health", "Others"};
    for (int i = 0; i < TILES.length; i++) {
      TextView tile = view(TILES[i]);
      assertEquals(names[i], tile.getText().toString());
      assertEquals(View.VISIBLE, tile.getVisibility());
    }
  }

  @Test
  public void bannerIsHiddenOnHomeAndShownOnOtherScreens() {
    launch();
    ViewGroup holder = activity.findViewById(R.id.ads_holder);
    assertEquals(View.GONE, holder.getVisibility());
    AdView banner = (AdView) holder.getChildAt(0);
    assertEquals(activity.getString(R.string.adunit_id), banner.getAdUnitId());

    click(R.id.banks_layout);
    assertEquals(View.VISIBLE, holder.getVisibility());
    // laid out as a whole window at a phone size, the banner takes 50dp and the screen the rest
    View window = activity.getWindow().getDecorView();
    window.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
    window.layout(0, 0, 480, 800);
    View content = activity.findViewById(R.id.content_frame);
    int bannerHeight = Math.round(50 * activity.getResources().getDisplayMetrics().density);
    assertEquals(480, banner.getWidth());
    assertEquals(bannerHeight, banner.getHeight());
    assertEquals(((View) content.getParent()).getHeight() - bannerHeight, content.getHeight());
    activity.onBackPressed();
    idle();
    assertEquals(View.GONE, holder.getVisibility());
  }

  @Test
  public void missingPlayServicesShowTheirErrorDialog() {
    launch();
    ErrorDialogFragment dialog = (ErrorDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("errordialog");
    assertTrue(dialog.getDialog().isShowing());
  }

  @Test
  public void recreatingWithTheErrorDialogShowsItOnce() {
    launch();
    recreate();
    List<Fragment> dialogs = new ArrayList<>();
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof ErrorDialogFragment) {
        dialogs.add(fragment);
      }
    }
    assertEquals(1, dialogs.size());
    assertTrue(((ErrorDialogFragment) dialogs.get(0)).getDialog().isShowing());
    assertTrue(shown() instanceof MainFragment);
  }
}
