/*
 * Tests PayMonthlyActivity against the test server for member M001's order MO1001, which costs
 * 30000 in the smallest unit and is shown as 300.0. open() writes the token and cached balance
 * into default preferences and then builds the activity with the order's extras. The tests cover
 * wallet payment with its server-side results, the choice between the other two ways, and a
 * balance one unit short.
 */
package renrador.com.etcpark.activity;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renrador.park.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import renrador.com.etcpark.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PayMonthlyActivityTest extends ServerTest {

    /** Opens the renewal of member M001's monthly pass for one month, with this cached balance. */
    private static PayMonthlyActivity open(int balance) {
        // The preferences are written before the activity is built, so they are already in place
        // when it sets up.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("SharePrefrece_Token", "etc-token-1001").putInt("SharePrefrece_BanlanceAmount", balance).commit();
        Intent intent = new Intent().putExtra("month", "1").putExtra("carNum", "京A12345").putExtra("parkId", "11")
                .putExtra("orderId", "MO1001").putExtra("money", "30000").putExtra("parkCode", "PK011").putExtra("carPlateColorType", "1");
        return Robolectric.buildActivity(PayMonthlyActivity.class, intent).setup().get();
    }

    private JsonObject member() {
        return server.find("etc_members", "ID", "M001");
    }

    @Test
    public void theWalletPaysTheMonthAndTheServerRenewsThePass() throws Exception {
        PayMonthlyActivity activity = open(50000);
        // The money extra 30000 is shown divided by 100, giving 300.0.
        assertEquals("300.0", ((TextView) activity.findViewById(R.id.pay_money)).getText().toString());
        activity.findViewById(R.id.llWalletPay).performClick();
        activity.findViewById(R.id.payButton).performClick();
        // Payment goes through the server, so the test polls until the activity finishes.
        waitFor(activity::isFinishing);

        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The server balance of 50000 minus the 30000 paid leaves 20000.
        assertEquals(20000, member().get("BalanceAmount").getAsInt());
        assertEquals("2027-01-31", server.find("etc_monthly_passes", "OrderId", "MO1001").get("DeadLine").getAsString());
    }

    @Test
    public void alipayOrWechatAloneAsksForAPaymentWay() {
        PayMonthlyActivity activity = open(50000);
        // Alipay is selected by default; tapping the WeChat row moves the selection to WeChat.
        assertTrue(activity.findViewById(R.id.aLiCheckBox).isSelected());
        activity.findViewById(R.id.llPayTypeWeiChat).performClick();
        assertTrue(activity.findViewById(R.id.weichatCheckBox).isSelected());
        assertFalse(activity.findViewById(R.id.aLiCheckBox).isSelected());

        // With WeChat selected, pay only asks for a way to pay and the screen stays open.
        activity.findViewById(R.id.payButton).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aBalanceShortOfTheAmountAsksForATopUp() {
        PayMonthlyActivity activity = open(29999);
        // Tapping the wallet checkbox itself selects the wallet, just as the row does at the first
        // test.
        activity.findViewById(R.id.walletCheckBox).performClick();
        activity.findViewById(R.id.payButton).performClick();
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        // The check uses the cached 29999, which is one short of 30000, so the server's 50000 is
        // left unchanged.
        assertEquals(50000, member().get("BalanceAmount").getAsInt());
    }
}
