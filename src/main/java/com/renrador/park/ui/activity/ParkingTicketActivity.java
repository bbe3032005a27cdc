/*
 * Coupon screen with two tabs, parking tickets and merchant coupons, whose list addTabs fills for
 * the IndicatorFragmentActivity base. initWidget copies the intent's "ticket_use_or_show" value
 * into the static isTicketUse flag. initData sets the title and wires the back button and a help
 * button, which opens an instructions page in WebViewActivity.
 */
package com.renrador.park.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renrador.park.R;
import com.renrador.park.ui.fragment.MerchantCouponsFragment;
import com.renrador.park.ui.fragment.ParkingTicketFragment;
import com.renrador.park.view.viewpage.IndicatorFragmentActivity;
import com.renrador.park.view.viewpage.IndicatorFragmentActivity.TabInfo;

import java.util.List;

/**
 * 停车券界面
 * 
 */
public class ParkingTicketActivity extends IndicatorFragmentActivity implements
		View.OnClickListener {
	/**
	 * Static, so it can be read as ParkingTicketActivity.isTicketUse and holds the value set by
	 * the most recently started instance.
	 */
	public static boolean isTicketUse = false;

	@Bind(R.id.center_title_txt)
	TextView title_txt;
	@Bind(R.id.left_layout)
	RelativeLayout back_layout;

	private Intent intent;
	private Context context;

	private TextView ruleButton;

	@Override
	protected int addTabs(List<TabInfo> tabs) {
		tabs.add(new TabInfo(0, this.getString(R.string.parking_ticket),
				ParkingTicketFragment.class));
		tabs.add(new TabInfo(1, this.getString(R.string.merchant_coupons),
				MerchantCouponsFragment.class));
		// Returns 0, the same id given to the first tab.
		return 0;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// title_txt and back_layout come from the ViewBinder and are used here after
		// super.initData.
		super.initData(savedInstanceState);
		context = this;
		ruleButton = (TextView) this.findViewById(R.id.right_oprate_txt);
		ruleButton.setVisibility(View.VISIBLE);
		ruleButton.setBackgroundResource(R.drawable.icon_question);
		title_txt.setText(R.string.parking_ticket);
		bindListeners();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_parking_ticket;
	}

	@Override
	protected void initWidget() {
		intent = this.getIntent();
		// Only the value 1 sets the flag; a missing extra defaults to 0, so the flag becomes
		// false.
		if (1 == intent.getIntExtra("ticket_use_or_show", 0)) {
			isTicketUse = true;

		} else {
			isTicketUse = false;
		}

	}

	private void bindListeners() {

		back_layout.setOnClickListener(this);
		ruleButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.left_layout:
			finish();
			break;

		case R.id.right_oprate_txt:

			Intent intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("webTitle",
					"停车券使用说明");
			intent.putExtra("url",
					getString(R.string.article_host) + "mobile/index.php?v=2.0&act=article&op=park_article_show&type=2&article_id=86");
			startActivity(intent);
			break;
		default:
			break;

		}
	}

}
