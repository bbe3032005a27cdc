/*
 * Finds the two tip layouts and the pull-to-refresh list in the source and assigns them to the
 * activity's matching fields, each lookup failing when its view is absent. unbind sets all three
 * fields back to null so the activity no longer holds those views.
 */
package com.renrador.park.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renrador.park.R;

public class FeedBackListActivity$$ViewBinder<T extends FeedBackListActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_tips_netfail, "field 'll_tips_netfail'");
    target.ll_tips_netfail = finder.castView(view, R.id.ll_tips_netfail, "field 'll_tips_netfail'");
    view = finder.findRequiredView(source, R.id.ll_tips_nodata, "field 'll_tips_nodata'");
    target.ll_tips_nodata = finder.castView(view, R.id.ll_tips_nodata, "field 'll_tips_nodata'");
    view = finder.findRequiredView(source, R.id.lv_fresh, "field 'lv_fresh'");
    target.lv_fresh = finder.castView(view, R.id.lv_fresh, "field 'lv_fresh'");
  }

  @Override
  public void unbind(T target) {
    target.ll_tips_netfail = null;
    target.ll_tips_nodata = null;
    target.lv_fresh = null;
  }
}
