/*
 * Lets the user edit their name, sex and avatar and saves them through presenters. initData finds
 * the views and hooks up clicks, and initWidget fills them from the PersonBean singleton and masks
 * the phone number. Picking an avatar goes through MultiImageSelectorActivity and
 * onActivityResult, which shows the image, remembers its file name and may start an
 * AvatarCompressTask on a new thread. Saving calls saveInfo at once when no avatar was picked.
 * Otherwise it uploads the avatar first and saves with the returned path in onUploadSuccess, with
 * results coming back through this activity's callback methods.
 */
package com.renrador.park.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrador.park.R;
import com.renrador.park.bean.PersonBean;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.presenter.FileUploader;
import com.renrador.park.presenter.PersonPresenter;
import com.renrador.park.presenter.callback.ErrorAwareCallback;
import com.renrador.park.presenter.callback.ResultCallback;
import com.renrador.park.util.BitmapUtil;
import com.renrador.park.util.StringUtils;
import com.renrador.park.util.UserSession;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.PubFileuploadResp;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.multi_image_selector.MultiImageSelectorActivity;
import com.renrador.park.view.LoadingDialog;
import com.renrador.park.view.imageloader.CircleImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * 个人信息设置
 *
 */

public class PersonInfoActivity extends BaseActivity implements View.OnClickListener, ResultCallback, ErrorAwareCallback {
    private Context context;
    private PersonBean personBean;

    private RelativeLayout leftLayout;
    private TextView centerTitleText;
    TextView rightText;

    private LinearLayout headLayout;
    private CircleImageView headImage;
    private EditText nameEdit;
    private RadioGroup sexGroup;
    private RadioButton manRadio;
    private RadioButton womanRadio;
    private TextView phoneText;

    private PersonPresenter savePresenter;
    private FileUploader uploadPresenter;

    private String inputName;
    /**
     * 1 stands for the male button and 2 for any other; submitInfo recomputes the value from the
     * checked button before each save.
     */
    private int sex = 0;
    /**
     * Holds the file-name part of the last picked image path, leading slash included, and stays
     * null until an image is picked. submitInfo uses it to choose between a plain save and an
     * upload.
     */
    private String picName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        context = this;
        leftLayout = (RelativeLayout) findViewById(R.id.left_layout);
        centerTitleText = (TextView) findViewById(R.id.center_title_txt);
        rightText = (TextView) findViewById(R.id.right_oprate_txt);

