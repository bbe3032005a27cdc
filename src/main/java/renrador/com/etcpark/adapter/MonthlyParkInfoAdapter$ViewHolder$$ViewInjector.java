/*
 * Binds the six views of the monthly payment row into MonthlyParkInfoAdapter.ViewHolder and sets
 * them to null in reset. The pay-option strip is cast to the project's HorizontalListView and the
 * pay button to Button, so the layout must declare those types under these ids.
 */
package renrador.com.etcpark.adapter;

import android.view.View;

import butterknife.ButterKnife;

import renrador.com.etcpark.R;

public class MonthlyParkInfoAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final renrador.com.etcpark.adapter.MonthlyParkInfoAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.horizontalListView, "field 'horizontalListView'");
    target.horizontalListView = (renrador.com.etcpark.mylibrary.viewLib.HorizontalListView) view;
    view = finder.findRequiredView(source, R.id.payButton, "field 'payButton'");
    target.payButton = (android.widget.Button) view;
    // Field names differ from the ids here: park_address fills parkAddress and park_name fills
    // parkName. findRequiredView reports the field name, not the id, when a view is missing.
    view = finder.findRequiredView(source, R.id.park_address, "field 'parkAddress'");
    target.parkAddress = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.park_name, "field 'parkName'");
    target.parkName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.car_num, "field 'carNum'");
    target.carNum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.dead_line, "field 'deadLine'");
    target.deadLine = (android.widget.TextView) view;
  }

  public static void reset(renrador.com.etcpark.adapter.MonthlyParkInfoAdapter.ViewHolder target) {
    target.horizontalListView = null;
    target.payButton = null;
    target.parkAddress = null;
    target.parkName = null;
    target.carNum = null;
    target.deadLine = null;
  }
}
