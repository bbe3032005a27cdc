/*
 * Lists the user's balance transactions. initWidget requests them with the session token through
 * BalanceRequest, and onBalanceDetailsSuccess puts the returned items into a ListView through a
 * BalanceAdapter. The list and the empty-state text keep their layout visibility until at least
 * one item arrives. A failure shows the server message as a toast.
 */
package com.renrador.park.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrador.park.R;
import com.renrador.park.adapter.BalanceAdapter;
import com.renrador.park.presenter.BalanceRequest;
import com.renrador.park.presenter.callback.BalanceCallback;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.MoneyPayItemResponse;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.util.UserSession;

import java.util.ArrayList;

/**
 * Only the two details callbacks do anything; onBalanceSuccess and onBalanceFailed are empty.
 */
public class BalanceDetailsActivity extends BaseActivity implements OnClickListener, BalanceCallback {

    private RelativeLayout leftLayout;
    private TextView centerTitleText;
    private TextView noValueText;
    private ListView detailsListView;

    private BalanceAdapter detailsAdapter;

    private BalanceRequest balanceRequest;

    private ArrayList<MoneyPayItemResponse> moneyItems;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_details;
    }

    @Override
    protected void initWidget() {
        balanceRequest = new BalanceRequest();
        balanceRequest.setCallback(this);
        // The token comes from UserSession. The request is made once per activity creation, with
        // no reload on resume.
        balanceRequest.getBalanceDetails(UserSession.getInstance(this).getToken());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        leftLayout = (RelativeLayout) findViewById(R.id.left_layout);
        centerTitleText = (TextView) findViewById(R.id.center_title_txt);
        noValueText = (TextView) findViewById(R.id.balance_details_list_no_value_txt);
        detailsListView = (ListView) findViewById(R.id.balance_details_list);

        centerTitleText.setText(R.string.balance_details);

        leftLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_layout:
                finish();
                break;
        }
    }

    @Override
    public void onBalanceSuccess(Object resp) {

    }

    @Override
    public void onBalanceDetailsSuccess(Object resp) {
        HttpResponse response = (HttpResponse) resp;
        // An unchecked cast of the response info to the item list. A null or empty list leaves
        // both views as the layout set them.
        moneyItems = (ArrayList<MoneyPayItemResponse>) response.getInfo();
        if (moneyItems != null && moneyItems.size() > 0) {
            detailsListView.setVisibility(View.VISIBLE);
            noValueText.setVisibility(View.GONE);
            // A new adapter is built for each successful response instead of updating a previous
            // one.
            detailsAdapter = new BalanceAdapter(this, moneyItems);
            detailsListView.setAdapter(detailsAdapter);
        }
    }

    @Override
    public void onBalanceFailed(ETCException cause) {

    }

    @Override
    public void onBalanceDetailsFailed(ETCException cause) {
        // Only the server's error message is shown; the list is not touched.
        ToastUtils.show(this, cause.getErrorMessage(), Toast.LENGTH_LONG);
    }

}
