// Stand-in for the native-ad template view, not rebuilt: its style's drawable is its background.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import a3.a_2;
import x4.zu;

public final class TemplateView extends FrameLayout {
  private zu nativeAd;

  public TemplateView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setStyles(a_2 styles) {
    setBackground(styles.a);
  }

  public void setNativeAd(zu ad) {
    nativeAd = ad;
  }
}
