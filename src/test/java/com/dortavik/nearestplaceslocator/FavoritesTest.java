package com.dortavik.nearestplaceslocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavik.nearestplaceslocator.ui.fragments.CategoryItemsFragment;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class FavoritesTest extends AppTestBase {

  /** The action bar's menu, as the screen shown has built it. */
  private Menu menu() {
    idle();
    return ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
  }

  private void select(int itemId) {
    menu().performIdentifierAction(itemId, 0);
    idle();
  }

  private boolean favoriteIconIs(int drawable) {
    return menu().findItem(R.id.action_favorites).getIcon().getConstantState()
        .equals(ContextCompat.getDrawable(activity, drawable).getConstantState());
  }

  private RecyclerView openFavorites() {
    select(R.id.action_open_favorites);
    assertTrue(shown() instanceof CategoryItemsFragment);
    assertEquals("Favorites", activity.getSupportActionBar().getTitle());
    return view(R.id.places_listView);
  }

  @Test
  public void placeIsAddedListedAndRemoved() throws Exception {
    openDetails(openPlaces(R.id.banks_layout, 0), 0);
    assertTrue(favoriteIconIs(R.drawable.ic_action_add_fav));
    select(R.id.action_favorites);
    assertTrue(favoriteIconIs(R.drawable.ic_action_remove_fav));

    activity.onBackPressed();
    RecyclerView favorites = openFavorites();
    assertEquals(Arrays.asList("Cedar Bank Branch 1"), texts(favorites, R.id.location_name));

    openDetails(favorites, 0);
    assertTrue(favoriteIconIs(R.drawable.ic_action_remove_fav));
    select(R.id.action_favorites);
    assertTrue(favoriteIconIs(R.drawable.ic_action_add_fav));

    activity.onBackPressed();
    assertEquals(Collections.emptyList(), texts(openFavorites(), R.id.location_name));
  }

  @Test
  public void noFavoritesShowsAnEmptyList() {
    launch();
    assertEquals(0, openFavorites().getAdapter().getItemCount());
  }
}
