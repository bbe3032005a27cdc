/*
 * Connects the views of the order detail screen to the matching fields of OrderDetailActivity and
 * disconnects them again. bind looks up each view by its resource id in the given source through
 * the finder, casts it to the field's declared type and stores it in the target; unbind sets the
 * same fields back to null. The two methods cover the same 33 fields in the same order, so the
 * activity's view fields are only usable between a bind call and the next unbind call. A field
 * added to one method has to be added to the other.
 */
package com.renrador.park.ui.activity;

import butterknife.ButterKnife;

import com.renrador.park.R;

/**
 * The type parameter lets one binder serve OrderDetailActivity or any subclass of it. Every field
 * is written as target.field from this package, so the matching fields on the activity cannot be
 * private.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.renrador.park.ui.activity.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs one find-then-cast pair per field, in the order written. Each lookup is required, so a
   * layout lacking one of these ids, or holding a view of an incompatible type, stops binding at
   * that field with an error instead of leaving it null; fields assigned before it keep their
   * values. The quoted text names the field in that error message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // castView returns the view typed to the receiving field, so the LinearLayout, RelativeLayout,
    // TextView, CheckBox and InterceptRelativieLayout fields each get their declared type without
    // an explicit cast here.
    target.ll_detail_middle = finder.castView(finder.findRequiredView(
        source, R.id.ll_detail_middle, "field 'll_detail_middle'"), R.id.ll_detail_middle, "field 'll_detail_middle'");
    target.ll_detail_bottom = finder.castView(finder.findRequiredView(
        source, R.id.ll_detail_bottom, "field 'll_detail_bottom'"), R.id.ll_detail_bottom, "field 'll_detail_bottom'");
    target.rl_order_detail_pay = finder.castView(finder.findRequiredView(
        source, R.id.rl_order_detail_pay, "field 'rl_order_detail_pay'"), R.id.rl_order_detail_pay, "field 'rl_order_detail_pay'");
    target.tv_orderdetail_pay = finder.castView(finder.findRequiredView(
        source, R.id.tv_orderdetail_pay, "field 'tv_orderdetail_pay'"), R.id.tv_orderdetail_pay, "field 'tv_orderdetail_pay'");
    target.checkbox_orderdetail_wxpay = finder.castView(finder.findRequiredView(
        source, R.id.checkbox_orderdetail_wxpay, "field 'checkbox_orderdetail_wxpay'"), R.id.checkbox_orderdetail_wxpay, "field 'checkbox_orderdetail_wxpay'");
    target.checkbox_orderdetail_zfbpay = finder.castView(finder.findRequiredView(
        source, R.id.checkbox_orderdetail_zfbpay, "field 'checkbox_orderdetail_zfbpay'"), R.id.checkbox_orderdetail_zfbpay, "field 'checkbox_orderdetail_zfbpay'");
    target.rl_order_detail_conpon = finder.castView(finder.findRequiredView(
        source, R.id.rl_order_detail_conpon, "field 'rl_order_detail_conpon'"), R.id.rl_order_detail_conpon, "field 'rl_order_detail_conpon'");
    target.rl_remain_pay_checkbox = finder.castView(finder.findRequiredView(
        source, R.id.rl_remain_pay_checkbox, "field 'rl_remain_pay_checkbox'"), R.id.rl_remain_pay_checkbox, "field 'rl_remain_pay_checkbox'");
    // This is the only pair whose field name differs from its id: checkbox_remain is filled from
    // checkbox_orderdetail_remain. Renaming that id in the layout means changing it here and in
    // the @Bind annotation on the activity.
    target.checkbox_remain = finder.castView(finder.findRequiredView(
        source, R.id.checkbox_orderdetail_remain, "field 'checkbox_remain'"), R.id.checkbox_orderdetail_remain, "field 'checkbox_remain'");
    target.rl_wxpay = finder.castView(finder.findRequiredView(
        source, R.id.rl_wxpay, "field 'rl_wxpay'"), R.id.rl_wxpay, "field 'rl_wxpay'");
    target.rl_zfbpay = finder.castView(finder.findRequiredView(
        source, R.id.rl_zfbpay, "field 'rl_zfbpay'"), R.id.rl_zfbpay, "field 'rl_zfbpay'");
    target.tv_detail_parkname = finder.castView(finder.findRequiredView(
        source, R.id.tv_detail_parkname, "field 'tv_detail_parkname'"), R.id.tv_detail_parkname, "field 'tv_detail_parkname'");
    target.tv_detail_price = finder.castView(finder.findRequiredView(
        source, R.id.tv_detail_price, "field 'tv_detail_price'"), R.id.tv_detail_price, "field 'tv_detail_price'");
    target.tv_detail_car_no = finder.castView(finder.findRequiredView(
        source, R.id.tv_detail_car_no, "field 'tv_detail_car_no'"), R.id.tv_detail_car_no, "field 'tv_detail_car_no'");
    target.tv_detail_time_in = finder.castView(finder.findRequiredView(
        source, R.id.tv_detail_time_in, "field 'tv_detail_time_in'"), R.id.tv_detail_time_in, "field 'tv_detail_time_in'");
    target.tv_detail_time_out = finder.castView(finder.findRequiredView(
        source, R.id.tv_detail_time_out, "field 'tv_detail_time_out'"), R.id.tv_detail_time_out, "field 'tv_detail_time_out'");
    target.tv_useable_conpon = finder.castView(finder.findRequiredView(
        source, R.id.tv_useable_conpon, "field 'tv_useable_conpon'"), R.id.tv_useable_conpon, "field 'tv_useable_conpon'");
    target.tv_remain_money = finder.castView(finder.findRequiredView(
        source, R.id.tv_remain_money, "field 'tv_remain_money'"), R.id.tv_remain_money, "field 'tv_remain_money'");
    target.tv_orderdetail_remain_cost = finder.castView(finder.findRequiredView(
        source, R.id.tv_orderdetail_remain_cost, "field 'tv_orderdetail_remain_cost'"), R.id.tv_orderdetail_remain_cost, "field 'tv_orderdetail_remain_cost'");
    target.tv_orderdetail_remain_topay = finder.castView(finder.findRequiredView(
        source, R.id.tv_orderdetail_remain_topay, "field 'tv_orderdetail_remain_topay'"), R.id.tv_orderdetail_remain_topay, "field 'tv_orderdetail_remain_topay'");
    target.tv_orderdetail_price = finder.castView(finder.findRequiredView(
        source, R.id.tv_orderdetail_price, "field 'tv_orderdetail_price'"), R.id.tv_orderdetail_price, "field 'tv_orderdetail_price'");
    target.tv_detail_total = finder.castView(finder.findRequiredView(
        source, R.id.tv_detail_total, "field 'tv_detail_total'"), R.id.tv_detail_total, "field 'tv_detail_total'");
    target.rl_conpon_show = finder.castView(finder.findRequiredView(
        source, R.id.rl_conpon_show, "field 'rl_conpon_show'"), R.id.rl_conpon_show, "field 'rl_conpon_show'");
    target.tv_detail_coupon = finder.castView(finder.findRequiredView(
        source, R.id.tv_detail_coupon, "field 'tv_detail_coupon'"), R.id.tv_detail_coupon, "field 'tv_detail_coupon'");
    target.tv_detail_pay_method = finder.castView(finder.findRequiredView(
        source, R.id.tv_detail_pay_method, "field 'tv_detail_pay_method'"), R.id.tv_detail_pay_method, "field 'tv_detail_pay_method'");
    target.tv_detail_real_price = finder.castView(finder.findRequiredView(
        source, R.id.tv_detail_real_price, "field 'tv_detail_real_price'"), R.id.tv_detail_real_price, "field 'tv_detail_real_price'");
    target.tv_detail_real_total = finder.castView(finder.findRequiredView(
        source, R.id.tv_detail_real_total, "field 'tv_detail_real_total'"), R.id.tv_detail_real_total, "field 'tv_detail_real_total'");
    target.ll_detail_head = finder.castView(finder.findRequiredView(
        source, R.id.ll_detail_head, "field 'll_detail_head'"), R.id.ll_detail_head, "field 'll_detail_head'");
    target.tv_conpon_selected = finder.castView(finder.findRequiredView(
        source, R.id.tv_conpon_selected, "field 'tv_conpon_selected'"), R.id.tv_conpon_selected, "field 'tv_conpon_selected'");
    target.tv_conpon_selected_price = finder.castView(finder.findRequiredView(
        source, R.id.tv_conpon_selected_price, "field 'tv_conpon_selected_price'"), R.id.tv_conpon_selected_price, "field 'tv_conpon_selected_price'");
    target.ll_tips_netfail = finder.castView(finder.findRequiredView(
        source, R.id.ll_tips_netfail, "field 'll_tips_netfail'"), R.id.ll_tips_netfail, "field 'll_tips_netfail'");
    target.ll_online_pay = finder.castView(finder.findRequiredView(
        source, R.id.ll_online_pay, "field 'll_online_pay'"), R.id.ll_online_pay, "field 'll_online_pay'");
    target.tv_end_time = finder.castView(finder.findRequiredView(
        source, R.id.tv_end_time, "field 'tv_end_time'"), R.id.tv_end_time, "field 'tv_end_time'");
  }

  /**
   * Clears every field that bind set, dropping the activity's references to its views. After this
   * call, activity code that reaches one of these fields sees null, so nothing that touches them
   * may run after unbind.
   */
  @Override public void unbind(T target) {
    target.ll_detail_middle = null;
    target.ll_detail_bottom = null;
    target.rl_order_detail_pay = null;
    target.tv_orderdetail_pay = null;
    target.checkbox_orderdetail_wxpay = null;
    target.checkbox_orderdetail_zfbpay = null;
    target.rl_order_detail_conpon = null;
    target.rl_remain_pay_checkbox = null;
    target.checkbox_remain = null;
    target.rl_wxpay = null;
    target.rl_zfbpay = null;
    target.tv_detail_parkname = null;
    target.tv_detail_price = null;
    target.tv_detail_car_no = null;
    target.tv_detail_time_in = null;
    target.tv_detail_time_out = null;
    target.tv_useable_conpon = null;
    target.tv_remain_money = null;
    target.tv_orderdetail_remain_cost = null;
    target.tv_orderdetail_remain_topay = null;
    target.tv_orderdetail_price = null;
    target.tv_detail_total = null;
    target.rl_conpon_show = null;
    target.tv_detail_coupon = null;
    target.tv_detail_pay_method = null;
    target.tv_detail_real_price = null;
    target.tv_detail_real_total = null;
    target.ll_detail_head = null;
    target.tv_conpon_selected = null;
    target.tv_conpon_selected_price = null;
    target.ll_tips_netfail = null;
    target.ll_online_pay = null;
    target.tv_end_time = null;
  }
}
