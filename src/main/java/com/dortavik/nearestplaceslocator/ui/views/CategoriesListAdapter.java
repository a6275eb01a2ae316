package com.dortavik.nearestplaceslocator.ui.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavik.nearestplaceslocator.R;
import com.dortavik.nearestplaceslocator.model.Category;
import com.dortavik.nearestplaceslocator.model.Constants;
import com.dortavik.nearestplaceslocator.ui.activities.BaseActivity;
import com.dortavik.nearestplaceslocator.ui.fragments.CategoryItemsFragment;

import java.util.ArrayList;

/**
 * Rows of sub-category name and icon. A click lists the places of the row's tag.
 */
public class CategoriesListAdapter extends RecyclerView.Adapter<CategoriesListAdapter.ViewHolder> {

  private Activity activity;
  private int rowLayout;
  private ArrayList<Category> categories;
  private int iconRes;
  private int type;

  public CategoriesListAdapter(Activity activity, int rowLayout, ArrayList<Category> categories, int iconRes, int type) {
    this.activity = activity;
    this.rowLayout = rowLayout;
    this.categories = categories;
    this.iconRes = iconRes;
    this.type = type;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(activity).inflate(rowLayout, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    final Category category = categories.get(position);
    holder.name.setText(category.getName());
    holder.icon.setImageResource(iconRes);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        CategoryItemsFragment fragment = new CategoryItemsFragment();
        Bundle args = new Bundle();
        args.putString(Constants.TAG_KEY, category.getTag());
        args.putString(Constants.TITLE_KEY, category.getName());
        args.putInt(Constants.ICON_KEY, iconRes);
        args.putInt(Constants.TYPE, type);
        fragment.setArguments(args);
        ((BaseActivity) activity).replaceFragment(fragment);
      }
    });
  }

  @Override
  public int getItemCount() {
    return categories.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    TextView name;
    ImageView icon;

    ViewHolder(View itemView) {
      super(itemView);
      name = itemView.findViewById(R.id.category_name);
      icon = itemView.findViewById(R.id.category_icon);
    }
  }
}
