/*
 * initData runs initContent, which asks the subclass's addTabs for the tabs and the start index.
 * It inflates one title per tab into the indicator row and gives the pager an adapter that makes
 * each tab's fragment from its class name. Swipes and title taps both end in onPageSelected, which
 * highlights the matching title. A tab's id serves as its pager position and as its child index in
 * the indicator, so ids must match list positions starting from zero.
 */
package com.renrador.park.view.viewpage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of tabs over pages of fragments: the subclass adds its tabs, the tab titles sit in
 * the layout's "indicator" row above its "pager".
 */
public abstract class IndicatorFragmentActivity extends BaseActivity {

    /** One tab: its id (its place), title and fragment. */
    public static class TabInfo {
        final int id;
        final String name;
        /**
         * Created through Fragment.instantiate, so the class needs a public no-argument
         * constructor.
         */
        final Class<?> fragmentClass;

        public TabInfo(int id, String name, Class<?> fragmentClass) {
            this.id = id;
            this.name = name;
            this.fragmentClass = fragmentClass;
        }
    }

    private final List<TabInfo> tabs = new ArrayList<>();
    private LinearLayout indicator;
    private ViewPager pager;

    /** Adds the tabs, and returns the index of the first one shown. */
    protected abstract int addTabs(List<TabInfo> tabs);

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The views are found by id here, so the layout holding indicator and pager must already
        // be set.
        initContent(savedInstanceState);
    }

    @Override
    protected void initWidget() {
    }

    protected void initContent(Bundle savedInstanceState) {
        int current = addTabs(tabs);
        indicator = (LinearLayout) findViewById(R.id.indicator);
        pager = (ViewPager) findViewById(R.id.pager);
        for (final TabInfo tab : tabs) {
            // Inflated against indicator without attaching, so it gets LinearLayout params and
            // addView attaches it exactly once.
            TextView title = (TextView) getLayoutInflater().inflate(R.layout.item_tab, indicator, false);
            title.setText(tab.name);
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(tab.id);
                }
            });
            indicator.addView(title);
        }
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when it holds no fragment for the position.
                return Fragment.instantiate(IndicatorFragmentActivity.this, tabs.get(position).fragmentClass.getName());
            }

            @Override
            public int getCount() {
                return tabs.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        pager.setCurrentItem(current);
        // Called directly because onPageSelected does not fire when the start page is already
        // current, as with index 0.
        select(current);
    }

    /**
     * A position outside the range leaves no title selected.
     */
    private void select(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setSelected(i == position);
        }
    }

    /** Retitles a tab, such as with its count. */
    public void updateTab(int id, String name) {
        ((TextView) indicator.getChildAt(id)).setText(name);
    }
}
