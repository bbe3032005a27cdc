/*
 * Keeps a list of car photo entries taken from the intent and sets up a photo pager whose adapter
 * is notified when the list grows. While fewer than three entries are held, a button opens the
 * image selector for one picture. The picked image is re-encoded into the app's external pictures
 * folder under the same name, unless a file with that name already exists there, and is then
 * uploaded with the session token. The returned path becomes a new entry. The logout button sends
 * the token to the logout presenter, which on success posts a remove_pic LocationEvent and closes
 * the screen. EventBus registration lasts from initWidget to onDestroy.
 */
package com.renrador.park.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrador.park.R;
import com.renrador.park.bean.eventbus.LocationEvent;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.common.NetworkUtil;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.HomeDataResp;
import com.renrador.park.lib.bean.resp.ParkPicResp;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.multi_image_selector.MultiImageSelectorActivity;
import com.renrador.park.presenter.FileUploader;
import com.renrador.park.presenter.LogoutPresenter;
import com.renrador.park.presenter.callback.ErrorAwareCallback;
import com.renrador.park.presenter.view.FindCarView;
import com.renrador.park.util.BitmapUtil;
import com.renrador.park.util.UserSession;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 停车位置详细信息
 */
public class FindCarActivity extends BaseActivity implements View.OnClickListener, FindCarView, ErrorAwareCallback {
    private RelativeLayout rightLayout;
    private RelativeLayout leftLayout;
    private TextView titleTxt;
    private Button logoutBtn;
    private Button rightBtn;
    private ViewPager viewPager;
    /**
     * Set to this in initData. uploadPhoto and the logout click read the session through it.
     */
    Context context;
    LayoutInflater inflater;
    private CarImgPagerAdapter pagerAdapter;
    FileUploader fileUploader;
    private LogoutPresenter logoutPresenter;

