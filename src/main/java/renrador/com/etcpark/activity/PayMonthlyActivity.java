/*
 * Renews a monthly parking plan paid from the wallet balance. onCreate binds the views, reads the
 * plan details from the launching intent and shows the amount, which arrives as an integer string
 * in hundredths and is shown divided by 100. onClick keeps the Alipay and WeChat buttons mutually
 * exclusive and toggles the wallet button on its own. The pay button calls pay only while the
 * wallet is selected. pay checks the stored balance against the amount, posts the order with the
 * full amount as a balance payment, and closes the screen when the reply's errorcode is "0".
 */
package renrador.com.etcpark.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import renrador.com.etcpark.R;
import renrador.com.etcpark.model.BaseResult;
import renrador.com.etcpark.mylibrary.app.base.AbBaseActivity;
import renrador.com.etcpark.mylibrary.utiils.AbJsonUtil;
import renrador.com.etcpark.mylibrary.utiils.AbLogUtil;
import renrador.com.etcpark.mylibrary.utiils.AbSharedUtil;
import renrador.com.etcpark.mylibrary.utiils.AbStrUtil;
import renrador.com.etcpark.mylibrary.utiils.AbToastUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 钱包付款
 */

public class PayMonthlyActivity extends AbBaseActivity {
    @Bind(R.id.ll_nav_back)
    LinearLayout llNavBack;
    @Bind(R.id.nav_title)
    TextView navTitle;
    @Bind(R.id.walletCheckBox)
    Button walletCheckBox;
    @Bind(R.id.llWalletPay)
    LinearLayout llWalletPay;
    @Bind(R.id.aLiCheckBox)
    Button aLiCheckBox;
    @Bind(R.id.llPayTypeAliPay)
    LinearLayout llPayTypeAliPay;
    @Bind(R.id.weichatCheckBox)
    Button weichatCheckBox;
    @Bind(R.id.llPayTypeWeiChat)
    LinearLayout llPayTypeWeiChat;
    @Bind(R.id.pay_money)
    TextView payMoney;
    @Bind(R.id.payButton)
    Button payButton;
    /**
     * This is the amount as a decimal integer string in hundredths, parsed again wherever it is
     * used; a null or non-numeric extra throws NumberFormatException in onCreate.
     */
    private String money;
    private String month;
    private String carNum;
    private String parkId;
    private String orderId;
    private String parkCode;
    private String carPlateColorType;
    /**
     * Kept so the anonymous callback in pay can reach the activity for toasts and preferences.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_paymonthly);
        ButterKnife.bind(this);
        navTitle.setText("包月续费");
        // Alipay starts selected, but that alone does not let payButton proceed; only
        // walletCheckBox does.
        aLiCheckBox.setSelected(true);
        Intent intent = getIntent();
        month = intent.getStringExtra("month");
        carNum = intent.getStringExtra("carNum");
        parkId = intent.getStringExtra("parkId");
        orderId = intent.getStringExtra("orderId");
        money = intent.getStringExtra("money");
        parkCode = intent.getStringExtra("parkCode");
        carPlateColorType = intent.getStringExtra("carPlateColorType");
        // Dividing by the float 100f gives the shown amount: money "2500" becomes 25.0 and "2550"
        // becomes 25.5, turned into text by string concatenation.
        payMoney.setText(Integer.parseInt(money) / 100f + "");

    }

    @OnClick({R.id.ll_nav_back, R.id.walletCheckBox, R.id.llWalletPay, R.id.aLiCheckBox, R.id.llPayTypeAliPay, R.id.weichatCheckBox, R.id.llPayTypeWeiChat, R.id.payButton})
    public void onClick(View view) {
        switch (view.getId()) {
            // A row and its check button act the same. Picking Alipay or WeChat clears the other,
            // and neither touches walletCheckBox.
            case R.id.llPayTypeAliPay:
                aLiCheckBox.setSelected(true);
                weichatCheckBox.setSelected(false);
                break;
            case R.id.aLiCheckBox:
                aLiCheckBox.setSelected(true);
                weichatCheckBox.setSelected(false);
                break;
            case R.id.llPayTypeWeiChat:
                aLiCheckBox.setSelected(false);
                weichatCheckBox.setSelected(true);
                break;
            case R.id.weichatCheckBox:
                aLiCheckBox.setSelected(false);
                weichatCheckBox.setSelected(true);
                break;
            case R.id.payButton:
                AbStrUtil.getTradeNo();
                // The wallet selection is the only gate to pay(). With it off, the user is asked
                // to choose a payment method, whatever Alipay or WeChat shows.
                if (walletCheckBox.isSelected()) {
                    pay();
                } else {
                    AbToastUtil.showToast(PayMonthlyActivity.this, "请选择支付方式");
                }
                break;
            case R.id.ll_nav_back:
                finish();
                break;
            // The row and the button flip the same selected state, so the wallet turns on or off
            // independently of the other two options.
            case R.id.llWalletPay:
                if (walletCheckBox.isSelected()) {
                    walletCheckBox.setSelected(false);
                } else {
                    walletCheckBox.setSelected(true);
                }
                break;
            case R.id.walletCheckBox:
                if (walletCheckBox.isSelected()) {
                    walletCheckBox.setSelected(false);
                } else {
                    walletCheckBox.setSelected(true);
                }
                break;
        }
    }
    private void pay() {
        // The balance comes from shared preferences and defaults to 0 when unset; it is compared
        // in the same hundredths unit as money. With a balance of 2000 and money "2500", the user
        // is told to top up and no request is sent.
        int balance = AbSharedUtil.getInt(this, "SharePrefrece_BanlanceAmount",0);
        if (balance < Integer.valueOf(money)) {
            AbToastUtil.showToast(this, "余额不足，请充值");
        } else {
            String url = "https://api.parking.example/orderMonthAPI/orderMonthPay";
            // The whole amount goes in BalancePay and TotalPay, with ZFBPay and WXPay at "0",
            // which fits a wallet-only payment. Integer.valueOf round-trips money, so "02500" is
            // sent as "2500". The token defaults to an empty string when none is stored.
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("token", AbSharedUtil.getString(mContext, "SharePrefrece_Token", ""))
                    .addParams("app", "app")
                    .addParams("carNum", carNum)//车牌号
                    .addParams("parkId", parkId)//停车场ID
                    .addParams("parkCode", parkCode)//停车场code
                    .addParams("month", month)//续费月数
                    .addParams("orderId", orderId)
                    .addParams("ZFBPay", "0")
                    .addParams("WXPay", "0")
                    .addParams("BalancePay", String.valueOf(Integer.valueOf(money)))
                    .addParams("TotalPay", String.valueOf(Integer.valueOf(money)))
                    .addParams("payWay", "3")
                    .addParams("carPlateColorType", carPlateColorType)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public void onBefore(Request request, int id) {
                            super.onBefore(request, id);
                        }

                        @Override
                        public void onAfter(int id) {
                            super.onAfter(id);
                        }

                        @Override
                        public Object parseNetworkResponse(Response response, int id) throws Exception {
                            // A non-success HTTP status yields the "responseError" marker instead
                            // of a body, and onResponse then reports it as a network failure; a
                            // body that is exactly that text would be treated the same way.
                            String json = "responseError";
                            if (response.isSuccessful()) {
                                json = response.body().string();
                                AbLogUtil.i("MYTAG", "json" + json);

                            }
                            return json;
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            AbToastUtil.showToast(mContext, "网络请求失败，请检查您的网络");
                            AbLogUtil.i("MYTAG", "getDefaultCar error" + e.getMessage());
                            call.cancel();
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            if (response.equals("responseError")) {
                                AbToastUtil.showToast(mContext, "网络请求失败，请检查您的网络");
                            } else {
                                String json = (String) response;
                                AbLogUtil.i("MYTAG", "getCanUseCoupon" + json);
                                BaseResult baseResult = AbJsonUtil.fromJson(json, BaseResult.class);
                                // An errorcode of "0" means the renewal went through, so the user
                                // gets a toast and the screen closes. Any other code shows the
                                // server's message and leaves the screen open for another try.
                                if (baseResult.getErrorcode().equals("0")) {
                                    AbToastUtil.showToast(mContext, "支付成功");
                                    finish();

                                } else {
                                    AbToastUtil.showToast(mContext, baseResult.getMessage());
                                }
                            }
                        }
                    });
        }
    }
}
