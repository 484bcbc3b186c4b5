// Stand-in for the ad service's native-ad loader, not rebuilt: each request hands the registered
// listener one blank ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import w3.z2_2;

public final class AdLoader {
  private final z2_2 loader;

  public AdLoader(Context context, z2_2 loader) {
    this.loader = loader;
  }

  public void loadAd(AdRequest request) {
    if (loader.a.a != null) {
      loader.a.a.a.onNativeAdLoaded(new NativeAd());
    }
  }
}
