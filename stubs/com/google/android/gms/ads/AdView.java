// Stand-in for the ad service's banner view, not rebuilt: it shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Requests a banner; the stand-in shows none. */
  public void loadAd(AdRequest request) {
  }
}
