/*
 * Lets the user top up an account balance. A preset amount chosen in a radio group and a WeChat or
 * Alipay method picked by tapping one of two rows feed submitRecharge, which records a pending
 * order in OrderManager and asks BalanceRequest for a payment order. The success callback stores
 * the returned order number, then either asks PayParamPresenter for WeChat parameters and hands
 * them to WxPayHelper, or starts an AliPayTask directly. Either failure callback opens
 * PayResultFailActivity with the error text. A loading dialog is shown before each request and
 * dismissed in its callbacks.
 */
package com.renrador.park.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrador.park.R;
import com.renrador.park.bean.OrderResultBean;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.MoneyPayResponse;
import com.renrador.park.lib.bean.resp.WxInfoResponse;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.lib.utils.logger.Logger;
import com.renrador.park.manager.OrderManager;
import com.renrador.park.util.UserSession;
import com.renrador.park.pay.alipay.AliPayTask;
import com.renrador.park.pay.wxpay.WxPayHelper;
import com.renrador.park.presenter.BalanceRequest;
import com.renrador.park.presenter.PayParamPresenter;
import com.renrador.park.presenter.callback.BalanceCallback;
import com.renrador.park.presenter.callback.WxParamCallback;
import com.renrador.park.view.LoadingDialog;

public class RechargeActivity extends BaseActivity implements View.OnClickListener, BalanceCallback, WxParamCallback
{
    private Context context;

    private RelativeLayout   backLayout;
    private TextView         titleText;
    private RadioGroup       valueChooseGroup;

    private LinearLayout     wechatPayLayout;
    private LinearLayout     aliPayLayout;

    private ImageView        wechatSelectImg, aliSelectImg;

    private Button           submitButton;

    /**
     * Chosen amount label, written by the radio group listener; it may carry a 元 suffix, which is
     * stripped before every use, so "50元" becomes "50".
     */
    String                   amount;
    /**
     * View id of the tapped payment row, reused as the payment type; 0 means no method has been
     * chosen yet, and onPayRequestSuccess switches on the same ids.
     */
    private int              payType;

    private BalanceRequest  rechargePresenter;
    /**
     * Order number from the last successful pay request; it is attached to the stored order result
     * and passed to both the WeChat and the Alipay flow.
     */
    private String           payOrderSn;

    private PayParamPresenter wxPayPresenter;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData( Bundle savedInstanceState )
    {
        context = this;
        backLayout = (RelativeLayout) findViewById( R.id.left_layout );
        titleText = (TextView) findViewById( R.id.center_title_txt );
        valueChooseGroup = (RadioGroup) findViewById( R.id.recharge_value_choose_group );
        wechatPayLayout = (LinearLayout) findViewById( R.id.recharge_wechat_pay_layout );
        aliPayLayout = (LinearLayout) findViewById( R.id.recharge_ali_pay_layout );
        wechatSelectImg = (ImageView) findViewById( R.id.recharge_wechat_pay_select_img );
        aliSelectImg = (ImageView) findViewById( R.id.recharge_ali_pay_select_img );
        submitButton = (Button) findViewById( R.id.recharge_submit_btn );

        titleText.setText( R.string.recharge );

        backLayout.setOnClickListener( this );
        wechatPayLayout.setOnClickListener( this );
        aliPayLayout.setOnClickListener( this );
        submitButton.setOnClickListener( this );

        // 选择充值金额后写入 amount
        valueChooseGroup.setOnCheckedChangeListener( new RechargeAmountListener( this ) );

    }

  

    @Override
    protected void initWidget()
    {
        // Both presenters report back to this activity, and submitRecharge and onPayRequestSuccess
        // call them without null checks, so they must exist before submit can be tapped.
        rechargePresenter = new BalanceRequest();
        rechargePresenter.setCallback( this );

        wxPayPresenter = new PayParamPresenter();
        wxPayPresenter.setCallback( this );

    }

    @Override
    public void onClick( View v )
    {
        switch ( v.getId() )
        {
        case R.id.account_cash_balances_layout:
            openActivity( BalanceActivity.class );
            break;

        case R.id.recharge_wechat_pay_layout:
            // Storing the id both marks the choice and swaps the two check icons, so only the
            // tapped row shows as selected.
            payType = v.getId();
            aliSelectImg.setImageResource( R.drawable.icon_select_normal );
            wechatSelectImg.setImageResource( R.drawable.icon_select_on );
            break;

        case R.id.recharge_ali_pay_layout:
            payType = v.getId();
            aliSelectImg.setImageResource( R.drawable.icon_select_on );
            wechatSelectImg.setImageResource( R.drawable.icon_select_normal );
            break;

        case R.id.recharge_submit_btn:
            submitRecharge();
            break;

        case R.id.left_layout:
            finish();
            break;

        default:
            break;
        }
    }

