// Stand-in for the ad service's mediation adapter creator, not rebuilt.
package x4;

public final class es {
}
