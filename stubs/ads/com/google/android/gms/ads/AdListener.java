// Stand-in for the AdMob SDK's ad listener (not served here); see AdView.
package com.google.android.gms.ads;

public abstract class AdListener {}
