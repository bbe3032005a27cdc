/*
 * Binds the credit repayment layout's views to the fields of a PayCreditActivity. bind finds each
 * view by id in source through the finder, casts it to the field's type and stores it on target.
 * Only the back link and the pay button get a listener that forwards to target.onClick. unbind
 * sets the same nine fields back to null.
 */
package renrador.com.etcpark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renrador.com.etcpark.R;

public class PayCreditActivity$$ViewBinder<T extends PayCreditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports this description if the id is missing from the layout; it names the
    // field and the click method tied to this view.
    view = finder.findRequiredView(source, R.id.ll_nav_back, "field 'llNavBack' and method 'onClick'");
    target.llNavBack = (LinearLayout) view;
    // target is final so the listener can capture it; the clicked view is passed on so onClick can
    // switch on its id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.navTitle = (TextView) finder.findRequiredView(source, R.id.nav_title, "field 'navTitle'");
    // The check buttons and pay-type rows are only stored here; none of them gets a click listener
    // on this screen.
    view = finder.findRequiredView(source, R.id.walletCheckBox, "field 'walletCheckBox'");
    target.walletCheckBox = (Button) view;
    view = finder.findRequiredView(source, R.id.llWalletPay, "field 'llWalletPay'");
    target.llWalletPay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.aLiCheckBox, "field 'aLiCheckBox'");
    target.aLiCheckBox = (Button) view;
    view = finder.findRequiredView(source, R.id.llPayTypeAliPay, "field 'llPayTypeAliPay'");
    target.llPayTypeAliPay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.weichatCheckBox, "field 'weichatCheckBox'");
    target.weichatCheckBox = (Button) view;
    view = finder.findRequiredView(source, R.id.llPayTypeWeiChat, "field 'llPayTypeWeiChat'");
    target.llPayTypeWeiChat = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.payCreditBtn, "field 'payCreditBtn' and method 'onClick'");
    target.payCreditBtn = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.llNavBack = null;
    target.navTitle = null;
    target.walletCheckBox = null;
    target.llWalletPay = null;
    target.aLiCheckBox = null;
    target.llPayTypeAliPay = null;
    target.weichatCheckBox = null;
    target.llPayTypeWeiChat = null;
    target.payCreditBtn = null;
  }
}
