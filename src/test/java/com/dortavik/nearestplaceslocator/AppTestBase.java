package com.dortavik.nearestplaceslocator;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavik.nearestplaceslocator.model.Constants;
import com.dortavik.nearestplaceslocator.model.FavoritesHandler;
import com.dortavik.nearestplaceslocator.model.SharedPreferenceManager;
import com.dortavik.nearestplaceslocator.model.networking.VolleySingleton;
import com.dortavik.nearestplaceslocator.ui.activities.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import placesstandin.PlacesStandIn;

/** Launches MainActivity as its launcher does, with the app pointed at the Places stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

  protected PlacesStandIn places;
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
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    return activity;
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

  /** Lays the list out and clicks its row at position. */
  protected void clickRow(RecyclerView list, int position) {
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
    list.scrollToPosition(position);
    list.layout(0, 0, 480, 800);
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
    idle();
  }
}
