/*
 * Drives the home tab: it works out a location, loads home data for it and shows the result. The
 * location comes from the cached fix or a fresh Baidu location request answered in
 * onReceiveLocation, and is copied into city, whose longitude, latitude and area name are passed
 * to every ParkSearchPresenter.loadHomeData call. onHomeDataLoaded refills the banner, car-photo
 * and card lists, rebuilds the dot indicator, caches the banners for the next start, and shows the
 * nearby park count and the weather. EventBus events and Integer signs trigger further loads. A
 * car photo is picked through request code 1, then compressed on a background thread or uploaded
 * through FileUploader, and onPicUploaded adds the stored path. The lists, adapters and handler
 * are created in initView and must exist before any data callback arrives.
 */
package com.renrador.park.ui.fragment;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.bumptech.glide.Glide;
import com.renrador.park.R;
import com.renrador.park.bean.eventbus.LocationEvent;
import com.renrador.park.common.BaseFragment;
import com.renrador.park.presenter.FileUploader;
import com.renrador.park.presenter.ParkSearchPresenter;
import com.renrador.park.presenter.callback.ErrorAwareCallback;
import com.renrador.park.presenter.callback.HomeDataCallback;
import com.renrador.park.util.BitmapUtil;
import com.renrador.park.util.StringUtils;
import com.renrador.park.util.UserSession;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.CityResp;
import com.renrador.park.lib.bean.resp.HomeDataResp;
import com.renrador.park.lib.bean.resp.ParkPicResp;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.CacheManager;
import com.renrador.park.lib.utils.ClientIdUtils;
import com.renrador.park.lib.utils.location.LocationDialogHelper;
import com.renrador.park.lib.utils.location.LocationListener;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.lib.utils.logger.Logger;
import com.renrador.park.multi_image_selector.MultiImageSelectorActivity;
import com.renrador.park.ui.activity.BalanceActivity;
import com.renrador.park.ui.activity.FindCarActivity;
import com.renrador.park.ui.activity.LoginActivity;
import com.renrador.park.ui.activity.ParkingMainActivity;
import com.renrador.park.ui.activity.SelectCityActivity;
import com.renrador.park.ui.activity.SettingActivity;
import com.renrador.park.view.BannerPagerAdapter;
import com.renrador.park.view.IndexSwipeRefreshLayout;
import com.renrador.park.view.InfiniteLoopViewPager;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click listener, home-data and error callback and location listener, so the
 * presenters and the location helper call back into this same instance.
 */
