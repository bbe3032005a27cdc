/*
 * Shows the wallet screen with the cash balance and the number of parking tickets. initData finds
 * the views and registers this activity as their click listener. initWidget fills the two text
 * views from the PersonBean singleton, so it depends on the views found in initData. onClick opens
 * the balance or parking-ticket screen, or finishes on the back area.
 */
package com.renrador.park.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.bean.PersonBean;
import com.renrador.park.common.BaseActivity;

/**
 * @Description 我的钱包
 */

public class AccountActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout leftLayout;
    private TextView titleView;
    /**
     * Holds the shared PersonBean instance read in initWidget; this class only reads it.
     */
    private PersonBean person;
    private LinearLayout cashBalancesLayout;
    private TextView balanceText;
    private LinearLayout parkingTicketLayout;
    private TextView parkingTicketText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        leftLayout = (RelativeLayout) findViewById(R.id.left_layout);
        titleView = (TextView) findViewById(R.id.center_title_txt);

        // The balance row is clickable as a whole, not just its amount text.
        cashBalancesLayout = (LinearLayout) findViewById(R.id.account_cash_balances_layout);
        balanceText = (TextView) findViewById(R.id.account_balance_available_txt);

        parkingTicketLayout = (LinearLayout) findViewById(R.id.person_parking_ticket_layout);
        parkingTicketText = (TextView) findViewById(R.id.account_parking_ticket_available_txt);

        titleView.setText(R.string.my_account);
        leftLayout.setOnClickListener(this);
        cashBalancesLayout.setOnClickListener(this);
        parkingTicketLayout.setOnClickListener(this);
    }

    @Override
    protected void initWidget() {
        // The values are read once here and are not refreshed when returning to this screen.
        person = PersonBean.getInstance();
        balanceText.setText(person.getBalance());
        // The ticket count fills the format argument of the available_use string resource.
        parkingTicketText.setText(getString(R.string.available_use, person.getParkingTicketsNum()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_cash_balances_layout: //现金余额
                // A tap on the cash balance row opens BalanceActivity.
                openActivity(BalanceActivity.class);
                break;

            case R.id.person_parking_ticket_layout: // 停车券
                openActivity(ParkingTicketActivity.class);
                break;
            // The back area finishes this activity without opening another screen.
            case R.id.left_layout:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