    int imgIndex;
    /**
     * Name of the last picked image, leading slash included. It is set in onActivityResult and
     * read by uploadPhoto.
     */
    String fileName;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_findcar;
    }

    /**
     * Its size decides whether the add-photo area is shown: it shows while there are fewer than 3
     * entries.
     */
    List<HomeDataResp.CarImgsEntity> carImgs = new ArrayList<>();
    @Override
    protected void initData(Bundle savedInstanceState) {
        context =this;
        rightLayout = (RelativeLayout) findViewById(R.id.right_layout);
        leftLayout =(RelativeLayout) findViewById(R.id.left_layout);
        titleTxt= (TextView) findViewById(R.id.center_title_txt);
        titleTxt.setText("爱车位置");
        leftLayout.setOnClickListener(this);

        logoutBtn =(Button) findViewById(R.id.btn_logout);
        rightBtn =(Button) findViewById(R.id.right_btn);
        rightBtn.setOnClickListener(this);

        viewPager =(ViewPager) findViewById(R.id.viewpager_photo);

        logoutBtn.setOnClickListener(this);

        Intent intent= getIntent();
        if(intent != null){
            // The intent's list replaces the current contents rather than adding to them.
            ArrayList<HomeDataResp.CarImgsEntity> carImgData = intent.getParcelableArrayListExtra("Key_car_img");
            carImgs.clear();
            carImgs.addAll(carImgData);
        }

        // At three or more photos the area becomes INVISIBLE, which keeps its space in the layout,
        // unlike GONE.
        if(carImgs.size()<3){
            rightLayout.setVisibility(View.VISIBLE);
            rightBtn.setBackgroundResource(R.drawable.icon_takephoto);
        }else{
            rightLayout.setVisibility(View.INVISIBLE);
        }

        pagerAdapter =new CarImgPagerAdapter(this);
        // A limit of 3 keeps up to three pages on each side alive, so with three photos none of
        // them is dropped.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);

    }

    @Override
    protected void initWidget() {
        EventBus.getDefault().register(this);
        // Each presenter is created once and attached again whenever initWidget runs.
        if(fileUploader== null) {
            fileUploader = new FileUploader();
        }
        fileUploader.attachView(this);

        if(logoutPresenter== null) {
            logoutPresenter = new LogoutPresenter();
        }
        logoutPresenter.attachView(this);
    }

    @Override
    public void onUploadFailed(ETCException e) {

    }

    @Override
    public void onLogoutSuccess(Object response) {
        // Posts the same remove_pic event that onUploadSuccess posts, then closes the screen.
        EventBus.getDefault().post(new LocationEvent("remove_pic", null, -1));
        FindCarActivity.this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the selector started from the right button. Only an OK result with
        // data and a non-empty selection is handled, and only the first path is used.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                         ArrayList<String> selectPics= data.getStringArrayListExtra("select_result");
                        if(selectPics.size()>0){
                            String filePath= selectPics.get(0);
                            // The substring keeps the slash. For example, "/sdcard/DCIM/a.jpg"
                            // gives "/a.jpg", which File(dir, name) resolves inside dir. Only this
                            // name, not the folder, is passed to the uploader.
                            fileName =filePath.substring(filePath.lastIndexOf("/"));
                            Bitmap bitmap = BitmapUtil.loadBitmap(filePath);

                            File files= getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            if (!files.exists())
                                files.mkdirs();
                            File destFile = new File(files, fileName);
                            // An existing file with the same name is not written again, and the
                            // upload starts at once. Otherwise the save runs on a background
                            // thread, which starts the upload when it finishes.
                            if (!destFile.exists()) {
                                saveBitmap(bitmap, destFile ,requestCode);
                            }else {
                                uploadPhoto();
                            }
                        }
                    }
                }
                break;
        }

    }

    final void uploadPhoto() {
        // Without a token nothing is uploaded, and a toast asks the user to log in.
        if(TextUtils.isEmpty(UserSession.getInstance(context).getToken())){
            ToastUtils.show(FindCarActivity.this, "请先登录", Toast.LENGTH_SHORT);
        }else {
            fileUploader.upload(UserSession.getInstance(context).getToken(), fileName);
        }
    }

    private void saveBitmap(final Bitmap bitmap, final File photoFile, final int requstCode) {
        // Writes the JPEG at quality 100 on a background thread, then uploads it. A failure closes
        // the file and is told to the user.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (FileOutputStream outputStream = new FileOutputStream(photoFile)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    // The upload is posted to the UI thread only after the JPEG has been written
                    // and flushed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadPhoto();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(FindCarActivity.this, "图片保存失败", Toast.LENGTH_SHORT);
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_btn:
                Intent intent =new Intent(context, MultiImageSelectorActivity.class);
                // max_select_count 1 limits the selector to a single picture, and show_camera
                // offers the camera as well.
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_count_mode", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.left_layout:
                this.finish();
                break;
            case R.id.btn_logout:
                // Logout needs both a token and a network connection. If either is missing, a
                // toast is shown and nothing is sent.
                if (TextUtils.isEmpty(UserSession.getInstance(context).getToken())) {
                    ToastUtils.show(FindCarActivity.this, "请先登录", Toast.LENGTH_SHORT);
                } else {
                    if (!NetworkUtil.isNetworkAvailable(FindCarActivity.this)) {
                        ToastUtils.show(FindCarActivity.this, "网络连接失败", Toast.LENGTH_SHORT);
                        return;
                    }
                    // 退出
                    logoutPresenter.logout(UserSession.getInstance(context).getToken());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = getLayoutInflater();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initWidget.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(LocationEvent event){
    }

    @Override
    public void onLogoutFailed(ETCException e) {
    }

    @Override
    public void onUploadSuccess(Object response) {
        // Adds the returned image path as a new entry and notifies the pager. It then checks the
        // three-photo limit the same way initData does and posts remove_pic.
        HttpResponse<ParkPicResp> responseData= (HttpResponse<ParkPicResp>) response;
        ParkPicResp info =  responseData.getInfo();
        final String imgPath = info.getImg_path();

        HomeDataResp.CarImgsEntity carImg =new HomeDataResp.CarImgsEntity();
        carImg.setImg_path(imgPath);
        carImgs.add(carImg);
        pagerAdapter.notifyDataSetChanged();

        if(carImgs.size()<3){
            rightLayout.setVisibility(View.VISIBLE);
            rightBtn.setBackgroundResource(R.drawable.icon_takephoto);
        }else{
            rightLayout.setVisibility(View.INVISIBLE);
        }
        EventBus.getDefault().post(new LocationEvent("remove_pic", null, -1));
    }
}
