package com.dortavik.nearestplaceslocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.net.ServerSocket;
import java.util.List;

import org.junit.Test;

import placesstandin.PlacesStandIn;

public class PlacesTest extends AppTestBase {

  @Test
  public void subCategoryListsNearestPlacesAndPagesOnScroll() throws Exception {
    final RecyclerView list = openPlaces(R.id.banks_layout, 0);
    assertEquals("Banks", activity.getSupportActionBar().getTitle());
    waitFor(() -> list.getAdapter().getItemCount() == 20);
    List<String> names = texts(list, R.id.location_name);
    assertEquals("Cedar Bank Branch 1", names.get(0));
    assertEquals("Cedar Bank Branch 20", names.get(19));
    assertEquals(View.GONE, ((ProgressBar) view(R.id.load_locations_progressbar)).getVisibility());

    // the list was laid out to its end: the loading row, then the second page in its place
    assertEquals(21, list.getAdapter().getItemCount());
    assertTrue(layout(list).findViewHolderForAdapterPosition(20).itemView instanceof ProgressBar);
    waitFor(() -> list.getAdapter().getItemCount() == 22);
    names = texts(list, R.id.location_name);
    assertEquals("Cedar Bank Branch 22", names.get(21));

    // the last page had no token: no more loading
    layout(list);
    idle();
    assertEquals(22, list.getAdapter().getItemCount());
  }

  @Test
  public void recreatedWhileAPageLoadsPagesOn() throws Exception {
    final RecyclerView list = openPlaces(R.id.banks_layout, 0);
    waitFor(() -> list.getAdapter().getItemCount() == 20);
    layout(list);
    assertEquals(21, list.getAdapter().getItemCount());
    recreate();
    final RecyclerView restored = view(R.id.places_listView);
    assertEquals(20, restored.getAdapter().getItemCount());
    layout(restored);
    waitFor(() -> restored.getAdapter().getItemCount() == 22);
    assertEquals("Cedar Bank Branch 21", texts(restored, R.id.location_name).get(20));
  }

  @Test
  public void typeWithoutPlacesShowsAnEmptyListWithoutSpinner() throws Exception {
    final RecyclerView list = openPlaces(R.id.foods_layout, 2);
    final ProgressBar spinner = view(R.id.load_locations_progressbar);
    waitFor(() -> spinner.getVisibility() == View.GONE);
    assertEquals(0, list.getAdapter().getItemCount());
  }

  @Test
  public void unreachableServerOffersRetry() throws Exception {
    places.stop();
    int port;
    try (ServerSocket socket = new ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    pointAt("http://127.0.0.1:" + port);
    final RecyclerView list = openPlaces(R.id.banks_layout, 0);
    waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
    TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
    assertEquals(activity.getString(R.string.no_internet), message.getText().toString());

    places = new PlacesStandIn(port);
    TextView retry = activity.findViewById(com.google.android.material.R.id.snackbar_action);
    assertEquals(activity.getString(R.string.retry), retry.getText().toString());
    retry.performClick();
    waitFor(() -> list.getAdapter().getItemCount() == 20);
  }
}
