/*
 * bind stores seven views of CityListActivity in its fields and routes taps on the back row to the
 * activity's onClick. The other six get no listener, and unbind nulls all seven.
 */
package renrador.com.etcpark.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import renrador.com.etcpark.R;
import renrador.com.etcpark.mylibrary.viewLib.letterlist.AbLetterFilterListView;

public class CityListActivity$$ViewBinder<T extends CityListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so a missing id in activity_citylist throws here. The header views are
   * looked up separately in onCreate.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each cast assumes the layout's view type; a mismatch throws ClassCastException during bind.
    target.editText = (EditText) finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.activityCitySearchInput = (LinearLayout) finder.findRequiredView(source, R.id.activity_city_search_input, "field 'activityCitySearchInput'");
    target.searchBox = (LinearLayout) finder.findRequiredView(source, R.id.searchBox, "field 'searchBox'");
    target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    // The layout must declare letterView as AbLetterFilterListView for this cast to hold.
    target.letterView = (AbLetterFilterListView) finder.findRequiredView(source, R.id.letterView, "field 'letterView'");
    view = finder.findRequiredView(source, R.id.ll_nav_back, "field 'llNavBack' and method 'onClick'");
    target.llNavBack = (LinearLayout) view;
    // The anonymous listener captures target, so the back row keeps a reference to the activity
    // while the listener stays set.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.navTitle = (TextView) finder.findRequiredView(source, R.id.nav_title, "field 'navTitle'");
  }

  /**
   * Clears the field references after unbinding. The listener on the back view is left attached.
   */
  @Override
  public void unbind(T target) {
    // After this the activity's fields are null, so any later use of them throws
    // NullPointerException.
    target.editText = null;
    target.activityCitySearchInput = null;
    target.searchBox = null;
    target.listView = null;
    target.letterView = null;
    target.llNavBack = null;
    target.navTitle = null;
  }
}
