// Stand-in for the native-ad template's style, not rebuilt: mainBackgroundColor is the template's
// background.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public final class NativeTemplateStyle {
  public ColorDrawable mainBackgroundColor;
}