        headLayout = (LinearLayout) findViewById(R.id.person_info_head_layout);
        headImage = (CircleImageView) findViewById(R.id.person_info_head_img);
        nameEdit = (EditText) findViewById(R.id.person_info_name_edit);
        sexGroup = (RadioGroup) findViewById(R.id.person_info_sex_radiogroup);
        manRadio = (RadioButton) findViewById(R.id.person_info_sex_man_radiobutton);
        womanRadio = (RadioButton) findViewById(R.id.person_info_sex_women_radiobutton);
        phoneText = (TextView) findViewById(R.id.person_info_phonenum_txt);

        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.save);
        centerTitleText.setText(R.string.person_info);

        leftLayout.setOnClickListener(this);
        rightText.setOnClickListener(this);
        headLayout.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initWidget() {
        personBean = PersonBean.getInstance();
        nameEdit.setText(personBean.getName());
        // Any stored sex other than 1, including 0 or 2, checks the female button, so one button
        // is always checked after this runs.
        if (1 == personBean.getSex()) {
            sexGroup.check(manRadio.getId());
        } else {
            sexGroup.check(womanRadio.getId());
        }
        // 加载已有头像
        File headDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!headDir.exists()) {
            headDir.mkdirs();
        }
        headImage.loadImage(personBean.getHeadUrl(), headDir.getAbsolutePath(), false);
        // 手机号第 4 到第 7 位以 * 显示
        StringBuilder sb = new StringBuilder();
        String phoneNum = personBean.getPhoneNum();
        // Trace: "12345678901" keeps indices 0-2 and 7-10 and becomes "123****8901", while a
        // 7-character number becomes "123****". Numbers of six characters or fewer, and empty
        // ones, leave the builder empty, so the phone field shows nothing.
        if (StringUtils.isEmpty(phoneNum) || phoneNum.length() <= 6) {
            // do nothing
        } else {
            for (int i = 0; i < phoneNum.length(); i++) {
                char item = phoneNum.charAt(i);
                if (i < 3 || i > 6) {
                    sb.append(item);
                } else {
                    sb.append('*');
                }
            }
        }
        phoneText.setText(sb);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.left_layout:
            finish();
            break;

        case R.id.right_oprate_txt:
            submitInfo();
            break;
        case R.id.person_info_head_layout:
            // Request code 1 is the value onActivityResult checks before reading the selection.
            Intent intent = new Intent(context, MultiImageSelectorActivity.class);
            // 是否显示拍摄图片
            intent.putExtra("show_camera", true);
            // 最大可选择图片数量
            intent.putExtra("max_select_count", 1);
            // 选择模式
            intent.putExtra("select_count_mode", 1);
            startActivityForResult(intent, 1);
            break;

        default:
            break;
        }
    }

    /**
     * 在后台线程处理所选头像
     */
    private void uploadAvatar(Bitmap bitmap, File destFile, int requestCode) {
        // The task runs on its own thread, so this call returns at once and the UI thread is not
        // held up while the bitmap and destFile are handed over.
        new Thread(new AvatarCompressTask(this, bitmap, destFile)).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // Only the first chosen path is used, which matches the single image requested in
            // onClick.
            ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
            if (resultList.size() > 0) {
                String picPath = resultList.get(0);
                // The substring keeps the slash: "/sdcard/DCIM/a.jpg" gives "/a.jpg". new
                // File(destDir, picName) still resolves this to a.jpg inside destDir.
                picName = picPath.substring(picPath.lastIndexOf("/"));
                Bitmap bitmap = BitmapUtil.decodeFile(picPath);

                headImage.setImageBitmap(bitmap);

                // 保存到应用外部存储的图片目录下
                File destDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (!destDir.exists()) {
                    destDir.mkdirs();
                }
                File destFile = new File(destDir, picName);
                // 文件不存在时才处理
                if (!destFile.exists()) {
                    // 处理头像期间把保存按钮设置为不可用状态
                    rightText.setEnabled(false);
                    rightText.setTextColor(getResources().getColor(R.color.bg_login));
                    uploadAvatar(bitmap, destFile, requestCode);
                }
            }
        }
    }

    @Override
    public void onSaveFailed(ETCException error) {
        // Closing the loading dialog from submitInfo before the message appears lets the user edit
        // and try again.
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtils.showToast(context, error.getErrorMessage(), Toast.LENGTH_LONG);
    }

    @Override
    public void onSaveSuccess(Object result) {
        ToastUtils.showToast(context, "修改成功", Toast.LENGTH_LONG);
        finish();
    }

    @Override
    public void onLoadFailed(ETCException error) {

    }

    @Override
    public void onLoadSuccess(Object result) {

    }

    @Override
    public void onUploadFailed(ETCException error) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtils.showToast(context, error.getErrorMessage(), Toast.LENGTH_LONG);
    }

    @Override
    public void onUploadSuccess(Object result) {
        // The casts expect the uploader's result to be an HttpResponse whose info is a
        // PubFileuploadResp, and its file path becomes the new head URL. savePresenter already
        // exists here because submitInfo called initPresenters(true) before starting the upload.
        PubFileuploadResp resp = (PubFileuploadResp) ((HttpResponse) result).getInfo();
        String headUrl = resp.getFile_path();
        savePresenter.saveInfo(inputName, sex, null, headUrl, UserSession.getInstance(context).getUserId());
    }

    /**
     * 按需创建保存用的 presenter，withUploader 为 true 时同时创建上传用的 presenter
     */
    private void initPresenters(boolean withUploader) {
        // Each presenter is created and attached once, then reused. A first save without an avatar
        // creates only savePresenter, and a later save with one adds the uploader.
        if (savePresenter == null) {
            savePresenter = new PersonPresenter();
            savePresenter.attachView(this);
        }
        if (uploadPresenter == null && withUploader) {
            uploadPresenter = new FileUploader();
            uploadPresenter.attachView(this);
        }
    }

    private void submitInfo() {
        inputName = nameEdit.getText().toString();
        // Any checked button whose text is not "男" leaves the value at 2. The cast and getText
        // rely on initWidget having checked a button.
        sex = 2;
        RadioButton checkedButton = (RadioButton) findViewById(sexGroup.getCheckedRadioButtonId());
        if ("男".equals(checkedButton.getText().toString())) {
            sex = 1;
        }
        // dialog is dismissed in onUploadFailed and onSaveFailed; on a successful save the page
        // finishes.
        dialog = LoadingDialog.createDialog(context, "正在上传");
        dialog.show();
        // Without a picked avatar the head URL is sent as null. With one, the save waits until
        // onUploadSuccess supplies the uploaded path.
        if (picName == null) {
            initPresenters(false);
            savePresenter.saveInfo(inputName, sex, null, null, UserSession.getInstance(context).getUserId());
        } else {
            initPresenters(true);
            uploadPresenter.upload(picName);
        }

    }
}
