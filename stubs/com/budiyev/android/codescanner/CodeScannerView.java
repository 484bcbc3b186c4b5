// Stand-in for the camera scanner's preview view, a device that isn't here: a plain frame.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class CodeScannerView extends FrameLayout {

  public CodeScannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
