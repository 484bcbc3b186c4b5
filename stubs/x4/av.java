// Stand-in for the ad service's native-ad listener wrapper, not rebuilt.
package x4;

import d4.b_2;

public final class av {
  public final b_2.c_2 a;

  public av(b_2.c_2 listener) {
    a = listener;
  }
}
