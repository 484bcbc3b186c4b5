/*
 * Shows a retailer registration web page for the mobile number passed in as "keyname", along with
 * a banner ad, a close button, an offline layout with a retry button, and a QR scanner view that
 * takes the WebView's place. loadOrShowOffline chooses between the page and the offline layout,
 * and it runs at first start, before each link load and on back. After each page finishes, the
 * WebView client sets the scan button's visibility from the URL and injects script that rewires
 * one submit button into a profile-update request. A scanned taghash code is cut to a 13-character
 * value and passed to the page's earn_points_final, and then the WebView is shown again. The
 * camera is released in onPause and the preview restarts in onResume.
 */
package in.galnotor.qrscanner;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.zxing.Result;

import org.json.JSONObject;

import listeners.CloseListener;
import listeners.NoConnectionListener;

public class HungamaRegisActivity extends Activity {

  /**
   * Created near the end of onCreate, and onPause and onResume rely on it being set by then.
   */
  public CodeScanner codeScanner;
  public WebView webView;
  public RelativeLayout noConnectionLayout;
  public Button retryButton;
  public ProgressBar progressBar;
  /**
   * Used for first loads and retries, and as the reference origin for geolocation requests.
   */
  public String webUrl;
  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hungama_regis);
    getActionBar().setTitle("Pragati2.0 (Retailer Scheme)");
    //Get WebView
    webView = findViewById(R.id.myWebView);
    progressBar = findViewById(R.id.progressBar);
    retryButton = findViewById(R.id.btnNoConnection);
    noConnectionLayout = findViewById(R.id.relativeLayout);
    // Enable Javascript
    webView.setWebChromeClient(new WebChromeClient());
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setLoadsImagesAutomatically(true);
    webView.getSettings().setGeolocationEnabled(true);
    webView.getSettings().setDatabaseEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    // Web databases and geolocation data are stored under the app's private files directory.
    webView.getSettings().setDatabasePath(getFilesDir().getPath());
    webView.getSettings().setGeolocationDatabasePath(getFilesDir().getPath());
    webView.setWebViewClient(new WebViewClient());

    // The starting intent must carry extras: with none, getExtras() returns null and this throws,
    // and a missing "keyname" puts the text "null" into the URL.
    webUrl = "https://taghash.co/hppay/hppragati/?mobileno=" + getIntent().getExtras().getString("keyname");

    if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED ||
            checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED ) {
      Toast.makeText(HungamaRegisActivity.this, "Permission denied to ACCESS LOCATION or ACCESS CAMERA.", Toast.LENGTH_SHORT).show();
      String[] permissions = {android.Manifest.permission.ACCESS_FINE_LOCATION,android.Manifest.permission.CAMERA }; //Get permission from user
      requestPermissions(permissions,1);

    }


    //AD
    bottomAdView = findViewById(R.id.ad_view2);
    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
    final AdRequest adRequest1 = new AdRequest(adRequestBuilder);
    bottomAdView.loadAd(adRequest1);

    //CLOSE BUTTON
    findViewById(R.id.closeBtn).setOnClickListener(new CloseListener(this));
    // Check if there's no saved instance
    if (savedInstanceState == null) {
      // There's no previous activity, show default home...
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
        loadOrShowOffline();
      }
    } else {
      // There is a previous activity, show history...
      webView.restoreState(savedInstanceState);
    }


    //QR

    final CodeScannerView scannerView = findViewById(R.id.codeScanner);
    // Replaces the plain client set earlier, and this one handles both page-finish work and link
    // loading.
    webView.setWebViewClient(new WebViewClient(){
      @Override
      public void onPageFinished(WebView view, String url) {
        // The "password" test reads webView.getUrl(), while the other tests read the finished url
        // argument. For example, a taghash URL containing "#" shows the button, unless the current
        // URL contains "password".
        if(webView.getUrl().contains("password"))
          findViewById(R.id.scanBtn).setVisibility(View.GONE);
        else if(url.contains("taghash") && url.contains("#"))
          findViewById(R.id.scanBtn).setVisibility(View.VISIBLE);
        else
          findViewById(R.id.scanBtn).setVisibility(View.GONE);
        super.onPageFinished(webView, url);

        // The script hides the 20th and 21st form-group elements and points the sixth submit_btn
        // at updatepro. updatepro checks #tnc-chck1, and updatefile requires a non-blank first
        // name, shop name and Aadhaar number. It then sends a GET to SERVER plus
        // mloyalprofileupdate.asp with a 30-second timeout and moves to #homepage on a reply. It
        // depends on the page's jQuery, jQuery Mobile, toast, user, SERVER and reg_id. On a page
        // without those elements, the first statement throws and nothing after it runs.
        String javascript = "document.getElementsByClassName('form-group')[19].style='display:none';"
                +"document.getElementsByClassName('form-group')[20].style='display:none'; "
                +"document.getElementsByClassName('submit_btn')[5].href='javascript:updatepro();';  "
                +"document.getElementsByClassName('submit_btn')[5]; "
                +"function updatepro(){ "
                +"if($('#tnc-chck1').is(':checked')) {updatefile(); } "
                +"else {toast('Please agree to all terms and conditions');  }} "
                +"  function updatefile() { var firstname = $('#firstName_registration').val();"
                +"var lastname = $('#lastName_registration').val();"
                +"var retailshopname = $('#retailName_registration').val();"
                +"var address = $('#retailName_address').val();"
                +"var pincode = $('#pincode_registration').val();"
                +"var city = $('#city_registration').val();"
                +"var state = $('#state_registration').val();"
                +"var mobile = user.mobile;"
                +"var pan_no = $('#update_PAN_Number').val();"
                +"var aadhar_no = $('#update_aadhar_Number').val();"
                +"var shopimg = localStorage.getItem('filenmshop');"
                +"var docimg = localStorage.getItem('file_pdoc');"
                +"var cattype = localStorage.getItem('cattype_hppragti');    "
                +"if(firstname.trim()=='' || retailshopname.trim()==''){toast('Please enter mandatory fields.');}"
                +"else if(aadhar_no.trim()==''){toast('Please enter mandatory fields.');}else{     $.ajax({"
                +"url: SERVER+'mloyalprofileupdate.asp',"
                +"type: 'GET',"
                +"timeout: 30000,  "
                +"data: {'FirstName': firstname,"
                +"'LastName': lastname,"
                +"'deviceid': reg_id,"
                +"'cname':'',"
                +"'mobileno': mobile,"
                +"'Emailid': '',"
                +"'dd': '',"
                +"'mm': '',"
                +"'yy': '',"
                +"'deviceType': '',"
                +"'doaday': '',"
                +"'doamonth': '',"
                +"'doayear': '',"
                +"'Address': address,"
                +"'PinCode': pincode,"
                +"'CityId': city,"
                +"'StateId': state,"
                +"'ShopName': retailshopname,"
                +"'vehicleno': '',"
                +"'Shopphoto': shopimg,    "
                +"'docphoto': docimg,"
                +"'CustomerType': cattype"
                +"},success: function(data, textStatus, xhr) {"
                +"localStorage.setItem('profiledone_hppragti','Yes');"
                +"if (data.indexOf('Success')>=0){"
                +"toast('Your profile has been updated successfully. Go Back and Login.');"
                +"user.firstname=firstname;"
                +"user.lastname=lastname;"
                +"}"
                +"else if(data=='Failed')toast('Update failed.');"
                +"else "
                +"toast(data);"

                +"if(user.firstname=='undefined' || user.firstname=='null' || user.firstname==null || user.firstname==''){"
                +"document.getElementById('profilenm').innerHTML= 'Guest';"
                +"document.getElementById('profilenm1').innerHTML='Guest';"
                +"}else{"
                +"var fn='';"
                +"var ln='';"
                +"if(user.firstname != ''){"
                +"fn = user.firstname.substring(0, 1);"
                +"}"
                +"if(user.lastname != ''){"
                +"ln = user.lastname.substring(0, 1);}"
                +"if(user.id != ''){"
                +"var id1 = user.id.substring(0, 4);"
                +"var id2 = user.id.substring(4, 8);"
                +"var id3 = user.id.substring(8, 10);"
                +"}"
                +"document.getElementById('sortname').innerHTML= fn+''+ln;"
                +"document.getElementById('profilenm').innerHTML= user.firstname+' '+user.lastname;"
                +"document.getElementById('profilepts').innerHTML=user.balance;"
                +"document.getElementById('profilenm1').innerHTML= user.firstname+' '+user.lastname;"
                +"document.getElementById('profilepts1').innerHTML=user.balance;"
                +"document.getElementById('pr_valid').innerHTML=user.validity;"
                +"}$.mobile.changePage( '#homepage', {transition: 'flip'} );         }"
                +",error: function(xhr, textStatus, errorThrown) {toast('Could not connect to Server, make sure you are connected to Internet');}});}};";
        // Runs after every finished page, and its result is ignored.
        webView.evaluateJavascript(javascript, null);
      }
      @Override
      public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
          loadOrShowOffline();
        }
        view.loadUrl(url);
        return true;
      }
    });

    webView.setWebChromeClient(new WebChromeClient()
    {
      @Override
      public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        boolean allowed = isPageOrigin(origin);
        callback.invoke(origin, allowed, allowed);
      }
      @Override
      public void onProgressChanged(WebView v, int progress) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
        progressBar.getProgressDrawable().setColorFilter(Color.BLUE, android.graphics.PorterDuff.Mode.SRC_IN);
        if (progress == 100) {
          progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(v, progress);
      }
    });

    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      // Below API 23 the retry button has no listener, matching the other calls to
      // loadOrShowOffline, which are limited to API 23 and above.
      retryButton.setOnClickListener(new NoConnectionListener(this));
    }

    // Only the views are swapped here, and the camera preview comes from onResume or from a tap on
    // the scanner.
    findViewById(R.id.scanBtn).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        webView.setVisibility(View.GONE);
        scannerView.setVisibility(View.VISIBLE);
      }
    });
    codeScanner = new CodeScanner(this, scannerView);
    codeScanner.g(5);

    codeScanner.setDecodeCallback(new DecodeCallback() {
      @Override
      public void onDecoded(final Result result) {

        // The result touches views and the WebView, whose methods must run on the UI thread, so
        // the work is posted there.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            String url=result.getText();
            // A code without this prefix is ignored, but the scanner is still closed below.
            if(url.contains("https://taghash.co/")){
              // Takes the trimmed text after the first "=" up to any next "="; for example
              // "...?c=1234567890123" gives "1234567890123", which is 13 characters. A code with no
              // "=" gives an empty value.
              final String value = url.contains("=") ? url.split("=", -1)[1].trim() : "";
              // Values of 13 or more characters hand their first 13, trimmed, to the page's
              // earn_points_final; shorter ones only show a toast.
              if(value.length() >= 13){
                String value2 = value.substring(0, 13);
                Toast.makeText(HungamaRegisActivity.this, "Please Wait ...", Toast.LENGTH_LONG).show();
                // The scanned value is passed as an escaped string literal
                webView.evaluateJavascript("var bcode1 = "+ JSONObject.quote(value2) +";earn_points_final(bcode1);", null);
              } else if (value.length() != 13){
                Toast.makeText(HungamaRegisActivity.this, "Scan a valid Coupon", Toast.LENGTH_SHORT).show();
              }
            }
            // Every decode ends by swapping back to the WebView, whatever the code held.
            scannerView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
          }
        });
      }
    });
    scannerView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tapping the scanner view restarts the preview, for example after a decode.
        codeScanner.startPreview();
      }
    });
  }

  @Override
  public final void onBackPressed() {
    // With history, connectivity is checked before going back. Without history, a new
    // HungamaActivity is started and this screen finishes.
    if (webView.canGoBack()) {
      loadOrShowOffline();
      webView.goBack();
    } else {
     startActivity(new Intent(this, HungamaActivity.class));
      finish();
    }
  }

  public AdView bottomAdView;

  @Override
  public final void onDestroy() {
    super.onDestroy();
  }

  @Override
  public final void onPause() {
    super.onPause();
    // Frees the camera while the screen is away; onResume starts the preview again.
    codeScanner.releaseResources();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // This also starts the first preview, since onResume follows onCreate.
    codeScanner.startPreview();
  }


  @Override
  public final void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    // The WebView's history is stored here so that onCreate can restore it when savedInstanceState
    // is not null.
    webView.saveState(outState);
  }

  private boolean isPageOrigin(String origin) {
    // A null origin or an unset webUrl denies the request.
    if (origin == null || webUrl == null) {
      return false;
    }
    Uri requested = Uri.parse(origin);
    Uri page = Uri.parse(webUrl);
    return page.getScheme() != null && page.getScheme().equalsIgnoreCase(requested.getScheme())
            && page.getHost() != null && page.getHost().equalsIgnoreCase(requested.getHost());
  }

  /**
   * Only Wi-Fi and mobile networks are checked, so a device connected only through another network
   * type is treated as offline. When connected, webUrl is loaded from the start only while no page
   * is shown yet or the offline layout is up, so back and link presses keep their own navigation.
   */
  public final void loadOrShowOffline() {
    ConnectivityManager connManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
    // getNetworkInfo can return null for a type the device lacks, which is why both results are
    // null-checked.
    NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    // Check if wifi or mobile network is available or not. If any of them is
    // available or connected then it will return true, otherwise false;
    if ((mWifi != null && mWifi.isConnected()) || (mMobile != null && mMobile.isConnected())) {
      // Connected to internet - load webView
      if (webView.getUrl() == null || noConnectionLayout.getVisibility() == View.VISIBLE) {
        webView.loadUrl(webUrl);
      }
      // The page is shown even when no reload was needed, so an existing page stays as it is.
      webView.setVisibility(View.VISIBLE);
      noConnectionLayout.setVisibility(View.GONE);
    } else {
      // No internet connection - load default view
      webView.setVisibility(View.GONE);
      noConnectionLayout.setVisibility(View.VISIBLE);
    }
  }

}
