/*
 * Binds the five text views of a monthly-park row into MonthlyAdapter.ViewHolder and clears them
 * again in reset. Each id is looked up in the source view and cast to TextView, and that includes
 * payButton.
 */
package renrador.com.etcpark.adapter;

import android.view.View;

import butterknife.ButterKnife;

import renrador.com.etcpark.R;

public class MonthlyAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field name when item_parkmonthly_list lacks one of
   * these ids, so the layout and this list must stay in step.
   */
  public static void inject(ButterKnife.Finder finder, final renrador.com.etcpark.adapter.MonthlyAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.park_address, "field 'park_address'");
    target.park_address = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.park_name, "field 'park_name'");
    target.park_name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.car_num, "field 'car_num'");
    target.car_num = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.dead_line, "field 'dead_line'");
    target.dead_line = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.payButton, "field 'payButton'");
    target.payButton = (android.widget.TextView) view;
  }

  public static void reset(renrador.com.etcpark.adapter.MonthlyAdapter.ViewHolder target) {
    target.park_address = null;
    target.park_name = null;
    target.car_num = null;
    target.dead_line = null;
    target.payButton = null;
  }
}
