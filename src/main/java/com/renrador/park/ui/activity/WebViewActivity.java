/*
 * Shows a web page under a title, both taken from the intent extras "webTitle" and "url" in
 * initWidget. initData must run first because it binds the views and sets up the WebView:
 * JavaScript and file access on, cross-access from file URLs off, and a client that opens every
 * link in this same view. Tapping the back area finishes the activity.
 */
package com.renrador.park.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.common.BaseActivity;

public class WebViewActivity extends BaseActivity implements OnClickListener{
	
	private Context context;
	private RelativeLayout backLayout;
	private TextView titleText;
	private WebView webView;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_webview;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		context = this;
		backLayout = (RelativeLayout) findViewById(R.id.left_layout);
		titleText = (TextView) findViewById(R.id.center_title_txt);
		webView = (WebView) findViewById(R.id.protocol_webView);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setAllowFileAccessFromFileURLs(false);
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		// Loading the link here and returning true keeps the navigation inside this WebView
		// instead of passing it to another app.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				webView.loadUrl(url);
				return true;
			}
		});
		
		backLayout.setOnClickListener(this);
	}

	@Override
	protected void initWidget() {
		Intent intent = getIntent();
		String webTitle = intent.getStringExtra("webTitle");
		// A missing extra gives null for the title or the URL.
		String webUrl = intent.getStringExtra("url");
		titleText.setText(webTitle);
		webView.loadUrl(webUrl);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//返回键
		case R.id.left_layout:
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
