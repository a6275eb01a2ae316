// Stand-in for the AdMob SDK's banner view, which is not served here: it serves no ad and shows
// a plain light grey band of the banner size that AdFragment asks for. It keeps that size and the
// ad unit id that AdFragment hands it, so that the app runs.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

  private AdSize adSize;
  private String adUnitId;

  public AdView(Context context) {
    super(context);
    setBackgroundColor(Color.LTGRAY);
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
        Math.round(adSize.heightDp * getResources().getDisplayMetrics().density));
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdListener(AdListener adListener) {}

  /** Serves no ad. */
  public void loadAd(AdRequest adRequest) {}

  public void pause() {}

  public void resume() {}

  public void destroy() {}
}
