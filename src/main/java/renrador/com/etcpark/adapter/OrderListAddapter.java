/*
 * Lists parking orders, one row per Order, showing plate, entry time, parking name, parked
 * duration and fee. An order with status 2 shows the paid block in place of the pay button. Any
 * other status shows a pay button that opens CurrentOrderActivity with the order number and
 * parking code. The data list is untyped and read with casts, so it must hold only Order objects.
 */
package renrador.com.etcpark.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zhy.autolayout.utils.AutoUtils;

import renrador.com.etcpark.R;
import renrador.com.etcpark.activity.CurrentOrderActivity;
import renrador.com.etcpark.model.Order;
import renrador.com.etcpark.mylibrary.utiils.AbStrUtil;

import java.util.List;

public class OrderListAddapter extends BaseAdapter{

    private List data;
    private Context mContext;

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }

    public OrderListAddapter(List data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Order getItem(int position) {
        return (Order) data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        @InjectView(R.id.carNum)
        TextView carNum;
        @InjectView(R.id.orderTime)
        TextView orderTime;
        @InjectView(R.id.imageArrow)
        ImageView imageArrow;
        @InjectView(R.id.parkNmae)
        TextView parkNmae;
        @InjectView(R.id.parkTime)
        TextView parkTime;
        @InjectView(R.id.payButton)
        Button payButton;
        @InjectView(R.id.moneyText)
        TextView moneyText;
        @InjectView(R.id.payType)
        TextView payType;
        @InjectView(R.id.llpaied)
        LinearLayout llpaied;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_order, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The order is final so that the click listener below captures this row's order.
        final Order order = (Order) data.get(position);

        // Both branches set both visibilities, so a recycled row never keeps the previous order's
        // paid or unpaid look. INVISIBLE still keeps the hidden view's space in the layout.
        if (order.getStatus() == 2) {
            viewHolder.payButton.setVisibility(View.INVISIBLE);
            viewHolder.llpaied.setVisibility(View.VISIBLE);
        } else {
            viewHolder.payButton.setVisibility(View.VISIBLE);
            viewHolder.llpaied.setVisibility(View.INVISIBLE);
            viewHolder.payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CurrentOrderActivity.class);
                    intent.putExtra("orderNo", order.getOrderNo());
                    intent.putExtra("parkingNo", order.getParkingCode());
                    mContext.startActivity(intent);
                }
            });
        }
        viewHolder.carNum.setText(order.getCarNumber());
        viewHolder.orderTime.setText(order.getEnterTimeStr());
        viewHolder.parkNmae.setText(order.getParkingName());
        StringBuffer parkTimeString = new StringBuffer();
        // The duration is shown as two-digit hours and minutes, each followed by its unit string.
        // For example, 125 minutes gives hour 2 and newMinute 5, which prints as 02 and 05. Hours
        // of 100 or more print all their digits.
        int minute = order.getOrderTimeMinute();
        int hour = minute / 60;
        int newMinute = minute % 60;
        if (hour >= 10)
            parkTimeString.append(hour + "小时");
        else
            parkTimeString.append("0" + hour + "小时");

        if (newMinute >= 10)
            parkTimeString.append(newMinute + "分钟");
        else
            parkTimeString.append("0" + newMinute + "分钟");

        viewHolder.parkTime.setText(parkTimeString);
        // An empty fee string is shown as a zero amount rather than left blank.
        if (AbStrUtil.isEmpty(order.getPayFeeStr()))
            viewHolder.moneyText.setText("¥0" + "元");
        else
            viewHolder.moneyText.setText("¥" + order.getPayFeeStr() + "元");
        // The pay-type text is the same constant for every row, whatever the order's status.
        viewHolder.payType.setText("已支付");
        // autoSize runs on every bind here, recycled rows included.
        AutoUtils.autoSize(convertView);
        return convertView;
    }
}
