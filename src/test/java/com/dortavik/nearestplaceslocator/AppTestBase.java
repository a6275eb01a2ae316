package com.dortavik.nearestplaceslocator;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavik.nearestplaceslocator.model.Constants;
import com.dortavik.nearestplaceslocator.model.FavoritesHandler;
import com.dortavik.nearestplaceslocator.model.SharedPreferenceManager;
import com.dortavik.nearestplaceslocator.model.networking.VolleySingleton;
import com.dortavik.nearestplaceslocator.ui.activities.MainActivity;
import com.dortavik.nearestplaceslocator.ui.fragments.CategoryItemsFragment;
import com.dortavik.nearestplaceslocator.ui.fragments.PlaceDetailsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import placesstandin.PlacesStandIn;

/** Launches MainActivity as its launcher does, with the app pointed at the Places stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

  protected PlacesStandIn places;
  protected ActivityController<MainActivity> controller;
  protected MainActivity activity;

  @Before
  public void resetApp() throws Exception {
    SharedPreferenceManager.instance = null;
    FavoritesHandler.instance = null;
    VolleySingleton.instance = null;
    MainActivity.userLatitude = 24.70;
    MainActivity.userLongitude = 46.67;
    places = new PlacesStandIn(0);
    pointAt(places.getBaseUrl());
  }

  @After
  public void stopApp() {
    if (VolleySingleton.instance != null) {
      VolleySingleton.instance.getRequestQueue().stop();
    }
    places.stop();
  }

  protected void pointAt(String base) {
    SharedPreferenceManager.getInstance(RuntimeEnvironment.getApplication()).putString(Constants.PLACES_API_BASE, base);
  }

  protected MainActivity launch() {
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
    idle();
    return activity;
  }

  /** Recreates the activity, as a rotation or a language change does. */
  protected void recreate() {
    activity = controller.recreate().get();
    idle();
  }

  protected static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main looper until the condition holds, for network replies. */
  protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 500; i++) {
      idle();
      if (condition.getAsBoolean()) {
        return;
      }
      Thread.sleep(20);
    }
    fail("timed out");
  }

  protected Fragment shown() {
    return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
  }

  protected <T extends View> T view(int id) {
    return shown().getView().findViewById(id);
  }

  protected void click(int id) {
    activity.findViewById(id).performClick();
    idle();
  }

  /** Lays the whole list out, as a tall screen would show it. */
  protected static RecyclerView layout(RecyclerView list) {
    list.requestLayout();
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 20000);
    return list;
  }

  /** The text of the view textId in each row that the list shows. */
  protected static List<String> texts(RecyclerView list, int textId) {
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < layout(list).getChildCount(); i++) {
      TextView text = list.getChildAt(i).findViewById(textId);
      texts.add(text == null ? null : text.getText().toString());
    }
    return texts;
  }

  /** Launches the app unless it runs, and opens the tile's sub-category at row. */
  protected RecyclerView openPlaces(int tile, int row) {
    if (activity == null) {
      launch();
    }
    click(tile);
    clickRow(view(R.id.categoriesListview), row);
    assertTrue(shown() instanceof CategoryItemsFragment);
    return view(R.id.places_listView);
  }

  /** Opens the place at row of the listed places once they came, and waits for its details. */
  protected PlaceDetailsFragment openDetails(final RecyclerView list, int row) throws InterruptedException {
    waitFor(() -> list.getAdapter().getItemCount() > row);
    clickRow(list, row);
    final PlaceDetailsFragment details = (PlaceDetailsFragment) shown();
    waitFor(() -> details.getView().findViewById(R.id.place_details_scrollview).getVisibility() == View.VISIBLE);
    return details;
  }

  protected static void clickRow(RecyclerView list, int position) {
    layout(list).findViewHolderForAdapterPosition(position).itemView.performClick();
    idle();
  }
}
