// Stand-in for the ad service's native-ad loader, not rebuilt.
package w3;

public final class z2_2 {
  public final a3_2 a;

  public z2_2(a3_2 builder) {
    a = builder;
  }
}
