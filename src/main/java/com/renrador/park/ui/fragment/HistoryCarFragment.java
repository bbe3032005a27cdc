/*
 * Lists the user's past parking orders in a pull-to-refresh list, twenty per page, and writes the
 * total into tab 1 of the hosting CarRecordActivity. initData registers on EventBus, attaches the
 * refresh and item click listeners, creates the presenter with this fragment as callback, shows a
 * loading dialog and requests page 1. Replies arrive in onRequestSuccess or onRequestError.
 * Pull-down, or an update_order_list event, reloads page 1, while pull-up fetches the next page.
 * currentPage, totalPages and requestedPage track the paging across these calls.
 */
package com.renrador.park.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.renrador.park.R;
import com.renrador.park.adapter.HistoryOrderAdapter;
import com.renrador.park.bean.eventbus.OrderListNotifyEvent;
import com.renrador.park.common.BaseFragment;
import com.renrador.park.presenter.callback.ApiCallback;
import com.renrador.park.presenter.OrderDetailPresenter;
import com.renrador.park.util.UserSession;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.ParkOrderResp;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.lib.utils.logger.Logger;
import com.renrador.park.ui.activity.CarRecordActivity;
import com.renrador.park.view.LoadingDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//历史订单
public class HistoryCarFragment extends BaseFragment implements ApiCallback, PullToRefreshBase.OnRefreshListener2 {
    @Bind(R.id.lv_fresh)
    PullToRefreshListView lv_fresh;
    @Bind(R.id.ll_tips_netfail)
    LinearLayout ll_tips_netfail;
    @Bind(R.id.ll_tips_nodata)
    LinearLayout ll_tips_nodata;
    private HistoryOrderAdapter orderAdapter;
    private int totalPages;
    /**
     * Package-visible, unlike the other fields. Its contents are replaced on page 1 and appended
     * to on later pages.
     */
    ArrayList<ParkOrderResp.ListBean> orders = new ArrayList<>();
    private OrderDetailPresenter orderRequest;
    private Dialog progressDialog;
    private int currentPage = 1;
    /**
     * The page of the request in flight, so a failed load-more is told from a failed first page.
     */
    private int requestedPage = 1;
    /**
     * HistoryHandler is given this fragment; it receives an empty message 0 when a pull-up finds
     * no further page.
     */
    private Handler handler = new HistoryHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_carrecord;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The orders list is not cleared here, so a rebuilt view starts from whatever the list
        // already holds.
        orderAdapter = new HistoryOrderAdapter(getActivity(), orders);
        lv_fresh.getRefreshableView().setAdapter(orderAdapter);
    }

    /**
     * When page 1 fails, the list is emptied, the network-failure tip is shown and pull-up is
     * turned off. When a later page fails, the loaded orders are kept. Either way the indicator
     * stops and a fixed text is toasted; the exception's message is only logged.
     */
    @Override
    public void onRequestError(ETCException e) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        lv_fresh.onRefreshComplete();
        if (requestedPage == 1) {
            orderAdapter.setData(null);
            orderAdapter.notifyDataSetChanged();
            ll_tips_nodata.setVisibility(View.GONE);
            ll_tips_netfail.setVisibility(View.VISIBLE);
            lv_fresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            ((CarRecordActivity) getActivity()).selectTab(1, "历史记录");

        }
        ToastUtils.showToast(getActivity(), "网络加载失败", Toast.LENGTH_SHORT);
        Logger.debug("历史记录列表返回" + e.getErrorMessage());
    }

    @Override
    public void onRequestSuccess(Object response) {
        // Unchecked cast: the presenter is relied on to deliver an HttpResponse carrying a
        // ParkOrderResp.
        HttpResponse<ParkOrderResp> result = (HttpResponse) response;
        Logger.debug("历史记录列表返回" + result.getMsg());
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        handleOrderResponse(result);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        setListeners();
        orderRequest = new OrderDetailPresenter();
        orderRequest.setCallback(this);
        progressDialog = LoadingDialog.create(getActivity(), "拼命加载中...");
        progressDialog.show();
        loadOrders(1);
    }

    /**
     * The page is recorded before sending, so onRequestError can tell a failed first page from a
     * failed load-more. The first argument is an empty string, where the current list passes
     * "now". The page size is fixed at 20.
     */
    private void loadOrders(int page) {
        String session = UserSession.getInstance(getActivity()).getToken();
        requestedPage = page;
        orderRequest.requestOrders("", session, String.valueOf(page), String.valueOf(20), null, null);
    }


    /**
     * A non-empty list either restarts the orders (server page 1) or is appended with currentPage
     * advanced by one. A missing or empty list shows the no-data tip even on a later page.
     * Example: with currentPage 1 and totalPages 2, a pull-up requests page 2. Its reply raises
     * currentPage to 2, which equals totalPages, so the next pull-up only posts the handler
     * message.
     */
    private void handleOrderResponse(HttpResponse<ParkOrderResp> response) {
        ParkOrderResp info = response.getInfo();
        if (info != null && info.getList() != null && info.getList().size() != 0) {
            totalPages = Integer.valueOf(info.getTotal_pages());
            if (1 == info.getCurrent_page()) {
                currentPage = 1;
                orders.clear();
            } else {
                // Counts up rather than copying the server's current_page, so it stays correct
                // only while pages arrive in order.
                currentPage++;
            }
            orders.addAll(info.getList());
            orderAdapter.setData(orders);
            ll_tips_nodata.setVisibility(View.GONE);
            ll_tips_netfail.setVisibility(View.GONE);
            // BOTH enables pull-up for the next page, whereas the empty branch limits the list to
            // pull-down.
            lv_fresh.setMode(PullToRefreshBase.Mode.BOTH);
            orderAdapter.notifyDataSetChanged();
            ((CarRecordActivity) getActivity()).selectTab(1, "历史记录" + "(" + info.getTotal() + ")");

        } else {
            orderAdapter.setData(null);
            orderAdapter.notifyDataSetChanged();
            ll_tips_nodata.setVisibility(View.VISIBLE);
            ll_tips_netfail.setVisibility(View.GONE);
            lv_fresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            ((CarRecordActivity) getActivity()).selectTab(1, "历史记录");

        }
        // Runs after both branches, so the refresh indicator always stops.
        lv_fresh.onRefreshComplete();
    }

    private void setListeners() {
        lv_fresh.setOnRefreshListener(this);
        // HistoryItemClickListener is given this fragment, from which it can reach the
        // package-visible orders list.
        lv_fresh.setOnItemClickListener(new HistoryItemClickListener(this));
    }

    @Override
    public void onRequestFail(ETCException e) {

    }

    @Override
    public void onRequestDone(Object response) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so the bus stops delivering to this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(OrderListNotifyEvent event) {
        // Events with any other tag are ignored.
        if ("update_order_list".equals(event.getTag())) {
            loadOrders(1);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        loadOrders(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // On the last page no request is sent and the handler message is posted instead; otherwise
        // the page after currentPage is requested.
        if (currentPage == totalPages) {
            handler.sendEmptyMessage(0);
        } else {
            loadOrders(currentPage + 1);
        }
    }
}
