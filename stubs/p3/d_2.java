// Stand-in for the ad service's native-ad loader, not rebuilt: each request hands the registered
// listener one blank ad.
package p3;

import android.content.Context;

import w3.z2_2;
import x4.zu;

public final class d_2 {
  private final z2_2 loader;

  public d_2(Context context, z2_2 loader) {
    this.loader = loader;
  }

  public void a(e request) {
    if (loader.a.a != null) {
      loader.a.a.a.a(new zu());
    }
  }
}
