/*
 * Shows one parking order, loaded by its order number, and for an unpaid order lets the user
 * combine a chosen coupon, the account balance and one online method, then submits the payment.
 * initWidget and onNewIntent request the detail through OrderDetailPresenter, and its success
 * callback feeds fillDetail, which picks the paid or the unpaid layout. refreshPayAmount derives
 * the balance share and the online amount from the shared fields recordFees, balance, ticketMoney
 * and useRemain. getPayType turns the same fields into a pay-type code, and onClick sends
 * everything through PayPresenter. The pay callbacks then hand the online part to AliPayTask or
 * WxPayHelper, depending on which checkbox is ticked.
 */
package com.renrador.park.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.renrador.park.R;
import com.renrador.park.bean.OrderResultBean;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.ParkOrderDetailResp;
import com.renrador.park.lib.bean.resp.WxInfoResponse;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.lib.utils.logger.Logger;
import com.renrador.park.manager.OrderManager;
import com.renrador.park.util.UserSession;
import com.renrador.park.pay.alipay.AliPayTask;
import com.renrador.park.pay.wxpay.WxPayHelper;
import com.renrador.park.presenter.OrderDetailPresenter;
import com.renrador.park.presenter.PayParamPresenter;
import com.renrador.park.presenter.PayPresenter;
import com.renrador.park.presenter.callback.ApiCallback;
import com.renrador.park.presenter.callback.PayCallback;
import com.renrador.park.presenter.callback.WxParamCallback;
import com.renrador.park.view.InterceptRelativieLayout;
import com.renrador.park.view.LoadingDialog;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener,
        ApiCallback,
        PayCallback,
        WxParamCallback
{
    @Bind(R.id.ll_detail_head)   LinearLayout   ll_detail_head;

    @Bind(R.id.ll_detail_middle) LinearLayout   ll_detail_middle;
    @Bind(R.id.tv_detail_total)  TextView       tv_detail_total;
    @Bind(R.id.tv_end_time)      TextView       tv_end_time;
    @Bind(R.id.tv_detail_time_out) TextView     tv_detail_time_out;
    @Bind(R.id.rl_conpon_show)   RelativeLayout rl_conpon_show;
    @Bind(R.id.tv_detail_coupon) TextView       tv_detail_coupon;
    @Bind(R.id.tv_detail_pay_method) TextView   tv_detail_pay_method;
    @Bind(R.id.tv_detail_real_price) TextView  tv_detail_real_price;
    @Bind(R.id.tv_detail_real_total) TextView  tv_detail_real_total;
    @Bind(R.id.tv_conpon_selected)      TextView  tv_conpon_selected;
    @Bind(R.id.tv_conpon_selected_price) TextView tv_conpon_selected_price;

    @Bind(R.id.ll_detail_bottom) LinearLayout   ll_detail_bottom;
    @Bind(R.id.tv_useable_conpon) TextView      tv_useable_conpon;
    @Bind(R.id.tv_remain_money) TextView        tv_remain_money;
    @Bind(R.id.tv_orderdetail_remain_cost) TextView tv_orderdetail_remain_cost;
    @Bind(R.id.tv_orderdetail_remain_topay) TextView tv_orderdetail_remain_topay;
    @Bind(R.id.tv_detail_car_no)     TextView   tv_detail_car_no;
    @Bind(R.id.tv_detail_parkname)   TextView   tv_detail_parkname;
    @Bind(R.id.tv_detail_price)      TextView   tv_detail_price;
    @Bind(R.id.tv_detail_time_in)    TextView   tv_detail_time_in;

    @Bind(R.id.tv_orderdetail_price) TextView   tv_orderdetail_price;
    @Bind(R.id.rl_order_detail_pay)  RelativeLayout rl_order_detail_pay;
    @Bind(R.id.tv_orderdetail_pay)   TextView   tv_orderdetail_pay;
    @Bind(R.id.rl_order_detail_conpon) RelativeLayout rl_order_detail_conpon;
    @Bind(R.id.rl_wxpay) InterceptRelativieLayout      rl_wxpay;
    @Bind(R.id.rl_zfbpay) InterceptRelativieLayout      rl_zfbpay;
    @Bind(R.id.checkbox_orderdetail_wxpay) CheckBox checkbox_orderdetail_wxpay;
    @Bind(R.id.checkbox_orderdetail_zfbpay) CheckBox checkbox_orderdetail_zfbpay;

    @Bind(R.id.rl_remain_pay_checkbox) InterceptRelativieLayout rl_remain_pay_checkbox;
    @Bind(R.id.checkbox_orderdetail_remain) CheckBox checkbox_remain;

    @Bind(R.id.ll_online_pay) LinearLayout ll_online_pay;

    /**
     * Only used to grey the pay button when the fee is zero. The button keeps its listener, and
     * onClick rejects that case with a toast.
     */
    private int disabledColor = Color.parseColor("#FF999999");


    private Intent intent;
    private String orderNo;

    private OrderDetailPresenter presenter;
    private PayPresenter payPresenter;

    private PayParamPresenter payParamPresenter;

    @Bind(R.id.ll_tips_netfail)    LinearLayout  ll_tips_netfail;

    RelativeLayout backLayout;

    private static final String TAG = "OrderDetailActivity";


    private String duration;


    /**
     * Set to 1 when the zfb row is selected, 2 for the wx row and -1 for neither. refreshPayAmount
     * resets it to -1 when nothing is left to pay online and defaults it to 2 otherwise; it is
     * sent as-is in the pay request.
     */
    private int payMethod = -1;

    /**
     * Decimal strings as shown on screen, parsed with Double.valueOf wherever they are used.
     */
    String balance;
    String remainPay;

    boolean useRemain ;
      /*
    支付类型
     1、停车券付款
     2、停车券+余额
     3、停车券+在线支付
     4、停车券+余额+在线支付
     5、余额付款
     6、余额+在线支付
     7、在线支付

     * */
    private int payType;
    /**
     * Set only by refreshPayAmount, always formatted with two decimals.
     */
    private  String payAmount;

    private String parkName;

    private String carNo;

    private String payOrder;

    private String recordFees;

    private String couponAmount;


    /**
     * A null ticketId means no coupon has been chosen; refreshPayAmount and getPayType use this to
     * tell the two cases apart. It and the following ticket fields are filled only in
     * onActivityResult.
     */
    private String ticketId;

    private String ticketMoney;

    private String ticketUtype;

    private String ticketType;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_order_detail;
    }

    /**
     * Reads the order number, replaces any open loading dialog and requests the detail; the query
     * callbacks close the dialog. presenter is created in initData, so initData must already have
     * run.
     */
    @Override
    protected void initWidget()
    {
        intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");


        if(dialog!=null){
            dialog.dismiss();
        }
        dialog = LoadingDialog.create(this,"拼命加载中...");
        dialog.show();

        String token = UserSession.getInstance(this).getToken();
        presenter.requestOrderDetail(token, orderNo);
    }


    /**
     * Attaches this activity to each of the three presenters so they can deliver query, pay and wx
     * prepay results to the callbacks below.
     */
    @Override
    protected void initData(Bundle savedInstanceState)
    {
        initTitleBar();
         // setListeners registers a click listener on backLayout, so it must be fetched first.
         backLayout = getLeftLayout();


        setTitle(R.string.order_detail);
        setListeners();


        presenter = new OrderDetailPresenter();
        presenter.attachView(this);

        payPresenter = new PayPresenter();
        payPresenter.attachView(this);

        payParamPresenter = new PayParamPresenter();
        payParamPresenter.attachView(this);

    }

    /**
     * Takes the new intent's order and reloads the detail with a fresh loading dialog, the same
     * way initWidget does.
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        setIntent(intent);

        orderNo = getIntent().getStringExtra("orderNo");


        if(dialog!=null){
            dialog.dismiss();
        }
        dialog = LoadingDialog.create(this,"拼命加载中...");
        dialog.show();

        String token = UserSession.getInstance(this).getToken();
        presenter.requestOrderDetail(token,orderNo);
    }



    /**
     * Shows the order detail from the response.
     */
    private void fillDetail(HttpResponse<ParkOrderDetailResp> response)
    {

        // Shown again here because onQueryFailed hides it.
        ll_detail_head.setVisibility(View.VISIBLE);
        ParkOrderDetailResp info = response.getInfo();


        tv_detail_parkname.setText(info.getPark_name());
        recordFees = info.getRecord_fees();
        tv_detail_price.setText(recordFees);
        tv_detail_car_no.setText(info.getRecord_carnumber());
        tv_detail_time_in.setText(info.getBtime_stamp());

        payOrder = info.getRecord_parking_order();



        // Any status other than the order_no_pay string counts as settled: the read-only middle
        // section is shown and the payment controls are hidden. equals is called on the server
        // value, so the response must carry a pay status.
        if( ! info.getPay_status().equals(getString(R.string.order_no_pay)) )
        {
            ll_detail_middle.setVisibility(View.VISIBLE);
            ll_detail_bottom.setVisibility(View.GONE);
            rl_order_detail_pay.setVisibility(View.GONE);




            tv_detail_total.setText(recordFees);

            tv_end_time.setText(getString(R.string.orderdetail_driveout_time));
            tv_detail_time_out.setText(info.getEtime_stamp());


            // Only the first entry with pay type "1" is shown as the coupon. If there is none,
            // couponAmount keeps its previous value and the coupon row keeps its layout
            // visibility.
            List<ParkOrderDetailResp.PayDetailBean> pay_detail = info.getPay_detail();
            for(Iterator<ParkOrderDetailResp.PayDetailBean> iterator = pay_detail.iterator();iterator.hasNext();)
            {
                ParkOrderDetailResp.PayDetailBean detailBean = iterator.next();
                if(detailBean.getPay_type().equals("1"))
                {
                    rl_conpon_show.setVisibility(View.VISIBLE);
                    couponAmount = detailBean.getAmount();
                    tv_detail_coupon.setText(couponAmount);
                    break;
                }
            }
            tv_detail_pay_method.setText(info.getPay_status());

            // Must follow the loop, because it subtracts the couponAmount that the loop may have
            // set.
            updateRealPrice();
        }
        else
        {
            ll_detail_middle.setVisibility(View.GONE);
            ll_detail_bottom.setVisibility(View.VISIBLE);
            rl_order_detail_pay.setVisibility(View.VISIBLE);


            tv_useable_conpon.setText("可用优惠券"+info.getTicket_count()+"张");

            balance = info.getBalance();


            tv_remain_money.setText(info.getBalance());

            // With a zero fee or a zero balance the amounts are computed directly. Otherwise the
            // balance box is ticked, and a CheckBox notifies its RemainCheckListener only if that
            // actually changes its state; no refreshPayAmount call is made here in that case.
            if (Double.valueOf(recordFees)==0 || Double.valueOf(info.getBalance())==0)
            {
                refreshPayAmount();

            }
            else
            {
                checkbox_remain.setChecked(Boolean.TRUE);
            }



            parkName = info.getPark_name();
            carNo = info.getRecord_carnumber();
            duration = info.getDuration()+"时";

            tv_end_time.setText(getString(R.string.parking_time));
            tv_detail_time_out.setText(duration);

            if (Double.valueOf(recordFees)==0)
            {
                tv_orderdetail_pay.setBackgroundColor(disabledColor);
            }

        }



    }

    /**
     * Every click routes to onClick, which tells the views apart by id; the balance checkbox also
     * gets its own checked-change listener.
     */
    private void setListeners()
    {
        backLayout.setOnClickListener(this);
        tv_orderdetail_pay.setOnClickListener(this);
        rl_order_detail_conpon.setOnClickListener(this);

        rl_remain_pay_checkbox.setOnClickListener(this);
        rl_wxpay.setOnClickListener(this);
        rl_zfbpay.setOnClickListener(this);
        checkbox_remain.setOnCheckedChangeListener(new RemainCheckListener(this));
    }



    /**
     * remainPay is the part of the balance that can cover the fee after the coupon, and payAmount
     * is what is left for online payment. Example: fee 10, coupon 3, balance 5 gives 10-3-5 = 2,
     * which is not below zero, so remainPay is the whole balance of 5. With useRemain set,
     * payAmount is then 10-3-5 = 2.00.
     */
    final void refreshPayAmount() {



        DecimalFormat df = new DecimalFormat("#0.00");


        if (ticketId!=null)
        {
            if (Double.valueOf(recordFees) - Double.valueOf(ticketMoney)<0)
            {
                // The coupon exceeds the fee (e.g. fee 5, coupon 8), so nothing is taken from the
                // balance.
                remainPay = "0.00";
            }
            else if (Double.valueOf(recordFees) - Double.valueOf(ticketMoney) - Double.valueOf(balance)<0)
            {
                // The balance covers what the coupon leaves: fee 10, coupon 3, balance 9 gives
                // remainPay 7.00.
                remainPay = df.format( Double.valueOf(recordFees)  - Double.valueOf(ticketMoney)) ;


            }
            else
            {
                remainPay = balance;
            }

        }
        else if (Double.valueOf(recordFees) - Double.valueOf(balance)<0)
        {
            // No coupon and the balance exceeds the fee: fee 10, balance 20 gives remainPay 10
            // and, with useRemain set, payAmount 0.00.
            remainPay = recordFees;
        }
        else
        {
            remainPay = balance;
        }

        tv_orderdetail_remain_cost.setText(remainPay);



        // Starts from the fee, subtracts the coupon and, only when useRemain is set, the balance
        // share, then clamps at zero.
        double orignRemain = Double.valueOf(recordFees) ;

        if (ticketId!=null && ticketId!="")
        {
            orignRemain -=  Double.valueOf(ticketMoney);
        }
        if (useRemain)
        {
            orignRemain = orignRemain - Double.valueOf(remainPay) ;
        }
        if ( orignRemain<0 )
        {
            orignRemain = Double.valueOf("0.00");
        }


        payAmount = df.format( orignRemain);
        tv_orderdetail_remain_topay.setText(payAmount +  "");
        tv_orderdetail_price.setText(payAmount + "");

            // With nothing left to pay online, the method section is hidden and any choice is
            // cleared, so getPayType reports a coupon-only or balance-only code. When an amount
            // appears, wx is preselected unless a method is already chosen.
            if (Double.valueOf(payAmount)==0)
            {
                ll_online_pay.setVisibility(View.GONE);
                payMethod = -1;

                checkbox_orderdetail_wxpay.setChecked(false);
                checkbox_orderdetail_zfbpay.setChecked(false);
            }
            else
            {
                ll_online_pay.setVisibility(View.VISIBLE);
                if (payMethod == -1)
                {
                    payMethod = 2;
                    checkbox_orderdetail_wxpay.setChecked(true);
                }


            }


    }

    /**
     * The charged amount for a settled order: the fee minus couponAmount, floored at zero and
     * shown with two decimals. For example, a fee of 8 with a coupon of 10 gives 0.00. A null or
     * empty couponAmount subtracts nothing.
     */
    private  void  updateRealPrice()
    {
        DecimalFormat df = new DecimalFormat("#0.00");
        double beforeCheck = Double.valueOf(recordFees);
        if (couponAmount!=null &&!couponAmount.equals(""))
        {
            beforeCheck = beforeCheck - Double.valueOf(couponAmount);
        }

        String realPrice = "";




        if (beforeCheck>0)
        {
            realPrice = df.format(beforeCheck);
        }
        else
        {
            realPrice = df.format(0);
        }



        tv_detail_real_price.setText(realPrice);
        tv_detail_real_total.setText(realPrice);

    }



    /**
     * Stores the order and amounts in the OrderManager singleton before the pay request is sent.
     * The balance share is stored only when useRemain is set and is null otherwise.
     */
    private void  saveOrderResult()
    {
         OrderResultBean orderResultBean = new OrderResultBean();
        orderResultBean.setCarNo(carNo);
        orderResultBean.setCarTime(duration);
        orderResultBean.setParkName(parkName);
        orderResultBean.setPay(payAmount);
        orderResultBean.setOrderNo(orderNo);
        orderResultBean.setPayOrder(payOrder);
        orderResultBean.setType(1);

        if (useRemain)
        {
            orderResultBean.setRemainPay(remainPay);
        }
        else
        {
            orderResultBean.setRemainPay(null);
        }

        OrderManager.getInstance().setOrderResult(orderResultBean);
    }

    @Override
    public void onApiError(ETCException e)
    {
    }

    @Override
    public void onApiSuccess(Object object)
    {
    }

    /**
     * Swaps every detail section for the network-failure tip; nothing here retries the request.
     */
    @Override
    public void onQueryFailed(ETCException e)
    {
        if (dialog!=null){ dialog.dismiss(); }

        ll_tips_netfail.setVisibility(View.VISIBLE);
        ll_detail_head.setVisibility(View.GONE);
        ll_detail_middle.setVisibility(View.GONE);
        ll_detail_bottom.setVisibility(View.GONE);
        rl_order_detail_pay.setVisibility(View.GONE);


        Logger.log("订单详情返回:failure");
    }

    @Override
    public void onQuerySucceeded(Object object)
    {

        if (dialog!=null){ dialog.dismiss(); }

        // An unchecked cast, so the presenter must deliver this response type.
        HttpResponse<ParkOrderDetailResp> response = (HttpResponse<ParkOrderDetailResp>) object;

        Logger.log("订单详情返回:success");


        fillDetail(response);

    }

    /**
     * The error message goes to PayResultFailActivity under err_message and is also shown as a
     * toast; this activity is not finished.
     */
    @Override
    public void onPayFailed(ETCException e)
    {
        if (dialog!=null){ dialog.dismiss(); }

        Logger.log("支付请求返回失败"+e.getErrorMessage());


        Intent intent = new Intent(this,PayResultFailActivity.class);
        intent.putExtra("err_message",e.getErrorMessage());
        startActivity(intent);
        showToast(e.getErrorMessage());

    }

    /**
     * A zero online amount goes straight to the success screen. Otherwise the ticked checkbox
     * picks the channel, with zfb tested first. For wx, the response must carry info with a prepay
     * id, and a missing id is routed to the failure screen.
     */
    @Override
    public void onPaySucceeded(Object object)
    {
        if (dialog!=null){ dialog.dismiss(); }

        HttpResponse<WxInfoResponse> response = (HttpResponse) object;
        Logger.log("支付请求返回成功"+response.getMsg());


        if (Double.valueOf(payAmount)==0)
        {
            startActivity(new Intent(this,PayResultSucActivity.class));
        }
        else if(checkbox_orderdetail_zfbpay.isChecked())
        {
            new AliPayTask(this,payOrder,payAmount,1).pay();
        }
        else if(checkbox_orderdetail_wxpay.isChecked())
        {
            if (response.getInfo()!=null)
            {
                if (null== response.getInfo().getPrepayid())
                {
                    Intent intent = new Intent(this,PayResultFailActivity.class);
                    intent.putExtra("err_message","该订单已支付");
                    startActivity(intent);
                    showToast("该订单已支付");
                }
                else
                {
                    WxPayHelper wxHelper = new WxPayHelper(this,payOrder);

                    // The dialog covers only the install check and the pay call and is dismissed
                    // as soon as they return.
                    dialog = LoadingDialog.create(this,"微信准备中...");
                    dialog.show();
                    if (wxHelper.isWxAppInstalled(this))
                    {
                        wxHelper.pay(response.getInfo());
                    }
                    else
                    {
                        showToast("请先安装微信");
                    }

                    if (dialog!=null){ dialog.dismiss(); }
                }
            }
            else
            {
                showToast("支付参数未获取");
            }

        }
        else
        {
            Log.e(TAG, "支付错误");
        }

    }


    @Override
    public void onWxPrepayFailed(ETCException e)
    {
        if (dialog!=null){ dialog.dismiss(); }

        Logger.log("支付微信支付参数请求返回失败"+e.getErrorMessage());


        Intent intent = new Intent(this,PayResultFailActivity.class);
        intent.putExtra("err_message",e.getErrorMessage());
        startActivity(intent);
        showToast(e.getErrorMessage());

    }

    /**
     * Launches wx the same way as onPaySucceeded, but without its checks on the response info or
     * the prepay id.
     */
    @Override
    public void onWxPrepaySucceeded(Object object)
    {
        if (dialog!=null){ dialog.dismiss(); }

        HttpResponse<WxInfoResponse> response = (HttpResponse) object;
        Logger.log("获取微信支付参数请求返回成功"+response.getMsg());

        WxPayHelper wxHelper = new WxPayHelper(this,payOrder);

        dialog = LoadingDialog.create(this,"微信准备中...");
        dialog.show();

        if (wxHelper.isWxAppInstalled(this))
        {
            wxHelper.pay(response.getInfo());
        }
        else
        {
            showToast("请先安装微信");
        }

        if (dialog!=null){ dialog.dismiss(); }

    }

    //    获取payType
    public int getPayType()
    {
        // Codes 1 to 4 apply when a coupon is chosen, and 5 to 7 when none is. The balance counts
        // only if useRemain is set and remainPay is above zero; the online part counts only if a
        // method is chosen and payAmount is nonzero. Example: fee 10, coupon 3, balance share 5,
        // wx chosen and payAmount 2.00 gives 4.
        if (ticketId!=null && ticketId!="")
        {
            if (Double.valueOf(recordFees)-Double.valueOf(ticketMoney)<=0)
            {
                return 1;
            }
            else if (useRemain && Double.valueOf(remainPay) > 0)
            {
                if (payMethod != -1 && Double.valueOf(payAmount) != 0)
                {
                    return 4;
                }
                else
                {
                    return 2;
                }
            }
            else if(payMethod != -1 && Double.valueOf(payAmount) != 0)
            {
                return 3;
            }
            else
            {
                return 1;
            }

        }
        else
        {
            if (useRemain && Double.valueOf(remainPay)>0)
            {
                if (payMethod != -1 && Double.valueOf(payAmount) != 0)
                {
                    return 6;
                }
                else
                {
                    return 5;
                }
            }
            else
            {
                if (payMethod != -1 && Double.valueOf(payAmount) != 0){
                    return  7;
                }
                else
                {
                    // Reached when neither the balance nor an online part applies.
                    return 5; //余额

                }
            }

        }
    }

    /**
     * Request code 1 is the coupon picker started from onClick; a null data intent keeps the
     * previous coupon. The four ticket values are read from the ticket_bundle extra, and then the
     * amounts are recomputed with the new coupon.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data!=null) {


            if (requestCode==1)
            {
                Bundle bundle = data.getBundleExtra("ticket_bundle");

                ticketId = bundle.getString("ticket_id");
                ticketMoney = bundle.getString("ticket_money");
                ticketUtype = bundle.getString("ticket_utype");
                ticketType = bundle.getString("ticket_type");

                tv_conpon_selected_price.setVisibility(View.VISIBLE);
                tv_conpon_selected.setVisibility(View.VISIBLE);
                tv_conpon_selected_price.setText(ticketMoney);
                tv_useable_conpon.setText("");
                refreshPayAmount();
            }

        }

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.left_layout){
            finish();
        }

        else if (v.getId()==R.id.tv_orderdetail_pay)
        {
            // A zero fee is refused first. A missing method is refused only when something remains
            // for online payment, so coupon-only or balance-only payments proceed with payMethod
            // -1.
            if (Double.valueOf(recordFees)==0)
            {
                ToastUtils.show(this,"订单为0，无需支付",Toast.LENGTH_SHORT);
            }
            else if(payMethod == -1 && Double.valueOf(payAmount)!=0)
            {
                ToastUtils.show(this,"请选择支付方式",Toast.LENGTH_SHORT);
            }
            else
                {


                // The result is saved and payType computed from the fields as they are at the
                // moment of tapping.
                saveOrderResult();

                payType = getPayType();
                Log.d(TAG, String.valueOf(payType));



                dialog = LoadingDialog.create(this,"支付等待中...");
                dialog.show();

                String token = UserSession.getInstance(this).getToken();
                payPresenter.requestPay(token, orderNo, ticketId, ticketMoney, String.valueOf(payType),
                                        String.valueOf(payMethod), recordFees, payAmount, payOrder);
            }


        }
        else if (v.getId() == R.id.rl_order_detail_conpon)
        {
            Intent intent = new Intent();
            intent.putExtra("ticket_use_or_show", 1);
            intent.setClass(this, ParkingTicketActivity.class);
            startActivityForResult(intent, 1);
        }
        else if (v.getId() == R.id.rl_remain_pay_checkbox)
        {
            // Toggling the box here always changes its state, so its RemainCheckListener is
            // notified each time.
            if (checkbox_remain.isChecked())
            {
                checkbox_remain.setChecked(Boolean.FALSE);
            }
            else
            {
                checkbox_remain.setChecked(Boolean.TRUE);

            }

        }
        else if (v.getId() == R.id.rl_wxpay)
        {
            // The wx and zfb rows behave like radio buttons that can also be cleared: tapping the
            // selected row resets it to -1, and tapping the other row switches both checkboxes and
            // payMethod together.
            if (payMethod ==2)
            {
                checkbox_orderdetail_wxpay.setChecked(false);
                payMethod = -1;
            }
            else
            {
                checkbox_orderdetail_wxpay.setChecked(true);
                checkbox_orderdetail_zfbpay.setChecked(false);
                payMethod = 2;
            }

        }
        else if (v.getId() == R.id.rl_zfbpay)
        {
            if (payMethod ==1)
            {
                checkbox_orderdetail_zfbpay.setChecked(false);
                payMethod = -1;

            }
            else
            {
                checkbox_orderdetail_zfbpay.setChecked(true);
                checkbox_orderdetail_wxpay.setChecked(false);
                payMethod = 1;
            }

        }
    }
}
