/*
 * Three-page first-launch guide. It clears the first-launch flag in onCreate, so the guide shows
 * only once even if the user leaves early. The button on the last page opens MainActivity and
 * closes the guide. An inline PagerAdapter serves the three views, which are inflated once and
 * stored in a fixed list.
 */
package com.renrador.park.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import com.renrador.park.R;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.util.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导页
 * 
 */
public class WelcomeActivity extends BaseActivity implements OnClickListener {
	private ViewPager guidePager;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_welcome;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Cleared before anything else, so SplashActivity's next check sends the user straight to
		// MainActivity.
		UserSession.getInstance(this).setFirstLaunch(false);

		guidePager = (ViewPager) this.findViewById(R.id.vp_content);

		final List<View> pageList = new ArrayList<View>();

		LayoutInflater flater = LayoutInflater.from(this);
		View page1 = flater.inflate(R.layout.home_guide1, null, false);
		View page2 = flater.inflate(R.layout.home_guide2, null, false);
		View page3 = flater.inflate(R.layout.home_guide3, null, false);

		// Only the third page has the start button; the first two pages are swiped past.
		Button start = (Button) page3.findViewById(R.id.btn_guide);
		start.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
				startActivity(intent);
				finish();
			}
		});

		pageList.add(page1);
		pageList.add(page2);
		pageList.add(page3);

		// The same stored views are reused. instantiateItem adds the view and returns it as the
		// page key, so isViewFromObject is an identity check, and destroyItem removes that view.
		// For example, position 2 adds and later removes page3.
		PagerAdapter adapter = new PagerAdapter() {

			@Override
			public int getCount() {
				return pageList.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pageList.get(position));
				return pageList.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView(pageList.get(position));
			}
		};
		guidePager.setAdapter(adapter);
		// Starts on the first page; there are three pages, positions 0 to 2.
		guidePager.setCurrentItem(0);
		// All three callbacks are empty, so paging works as it would without a listener.
		guidePager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageSelected(int position) {

			}
		});
	}

	@Override
	protected void initWidget() {

	}
}
