/*
 * Shows the credit parking repayment screen. onCreate inflates the layout, binds the annotated
 * views through ButterKnife and sets the title. onClick handles the back link and the pay button,
 * and both of them end the activity with finish().
 */
package renrador.com.etcpark.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import renrador.com.etcpark.R;
import renrador.com.etcpark.mylibrary.app.base.AbBaseActivity;

public class PayCreditActivity extends AbBaseActivity {
    @Bind(R.id.ll_nav_back)
    LinearLayout llNavBack;
    @Bind(R.id.nav_title)
    TextView navTitle;
    @Bind(R.id.walletCheckBox)
    Button walletCheckBox;
    @Bind(R.id.llWalletPay)
    LinearLayout llWalletPay;
    @Bind(R.id.aLiCheckBox)
    Button aLiCheckBox;
    @Bind(R.id.llPayTypeAliPay)
    LinearLayout llPayTypeAliPay;
    @Bind(R.id.weichatCheckBox)
    Button weichatCheckBox;
    @Bind(R.id.llPayTypeWeiChat)
    LinearLayout llPayTypeWeiChat;
    @Bind(R.id.payCreditBtn)
    Button payCreditBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paycredit);
        // bind must come after setContentView, since the views are looked up in the inflated
        // layout; navTitle is null until this call.
        ButterKnife.bind(this);
        navTitle.setText("信用停车还款");
    }

    @OnClick({R.id.ll_nav_back, R.id.payCreditBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_nav_back:
                finish();
                break;
            // The pay button closes the screen just as the back link does.
            case R.id.payCreditBtn:
                finish();
                break;
        }
    }
}
