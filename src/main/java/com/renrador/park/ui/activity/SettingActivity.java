/*
 * Runs the settings screen: three on/off switches whose state lives in the shared PersonBean
 * singleton, a cache-size row with a clear action, help and about links, a version check and
 * logout. A switch tap first flips the PersonBean value and redraws the images, then sends the new
 * value to SettingPresenter. If the presenter reports failure through a SettingView error
 * callback, that callback flips the same value again and redraws, undoing the early change.
 * Version checks go through a lazily built VersionPresenter, whose VersionView callback may open
 * an update dialog that starts DownApkService.
 */
package com.renrador.park.ui.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrador.park.R;
import com.renrador.park.bean.PersonBean;
import com.renrador.park.bean.eventbus.LocationEvent;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.UpdateVersionResp;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.ClientIdUtils;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.presenter.SettingPresenter;
import com.renrador.park.presenter.VersionPresenter;
import com.renrador.park.presenter.view.SettingView;
import com.renrador.park.presenter.view.VersionView;
import com.renrador.park.services.DownApkService;
import com.renrador.park.utils.CacheUtils;
import com.renrador.park.utils.DeviceUtils;
import com.renrador.park.util.StringUtils;
import com.renrador.park.util.UserSession;
import com.renrador.park.view.LoadingDialog;
import com.igexin.sdk.PushManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingActivity extends BaseActivity implements OnClickListener, SettingView, VersionView {

	/**
	 * Set to this activity in initData; dialogs, toasts, cache reads and UserSession lookups all
	 * use it, so they only work after initData has run.
	 */
	Context context;
	private LinearLayout msgPushLayout;
	private ImageView msgPushImg;
	private LinearLayout smsRemindLayout;
	private ImageView smsRemindImg;
	private LinearLayout autoPayLayout;
	private ImageView autoPayImg;
	private LinearLayout clearLayout;
	private TextView cacheSizeText;
	private LinearLayout helpLayout;
	private LinearLayout aboutLayout;
	/**
	 * Filled in initWidget from the installed version name; refreshSwitchImages writes it into
	 * versionText and the version check sends it as the current version.
	 */
	private String currentVersion;
	private TextView versionText;
	private LinearLayout versionLayout;
	private Button logoutButton;
	private SettingPresenter settingPresenter;
	
	/**
	 * Stays null until the version row is first tapped; initVersionPresenter then builds it once.
	 */
	private VersionPresenter versionPresenter;
	private TextView versionNameText;

	/**
	 * 每个按钮都会存在两种状态 0开启 1关闭 0 --> 1 或 1 --> 0
	 * 
	 * @param index
	 *            0消息推送 1短信提醒开关 2自动支付开关
	 */
	private void toggleSwitch(int index) {
		// Only a stored 0 becomes 1; any other value becomes 0, so two calls starting from 0 or 1
		// restore the start value. An index other than 0, 1 or 2 changes nothing.
		switch (index) {
		case 0:
			if (PersonBean.getInstance().getMsgPush() == 0)
				PersonBean.getInstance().setMsgPush(1);
			else
				PersonBean.getInstance().setMsgPush(0);
			break;
		case 1:
			if (PersonBean.getInstance().getSmsRemind() == 0)
				PersonBean.getInstance().setSmsRemind(1);
			else
				PersonBean.getInstance().setSmsRemind(0);
			break;
		case 2:
			if (PersonBean.getInstance().getAutoPay() == 0)
				PersonBean.getInstance().setAutoPay(1);
			else
				PersonBean.getInstance().setAutoPay(0);
			break;
		}
	}
	
	// 启动下载服务 
    final void startDownloadService(String path) {
        // DownApkService gets the download address under the extra key "path", so the service must
        // read that same key.
        Intent intent = new Intent();
        intent.putExtra("path", path);
        intent.setClass(context, DownApkService.class);
        startService(intent);
    }
	
	private void showUpdateDialog(final String path) {

		// Uses the same dialog_appeal layout as the clear-cache dialog; only the content text and
		// the OK action differ.
		final View updateAppeal = View.inflate(this, R.layout.dialog_appeal, null);
		final Button updateAppealOk = (Button) updateAppeal.findViewById(R.id.appeal_ok);
		final Button updateAppealCancel = (Button) updateAppeal.findViewById(R.id.appeal_cancel);
		final TextView updateAppealText = (TextView) updateAppeal.findViewById(R.id.appeal_content);
		updateAppealText.setText(R.string.version_update);

		final Dialog updateAppealDia = LoadingDialog.createDialog(context, updateAppeal, Gravity.CENTER);
		updateAppealOk.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is closed first, then the download starts with the URL captured when
				// onUpdateChecked opened this dialog.
				updateAppealDia.dismiss();
				startDownloadService(path);
			}
		});
		updateAppealCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				updateAppealDia.dismiss();
			}
		});
		updateAppealDia.show();
	}
	
	private void initVersionPresenter() {
        // The presenter is built and given this activity as its VersionView only once; later taps
        // reuse it.
        if (versionPresenter == null) {
            versionPresenter = new VersionPresenter();
            versionPresenter.setView(this);
        }
    }
	
	/**
     * 刷新各个按钮
     */
    private void refreshSwitchImages() {
        // Each image shows switch_on for a stored 0 and switch_off for any other value, the same
        // split toggleSwitch uses.
        if (PersonBean.getInstance().getMsgPush() == 0)
    		msgPushImg.setImageResource(R.drawable.switch_on);
    	else
    		msgPushImg.setImageResource(R.drawable.switch_off);
    	if (PersonBean.getInstance().getSmsRemind() == 0)
    		smsRemindImg.setImageResource(R.drawable.switch_on);
    	else
    		smsRemindImg.setImageResource(R.drawable.switch_off);
    	if (PersonBean.getInstance().getAutoPay() == 0)
    		autoPayImg.setImageResource(R.drawable.switch_on);
    	else
    		autoPayImg.setImageResource(R.drawable.switch_off);
        // Also writes the version text, so currentVersion must be set first, as initWidget does.
        versionText.setText(currentVersion);
    }
    
    /**
     * 刷新缓存大小
     */
    final void refreshCacheSize() {
        // If reading the cache size throws, the trace is printed and the text keeps its previous
        // value.
        try {
            cacheSizeText.setText(CacheUtils.getCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void showClearCacheDialog() {

        final View clearAppeal = View.inflate(this, R.layout.dialog_appeal, null);
        final Button clearAppealOk = (Button) clearAppeal.findViewById(R.id.appeal_ok);
        final Button clearAppealCancel = (Button) clearAppeal.findViewById(R.id.appeal_cancel);
        final TextView clearAppealText = (TextView) clearAppeal.findViewById(R.id.appeal_content);
        clearAppealText.setText(R.string.clear_cache_tip);

        final Dialog clearAppealDia = LoadingDialog.createDialog(context, clearAppeal, Gravity.CENTER);
        clearAppealOk.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                clearAppealDia.dismiss();
                // The cache is cleared first, then refreshCacheSize reads the size again so the
                // row shows the new figure.
                CacheUtils.clearCache(context);
                refreshCacheSize();
            }
        });

        clearAppealCancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                clearAppealDia.dismiss();
            }
        });

        clearAppealDia.show();
    }

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		context = this;
		initTitleBar();

		msgPushLayout = (LinearLayout) findViewById(R.id.setting_message_push_layout);
		msgPushImg = (ImageView) findViewById(R.id.setting_message_push_img);
		smsRemindLayout = (LinearLayout) findViewById(R.id.setting_sms_remind_layout);
		smsRemindImg = (ImageView) findViewById(R.id.setting_sms_remind_img);
		autoPayLayout = (LinearLayout) findViewById(R.id.setting_auto_pay_layout);
		autoPayImg = (ImageView) findViewById(R.id.setting_auto_pay_img);
		clearLayout = (LinearLayout) findViewById(R.id.ll_clear);
		// The cache size is shown in the view with id account_parking_ticket_available_txt.
		cacheSizeText = (TextView) findViewById(R.id.account_parking_ticket_available_txt);
		helpLayout = (LinearLayout) findViewById(R.id.ll_help);
		aboutLayout = (LinearLayout) findViewById(R.id.ll_about);
		versionLayout = (LinearLayout) findViewById(R.id.ll_version);
		versionText = (TextView) findViewById(R.id.tv_version);
		logoutButton = (Button) findViewById(R.id.setting_logout_btn);

		// Every row sends taps to this activity's onClick, which picks the action by view id.
		msgPushLayout.setOnClickListener(this);
		smsRemindLayout.setOnClickListener(this);
		autoPayLayout.setOnClickListener(this);
		helpLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		clearLayout.setOnClickListener(this);
		versionLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		
		// Looks up the same id as versionText, so both fields point to one TextView. Here it shows
		// the installed version name.
		versionNameText = (TextView) findViewById(R.id.tv_version);
        versionNameText.setText(DeviceUtils.getVersionName(this));
	}
	
	@Override
    public void onError(ETCException e) {
        ToastUtils.show(context, e.getErrorMessage(), Toast.LENGTH_LONG);
    }
	
	@Override
    public void onUpdateChecked(Object object) {
        // The info object is cast to UpdateVersionResp. If the presenter delivers any other type,
        // the cast throws ClassCastException.
        HttpResponse response = (HttpResponse) object;
        String url = ((UpdateVersionResp) response.getInfo()).getUrl();
        // An empty URL means there is nothing to download: a fixed toast is shown and no dialog
        // opens.
        if (StringUtils.isEmpty(url)) {
        	ToastUtils.show(context, "\u5f53\u524d\u4e3a\u6700\u65b0\u7248\u672c", Toast.LENGTH_LONG);
        	return;
        }
        // Only update code 3 opens the dialog. For example, a URL with code 3 calls
        // showUpdateDialog(url), while the same URL with any other code does nothing.
        switch (((UpdateVersionResp) response.getInfo()).getUpdate()) {
        case 3:
            showUpdateDialog(url);
            break;
        }
    }
	
	/**
	 * 判断是否后台service服务运行
	 */
    public boolean isServiceRunning(Context context, String serviceName) {
	    // Looks through at most 40 running services and compares each class name exactly with
	    // serviceName, so the full class name must be passed. It returns false for an empty list
	    // or when nothing matches, and true on the first match.
	    boolean isRunning = false;
	    ActivityManager activityManager = (ActivityManager) context
	          .getSystemService(Context.ACTIVITY_SERVICE);
	    List<ActivityManager.RunningServiceInfo> serviceList = activityManager
	        .getRunningServices(40);
	    if (!(serviceList.size() > 0)) {
	      return false;
	    }
	    for (int i = 0; i < serviceList.size(); i++) {
	      if (serviceList.get(i).service.getClassName().toString().equals(serviceName)) {
	        isRunning = true;
	        break;
	      }
	    }
	    return isRunning;
  }

	@Override
	protected void initWidget() {
		setTitle(R.string.setting);
		
		// Registered here and unregistered in onDestroy. EventBus needs the @Subscribe method
		// below for this call to succeed.
		EventBus.getDefault().register(this);

		settingPresenter = new SettingPresenter();
		settingPresenter.setView(this);

		// Set before refreshSwitchImages, which writes it into versionText.
		currentVersion = DeviceUtils.getVersionName(context);

		refreshSwitchImages();

		refreshCacheSize();
	}

	@Override
	public void onMsgPushError(ETCException e) {
		ToastUtils.show(context, e.getErrorMessage(), Toast.LENGTH_LONG);
		this.toggleSwitch(0);
		refreshSwitchImages();
	}

	@Override
	public void onSmsRemindError(ETCException e) {
		ToastUtils.show(context, e.getErrorMessage(), Toast.LENGTH_LONG);
		this.toggleSwitch(1);
		refreshSwitchImages();
	}

	@Override
	public void onAutoPayError(ETCException e) {
		ToastUtils.show(context, e.getErrorMessage(), Toast.LENGTH_LONG);
		this.toggleSwitch(2);
		refreshSwitchImages();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// 消息推送
		case R.id.setting_message_push_layout:
			// The value is flipped and redrawn before the request, and the new value is sent. For
			// example, msgPush 0 becomes 1, the image shows switch_off, and updateSetting("mess",
			// 1, token) follows.
			this.toggleSwitch(0);
			refreshSwitchImages();
			settingPresenter.updateSetting("mess", PersonBean.getInstance().getMsgPush(), UserSession.getInstance(context).getToken());
			break;
		// 短信提醒
		case R.id.setting_sms_remind_layout:
			this.toggleSwitch(1);
			refreshSwitchImages();
			// Sends the already flipped SMS value under key "sms"; a failure comes back through
			// onSmsRemindError.
			settingPresenter.updateSetting("sms", PersonBean.getInstance().getSmsRemind(), UserSession.getInstance(context).getToken());
			break;
		// 自动支付
		case R.id.setting_auto_pay_layout:
			this.toggleSwitch(2);
			refreshSwitchImages();
			// Sends the already flipped auto-pay value under key "auto"; a failure comes back
			// through onAutoPayError.
			settingPresenter.updateSetting("auto", PersonBean.getInstance().getAutoPay(), UserSession.getInstance(context).getToken());
			break;
		// 清除缓存
		case R.id.ll_clear:
			showClearCacheDialog();
			break;
		// 使用帮助
		case R.id.ll_help:
			// WebViewActivity reads the extras "webTitle" and "url" in its initWidget, so these
			// keys must match there.
			intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("webTitle", "\u4f7f\u7528\u5e2e\u52a9");
			intent.putExtra("url", getString(R.string.article_host) + "mobile/index.php?v=2.0&act=article&op=park_article_show&type=2&article_id=84");
			startActivity(intent);
			break;
		// 关于
		case R.id.ll_about:
			openActivity(AboutActivity.class);
			break;
		// 版本信息 
		case R.id.ll_version:
			// Makes sure the presenter exists before checkUpdate is called; the result arrives in
			// onUpdateChecked or onError.
			initVersionPresenter();
	        versionPresenter.checkUpdate(currentVersion, 1, UserSession.getInstance(context).getToken());
			break;
		// 退出登录
		case R.id.setting_logout_btn:
			// Logout order: reset the in-memory profile, unbind the push alias for this device's
			// client id, clear the session, post a "logout" LocationEvent for other subscribers,
			// then close this screen.
			PersonBean.resetToDefaults();
			//解绑别名
			PushManager.getInstance().unBindAlias(this, ClientIdUtils.getClientId(this), Boolean.TRUE);
			UserSession.getInstance(context).clear();
			EventBus.getDefault().post(new LocationEvent("logout", null, -1));
			finish();
			break;
		// 返回
		case R.id.left_layout:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Pairs with the register call in initWidget, so this finished activity no longer receives
		// events.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onMsgPushSuccess(Object object) {
	}

	@Override
	public void onSmsRemindSuccess(Object object) {
	}

	@Override
	public void onAutoPaySuccess(Object object) {
	}
	
	@Subscribe
    public void onMessageEvent(LocationEvent event) {
		
	}

}
