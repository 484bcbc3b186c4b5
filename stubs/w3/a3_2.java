// Stand-in for the ad service's native-ad loader builder, not rebuilt: it holds the listener that
// loaded ads go to, none while empty.
package w3;

import x4.av;

public class a3_2 {
  public av a;
}
