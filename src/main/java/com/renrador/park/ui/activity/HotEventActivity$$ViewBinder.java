/*
 * Butter Knife binder for HotEventActivity: bind looks up the list and the two tip layouts by id
 * in source and stores them in the target's fields, failing with the given field description if a
 * view is absent. unbind sets the same three fields back to null.
 */
package com.renrador.park.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renrador.park.R;

public class HotEventActivity$$ViewBinder<T extends HotEventActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_fresh, "field 'lv_fresh'");
        target.lv_fresh = finder.castView(view, R.id.lv_fresh, "field 'lv_fresh'");
        view = finder.findRequiredView(source, R.id.ll_tips_netfail, "field 'll_tips_netfail'");
        target.ll_tips_netfail = finder.castView(view, R.id.ll_tips_netfail, "field 'll_tips_netfail'");
        view = finder.findRequiredView(source, R.id.ll_tips_nodata, "field 'll_tips_nodata'");
        target.ll_tips_nodata = finder.castView(view, R.id.ll_tips_nodata, "field 'll_tips_nodata'");
    }

    @Override public void unbind(T target) {
        target.lv_fresh = null;
        target.ll_tips_netfail = null;
        target.ll_tips_nodata = null;
    }
}
