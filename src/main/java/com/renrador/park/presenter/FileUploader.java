package com.renrador.park.presenter;

import android.os.Environment;

import com.renrador.park.ETCApplication;
import com.renrador.park.lib.core.presenter.BasePresenter;
import com.renrador.park.model.impl.UserModel;
import com.renrador.park.presenter.callback.ErrorAwareCallback;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a photo that the screens stored in the app's pictures folder.
 */
public class FileUploader extends BasePresenter<ErrorAwareCallback> {

    /**
     * name is the photo's file name in the pictures folder, with its leading "/".
     */
    private static MultipartBody.Part photo(String name) {
        File file = new File(ETCApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
    }

    public void upload(String name) {
        request(UserModel.getInstance().uploadFile("image", photo(name)), r -> view.onUploadSuccess(r), e -> view.onUploadFailed(e));
    }

    /**
     * Adds the photo to the user's car-position photos.
     */
    public void upload(String token, String name) {
        request(UserModel.getInstance().uploadParkPic(token, photo(name)), r -> view.onUploadSuccess(r), e -> view.onUploadFailed(e));
    }

    /**
     * Adds the home tab's photo to the user's car-position photos.
     */
    public void uploadCarImage(String token, String name) {
        request(UserModel.getInstance().uploadParkPic(token, photo(name)), r -> view.onPicUploaded(r), e -> view.onRequestFailed(e));
    }
}
