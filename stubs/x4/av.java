// Stand-in for the ad service's native-ad listener wrapper, not rebuilt.
package x4;

import com.google.android.gms.ads.nativead.NativeAd;

public final class av {
  public final NativeAd.OnNativeAdLoadedListener a;

  public av(NativeAd.OnNativeAdLoadedListener listener) {
    a = listener;
  }
}
