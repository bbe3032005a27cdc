/*
 * Shows the result of a failed payment: the error text passed in the "err_message" extra and, for
 * order type 1, the park name, car number and park time of the order. initData reads the order
 * result shared through the OrderManager singleton and then clears it. initWidget attaches the
 * click listeners, and both the back area and the repay button only close the page.
 */
package com.renrador.park.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renrador.park.R;
import com.renrador.park.bean.OrderResultBean;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.manager.OrderManager;

/**
 * 缴费结果--失败页面
 *
 */
public class PayResultFailActivity extends BaseActivity implements View.OnClickListener{

	RelativeLayout leftLayout;
	@Bind(R.id.tv_pay_repay)
	TextView tv_pay_repay;
	@Bind(R.id.tv_payresult_parkname)
	TextView tv_payresult_parkname;
	@Bind(R.id.tv_payresult_carno)
	TextView tv_payresult_carno;
	@Bind(R.id.tv_payresult_parktime)
	TextView tv_payresult_parktime;
	@Bind(R.id.ll_pay_parkname)
	LinearLayout ll_pay_parkname;
	@Bind(R.id.ll_pay_carno)
	LinearLayout ll_pay_carno;
	@Bind(R.id.ll_pay_parktime)
	LinearLayout ll_pay_parktime;
	@Bind(R.id.img_view)
	ImageView img_view;
	private String orderNo;

	private void setListeners(){
		leftLayout.setOnClickListener(this);
		tv_pay_repay.setOnClickListener(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		initTitleBar();
		// leftLayout is only set here, so setListeners, called from initWidget, depends on
		// initData having run first.
		leftLayout = this.getLeftLayout();
		this.setTitle(R.string.pay_result_fail);
		((TextView) findViewById(R.id.tv_pay_fail_reason)).setText(getIntent().getStringExtra("err_message"));
		
		OrderResultBean orderBean = OrderManager.getInstance().getOrderResult();
		if(orderBean!=null){
			int type =orderBean.getType();
			switch (type) {
			// Only type 1 reveals the detail rows and the image. Any other type leaves their
			// visibility untouched and only fills in the failure reason.
			case 1:
				ll_pay_parkname.setVisibility(View.VISIBLE);
				ll_pay_carno.setVisibility(View.VISIBLE);
				ll_pay_parktime.setVisibility(View.VISIBLE);
				img_view.setVisibility(View.VISIBLE);
				orderNo = orderBean.getOrderNo();
				tv_payresult_parkname.setText(orderBean.getParkName());
				tv_payresult_carno.setText(orderBean.getCarNo());
				tv_payresult_parktime.setText(orderBean.getCarTime());
				break;
			default:
				break;
			}
			// Clearing the shared result makes it one-shot. A later result page that finds no new
			// result skips the detail block entirely.
			OrderManager.getInstance().setOrderResult(null);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_pay_result_fail;
	}

	@Override
	protected void initWidget() {
		this.setListeners();
	}

	@Override
	public void onClick(View v) {
		if(v.getId()  == R.id.left_layout){
			finish();
		}else if(v.getId() == R.id.tv_pay_repay){
			finish();
		}
	}
}
