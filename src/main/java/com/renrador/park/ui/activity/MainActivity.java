/*
 * Hosts the three bottom tabs and, on creation, starts the push SDK and a version check. onCreate
 * stores the activity in the static instance, then initData builds one tab per fragment class from
 * three parallel arrays and tags each tab with its title string. The version presenter answers
 * through onUpdateChecked, which may show one of two update dialogs. Back presses and onResume use
 * currentTab to return to the home tab, and results with request code 2 pass a selection list to
 * HomeFragment.
 */
package com.renrador.park.ui.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.renrador.park.R;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.presenter.VersionPresenter;
import com.renrador.park.presenter.view.VersionView;
import com.renrador.park.utils.DeviceUtils;
import com.renrador.park.util.StringUtils;
import com.renrador.park.util.UserSession;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.UpdateVersionResp;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.services.DownApkService;
import com.renrador.park.ui.fragment.BoxFragment;
import com.renrador.park.ui.fragment.HomeFragment;
import com.renrador.park.ui.fragment.PersonalFragment;
import com.renrador.park.view.LoadingDialog;
import com.igexin.sdk.PushManager;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements VersionView {

    /**
     * Set in onCreate; checkVersion, the update dialogs and startDownload use it as their Context.
     */
    static MainActivity instance;
    /**
     * tabTitles, tabFragments and tabIcons are parallel by position. initData loops over
     * tabFragments, and createTabView indexes the other two with the same i, so a shorter titles
     * or icons array throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] tabTitles = new int[]{R.string.bottom_bar_home, R.string
            .bottom_bar_box, R.string.bottom_bar_personal};
    private Class<?>[] tabFragments = new Class<?>[]{HomeFragment
            .class, BoxFragment
            .class, PersonalFragment
            .class};

    private int[] tabIcons = new int[]{R.drawable.selector_icon_bottom_home, R.drawable
            .selector_icon_bottom_box, R.drawable
            .selector_icon_bottom_personal};

    private FragmentTabHost tabHost;
    private ArrayList<String> selectedItems;
    /**
     * Starts at 0, so the first press on the home tab always shows the exit toast.
     */
    private long lastBackPressTime;//BACK键上一次点击
    /**
     * Holds a tab tag, which is a title string; initData starts it at the home title.
     */
    String currentTab;
    private VersionPresenter updatePresenter;

    private View createTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_layut_buttom, null);
        ImageView image = (ImageView) view.findViewById(R.id.iv_item_buttom);
        image.setImageResource(tabIcons[position]);

        TextView text = (TextView) view.findViewById(R.id.tv_item_buttom);
        text.setText(tabTitles[position]);
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it is already set for anything run during base setup
        // and for checkVersion below.
        instance = this;
        super.onCreate(savedInstanceState);
        initPush();
        checkVersion();
    }

    private void showUpdateDialog(final String url) {
        View view = View.inflate(MainActivity.this, R.layout.dialog_appeal, null);
        Button buttonConfirm = (Button) view.findViewById(R.id.appeal_ok);
        Button buttonCancel = (Button) view.findViewById(R.id.appeal_cancel);
        TextView textView = (TextView) view.findViewById(R.id.appeal_content);
        textView.setText(R.string.version_update);
        final Dialog dialog = LoadingDialog.createCustomDialog(instance, view, Gravity.CENTER);

        buttonConfirm.setOnClickListener(new UpdateConfirmListener(this, url, dialog));
        buttonCancel.setOnClickListener(new UpdateCancelListener(this, dialog));
        dialog.show();
    }

    private void showForcedUpdateDialog(final String url) {
        View view = View.inflate(MainActivity.this, R.layout.dialog_appeal, null);
        Button buttonConfirm = (Button) view.findViewById(R.id.appeal_ok);
        Button buttonCancel = (Button) view.findViewById(R.id.appeal_cancel);
        TextView textView = (TextView) view.findViewById(R.id.appeal_content);
        textView.setText(R.string.version_update_forcibley);
        final Dialog dialog = LoadingDialog.createCustomDialog(instance, view, Gravity.CENTER);

        buttonConfirm.setOnClickListener(new ForceUpdateConfirmListener(this, url, dialog));
        buttonCancel.setOnClickListener(new ForceUpdateCancelListener(this, dialog));
        dialog.show();
    }

    final void startDownload(String url) {
        Intent intent = new Intent();
        // The download URL goes to DownApkService under the "path" extra.
        intent.putExtra("path", url);
        intent.setClass(instance, DownApkService.class);
        startService(intent);
    }

    /**
     * 检测版本
     */
    private void checkVersion() {
        //        检查版本号
        String deviceId = DeviceUtils.getDeviceId(instance);
        // The presenter is created and the check is sent only once; later calls find the presenter
        // non-null and do nothing.
        if (updatePresenter == null) {
            updatePresenter = new VersionPresenter();
            updatePresenter.attachView(this);
            updatePresenter.checkUpdate(deviceId, 1, UserSession.getInstance(
                    instance).getToken());
        }
    }

    @Override
    public void onError(ETCException data) {
    }

    @Override
    public void onUpdateChecked(Object data) {
        HttpResponse resp = (HttpResponse) data;
        String url = ((UpdateVersionResp) resp.getInfo())
                .getUrl();
        // An empty URL shows nothing. Otherwise update code 2 opens the dialog from
        // showForcedUpdateDialog, code 3 opens the one from showUpdateDialog, and any other code
        // shows nothing.
        if (!StringUtils.isEmpty(url)) {
            switch (((UpdateVersionResp) resp.getInfo())
                    .getUpdate()) {
                case 2:
                    //强制更新
                    showForcedUpdateDialog(url);
                    break;
                case 3:
                    //普通更新提示
                    showUpdateDialog(url);
                    break;
                default:
                    break;
            }
        }
    }

    /*
     * 判断service是否启动,根据Service的完整包名和类名来判断
     *
     * 如果存在返回true，否则返回false
     */
    public boolean isServiceRunning(final Context context, final String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most 40 running services, so a match beyond the first 40 is not seen.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(40);

        // An empty list returns false at once; otherwise the first entry whose class name equals
        // className returns true.
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName()
                    .equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    private void initPush() {
        Log.d("GetuiSdkDemo", "initializing sdk...");
        PushManager.getInstance().initialize(getApplicationContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        currentTab = getString(tabTitles[0]);
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // 实例化tabhost
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        for (int i = 0; i < tabFragments.length; i++) {
            // Each tab's tag is its title string, which switchTab, currentTab and onBackPressed
            // compare against.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(getResources().getString(tabTitles[i])).setIndicator(createTabView(i));

            tabHost.addTab(tabSpec, tabFragments[i], null);
        }

        tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
    }

    public void switchTab(String tab) {
        tabHost.setCurrentTabByTag(tab);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the UMeng share API before the selection case is handled.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2 && resultCode == RESULT_OK) {
            // Request code 2 with RESULT_OK carries a "select_result" string list, which is passed
            // to HomeFragment and then cleared.
            selectedItems = data.getStringArrayListExtra("select_result");
            Intent intent = new Intent();
            if (null != selectedItems && selectedItems.size() > 0) {
                intent.putExtra("default_list", selectedItems);
            }
            HomeFragment.getInstance().updateSelectedList(selectedItems);
            selectedItems.clear();
        }
    }

    @Override
    public void onBackPressed() {
        // Off the home tab, back switches to the home tab. On the home tab, a press more than 2000
        // ms after the last one shows the exit toast and records the time; e.g. a press at 10000
        // ms shows the toast and a second press at 11500 ms finishes.
        if (!currentTab.equals(getString(tabTitles[0]))) {
            switchTab(getString(tabTitles[0]));
        } else if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showResText(MainActivity.this, R.string.press_again_exit, Toast.LENGTH_LONG);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        // An empty currentTab falls back to the home tab; the tab is reselected before
        // super.onResume.
        if (TextUtils.isEmpty(currentTab)) {
            switchTab(getString(tabTitles[0]));
        } else {
            switchTab(currentTab);
        }

        // A new DismissDialogThread is started on every resume.
        new DismissDialogThread(this).start();
        super.onResume();
    }
}
