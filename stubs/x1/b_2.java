// Stand-in for the camera scanner's decode callback, a device that isn't here.
package x1;

import z8.l_2;

public interface b_2 {
  void a(l_2 result);
}
