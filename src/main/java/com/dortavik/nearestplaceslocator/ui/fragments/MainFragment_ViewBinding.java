/*
 * Connects MainFragment's nine category tiles to its onClick method and later disconnects them.
 * The constructor looks up each tile by id in the inflated view, keeps it in a field and installs
 * a debouncing listener that forwards the tapped view to target.onClick. unbind may run only once:
 * it clears the target and removes every listener, so the tiles no longer hold a reference to the
 * fragment.
 */
package com.dortavik.nearestplaceslocator.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavik.nearestplaceslocator.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it to detect a second call.
   */
  private MainFragment target;

  /**
   * Each tile view is kept only so unbind can remove its listener later.
   */
  private View banksLayout;

  private View foodsLayout;

  private View entertainmentLayout;

  private View hotelsLayout;

  private View shoppingLayout;

  private View carsLayout;

  private View travelLayout;

  private View healthLayout;

  private View othersLayout;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, naming the 'onClick' method in the
    // message, so a missing tile fails at bind time rather than on a tap.
    view = Utils.findRequiredView(source, R.id.banks_layout, "method 'onClick'");
    banksLayout = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled,
    // then passes the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view through lets onClick choose its branch by the view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.foods_layout, "method 'onClick'");
    foodsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.entertainment_layout, "method 'onClick'");
    entertainmentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotels_layout, "method 'onClick'");
    hotelsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_layout, "method 'onClick'");
    shoppingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cars_layout, "method 'onClick'");
    carsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_layout, "method 'onClick'");
    travelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_layout, "method 'onClick'");
    healthLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The "others" tile is bound like the rest; onClick gives it the eight-category list.
    view = Utils.findRequiredView(source, R.id.others_layout, "method 'onClick'");
    othersLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the object is marked unbound even though the listener
    // removal follows.
    target = null;

    // Removing each listener drops the anonymous listener's reference to target, so views that
    // outlive the fragment do not keep it alive.
    banksLayout.setOnClickListener(null);
    banksLayout = null;
    foodsLayout.setOnClickListener(null);
    foodsLayout = null;
    entertainmentLayout.setOnClickListener(null);
    entertainmentLayout = null;
    hotelsLayout.setOnClickListener(null);
    hotelsLayout = null;
    shoppingLayout.setOnClickListener(null);
    shoppingLayout = null;
    carsLayout.setOnClickListener(null);
    carsLayout = null;
    travelLayout.setOnClickListener(null);
    travelLayout = null;
    healthLayout.setOnClickListener(null);
    healthLayout = null;
    othersLayout.setOnClickListener(null);
    othersLayout = null;
  }
}
