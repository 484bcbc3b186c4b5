// Stand-in for the camera scanner, a device that isn't here: read(text) hands it the text a camera
// would have read.
package com.budiyev.android.codescanner;

import android.content.Context;

import x1.b_2;
import z8.l_2;

public final class CodeScanner {
  private int mode;
  private b_2 callback;
  private boolean previewing;

  public CodeScanner(Context context, CodeScannerView view) {
  }

  public void g(int mode) {
    this.mode = mode;
  }

  /** Sets the callback that each decoded text reaches. */
  public void f(b_2 callback) {
    this.callback = callback;
  }

  /** Starts the preview. */
  public void h() {
    previewing = true;
  }

  /** Stops the preview and frees the camera. */
  public void releaseResources() {
    previewing = false;
  }

  /** The camera read text: while the preview runs, it reaches the callback and the preview stops. */
  public void read(String text) {
    if (previewing && callback != null) {
      previewing = false;
      callback.a(new l_2(text));
    }
  }
}
