/*
 * Shows merchant coupons in a pull-to-refresh list. initView finds the list and empty text by id,
 * builds the adapter over the coupons list and attaches a CouponRefreshListener holding this
 * fragment. initData creates the CouponRequest with this fragment as callback and asks for page
 * currentPage with 5 items, passing 2 as the second argument. onRequestSuccess merges the reply
 * into the list, and onRequestFail only stops the refresh indicator.
 */
package com.renrador.park.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.adapter.CouponAdapter;
import com.renrador.park.common.BaseFragment;
import com.renrador.park.presenter.callback.CouponCallback;
import com.renrador.park.presenter.CouponRequest;
import com.renrador.park.util.UserSession;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.TicketResp;
import com.renrador.park.lib.core.ETCException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class MerchantCouponsFragment extends BaseFragment implements CouponCallback {
    private PullToRefreshListView listView;
    private TextView emptyText;
    private CouponAdapter couponAdapter;
    /**
     * Given to the adapter at construction. Replies change this list in place and then notify the
     * adapter.
     */
    private ArrayList<TicketResp.DataBean> coupons = new ArrayList<>();
    /**
     * Starts at 1 and is overwritten by each reply's current_page.
     */
    int currentPage = 1;
    CouponRequest couponRequest;
    FragmentActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant_coupons;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        activity = getActivity();
        listView = (PullToRefreshListView) view.findViewById(R.id.merchant_coupons_pullist);
        emptyText = (TextView)view.findViewById(R.id.merchant_coupons_no_value_txt);
        couponAdapter = new CouponAdapter(activity, coupons);
        listView.getRefreshableView().setAdapter(couponAdapter);
        listView.setOnRefreshListener(new CouponRefreshListener(this));
    }

    @Override
    protected void initData() {
        couponRequest = new CouponRequest();
        couponRequest.setCallback(this);
        couponRequest.requestCoupons(UserSession.getInstance(activity).getToken(), 2, currentPage, 5);
    }


    @Override
    public void onRequestSuccess(Object response) {
        // The page number comes from the reply: page 1 replaces the list and any other page
        // appends to it. Example: with 3 coupons held, a page-2 reply of 2 makes 5. A page-1 reply
        // with no data empties the list, shows the empty text and allows only pull-down.
        HttpResponse<TicketResp> result = (HttpResponse<TicketResp>) response;
        currentPage = result.getInfo().getCurrent_page();
        if (1 == currentPage) {
            coupons.clear();
        }
        coupons.addAll(result.getInfo().getData());
        if (coupons.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            emptyText.setVisibility(View.GONE);
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }

        couponAdapter.notifyDataSetChanged();
        listView.onRefreshComplete();
    }

    @Override
    public void onRequestFail(ETCException e) {
        // Stops the refresh indicator only; the list, empty text and mode stay as they were.
        listView.onRefreshComplete();
    }


    @Override
    public void onRequestDone(Object response) {

    }

    @Override
    public void onRequestError(ETCException e) {

    }
}
