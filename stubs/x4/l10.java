// Stand-in for the ad service's logger, not rebuilt: it logs through android.util.Log.
package x4;

import android.util.Log;

public final class l10 {
  private static final String TAG = "Ads";

  public static void h(String message, Throwable error) {
    Log.w(TAG, message, error);
  }

  public static void e(String message, Throwable error) {
    Log.e(TAG, message, error);
  }
}
