/*
 * Connects the fragment's annotated fields to views in the inflated layout by id and routes clicks
 * on both phone-number views to callClick. The constructor looks up each view with ButterKnife's
 * Utils, which throws if a required view is missing or of the wrong type, so the layout must
 * contain them all. unbind undoes this once: it nulls every bound field, removes the two click
 * listeners and throws on a second call.
 */
package com.dortavik.nearestplaceslocator.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavik.nearestplaceslocator.R;

public class PlaceDetailsFragment_ViewBinding implements Unbinder {
    private PlaceDetailsFragment target;

    /**
     * Kept so unbind can detach the click listener from this phone view; interPhoneView serves the
     * same purpose for the other one.
     */
    private View phoneNumberView;

    private View interPhoneView;

    @UiThread
    public PlaceDetailsFragment_ViewBinding(final PlaceDetailsFragment target, View source) {
        this.target = target;

        View view;
        target.contentScrollView = Utils.findRequiredView(source, R.id.place_details_scrollview, "field 'contentScrollView'");
        target.addressTextView = Utils.findRequiredViewAsType(source, R.id.place_address_textview, "field 'addressTextView'", TextView.class);
        target.zipCodeTextView = Utils.findRequiredViewAsType(source, R.id.place_zipcode_textview, "field 'zipCodeTextView'", TextView.class);
        target.vicinityTextView = Utils.findRequiredViewAsType(source, R.id.place_vicinity_textview, "field 'vicinityTextView'", TextView.class);
        target.webSiteTextView = Utils.findRequiredViewAsType(source, R.id.website_textview, "field 'webSiteTextView'", TextView.class);
        target.googlePlus = Utils.findRequiredViewAsType(source, R.id.google_plus_textview, "field 'googlePlus'", TextView.class);
        target.imagesGallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'imagesGallery'", RecyclerView.class);
        target.galleryCard = Utils.findRequiredView(source, R.id.gallery_card, "field 'galleryCard'");
        target.loadDeatilsBar = Utils.findRequiredViewAsType(source, R.id.load_place_details_progressBar, "field 'loadDeatilsBar'", ProgressBar.class);
        target.errorTextview = Utils.findRequiredViewAsType(source, R.id.error_textview, "field 'errorTextview'", TextView.class);
        target.reviewsListView = Utils.findRequiredViewAsType(source, R.id.reviews_listview, "field 'reviewsListView'", LinearLayout.class);
        // One lookup serves both the field and the click handler, and castView then checks that
        // the view is a TextView.
        view = Utils.findRequiredView(source, R.id.phone_number_textview, "field 'phoneNumberTextView' and method 'callClick'");
        target.phoneNumberTextView = Utils.castView(view, R.id.phone_number_textview, "field 'phoneNumberTextView'", TextView.class);
        phoneNumberView = view;
        // ButterKnife's debouncing listener filters out rapid repeated clicks before passing a
        // click to callClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.callClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.international_phone_textview, "field 'interPhoneTextView' and method 'callClick'");
        target.interPhoneTextView = Utils.castView(view, R.id.international_phone_textview, "field 'interPhoneTextView'", TextView.class);
        interPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.callClick(clicked);
            }
        });
        target.reviewsCardView = Utils.findRequiredViewAsType(source, R.id.reviews_layout, "field 'reviewsCardView'", CardView.class);
        target.title_title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title_title'", TextView.class);
        target.mapCardView = Utils.findRequiredViewAsType(source, R.id.map_card, "field 'mapCardView'", CardView.class);
    }

    @Override
    public void unbind() {
        PlaceDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target makes any second call fail at the check above.
        this.target = null;

        target.contentScrollView = null;
        target.addressTextView = null;
        target.zipCodeTextView = null;
        target.vicinityTextView = null;
        target.webSiteTextView = null;
        target.googlePlus = null;
        target.imagesGallery = null;
        target.galleryCard = null;
        target.loadDeatilsBar = null;
        target.errorTextview = null;
        target.reviewsListView = null;
        target.phoneNumberTextView = null;
        target.interPhoneTextView = null;
        target.reviewsCardView = null;
        target.title_title = null;
        target.mapCardView = null;

        // The listeners are removed from the views too, so a later click cannot reach the fragment
        // after its fields are null.
        phoneNumberView.setOnClickListener(null);
        phoneNumberView = null;
        interPhoneView.setOnClickListener(null);
        interPhoneView = null;
    }
}
