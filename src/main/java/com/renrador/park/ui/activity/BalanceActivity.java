/*
 * Shows the account balance held by the PersonBean singleton and links to recharge and to the
 * balance history. The value is set in initWidget and set again in onResume, so it reflects
 * changes made while another screen was on top.
 */
package com.renrador.park.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.bean.PersonBean;
import com.renrador.park.common.BaseActivity;

public class BalanceActivity extends BaseActivity implements OnClickListener {

    /**
     * These are bound in initData. initWidget writes to balanceValueText, so it relies on initData
     * having run first.
     */
    private RelativeLayout leftLayout;
    private TextView centerTitleText;
    private TextView balanceValueText;
    private TextView balanceCashTopText;
    private TextView balanceViewDetailsText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initWidget() {
        // The balance is read when the widget is set up, and again in onResume.
        balanceValueText.setText(PersonBean.getInstance().getBalance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, such as from a recharge.
        balanceValueText.setText(PersonBean.getInstance().getBalance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        leftLayout = (RelativeLayout) findViewById(R.id.left_layout);
        centerTitleText = (TextView) findViewById(R.id.center_title_txt);

        balanceValueText = (TextView) findViewById(R.id.balance_value_txt);
        balanceCashTopText = (TextView) findViewById(R.id.balance_cash_top_txt);
        balanceViewDetailsText = (TextView) findViewById(R.id.balance_view_details_txt);

        centerTitleText.setText(R.string.balances);

        leftLayout.setOnClickListener(this);
        balanceCashTopText.setOnClickListener(this);
        balanceViewDetailsText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // left_layout finishes this screen. The two text links open their screens through the base
        // class's openActivity.
        switch (v.getId()) {
            case R.id.left_layout:
                finish();
                break;
            case R.id.balance_cash_top_txt://充值
                // Opens recharge; onResume rereads the balance when the user comes back.
                openActivity(RechargeActivity.class);
                break;
            case R.id.balance_view_details_txt://查看余额明细
                // Opens BalanceDetailsActivity, which fetches its own list.
                openActivity(BalanceDetailsActivity.class);
                break;
        }
    }
}
