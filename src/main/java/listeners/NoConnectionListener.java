package listeners;

import android.view.View;

import in.galnotor.qrscanner.HungamaRegisActivity;

/**
 * Retry on the offline layout: checks the connection again and loads the page once it is back.
 */
public class NoConnectionListener implements View.OnClickListener {

  private final HungamaRegisActivity activity;

  public NoConnectionListener(HungamaRegisActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.loadOrShowOffline();
  }
}
