/*
 * Gathers two photos for a given plate, a driving card and a car picture, and submits them as an
 * authentication (car_manage_type 3, with carId) or an appeal (any other type, plate only). Each
 * image comes from MultiImageSelectorActivity, with request code 1 or 2 naming the slot. The
 * picked image is previewed, and a compressed copy is written on a worker thread while submit is
 * disabled. Submitting runs a chain driven by uploadStep: the first upload, then the second from
 * onUploadSuccess, then authenticateCar or appealCar with both server paths.
 */
package com.renrador.park.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renrador.park.R;
import com.renrador.park.api.CarApi;
import com.renrador.park.presenter.FileUploader;
import com.renrador.park.api.callback.CarApiCallback;
import com.renrador.park.presenter.callback.ErrorAwareCallback;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.PubFileuploadResp;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.multi_image_selector.MultiImageSelectorActivity;
import com.renrador.park.util.BitmapUtil;
import com.renrador.park.util.UserSession;
import com.renrador.park.view.LoadingDialog;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Only the authenticate and appeal callbacks of CarApiCallback do anything, together with the
 * FileUploader results that arrive through ErrorAwareCallback.
 */
public class AuthenticateActivity extends BaseActivity implements OnClickListener, CarApiCallback, ErrorAwareCallback {

    private Context context;

    private TextView carNumText;
    private ImageView drivingCardImg;
    private ImageView carPhotoImg;
    Button submitBtn;

    /**
     * Defaults to 3 when the extra is absent. On submit, 3 authenticates and every other value
     * appeals.
     */
    private int manageType;
    private String carId;
    private String carNum;

