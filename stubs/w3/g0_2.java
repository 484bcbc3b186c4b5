// Stand-in for the ad service's native-ad loader builder, not rebuilt.
package w3;

import android.os.RemoteException;

import x4.av;

public final class g0_2 extends a3_2 {

  /** Registers the listener that loaded ads go to. */
  public void E3(av listener) throws RemoteException {
    a = listener;
  }

  /** Builds the loader. */
  public z2_2 c() throws RemoteException {
    return new z2_2(this);
  }
}
