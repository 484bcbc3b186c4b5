// Stand-in for the native-ad template view, not rebuilt: its style's drawable is its background.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public final class TemplateView extends FrameLayout {
  private NativeAd nativeAd;

  public TemplateView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setStyles(NativeTemplateStyle styles) {
    setBackground(styles.mainBackgroundColor);
  }

  public void setNativeAd(NativeAd ad) {
    nativeAd = ad;
  }
}
