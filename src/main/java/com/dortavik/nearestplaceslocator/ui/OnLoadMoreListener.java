package com.dortavik.nearestplaceslocator.ui;

public interface OnLoadMoreListener {
  void onLoadMore();
}
