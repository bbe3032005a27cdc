/*
 * Connects the payment-success page's eleven widgets to the matching fields of
 * PayResultSucActivity. bind finds each id in the source view tree, casts it with castView to the
 * field type and assigns it, and unbind nulls the same eleven fields. Both the order-payment block
 * and the money-payment block, each with its own amount and back-to-home views, are bound every
 * time. The layout must therefore contain all of them, even though the activity makes only one
 * block visible.
 */
package com.renrador.park.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renrador.park.R;

public class PayResultSucActivity$$ViewBinder<T extends PayResultSucActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent instead of yielding null. A layout missing any
    // of these views therefore fails here, at bind time, not later in a click handler or setText
    // call.
    view = finder.findRequiredView(source, R.id.tv_pay_orderdetail, "field 'tv_pay_orderdetail'");
    target.tv_pay_orderdetail = finder.castView(view, R.id.tv_pay_orderdetail, "field 'tv_pay_orderdetail'");
    view = finder.findRequiredView(source, R.id.tv_back_tohome, "field 'tv_back_tohome'");
    target.tv_back_tohome = finder.castView(view, R.id.tv_back_tohome, "field 'tv_back_tohome'");
    view = finder.findRequiredView(source, R.id.tv_payresult_parkname, "field 'tv_payresult_parkname'");
    target.tv_payresult_parkname = finder.castView(view, R.id.tv_payresult_parkname, "field 'tv_payresult_parkname'");
    view = finder.findRequiredView(source, R.id.tv_payresult_carno, "field 'tv_payresult_carno'");
    target.tv_payresult_carno = finder.castView(view, R.id.tv_payresult_carno, "field 'tv_payresult_carno'");
    view = finder.findRequiredView(source, R.id.tv_payresult_parktime, "field 'tv_payresult_parktime'");
    target.tv_payresult_parktime = finder.castView(view, R.id.tv_payresult_parktime, "field 'tv_payresult_parktime'");
    view = finder.findRequiredView(source, R.id.tv_result_real_pay, "field 'tv_result_real_pay'");
    target.tv_result_real_pay = finder.castView(view, R.id.tv_result_real_pay, "field 'tv_result_real_pay'");
    view = finder.findRequiredView(source, R.id.ll_orderpay_result, "field 'll_orderpay_result'");
    target.ll_orderpay_result = finder.castView(view, R.id.ll_orderpay_result, "field 'll_orderpay_result'");
    view = finder.findRequiredView(source, R.id.ll_moneypay_result, "field 'll_moneypay_result'");
    target.ll_moneypay_result = finder.castView(view, R.id.ll_moneypay_result, "field 'll_moneypay_result'");
    view = finder.findRequiredView(source, R.id.tv_result_real_pay2, "field 'tv_result_real_pay2'");
    target.tv_result_real_pay2 = finder.castView(view, R.id.tv_result_real_pay2, "field 'tv_result_real_pay2'");
    view = finder.findRequiredView(source, R.id.tv_back_tohome2, "field 'tv_back_tohome2'");
    target.tv_back_tohome2 = finder.castView(view, R.id.tv_back_tohome2, "field 'tv_back_tohome2'");
    view = finder.findRequiredView(source, R.id.tv_pay_debit, "field 'tv_pay_debit'");
    target.tv_pay_debit = finder.castView(view, R.id.tv_pay_debit, "field 'tv_pay_debit'");
  }

  @Override public void unbind(T target) {
    // Nulling each reference when the page is unbound stops the activity from keeping its views
    // alive.
    target.tv_pay_orderdetail = null;
    target.tv_back_tohome = null;
    target.tv_payresult_parkname = null;
    target.tv_payresult_carno = null;
    target.tv_payresult_parktime = null;
    target.tv_result_real_pay = null;
    target.ll_orderpay_result = null;
    target.ll_moneypay_result = null;
    target.tv_result_real_pay2 = null;
    target.tv_back_tohome2 = null;
    target.tv_pay_debit = null;
  }
}
