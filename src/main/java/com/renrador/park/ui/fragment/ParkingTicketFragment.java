/*
 * Shows the user's coupons in a pull-to-refresh list, loaded a page at a time through a
 * CouponRequest presenter that reports back through the CouponCallback methods. The first request
 * goes out in initData; later pulls go to TicketRefreshListener, which receives this fragment.
 * Each loaded page is appended to the tickets list the adapter was built with, and a first page
 * replaces what was there.
 */
package com.renrador.park.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renrador.park.R;
import com.renrador.park.adapter.CouponAdapter;
import com.renrador.park.common.BaseFragment;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.TicketResp;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.util.UserSession;
import com.renrador.park.presenter.CouponRequest;
import com.renrador.park.presenter.callback.CouponCallback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class ParkingTicketFragment extends BaseFragment implements CouponCallback {


    PullToRefreshListView listView;
    private TextView emptyTextView;
    FragmentActivity activity;
    private CouponAdapter adapter;
    CouponRequest presenter;
    /**
     * Passed to the adapter at creation; onDataLoaded changes this same list in place and then
     * calls notifyDataSetChanged.
     */
    private ArrayList<TicketResp.DataBean> tickets = new ArrayList<>();
    /**
     * Page number last reported by the server; the first request sends it as 1.
     */
    int currentPage = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parking_ticket;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        activity = getActivity();
        emptyTextView = (TextView) v.findViewById(R.id.parking_ticket_no_value_txt);
        listView = (PullToRefreshListView) v.findViewById(R.id.parking_ticket_pulllist);
        adapter = new CouponAdapter(activity, tickets);
        listView.getRefreshableView().setAdapter(adapter);
        listView.setOnRefreshListener(new TicketRefreshListener(this));
    }

    @Override
    protected void initData() {
        presenter = new CouponRequest();
        presenter.attachView(this);
        presenter.requestTickets(UserSession.getInstance(activity).getToken(), 1, currentPage, 5);
    }

    @Override
    public void onRequestError(ETCException e) {
        // Ends the pull animation; the list and currentPage stay as they were.
        listView.onRefreshComplete();
    }

    @Override
    public void onRequestCancel(ETCException e) {

    }

    @Override
    public void onDataLoaded(Object o) {
        listView.onRefreshComplete();
        HttpResponse res = (HttpResponse) o;
        // The info must be a TicketResp. An empty page keeps currentPage and the list, and gets a
        // no-more toast only when tickets are already shown, so an empty first load stays silent.
        if (((TicketResp) res.getInfo()).getData() != null && ((TicketResp) res.getInfo()).getData().size() != 0) {
            currentPage = ((TicketResp) res.getInfo()).getCurrent_page();
            // The first page replaces whatever was shown before
            if (1 == currentPage) {
                tickets.clear();
            }
            tickets.addAll(((TicketResp) res.getInfo()).getData());
            emptyTextView.setVisibility(View.GONE);
            // Pulling in both directions is enabled once some data has loaded.
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            adapter.notifyDataSetChanged();
        } else {
            if (tickets.size()>0){
                ToastUtils.show(activity, "没有更多", Toast.LENGTH_LONG);
            }
        }

    }

    @Override
    public void onDataEmpty(Object o) {

    }
}
