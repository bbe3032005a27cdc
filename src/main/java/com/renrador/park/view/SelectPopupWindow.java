/*
 * Builds a full-width popup around a ListView whose ArrayAdapter owns its own copy of the items,
 * and updateData refills that copy. Being both focusable and outside-touchable lets a tap outside
 * close the popup.
 */
package com.renrador.park.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renrador.park.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list of items, each shown by its toString; a tap goes to the given listener.
 */
public class SelectPopupWindow<T> extends PopupWindow {

    private final ArrayAdapter<T> adapter;

    public SelectPopupWindow(Context context, List<T> items, AdapterView.OnItemClickListener listener) {
        super(context);
        // Copying keeps later changes to the caller's list out of the popup and turns null into an
        // empty list. It also lets clear work even when the caller passed a fixed-size list.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                items == null ? new ArrayList<T>() : new ArrayList<>(items));
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(listener);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Unlike the constructor, items must not be null here.
     */
    public void updateData(ArrayList<T> items) {
        adapter.clear();
        adapter.addAll(items);
        adapter.notifyDataSetChanged();
    }
}
