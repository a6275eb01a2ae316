/*
 * Shows a list of subcategories for one or more category ids passed in the fragment arguments.
 * onCreate reads the ids, icon, title and type, onCreateView fills a RecyclerView through
 * CategoriesListAdapter from getItems, and onResume sets the toolbar title.
 */
package com.dortavik.nearestplaceslocator.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavik.nearestplaceslocator.R;
import com.dortavik.nearestplaceslocator.model.Constants;
import com.dortavik.nearestplaceslocator.model.Category;
import com.dortavik.nearestplaceslocator.ui.views.CategoriesListAdapter;

import java.util.ArrayList;

public class CategoriesFragment extends BaseFragment implements AdapterView.OnItemClickListener {

  private int iconResID;
  private int type;
  private int[] category;
  private int title;

  public CategoriesFragment() {
    // Required empty public constructor
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without arguments, category stays null and getItems throws, so callers must pass
    // CATEGORY_KEY.
    if (getArguments() != null) {
      category = getArguments().getIntArray(Constants.CATEGORY_KEY);
      iconResID = getArguments().getInt(Constants.ICON_KEY);
      title = getArguments().getInt(Constants.TITLE_KEY);
      type = getArguments().getInt(Constants.TYPE);
    }
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View v = inflater.inflate(R.layout.fragment_categories, container, false);
    RecyclerView categoriesListView = v.findViewById(R.id.categoriesListview);
    // The RecyclerView's own size does not depend on its contents, so it can skip relayout when
    // items change.
    categoriesListView.setHasFixedSize(true);
    categoriesListView.setLayoutManager(new LinearLayoutManager(getContext()));
    categoriesListView.setAdapter(new CategoriesListAdapter(
            this.getActivity(),
            R.layout.category_list_item,
            getItems(),
            iconResID,
            type));

    return v;
  }

  @Override
  public void onResume() {
    // The title is set on every resume, so coming back from a later screen restores it.
    setTitle(title);
    super.onResume();
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
  }

  public ArrayList<Category> getItems() {
    ArrayList<Category> items;
    // A single id returns its list as is. Several ids are concatenated in the given order, so ids
    // {A, B} give all of A's items followed by all of B's.
    if (category.length == 1) {
      items = Category.getCategoryItems(getContext(), category[0]);
    } else {
      items = new ArrayList<>();
      for (int categoryId : category) {
        items.addAll(Category.getCategoryItems(getContext(), categoryId));
      }
    }
    return items;
  }
}
