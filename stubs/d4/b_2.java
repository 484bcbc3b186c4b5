// Stand-in for the ad service's native ad type, not rebuilt: c_2 is told of each loaded ad.
package d4;

import x4.zu;

public final class b_2 {

  public interface c_2 {
    void a(zu nativeAd);
  }
}
