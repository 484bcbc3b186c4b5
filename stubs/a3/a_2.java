// Stand-in for the native-ad template's style, not rebuilt: a is the template's background.
package a3;

import android.graphics.drawable.Drawable;

public final class a_2 {
  public Drawable a;
}
