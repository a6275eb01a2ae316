/*
 * Lists places for a tag, or the saved favorites, loading them page by page from a web search.
 * onCreate restores saved state or reads the arguments. onCreateView binds the views, sets up the
 * adapter in init and starts loadData when the list is empty. requestData sends a Volley request
 * tagged with this fragment, and onResponse parses the JSON, appends the results and stores the
 * next-page token that the adapter's load-more callback uses. A null entry at the end of items
 * stands for the loading row of a later page.
 */
package com.dortavik.nearestplaceslocator.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.dortavik.nearestplaceslocator.R;
import com.dortavik.nearestplaceslocator.model.Constants;
import com.dortavik.nearestplaceslocator.model.FavoritesHandler;
import com.dortavik.nearestplaceslocator.model.SearchQuery;
import com.dortavik.nearestplaceslocator.model.SearchResult;
import com.dortavik.nearestplaceslocator.model.locationslist.MapLocation;
import com.dortavik.nearestplaceslocator.model.networking.VolleySingleton;
import com.dortavik.nearestplaceslocator.ui.OnLoadMoreListener;
import com.dortavik.nearestplaceslocator.ui.activities.MainActivity;
import com.dortavik.nearestplaceslocator.ui.views.LocationListAdapter;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class CategoryItemsFragment extends BaseFragment
    implements Response.ErrorListener, Response.Listener<JSONObject> {
  private final static String ITEMS = "ITEMS";
  @BindView(R.id.places_listView)
  RecyclerView locationsRecyclerView;
  @BindView(R.id.load_locations_progressbar)
  ProgressBar progressBar;
  private int iconResID;
  private ArrayList<MapLocation> items;
  private String tag;
  private String title;
  private String url;
  private int type;
  private Boolean hasMoreElement = null;
  private String nextPage;
  private LocationListAdapter adapter;

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Saved state carries the same keys as the arguments, so one set of reads below serves both
    // cases.
    Bundle args = savedInstanceState;
    if (savedInstanceState != null) {
      items = (ArrayList<MapLocation>) savedInstanceState.getSerializable(ITEMS);
      // The loader row of a page that was loading goes; its request was cancelled in onDestroy,
      // so the restored nextPage asks for that page again.
      items.remove(null);
      nextPage = savedInstanceState.getString("NEXT_PAGE_KEY");
    } else {
      // On a fresh start the arguments must be set, since args is read below without a null check.
      args = getArguments();
      items = new ArrayList<>();
    }
    if (args.containsKey(Constants.TAG_KEY)) {
      tag = args.getString(Constants.TAG_KEY);
    }
    if (args.containsKey(Constants.TITLE_KEY)) {
      title = args.getString(Constants.TITLE_KEY);
    }
    if (args.containsKey(Constants.ICON_KEY)) {
      iconResID = args.getInt(Constants.ICON_KEY);
    }
    if (args.containsKey(Constants.URL_KEY)) {
      url = args.getString(Constants.URL_KEY);
    }
    if (args.containsKey(Constants.TYPE)) {
      type = args.getInt(Constants.TYPE);
    }
  }

  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_category_details, container, false);
    ButterKnife.bind(this, v);
    init();
    // Restored items are shown without a new request; only an empty list starts a load.
    if (items != null && items.size() == 0) {
      loadData();
    }
    return v;
  }

  protected void init() {
    locationsRecyclerView.setHasFixedSize(true);
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
    locationsRecyclerView.setLayoutManager(layoutManager);
    adapter = new LocationListAdapter(locationsRecyclerView,items,type);
    adapter.setIconRes(iconResID);
    locationsRecyclerView.setAdapter(adapter);
    setTitle(title);
    adapter.setOnLoadMoreListener(new OnLoadMoreListener(){

      @Override public void onLoadMore() {
        // Without a next-page token the scroll callback does nothing, which ends paging.
        if (nextPage != null) {
          onLoadMoreItems();
        }
      }
    });
  }

  private void loadData() {
    if (type == Constants.OPEN_FAV) {
      // getAllFavorites returns null when nothing is saved
      ArrayList<MapLocation> favorites = FavoritesHandler.getInstance(getContext()).getAllFavorites();
      if (favorites != null) {
        items.addAll(favorites);
      }
      adapter.notifyDataSetChanged();
    } else {
      // A url given in the arguments is used as is. Otherwise one is built from the tag and the
      // user's coordinates held in MainActivity.
      if (url == null) {
        url =
            new SearchQuery().getTagQuery(getActivity(), tag,MainActivity.userLatitude,MainActivity.userLongitude);
      }
      requestData();
    }
  }

  private void requestData() {
    showLoading();
    JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, this, this);
    // The tag lets onDestroy cancel every request this fragment still has queued.
    request.setTag(this);
    VolleySingleton.getInstance(getActivity()).getRequestQueue().add(request);
  }

  @Override
  public void onResponse(JSONObject response) {
    Log.w("RESPONSE", response.toString());
    handleJsonResult(response.toString());
  }

  private void handleJsonResult(String response) {
    Gson gson = new Gson();
    JsonReader reader = new JsonReader(new StringReader(response));
    // Lenient mode lets Gson accept JSON that strict parsing would reject.
    reader.setLenient(
        true); // Set to lenient instead of strict
    SearchResult result = gson.fromJson(reader, SearchResult.class);
    if (result.getStatus().equalsIgnoreCase(Constants.STATUS_OK)) {
      // Zero results count as an error only while nothing is listed yet. Once the list has
      // entries, an empty page takes the other branch and stores whatever token that page carries.
      if (result.getResults().length == 0 && adapter.getItemCount() == 0) {
        displayErrorMessage(BaseFragment.NO_ELEMENTS, locationsRecyclerView);
      }else{
        removeLoading();
        // A null or empty token stops paging, because onLoadMore and onLoadMoreItems both check
        // it.
        nextPage = result.getNext_page_token();
        items.addAll(Arrays.asList(result.getResults()));
        adapter.notifyDataSetChanged();
        Log.w("","");
      }
    } else {
      removeLoading();
    }
    // The load is marked finished on every outcome, including a non-OK status.
    adapter.setLoaded();
  }

  private void removeLoading() {
    // A null last item is the loading row of a later page. For example, 20 places plus null make
    // 21 entries; removing index 20 leaves 20, which is the position passed to notifyItemRemoved.
    // Otherwise the first-page progress bar is hidden.
    if (items.size() > 0) {
      if (items.get(items.size() - 1) == null) {
        items.remove(items.size() - 1);
        adapter.notifyItemRemoved(items.size());
        return;
      }
    }
    progressBar.setVisibility(View.GONE);
  }

  public void onLoadMoreItems() {
    if (nextPage != null && nextPage.length() > 0) {
      // The url is overwritten with the next-page query, so a retry from showError asks for this
      // same page again.
      url =
          new SearchQuery()
              .getTagMoreItemsQuery(getActivity(), tag,MainActivity.userLatitude,MainActivity.userLongitude, nextPage);
      requestData();
    }
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // No network response means the request got no HTTP reply, and this is shown as the
    // no-internet message.
    if (error.networkResponse == null) {
      showError(getString(R.string.no_internet));
    } else {
      showError(error.getMessage());
    }
    removeLoading();
  }

  private void showError(String message) {
    Snackbar.make(this.locationsRecyclerView, message, Snackbar.LENGTH_INDEFINITE)
        .setAction(
            R.string.retry,
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                // The retry goes through showLoading again, so the loading row or progress bar
                // comes back for the new attempt.
                requestData();
              }
            })
        .setDuration(Snackbar.LENGTH_INDEFINITE)
        .setActionTextColor(getResources().getColor(R.color.colorPrimary))
        .show();
  }

  private void showLoading() {
    // The first page shows the full-screen progress bar. Later pages append a null loading row
    // instead, so 20 places get null at index 20 and notifyItemInserted(20).
    if (items.size() == 0) {
      progressBar.setVisibility(View.VISIBLE);
    } else {
      items.add(null);
      adapter.notifyItemInserted(items.size() - 1);
    }
  }

  public void onSaveInstanceState(Bundle outState) {
    outState.putString(Constants.TAG_KEY, tag);
    outState.putString(Constants.TITLE_KEY, title);
    outState.putBoolean(
        Constants.HAS_MORE_ELEMENT_KEY, hasMoreElement == null ? false : hasMoreElement.booleanValue());
    outState.putString(Constants.URL_KEY, url);
    outState.putInt(Constants.ICON_KEY, iconResID);
    outState.putInt(Constants.TYPE, type);
    outState.putString("NEXT_PAGE_KEY", nextPage);
    outState.putSerializable(ITEMS, items);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Requests are cancelled by the tag set in requestData, so Volley delivers no response after
    // the fragment is destroyed.
    VolleySingleton.getInstance(getActivity()).getRequestQueue().cancelAll(this);
  }
}
