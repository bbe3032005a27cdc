/*
 * Opens the top-up success screen for a bill number and checks that it shows its title and the
 * amount topped up, then that both its done button and its back arrow close it. A token is saved
 * in the default SharedPreferences before the screen opens. The amount text is filled later, so
 * the test waits until it is not empty.
 */
package renrador.com.etcpark.activity;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.renrador.park.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renrador.com.etcpark.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChargeWalletSucceussTest extends ServerTest {

    private static ChargeWalletSucceuss open() {
        // Each call builds a new, fully set-up instance with the same "billNo" extra, so the
        // second half tests the back arrow on a fresh screen.
        return Robolectric.buildActivity(ChargeWalletSucceuss.class, new Intent().putExtra("billNo", "CZ20261216001")).setup().get();
    }

    @Test
    public void showsTheAmountOfTheTopUpAndDoneOrBackCloses() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("SharePrefrece_Token", "etc-token-1001").commit();
        ChargeWalletSucceuss activity = open();
        TextView money = activity.findViewById(R.id.chargeTotalMoney);
        waitFor(() -> money.length() > 0);
        assertEquals("充值成功", ((TextView) activity.findViewById(R.id.nav_title)).getText().toString());
        // For this bill the expected amount is 100.5, shown as "成功充值100.5元".
        assertEquals("成功充值100.5元", money.getText().toString());

        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
        ChargeWalletSucceuss again = open();
        again.findViewById(R.id.ll_nav_back).performClick();
        assertTrue(again.isFinishing());
    }
}
