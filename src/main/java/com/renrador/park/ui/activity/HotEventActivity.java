/*
 * Shows a paged list of hot events for the user's city, with pull-to-refresh. initWidget shows a
 * loading dialog and asks the presenter for page 1. The presenter answers through onSuccess or
 * onError, and showEvents either replaces the list (page 1) or appends to it. Pull-down reloads
 * page 1, and pull-up requests currentPage + 1 until totalPages is reached. The events list is
 * shared with the adapter, and the no-data and network-failure tip layouts swap visibility as the
 * list mode changes.
 */
package com.renrador.park.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.renrador.park.R;
import com.renrador.park.adapter.HotEventAadapter;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.presenter.HotEventPresenter;
import com.renrador.park.presenter.view.HotEventView;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.HotActiveResp;
import com.renrador.park.lib.bean.resp.HotActiveResp.ListBean;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.CacheManager;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.lib.utils.logger.Logger;
import com.renrador.park.view.LoadingDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class HotEventActivity extends BaseActivity implements View.OnClickListener, HotEventView, PullToRefreshBase.OnRefreshListener2 {

    @Bind(R.id.lv_fresh)
    PullToRefreshListView lv_fresh;
    @Bind(R.id.ll_tips_netfail)
    LinearLayout ll_tips_netfail;
    @Bind(R.id.ll_tips_nodata)
    LinearLayout ll_tips_nodata;
    RelativeLayout leftLayout;

    private HotEventAadapter adapter;
    private HotEventPresenter presenter;
    private BDLocation location;
    private int totalPages;//总页数
    private int currentPage = 1;//当前页数
    /**
     * The page of the request in flight, so a failed load-more is told from a failed first page.
     */
    private int requestedPage = 1;
    /**
     * The adapter holds this same list, so clearing or appending here changes what the list shows
     * after notifyDataSetChanged.
     */
    private ArrayList<ListBean> events = new ArrayList<>();

    /**
     * Gets message 0 from onPullUpToRefresh when the last page is already loaded, in place of a
     * request.
     */
    private Handler handler = new HotEventLastPageHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_event;
    }

    @Override
    protected void initWidget() {
        adapter = new HotEventAadapter(this, events);
        lv_fresh.getRefreshableView().setAdapter(adapter);
        dialog = LoadingDialog.createLoadingDialog(this, "拼命加载中...");
        dialog.show();
        // Uses presenter, which initData creates, so initData has to have run before initWidget.
        loadEvents(1);
    }

    private void loadEvents(int pageNumber) {
        requestedPage = pageNumber;
        //请求数据
        try {
            // A missing or unreadable cached location leaves location as it was. A null location,
            // or one without a city, falls back to the fixed default city below.
            location = CacheManager.getInstance().get("prekey_location", BDLocation.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String city = "";
        if (location == null || location.getCity() == null) {
            city = "南京";
        } else {
            city = location.getCity();
        }
        if (city != null) {
            Log.d("HotEventActivity", city.replace(getString(R.string.hot_event_city), ""));
        }
        // Asks for five events per page, with every occurrence of the hot_event_city string
        // removed from the city name.
        presenter.getHotEvents(pageNumber, 5, city.replace(getString(R.string.hot_event_city), ""));
    }

    private void showEvents(HttpResponse<HotActiveResp> data) {
        HotActiveResp hotActiveResp = data.getInfo();
        // A null response body or an empty list counts as no data. The adapter is emptied, the
        // no-data tip is shown, and pull-up is turned off by allowing only pull from start.
        if (hotActiveResp == null || hotActiveResp.getList() == null || hotActiveResp.getList().size() == 0) {
            //无数据
            adapter.setList(null);
            adapter.notifyDataSetChanged();
            ll_tips_nodata.setVisibility(View.VISIBLE);
            ll_tips_netfail.setVisibility(View.GONE);
            lv_fresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            // Integer.valueOf throws NumberFormatException if total_pages is not a plain integer.
            totalPages = Integer.valueOf(hotActiveResp.getTotal_pages());
            //有数据
            if (1 == hotActiveResp.getCurrent_page()) {
                //重拉,刷新
                currentPage = 1;
                // Page 1 replaces the list. For other pages currentPage is advanced by one rather
                // than copied from the response; e.g. after page 1, a load-more that returns page
                // 2 makes currentPage 2.
                events.clear();
            } else {
                //累积活动列表
                currentPage++;
            }
            events.addAll(hotActiveResp.getList());
            adapter.setList(events);
            ll_tips_netfail.setVisibility(View.GONE);
            ll_tips_nodata.setVisibility(View.GONE);
            lv_fresh.setMode(PullToRefreshBase.Mode.BOTH);
            adapter.notifyDataSetChanged();
        }
        // Runs in both branches, so the pull indicator always stops.
        lv_fresh.onRefreshComplete();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitleBar();
        leftLayout = getLeftLayout();
        setTitle(R.string.hot_topic);

        bindListeners();
        presenter = new HotEventPresenter();
        presenter.attachView(this);
    }

    private void bindListeners() {
        lv_fresh.setOnRefreshListener(this);
        leftLayout.setOnClickListener(this);
    }

    @Override
    public void onError(ETCException data) {
        if (dialog != null) {
            dialog.dismiss();
        }
        lv_fresh.onRefreshComplete();
        // Only a failed first page clears the list and shows the network-failure tip; a failed
        // load-more keeps the pages already shown.
        if (requestedPage == 1) {
            adapter.setList(null);
            adapter.notifyDataSetChanged();
            ll_tips_nodata.setVisibility(View.GONE);
            ll_tips_netfail.setVisibility(View.VISIBLE);
            lv_fresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        ToastUtils.showText(HotEventActivity.this, "网络加载失败", Toast.LENGTH_SHORT);
        Logger.log("热门活动列表返回" + data.getErrorMessage());
    }

    @Override
    public void onSuccess(Object data) {
        // Throws ClassCastException if the presenter passes anything but an HttpResponse.
        HttpResponse response = (HttpResponse) data;
        Logger.log("热门活动列表返回" + response.getMsg());
        if (dialog != null) {
            dialog.dismiss();
        }
        showEvents(response);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_layout) {
            finish();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        loadEvents(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Example: with totalPages 3 and currentPage 3 no request is made; with currentPage 2,
        // page 3 is requested.
        if (currentPage == totalPages) {
            handler.sendEmptyMessage(0);
        } else {
            loadEvents(currentPage + 1);
        }
    }
}
