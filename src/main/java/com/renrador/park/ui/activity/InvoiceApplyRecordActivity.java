/*
 * Lists invoice request records in a ListView. initData finds the views, sets the title and wires
 * the back layout to finish. initWidget fills a list of six records and attaches it through
 * InvoiceApplyRecordAdapter.
 */
package com.renrador.park.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.adapter.InvoiceApplyRecordAdapter;
import com.renrador.park.bean.InvoiceApplyRecordBean;
import com.renrador.park.common.BaseActivity;

import java.util.ArrayList;

public class InvoiceApplyRecordActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout leftLayout;
    private TextView titleText;
    private ListView recordList;
    private InvoiceApplyRecordAdapter adapter;
    private ArrayList<InvoiceApplyRecordBean> records;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_apply_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        leftLayout = (RelativeLayout) findViewById(R.id.left_layout);
        titleText = (TextView) findViewById(R.id.center_title_txt);
        recordList = (ListView) findViewById(R.id.invoice_apply_redord_list);

        titleText.setText(R.string.apply_record);
        leftLayout.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initWidget() {
        // initWidget reads recordList, which initData sets, so initData has to have run first.
        records = new ArrayList<>();
        // Each record is built from the loop index. Status is the status label followed by i, and
        // value is i followed by "00元", so i = 3 gives "300元" and i = 0 gives "000元".
        for (int i = 0; i < 6; i++) {
            InvoiceApplyRecordBean bean = new InvoiceApplyRecordBean();
            bean.setStatus("状态" + i);
            bean.setTime("2016-8-" + i + " 5:00");
            bean.setValue(i + "00元");
            records.add(bean);
        }
        adapter = new InvoiceApplyRecordAdapter(this, records);
        recordList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only the back layout is handled; other clicks fall through.
        switch (v.getId()) {
            case R.id.left_layout:
                finish();
                break;

            default:
                break;
        }
    }
}
