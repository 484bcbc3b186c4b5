// Stand-in for the ad service's ad request, not rebuilt.
package p3;

public final class e {

  public e(a_2 builder) {
  }

  public static final class a_2 {
  }
}
