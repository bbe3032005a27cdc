/*
 * Phone-number login with a verify code. requestVerifyCode checks the number, asks the presenter
 * for a code and starts a one-second timer with a count of 60. submitLogin checks the number and
 * the code, shows a loading dialog and sends them with the client id. The presenter reports back
 * through the LoginView callbacks; when the response has a token, the token and user id are saved,
 * a login event is posted on EventBus, and the screen closes. The EventBus registration in
 * initWidget is undone in onDestroy, which also stops the timer.
 */
package com.renrador.park.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.bean.eventbus.LocationEvent;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.presenter.LoginPresenter;
import com.renrador.park.presenter.view.LoginView;
import com.renrador.park.util.UserSession;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.UserLoginResponse;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.ClientIdUtils;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.lib.utils.logger.Logger;
import com.renrador.park.view.LoadingDialog;
import com.igexin.sdk.PushManager;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity implements LoginView {

    Context context;
    /**
     * Reset to 60 in requestVerifyCode before each new countdown is scheduled.
     */
    int countdown = 60;//倒计时60s
    Timer timer;
    TimerTask timerTask;

    private TextView cancelText;
    private EditText phoneEdit;
    private EditText verifyEdit;
    Button verifyButton;
    private TextView protocolText;

    private LoginPresenter loginPresenter;

    Handler handler = new LoginCountdownHandler(this);

    private boolean isCodeValid(String code) {
        // Only the length is checked: exactly six characters of any kind. Callers test for empty
        // first.
        return code.length() == 6;
    }

    private boolean isPhoneValid(String phone) {
        // Only the length is checked, so any eleven characters pass, e.g. eleven letters.
        return phone.length() == 11;
    }

    final void requestVerifyCode() {
        phoneEdit.setError(null);
        String phone = phoneEdit.getText().toString();

        boolean cancel = false;
        View focusView = null;
        if (TextUtils.isEmpty(phone) || !isPhoneValid(phone)) {
            phoneEdit.setError(getString(R.string.error_phone_num));
            focusView = phoneEdit;
            cancel = true;
        }
        if (cancel) {
            focusView.requestFocus();
        } else {
            //后台请求验证码
            loginPresenter.getVerifyCode(phone);
            // Any earlier timer is cancelled and dropped first, so a new request restarts the
            // count instead of running a second timer alongside it.
            verifyButton.setEnabled(false);
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();

            timerTask = new CountdownTimerTask(this);
            countdown = 60;
            // The first run comes after 1 ms and then every 1000 ms, on the Timer's own background
            // thread rather than the UI thread.
            timer.schedule(timerTask, 1, 1000);
        }
    }

    final void submitLogin() {
        phoneEdit.setError(null);
        verifyEdit.setError(null);

        String phone = phoneEdit.getText().toString();
        String verify = verifyEdit.getText().toString();

        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(phone) || !isPhoneValid(phone)) {
            phoneEdit.setError(getString(R.string.error_phone_num));
            cancel = true;
            focusView = phoneEdit;
        }
        if (TextUtils.isEmpty(verify) || !isCodeValid(verify)) {
            verifyEdit.setError(getString(R.string.error_verify));
            cancel = true;
            // When both fields are invalid, both get errors but focus goes to the code field,
            // since it is checked last.
            focusView = verifyEdit;
        }
        if (cancel) {
            focusView.requestFocus();
        } else {
            // Uses context, which initData sets, so this must run after initData.
            dialog = LoadingDialog.createLoadingDialog(context, "正在登录...");
            dialog.show();
            loginPresenter.login(phone, verify, ClientIdUtils.getClientId(LoginActivity.this));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initWidget() {
        EventBus.getDefault().register(this);

        String protocol = getString(R.string.login_protocol);
        SpannableString ss = new SpannableString(protocol);
        // The clickable span covers the text from index 12 to the end, so the protocol string must
        // be at least 12 characters long or setSpan throws. LinkMovementMethod is what lets the
        // span receive taps.
        ss.setSpan(new ProtocolClickableSpan(this), 12,
                protocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolText.setText(ss);
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate; only requestVerifyCode and submitLogin read it.
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        context = this;
        cancelText = (TextView) findViewById(R.id.login_cancle_txt);
        phoneEdit = (EditText) findViewById(R.id.login_phone_edit);
        verifyEdit = (EditText) findViewById(R.id.login_verify_edit);
        verifyButton = (Button) findViewById(R.id.login_verify_btn);
        protocolText = (TextView) findViewById(R.id.login_protocol_txt);
        Button loginButton = (Button) findViewById(R.id.login_btn);

        //事件
        verifyButton.setOnClickListener(new VerifyButtonClickListener(this));
        loginButton.setOnClickListener(new LoginButtonClickListener(this));
        cancelText.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public void onLoginResponse(Object data) {
        HttpResponse response = (HttpResponse) data;
        Logger.log("登录返回" + response.getMsg());
    }

    @Override
    public void onNetworkError(Object data) {
        ETCException exception = (ETCException) data;
        // Throws ClassCastException if data is not an ETCException.
        ToastUtils.showMessage(LoginActivity.this, exception
                .getErrorMessage());
    }

    @Override
    public void onLoginSuccess(Object data) {
        if (dialog != null) {
            dialog.dismiss();
        }

        HttpResponse response = (HttpResponse) data;
        Logger.log("登录返回" + response.getMsg());

        //登录成功
        if (response != null && !TextUtils.isEmpty(((UserLoginResponse) response.getInfo()).getToken())) {
            // Reached only when the response carries a non-empty token; finish below runs either
            // way.
            UserSession.getInstance(context).saveToken(((UserLoginResponse) response
                    .getInfo()).getToken());
            UserSession.getInstance(context).saveUserId(((UserLoginResponse) response.getInfo()).getUser_id());
            // Subscribers to LocationEvent receive this with the tag "login_success".
            EventBus.getDefault().post(new LocationEvent("login_success", null, -1));
        }
        finish();
        // The push alias is the same client id that was sent with the login request.
        PushManager.getInstance().bindAlias(LoginActivity.this, ClientIdUtils.getClientId(LoginActivity.this));
    }

    @Override
    public void onLoginFailed(Object data) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ETCException exception = (ETCException) data;
        Logger.log("登录返回" + exception.getErrorMessage());
        ToastUtils.showMessage(LoginActivity.this,
                exception.getErrorMessage());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initWidget.
        EventBus.getDefault().unregister(this);
        // The resend countdown ends with the screen.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Subscribe
    public void onMessageEvent(LocationEvent event) {

    }
}
