// Stand-in for the camera scanner's decode callback, a device that isn't here.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
  void onDecoded(Result result);
}
