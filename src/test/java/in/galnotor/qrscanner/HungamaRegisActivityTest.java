/*
 * Tests the registration screen, which loads a page built from the "keyname" extra into a web view
 * and can swap it for an offline layout or a code scanner. start() launches it with that extra and
 * keeps the ActivityController, so later steps can pause, resume or recreate the same activity.
 * Connectivity is set through the ConnectivityManager shadow before or between steps, and the
 * scanner's read(text) reaches the decode callback only while its preview runs, so each test must
 * have the preview started before reading. Page events are driven by calling the web view's
 * recorded clients directly.
 */
package in.galnotor.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class HungamaRegisActivityTest {

  private static final String PAGE = "https://taghash.co/hppay/hppragati/?mobileno=9876543210";

  /**
   * Kept so tests can drive later lifecycle steps, such as pause, resume and recreate, on the
   * activity start() built.
   */
  private ActivityController<HungamaRegisActivity> controller;

  private HungamaRegisActivity start() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HungamaRegisActivity.class)
        .putExtra("keyname", "9876543210");
    controller = Robolectric.buildActivity(HungamaRegisActivity.class, intent).setup();
    shadowOf(controller.get()).clearNextStartedActivities(); // the permission request
    return controller.get();
  }

  /**
   * Clears the wifi entry so only the mobile entry decides; the last argument of newInstance is
   * the connected flag, so false gives a network that reports itself not connected.
   */
  private void setMobileConnected(boolean connected) {
    ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, connected));
  }

  private int visibility(HungamaRegisActivity activity, int id) {
    return activity.findViewById(id).getVisibility();
  }

  @Test
  public void loadsPageOnlineElseShowsOfflineUntilRetry() {
    setMobileConnected(false);
    HungamaRegisActivity activity = start();
    // The permission request is made under code 1 even when offline.
    assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
    // Offline at launch: the web view is hidden and relativeLayout is shown.
    assertEquals(View.GONE, activity.webView.getVisibility());
    assertEquals(View.VISIBLE, visibility(activity, R.id.relativeLayout));

    // Retry while still offline leaves the offline layout up.
    activity.findViewById(R.id.btnNoConnection).performClick();
    assertEquals(View.VISIBLE, visibility(activity, R.id.relativeLayout));

    setMobileConnected(true);
    // Once connected, retry hides the offline layout, shows the web view and loads the page for
    // the number.
    activity.findViewById(R.id.btnNoConnection).performClick();
    assertEquals(View.VISIBLE, activity.webView.getVisibility());
    assertEquals(View.GONE, visibility(activity, R.id.relativeLayout));
    assertEquals(PAGE, shadowOf(activity.webView).getLastLoadedUrl());
  }

  @Test
  public void linksLoadInPageProgressShowsAndHistoryIsKept() {
    HungamaRegisActivity activity = start();
    WebView webView = activity.webView;
    // The client returns true and loads the link itself, so links stay inside this web view.
    assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://taghash.co/a"));
    assertEquals("https://taghash.co/a", shadowOf(webView).getLastLoadedUrl());

    // Progress below 100 shows the bar; 100 hides it.
    shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
    assertEquals(View.VISIBLE, visibility(activity, R.id.progressBar));
    shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
    assertEquals(View.GONE, visibility(activity, R.id.progressBar));

    // Two history entries survive recreate(): the new web view keeps the same current item and can
    // still go back.
    shadowOf(webView).pushEntryToHistory(PAGE);
    shadowOf(webView).pushEntryToHistory("https://taghash.co/a");
    WebView restored = controller.recreate().get().webView;
    assertEquals("https://taghash.co/a", restored.copyBackForwardList().getCurrentItem().getUrl());
    assertTrue(restored.canGoBack());
  }

  @Test
  public void scanButtonShowsOnlyOnTaghashAnchorPagesAndProfileScriptRuns() {
    HungamaRegisActivity activity = start();
    WebView webView = activity.webView;
    WebViewClient client = shadowOf(webView).getWebViewClient();

    // A finished page on the hppay path carrying the home anchor shows scanBtn and runs the script
    // that defines updatepro.
    client.onPageFinished(webView, "https://taghash.co/hppay/#home");
    assertEquals(View.VISIBLE, visibility(activity, R.id.scanBtn));
    assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("function updatepro()"));

    // The same page without the anchor hides the button.
    client.onPageFinished(webView, "https://taghash.co/hppay/");
    assertEquals(View.GONE, visibility(activity, R.id.scanBtn));

    // A different path with a different anchor also hides it.
    webView.loadUrl("https://taghash.co/password#reset");
    client.onPageFinished(webView, "https://taghash.co/password#reset");
    assertEquals(View.GONE, visibility(activity, R.id.scanBtn));
  }

  @Test
  public void locationIsAllowedOnlyForThePageOrigin() {
    WebView webView = start().webView;
    StringBuilder answers = new StringBuilder();
    // Each origin appends allow then retain. Only the first matches the page after case and the
    // default port are set aside, giving true twice; another host or plain http gives false twice.
    for (String origin : new String[] {"HTTPS://taghash.co:443/", "https://other.example/", "http://taghash.co/"}) {
      shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt(origin,
          (o, allow, retain) -> answers.append(allow).append(retain).append(' '));
    }
    assertEquals("truetrue falsefalse falsefalse ", answers.toString());
  }

  @Test
  public void scannedCouponHandsPageItsFirstThirteenCharacters() {
    HungamaRegisActivity activity = start();
    ShadowWebView page = shadowOf(activity.webView);
    // Clicking scan hides the web view and shows the scanner view.
    activity.findViewById(R.id.scanBtn).performClick();
    assertEquals(View.GONE, activity.webView.getVisibility());
    assertEquals(View.VISIBLE, visibility(activity, R.id.codeScanner));

    // A c parameter of sixteen digits passes: its first thirteen characters go to
    // earn_points_final, a wait toast shows, and the views swap back.
    activity.codeScanner.read("https://taghash.co/c?c=1234567890123456");
    assertEquals("Please Wait ...", ShadowToast.getTextOfLatestToast());
    String script = "var bcode1 = \"1234567890123\";earn_points_final(bcode1);";
    assertEquals(script, page.getLastEvaluatedJavascript());
    assertEquals(View.GONE, visibility(activity, R.id.codeScanner));
    assertEquals(View.VISIBLE, activity.webView.getVisibility());

    // Five digits, no c parameter, and twelve digits plus a newline are each refused with a toast
    // and run no script.
    for (String code : new String[] {"https://taghash.co/c?c=12345", "https://taghash.co/c",
        "https://taghash.co/c?c=123456789012\n"}) {
      // Each decode stops the preview, so clicking the scanner view is needed to start it again
      // before the next read.
      activity.findViewById(R.id.codeScanner).performClick();
      activity.codeScanner.read(code);
      assertEquals("Scan a valid Coupon", ShadowToast.getTextOfLatestToast());
    }
    assertEquals(script, page.getLastEvaluatedJavascript());

    activity.findViewById(R.id.codeScanner).performClick();
    // Pausing releases the preview, so the read reaches nothing; after resume the same code gets
    // through.
    controller.pause();
    activity.codeScanner.read("https://taghash.co/c?c=9999999999999");
    assertEquals(script, page.getLastEvaluatedJavascript());
    controller.resume();
    activity.codeScanner.read("https://taghash.co/c?c=9999999999999");
    assertTrue(page.getLastEvaluatedJavascript().contains("9999999999999"));
  }

  @Test
  public void closeFinishesAndBackWithoutHistoryReopensEntry() {
    HungamaRegisActivity activity = start();
    // closeBtn finishes the screen.
    activity.findViewById(R.id.closeBtn).performClick();
    assertTrue(activity.isFinishing());

    activity = start();
    WebView webView = activity.webView;
    // With two history entries, back returns to the earlier page: getUrl changes, no new load is
    // made, and the screen stays open.
    shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://taghash.co/a");
    shadowOf(webView).pushEntryToHistory(PAGE);
    shadowOf(webView).pushEntryToHistory("https://taghash.co/a");
    activity.onBackPressed();
    assertEquals(PAGE, webView.getUrl());
    assertEquals("https://taghash.co/a", shadowOf(webView).getLastLoadedUrl());
    assertFalse(activity.isFinishing());

    // Without history, back starts the entry screen and finishes this one.
    shadowOf(activity.webView).setCanGoBack(false);
    activity.onBackPressed();
    assertEquals(HungamaActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }
}