    private void submitRecharge()
    {
        // Both choices are checked before any dialog or request starts, so an incomplete form only
        // produces a toast.
        if ( amount == null )
        {
            ToastUtils.show( context, "请选择充值金额", Toast.LENGTH_SHORT );
            return;
        }
        if ( payType == 0 )
        {
            ToastUtils.show( context, "请选择支付类型", Toast.LENGTH_SHORT );
            return;
        }
        dialog = LoadingDialog.create( this, "支付等待中..." );
        dialog.show();

        // The amount is parsed as a float after removing 元, so "100元" is sent as 100.0 together
        // with the session's user id. saveOrderResult runs first so that OrderManager already
        // holds the order when onPayRequestSuccess updates it.
        String userId = UserSession.getInstance( this ).getUserId();
        // 记录充值订单信息
        saveOrderResult();
        // 网络访问支付接口
        rechargePresenter.requestPay( Float.valueOf( amount.replace( "元", "" ) ), userId );

    }

    private void saveOrderResult()
    {
        OrderResultBean orderResultBean = new OrderResultBean();
        // Type 2 matches the last argument given to AliPayTask below. At this point payOrderSn
        // holds whatever the previous request left, which is null on the first submit, and
        // onPayRequestSuccess overwrites it with the new number.
        orderResultBean.setPay( amount.replace( "元", "" ) );
        orderResultBean.setType( 2 );
        orderResultBean.setPayOrder( payOrderSn );
        OrderManager.getInstance().setOrderResult( orderResultBean );
    }

    @Override
    public void onPayRequestSuccess( Object data )
    {
        // 获取支付请求
        if ( dialog != null )
        {
            dialog.dismiss();
        }

        // The presenter delivers an HttpResponse whose info is cast to MoneyPayResponse; a null
        // info means no order was created, and only a toast is shown.
        HttpResponse response = (HttpResponse) data;

        Logger.log( "支付请求返回成功" + response.getMsg() );
        MoneyPayResponse moneyPayResponse = (MoneyPayResponse) response.getInfo();
        if ( moneyPayResponse != null )
        {
            payOrderSn = moneyPayResponse.getPay_sn();
            moneyPayResponse.getPay_money();
            // Updates the order result stored by saveOrderResult, so submitRecharge must have run
            // before this callback.
            OrderManager.getInstance().getOrderResult().setPayOrder( payOrderSn );
            switch ( payType )
            {
            case R.id.recharge_wechat_pay_layout:
                // WeChat needs a second request for its payment parameters, so a new dialog covers
                // that wait until onWxParamSuccess or onWxParamFailed dismisses it.
                dialog = LoadingDialog.create( this, "支付等待中..." );
                dialog.show();
                wxPayPresenter.requestWxPayParams( payOrderSn );

                Log.d( "RechargeActivity", "调用微信支付请求后台获取支付参数" );
                break;
            case R.id.recharge_ali_pay_layout:
                // Alipay starts straight from the order number and the stripped amount, with no
                // further request.
                new AliPayTask( this, payOrderSn, amount.replace( "元", "" ), 2 ).pay();
                break;
            default:
                break;
            }
        } else
        {
            showToast( "订单生成错误" );
        }

    }

    @Override
    public void onPayRequestFailed( ETCException exception )
    {
        // 报错, 隐藏进度条
        if ( dialog != null )
        {
            dialog.dismiss();
        }

        Logger.log( "支付请求返回失败" + exception.getErrorMessage() );
        // The failure screen reads the message from the err_message extra, and the toast repeats
        // the same message.
        Intent intent = new Intent( RechargeActivity.this, PayResultFailActivity.class );
        intent.putExtra( "err_message", exception.getErrorMessage() );
        startActivity( intent );
        showToast( exception.getErrorMessage() );
    }

    @Override
    public void onWxParamSuccess( Object data )
    {
        if ( dialog != null )
        {
            dialog.dismiss();
        }
        HttpResponse response = (HttpResponse) data;
        Logger.log( "获取微信支付参数请求返回成功" + response.getMsg() );

        // The helper is built with the current order number. pay runs only if the WeChat app is
        // installed; otherwise a toast asks the user to install it.
        WxPayHelper wxHelper = new WxPayHelper( this, payOrderSn );

        dialog = LoadingDialog.create( this, "微信准备中..." );
        dialog.show();
        if ( wxHelper.isWxAppInstalled( this ) )
        {
            wxHelper.pay( (WxInfoResponse) response.getInfo() );
        } else
        {
            showToast( "请先安装微信" );
        }
        if ( dialog != null )
        {
            dialog.dismiss();
        }
    }

    @Override
    public void onWxParamFailed( ETCException exception )
    {
        if ( dialog != null )
        {
            dialog.dismiss();
        }
        Logger.log( "支付微信支付参数请求返回失败" + exception.getErrorMessage() );
        Intent intent = new Intent( RechargeActivity.this, PayResultFailActivity.class );
        intent.putExtra( "err_message", exception.getErrorMessage() );
        startActivity( intent );
        showToast( exception.getErrorMessage() );
    }

    /**
     * No-op handlers; this screen does not react to these results.
     */
    @Override
    public void onEmptySuccess( Object data )
    {

    }

    @Override
    public void onEmptyFailure( ETCException exception )
    {

    }
}
