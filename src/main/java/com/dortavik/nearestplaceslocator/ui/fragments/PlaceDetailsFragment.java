/*
 * Shows the details of one place: it takes a MapLocation from its arguments or from saved state,
 * fetches the place's details JSON through the shared Volley queue or its cache, and parses it
 * with Gson into LocationDetails. It then fills the address lines, photo gallery, reviews, map
 * marker and options menu from that object. locationDetails is the shared state that gates the
 * rest: the menu is inflated, the views are bound and the map is centred on the place only once it
 * is set. View binding in onCreateView must happen before loadDetails or bindDataToViews touch a
 * bound view, and onDestroy cancels pending requests by tag.
 */
package com.dortavik.nearestplaceslocator.ui.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.dortavik.nearestplaceslocator.R;
import com.dortavik.nearestplaceslocator.model.Constants;
import com.dortavik.nearestplaceslocator.model.FavoritesHandler;
import com.dortavik.nearestplaceslocator.model.SearchQuery;
import com.dortavik.nearestplaceslocator.model.locationslist.MapLocation;
import com.dortavik.nearestplaceslocator.model.locationslist.Photo;
import com.dortavik.nearestplaceslocator.model.networking.VolleySingleton;
import com.dortavik.nearestplaceslocator.model.placedeatils.LocationDetails;
import com.dortavik.nearestplaceslocator.model.placedeatils.PlaceDetailsHolder;
import com.dortavik.nearestplaceslocator.model.placedeatils.Review;
import com.dortavik.nearestplaceslocator.ui.activities.MainActivity;
import com.dortavik.nearestplaceslocator.ui.utils.LocationBackgroundUtil;
import com.dortavik.nearestplaceslocator.ui.views.PlaceImagesAdapter;
import com.dortavik.nearestplaceslocator.ui.views.ReviewItem;
import com.dortavik.nearestplaceslocator.utils.DimentionsUtils;

import java.io.StringReader;

import org.json.JSONObject;

/**
 * Acts as its own Volley success and error listener, image listener and map-ready callback, so
 * every asynchronous result comes back into this instance's fields.
 */
