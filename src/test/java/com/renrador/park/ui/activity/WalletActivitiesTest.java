/*
 * Checks the wallet screens. The account and balance pages show the PersonBean's money and link
 * onward, the details list loads movements from the server, a recharge checks its inputs before
 * trying a pay channel, and the invoice page links to a record list. Navigation is checked by
 * popping the next started activity off the screen's shadow.
 */
package com.renrador.park.ui.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.ServerTest;
import com.renrador.park.bean.PersonBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet: account, balance, its details, recharge, and the invoice screens.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletActivitiesTest extends ServerTest {

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive calls see the starts in
     * click order.
     */
    private static String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theAccountAndBalanceShowTheUsersMoneyAndOpenTheirScreens() {
        // Balance "50.00" and ticket count "2" are set on the shared bean. The account page adds a
        // suffix to the count, turning "2" into "2张可用", while both pages show the balance
        // unchanged.
        PersonBean.resetToDefaults();
        PersonBean.getInstance().setBalance("50.00");
        PersonBean.getInstance().setParkingTicketsNum("2");
        AccountActivity account = Robolectric.setupActivity(AccountActivity.class);
        assertEquals("50.00", ((TextView) account.findViewById(R.id.account_balance_available_txt)).getText().toString());
        assertEquals("2张可用", ((TextView) account.findViewById(R.id.account_parking_ticket_available_txt)).getText().toString());
        account.findViewById(R.id.account_cash_balances_layout).performClick();
        assertEquals(BalanceActivity.class.getName(), next(account));
        account.findViewById(R.id.person_parking_ticket_layout).performClick();
        assertEquals(ParkingTicketActivity.class.getName(), next(account));

        BalanceActivity balance = Robolectric.setupActivity(BalanceActivity.class);
        assertEquals("50.00", ((TextView) balance.findViewById(R.id.balance_value_txt)).getText().toString());
        balance.findViewById(R.id.balance_cash_top_txt).performClick();
        assertEquals(RechargeActivity.class.getName(), next(balance));
        balance.findViewById(R.id.balance_view_details_txt).performClick();
        assertEquals(BalanceDetailsActivity.class.getName(), next(balance));
    }

    @Test
    public void theDetailsListTheBalancesMovements() {
        logIn("13800000001");
        BalanceDetailsActivity activity = Robolectric.setupActivity(BalanceDetailsActivity.class);
        // The list fills from a server reply, so idle() must run before counting. The first of its
        // 2 rows shows the amount "-6.00".
        idle();
        ListView list = (ListView) activity.findViewById(R.id.balance_details_list);
        assertEquals(2, list.getAdapter().getCount());
        TextView money = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_item_third);
        assertEquals("-6.00", money.getText().toString());
    }

    @Test
    public void aRechargeNeedsAnAmountAndAChannelAndTheChannelAnswersUnpaid() {
        logIn("13800000001");
        RechargeActivity activity = Robolectric.setupActivity(RechargeActivity.class);
        // Validation runs in order: with nothing chosen, the amount is asked for first. Once the
        // second amount option (child 1) is checked, the missing pay type is asked for next.
        activity.findViewById(R.id.recharge_submit_btn).performClick();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        ((RadioButton) ((android.widget.RadioGroup) activity.findViewById(R.id.recharge_value_choose_group)).getChildAt(1)).setChecked(true);
        activity.findViewById(R.id.recharge_submit_btn).performClick();
        assertEquals("请选择支付类型", ShadowToast.getTextOfLatestToast());

        // With Alipay chosen, the payment ends unpaid and the fail result screen opens. With
        // WeChat chosen, a toast asks for WeChat to be installed instead.
        activity.findViewById(R.id.recharge_ali_pay_layout).performClick();
        activity.findViewById(R.id.recharge_submit_btn).performClick();
        idle();
        Intent fail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayResultFailActivity.class.getName(), fail.getComponent().getClassName());

        activity.findViewById(R.id.recharge_wechat_pay_layout).performClick();
        activity.findViewById(R.id.recharge_submit_btn).performClick();
        idle();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInvoiceApplicationOpensItsRecords() {
        InvoiceApplyActivity apply = Robolectric.setupActivity(InvoiceApplyActivity.class);
        apply.findViewById(R.id.right_oprate_txt).performClick();
        assertEquals(InvoiceApplyRecordActivity.class.getName(), next(apply));

        InvoiceApplyRecordActivity records = Robolectric.setupActivity(InvoiceApplyRecordActivity.class);
        // The record screen lists 6 entries, though this test calls no logIn.
        assertEquals(6, ((ListView) records.findViewById(R.id.invoice_apply_redord_list)).getAdapter().getCount());
    }
}
