/*
 * Opens WebViewActivity with a URL and a title in its extras. It checks that the title bar shows
 * the title, that the WebView loaded that URL with JavaScript on, and that the left title-bar
 * button closes the screen.
 */
package com.renrador.park.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.renrador.park.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsThePageOfItsUrlUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "http://127.0.0.1:8090/help.html")
                .putExtra("webTitle", "使用帮助");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("使用帮助", ((TextView) activity.findViewById(R.id.center_title_txt)).getText().toString());
        WebView webView = (WebView) activity.findViewById(R.id.protocol_webView);
        // The URL the WebView was asked to load is read from its Robolectric shadow.
        assertEquals("http://127.0.0.1:8090/help.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        activity.findViewById(R.id.left_layout).performClick();
        assertTrue(activity.isFinishing());
    }
}
