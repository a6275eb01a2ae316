/*
 * Connects CategoryItemsFragment's two view fields to the views in its layout for
 * ButterKnife.bind, and clears them again on unbind.
 */
package com.dortavik.nearestplaceslocator.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavik.nearestplaceslocator.R;

public class CategoryItemsFragment_ViewBinding implements Unbinder {
  private CategoryItemsFragment target;

  public CategoryItemsFragment_ViewBinding(CategoryItemsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.locationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.places_listView, "field 'locationsRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.load_locations_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryItemsFragment target = this.target;
    // A second unbind fails, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationsRecyclerView = null;
    target.progressBar = null;
  }
}
