/*
 * Shows a top-up success screen: onCreate reads a bill number from the launching intent and posts
 * it, with the stored token, to a charge lookup endpoint. The HTTP callback's parse step turns the
 * body into a string, or into the sentinel "responseError". onResponse then either shows a network
 * toast or parses the JSON into ChargeBanlance and writes the amount into chargeTotalMoney. Both
 * the back button and the navigation bar close the activity.
 */
package renrador.com.etcpark.activity;

import android.content.Context;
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
import renrador.com.etcpark.model.ChargeBanlance;
import renrador.com.etcpark.mylibrary.app.base.AbBaseActivity;
import renrador.com.etcpark.mylibrary.utiils.AbJsonUtil;
import renrador.com.etcpark.mylibrary.utiils.AbLogUtil;
import renrador.com.etcpark.mylibrary.utiils.AbSharedUtil;
import renrador.com.etcpark.mylibrary.utiils.AbStrUtil;
import renrador.com.etcpark.mylibrary.utiils.AbToastUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ChargeWalletSucceuss extends AbBaseActivity {

    private Context mContext;

    @Bind(R.id.ll_nav_back)
    LinearLayout llNavBack;
    @Bind(R.id.nav_title)
    TextView navTitle;
    @Bind(R.id.backButton)
    Button backButton;
    @Bind(R.id.chargeTotalMoney)
    TextView chargeTotalMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chargesuccess);
        ButterKnife.bind(this);
        navTitle.setText("充值成功");
        // mContext must be set before getUserChargeDetial runs, because the token lookup and every
        // toast in the callback use it.
        mContext = this;

        // If the intent carries no "billNo" extra this is null, and it is still passed on as the
        // request parameter.
        String billNo = getIntent().getStringExtra("billNo");
        AbLogUtil.i("MYTAG","billNo  " + billNo);

        getUserChargeDetial(billNo);

    }

    @OnClick({R.id.backButton, R.id.ll_nav_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton://完成
                finish();
                break;
            case R.id.ll_nav_back:
                finish();
                break;
        }
    }

    //获取用户充值明细，以判断充值的金额
    private void getUserChargeDetial(String billNo) {
        String url = "https://api.parking.example/charge/findChargedTopupByBillNo";
        // An empty string is sent as the token when nothing has been stored under
        // "SharePrefrece_Token".
        String token  = AbSharedUtil.getString(mContext,"SharePrefrece_Token","");
        OkHttpUtils.post()
                .url(url)
                .addParams("token",token)
                .addParams("billNo",billNo)
                .addParams("app","app")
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
                        if(response.isSuccessful()){
                            String s = response.body().string();
                            AbLogUtil.i("MYTAG","json  billNo" + s);
                            // The literal text "null" is treated like an empty body, so both end
                            // in the same "responseError" sentinel that a non-2xx status produces.
                            if(!AbStrUtil.isEmpty(s) && !s.equals("null")){
                                return s;
                            }else {
                                return "responseError";
                            }
                        }else{
                            return "responseError";
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AbToastUtil.showToast(mContext,"网络请求失败，请检查您的网络");
                        AbLogUtil.i("MYTAG","billNo error" + e.getMessage());
                        call.cancel();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        AbLogUtil.i("MYTAG",(String)response);
                        // The sentinel check has to come before the cast-and-parse branch; equals
                        // works on the Object because parseNetworkResponse only returns strings.
                        if(response.equals("responseError")){
                            AbToastUtil.showToast(mContext,"网络请求失败，请检查您的网络");
                        }else {
                            String json = (String)response;
                            AbLogUtil.i("MYTAG","获取授信使用记录" + json);
                            ChargeBanlance result = AbJsonUtil.fromJson(json,ChargeBanlance.class);
                            // Float division turns the integer amount into a decimal, e.g. a
                            // payAmount of 1250 is shown as "成功充值12.5元" and 100 as "成功充值1.0元".
                            chargeTotalMoney.setText("成功充值" + result.getPayAmount()/100f + "元");
                        }
                    }
                });
    }
}
