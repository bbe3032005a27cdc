/*
 * Binds each car to a row with its plate, a state text and three actions, and hands those actions
 * back to the owning CarManageActivity. Modify and authenticate open a screen for a result, with a
 * type code. Delete calls the activity's carApi directly. The type code goes to the screen as
 * "car_manage_type" and is also the request code, so the activity's result handler can tell 2
 * (plate change), 3 (authenticate) and 4 (appeal) apart. Which actions a row shows depends on
 * is_appeal and on the authenticate value.
 */
package com.renrador.park.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.lib.bean.resp.CarNewInfoResp;
import com.renrador.park.ui.activity.AddCarActivity;
import com.renrador.park.ui.activity.AuthenticateActivity;
import com.renrador.park.ui.activity.CarManageActivity;
import com.renrador.park.util.UserSession;

import java.util.ArrayList;

/**
 * The user's cars with their authentication state. A row changes the plate, authenticates the
 * car, or appeals it again while it is under appeal, each in its screen; and deletes the car.
 * authenticate: 0 not yet, 1 under review, 2 done.
 */
public class CarListAdapter extends ItemsAdapter<CarNewInfoResp> {

    /**
     * Kept as the concrete activity rather than a plain context, because rows need its carApi and
     * its startActivityForResult.
     */
    private final CarManageActivity activity;

    public CarListAdapter(CarManageActivity activity, ArrayList<CarNewInfoResp> cars) {
        super(activity, cars);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = row(R.layout.item_car, convertView, parent);
        final CarNewInfoResp car = items.get(position);
        ((TextView) convertView.findViewById(R.id.item_car_num_txt)).setText(car.getPlatenumber());
        TextView state = (TextView) convertView.findViewById(R.id.item_car_state_txt);
        TextView modify = (TextView) convertView.findViewById(R.id.item_car_modify_txt);
        TextView authenticate = (TextView) convertView.findViewById(R.id.item_car_authenticate_txt);
        boolean appeal = car.getIs_appeal() == 1;
        // The state text comes from the car_states array, which must have at least four entries.
        // Entries 0 to 2 follow the authenticate value, and entry 3 is used for any car under
        // appeal, whatever its authenticate value. For example, authenticate 1 without appeal
        // shows entry 1, and any car with is_appeal 1 shows entry 3.
        state.setText(activity.getResources().getStringArray(R.array.car_states)[appeal ? 3 : car.getAuthenticate()]);
        // Every visibility is set on every bind, because a reused row may still carry the state of
        // another car.
        modify.setVisibility(appeal ? View.GONE : View.VISIBLE);
        // Under appeal, the plate cannot be changed and this text becomes the appeal text.
        // Otherwise it shows only while the car is not yet authenticated (0), and is hidden for 1
        // and 2.
        authenticate.setVisibility(appeal || car.getAuthenticate() == 0 ? View.VISIBLE : View.GONE);
        authenticate.setText(appeal ? R.string.appeal_car : R.string.authenticate_car);

        modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(AddCarActivity.class, 2, car);
            }
        });
        authenticate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // is_appeal is read again at click time, so the same button opens type 4 for an
                // appeal or type 3 for authentication.
                open(AuthenticateActivity.class, car.getIs_appeal() == 1 ? 4 : 3, car);
            }
        });
        convertView.findViewById(R.id.item_car_delete_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter removes nothing from its items here; the request goes to the server
                // and its answer reaches the activity's callback.
                activity.carApi.deleteCar(UserSession.getInstance(activity).getToken(), car.getCar_id(), car.getPlatenumber());
            }
        });
        return convertView;
    }

    /**
     * Opens a car screen with the car's id and plate, using the type both as an extra and as the
     * request code.
     */
    private void open(Class<?> screen, int type, CarNewInfoResp car) {
        Intent intent = new Intent(activity, screen);
        intent.putExtra("car_manage_type", type);
        intent.putExtra("carId", car.getCar_id());
        intent.putExtra("car_num", car.getPlatenumber());
        activity.startActivityForResult(intent, type);
    }
}
