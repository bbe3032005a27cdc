/*
 * Shows a single row for renewing one monthly parking pass: the pass details given to the
 * constructor, a horizontal strip of pay options from ParkMonthPayInfoResult, and a pay button.
 * Choosing an option stores its month count and amount in the month and money fields. The pay
 * button sends those fields, together with the parking and order ids, to PayMonthlyActivity and
 * then finishes the current activity. The constructor preselects the first option, so whenever any
 * option exists these fields are filled from the start.
 */
package renrador.com.etcpark.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zhy.autolayout.utils.AutoUtils;

import renrador.com.etcpark.R;
import renrador.com.etcpark.activity.PayMonthlyActivity;
import renrador.com.etcpark.model.ParkMonthPayInfoResult;
import renrador.com.etcpark.mylibrary.utiils.AbStrUtil;
import renrador.com.etcpark.mylibrary.utiils.AbToastUtil;
import renrador.com.etcpark.mylibrary.viewLib.HorizontalListView;

public class MonthlyParkInfoAdapter extends BaseAdapter {

    private Context mContext;
    ParkMonthPayInfoResult parkMonthPayInfoResult;
    /**
     * money and month hold the chosen option as strings. They are assigned only when the pay list
     * is non-empty or when an option is tapped.
     */
    private String deadLine, carNum, carPlateColorType, parkName, money, month;
    private MonthlyPayHorizonAdapter hListViewAdapter;
    /**
     * The parkAddress argument is stored in parkName and later shown in the parkAddress view.
     * getBody() and its pay list are dereferenced here, so both must be non-null.
     */
    public MonthlyParkInfoAdapter(Context mContext, String parkAddress, ParkMonthPayInfoResult parkMonthPayInfoResult, String deadline, String carNum, String carPlateColorType) {
        this.mContext = mContext;
        this.parkMonthPayInfoResult = parkMonthPayInfoResult;
        this.deadLine = deadline;
        this.carNum =carNum;
        this.carPlateColorType = carPlateColorType;
        this.parkName = parkAddress;
        hListViewAdapter = new MonthlyPayHorizonAdapter(mContext, parkMonthPayInfoResult.getBody().getPayInfo());
        // With options for 1 and 3 months, for example, index 0 is highlighted and month and money
        // take the 1-month values. Pressing pay without tapping an option therefore buys that
        // first option.
        if (parkMonthPayInfoResult.getBody().getPayInfo().size() > 0) {
            hListViewAdapter.setSelectIndex(0);
            money = String.valueOf(hListViewAdapter.getItem(0).getMoney());
            month =  String.valueOf(hListViewAdapter.getItem(0).getMonth());
        }
    }

    @Override
    public int getCount() {
        // Exactly one row is ever shown, and getItem returns the whole result whatever the
        // position.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return parkMonthPayInfoResult;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        @InjectView(R.id.payButton)
        Button payButton;
        @InjectView(R.id.horizontalListView)
        HorizontalListView horizontalListView;
        @InjectView(R.id.park_address)
        TextView parkAddress;
        @InjectView(R.id.park_name)
        TextView parkName;
        @InjectView(R.id.car_num)
        TextView carNum;
        @InjectView(R.id.dead_line)
        TextView deadLine;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_monthly_list, null);
            viewHolder = new ViewHolder(convertView);
            AutoUtils.autoSize(convertView);
            viewHolder.horizontalListView = (HorizontalListView)convertView.findViewById(R.id.horizontalListView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.deadLine.setText(deadLine);
        viewHolder.carNum .setText(carNum);
        viewHolder.parkAddress.setText(parkName);
        // The address comes from the first pay option; with no options it stays empty, and the pay
        // button only shows its toast.
        viewHolder.parkName.setText(parkMonthPayInfoResult.getBody().getPayInfo().size() == 0 ? "" : parkMonthPayInfoResult.getBody().getPayInfo().get(0).getAddress());
        // The option adapter and the click listener are set again on each bind. The selection
        // lives in hListViewAdapter and in the month and money fields, so rebinding does not lose
        // it.
        viewHolder.horizontalListView.setAdapter(hListViewAdapter);
        viewHolder.horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // This position is the tapped option's index in the horizontal strip and shadows
                // the row's position. The fields are updated first, then the highlight moves and
                // the strip redraws.
                month = String.valueOf(hListViewAdapter.getItem(position).getMonth());
                money = String.valueOf(hListViewAdapter.getItem(position).getMoney());
                hListViewAdapter.setSelectIndex(position);
                hListViewAdapter.notifyDataSetChanged();
            }
        });

        viewHolder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // money stays unset only when the pay list was empty, because the constructor and
                // every option tap fill it. In that case a toast is shown and no payment starts.
                if (AbStrUtil.isEmpty(money)) {
                    AbToastUtil.showToast(mContext, "请选择包月续费金额");
                } else {
                    Intent intent = new Intent(mContext, PayMonthlyActivity.class);
                    intent.putExtra("carNum", carNum);
                    intent.putExtra("parkId",  parkMonthPayInfoResult.getBody().getParkingId());
                    intent.putExtra("parkCode",  parkMonthPayInfoResult.getBody().getParkingNo());
                    intent.putExtra("month",  month );
                    intent.putExtra("money",  money );
                    intent.putExtra("orderId",  parkMonthPayInfoResult.getBody().getOrderId());
                    intent.putExtra("carPlateColorType",  carPlateColorType);
                    // mContext must be the hosting Activity, because it is cast to Activity to
                    // finish this screen right after the payment screen is started.
                    mContext.startActivity(intent);
                    ((Activity) mContext).finish();
                }

            }
        });
        AutoUtils.auto(convertView);
        return convertView;
    }

}
