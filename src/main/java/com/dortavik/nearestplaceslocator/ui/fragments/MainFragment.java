/*
 * Shows the home screen's grid of nine category tiles and, on a tap, opens a CategoriesFragment
 * for that category while switching the activity's theme colours. Attaching the fragment starts a
 * location request through the base class, and once a location is picked its latitude and
 * longitude are copied into static fields on MainActivity. onCreateView loads the language and
 * binds the tile click handler, and onResume restores the app's default title and theme each time
 * the screen comes back.
 */
package com.dortavik.nearestplaceslocator.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavik.nearestplaceslocator.R;
import com.dortavik.nearestplaceslocator.model.Constants;
import com.dortavik.nearestplaceslocator.model.languge.LanguageLoader;
import com.dortavik.nearestplaceslocator.ui.activities.BaseActivity;
import com.dortavik.nearestplaceslocator.ui.activities.MainActivity;

public class MainFragment extends BaseLocationAwareFragment {

    /**
     * The annotation lists all nine tile ids, and the binding class forwards a tap on any of them
     * here, so the branch depends only on the clicked view's id.
     */
    @OnClick({R.id.banks_layout, R.id.foods_layout, R.id.entertainment_layout, R.id.hotels_layout, R.id.shopping_layout,
            R.id.cars_layout, R.id.travel_layout, R.id.health_layout, R.id.others_layout})
    void onClick(View view) {
        if (view.getId() == R.id.banks_layout) {
            // A single category passes its own id both as a one-element id array and as the type;
            // for example banks gives ids [BANKS_ID] and type BANKS_ID.
            showItems(new int[]{Constants.BANKS_ID}, R.string.banks, R.drawable.ic_banks, Constants.BANKS_ID);
            // Each category pairs its own style with a normal and a dark colour, applied right
            // after the fragment switch is requested.
            changeTheme(R.style.BankTheme, getResources().getColor(R.color.colorBanks), getResources().getColor(R.color.colorBanksDark));
        } else if (view.getId() == R.id.entertainment_layout) {
            showItems(new int[]{Constants.ENTERTAINMENTS_ID}, R.string.entertainment, R.drawable.ic_entertainments, Constants.ENTERTAINMENTS_ID);
            changeTheme(R.style.EnterTheme, getResources().getColor(R.color.colorEntertainment), getResources().getColor(R.color.colorEntertainmentDark));
        } else if (view.getId() == R.id.foods_layout) {
            showItems(new int[]{Constants.FOODS_ID}, R.string.foods, R.drawable.ic_foods, Constants.FOODS_ID);
            changeTheme(R.style.FoodTheme, getResources().getColor(R.color.colorFoods), getResources().getColor(R.color.colorFoodsDark));
        } else if (view.getId() == R.id.hotels_layout) {
            showItems(new int[]{Constants.HOTELS_ID}, R.string.hotels, R.drawable.ic_hotels, Constants.HOTELS_ID);
            changeTheme(R.style.HotelsTheme, getResources().getColor(R.color.colorHotels), getResources().getColor(R.color.colorHotelsDark));
        } else if (view.getId() == R.id.shopping_layout) {
            showItems(new int[]{Constants.SHOPPING_ID}, R.string.shopping, R.drawable.ic_shopping, Constants.SHOPPING_ID);
            changeTheme(R.style.ShoppingTheme, getResources().getColor(R.color.colorShopping), getResources().getColor(R.color.colorShoppingDark));
        } else if (view.getId() == R.id.cars_layout) {
            showItems(new int[]{Constants.CARS_ID}, R.string.cars, R.drawable.ic_cars, Constants.CARS_ID);
            changeTheme(R.style.CarsTheme, getResources().getColor(R.color.colorCars), getResources().getColor(R.color.colorCarsDark));
        } else if (view.getId() == R.id.travel_layout) {
            showItems(new int[]{Constants.TRAVEL_ID}, R.string.travel, R.drawable.ic_travel, Constants.TRAVEL_ID);
            changeTheme(R.style.TravelTheme, getResources().getColor(R.color.colorTravel), getResources().getColor(R.color.colorTravelDark));
        } else if (view.getId() == R.id.health_layout) {
            showItems(new int[]{Constants.HEALTH_ID}, R.string.health, R.drawable.ic_health, Constants.HEALTH_ID);
            changeTheme(R.style.HealthTheme, getResources().getColor(R.color.colorHealth), getResources().getColor(R.color.colorHealthDark));
        } else if (view.getId() == R.id.others_layout) {
            // The "others" tile groups eight categories, from beauty to masjids, into one list and
            // passes type 0 because no single category applies.
            showItems(new int[]{Constants.BEAUTY_ID, Constants.SPORTS_ID, Constants.EDUCATION_ID, Constants.BOOKING_ID,
                    Constants.GOVERNMENT_ID, Constants.SERVICES_ID, Constants.FINANCE_ID, Constants.MASJIDS_ID}, R.string.others, R.drawable.ic_others, 0);
            changeTheme(R.style.OthersTheme, getResources().getColor(R.color.colorOthers), getResources().getColor(R.color.colorOthersDark));
        }

    }

    public MainFragment() {
        // Required empty public constructor
    }

    @Override
    protected void locLoadStart() {
    }

    @Override
    void locationPicked() {
        // Static fields let other screens read the user's position without holding this fragment;
        // the values come from the inherited mCurrentLocation.
        MainActivity.userLatitude = mCurrentLocation.getLatitude();
        MainActivity.userLongitude = mCurrentLocation.getLongitude();
    }

    @Override
    void locationFailed(String message) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The language is loaded before inflation, so any locale change it makes is in place when
        // the layout's text is resolved.
        LanguageLoader.loadLang(getContext());
        View view = inflater.inflate(R.layout.fragment_main_a, container, false);

        // Binding wires onClick to the nine tiles in this inflated view; without it, tapping a
        // tile does nothing.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        // Resetting the title and the default AppTheme undoes the category theme that onClick set,
        // once the user returns from a CategoriesFragment.
        setTitle(getString(R.string.app_name));
        changeTheme(R.style.AppTheme, getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimaryDark));

        super.onResume();
    }

    /**
     * Packs the category ids, title string id, type and icon id into the new fragment's arguments,
     * then asks the host activity to swap it in; the host must be a BaseActivity or the cast
     * fails.
     */
    private void showItems(int[] catIds, int title, int icon, int catId) {
        CategoriesFragment categoriesFragment = new CategoriesFragment();
        Bundle args = new Bundle();
        args.putIntArray(Constants.CATEGORY_KEY, catIds);
        args.putInt(Constants.TITLE_KEY, title);
        args.putInt(Constants.TYPE, catId);
        args.putInt(Constants.ICON_KEY, icon);
        categoriesFragment.setArguments(args);
        ((BaseActivity) getActivity()).replaceFragment(categoriesFragment);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The location request starts on attach, before the view exists; locLoadStart and
        // locationFailed are empty, so only a successful fix changes any state.
        getUserLoc();
    }

}
