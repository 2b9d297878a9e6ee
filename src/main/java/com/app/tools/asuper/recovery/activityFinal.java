package com.app.tools.asuper.recovery;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The lesson screen that every tile opens: shows the link of the "message" extra in a WebView.
 * JavaScript is on for the Drive viewer, and the WebViewClient keeps its redirects in this screen.
 */
public class activityFinal extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("message"));
    }
}
