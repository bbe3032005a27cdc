/*
 * Turns a tap on the protocol link into a WebViewActivity launch, passing the page title as
 * "webTitle" and the page address as "url".
 */
package com.renrador.park.ui.activity;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.renrador.park.R;

/**
 * The link in LoginActivity's protocol text: opens the user protocol from the server.
 */
class ProtocolClickableSpan extends ClickableSpan {

    private final LoginActivity activity;

    ProtocolClickableSpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("webTitle", activity.getString(R.string.user_protocol));
        // The address is the base_url string with protocol.html appended directly, so base_url
        // must end where a file name can follow, such as with a slash.
        intent.putExtra("url", activity.getString(R.string.base_url) + "protocol.html");
        activity.startActivity(intent);
    }
}
