/*
 * Abstract base for activities that fixes a startup order and supplies shared title-bar and toast
 * helpers. onCreate makes the system bars transparent on Lollipop and later and enables tinting.
 * It then sets the subclass layout from getLayoutId, binds views with ButterKnife, and calls
 * initData before initWidget. The title-bar fields stay null until a subclass calls initTitleBar
 * after its layout holds those ids. Each resume pins the font scale to 1 and reports to
 * MobclickAgent, and onDestroy clears the RxJava subscriptions.
 */
package com.renrador.park.common;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.renrador.park.R;
import com.renrador.park.lib.utils.SystemBarTint;
import com.renrador.park.lib.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import rx.subscriptions.CompositeSubscription;

/**
 * activity super类
 */

public abstract class BaseActivity extends FragmentActivity {

    public RelativeLayout leftLayout;
    RelativeLayout rightLayout;
    RelativeLayout centerRightLayout;

    TextView centerRightText;
    public Dialog dialog;
    public SystemBarTint tintManager;
    ImageView leftImg;
    public TextView centerTitle;
    public TextView rightOprateTxt;
    Button rightBtn;
    ImageView centerRightImg;
    /**
     * RxJava ，避免内存泄露
     */
    private CompositeSubscription subscriptions;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;


    /**
     * Layout resource that onCreate passes to setContentView; subclasses must return a valid
     * layout id.
     */
    protected abstract int getLayoutId();

    /**
     * Called in onCreate after the views are bound and before initWidget, with the same
     * saved-state bundle, which is null on first creation.
     */
    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initWidget();

    public void openActivity(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
    }


    /**
     * 提供不带时长参数的toast提示"info"
     */
    public void showToast(String info) {
        showToast(info, Toast.LENGTH_SHORT);
    }

    /**
     * Null text is dropped silently. Any duration other than LENGTH_SHORT or LENGTH_LONG, for
     * example 5000, falls back to LENGTH_SHORT before ToastUtils shows it.
     */
    public void showToast(String info, int duration) {
        if (info == null) {
            return;
        }
        if (duration == Toast.LENGTH_SHORT || duration == Toast.LENGTH_LONG) {
            ToastUtils.show(this, info, duration);
        } else {
            ToastUtils.show(this, info, Toast.LENGTH_SHORT);
        }
    }

    /**
     * @return 左侧图标父布局
     */
    public RelativeLayout getLeftLayout() {
        return leftLayout;
    }

    /**
     * @return 中间右侧图标父布局
     */
    public RelativeLayout getCenterRightLayout() {
        return centerRightLayout;
    }

    /**
     * @return 中间右侧文本
     */
    public TextView getCenterRightText() {
        return centerRightText;
    }

    /**
     * @return 中间右侧图标
     */
    public ImageView getCenterRightImg() {
        return centerRightImg;
    }

    /**
     * 初始化标题栏
     */
    public void initTitleBar() {
        // Must run after setContentView, because each findViewById searches the inflated layout.
        // If the layout has no left_layout, leftLayout is null and setting its click listener
        // throws.
        leftLayout = (RelativeLayout) findViewById(R.id.left_layout);
        leftImg = (ImageView) findViewById(R.id.left_img);
        centerTitle = (TextView) findViewById(R.id.center_title_txt);
        centerRightLayout = (RelativeLayout) findViewById(R.id.center_right_rel);
        centerRightText = (TextView) findViewById(R.id.center_right_txt);
        centerRightImg = (ImageView) findViewById(R.id.center_right_img);
        rightLayout = (RelativeLayout) findViewById(R.id.right_layout);
        rightBtn = (Button) findViewById(R.id.right_btn);
        rightOprateTxt = (TextView) findViewById(R.id.right_oprate_txt);
        leftLayout.setOnClickListener(new BackClickListener(this));
    }

    /**
     * @return 右侧图标父布局
     */
    public RelativeLayout getRightLayout() {
        return rightLayout;
    }

    /**
     * @return 右侧按钮
     */
    public Button getRightButton() {
        return rightBtn;
    }

    /**
     * RXjava取消注册，避免内存泄露
     */
    public void clearSubscriptions() {
        if (subscriptions != null) {
            subscriptions.unsubscribe(); //取消注册，以避免内存泄露
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor and
        // setNavigationBarColor to take effect. The translucent flags are cleared first because
        // they would override those colours.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
        // Created on every API level, before setContentView; subclasses reach it through the
        // public tintManager field.
        tintManager = new SystemBarTint(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        // The listener is attached to the content container before the subclass layout is placed
        // inside it; setContentView replaces only the container's children, so the listener stays.
        getWindow().getDecorView().findViewById(android.R.id.content).setOnClickListener(new ContentClickListener(this));
        // Order matters: the layout must exist before ButterKnife.bind looks views up in it, and
        // both come before initData and initWidget so subclasses see bound views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        initData(savedInstanceState);
        transaction = getSupportFragmentManager().beginTransaction();
        //得到fragment管理器
        this.fragmentManager = getSupportFragmentManager();

        initWidget();
    }


    @Override
    protected void onDestroy() {
        clearSubscriptions();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume below, so the analytics library receives each pause of
        // this activity.
        MobclickAgent.onPause(BaseActivity.this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(BaseActivity.this);
        // Done on every resume rather than once, so each return to the activity resets fontScale
        // to 1 on its Resources.
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.fontScale = 1; //设置字体为默认大小，不随系统字体大小而改变
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }


    @Override
    public void setTitle(int titleId) {
        centerTitle.setText(titleId);
    }


}