public class PlaceDetailsFragment extends BaseFragment implements Response.ErrorListener,
        Response.Listener<JSONObject>, ImageLoader.ImageListener, View.OnClickListener,
        OnMapReadyCallback {


    /**
     * Child fragment that hosts the map; it is reused from the child FragmentManager when the view
     * is rebuilt, and its map is requested only after the details are bound.
     */
    private SupportMapFragment mapFragment;


    // keys
    private final static String REF_KEY = "refrence";
    /**
     * These keys, with REF_KEY, must match between onSaveInstanceState and the restore branch of
     * onCreate.
     */
    private static final String TITLE_KEY = "title";
    private static final String PHOTOS_KY = "photos";

    // data
    private String placeid;
    /**
     * Null until a details reply is parsed; it decides whether onCreateView sends a request,
     * whether the menu is inflated and where the map marker goes.
     */
    private LocationDetails locationDetails;
    private MapLocation mapLocation;
    /**
     * Background for each review's rating, chosen by type in onCreate and shared by all review
     * items.
     */
    private Drawable ratingValueBgDrawable;
    /**
     * Starts as the list's photos and is replaced by the details' photos once they arrive; null
     * hides the gallery.
     */
    private Photo[] photos;
    private String title;
    private int type;


    /**
     * These fields are set by PlaceDetailsFragment_ViewBinding, and its unbind sets them back to
     * null.
     */
    @BindView(R.id.place_details_scrollview)
    View contentScrollView;
    @BindView(R.id.place_address_textview)
    TextView addressTextView;
    @BindView(R.id.place_zipcode_textview)
    TextView zipCodeTextView;
    @BindView(R.id.place_vicinity_textview)
    TextView vicinityTextView;
    @BindView(R.id.website_textview)
    TextView webSiteTextView;
    @BindView(R.id.google_plus_textview)
    TextView googlePlus;
    @BindView(R.id.gallery)
    RecyclerView imagesGallery;
    @BindView(R.id.gallery_card)
    View galleryCard;
    @BindView(R.id.load_place_details_progressBar)
    ProgressBar loadDeatilsBar;
    @BindView(R.id.error_textview)
    TextView errorTextview;
    @BindView(R.id.reviews_listview)
    LinearLayout reviewsListView;
    @BindView(R.id.phone_number_textview)
    TextView phoneNumberTextView;
    @BindView(R.id.international_phone_textview)
    TextView interPhoneTextView;
    @BindView(R.id.reviews_layout)
    CardView reviewsCardView;
    @BindView(R.id.title_title)
    TextView title_title;
    @BindView(R.id.map_card)
    CardView mapCardView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // When restoring, the place id, title, photos and MapLocation come from the saved bundle,
        // while type is still read from the arguments.
        if (savedInstanceState != null) {
            placeid = savedInstanceState.getString(REF_KEY);
            title = savedInstanceState.getString(TITLE_KEY);
            photos = (Photo[]) savedInstanceState.getSerializable(PHOTOS_KY);
            type = getArguments().getInt(Constants.TYPE);
            mapLocation = (MapLocation) savedInstanceState.getSerializable(Constants.MAP_LOC_KEY);
        } else {

            // A fresh start needs a MapLocation under MAP_LOC_KEY in the arguments. A missing
            // one fails at getId().
            type = getArguments().getInt(Constants.TYPE);
            mapLocation = (MapLocation) getArguments().getSerializable(Constants.MAP_LOC_KEY);
            placeid = mapLocation.getId();
            photos = mapLocation.getPhotos();
            title = mapLocation.getName();

        }
        // Needs type to be set already, which both branches do.
        ratingValueBgDrawable = LocationBackgroundUtil.getReviewIconBG(getContext(), type);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        ViewGroup view= (ViewGroup)inflater.inflate(R.layout.fragment_place_details,container,false);

        ButterKnife.bind(this,view);

        // Turns off the scroll view's own state saving, so a re-created view does not restore an
        // old scroll position.
        contentScrollView.setSaveEnabled(false);

        FragmentManager fragmentManager = getChildFragmentManager();
        // After a configuration change the child manager may already hold the map fragment; a new
        // one is created and placed in the container only when it does not, so the map is not
        // added twice.
        mapFragment = (SupportMapFragment) fragmentManager.findFragmentById(R.id.mapContainer);
        if(mapFragment==null){
            mapFragment = SupportMapFragment.newInstance();

        fragmentManager.beginTransaction().replace(R.id.mapContainer,mapFragment).commit();
        }

        // locationDetails lives only as long as this fragment instance. If the view is re-created
        // while it is still set, views are rebound and the new map asked for without a new request.
        if (locationDetails == null) {
            loadDetails();
        } else {
            bindDataToViews();
            mapFragment.getMapAsync(this);
            loadDeatilsBar.setVisibility(View.GONE);
        }
        title_title.setText(title);
        setTitle(R.string.details);

        // Each card is sized from the display as full width minus 16dp and a third of the height;
        // for example, 1080x1920 at density 2 gives 1080-32=1048 by 640 pixels.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width -
                (int) dipToPixels(getContext(), 16),
                height / 3);

        galleryCard.setLayoutParams(layoutParams);
        mapCardView.setLayoutParams(layoutParams);

        mapCardView.requestLayout();
        galleryCard.requestLayout();
        return view;
    }

    /**
     * Converts dp to pixels with the current display density; for example, 16dp at density 1.5 is
     * 24.0, which the caller casts to int.
     */
    public static float dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }


    /**
     * With no photos, the gallery and its card are hidden; otherwise a horizontal list backed by
     * PlaceImagesAdapter shows them.
     */
    private void loadPhotos() {
        if (photos == null) {
            if (imagesGallery != null) {
                imagesGallery.setVisibility(View.GONE);
                galleryCard.setVisibility(View.GONE);
            }
        } else {

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            imagesGallery.setLayoutManager(linearLayoutManager);
            PlaceImagesAdapter placeImagesAdapter = new PlaceImagesAdapter(getContext(), photos);
            imagesGallery.setAdapter(placeImagesAdapter);
        }

    }

    /**
     * On network failure the spinner is hidden and the error text shown; the content views are
     * left as they were.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        errorTextview.setVisibility(View.VISIBLE);
        loadDeatilsBar.setVisibility(View.GONE);
    }

    /**
     * Reads locationDetails without a null check, so it runs only after that field is set and the
     * views are bound, from handleJsonResult or from onCreateView when the details were kept.
     */
    private void bindDataToViews() {
        photos = locationDetails.getPhotos();
        loadPhotos();


        initAddress();

        // Makes the system call onCreateOptionsMenu again, which now inflates the menu because
        // locationDetails is no longer null.
        getActivity().invalidateOptionsMenu();

        DimentionsUtils.getWidth(getActivity(), 0.6f);
        DimentionsUtils.getHight(getActivity(), 0.3f);
        contentScrollView.setVisibility(View.VISIBLE);
        fillReviews(locationDetails.getReviews());
    }

    private void fillReviews(Review[] reviews) {
        if (reviews != null && reviews.length > 0) {

            // Each review becomes a new ReviewItem appended to the layout; nothing is removed
            // first, so each call adds to what is already there.
            for (Review review : reviews) {
                ReviewItem reviewItem = new ReviewItem(getContext());

                reviewItem.fillReview(review, ratingValueBgDrawable);
                reviewsListView.addView(reviewItem);

            }
        } else {
            reviewsCardView.setVisibility(View.GONE);
        }

    }

    /**
     * A cached response for the same URL is parsed at once with no network call; otherwise a GET
     * is queued with this fragment as both listeners and tagged with the class name so onDestroy
     * can cancel it.
     */
    public void loadDetails() {

        String url = new SearchQuery().getLocationDetailsURL(getActivity(), placeid);
        Cache cache = VolleySingleton.getInstance(getActivity()).getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        if (entry != null) {
            // The cached bytes are decoded into a String with the platform default charset.
            handleJsonResult(new String(entry.data));
        } else {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                    url, this, this);
            jsonObjectRequest.setTag(PlaceDetailsFragment.class.toString());
            VolleySingleton.getInstance(getActivity()).getRequestQueue().add(jsonObjectRequest);
        }

    }

    private void handleJsonResult(String response) {
        // Any exception from parsing or binding, as from a reply without a result, shows the
        // error text in place of the details.
        try {


            // Finds the scroll view through the activity rather than the bound field, and skips it
            // if the activity has none.
            View layout = getActivity().findViewById(R.id.place_details_scrollview);
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
            loadDeatilsBar.setVisibility(View.GONE);
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(new StringReader(response));
            // Lenient reading lets Gson accept loosely formed JSON instead of throwing.
            jsonReader.setLenient(true);
            PlaceDetailsHolder placeDetailsHolder = gson.fromJson(jsonReader, PlaceDetailsHolder.class);
            // The holder wraps the place in its result; locationDetails is set before binding
            // because every later step reads it.
            locationDetails = placeDetailsHolder.getResult();
            bindDataToViews();
            // The map is requested only after the details are parsed, so onMapReady can place the
            // marker at the place.
            mapFragment.getMapAsync(this);

        } catch (Exception e) {
            Log.w("ERROR", e);
            contentScrollView.setVisibility(View.GONE);
            errorTextview.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResponse(JSONObject response) {
        // Volley has already parsed the body into a JSONObject; it is turned back into text so the
        // cached path and the network path share one parser.
        handleJsonResult(response.toString());
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Only a delivered bitmap reveals the content; a null bitmap changes nothing.
        if (response.getBitmap() != null) {
            contentScrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes every item already in the menu, so the menu stays empty until details arrive.
        menu.clear();
        if (locationDetails != null) {
            inflater.inflate(R.menu.place_details, menu);

            if (FavoritesHandler.getInstance(getActivity()).isItemInFavorites(locationDetails.getName())) {
                // Favourite state is keyed by the place name; the icon swap assumes the favourites
                // action is the menu's third item (index 2).
                menu.getItem(2).setIcon(R.drawable.ic_action_remove_fav);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_favorites) {
            handleFavoriteClick(item);
        } else if (item.getItemId() == R.id.action_directions) {
            drawRouteToLocation();
        } else if (item.getItemId() == R.id.action_Sahre) {
            // Shares the place's url as plain text with its name as the subject, through a chooser
            // titled share_using.
            String shareBody = locationDetails.getUrl();
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, locationDetails.getName());
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_using)));
        }
        return super.onOptionsItemSelected(item);
    }

    private void handleFavoriteClick(MenuItem item) {
        // Toggles by place name: removes the place if present, otherwise adds the MapLocation
        // under that name; the icon changes only when the handler reports success.
        if (FavoritesHandler.getInstance(getActivity()).isItemInFavorites(locationDetails.getName())) {
            if (FavoritesHandler.getInstance(getActivity()).removeItemFromFavorites(locationDetails.getName())) {
                item.setIcon(R.drawable.ic_action_add_fav);
            }

        } else {
            if (FavoritesHandler.getInstance(getActivity()).addItemToFavorites(mapLocation, locationDetails.getName())) {
                item.setIcon(R.drawable.ic_action_remove_fav);
            }

        }
    }

    private void drawRouteToLocation() {

        // The start point is the user's position held in MainActivity's static fields and the end
        // point is the place geometry; for example, a user at 32.1,34.8 and a place at 32.0,34.7
        // give saddr=32.1,34.8&daddr=32.0,34.7 in the URL opened by ACTION_VIEW.
        Intent intent = new Intent(
                android.content.Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?saddr=" + MainActivity.userLatitude + "," + MainActivity.userLongitude + "&daddr=" + locationDetails.getGeometry().getLocation().getLat() + "," + locationDetails.getGeometry().getLocation().getLng()));
        startActivity(intent);
    }

    @OnClick({R.id.phone_number_textview, R.id.international_phone_textview})
    void callClick(View view) {
        int id = view.getId();
        // Stays empty only if the click came from neither bound phone view.
        String phoneNumber = "";
        if (id == R.id.phone_number_textview) {
            // Spaces are removed before the number goes into the tel: URI. ACTION_CALL dials
            // directly with the CALL_PHONE permission; without it the dialer opens with the number.
            phoneNumber = locationDetails.getFormatted_phone_number().replace(" ", "");
        } else if (id == R.id.international_phone_textview) {
            phoneNumber = locationDetails.getInternational_phone_number().replace(" ", "");
        }
        String action = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL;
        Intent callIntent = new Intent(action).setData(Uri.parse("tel:"+phoneNumber));

        startActivity(callIntent);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // locationDetails itself is not saved, so a restored fragment loads the details again from
        // the Volley cache or the network.
        outState.putString(REF_KEY, placeid);
        outState.putString(TITLE_KEY, title);
        outState.putSerializable(PHOTOS_KY, photos);
        outState.putInt(Constants.TYPE, type);
        outState.putSerializable(Constants.MAP_LOC_KEY, mapLocation);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel the Volley Request to the server
        VolleySingleton.getInstance(getActivity()).getRequestQueue().cancelAll(PlaceDetailsFragment.class.toString());
    }

    /**
     * Zip code and vicinity are hidden when null or empty, but the phone, website and url lines
     * only when null; phone numbers are shown with spaces removed.
     */
    private void initAddress() {
        addressTextView.setText(getHtlText(getString(R.string.address), locationDetails.getFormatted_address(), false));
        if (locationDetails.getZipCode() != null && locationDetails.getZipCode().length() > 0) {
            zipCodeTextView.setText(getHtlText(getString(R.string.zipe_code), locationDetails.getZipCode(), false));
        } else {
            zipCodeTextView.setVisibility(View.GONE);
        }
        if (locationDetails.getVicinity() != null && locationDetails.getVicinity().length() > 0) {
            vicinityTextView.setText(getHtlText(getString(R.string.vicinity), locationDetails.getVicinity(), false));
        } else {
            vicinityTextView.setVisibility(View.GONE);
        }
        if (locationDetails.getFormatted_phone_number() != null) {
            phoneNumberTextView.setText(getHtlText(getString(R.string.phone_local), locationDetails.getFormatted_phone_number().replace(" ", ""), true));
        } else {
            phoneNumberTextView.setVisibility(View.GONE);
        }
        if (locationDetails.getInternational_phone_number() != null) {
            interPhoneTextView.setText(getHtlText(getString(R.string.phone_international), locationDetails.getInternational_phone_number().replace(" ", ""), true));
        } else {
            interPhoneTextView.setVisibility(View.GONE);
        }
        if (locationDetails.getWebsite() != null) {
            webSiteTextView.setText(getHtlText(getString(R.string.web_site), locationDetails.getWebsite(), false));
        } else {
            webSiteTextView.setVisibility(View.GONE);
        }
        if (locationDetails.getUrl() != null) {
            googlePlus.setText(getHtlText(getString(R.string.google_plus), locationDetails.getUrl(), false));
        } else {
            googlePlus.setVisibility(View.GONE);
        }


    }

    private Spanned getHtlText(String name, String value, boolean isPhone) {

        // Builds a bold label followed by a link whose href and text are both the value; for
        // example, ("Website", "x.com", false) gives <b >Website </b> <a href="x.com">x.com</a>,
        // and isPhone only adds align=left to the bold tag.
        return Html.fromHtml("<b " + (isPhone ? "align=left" : "") + ">" + name + " </b> <a href=\"" + value + "\">" + value + "</a> ");
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Without details the marker goes to 0,0 with an empty title; with details it goes to the
        // place's geometry, and the camera jumps there at zoom 12 without animation.
        double latitude=locationDetails!=null?locationDetails.getGeometry().getLocation().getLat():0;
        double longitude=locationDetails!=null?locationDetails.getGeometry().getLocation().getLng():0;
        LatLng latLng = new LatLng(latitude,longitude);
        MarkerOptions markerOptions=new MarkerOptions().position(latLng);

        googleMap.addMarker(markerOptions.title(locationDetails!=null?locationDetails.getName():""));
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(latLng)
                .zoom(12)
                .build()));
    }
}
