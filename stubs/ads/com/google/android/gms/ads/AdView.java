// Stand-in for the AdMob SDK's banner view, which is not served here: it shows nothing and
// serves no ad. It keeps only the ad unit id that AdFragment hands it, so that the app runs.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

  private String adUnitId;

  public AdView(Context context) {
    super(context);
  }

  public void setAdSize(AdSize adSize) {}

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
