// Stand-in for the ad service's client registry, not rebuilt: f.b is its ad client factory.
package w3;

public final class p_2 {
  public static final p_2 f = new p_2();

  public final n b = new n();
}
