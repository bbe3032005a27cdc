/*
 * Shows the outcome of a successful payment and lets the user open the order or go back home.
 * initData takes the shared order result from OrderManager and fills the block that matches its
 * type, then clears it. Type 1 gets park details and a computed paid amount, and type 2 gets a
 * plain amount. initWidget sets the click listeners, registers with EventBus and posts a
 * LocationEvent. onDestroy unregisters, so the registration lasts for the activity's life.
 */
package com.renrador.park.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renrador.park.R;
import com.renrador.park.bean.OrderResultBean;
import com.renrador.park.bean.eventbus.LocationEvent;
import com.renrador.park.bean.eventbus.OrderListNotifyEvent;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.manager.OrderManager;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 缴费结果--成功页面
 *
 */
public class PayResultSucActivity extends BaseActivity implements View.OnClickListener{

	RelativeLayout leftLayout;
	@Bind(R.id.tv_pay_orderdetail)
	TextView tv_pay_orderdetail;
	@Bind(R.id.tv_back_tohome)
	TextView tv_back_tohome;
	@Bind(R.id.tv_back_tohome2)
	TextView tv_back_tohome2;
	@Bind(R.id.tv_payresult_parkname)
	TextView tv_payresult_parkname;
	@Bind(R.id.tv_payresult_carno)
	TextView tv_payresult_carno;
	@Bind(R.id.tv_payresult_parktime)
	TextView tv_payresult_parktime;
	@Bind(R.id.tv_result_real_pay)
	TextView tv_result_real_pay;
	@Bind(R.id.ll_orderpay_result)
	LinearLayout ll_orderpay_result;
	@Bind(R.id.ll_moneypay_result)
	LinearLayout ll_moneypay_result;
	@Bind(R.id.tv_result_real_pay2)
	TextView tv_result_real_pay2;
	@Bind(R.id.tv_pay_debit)
	TextView tv_pay_debit;
	private String orderNo;

	private void setListeners(){
		leftLayout.setOnClickListener(this);
		tv_pay_orderdetail.setOnClickListener(this);
		tv_back_tohome.setOnClickListener(this);
		tv_back_tohome2.setOnClickListener(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		initTitleBar();
		leftLayout = this.getLeftLayout();
		// The back area is hidden, so this page offers no title-bar way back, even though
		// setListeners still attaches a listener to it.
		leftLayout.setVisibility(View.GONE);
		this.setTitle(R.string.pay_result_success);
		OrderResultBean orderBean = OrderManager.getInstance().getOrderResult();
		if(orderBean!=null){
			int type = orderBean.getType();
			switch (type) {
			case 1:
				//显示信息
				ll_orderpay_result.setVisibility(View.VISIBLE);
				tv_pay_debit.setVisibility(View.VISIBLE);
				orderNo = orderBean.getOrderNo();
				tv_payresult_parkname.setText(orderBean.getParkName());
				tv_payresult_carno.setText(orderBean.getCarNo());
				tv_payresult_parktime.setText(orderBean.getCarTime());
				String realMoney = orderBean.getPay();
				//计算实缴费用
				if(orderBean.getRemainPay()!=null && !orderBean.getRemainPay().isEmpty()){
					DecimalFormat df = new DecimalFormat("#0.00");//格式化，保留两位小数
					double pay = Double.valueOf(orderBean.getPay());
					Double remainPay= Double.valueOf(orderBean.getRemainPay());
					double total = pay+remainPay;
					realMoney = df.format(total);
				}
				tv_result_real_pay.setText(realMoney);
				break;
			case 2:
				//显示信息
				ll_moneypay_result.setVisibility(View.VISIBLE);
				tv_result_real_pay2.setText(orderBean.getPay());
				break;
			default:
				break;
			}
			// Clearing the result makes it one-shot, so a later result page that finds null fills
			// in no block.
			OrderManager.getInstance().setOrderResult(null);
		}
		
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_pay_result_suc;
	}

	@Override
	protected void initWidget() {
		this.setListeners();
		EventBus.getDefault().register(this);
		EventBus.getDefault().post(new LocationEvent("remove_pic",null,-1));
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.tv_pay_orderdetail){
			//跳转到订单详情
			Intent intent =new Intent(); 
			intent.putExtra("orderNo", orderNo);
			intent.setClass(this, OrderDetailActivity.class);
			startActivity(intent);
			// orderNo is only set for type 1, so for other types the detail page receives a null
			// "orderNo" extra. Because this activity is registered, the notify event is also
			// delivered to its own onMessageEvent.
			EventBus.getDefault().post(new OrderListNotifyEvent("update_order_list",null));
		}else if(v.getId() == R.id.tv_back_tohome){
			Intent intent =new Intent(); 
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
		}else if(v.getId() == R.id.tv_back_tohome2){
			Intent intent =new Intent(); 
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onMessageEvent(OrderListNotifyEvent event){

	}
}
