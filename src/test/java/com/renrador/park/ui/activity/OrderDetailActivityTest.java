/*
 * Drives the order detail screen for a logged-in owner against the test server. Each test opens
 * the screen with an order number extra and waits with idle(), then reads amounts from TextViews;
 * pay() taps the pay button and returns the screen that was started next. Balance and coupon
 * changes are read back by calling logIn again and reading the user it returns. The three R1003
 * tests each expect that order to cost 12.00, with a starting balance of 50.00 and two usable
 * coupons.
 */
package com.renrador.park.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.ServerTest;
import com.renrador.park.lib.bean.resp.UserLoginResponse;
import com.renrador.park.manager.OrderManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest extends ServerTest {

    private static final String PHONE = "13800000001";

    /**
     * Every test here runs as the same phone number, and later logIn calls reuse it to read back
     * the balance and the coupons.
     */
    @Before
    public void logInTheOwner() {
        logIn(PHONE);
    }

    /**
     * Passes the order number under the "orderNo" extra and calls idle() before returning, because
     * every caller asserts on the loaded order.
     */
    private static OrderDetailActivity open(String orderNo) {
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderNo", orderNo)).setup().get();
        idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the next activity the screen started, or null if it started none; callers that only
     * check side effects ignore the result.
     */
    private static Intent pay(OrderDetailActivity activity) {
        activity.findViewById(R.id.tv_orderdetail_pay).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aPaidOrderShowsItsBreakdown() {
        // Paid order R1001: the 16.00 total minus a coupon of 5 gives the 11.00 real price, and
        // the pay bar is hidden because nothing is left to pay.
        OrderDetailActivity activity = open("R1001");
        assertEquals("16.00", text(activity, R.id.tv_detail_total));
        assertEquals("5", text(activity, R.id.tv_detail_coupon));
        assertEquals("11.00", text(activity, R.id.tv_detail_real_price));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_order_detail_pay).getVisibility());
    }

    @Test
    public void aNewIntentShowsItsOrder() {
        // The screen is opened on R1003 and then given R1001 through newIntent; the 16.00 total
        // proves it reloaded for the new number rather than keeping the first order.
        org.robolectric.android.controller.ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderNo", "R1003")).setup();
        idle();
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderNo", "R1001"));
        idle();
        assertEquals("16.00", text(controller.get(), R.id.tv_detail_total));
    }

    @Test
    public void theBalanceCoversTheOrderAndSettlesIt() {
        OrderDetailActivity activity = open("R1003");
        assertEquals("可用优惠券2张", text(activity, R.id.tv_useable_conpon));
        // By default the balance pays first, so the whole 12.00 comes from the balance and 0.00 is
        // left for online pay; success then leaves 50.00 - 12.00 = 38.00.
        assertEquals("12.00", text(activity, R.id.tv_orderdetail_remain_cost));
        assertEquals("0.00", text(activity, R.id.tv_orderdetail_price));

        Intent result = pay(activity);
        assertEquals(PayResultSucActivity.class.getName(), result.getComponent().getClassName());
        // OrderManager keeps the payment result for the success screen, and its remainPay holds
        // the 12.00 taken from the balance.
        assertEquals("12.00", OrderManager.getInstance().getOrderResult().getRemainPay());
        UserLoginResponse user = logIn(PHONE);
        assertEquals("38.00", user.getAvailable_predeposit());
    }

    @Test
    public void aPickedCouponAndTheBalanceLeaveNothingToPay() {
        OrderDetailActivity activity = open("R1003");
        activity.findViewById(R.id.rl_order_detail_conpon).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // The coupon row opens the ticket screen in use mode, with value 1 for ticket_use_or_show.
        assertEquals(1, picker.getIntExtra("ticket_use_or_show", 0));
        Bundle ticket = new Bundle();
        ticket.putString("ticket_id", "T1");
        ticket.putString("ticket_money", "5");
        // Returns ticket T1 worth 5, as the ticket screen would; 12.00 - 5 leaves 7.00 for the
        // balance, so paying leaves 50.00 - 7.00 = 43.00 and one of the two coupons.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("ticket_bundle", ticket));
        assertEquals("7.00", text(activity, R.id.tv_orderdetail_remain_cost));

        pay(activity);
        assertEquals("43.00", logIn(PHONE).getAvailable_predeposit());
        assertEquals("1", logIn(PHONE).getAvailable_ticket());
    }

    @Test
    public void whatIsLeftGoesToTheOnlineChannelWhichAnswersUnpaid() {
        OrderDetailActivity activity = open("R1003");
        // Unticking the balance moves the whole 12.00 to the online price.
        activity.findViewById(R.id.rl_remain_pay_checkbox).performClick();
        assertEquals("12.00", text(activity, R.id.tv_orderdetail_price));

        pay(activity);
        // WeChat is the default online channel; without the app installed the screen only toasts
        // "please install WeChat first" and starts nothing.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.rl_zfbpay).performClick();
        // With Alipay chosen the payment comes back unfinished, so the fail screen opens with that
        // reason and the balance stays at 50.00.
        Intent fail = pay(activity);
        assertEquals(PayResultFailActivity.class.getName(), fail.getComponent().getClassName());
        assertEquals("支付宝支付未完成", fail.getStringExtra("err_message"));
        assertEquals("50.00", logIn(PHONE).getAvailable_predeposit());
    }

    @Test
    public void anUnknownOrderShowsTheFailedState() {
        // The server does not know this order number, so the failure tips are shown and the detail
        // header stays hidden.
        OrderDetailActivity activity = open("R9");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_tips_netfail).getVisibility());
        assertTrue(activity.findViewById(R.id.ll_detail_head).getVisibility() != View.VISIBLE);
    }
}
