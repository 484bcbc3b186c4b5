/*
 * Drives the entry screen and the web screen it opens under Robolectric, checking what each screen
 * shows and what each button starts. Each test builds a fresh entry activity through start(),
 * types a number and clicks a button through click(), then reads the intent its shadow recorded; a
 * rejected number yields no intent and a toast. The last test feeds the recorded intent into the
 * web activity, so the extras set by the entry screen are the ones its page address is built from.
 * Shared preferences named "MyPrefs" hold the number between launches.
 */
package in.galnotor.qrscanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HungamaActivityTest {

  private static final String NUMBER_TOAST = "Please provide 10 Digit paytm mobile number.";

  /**
   * setup() takes the activity through create, start and resume, so everything it does on launch
   * has already happened before a test clicks anything.
   */
  private HungamaActivity start() {
    HungamaActivity activity = Robolectric.buildActivity(HungamaActivity.class).setup().get();
    shadowOf(activity).clearNextStartedActivities(); // the permission request
    return activity;
  }

  /**
   * Returns null when the click started nothing, which is how tests detect a rejected number; each
   * call takes one intent off the queue.
   */
  private Intent click(HungamaActivity activity, int button, String number) {
    ((EditText) activity.findViewById(R.id.mobileNo)).setText(number);
    activity.findViewById(button).performClick();
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void startShowsSavedNumberTitleAndNativeAd() {
    // commit() writes synchronously, so the value is stored before start() creates the activity
    // that reads it.
    RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        .edit().putString("phoneKey", "9876543210").commit();
    HungamaActivity activity = start();

    assertEquals("9876543210", activity.mobileNumberInput.getText().toString());
    assertEquals("Pragati2.0/Hungama3.1", activity.getActionBar().getTitle().toString());
    // The template view takes its background from the style given to setStyles, so a ColorDrawable
    // here shows a style was applied to it.
    assertTrue(activity.findViewById(R.id.my_template).getBackground() instanceof ColorDrawable);
  }

  @Test
  public void asksForLocationAndCameraOnlyWhileEitherIsDenied() {
    // With neither permission granted, launch asks for both together under request code 1 and
    // shows a toast.
    ShadowActivity.PermissionsRequest request = shadowOf(start()).getLastRequestedPermission();
    assertEquals(1, request.requestCode);
    assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA},
        request.requestedPermissions);
    assertEquals("Permission denied to ACCESS LOCATION or ACCESS CAMERA.", ShadowToast.getTextOfLatestToast());

    Application app = RuntimeEnvironment.getApplication();
    // Once both are granted a second launch asks for nothing, so its shadow records no request.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    assertNull(shadowOf(start()).getLastRequestedPermission());
  }

  @Test
  public void pragatiTakesOnlyTenCharactersAndOpensRegistration() {
    HungamaActivity activity = start();
    // Nine digits are refused: no intent, the number toast, and the entry screen stays open.
    assertNull(click(activity, R.id.pragati, "987654321"));
    assertEquals(NUMBER_TOAST, ShadowToast.getTextOfLatestToast());
    assertFalse(activity.isFinishing());

    // Exactly ten characters pass: the number goes out as "keyname", is saved under "phoneKey",
    // and the entry screen finishes.
    Intent intent = click(activity, R.id.pragati, "9876543210");
    assertEquals(HungamaRegisActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("9876543210", intent.getStringExtra("keyname"));
    assertEquals("9876543210", activity.prefs.getString("phoneKey", ""));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void hungamaOpensItsPageAndBackReturnsToEntry() {
    HungamaActivity entry = start();
    // Eleven digits are refused as well, so the rule is a length of exactly ten, not a minimum.
    assertNull(click(entry, R.id.hungama, "98765432101"));
    assertEquals(NUMBER_TOAST, ShadowToast.getTextOfLatestToast());

    Intent intent = click(entry, R.id.hungama, "9876543210");
    assertEquals("hungama", intent.getStringExtra("ref"));
    assertTrue(entry.isFinishing());

    // The intent is passed on unchanged, so its "ref" extra becomes the path segment and its
    // "keyname" extra the mobileno query value.
    HungamaWebActivity web = Robolectric.buildActivity(HungamaWebActivity.class, intent).setup().get();
    WebView webView = web.findViewById(R.id.hungamaWebView);
    assertEquals("https://taghash.co/hppay/hungama/?mobileno=9876543210", shadowOf(webView).getLastLoadedUrl());
    assertEquals("Hungama3.1", web.getActionBar().getTitle().toString());

    // A fresh web view has no history, so back starts the entry screen again and finishes this
    // one.
    web.onBackPressed();
    assertEquals(HungamaActivity.class.getName(),
        shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    assertTrue(web.isFinishing());
  }
}
