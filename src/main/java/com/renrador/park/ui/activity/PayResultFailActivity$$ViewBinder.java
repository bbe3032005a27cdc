/*
 * Wires the payment-failure page's widgets to its fields and releases them again. bind looks up
 * each of the eight ids in the source view tree and casts it to the field's declared type with
 * castView. It then stores the view on the target activity, and unbind sets the same eight fields
 * back to null. The quoted field text is only used to describe the field when a lookup or cast
 * fails.
 */
package com.renrador.park.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renrador.park.R;

public class PayResultFailActivity$$ViewBinder<T extends PayResultFailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is missing from the layout.
    // This means the activity's code can use these fields without null checks once bind has
    // returned.
    view = finder.findRequiredView(source, R.id.tv_pay_repay, "field 'tv_pay_repay'");
    target.tv_pay_repay = finder.castView(view, R.id.tv_pay_repay, "field 'tv_pay_repay'");
    view = finder.findRequiredView(source, R.id.tv_payresult_parkname, "field 'tv_payresult_parkname'");
    target.tv_payresult_parkname = finder.castView(view, R.id.tv_payresult_parkname, "field 'tv_payresult_parkname'");
    view = finder.findRequiredView(source, R.id.tv_payresult_carno, "field 'tv_payresult_carno'");
    target.tv_payresult_carno = finder.castView(view, R.id.tv_payresult_carno, "field 'tv_payresult_carno'");
    view = finder.findRequiredView(source, R.id.tv_payresult_parktime, "field 'tv_payresult_parktime'");
    target.tv_payresult_parktime = finder.castView(view, R.id.tv_payresult_parktime, "field 'tv_payresult_parktime'");
    view = finder.findRequiredView(source, R.id.ll_pay_parkname, "field 'll_pay_parkname'");
    target.ll_pay_parkname = finder.castView(view, R.id.ll_pay_parkname, "field 'll_pay_parkname'");
    view = finder.findRequiredView(source, R.id.ll_pay_carno, "field 'll_pay_carno'");
    target.ll_pay_carno = finder.castView(view, R.id.ll_pay_carno, "field 'll_pay_carno'");
    view = finder.findRequiredView(source, R.id.ll_pay_parktime, "field 'll_pay_parktime'");
    target.ll_pay_parktime = finder.castView(view, R.id.ll_pay_parktime, "field 'll_pay_parktime'");
    view = finder.findRequiredView(source, R.id.img_view, "field 'img_view'");
    target.img_view = finder.castView(view, R.id.img_view, "field 'img_view'");
  }

  @Override public void unbind(T target) {
    // Clearing every bound field keeps the activity from holding on to its view hierarchy after
    // unbind.
    target.tv_pay_repay = null;
    target.tv_payresult_parkname = null;
    target.tv_payresult_carno = null;
    target.tv_payresult_parktime = null;
    target.ll_pay_parkname = null;
    target.ll_pay_carno = null;
    target.ll_pay_parktime = null;
    target.img_view = null;
  }
}
