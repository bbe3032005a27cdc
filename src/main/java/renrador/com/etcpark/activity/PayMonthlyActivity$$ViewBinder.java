/*
 * Binds the monthly renewal layout's views to the fields of a PayMonthlyActivity. bind finds each
 * view by id in source through the finder, casts it to its field type and stores it on target.
 * Eight views get a listener that forwards the click to the single target.onClick, which tells
 * them apart by id: every check button, every pay-type row, the back link and the pay button.
 * unbind clears all ten fields.
 */
package renrador.com.etcpark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renrador.com.etcpark.R;

public class PayMonthlyActivity$$ViewBinder<T extends PayMonthlyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If this id is missing from the layout, findRequiredView fails here with this description,
    // which names both the field and the click method, rather than leaving a null field to break
    // later.
    view = finder.findRequiredView(source, R.id.ll_nav_back, "field 'llNavBack' and method 'onClick'");
    target.llNavBack = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // navTitle and payMoney only display text, so they are cast inline and get no listener.
    target.navTitle = (TextView) finder.findRequiredView(source, R.id.nav_title, "field 'navTitle'");
    // Each pay-type row and its check button get their own listener, but onClick gives both ids
    // the same effect.
    view = finder.findRequiredView(source, R.id.walletCheckBox, "field 'walletCheckBox' and method 'onClick'");
    target.walletCheckBox = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llWalletPay, "field 'llWalletPay' and method 'onClick'");
    target.llWalletPay = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.aLiCheckBox, "field 'aLiCheckBox' and method 'onClick'");
    target.aLiCheckBox = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llPayTypeAliPay, "field 'llPayTypeAliPay' and method 'onClick'");
    target.llPayTypeAliPay = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.weichatCheckBox, "field 'weichatCheckBox' and method 'onClick'");
    target.weichatCheckBox = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llPayTypeWeiChat, "field 'llPayTypeWeiChat' and method 'onClick'");
    target.llPayTypeWeiChat = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // payMoney is found but not clickable; the activity writes the formatted amount into it.
    target.payMoney = (TextView) finder.findRequiredView(source, R.id.pay_money, "field 'payMoney'");
    // The pay button is wired last; its click reaches onClick, which only starts a payment while
    // walletCheckBox is selected.
    view = finder.findRequiredView(source, R.id.payButton, "field 'payButton' and method 'onClick'");
    target.payButton = (Button) view;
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
    // Nulling the fields drops the activity's references to the views; the listeners set in bind
    // stay on the views.
    target.llNavBack = null;
    target.navTitle = null;
    target.walletCheckBox = null;
    target.llWalletPay = null;
    target.aLiCheckBox = null;
    target.llPayTypeAliPay = null;
    target.weichatCheckBox = null;
    target.llPayTypeWeiChat = null;
    target.payMoney = null;
    target.payButton = null;
  }
}
