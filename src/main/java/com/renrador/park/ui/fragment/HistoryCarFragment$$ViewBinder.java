/*
 * Binds a HistoryCarFragment's pull-to-refresh list and its two tip layouts, one for network
 * failure and one for no data, to views found by id, and nulls them on unbind. findRequiredView
 * fails when an id is missing, and castView fits each view to its field's type.
 */
package com.renrador.park.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renrador.park.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class HistoryCarFragment$$ViewBinder<T extends HistoryCarFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_fresh, "field 'lv_fresh'");
    target.lv_fresh = finder.castView(view, R.id.lv_fresh, "field 'lv_fresh'");
    view = finder.findRequiredView(source, R.id.ll_tips_netfail, "field 'll_tips_netfail'");
    target.ll_tips_netfail = finder.castView(view, R.id.ll_tips_netfail, "field 'll_tips_netfail'");
    view = finder.findRequiredView(source, R.id.ll_tips_nodata, "field 'll_tips_nodata'");
    target.ll_tips_nodata = finder.castView(view, R.id.ll_tips_nodata, "field 'll_tips_nodata'");
  }

  /**
   * Releases the three view references that bind set.
   */
  @Override public void unbind(T target) {
    target.lv_fresh = null;
    target.ll_tips_netfail = null;
    target.ll_tips_nodata = null;
  }
}
