package com.dortavik.nearestplaceslocator.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavik.nearestplaceslocator.R;

/**
 * Wires the nine tile views to MainFragment.onClick and keeps each view so unbind can detach its
 * listener.
 */
public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  private View view2131296335;

  private View view2131296394;

  private View view2131296383;

  private View view2131296408;

  private View view2131296513;

  private View view2131296347;

  private View view2131296569;

  private View view2131296404;

  private View view2131296452;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.banks_layout, "method 'onClick'");
    view2131296335 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap does not open two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener holds the constructor's target parameter, not the field. Only removing the
        // listener in unbind releases the fragment.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.foods_layout, "method 'onClick'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.entertainment_layout, "method 'onClick'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotels_layout, "method 'onClick'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_layout, "method 'onClick'");
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cars_layout, "method 'onClick'");
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_layout, "method 'onClick'");
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_layout, "method 'onClick'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.others_layout, "method 'onClick'");
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops its reference to the fragment; nulling the view fields drops
    // the views themselves.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
  }
}
