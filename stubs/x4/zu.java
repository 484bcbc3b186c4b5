// Stand-in for the ad service's native ad, not rebuilt: a blank ad.
package x4;

public final class zu {
}
