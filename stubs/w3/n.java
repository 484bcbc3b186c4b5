// Stand-in for the ad service's ad client factory, not rebuilt.
package w3;

public final class n {
}