    private FileUploader fileUploader;
    private CarApi carApi;
    private Intent intent;
    /**
     * Tells onUploadSuccess which file a result belongs to: 1 for the driving card, 2 for the car
     * photo, and 0 once both are done.
     */
    private int uploadStep;
    /**
     * Set by onImageSelected to the part of the picked path from its last '/' onward, and passed
     * as is to FileUploader.upload.
     */
    private String localDrivingCardPath;
    private String localCarPhotoPath;
    /**
     * Server paths returned by the two uploads, sent together to authenticateCar or appealCar.
     */
    private String remoteDrivingCardPath;
    private String remoteCarPhotoPath;
    int sourceType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authenticate;
    }

    @Override
    protected void initWidget() {
        //注册订阅者
        EventBus.getDefault().register(this);

        intent = getIntent();
        manageType = intent.getIntExtra("car_manage_type", 3);

        // Type 3 reads both the plate and carId. Type 4 reads only the plate, so carId stays null
        // in appeal mode.
        switch (manageType) {
            case 3:
                setTitle(R.string.authenticate_car);
                carNum = getIntent().getStringExtra("car_num");
                carId = getIntent().getStringExtra("carId");
                carNumText.setText(carNum);
                break;
            case 4:
                setTitle(R.string.appeal_car);
                carNum = getIntent().getStringExtra("car_num");
                carNumText.setText(carNum);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        context = this;

        initTitleBar();

        carNumText = (TextView) findViewById(R.id.authenticate_car_num_txt);
        drivingCardImg = (ImageView) findViewById(R.id.authenticate_add_drivingcard_img);
        carPhotoImg = (ImageView) findViewById(R.id.authenticate_add_carphoto_img);
        submitBtn = (Button) findViewById(R.id.authenticate_submit_btn);

        drivingCardImg.setOnClickListener(this);
        carPhotoImg.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.authenticate_add_drivingcard_img:
                showImagePicker(1);
                break;
            case R.id.authenticate_add_carphoto_img:
                showImagePicker(2);
                break;
            case R.id.authenticate_submit_btn:
                submitAuthentication();
                break;
        }

    }

    /**
     * The request code doubles as the slot id and comes back as requestCode in onActivityResult.
     * The picker is asked for a single image with the camera offered.
     */
    private void showImagePicker(int sourceType) {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra("show_camera", true);
        // max select image amount
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, sourceType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // return if not ok
        if (resultCode != RESULT_OK) {
            return;
        }
        // Null data is ignored, and a result whose list is empty changes nothing.
        if (data != null) {
            ArrayList<String> imageList = data.getStringArrayListExtra("select_result");
            if (imageList.size() > 0) {
                String imagePath = imageList.get(0);
                // Keeps the text from the last '/' onward; for example '/x/y/a.jpg' gives
                // '/a.jpg'. That string is both the stored local path and the name of the
                // compressed copy.
                String fileName = imagePath.substring(imagePath.lastIndexOf("/"));
                Bitmap bitmap = BitmapUtil.getBitmap(imagePath);
                // The preview is set before compression starts, so the slot fills at once.
                onImageSelected(requestCode, fileName, bitmap);
                File picturePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (!picturePath.exists()) {
                    picturePath.mkdirs();
                }
                // compress image
                File compressedFile = new File(picturePath, fileName);
                // Compression runs only when no file of that name exists yet in the app's external
                // Pictures folder. Picking the same image again skips it and leaves the submit
                // button as it was.
                if (!compressedFile.exists()) {
                    this.submitBtn.setEnabled(false);
                    this.submitBtn.setText(R.string.bitmap_compress);
                    compressImage(bitmap, compressedFile, requestCode);
                }
            }
        }
    }

    /**
     * Writes the compressed bitmap on a new thread so the UI thread is not blocked, then lets the
     * user submit again.
     */
    private void compressImage(final Bitmap bitmap, final File compressedFile, final int whichImage) {
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        // The button reset goes through runOnUiThread because Android views may
                        // only be changed on the main thread.
                        BitmapUtil.compressToFile(bitmap, compressedFile, BitmapUtil.BitmapSize.ORIGINAL);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                submitBtn.setEnabled(true);
                                submitBtn.setText(R.string.submit);
                            }
                        });
                    }
                }
        ).start();
    }

    /**
     * Slots 1 and 2 match the request codes from showImagePicker; any other code is ignored.
     */
    public void onImageSelected(int whichImage, String fileName, Bitmap bitmap) {
        switch (whichImage) {
            case 1:
                localDrivingCardPath = fileName;
                drivingCardImg.setImageBitmap(bitmap);
                break;
            case 2:
                localCarPhotoPath = fileName;
                carPhotoImg.setImageBitmap(bitmap);
                break;
        }
    }

    // 解除注册
    @Override
    protected void onDestroy() {
        //解除注册
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called on every submit, so each attempt gets new FileUploader and CarApi instances wired
     * back to this activity.
     */
    private void initApis() {
        fileUploader = new FileUploader();
        fileUploader.setCallback(this);
        carApi = new CarApi();
        carApi.setCallback(this);
    }

    private void submitAuthentication() {
        // A slot counts as filled once its ImageView holds a drawable. The driving card is checked
        // first, so only one missing-image message shows at a time.
        if (drivingCardImg.getDrawable() == null) {
            ToastUtils.show(context, "您的行驶证未上传，请重新添加", Toast.LENGTH_LONG);
        } else if (carPhotoImg.getDrawable() == null) {
            ToastUtils.show(context, "您的车辆照片未上传，请重新添加", Toast.LENGTH_LONG);
        } else {
            dialog = LoadingDialog.createLoadingDialog(context, "正在上传图片...");
            dialog.show();
            initApis();
            // Starts the chain with the driving card; onUploadSuccess then continues with the car
            // photo.
            fileUploader.upload(localDrivingCardPath);
            uploadStep = 1;
        }
    }

    @Override
    public void onAddCarSuccess(Object resp) {

    }

    @Override
    public void onDeleteCarSuccess(Object resp) {

    }

    @Override
    public void onCarListSuccess(Object resp) {
    }

    @Override
    public void onModifyCarSuccess(Object resp) {

    }

    @Override
    public void onAuthenticateSuccess(Object resp) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtils.show(context, "认证申请成功", Toast.LENGTH_LONG);
        // Result code 3 is one of the codes CarManageActivity reloads its list for.
        setResult(3, getIntent());
        finish();
    }

    @Override
    public void onAppealSuccess(Object resp) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtils.show(context, "车辆申诉成功", Toast.LENGTH_LONG);
        // Posts 4, which CarManageActivity.sendToList answers by reloading the car list; no
        // activity result is set on this path.
        EventBus.getDefault().post(4);
        finish();
    }

    @Override
    public void onAddCarFailed(ETCException cause) {

    }

    @Override
    public void onDeleteCarFailed(ETCException cause) {

    }

    @Override
    public void onCarListFailed(ETCException cause) {

    }

    @Override
    public void onModifyCarFailed(ETCException cause) {

    }

    @Override
    public void onAuthenticateFailed(ETCException cause) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtils.show(context, cause.getErrorMessage(), Toast.LENGTH_LONG);
    }

    @Override
    public void onAppealFailed(ETCException cause) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtils.show(context, cause.getErrorMessage(), Toast.LENGTH_LONG);
    }

    @Override
    public void onUploadSuccess(Object resp) {
        // 获取响应内容
        HttpResponse response = (HttpResponse) resp;
        // Step 1 stores the card's server path and starts the second upload. Any other step is
        // taken as the car photo's result and ends the chain.
        if (1 == uploadStep) {
            remoteDrivingCardPath = ((PubFileuploadResp) response.getInfo()).getFile_path();
            uploadStep = 2;
            fileUploader.upload(localCarPhotoPath);
        } else {
            remoteCarPhotoPath = ((PubFileuploadResp) response.getInfo()).getFile_path();
            uploadStep = 0;
            // Type 3 sends carId, and every other type sends the plate as an appeal.
            if (3 == manageType) {
                carApi.authenticateCar(UserSession.getInstance(context).getToken(), carId, remoteDrivingCardPath, remoteCarPhotoPath);
            } else {
                carApi.appealCar(UserSession.getInstance(context).getToken(), carNum, remoteDrivingCardPath, remoteCarPhotoPath);
            }
        }
    }

    @Override
    public void onUploadFailed(ETCException cause) {
        // A failure in either upload stops the chain. The next submit sets uploadStep back to 1
        // and uploads both images again.
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtils.show(context, "图片上传失败，请重新上传"+cause.getErrorMessage(), Toast.LENGTH_LONG);
    }

    // region EventBus订阅者

    @Subscribe
    public void sendToList(Integer a) {

    }


    @Subscribe
    public void sendToMain(Integer a) {

    }

    // endregion

}
