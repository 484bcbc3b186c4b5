// Stand-in for the ad service's ad request, not rebuilt.
package com.google.android.gms.ads;

public final class AdRequest {

  public AdRequest(Builder builder) {
  }

  public static final class Builder {
  }
}
