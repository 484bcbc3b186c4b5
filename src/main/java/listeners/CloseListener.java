package listeners;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen it was made for.
 */
public class CloseListener implements View.OnClickListener {

  private final Activity activity;

  public CloseListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
