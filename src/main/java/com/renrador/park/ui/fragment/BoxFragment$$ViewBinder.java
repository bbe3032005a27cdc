/*
 * Connects a BoxFragment's six view fields to views looked up by resource id in a source, and
 * clears them again. bind has to run before the fragment touches those fields. unbind sets every
 * one of them back to null, so the fragment keeps no views once its layout is gone.
 */
package com.renrador.park.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renrador.park.R;

public class BoxFragment$$ViewBinder<T extends BoxFragment> implements ViewBinder<T> {
  /**
   * Each field is looked up with findRequiredView, which fails with the given description when the
   * id is absent. castView then casts the view to the field's declared type. The one local view
   * variable is reused for every pair.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.center_title_txt, "field 'center_title_txt'");
    target.center_title_txt = finder.castView(view, R.id.center_title_txt, "field 'center_title_txt'");
    view = finder.findRequiredView(source, R.id.left_layout, "field 'left_layout'");
    target.left_layout = finder.castView(view, R.id.left_layout, "field 'left_layout'");
    view = finder.findRequiredView(source, R.id.rl_hot_topic, "field 'rl_hot_topic'");
    target.rl_hot_topic = finder.castView(view, R.id.rl_hot_topic, "field 'rl_hot_topic'");
    view = finder.findRequiredView(source, R.id.rl_shake2shake, "field 'rl_shake2shake'");
    target.rl_shake2shake = finder.castView(view, R.id.rl_shake2shake, "field 'rl_shake2shake'");
    view = finder.findRequiredView(source, R.id.rl_recomf, "field 'rl_recomf'");
    target.rl_recomf = finder.castView(view, R.id.rl_recomf, "field 'rl_recomf'");
    view = finder.findRequiredView(source, R.id.rl_car_cent, "field 'rl_car_cent'");
    target.rl_car_cent = finder.castView(view, R.id.rl_car_cent, "field 'rl_car_cent'");
  }

  /**
   * Clears exactly the six fields that bind set, releasing the fragment's references to the old
   * view tree.
   */
  @Override public void unbind(T target) {
    target.center_title_txt = null;
    target.left_layout = null;
    target.rl_hot_topic = null;
    target.rl_shake2shake = null;
    target.rl_recomf = null;
    target.rl_car_cent = null;
  }
}
