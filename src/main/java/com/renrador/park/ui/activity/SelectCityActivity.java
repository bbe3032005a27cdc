/*
 * Lets the user pick a city from a list indexed by pinyin initials, with the located city shown at
 * the top. initWidget first fills the adapter from the list cached under prekey_city, then
 * requests a fresh list; a non-empty reply is sorted, pushed to the adapter and written back to
 * the cache. saveSelectedCity broadcasts the choice on EventBus, returns it with result code 8192
 * and caches it. Registration with EventBus and ParkingMainActivity.activityObservers happens in
 * initWidget and is undone in onDestroy.
 */
package com.renrador.park.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.renrador.park.R;
import com.renrador.park.adapter.CityListAdapter;
import com.renrador.park.bean.eventbus.LocationEvent;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.CityResp;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.CacheManager;
import com.renrador.park.lib.utils.PinyinHelper;
import com.renrador.park.presenter.CityPresenter;
import com.renrador.park.presenter.callback.LocationCallback;
import com.renrador.park.view.SideBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectCityActivity extends BaseActivity implements LocationCallback, LocationCacheListener {

    private EditText searchEdit;
    private TextView locationText;
    private LinearLayout locationLayout;
    ListView cityList;
    private SideBar sideBar;
    CityListAdapter cityAdapter;

    private PinyinHelper pinyinHelper;

    /**
     * Located position read from the cache; onCacheUpdated replaces it when a location with a city
     * name arrives.
     */
    BDLocation location;

    // 网络请求接口
    private CityPresenter cityPresenter;

    private ArrayList<CityResp> cities = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.initTitleBar();
        setTitle(R.string.select_city);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in initWidget, so neither the observer list nor EventBus
        // keeps this finished activity.
        ParkingMainActivity.activityObservers.remove(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        searchEdit = (EditText) findViewById(R.id.edtTxt_search);
        locationText = (TextView) findViewById(R.id.txt_locationname);
        locationLayout = (LinearLayout) findViewById(R.id.lil_locationcity);
        cityList = (ListView) findViewById(R.id.lvi_city);
        sideBar = (SideBar) findViewById(R.id.sdBar_city);
        locationLayout.setOnClickListener(new LocationClickListener(this));
    }

    @Override
    protected void initWidget() {
        EventBus.getDefault().register(this);
        ParkingMainActivity.activityObservers.add(this);

        pinyinHelper = new PinyinHelper();

        cityPresenter = new CityPresenter();
        cityPresenter.setCallback(this);

        cities = new ArrayList<CityResp>();

        try {
            location = CacheManager.getInstance().get("prekey_location", BDLocation.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a cached location or a city name, the header shows a failure text instead.
        if (location == null || TextUtils.isEmpty(location.getCity())) {
            locationText.setText("定位失败");
        } else {
            locationText.setText(location.getCity());
        }

        Type listType = new CityListTypeToken(this).getType();
        try {
            // The type token keeps the generic element type, so the cache can rebuild an ArrayList
            // of CityResp. The cached list is shown at once while the network request below runs.
            cities = (ArrayList<CityResp>) CacheManager.getInstance().get("prekey_city", listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cityPresenter.requestCityList();

        cityAdapter = new CityListAdapter(this, cities);
        cityList.setAdapter(cityAdapter);

        sideBar.setOnTouchingLetterChangedListener(new SideBarTouchListener(this));

        searchEdit.addTextChangedListener(new CityFilterWatcher(this));
        cityList.setOnItemClickListener(new CityItemClickListener(this));

    }

    /**
     * Package-private, so it can be called from other classes in this package. The event carries
     * the key event_refresh_city and the value -1, and the choice is also stored in the cache
     * under select_city.
     */
    void saveSelectedCity(CityResp city) {
        // 通知其他页面
        EventBus.getDefault().post(new LocationEvent("event_refresh_city", city, -1));

        // 返回选择的城市
        Intent intent = new Intent().putExtra("select_city", city);
        setResult(8192, intent);
        // 缓存选择的城市
        CacheManager.getInstance().put("select_city", city);
        finish();
    }

    @Override
    public void onCacheUpdated(String key, Object data) {
        // Only the updateLocationCache key carrying a location with a city name is accepted. Other
        // keys, null data or an empty city leave location unchanged.
        if (key.equals("updateLocationCache") && data != null && !TextUtils.isEmpty(((BDLocation) data).getCity())) {
            location = (BDLocation) data;
        }

    }

    private void sortCities() {

        if (cities == null || cities.size() <= 0) {
            return;
        }

        // Each city gets its full pinyin and a one-letter index taken from the first pinyin
        // character; getPinyin must return a non-empty string or substring throws. For example, a
        // pinyin starting with "s" gives "S", and one starting with a digit or symbol gives "#".
        for (int i = 0; i < cities.size(); i++) {
            String pinyin = pinyinHelper.getPinyin(cities.get(i).getArea_name());
            cities.get(i).setCityPinyin(pinyin);
            String indexString = pinyin.substring(0, 1).toUpperCase();
            if (indexString.matches("[A-Z]")) {
                // 重庆市的拼音特别处理
                if ("重庆市".equals(cities.get(i).getArea_name()))
                    cities.get(i).setCityLetter("C");
                else
                    cities.get(i).setCityLetter(indexString.toUpperCase());
            } else {
                cities.get(i).setCityLetter("#");
            }
        }

        // 根据a-z进行排序
        Collections.sort(cities, new CityPinyinComparator(this));
        // The adapter is handed the sorted list itself, so the list order follows the comparator.
        cityAdapter.setData(cities);
    }

    @Subscribe
    public void onMessageEvent(LocationEvent event) {

    }

    @Override
    public void onCityListSuccess(Object data) {
        HttpResponse httpResponse = (HttpResponse) data;

        // A null, info-less or empty reply is ignored, leaving the cached list on screen and in
        // the cache. Caching happens after sorting, so the stored list already carries pinyin and
        // letters.
        if (null != httpResponse && null != httpResponse.getInfo() && ((ArrayList<CityResp>) httpResponse.getInfo()).size() != 0) {
            // 请求成功
            cities = (ArrayList<CityResp>) httpResponse.getInfo();

            // 排序
            sortCities();

            // 缓存当前列表
            CacheManager.getInstance().put("prekey_city", cities);
        }
    }

    /**
     * Failures are ignored, and the cached list stays on screen.
     */
    @Override
    public void onCityListFailed(ETCException exception) {

    }

}
