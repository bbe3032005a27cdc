/*
 * Binds the nine views of an order row into OrderListAddapter.ViewHolder and clears them in reset.
 * Each id is looked up in the source view and cast to the widget type its field declares: text
 * views for the order details, an ImageView arrow, a Button for paying and a LinearLayout for the
 * paid block.
 */
package renrador.com.etcpark.adapter;

import android.view.View;

import butterknife.ButterKnife;

import renrador.com.etcpark.R;

public class OrderListAddapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView stops with an error naming the field if item_list_order lacks any of these
   * ids. Renaming an id in the layout therefore needs the same change here and in the holder's
   * annotations.
   */
  public static void inject(ButterKnife.Finder finder, final renrador.com.etcpark.adapter.OrderListAddapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.carNum, "field 'carNum'");
    target.carNum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.orderTime, "field 'orderTime'");
    target.orderTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.imageArrow, "field 'imageArrow'");
    target.imageArrow = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.parkNmae, "field 'parkNmae'");
    target.parkNmae = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.parkTime, "field 'parkTime'");
    target.parkTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.payButton, "field 'payButton'");
    target.payButton = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.moneyText, "field 'moneyText'");
    target.moneyText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.payType, "field 'payType'");
    target.payType = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.llpaied, "field 'llpaied'");
    target.llpaied = (android.widget.LinearLayout) view;
  }

  public static void reset(renrador.com.etcpark.adapter.OrderListAddapter.ViewHolder target) {
    target.carNum = null;
    target.orderTime = null;
    target.imageArrow = null;
    target.parkNmae = null;
    target.parkTime = null;
    target.payButton = null;
    target.moneyText = null;
    target.payType = null;
    target.llpaied = null;
  }
}
