/*
 * Binds ParkingTicketActivity's title_txt and back_layout to the views with ids center_title_txt
 * and left_layout, and unbind clears both fields again. findRequiredView raises an error naming
 * the given field when a view is missing.
 */
package com.renrador.park.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renrador.park.R;

public class ParkingTicketActivity$$ViewBinder<T extends ParkingTicketActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.center_title_txt,
				"field 'title_txt'");
		target.title_txt = finder.castView(view, R.id.center_title_txt,
				"field 'title_txt'");
		view = finder.findRequiredView(source, R.id.left_layout,
				"field 'back_layout'");
		target.back_layout = finder.castView(view, R.id.left_layout,
				"field 'back_layout'");
	}

	@Override
	public void unbind(T target) {
		target.title_txt = null;
		target.back_layout = null;
	}
}
