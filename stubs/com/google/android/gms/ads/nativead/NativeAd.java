// Stand-in for the ad service's native ad, not rebuilt: a blank ad; OnNativeAdLoadedListener is
// told of each loaded ad.
package com.google.android.gms.ads.nativead;

public final class NativeAd {

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
  }
}
