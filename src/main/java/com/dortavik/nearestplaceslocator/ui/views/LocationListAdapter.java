package com.dortavik.nearestplaceslocator.ui.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavik.nearestplaceslocator.R;
import com.dortavik.nearestplaceslocator.model.Constants;
import com.dortavik.nearestplaceslocator.model.locationslist.MapLocation;
import com.dortavik.nearestplaceslocator.ui.OnLoadMoreListener;
import com.dortavik.nearestplaceslocator.ui.activities.BaseActivity;
import com.dortavik.nearestplaceslocator.ui.fragments.PlaceDetailsFragment;

import java.util.ArrayList;

/**
 * Rows of places; a null item is the loading row. Scrolling to the last row calls the
 * OnLoadMoreListener once, and again only after setLoaded().
 */
public class LocationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int VIEW_ITEM = 0;
  private static final int VIEW_LOADING = 1;
  private RecyclerView recyclerView;
  private ArrayList<MapLocation> items;
  private int type;
  private int iconRes;
  private boolean loading;
  private OnLoadMoreListener onLoadMoreListener;

  public LocationListAdapter(RecyclerView recyclerView, ArrayList<MapLocation> items, int type) {
    this.recyclerView = recyclerView;
    this.items = items;
    this.type = type;
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        if (!loading && getItemCount() > 0
            && layoutManager.findLastVisibleItemPosition() == getItemCount() - 1) {
          loading = true;
          if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
          }
        }
      }
    });
  }

  public void setIconRes(int iconRes) {
    this.iconRes = iconRes;
  }

  public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
    this.onLoadMoreListener = onLoadMoreListener;
  }

  public void setLoaded() {
    loading = false;
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position) == null ? VIEW_LOADING : VIEW_ITEM;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    if (viewType == VIEW_LOADING) {
      return new RecyclerView.ViewHolder(inflater.inflate(R.layout.loading_list_item, parent, false)) {};
    }
    return new LocationViewHolder(inflater.inflate(R.layout.location_list_item, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    final MapLocation location = items.get(position);
    if (location == null) {
      return;
    }
    LocationViewHolder locationHolder = (LocationViewHolder) holder;
    locationHolder.name.setText(location.getName());
    locationHolder.vicinity.setText(location.getVicinity());
    locationHolder.icon.setImageResource(iconRes);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        PlaceDetailsFragment fragment = new PlaceDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(Constants.MAP_LOC_KEY, location);
        args.putInt(Constants.TYPE, type);
        fragment.setArguments(args);
        ((BaseActivity) recyclerView.getContext()).replaceFragment(fragment);
      }
    });
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  static class LocationViewHolder extends RecyclerView.ViewHolder {
    TextView name;
    TextView vicinity;
    ImageView icon;

    LocationViewHolder(View itemView) {
      super(itemView);
      name = itemView.findViewById(R.id.location_name);
      vicinity = itemView.findViewById(R.id.location_vicinity);
      icon = itemView.findViewById(R.id.location_icon);
    }
  }
}
