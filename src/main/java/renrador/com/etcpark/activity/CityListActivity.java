/*
 * Lets the user pick a service city, either their own located city or one from a server-fetched
 * list with a letter index and a search box. onCreate inflates a header row that reflects location
 * state, binds the adapter to the shared list and loads the cities. onStart starts location, which
 * first checks the fine-location permission through EasyPermissions. The location listener and a
 * list tap both write the chosen city into the ETCApplication object, and the activity returns
 * RESULT_OK. Typing filters the loaded list locally, while clearing the box fetches the list from
 * the server again.
 */
package renrador.com.etcpark.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.renrador.park.ETCApplication;

import renrador.com.etcpark.R;
import renrador.com.etcpark.adapter.CityListAdapter;
import renrador.com.etcpark.model.City;
import renrador.com.etcpark.model.CityListResult;
import renrador.com.etcpark.mylibrary.app.base.AbBaseActivity;
import renrador.com.etcpark.mylibrary.utiils.AbCharacterUtil;
import renrador.com.etcpark.mylibrary.utiils.AbDialogUtil;
import renrador.com.etcpark.mylibrary.utiils.AbJsonUtil;
import renrador.com.etcpark.mylibrary.utiils.AbLogUtil;
import renrador.com.etcpark.mylibrary.utiils.AbStrUtil;
import renrador.com.etcpark.mylibrary.utiils.AbToastUtil;
import renrador.com.etcpark.mylibrary.viewLib.letterlist.AbLetterFilterListView;
import renrador.com.etcpark.utils.AMapUtils.LocationProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class CityListActivity extends AbBaseActivity implements  EasyPermissions.PermissionCallbacks{

    private Context mContext;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.activity_city_search_input)
    LinearLayout activityCitySearchInput;
    @Bind(R.id.searchBox)
    LinearLayout searchBox;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.letterView)
    AbLetterFilterListView letterView;
    @Bind(R.id.ll_nav_back)
    LinearLayout llNavBack;
    @Bind(R.id.nav_title)
    TextView navTitle;

    /**
     * Holds the full sorted server list; the adapter is built on it and filterData searches it, so
     * it is only refilled in place.
     */
    private ArrayList<City> list;
    private CityListAdapter mCityListAdapter;

    private  LinearLayout cityGpsLoading;
    private  LinearLayout cityGpsLayout;
    private  LinearLayout cityGpsFail;
    private TextView cityGpsTextview;

    /**
     * Request code that ties together the permission prompt, the annotated re-run of didLocation
     * and the settings dialog.
     */
    public static final int REQUEST_LOCATION_PERM   = 0x79;
    private LocationProvider locationProvider;
    /**
     * Set true only after a location with a non-empty city arrives; it decides whether tapping the
     * header row may close the screen.
     */
    private boolean isLocationSuccess ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citylist);
        ButterKnife.bind(this);
        mContext = this;
        isLocationSuccess = false;

        //添加头部
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_city_header,null);
        //添加头布局
        listView.addHeaderView(headerView);
        // Because the header is a ListView header, list positions run one ahead of adapter
        // positions, which the item click handler accounts for.
        cityGpsLoading = (LinearLayout) headerView.findViewById(R.id.city_gps_loading);
        cityGpsLayout = (LinearLayout) headerView.findViewById(R.id.city_gps_layout);
        cityGpsFail = (LinearLayout) headerView.findViewById(R.id.city_gps_fail);
        cityGpsTextview = (TextView) headerView.findViewById(R.id.city_gps_textview);

        cityGpsFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying clears the success flag and swaps the failure row for the loading row
                // before a fresh provider is started.
                isLocationSuccess = false;
                cityGpsFail.setVisibility(View.INVISIBLE);
                cityGpsLoading.setVisibility(View.VISIBLE);
                didLocation();
            }
        });

        list = new ArrayList<>();
        mCityListAdapter = new CityListAdapter(this,list);
        listView.setAdapter(mCityListAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                AbToastUtil.showToast(mContext,position + "");
                // Position 0 is the header row. Choosing it relies on the location listener having
                // already written the name, code and coordinates into app.city, so only the flag
                // is checked here.
                if(position == 0){
                    if(isLocationSuccess){
                        setResult(RESULT_OK);
                        finish();
                    }else {
                        AbToastUtil.showToast(mContext,"没有定位成功");
                    }
                }else {
                    ETCApplication app = (ETCApplication) getApplication();
                    // Subtracting one maps the list position to the adapter index, e.g. tapping
                    // the first city row (position 1) picks adapter item 0, which then replaces
                    // app.city.
                    app.city = mCityListAdapter.getItem(position - 1);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        // Initial load; it also runs again whenever the search text becomes empty.
        getData();
        //搜索框的查询处理
        editText.addTextChangedListener(new TextWatcher() {

            //是文本框改变之前执行
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            //是文本框改变的时候
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //这里的s表示改变之后的整个字符串。
                String keyWord = editText.getText().toString().trim();
                // The keyword is trimmed, so whitespace-only input counts as empty and triggers a
                // full server reload instead of a filter.
                if(keyWord.length() >0){
                    filterData(keyWord);
                }else {
                    getData();
                }
            }

            //是文本框改变之后执行
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Location restarts each time the activity becomes visible, paired with the stop in
        // onStop.
        didLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationProvider != null) {
            locationProvider.destroyLocation();
        }
    }

    @Override
    protected void onStop() {
        //停止时停止定位
        if (locationProvider != null) {
            // Unregistering before stopping means this listener gets no further results while the
            // activity is stopped.
            locationProvider.unregisterListener(locationListener);
            locationProvider.stop();
        }
        super.onStop();
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null result is ignored, and the header keeps its current state.
            if(null != loc){
                //解析定位结果，
                if(loc.getErrorCode() == AMapLocation.LOCATION_SUCCESS){
                    AbToastUtil.showToast(mContext,"" + loc.getCity());
                    //地址不为空才算定位成功
                    if(AbStrUtil.isEmpty(loc.getCity())){
                        isLocationSuccess = false;
                        cityGpsFail.setVisibility(View.VISIBLE);
                        cityGpsLoading.setVisibility(View.INVISIBLE);
                        cityGpsLayout.setVisibility(View.INVISIBLE);
                        Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_SHORT).show();
                        locationProvider.stop();
                    }else {
                        isLocationSuccess = true;
                        cityGpsLoading.setVisibility(View.INVISIBLE);
                        cityGpsLayout.setVisibility(View.VISIBLE);
                        cityGpsFail.setVisibility(View.INVISIBLE);

                        cityGpsTextview.setText(loc.getCity());
                        ETCApplication app = (ETCApplication) getApplication();
                        app.city.setCityName(loc.getCity());
                        // The area code's last two characters are replaced with "00", e.g.
                        // "330106" is stored as city code "330100".
                        String cityCode = loc.getAdCode().substring(0,loc.getAdCode().length() - 2);
                        app.city.setCityCode(cityCode + "00");
                        AbLogUtil.i("MYTAG",app.city.getCityCode() + "");

                        app.latitude = loc.getLatitude();
                        app.longitude = loc.getLongitude();
                        // The provider is stopped after its first usable or failed result, so each
                        // didLocation call yields one location.
                        locationProvider.stop();
                    }
                }else {
                    //如果定位失败,需要重新定位
                    isLocationSuccess = false;
                    cityGpsFail.setVisibility(View.VISIBLE);
                    cityGpsLoading.setVisibility(View.INVISIBLE);
                    cityGpsLayout.setVisibility(View.INVISIBLE);
                    Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_SHORT).show();
                    locationProvider.stop();
                }
            }
        }
    };

    void getData() {
        getCityList();
    }

    //获取服务的城市列表
    private void getCityList() {
        String url = "https://api.parking.example/cityAPI/getCityList";
        OkHttpUtils.post()
                .url(url)
                .addParams("app","app")
                .build()
                .execute(new Callback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The progress dialog shown here is removed in onAfter, which runs after
                        // both the response and the error paths.
                        AbDialogUtil.showProgressDialog(mContext,0,"正在获取城市列表");
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        AbDialogUtil.removeDialog(mContext);
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        if(response.isSuccessful()){
                            return response.body().string();
                        }else{
                            // Any non-2xx response becomes the "error" sentinel, so onResponse can
                            // tell it apart from a real body.
                            return "error";
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AbToastUtil.showToast(mContext,"网络请求失败，请检查您的网络");
                        call.cancel();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if(response.equals("error")){
                            AbToastUtil.showToast(mContext,"网络请求出错了");
                        }else {
                            AbLogUtil.i("MYTAG",(String)response);
                            String json = (String)response;
                            CityListResult result = AbJsonUtil.fromJson(json,CityListResult.class);
                            // The list is replaced only for a "success" result with at least one
                            // city; otherwise the previous contents stay. The server message is
                            // toasted in every case.
                            if(result.getResult().equals("success") && result.getBody().size() > 0){
                                List<City> finalList = new ArrayList<>();
                                for(int i = 0; i < result.getBody().size(); i++){
                                    City city = result.getBody().get(i);
                                    //拼音
                                    String spell = AbCharacterUtil.getSelling(city.getCityName()).substring(0,1).toUpperCase();
                                    if(spell.matches("[A-Z]")){
                                        city.setFirstLetter(spell.toUpperCase());
                                    }else {
                                        city.setFirstLetter("#");
                                    }
                                    finalList.add(city);
                                }
                                // Sorting uses City's natural ordering, which groups entries by
                                // letter for the index.
                                Collections.sort(finalList);//排序
                                list.clear();
                                list.addAll(finalList);
                                // clear and addAll keep the same list object that the adapter and
                                // filterData hold.
                                mCityListAdapter.updateListView(list);
                            }
                            AbToastUtil.showToast(mContext,result.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds City entries from plain names with the same first-letter rule as getCityList and
     * returns them sorted, without touching list or the adapter.
     */
    private  List<City> filledData(String [] data) {
        List<City> mSortList = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            City city = new City();
            city.setCityName(data[i]);
            //拼音
            String spell = AbCharacterUtil.getSelling(data[i]).substring(0,1).toUpperCase();

            if(spell.matches("[A-Z]")){
                city.setFirstLetter(spell.toUpperCase());
            }else {
                city.setFirstLetter("#");
            }
            mSortList.add(city);
        }
        Collections.sort(mSortList);//排序
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // Matches go into a new list, so the full list stays intact for the next keyword.
        List<City> mSortList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            //do nothing
        } else {
            mSortList.clear();
            for (City model : list) {
                String name = model.getCityName();//汉字
                // A city matches when the keyword appears anywhere in its Chinese name, or when
                // the pinyin of the name starts with it.
                if (name.indexOf(filterStr) != -1 || AbCharacterUtil.getSelling(name).startsWith(filterStr)) {//支持汉字和拼音的查询
                    mSortList.add(model);
                }
            }
            Collections.sort(mSortList);//排序
        }
        // The adapter switches to the filtered list; no matches show an empty list.
        mCityListAdapter.updateListView(mSortList);//更新列表
    }

    @OnClick(R.id.ll_nav_back)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_nav_back:
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied, and
        // re-run the method annotated with REQUEST_LOCATION_PERM once the permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Runs from onStart, from the retry tap, and through the annotation after a grant; without the
     * permission it only asks for it.
     */
    @AfterPermissionGranted(REQUEST_LOCATION_PERM)
    public void didLocation(){
        if(EasyPermissions.hasPermissions(this,android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            // A new provider is created on every call, the previous one destroyed first, and the
            // listener is registered before start so the first result is not missed.
            if (locationProvider != null) {
                locationProvider.destroyLocation();
            }
            locationProvider = new LocationProvider(this);
            //初始化定位参数
            //设置定位回调监听
            locationProvider.registerListener(locationListener);
            locationProvider.setLocationOption(locationProvider.getDefaultOption());
            locationProvider.start();
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    "需要使用位置信息权限",
                    REQUEST_LOCATION_PERM,
                    android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Nothing is needed here, because didLocation is re-invoked through its annotation after a
     * grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //用户点击拒绝并不在询问
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this,"当前App需要申请位置相关权限,需要打开设置页面么?").setTitle("权限申请").setPositiveButton("确认")
                    .setNegativeButton("取消", null).setRequestCode(REQUEST_LOCATION_PERM).build().show();
        }
    }
}
