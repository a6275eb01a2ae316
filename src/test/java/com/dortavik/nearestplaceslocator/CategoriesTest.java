package com.dortavik.nearestplaceslocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavik.nearestplaceslocator.model.Constants;
import com.dortavik.nearestplaceslocator.model.MainCategory;
import com.dortavik.nearestplaceslocator.model.SharedPreferenceManager;
import com.dortavik.nearestplaceslocator.ui.fragments.CategoriesFragment;
import com.dortavik.nearestplaceslocator.ui.fragments.MainFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class CategoriesTest extends AppTestBase {

  private int color(int id) {
    return ContextCompat.getColor(activity, id);
  }

  private int actionBarColor() {
    View container = activity.findViewById(androidx.appcompat.R.id.action_bar_container);
    return ((ColorDrawable) ReflectionHelpers.getField(container, "mBackground")).getColor();
  }

  private List<String> rows() {
    return texts((RecyclerView) view(R.id.categoriesListview), R.id.category_name);
  }

  @Test
  public void tileListsItsSubCategoriesInItsColours() {
    launch();
    click(R.id.banks_layout);
    assertTrue(shown() instanceof CategoriesFragment);
    assertEquals(Arrays.asList("Banks", "ATMs"), rows());
    assertEquals("Banks", activity.getSupportActionBar().getTitle());
    assertEquals(color(R.color.colorBanks), actionBarColor());
    assertEquals(color(R.color.colorBanksDark), activity.getWindow().getStatusBarColor());
    assertEquals(Constants.ENGLISH_CODE, SharedPreferenceManager.getInstance(activity).getString(Constants.LANGUGAE_CODE));

    activity.onBackPressed();
    idle();
    assertTrue(shown() instanceof MainFragment);
    assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
    assertEquals(color(R.color.colorPrimary), actionBarColor());
    assertEquals(color(R.color.colorPrimaryDark), activity.getWindow().getStatusBarColor());
  }

  @Test
  public void othersListsTheRowsOfAllItsCategories() {
    launch();
    click(R.id.others_layout);
    List<String> rows = rows();
    // 11, 14, 10, 7, 13, 16, 18, 17 in that order
    assertEquals(16, rows.size());
    assertEquals(Arrays.asList("Beauty salons", "Spas", "Gyms"), rows.subList(0, 3));
    assertEquals("Mosques", rows.get(15));
    assertEquals(color(R.color.colorOthers), actionBarColor());
  }

  @Test
  public void arabicDeviceLanguageShowsArabicNames() {
    RuntimeEnvironment.setQualifiers("ar");
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
    idle();
    assertEquals("ar", SharedPreferenceManager.getInstance(RuntimeEnvironment.getApplication()).getString(Constants.SYSTEM_LANG));
    launch();
    click(R.id.foods_layout);
    assertEquals(Arrays.asList("مطاعم", "مقاهي", "مخابز"), rows());
    assertEquals(Constants.ARABIC_CODE, SharedPreferenceManager.getInstance(activity).getString(Constants.LANGUGAE_CODE));
    assertEquals("بنوك", MainCategory.getAllMainCategories(activity).get(Constants.BANKS_ID));
  }
}
