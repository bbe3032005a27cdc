/*
 * Checks the success and failure pages after a payment without using a server. @Before puts an
 * order result into the OrderManager singleton, and both pages read it from there. The success
 * test registers this object on the default EventBus so that onEvent records the tag sent to the
 * order list, and unregisters at the end.
 */
package com.renrador.park.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.bean.OrderResultBean;
import com.renrador.park.bean.eventbus.OrderListNotifyEvent;
import com.renrador.park.manager.OrderManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pay result pages, showing the payment that OrderManager holds.
 */
@RunWith(RobolectricTestRunner.class)
public class PayResultActivityTest {

    /**
     * Tag of the last OrderListNotifyEvent received while registered; it stays null otherwise.
     */
    private String posted;

    @Subscribe
    public void onEvent(OrderListNotifyEvent event) {
        posted = event.getTag();
    }

    @Before
    public void anOrderPaidPartlyFromTheBalance() {
        OrderResultBean order = new OrderResultBean();
        // The order was paid partly from the balance: 2.00 plus 10.00, which the success page is
        // expected to show as 12.00 real pay.
        order.setType(1);
        order.setOrderNo("R1003");
        order.setParkName("王府井停车场");
        order.setCarNo("京A12345");
        order.setCarTime("3时");
        order.setPay("2.00");
        order.setRemainPay("10.00");
        OrderManager.getInstance().setOrderResult(order);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theSuccessPageShowsTheOrderAndOpensItOrHome() {
        EventBus.getDefault().register(this);
        PayResultSucActivity activity = Robolectric.setupActivity(PayResultSucActivity.class);
        assertEquals("王府井停车场", text(activity, R.id.tv_payresult_parkname));
        assertEquals("12.00", text(activity, R.id.tv_result_real_pay));
        // Setup has already taken the order out of OrderManager, so the page keeps its own copy
        // for the later clicks.
        assertNull(OrderManager.getInstance().getOrderResult());

        activity.findViewById(R.id.tv_pay_orderdetail).performClick();
        // The detail link reopens R1003 and posts update_order_list so the order list refreshes.
        assertEquals("R1003", shadowOf(activity).getNextStartedActivity().getStringExtra("orderNo"));
        assertEquals("update_order_list", posted);
        activity.findViewById(R.id.tv_back_tohome).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void theFailPageShowsWhyAndRepayCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayResultFailActivity.class).putExtra("err_message", "支付宝支付未完成");
        PayResultFailActivity activity = Robolectric.buildActivity(PayResultFailActivity.class, intent).setup().get();
        assertEquals("支付宝支付未完成", text(activity, R.id.tv_pay_fail_reason));
        // Besides the reason passed in err_message, the fail page shows the car number from the
        // held order.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pay_carno).getVisibility());
        assertEquals("京A12345", text(activity, R.id.tv_payresult_carno));

        // Repay only finishes the page, which returns to the screen that started it.
        activity.findViewById(R.id.tv_pay_repay).performClick();
        assertTrue(activity.isFinishing());
    }
}
