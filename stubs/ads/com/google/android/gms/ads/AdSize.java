// Stand-in for the AdMob SDK's banner size (not served here); see AdView.
package com.google.android.gms.ads;

public final class AdSize {

  /** The full width, 50dp high. */
  public static final AdSize SMART_BANNER = new AdSize(50);

  final int heightDp;

  private AdSize(int heightDp) {
    this.heightDp = heightDp;
  }
}