public class HomeFragment
        extends BaseFragment
        implements View.OnClickListener,
        HomeDataCallback,
        ErrorAwareCallback,
        LocationListener {
    /**
     * Set in getLayoutId, so it holds the most recently created fragment and stays null until a
     * layout has been requested; cleared when that fragment is destroyed.
     */
    private static HomeFragment instance;
    @Bind(R.id.back_layout)
    RelativeLayout back_layout;
    @Bind(R.id.dots_container)
    LinearLayout dots_container;
    @Bind(R.id.iv_setting)
    ImageView iv_setting;
    @Bind(R.id.iv_show_photo)
    ImageView iv_show_photo;
    @Bind(R.id.iv_weather)
    ImageView iv_weather;
    @Bind(R.id.ll_take_camera)
    RelativeLayout ll_take_camera;
    @Bind(R.id.ll_take_camera_no)
    RelativeLayout ll_take_camera_no;
    @Bind(R.id.ll_take_camera_yes)
    RelativeLayout ll_take_camera_yes;
    @Bind(R.id.rel_go_parking)
    RelativeLayout rel_go_parking;
    @Bind(R.id.rel_my_wallet)
    RelativeLayout rel_my_wallet;
    @Bind(R.id.rl_weather)
    RelativeLayout rl_weather;
    @Bind(R.id.swipeLayout)
    IndexSwipeRefreshLayout swipeLayout;
    @Bind(R.id.title_txt)
    TextView title_txt;
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.tv_park_count)
    TextView tv_park_count;
    @Bind(R.id.tv_temperature)
    TextView tv_temperature;
    @Bind(R.id.tv_weather)
    TextView tv_weather;
    @Bind(R.id.tv_weather_city)
    TextView tv_weather_city;
    @Bind(R.id.tv_weather_detail)
    TextView tv_weather_detail;
    @Bind(R.id.viewPager_home)
    InfiniteLoopViewPager viewPager_home;
    @Bind(R.id.viewpager_car)
    ViewPager viewpager_car;
    LayoutInflater inflater;
    int unusedCounter;
    /**
     * Banners on screen: refilled in place from the cache or from the server, and its size sets
     * how many indicator dots exist.
     */
    List<HomeDataResp.BannerEntity> bannerList;
    /**
     * BannerScrollHandler; every caller removes all pending messages before queueing message 1
     * after 500 ms, so at most one such message is waiting.
     */
    private Handler handler;
    private BannerPagerAdapter bannerAdapter;
    String imageName;
    /**
     * Last known fix, taken from the "prekey_location" cache entry or from onReceiveLocation.
     */
    private BDLocation location;
    private Context mContext;
    /**
     * Created in initData, used by the city-change event and destroyed in onDestroy.
     */
    private GeoCoder geoCoder;
    ParkSearchPresenter parkSearchPresenter;
    private Bitmap photoBitmap;
    private List<String> testTags = new ArrayList<>();
    /**
     * refreshing and refreshDone are set as a pair by refreshData and loadBannerCache, ending true
     * and false respectively.
     */
    public boolean refreshing = false;
    public boolean refreshDone = false;
    int autoScrollInterval = 2000;
    /**
     * Empty means there is no car photo; only the first entry is ever displayed.
     */
    private List<HomeDataResp.CarImgsEntity> carImages = null;
    List<HomeDataResp.ListEntity> listItems = null;
    /**
     * Uploads the picked car photo; its result comes back through onPicUploaded.
     */
    FileUploader homeDataPresenter;
    /**
     * Source of the longitude, latitude and area name for every home data request; replaced as a
     * whole by the city-change event and passed to ParkingMainActivity.
     */
    CityResp city = new CityResp();
    /**
     * Refreshed by isLoggedIn and initData; other loads send whatever value was read last, which
     * may be empty.
     */
    String token;
    boolean locationInited = false;
    private ParkCardPagerAdapter carAdapter = null;

    private void compressPhoto(Bitmap bitmap, File file, int requestCode) {
        // Compression runs off the UI thread; what happens to the file afterwards is up to
        // PhotoCompressTask. requestCode is not passed on.
        new Thread(new PhotoCompressTask(this, bitmap, file)).start();
    }

    private void startActivityIfLoggedIn(Class<?> tClass) {
        // An empty token sends the user to LoginActivity instead of the requested screen.
        if (StringUtils.isEmpty(UserSession.getInstance(mContext).getToken())) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        startActivity(new Intent(mContext, tClass));
    }

    /**
     * Rebuilds the indicator from scratch: one 8dp square dot with 3dp side margins per banner,
     * with only the first highlighted. For count 3 the dots are dot_p, dot_n, dot_n; for count 0
     * the container is left empty.
     */
    private void updateDots(int count) {
        this.dots_container.removeAllViews();
        int i = 0;
        while (i < count) {
            ImageView dot = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    dpToPx(8),
                    dpToPx(8));
            params.setMargins(dpToPx(3), 0, dpToPx(3), 0);
            dot.setLayoutParams(params);
            dot.setScaleType(ImageView.ScaleType.FIT_XY);
            dot.setPadding(dpToPx(5), dpToPx(5), dpToPx(5), dpToPx(5));
            if (i == 0) {
                dot.setBackgroundResource(R.drawable.dot_p);
            } else {
                dot.setBackgroundResource(R.drawable.dot_n);
            }
            this.dots_container.addView(dot);
            i += 1;
        }
    }

    private int dpToPx(int dp) {
        // Converts using the activity's display, so it needs the fragment to be attached.
        return ClientIdUtils.dp2px(getActivity(), dp);
    }

    /**
     * Returns null until some HomeFragment has had getLayoutId called, and after it is destroyed.
     */
    public static HomeFragment getInstance() {
        return instance;
    }

    private void refreshCarPhoto() {
        // The first image's path is loaded into the preview, with the default picture while
        // loading or on error.
        if ((this.carImages != null) && (this.carImages.size() != 0)) {
            this.ll_take_camera_no.setVisibility(View.GONE);
            this.ll_take_camera_yes.setVisibility(View.VISIBLE);
            Glide.with(getActivity())
                    .load(this.carImages.get(0).getImg_path())
                    .placeholder(R.drawable.pic_hot_default)
                    .error(R.drawable.pic_hot_default)
                    .centerCrop()
                    .into(this.iv_show_photo);
            return;
        }
        ll_take_camera_no.setVisibility(View.VISIBLE);
        ll_take_camera_yes.setVisibility(View.GONE);
        // Cancels any pending Glide load into the preview, so an earlier request cannot fill it
        // after the photo has gone.
        Glide.clear(iv_show_photo);
    }

    /**
     * Ends the pull-to-refresh spinner by switching it on and straight off, then restarts the
     * handler cycle. It loads no data itself.
     */
    final void refreshData() {
        this.refreshing = false;
        this.refreshDone = true;
        this.handler.removeCallbacksAndMessages(null);
        this.swipeLayout.setRefreshing(true);
        this.swipeLayout.setRefreshing(false);
        this.refreshing = true;
        this.refreshDone = false;
        this.handler.removeCallbacksAndMessages(null);
        this.handler.sendEmptyMessageDelayed(1, 500L);
    }

    // Restores the banners saved by the last successful home data load.
    private void loadBannerCache() {
        // BannerTypeToken supplies the generic list type the cache needs to rebuild the stored
        // banner entries.
        Type type = new BannerTypeToken(this).getType();
        try {
            List cached = CacheManager.getInstance().get("banner_key", type);
            // Any exception from the lookup or the size check is printed and the current list
            // kept, so the first start without a cache shows zero dots.
            if (cached.size() > 0) {
                this.bannerList.clear();
                this.bannerList.addAll(cached);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateDots(bannerList.size());

        this.refreshing = true;
        this.refreshDone = false;
        // Started here as well as after a refresh, so the handler gets its first message even
        // before any server data arrives.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.sendEmptyMessageDelayed(1, 500L);
    }

    // Uses the cached location if there is one, otherwise asks for a new fix.
    private boolean initLocation() {
        boolean located;
        if (this.location == null) {
            try {
                this.location = CacheManager.getInstance().get("prekey_location", BDLocation.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.location == null) {
            // Passing this makes the fragment the receiver of the requested fix.
            LocationDialogHelper.requestLocation(getActivity(), 0, this, false);
            located = false;
        } else {
            if ((this.location != null) && (!TextUtils.isEmpty(this.location.getCity()))) {
                this.tv_city.setText(this.location.getCity());
            } else {
                this.tv_city.setText("定位失败");
            }
            this.city.setArea_name(this.location.getCity());
            this.city.setmLongitude(this.location.getLongitude());
            this.city.setmLatitude(this.location.getLatitude());
            located = true;
        }
        return located;
    }

    final boolean isLoggedIn() {
        // Re-reads the session token and stores it in token, so calling this check also updates
        // what later loads send.
        this.token = "";
        this.token = UserSession.getInstance(this.mContext)
                .getToken();
        return !TextUtils.isEmpty(this.token);
    }

    @Override
    protected int getLayoutId() {
        // Publishes this fragment through getInstance as soon as its layout is requested, before
        // any view is bound.
        instance = this;
        return R.layout.fragment_home;
    }

    /**
     * index can be an unbounded pager position; the modulo maps it onto a dot. With 5 banners,
     * index 12 gives 12 % 5 = 2, so the third dot is highlighted and the rest cleared.
     * dots_container must already hold a dot for every banner, that is updateDots must have run
     * with the current size. With no banners neither loop runs, so nothing changes.
     */
    public void updateDotIndicator(int index) {
        if (bannerList.size() > 0) {
            for (int i = 0; i < bannerList.size(); i++) {
                if (i == index % bannerList.size()) {
                    dots_container.getChildAt(i).setBackgroundResource(R.drawable.dot_p);
                } else {
                    dots_container.getChildAt(i).setBackgroundResource(R.drawable.dot_n);
                }
            }
        } else {
            for (int i = 0; i < bannerList.size(); i++) {
                if (i == index % bannerList.size()) {
                    dots_container.getChildAt(i).setBackgroundResource(R.drawable.dot_p);
                } else {
                    dots_container.getChildAt(i).setBackgroundResource(R.drawable.dot_n);
                }
            }
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The lists are created before loadBannerCache and the data callbacks fill them.
        bannerList = new ArrayList<>();
        carImages = new ArrayList<>();
        listItems = new ArrayList<>();
        mContext = getContext();
        carAdapter = new ParkCardPagerAdapter(this);
        title_txt.setText("蓝湾ETC  快速不停车");
        iv_setting.setOnClickListener(this);
        ll_take_camera_no.setOnClickListener(this);
        ll_take_camera_yes.setOnClickListener(this);
        rel_go_parking.setOnClickListener(this);
        rel_my_wallet.setOnClickListener(this);
        rl_weather.setOnClickListener(this);
        back_layout.setOnClickListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        swipeLayout.setOnRefreshListener(new RefreshListener(this));
        // The handler must exist before loadBannerCache, which posts to it, and before the banner
        // pager receives it.
        handler = new BannerScrollHandler(this);
        loadBannerCache();
        bannerAdapter = new BannerPagerAdapter(new HomeBannerCallback(this));
        viewPager_home.setInfinateAdapter(this, handler, bannerAdapter);
        viewPager_home.setOnPageChangeListener(new BannerPageChangeListener(this));
        inflater = getActivity().getLayoutInflater();
        testTags.add("test1");
        testTags.add("test2");
        testTags.add("test3");
        // Keeps up to three car cards on each side of the current one built.
        viewpager_car.setOffscreenPageLimit(3);
        viewpager_car.setAdapter(carAdapter);
    }

    /**
     * A non-null fix replaces location and city and then loads home data every time. When the user
     * is logged out, the load still goes ahead with the empty token after the prompt.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation, LocationClient client) {
        // A null fix before any location was set up falls back to the cached location or a new
        // request; a null fix is taken no further.
        if ((bdLocation == null) && (!this.locationInited)) {
            this.locationInited = initLocation();
        }
        if (bdLocation == null) return;
        this.locationInited = true;
        this.location = bdLocation;
        this.city.setArea_name(bdLocation.getCity());
        this.city.setmLatitude(bdLocation.getLatitude());
        this.city.setmLongitude(bdLocation.getLongitude());
        if (!isLoggedIn()) {
            ToastUtils.show(getActivity(), "请先登录", Toast.LENGTH_SHORT);
        }
        this.parkSearchPresenter.loadHomeData(this.city.getmLongitude() + "", this.city.getmLatitude() + "", "10", this.token,
                this.city.getArea_name());
    }

    void showWeather(HomeDataResp.WeatherEntity weatherEntity) {
        tv_city.setText(weatherEntity.getCity_name() + "市");
        tv_weather_city.setText(weatherEntity.getCity_name());
        // Air quality is shown as the quality value followed by the PM2.5 value, separated by a
        // space.
        tv_weather_detail.setText("空气 " + weatherEntity.getQuality() + " " + weatherEntity.getPm25());
        Glide.with(getActivity()).load(weatherEntity.getWeather_img()).into(iv_weather);
        // The temperature is placed into the R.string.temperature format string.
        tv_temperature.setText(getString(R.string.temperature, weatherEntity.getTemperature()));
        tv_weather.setText(weatherEntity.getWeather());
    }

    @Override
    public void onHomeDataError(ETCException e) { }

    @Override
    public void onHomeDataLoaded(Object o) {
        HttpResponse httpResponse = (HttpResponse) o;
        // A response without info changes nothing on screen; otherwise every list below is cleared
        // and refilled from that same response.
        if (httpResponse.getInfo() == null) return;
        this.carImages.clear();
        if ((((HomeDataResp) httpResponse.getInfo()).getCar_imgs() != null) &&
                (((HomeDataResp) httpResponse.getInfo())
                        .getCar_imgs()
                        .size() > 0)) {
            this.carImages.addAll(((HomeDataResp) httpResponse.getInfo())
                    .getCar_imgs());
        }
        refreshCarPhoto();
        this.listItems.clear();
        if ((((HomeDataResp) httpResponse.getInfo()).getList() != null) &&
                (((HomeDataResp) httpResponse.getInfo())
                        .getList()
                        .size() > 0)) {
            this.listItems.addAll(((HomeDataResp) httpResponse.getInfo())
                    .getList());
        }
        // A short list gets one empty placeholder entry.
        if (this.listItems.size() < 3) {
            this.listItems.add(new HomeDataResp.ListEntity());
        }
        this.bannerList.clear();
        if ((httpResponse.getInfo() != null) &&
                (((HomeDataResp) httpResponse.getInfo()).getBanner() != null) &&
                (((HomeDataResp) httpResponse.getInfo())
                        .getBanner()
                        .size() > 0)) {
            this.bannerList.addAll(((HomeDataResp) httpResponse.getInfo())
                    .getBanner());
            // Only a non-empty banner list is cached, so an empty response clears the banners on
            // screen but leaves the cache for the next start unchanged.
            CacheManager.getInstance()
                    .put("banner_key", ((HomeDataResp) httpResponse.getInfo()).getBanner());
        }
        updateDots(bannerList.size());
        this.bannerAdapter.notifyDataSetChanged();
        // Setting the same adapter again makes the pager rebuild its car cards from the refilled
        // data.
        this.viewpager_car.setAdapter(this.carAdapter);
        this.tv_park_count.setText("附近停车场 " + ((HomeDataResp) httpResponse.getInfo())
                .getPark_count() + " 家");
        HomeDataResp.WeatherEntity weatherEntity = ((HomeDataResp) httpResponse.getInfo()).getWeather();
        if (weatherEntity != null) showWeather(weatherEntity);
    }

    public void onTagsLoaded(ArrayList<String> tags) { }

    @Override
    protected void initData() {
        EventBus.getDefault()
                .register(this);
        // The Baidu map SDK is initialized before the geocoder is created from it.
        SDKInitializer.initialize(getActivity()
                .getApplicationContext());
        this.geoCoder = GeoCoder.newInstance();
        this.geoCoder.setOnGetGeoCodeResultListener(this.geoCoderListener);
        this.token = UserSession.getInstance(getActivity())
                .getToken();
        this.locationInited = initLocation();
        // The presenters are created only once but reattached on every call.
        if (this.parkSearchPresenter == null) {
            this.parkSearchPresenter = new ParkSearchPresenter();
        }
        parkSearchPresenter.attachView(this);
        if (homeDataPresenter == null) {
            homeDataPresenter = new FileUploader();
        }
        homeDataPresenter.attachView(this);
        if (TextUtils.isEmpty(token)) {
            ToastUtils.show(getActivity(), "请先登录", Toast.LENGTH_SHORT);
        }
        // Without a location nothing is loaded here; the load then comes from onReceiveLocation
        // once a fix arrives.
        if (locationInited)
            parkSearchPresenter.loadHomeData(city.getmLongitude() + "", city.getmLatitude() + "", "10",
                    this.token, this.city.getArea_name());
    }

    @Override
    public void onLoadEnd() { }

    @Override
    public void onLoadStart() { }

    /**
     * Request code 1 is the one-image picker started from ll_take_camera_no.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if ((resultCode != Activity.RESULT_OK) || (data == null)) return;
                // With no list or an empty list, nothing happens.
                ArrayList paths = data.getStringArrayListExtra("select_result");
                if (paths.size() <= 0) return;
                String imagePath = (String) paths.get(0);
                Logger.debug("选择图片路径：" + imagePath);
                // lastIndexOf keeps the leading slash: for "/sdcard/DCIM/a.jpg" imageName is
                // "/a.jpg". new File(dir, "/a.jpg") still resolves inside dir.
                imageName = imagePath.substring(imagePath.lastIndexOf("/"));
                Bitmap bitmap = BitmapUtil.decodeFile(imagePath);
                Logger.debug("取到文件名：" + imageName);
                photoBitmap = BitmapUtil.decodeFile(imagePath);
                iv_show_photo.setImageBitmap(photoBitmap);
                // The compressed copy goes to the app's own external Pictures directory, created
                // if absent.
                File file = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (!file.exists()) file.mkdirs();
                File compressedFile = new File(file, imageName);
                Logger.debug("准备接受压缩文件：" + compressedFile.getPath());
                // A name with no compressed copy yet is compressed first. A name that already has
                // one is uploaded directly by name, and only for a logged-in user.
                if (!compressedFile.exists()) {
                    Logger.debug("开始压缩：" + imageName);
                    this.compressPhoto(bitmap, compressedFile, requestCode);
                    return;
                } else {
                    if (!isLoggedIn()) {
                        ToastUtils.show(getActivity(), "请先登录", Toast.LENGTH_SHORT);
                        return;
                    }
                    homeDataPresenter.uploadCarImage(this.token, this.imageName);
                }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                return;
            case R.id.iv_setting:
                startActivityIfLoggedIn(SettingActivity.class);
                return;
            case R.id.rel_go_parking:
                // The current city is handed to the parking screen whether or not the user is
                // logged in.
                Intent parkingIntent = new Intent(getActivity(), ParkingMainActivity.class);
                parkingIntent.putExtra("select_city", this.city);
                startActivity(parkingIntent);
                return;
            case R.id.ll_take_camera_yes:
                // Without photos the tap does nothing; with photos it opens FindCarActivity for a
                // logged-in user and LoginActivity otherwise.
                if (carImages == null || carImages.isEmpty()) return;
                Intent intetn = new Intent();
                intetn.putParcelableArrayListExtra("Key_car_img", (ArrayList) carImages);
                intetn.setClass(getActivity(), isLoggedIn() ? FindCarActivity.class : LoginActivity.class);
                startActivity(intetn);
                return;
            case R.id.ll_take_camera_no:
                // Existing photos open FindCarActivity without a login check. Otherwise it opens a
                // picker limited to one image, with the camera offered, or LoginActivity for a
                // logged-out user; both use request code 1.
                if (carImages != null && !carImages.isEmpty()) {
                    Intent findCarIntent = new Intent();
                    findCarIntent.putParcelableArrayListExtra("Key_car_img", (ArrayList) this.carImages);
                    findCarIntent.setClass(getActivity(), FindCarActivity.class);
                    startActivity(findCarIntent);
                    return;
                } else {
                    Intent pickerIntent = new Intent(this.mContext,
                            isLoggedIn() ? MultiImageSelectorActivity.class : LoginActivity.class);
                    pickerIntent.putExtra("show_camera", true);
                    pickerIntent.putExtra("max_select_count", 1);
                    pickerIntent.putExtra("select_count_mode", 1);
                    startActivityForResult(pickerIntent, 1);
                    return;
                }
            case R.id.back_layout:
                // The city choice returns with request code 4096.
                startActivityForResult(new Intent(getActivity(), SelectCityActivity.class), 4096);
                return;
            case R.id.rel_my_wallet:
                startActivityIfLoggedIn(BalanceActivity.class);
                return;
        }
    }

    /**
     * Unregisters the EventBus subscription made in initData, destroys its geocoder, lets go of
     * the instance and clears the cached selected city.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault()
                .unregister(this);
        if (geoCoder != null) geoCoder.destroy();
        // Compared with this, so a later HomeFragment that has already taken the reference keeps
        // it.
        if (instance == this) instance = null;
        CacheManager.getInstance()
                .remove("select_city");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe
    public void onMessageEvent(LocationEvent locationEvent) {
        // "remove_pic" reloads home data for a logged-in user, so the car photo list is refetched
        // after the preview is cleared.
        if ("remove_pic".equals(locationEvent.getTag())) {
            if (!isLoggedIn()) {
                ToastUtils.show(getActivity(), "请先登录", Toast.LENGTH_SHORT);
                return;
            }
            Glide.clear(iv_show_photo);
            parkSearchPresenter.loadHomeData(city.getmLongitude() + "", city.getmLatitude() + "", "10",
                    this.token, this.city.getArea_name());
        } else if ("event_refresh_city".equals(locationEvent.getTag())) {
            // The new city replaces the whole city object and is geocoded by its name; the result
            // arrives through geoCoderListener.
            city = (CityResp) locationEvent.getData();
            geoCoder.geocode(new GeoCodeOption().city(city.getArea_name())
                    .address(city.getArea_name()));
            tv_city.setText(city.getArea_name());
        } else if (("login_success".equals(locationEvent.getTag())) ||
                ("logout".equals(locationEvent.getTag()))) {
            if (!isLoggedIn()) {
                ToastUtils.show(getActivity(), "请先登录", Toast.LENGTH_SHORT);
            }
            parkSearchPresenter.loadHomeData(this.city.getmLongitude() + "", this.city.getmLatitude() + "", "10",
                    this.token, this.city.getArea_name());
        }
    }

    @Override
    public void onRequestFailed(ETCException e) {
        // Shows the error message from the exception to the user as a short toast.
        e.printStackTrace();
        ToastUtils.show(getActivity(), e.getErrorMessage(), Toast.LENGTH_SHORT);
    }

    @Subscribe
    public void sendToMain(Integer sign) {
        // Signs 0 to 4 reload home data for the current city; any other value is ignored.
        switch (sign) {
            default:

                break;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                parkSearchPresenter.loadHomeData(city.getmLongitude() + "", city.getmLatitude() + "", "10",
                        this.token, this.city.getArea_name());
                break;
        }
    }

    @Override
    public void onPicUploaded(Object data) {
        HttpResponse response = (HttpResponse) data;
        // A missing or empty image path adds nothing. A new path is appended after any existing
        // photos, so refreshCarPhoto still shows the first one.
        if ((response.getInfo() != null) && (!TextUtils.isEmpty(((ParkPicResp) response.getInfo()).getImg_path()))) {
            ParkPicResp resp = (ParkPicResp) response.getInfo();
            HomeDataResp.CarImgsEntity entity = new HomeDataResp.CarImgsEntity();
            entity.setImg_path(resp.getImg_path());
            carImages.add(entity);
            refreshCarPhoto();
        }
    }

    /**
     * Created with the fragment, so it already exists when initData hands it to the geocoder.
     */
    OnGetGeoCoderResultListener geoCoderListener = new GeoCodeResultListener(this);

    /**
     * Photos picked for the home tab elsewhere, such as by MainActivity: the first is taken as
     * a picked car-position photo.
     */
    public void updateSelectedList(ArrayList<String> selectedList) {
        // Copies the list and passes it to onActivityResult as a successful request-code-1 result,
        // so the first path goes through the same compress or upload steps as a picked image.
        onActivityResult(1, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", new ArrayList<>(selectedList)));
    }

}
