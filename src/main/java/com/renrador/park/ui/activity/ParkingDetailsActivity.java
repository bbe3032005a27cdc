/*
 * Shows one parking lot's details and price rules. initWidget attaches a ParkPresenter and asks it
 * for the lot named by the intent's park id. The answer arrives in onRequestDone, which writes
 * into the views that initData looked up. The loading callbacks drive a single ProgressDialog, and
 * showError turns failures into toasts.
 */
package com.renrador.park.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.renrador.park.R;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.common.LoadingView;
import com.renrador.park.presenter.ParkPresenter;
import com.renrador.park.presenter.listener.ParkResponseListener;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.NearbyParkBean;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.ToastUtils;

public class ParkingDetailsActivity extends BaseActivity implements LoadingView, ParkResponseListener {

	private ProgressDialog progressDialog;
	private ImageView parkImage;
	private TextView parkNameText;
	private ImageView certifiedIcon;
	private TextView businessHoursText;
	private TextView addressText;
	private TextView totalSpacesText;
	private TextView emptySpacesLabel;
	private TextView emptySpacesText;
	private TextView paymentMethodText;
	private TextView daytimeText;
	private TextView daytimeSmallCarText;
	private TextView daytimeBigCarText;
	private TextView nightText;
	private TextView nightSmallCarText;
	private TextView nightBigCarText;
	private RelativeLayout navigationLayout;
	private LinearLayout detailsLayout;
	private ParkPresenter parkPresenter;

	@Override
	public void showLoading() {
		// The same dialog is reused for every load, and its message is set again before each show.
		progressDialog.setMessage("正在初始化导航...");
		progressDialog.show();
	}

	@Override
	public void onRequestStart(ETCException e) {
	}

	@Override
	public void onServerData(Object data) {
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		initTitleBar();
		setTitle(R.string.parking_details);
		parkImage = (ImageView) findViewById(R.id.img_parking_real);
		parkNameText = (TextView) findViewById(R.id.txt_parking_name);
		certifiedIcon = (ImageView) findViewById(R.id.img_etc_icon);
		businessHoursText = (TextView) findViewById(R.id.txt_businesshours);
		addressText = (TextView) findViewById(R.id.txt_parking_address);
		totalSpacesText = (TextView) findViewById(R.id.txt_total_parking);
		emptySpacesLabel = (TextView) findViewById(R.id.txt_empty_parking);
		emptySpacesText = (TextView) findViewById(R.id.txt_empty_parking_num);
		paymentMethodText = (TextView) findViewById(R.id.txt_payment_method);
		daytimeText = (TextView) findViewById(R.id.txt_daytime);
		daytimeSmallCarText = (TextView) findViewById(R.id.txt_daytime_smallcar_charge);
		daytimeBigCarText = (TextView) findViewById(R.id.txt_daytime_bigcar_charge);
		nightText = (TextView) findViewById(R.id.txt_night);
		nightSmallCarText = (TextView) findViewById(R.id.txt_night_smallcar_charge);
		nightBigCarText = (TextView) findViewById(R.id.txt_night_bigcar_charge);
		navigationLayout = (RelativeLayout) findViewById(R.id.rel_navigation);
		detailsLayout = (LinearLayout) findViewById(R.id.activity_parking_details);
		// showLoading and hideLoading use this dialog, so they depend on initData having run
		// first.
		progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
		// The navigation row's click handling lives in NavigationClickListener, which receives
		// this activity.
		navigationLayout.setOnClickListener(new NavigationClickListener(this));
	}

