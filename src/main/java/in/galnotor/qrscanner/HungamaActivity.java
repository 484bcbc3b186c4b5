/*
 * Sets up an entry screen that loads a native ad into the layout's template view and a banner ad,
 * asks for location and camera permissions when either is missing, and fills the mobile number
 * field from the "phoneKey" entry of the "MyPrefs" preferences. Each of the two buttons accepts
 * only a 10-character number. It saves that number back under "phoneKey", starts its own next
 * screen with the number as the "keyname" extra, then finishes this screen.
 */
package in.galnotor.qrscanner;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import w3.a3_2;
import w3.g0_2;
import w3.j_2;
import w3.n;
import w3.p_2;
import w3.r2_2;
import w3.z2_2;

import x4.av;
import x4.es;
import x4.l10;

public class HungamaActivity extends Activity {

  public TextView hungamaButton;
  public TextView pragatiButton;
  public EditText mobileNumberInput;
  public SharedPreferences prefs;

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hungama);
    getActionBar().setTitle("Pragati2.0/Hungama3.1");

    hungamaButton = findViewById(R.id.hungama);
    pragatiButton = findViewById(R.id.pragati);
    mobileNumberInput = findViewById(R.id.mobileNo);


    //init MobileAds SDK
    r2_2.b().c(this, null);
    //NATIVE AD
    n adClientFactory = p_2.f.b;
    es adapterCreator = new es();
    // The listener has to be added to this builder before c() is called below, because the
    // AdLoader is made from what c() returns.
    g0_2 adLoaderBuilder = new j_2(adClientFactory, this, "ca-app-pub-0000000000000000/0000000000", adapterCreator).d(this, false);
    // Runs when a native ad arrives: it styles the layout's template view and hands it the ad, so
    // the template stays unfilled until then.
    NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
      @Override
      public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle();
        styles.mainBackgroundColor = new ColorDrawable();

        TemplateView template = findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
      }
    };
    // If adding the listener fails, the error is only logged and the loader is still built, so a
    // loaded ad would not reach the template.
    try {
      adLoaderBuilder.E3(new av(nativeAdLoadedListener));
    } catch (RemoteException ex) {
      l10.h("Failed to add google native ad listener", ex);
    }
    AdLoader adLoader;
    // If building fails, a fallback loader is made from new a3_2 and z2_2 objects, so loadAd below
    // always has a loader to call.
    try {
      adLoader = new AdLoader(this, adLoaderBuilder.c());
    } catch (RemoteException ex) {
      l10.e("Failed to build AdLoader.", ex);
      a3_2 emptyBuilder = new a3_2();
      adLoader = new AdLoader(this, new z2_2(emptyBuilder));
    }

    AdRequest.Builder nativeAdRequestBuilder = new AdRequest.Builder();
    adLoader.loadAd(new AdRequest(nativeAdRequestBuilder));

      //BANNER AD
      adView = findViewById(R.id.ad_view);
      AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
      AdRequest adRequest = new AdRequest(adRequestBuilder);
      adView.loadAd(adRequest);


    // The request is asynchronous: onCreate goes on wiring the screen while the system dialog is
    // shown, and request code 1 is not read in this class.
    if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED ||
            checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED ) {
      Toast.makeText(HungamaActivity.this, "Permission denied to ACCESS LOCATION or ACCESS CAMERA.", Toast.LENGTH_SHORT).show();
      String[] permissions = {android.Manifest.permission.ACCESS_FINE_LOCATION,android.Manifest.permission.CAMERA }; //Get permission from user
      requestPermissions(permissions,1);

    }

    // prefs is the handle the click listeners write through, and sp reads the same file here.
    prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
    SharedPreferences sp= getSharedPreferences("MyPrefs", MODE_PRIVATE);
    String s1= sp.getString("phoneKey", "");
    // A missing key yields the empty default, so the field keeps its layout text.
    if(!s1.isEmpty())
      mobileNumberInput.setText(s1);

    hungamaButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String mobileNumber = mobileNumberInput.getText().toString();
        // Only the character count is checked, so "98765abcde" passes and "98765" shows the toast.
        if (mobileNumber.length() == 10) {

          SharedPreferences.Editor editor = prefs.edit();
          editor.putString("phoneKey", mobileNumber);
          editor.apply();

          // Only this path sends the "ref" extra, set to "hungama".
          startActivity(new Intent(HungamaActivity.this, HungamaWebActivity.class).putExtra("keyname", mobileNumber).putExtra("ref", "hungama"));
          // Finishing removes this screen, and a back press at the root of HungamaRegisActivity
          // starts this screen anew.
          finish();
        } else {
          Toast.makeText(HungamaActivity.this, "Please provide 10 Digit paytm mobile number.", Toast.LENGTH_SHORT).show();
        }
      }
    });

    pragatiButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String mobileNumber = mobileNumberInput.getText().toString();
        if (mobileNumber.length() == 10) {

          SharedPreferences.Editor editor = prefs.edit();
          editor.putString("phoneKey", mobileNumber);
          editor.apply();

          // HungamaRegisActivity builds its page URL from this "keyname" extra.
          startActivity(new Intent(HungamaActivity.this, HungamaRegisActivity.class).putExtra("keyname", mobileNumber));
          finish();
        } else {
          Toast.makeText(HungamaActivity.this, "Please provide 10 Digit paytm mobile number.", Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  /**
   * Assigned in onCreate from R.id.ad_view and then given one banner request.
   */
  public AdView adView;

}
