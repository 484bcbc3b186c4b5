// Stand-in for the camera scanner, a device that isn't here: read(text) hands it the text a camera
// would have read.
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public final class CodeScanner {
  private DecodeCallback callback;
  private boolean previewing;

  public CodeScanner(Context context, CodeScannerView view) {
  }

  /** A scanner setting the stand-in has no use for. */
  public void g(int value) {
  }

  /** Sets the callback that each decoded text reaches. */
  public void setDecodeCallback(DecodeCallback callback) {
    this.callback = callback;
  }

  /** Starts the preview. */
  public void startPreview() {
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
      callback.onDecoded(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }
  }
}
