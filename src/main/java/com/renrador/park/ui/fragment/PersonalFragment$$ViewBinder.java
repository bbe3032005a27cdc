/*
 * Looks up the two required views by id in the given source, casts them and assigns them to the
 * fragment's stop-record and online-question fields. unbind sets both fields back to null.
 */
package com.renrador.park.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renrador.park.R;

public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not found in the
    // source, so both layouts must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.person_stop_recording_layout, "field 'car_stop_record'");
    target.car_stop_record = finder.castView(view, R.id.person_stop_recording_layout, "field 'car_stop_record'");
    view = finder.findRequiredView(source, R.id.person_online_question_layout, "field 'person_online_question_layout'");
    target.person_online_question_layout = finder.castView(view, R.id.person_online_question_layout, "field 'person_online_question_layout'");
  }

  @Override
  public void unbind(T target) {
    target.car_stop_record = null;
    target.person_online_question_layout = null;
  }
}