	@Override
	public void onRequestDone(Object data) {
		// data must be an HttpResponse or null; any other type throws ClassCastException at this
		// cast.
		HttpResponse result = (HttpResponse) data;
		// parkInfo is kept in a field and replaced by each new response before the views are
		// filled; a null response changes nothing.
		if (result != null) parkInfo = (NearbyParkBean) result.getInfo();
		if (result != null && parkInfo != null) {
			Glide.with(this).load(parkInfo.getPark_img()).into(parkImage);
			parkNameText.setText(parkInfo.getPark_name());
			// The certified icon shows only when is_cooperation equals 1; any other value removes
			// it from the layout.
			certifiedIcon.setVisibility(parkInfo.getIs_cooperation() == 1 ? View.VISIBLE : View.GONE);
			businessHoursText.setText("营业时间：" + parkInfo.getBusiness_hours());
			addressText.setText(parkInfo.getPark_address());
			totalSpacesText.setText("总车位：" + parkInfo.getPark_spaces());
			emptySpacesLabel.setText("空车位：");
			emptySpacesText.setText(parkInfo.getPark_freespaces());
			// The flag is compared as a string, and "1".equals tolerates null, so a missing flag
			// hides the payment label.
			paymentMethodText.setVisibility("1".equals(parkInfo.getIs_pay_online()) ? View.VISIBLE : View.GONE);

			// 停车价格说明：收费类型为1时只显示全天价格，否则显示日间和夜间价格
			if ("1".equals(parkInfo.getPark_fee_type())) {
				// Each of the three lines falls back to 暂无数据 on its own when the all-day block is
				// null; with small = 5 the second line reads 小车：5元/时.
				daytimeText.setText("全天：(" + (parkInfo.getAll() == null ? "暂无数据" : parkInfo.getAll().getAll()) + ")");
				daytimeSmallCarText.setText("小车："
						+ (parkInfo.getAll() == null ? "暂无数据" : parkInfo.getAll().getSmall() + "元/时"));
				daytimeBigCarText.setText("大车："
						+ (parkInfo.getAll() == null ? "暂无数据" : parkInfo.getAll().getBig() + "元/时"));
				// All-day pricing uses only the three day rows, so the night rows are taken out of
				// the layout.
				nightText.setVisibility(View.GONE);
				nightSmallCarText.setVisibility(View.GONE);
				nightBigCarText.setVisibility(View.GONE);
			} else {
				// Any fee type other than "1", including null, takes this branch with separate day
				// and night rows.
				daytimeText
						.setText("日间：(" + (parkInfo.getDay() == null ? "暂无数据" : parkInfo.getDay().getTime()) + ")");
				daytimeSmallCarText.setText("小车："
						+ (parkInfo.getDay() == null ? "暂无数据" : parkInfo.getDay().getSmall() + "元/时"));
				daytimeBigCarText.setText("大车："
						+ (parkInfo.getDay() == null ? "暂无数据" : parkInfo.getDay().getBig() + "元/时"));
				nightText.setText("夜间：(" + (parkInfo.getNight() == null ? "暂无数据" : parkInfo.getNight().getTime())
						+ ")");
				nightSmallCarText.setText("小车："
						+ (parkInfo.getNight() == null ? "暂无数据" : parkInfo.getNight().getSmall() + "元/时"));
				nightBigCarText.setText("大车："
						+ (parkInfo.getNight() == null ? "暂无数据" : parkInfo.getNight().getBig() + "元/时"));
			}
		}
	}

	@Override
	public void showError(ETCException e) {
		// The toast text comes from the exception's getErrorMessage.
		ToastUtils.show(this, e.getErrorMessage(), Toast.LENGTH_SHORT);
	}

	@Override
	public void onServerError(Object data) {
	}

	@Override
	public void onRequestCancel(Object data) {
	}

	@Override
	public void hideLoading() {
		progressDialog.dismiss();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_parking_details;
	}

	BDLocation location = null;
	/**
	 * Package-visible; it holds the most recent successful lot info, or null until a response with
	 * info arrives.
	 */
	NearbyParkBean parkInfo = null;

	@Override
	protected void initWidget() {
		// The presenter gets this activity as its view, so the LoadingView and
		// ParkResponseListener callbacks above receive its results.
		parkPresenter = new ParkPresenter();
		parkPresenter.attachView(this);

		// The location extra is stored here but is not read anywhere else in this class.
		location = (BDLocation) this.getIntent().getExtras().get("intent_key_location");
		String parkId = getIntent().getStringExtra("intent_key_parkId");

		// A missing or empty park id sends no request and only shows a toast, so the views keep
		// their layout defaults.
		if (!TextUtils.isEmpty(parkId)) {
			parkPresenter.requestParkInfo(parkId);
		} else {
			this.showToast(this.getString(R.string.get_park_info_error));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
