/*
 * Lists monthly parking passes, one row per MonthlyPark. Tapping a row's pay button opens
 * ParkMonthlyInfoActivity and passes that whole MonthlyPark as a serializable extra under the key
 * "MonthlyPark". The adapter keeps the caller's list object itself, so changes to that list show
 * once notifyDataSetChanged is called. Rows are recycled through a ViewHolder stored in the view's
 * tag.
 */
package renrador.com.etcpark.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zhy.autolayout.utils.AutoUtils;

import renrador.com.etcpark.R;
import renrador.com.etcpark.activity.ParkMonthlyInfoActivity;
import renrador.com.etcpark.model.MonthlyParkListResult;

import java.util.ArrayList;
import java.util.List;

public class MonthlyAdapter extends BaseAdapter {

    private Context mContext;

    public MonthlyAdapter(Context mContext, List<MonthlyParkListResult.MonthlyPark> monthlyParkList) {
        this.mContext = mContext;
        // The cast requires the caller's list to be an ArrayList or a subclass of it; any other
        // List implementation throws ClassCastException here.
        this.monthlyParks = (ArrayList)monthlyParkList;
    }

    ArrayList<MonthlyParkListResult.MonthlyPark> monthlyParks;

    @Override
    public int getCount() {
        return monthlyParks.size();
    }

    @Override
    public Object getItem(int position) {
        return monthlyParks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        @InjectView(R.id.park_address)
        TextView park_address;
        @InjectView(R.id.park_name)
        TextView park_name;
        @InjectView(R.id.car_num)
        TextView car_num;
        @InjectView(R.id.dead_line)
        TextView dead_line;
        @InjectView(R.id.payButton)
        TextView payButton;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_parkmonthly_list, null);
            viewHolder = new ViewHolder(convertView);
            // autoSize runs only once, on a freshly inflated row, while AutoUtils.auto at the end
            // runs on every bind.
            AutoUtils.autoSize(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.park_address.setText(monthlyParks.get(position).getParkingName());
        viewHolder.park_name.setText(monthlyParks.get(position).getParkingAddress());
        viewHolder.car_num.setText(monthlyParks.get(position).getCarNum());
        viewHolder.dead_line.setText(monthlyParks.get(position).getDeadLine());
        // Each bind sets a new listener over the old one, so the button on a recycled row always
        // acts on the position that row now shows.
        viewHolder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, ParkMonthlyInfoActivity.class);
                Bundle mbundle = new Bundle();
                // The pass is read from the list when the button is clicked, so it reflects the
                // list's contents at that moment, not when the row was bound.
                mbundle.putSerializable("MonthlyPark", monthlyParks.get(position));
                intent.putExtras(mbundle);
                mContext.startActivity(intent);
            }
        });
        AutoUtils.auto(convertView);
        return convertView;
    }
}
