// Stand-in for the ad service's SDK set-up, not rebuilt: it sets nothing up.
package w3;

import android.content.Context;

public final class r2_2 {
  private static final r2_2 INSTANCE = new r2_2();

  public static r2_2 b() {
    return INSTANCE;
  }

  public void c(Context context, Object listener) {
  }
}
