/*
 * Shows the about-us screen. initData finds the title, version and call views, sets the title and
 * the app version name from DeviceUtils, and registers this activity as the click listener.
 * onClick either opens the dialer with a fixed service number or closes the screen.
 */
package com.renrador.park.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.utils.DeviceUtils;

/**
 * @Description 关于我们
 */

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout leftLayout;
    private TextView titleView;
    private TextView versionView;
    private LinearLayout callLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        leftLayout = (RelativeLayout) findViewById(R.id.left_layout);
        titleView = (TextView) findViewById(R.id.center_title_txt);
        versionView = (TextView) findViewById(R.id.tv_version);
        callLayout = (LinearLayout) findViewById(R.id.ll_call);
        titleView.setText("关于我们");
        // The version shown comes from DeviceUtils at screen setup, not from the layout.
        versionView.setText(DeviceUtils.getVersionName(this));
        leftLayout.setOnClickListener(this);
        callLayout.setOnClickListener(this);

    }

    @Override
    protected void initWidget() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_call:
                // ACTION_DIAL only fills in the number in the dialer; the user still places the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                startActivity(intent);
                break;
            case R.id.left_layout:
                // The back area closes this activity and returns to the previous screen.
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
