/*
 * Title-bar screen for the invoice request. initData finds the back layout, the title and the
 * right-hand text, shows the right text with the apply-record label, and routes both clicks to
 * onClick. initWidget does nothing here.
 */
package com.renrador.park.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.common.BaseActivity;

public class InvoiceApplyActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout leftLayout;
    private TextView titleText;
    private TextView rightText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_apply;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        leftLayout = (RelativeLayout) findViewById(R.id.left_layout);
        titleText = (TextView) findViewById(R.id.center_title_txt);
        rightText = (TextView) findViewById(R.id.right_oprate_txt);

        titleText.setText(R.string.invoice_apply);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.apply_record);
        leftLayout.setOnClickListener(this);
        rightText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back layout closes this screen, and the right-hand text opens
        // InvoiceApplyRecordActivity through the inherited openActivity. Other ids are ignored.
        switch (v.getId()) {
            case R.id.left_layout:
                finish();
                break;

            case R.id.right_oprate_txt:
                openActivity(InvoiceApplyRecordActivity.class);
                break;
            default:
                break;
        }
    }
}
