/*
 * Shows a car-record screen with two tabs, current and history, each backed by its own fragment
 * class, under a title bar whose left area closes the screen. The base indicator activity calls
 * getLayoutId and addTabs to build the tabs. initContent runs the base setup first, then sets the
 * title text and attaches the click listener.
 */
package com.renrador.park.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renrador.park.R;
import com.renrador.park.ui.fragment.CurrentCarFragment;
import com.renrador.park.ui.fragment.HistoryCarFragment;
import com.renrador.park.view.viewpage.IndicatorFragmentActivity;

import java.util.List;

public class CarRecordActivity extends IndicatorFragmentActivity implements View.OnClickListener{

    @Bind(R.id.left_layout)
    RelativeLayout left_layout;
    @Bind(R.id.center_title_txt)
    TextView center_title_txt;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_record;
    }

    @Override
    protected int addTabs(List<TabInfo> tabInfoList) {
        // Tab ids 0 and 1 are paired with their titles and fragment classes in the order the tabs
        // are listed.
        tabInfoList.add(new TabInfo(0, getString(R.string.current_record), CurrentCarFragment.class));
        tabInfoList.add(new TabInfo(1, getString(R.string.history_record), HistoryCarFragment.class));
        return 0;
    }

    /**
     * Passes the tab id and tag straight to updateTab of the base class.
     */
    public void selectTab(int tabId, String tabTag) {
        updateTab(tabId, tabTag);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);

        center_title_txt.setText(getString(R.string.car_record));
        bindListeners();
    }

    private void bindListeners() {
        left_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the left layout is given this listener, so its id is the only case handled, and it
        // closes the screen.
        switch (v.getId()) {
            case R.id.left_layout:
                finish();
                break;

        }
    }
}
