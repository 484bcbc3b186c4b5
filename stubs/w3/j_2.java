// Stand-in for the ad service's native-ad loader factory, not rebuilt.
package w3;

import android.content.Context;

import x4.es;

public final class j_2 {

  public j_2(n clientFactory, Context context, String adUnitId, es adapterCreator) {
  }

  public g0_2 d(Context context, boolean unused) {
    return new g0_2();
  }
}
