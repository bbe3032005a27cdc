/*
 * bind looks up four views in source, stores them in ChargeWalletSucceuss's fields and routes taps
 * on the back row and backButton to the target's one onClick. unbind then nulls the four fields.
 */
package renrador.com.etcpark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renrador.com.etcpark.R;

/**
 * The fields written here must be visible from this class, so the target may not declare them
 * private.
 */
public class ChargeWalletSucceuss$$ViewBinder<T extends ChargeWalletSucceuss> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from the layout. The description string only labels
   * that error.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_nav_back, "field 'llNavBack' and method 'onClick'");
    // The cast throws ClassCastException if the view with this id is not a LinearLayout.
    target.llNavBack = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Hands over the tapped view, so onClick can tell which of the two views fired.
          target.onClick(p0);
        }
      });
    target.navTitle = (TextView) finder.findRequiredView(source, R.id.nav_title, "field 'navTitle'");
    view = finder.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onClick'");
    target.backButton = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.chargeTotalMoney = (TextView) finder.findRequiredView(source, R.id.chargeTotalMoney, "field 'chargeTotalMoney'");
  }

  /**
   * Clears the field references only. The click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.llNavBack = null;
    target.navTitle = null;
    target.backButton = null;
    target.chargeTotalMoney = null;
  }
}
