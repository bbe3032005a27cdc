/*
 * The constructor builds one untitled dialog around an eight-column grid of the plate_provinces
 * strings. A tap dismisses the dialog and then passes the tapped string to whatever listener is
 * set at that moment. With no listener, a tap only closes the dialog.
 */
package com.renrador.park.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.renrador.park.R;

/**
 * A dialog of the provinces' plate characters; a tap hands the picked one to the listener.
 */
public class ProvincePicker {

    public interface OnProvinceSelectedListener {
        void onProvinceSelected(String province);
    }

    private final Dialog dialog;
    /**
     * May stay null; the click handler reads it only when a tap happens.
     */
    private OnProvinceSelectedListener listener;

    public ProvincePicker(Context context) {
        // Final so the click handler can index it. The adapter shows this same array, so a grid
        // position maps straight to provinces[position].
        final String[] provinces = context.getResources().getStringArray(R.array.plate_provinces);
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(new ArrayAdapter<>(context, R.layout.item_province, provinces));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(grid);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onProvinceSelected(provinces[position]);
                }
            }
        });
    }

    public void setOnProvinceSelectedListener(OnProvinceSelectedListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
