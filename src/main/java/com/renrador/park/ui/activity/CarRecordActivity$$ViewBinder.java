/*
 * Looks up the title text view and the left layout in the source and stores them in the activity's
 * matching fields, failing when either view is absent; unbind sets both fields back to null.
 */
package com.renrador.park.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renrador.park.R;

public class CarRecordActivity$$ViewBinder<T extends CarRecordActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is the text ButterKnife puts in its error when the view is
    // missing or cannot be cast.
    view = finder.findRequiredView(source, R.id.center_title_txt, "field 'center_title_txt'");
    target.center_title_txt = finder.castView(view, R.id.center_title_txt, "field 'center_title_txt'");
    view = finder.findRequiredView(source, R.id.left_layout, "field 'left_layout'");
    target.left_layout = finder.castView(view, R.id.left_layout, "field 'left_layout'");
  }

  @Override
  public void unbind(T target) {
    target.center_title_txt = null;
    target.left_layout = null;
  }
}
