/*
 * Connects HomeFragment's view fields to the views of its inflated layout, and disconnects them
 * again. bind looks up each of 21 ids under the source, casts each view to the type of its
 * matching field and stores it on the target. unbind sets the same 21 fields back to null, so the
 * fragment holds no view references after it. The two methods must list the same fields: a field
 * bound here but not cleared in unbind would keep its view reachable. The binder writes the fields
 * directly, so each matching field in HomeFragment must be visible within the package and cannot
 * be private.
 */
package com.renrador.park.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renrador.park.R;

/**
 * The type bound lets the same binder fill a HomeFragment or any subclass of it; ButterKnife finds
 * this class by the target's class name plus the $$ViewBinder suffix.
 */
public class HomeFragment$$ViewBinder<T extends com.renrador.park.ui.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that the views are searched under, and finder decides how to search it.
   * findRequiredView throws if the id is absent, naming the quoted field in its message, so a
   * layout missing any of these ids fails at bind time rather than later through a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one view variable is reused for every lookup. castView converts it to the declared field
    // type, so a layout whose view at this id has an incompatible class also fails here.
    view = finder.findRequiredView(source, R.id.back_layout, "field 'back_layout'");
    target.back_layout = finder.castView(view, R.id.back_layout, "field 'back_layout'");
    view = finder.findRequiredView(source, R.id.rel_go_parking, "field 'rel_go_parking'");
    target.rel_go_parking = finder.castView(view, R.id.rel_go_parking, "field 'rel_go_parking'");
    view = finder.findRequiredView(source, R.id.rel_my_wallet, "field 'rel_my_wallet'");
    target.rel_my_wallet = finder.castView(view, R.id.rel_my_wallet, "field 'rel_my_wallet'");
    view = finder.findRequiredView(source, R.id.rl_weather, "field 'rl_weather'");
    target.rl_weather = finder.castView(view, R.id.rl_weather, "field 'rl_weather'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'title_txt'");
    target.title_txt = finder.castView(view, R.id.title_txt, "field 'title_txt'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'iv_setting'");
    target.iv_setting = finder.castView(view, R.id.iv_setting, "field 'iv_setting'");
    view = finder.findRequiredView(source, R.id.viewPager_home, "field 'viewPager_home'");
    target.viewPager_home = finder.castView(view, R.id.viewPager_home, "field 'viewPager_home'");
    view = finder.findRequiredView(source, R.id.ll_take_camera, "field 'll_take_camera'");
    target.ll_take_camera = finder.castView(view, R.id.ll_take_camera, "field 'll_take_camera'");
    view = finder.findRequiredView(source, R.id.ll_take_camera_no, "field 'll_take_camera_no'");
    target.ll_take_camera_no = finder.castView(view, R.id.ll_take_camera_no, "field 'll_take_camera_no'");
    view = finder.findRequiredView(source, R.id.ll_take_camera_yes, "field 'll_take_camera_yes'");
    target.ll_take_camera_yes = finder.castView(view, R.id.ll_take_camera_yes, "field 'll_take_camera_yes'");
    view = finder.findRequiredView(source, R.id.iv_show_photo, "field 'iv_show_photo'");
    target.iv_show_photo = finder.castView(view, R.id.iv_show_photo, "field 'iv_show_photo'");
    view = finder.findRequiredView(source, R.id.dots_container, "field 'dots_container'");
    target.dots_container = finder.castView(view, R.id.dots_container, "field 'dots_container'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.viewpager_car, "field 'viewpager_car'");
    target.viewpager_car = finder.castView(view, R.id.viewpager_car, "field 'viewpager_car'");
    view = finder.findRequiredView(source, R.id.tv_weather_city, "field 'tv_weather_city'");
    target.tv_weather_city = finder.castView(view, R.id.tv_weather_city, "field 'tv_weather_city'");
    view = finder.findRequiredView(source, R.id.tv_weather_detail, "field 'tv_weather_detail'");
    target.tv_weather_detail = finder.castView(view, R.id.tv_weather_detail, "field 'tv_weather_detail'");
    view = finder.findRequiredView(source, R.id.iv_weather, "field 'iv_weather'");
    target.iv_weather = finder.castView(view, R.id.iv_weather, "field 'iv_weather'");
    view = finder.findRequiredView(source, R.id.tv_temperature, "field 'tv_temperature'");
    target.tv_temperature = finder.castView(view, R.id.tv_temperature, "field 'tv_temperature'");
    view = finder.findRequiredView(source, R.id.tv_weather, "field 'tv_weather'");
    target.tv_weather = finder.castView(view, R.id.tv_weather, "field 'tv_weather'");
    view = finder.findRequiredView(source, R.id.tv_park_count, "field 'tv_park_count'");
    target.tv_park_count = finder.castView(view, R.id.tv_park_count, "field 'tv_park_count'");
  }

  /**
   * Only drops the references, in the same order bind sets them; no listener or view state is
   * touched.
   */
  @Override public void unbind(T target) {
    target.back_layout = null;
    target.rel_go_parking = null;
    target.rel_my_wallet = null;
    target.rl_weather = null;
    target.tv_city = null;
    target.title_txt = null;
    target.iv_setting = null;
    target.viewPager_home = null;
    target.ll_take_camera = null;
    target.ll_take_camera_no = null;
    target.ll_take_camera_yes = null;
    target.iv_show_photo = null;
    target.dots_container = null;
    target.swipeLayout = null;
    target.viewpager_car = null;
    target.tv_weather_city = null;
    target.tv_weather_detail = null;
    target.iv_weather = null;
    target.tv_temperature = null;
    target.tv_weather = null;
    target.tv_park_count = null;
  }
}
