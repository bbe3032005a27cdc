/*
 * Hosts the Baidu navigation guidance screen. The guidance view comes either from a common module
 * obtained through NaviModuleFactory or from the BNRouteGuideManager singleton, chosen by
 * useCommonModule, and each lifecycle callback forwards to whichever of the two is in use.
 * onCreate adds the activity to ActivityStack and onDestroy removes it again. A route node passed
 * in the intent extras is kept for addRouteNodeLayer. Every onResume also posts message 1 to a
 * main-looper handler two seconds later.
 */
package com.renrador.park.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRouteGuideManager.CustomizedLayerItem;
import com.baidu.navisdk.adapter.BNRouteGuideManager.OnNavigationListener;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviCommonModule;
import com.baidu.navisdk.adapter.NaviModuleFactory;
import com.renrador.park.R;
import com.renrador.park.common.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class NavigationGuideActivity extends Activity {
	final String TAG = NavigationGuideActivity.class.getName();
    private BNRoutePlanNode routePlanNode = null;
    private BaiduNaviCommonModule naviCommonModule = null;
    /**
     * Always true in the code shown, so the common-module branches run; the else branches go to
     * the BNRouteGuideManager singleton instead.
     */
    private boolean useCommonModule = true;
    private Handler guideHandler=null;
	/**
	 * One listener instance is handed to whichever guidance source onCreate builds, so navigation
	 * events reach NaviListenerAdapter with this activity.
	 */
	private OnNavigationListener navigationListener=new NaviListenerAdapter(this);
	
    /**
     * 在路线节点位置显示自定义图层
     */
	final void addRouteNodeLayer() {
		// When no route node was passed in, no items are set, and the customized layer is still
		// switched on below.
		List<CustomizedLayerItem> items = new ArrayList<CustomizedLayerItem>();
		if (routePlanNode != null) {
			items.add(new CustomizedLayerItem(routePlanNode.getLongitude(), routePlanNode.getLatitude(), 
					routePlanNode.getCoordinateType(), getResources().getDrawable(R.mipmap.ic_launcher),
					1));
			BNRouteGuideManager.getInstance().setCustomizedLayerItems(items);
		}
		BNRouteGuideManager.getInstance().showCustomizedLayer(true);
	}

	private void initGuideHandler() {
		// 初始化Handler
		if (guideHandler == null) {
			// Built on the main looper, so its messages run on the UI thread; the null check keeps
			// one handler for the activity's life.
			guideHandler = new NaviGuideHandler(this,getMainLooper());
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called here, so the default finish does not happen in this
		// method; the back press goes only to the navigation source.
		if (useCommonModule){
			if ( naviCommonModule!=null ){
				naviCommonModule.onBackPressed(false);
			}
		} else {
			BNRouteGuideManager.getInstance().onBackPressed(false);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (useCommonModule){
			if ( naviCommonModule!=null ){
				naviCommonModule.onConfigurationChanged(newConfig);
			}
		} else {
			BNRouteGuideManager.getInstance().onConfigurationChanged(newConfig);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.activities.add(this);
		 initGuideHandler();
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ){
		}

		// 获取诱导页面的view
		View view = null;
		if ( useCommonModule ){
			// If the factory returns null, view stays null and no content view is set.
			naviCommonModule = NaviModuleFactory.getNaviModuleManager().getNaviCommonModule(
					0, this,
					5, navigationListener);
			if ( naviCommonModule!=null ){
				naviCommonModule.onCreate();
				view = naviCommonModule.getView();
			}
		} else {
			view = BNRouteGuideManager.getInstance().onCreate(this, navigationListener);
		}
		if ( view!=null ){
			setContentView(view);
		}
		
		// 获取诱导页面传入的参数
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// Read after the content view is set; when extras or the key are missing,
				// routePlanNode stays null, which addRouteNodeLayer checks.
				routePlanNode = (BNRoutePlanNode) bundle.getSerializable("routePlanNode");	
			}

		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		if (useCommonModule){
			if ( naviCommonModule!=null ){
				naviCommonModule.onDestroy();
			}
		} else{
			BNRouteGuideManager.getInstance().onDestroy();
		}
		// Pairs with the add in onCreate and runs after the navigation source has been destroyed.
		ActivityStack.activities.remove(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (useCommonModule){
			if ( naviCommonModule!=null ){
				naviCommonModule.onPause();
			}
		} else{
			BNRouteGuideManager.getInstance().onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (useCommonModule){
			if ( naviCommonModule!=null ){
				naviCommonModule.onResume();
			}
		} else{
			BNRouteGuideManager.getInstance().onResume();
		}
		if(null != guideHandler){
			// A new delayed message is queued on each resume, so several resumes within two
			// seconds queue several messages.
			guideHandler.sendEmptyMessageDelayed(1, 2000L);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (useCommonModule){
			if ( naviCommonModule!=null ){
				naviCommonModule.onStop();
			}
		} else{
			BNRouteGuideManager.getInstance().onStop();
		}
	}

}
