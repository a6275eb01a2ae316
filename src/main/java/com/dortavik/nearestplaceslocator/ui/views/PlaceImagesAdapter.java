package com.dortavik.nearestplaceslocator.ui.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.dortavik.nearestplaceslocator.R;
import com.dortavik.nearestplaceslocator.model.SearchQuery;
import com.dortavik.nearestplaceslocator.model.locationslist.Photo;
import com.dortavik.nearestplaceslocator.model.networking.VolleySingleton;
import com.dortavik.nearestplaceslocator.utils.DimentionsUtils;

/**
 * The place's photos in a row, each fetched from the Places photo service.
 */
public class PlaceImagesAdapter extends RecyclerView.Adapter<PlaceImagesAdapter.ViewHolder> {

  private Context context;
  private Photo[] photos;
  private int width;

  public PlaceImagesAdapter(Context context, Photo[] photos) {
    this.context = context;
    this.photos = photos;
    this.width = DimentionsUtils.getWidth((Activity) context, 0.6f);
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.place_image_item, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
    String url = "https://maps.googleapis.com/maps/api/place/photo?maxwidth=" + width
        + "&photoreference=" + photos[position].getPhoto_reference() + "&key=" + new SearchQuery().getKey();
    holder.image.setImageDrawable(null);
    ImageRequest request = new ImageRequest(url, new Response.Listener<Bitmap>() {
      @Override
      public void onResponse(Bitmap bitmap) {
        holder.image.setImageBitmap(bitmap);
      }
    }, width, 0, ImageView.ScaleType.FIT_CENTER, Bitmap.Config.RGB_565, null);
    VolleySingleton.getInstance(context).getRequestQueue().add(request);
  }

  @Override
  public int getItemCount() {
    return photos.length;
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    ImageView image;

    ViewHolder(ImageView image) {
      super(image);
      this.image = image;
    }
  }
}
