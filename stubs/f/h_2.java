// Stand-in for the app's support-library base activity, which no registry here serves.
package f;

import android.app.Activity;

public class h_2 extends Activity {

  /** The screen's action bar. */
  public final a_2 r() {
    return new a_2();
  }

  public final class a_2 {
    /** Sets the title the action bar shows. */
    public void c(CharSequence title) {
      setTitle(title);
    }
  }
}
