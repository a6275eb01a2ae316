package com.dortavik.nearestplaceslocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.dortavik.nearestplaceslocator.ui.fragments.PlaceDetailsFragment;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.mockito.MockedStatic;

public class DetailsTest extends AppTestBase {

  private String text(int id) {
    return ((TextView) view(id)).getText().toString();
  }

  private int visibility(int id) {
    return view(id).getVisibility();
  }

  @Test
  public void placeShowsItsDetailsPhotosAndReviews() throws Exception {
    RecyclerView list = openPlaces(R.id.banks_layout, 0);
    openDetails(list, 0);
    assertEquals("Details", activity.getSupportActionBar().getTitle());
    assertEquals("Cedar Bank Branch 1", text(R.id.title_title));
    assertTrue(text(R.id.place_address_textview).contains("101 Olaya St, Riyadh, Saudi Arabia"));
    assertTrue(text(R.id.place_zipcode_textview).contains("12201"));
    assertTrue(text(R.id.place_vicinity_textview).contains("Olaya St, Riyadh"));
    assertTrue(text(R.id.international_phone_textview).contains("+966114017700"));
    assertTrue(text(R.id.website_textview).contains("http://cedarbank.example/branch1"));
    assertTrue(text(R.id.google_plus_textview).contains("https://maps.google.com/?cid="));
    assertTrue(text(R.id.phone_number_textview).contains("0114017700"));
    assertEquals(View.VISIBLE, visibility(R.id.phone_number_textview));

    LinearLayout reviews = view(R.id.reviews_listview);
    assertEquals(1, reviews.getChildCount());
    assertEquals("Sara M.", ((TextView) reviews.getChildAt(0).findViewById(R.id.review_author)).getText().toString());
    assertEquals("5", ((TextView) reviews.getChildAt(0).findViewById(R.id.review_rating)).getText().toString());

    final RecyclerView gallery = view(R.id.gallery);
    assertEquals(2, gallery.getAdapter().getItemCount());
    waitFor(() -> ((ImageView) layout(gallery).getChildAt(0)).getDrawable() != null);

    // a place with no phone, zip code, photos or reviews hides them
    activity.onBackPressed();
    idle();
    openDetails(view(R.id.places_listView), 7);
    assertEquals("Cedar Bank Branch 8", text(R.id.title_title));
    for (int id : new int[] {R.id.place_zipcode_textview, R.id.phone_number_textview, R.id.international_phone_textview, R.id.gallery_card, R.id.reviews_layout}) {
      assertEquals(View.GONE, visibility(id));
    }
    assertEquals(View.VISIBLE, visibility(R.id.website_textview));
  }

  @Test
  public void recreatedPlacesListKeepsItsCategoryColour() throws Exception {
    RecyclerView list = openPlaces(R.id.banks_layout, 0);
    waitFor(() -> list.getAdapter().getItemCount() > 0);
    ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("errordialog")).dismiss();
    recreate();
    openDetails(view(R.id.places_listView), 0);
    LinearLayout reviews = view(R.id.reviews_listview);
    GradientDrawable rating = (GradientDrawable) reviews.getChildAt(0).findViewById(R.id.review_rating).getBackground();
    assertEquals(activity.getColor(R.color.colorBanks), rating.getColor().getDefaultColor());
  }

  @Test
  public void menuSharesAndRoutesAndPhoneCalls() throws Exception {
    openDetails(openPlaces(R.id.banks_layout, 0), 0);
    shadowOf(activity).clickMenuItem(R.id.action_Sahre);
    Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("Cedar Bank Branch 1", share.getStringExtra(Intent.EXTRA_SUBJECT));
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://maps.google.com/?cid="));

    shadowOf(activity).clickMenuItem(R.id.action_directions);
    Intent route = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, route.getAction());
    assertEquals("http://maps.google.com/maps?saddr=24.7,46.67&daddr=24.704,46.673", route.getDataString());

    // without the call permission the dialer opens with the number
    click(R.id.phone_number_textview);
    Intent dial = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:0114017700", dial.getDataString());

    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    click(R.id.international_phone_textview);
    Intent call = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CALL, call.getAction());
    assertEquals("tel:+966114017700", call.getDataString());
  }

  @Test
  public void mapMarksThePlace() throws Exception {
    PlaceDetailsFragment details = openDetails(openPlaces(R.id.banks_layout, 0), 0);
    GoogleMap map = mock(GoogleMap.class);
    try (MockedStatic<CameraUpdateFactory> cameras = mockStatic(CameraUpdateFactory.class)) {
      cameras.when(() -> CameraUpdateFactory.newCameraPosition(any())).thenReturn(mock(CameraUpdate.class));
      details.onMapReady(map);
    }
    verify(map).addMarker(argThat(marker -> marker.getPosition().equals(new LatLng(24.704, 46.673))
        && marker.getTitle().equals("Cedar Bank Branch 1")));
  }

  @Test
  public void failedDetailsRequestShowsTheError() throws Exception {
    RecyclerView list = openPlaces(R.id.banks_layout, 0);
    waitFor(() -> list.getAdapter().getItemCount() > 0);
    places.stop();
    clickRow(list, 0);
    waitFor(() -> visibility(R.id.error_textview) == View.VISIBLE);
    assertEquals(View.GONE, visibility(R.id.load_place_details_progressBar));

    // a place that the service no longer finds answers without a result
    activity.onBackPressed();
    HttpServer notFound = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    notFound.createContext("/", exchange -> {
      byte[] body = "{\"status\":\"NOT_FOUND\"}".getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    notFound.start();
    pointAt("http://127.0.0.1:" + notFound.getAddress().getPort());
    clickRow(view(R.id.places_listView), 1);
    try {
      waitFor(() -> visibility(R.id.error_textview) == View.VISIBLE);
    } finally {
      notFound.stop(0);
    }
    assertEquals(View.GONE, visibility(R.id.place_details_scrollview));
  }
}
