package in.galnotor.qrscanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page named by the "ref" extra for the number passed as "keyname".
 */
public class HungamaWebActivity extends Activity {

  public WebView webView;

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hungama_web);
    getActionBar().setTitle("Hungama3.1");
    webView = findViewById(R.id.hungamaWebView);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
    // Links load inside this screen.
    webView.setWebViewClient(new WebViewClient());

    Bundle extras = getIntent().getExtras();
    webView.loadUrl("https://taghash.co/hppay/" + extras.getString("ref") + "/?mobileno=" + extras.getString("keyname"));
  }

  @Override
  public final void onBackPressed() {
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      // HungamaActivity finished itself, so it is started again.
      startActivity(new Intent(this, HungamaActivity.class));
      finish();
    }
  }
}
