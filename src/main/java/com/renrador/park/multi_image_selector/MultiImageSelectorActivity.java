/*
 * Reads every image path from the external media store, newest first, into a grid whose first cell
 * is a camera tile when show_camera is set, so grid positions then sit one ahead of the images
 * list. In single mode a tap finishes at once with that path; otherwise it toggles the path in
 * selected, up to maxCount, and refreshes the done text and checkmarks. A successful camera
 * capture also finishes at once, with its file alone, and every result leaves through finishWith.
 */
package com.renrador.park.multi_image_selector;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.common.BaseActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks photos from the device's media store, or takes one with the camera. Extras: show_camera
 * (a camera tile first), max_select_count, select_count_mode (0 one photo, returned at once; 1
 * several, returned by the title's done text) and default_list (photos already picked). The
 * result holds the paths under select_result.
 */
public class MultiImageSelectorActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private static final int REQUEST_CAMERA = 100;

    private boolean showCamera;
    private int maxCount;
    private int mode;
    private final ArrayList<String> images = new ArrayList<>();
    /**
     * Seeded from default_list, so it may hold paths not in images; those count toward maxCount
     * but never show a checkmark.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    /**
     * Set in openCamera and read when the capture returns.
     */
    private File cameraFile;
    private TextView doneText;
    private ImageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_image_selector;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without extras: camera tile shown, up to 9 photos, multiple mode.
        showCamera = intent.getBooleanExtra("show_camera", true);
        maxCount = intent.getIntExtra("max_select_count", 9);
        mode = intent.getIntExtra("select_count_mode", 1);
        if (intent.getStringArrayListExtra("default_list") != null) {
            selected.addAll(intent.getStringArrayListExtra("default_list"));
        }
        // Only the DATA path column is read, sorted by DATE_ADDED descending; a null cursor leaves
        // images empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
            cursor.close();
        }
    }

    @Override
    protected void initWidget() {
        initTitleBar();
        setTitle(R.string.select_image);
        // The base title bar's right text acts as the done button, shown only for mode 1.
        doneText = rightOprateTxt;
        doneText.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        updateDoneText();
        GridView grid = (GridView) findViewById(R.id.grid);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With the camera tile shown, position 0 opens the camera and position 3 maps to
        // images.get(2).
        if (showCamera && position == 0) {
            openCamera();
            return;
        }
        String path = images.get(showCamera ? position - 1 : position);
        if (mode == 0) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
        } else if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < maxCount) {
            selected.add(path);
        } else {
            showToast(getString(R.string.select_image_max, maxCount));
        }
        updateDoneText();
        adapter.notifyDataSetChanged();
    }

    private void updateDoneText() {
        // Fills select_image_done with selected.size() and maxCount, such as 3 and 9, and disables
        // the text while nothing is picked, so done cannot return an empty list.
        doneText.setText(getString(R.string.select_image_done, selected.size(), maxCount));
        doneText.setEnabled(!selected.isEmpty());
    }

    private void openCamera() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The millisecond time keeps each capture's name new; the FileProvider authority is the
        // package name plus .fileprovider, and the camera app gets write permission on the URI.
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture keeps the screen open with selected unchanged.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null) {
            ArrayList<String> taken = new ArrayList<>();
            taken.add(cameraFile.getPath());
            finishWith(taken);
        }
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        finish();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views are recycled, so each branch sets both the image and the checkmark.
            if (convertView == null) {
                convertView = LayoutInflater.from(MultiImageSelectorActivity.this).inflate(R.layout.item_select_image, parent, false);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.image);
            View check = convertView.findViewById(R.id.checkmark);
            if (showCamera && position == 0) {
                image.setImageResource(R.drawable.icon_camera);
                check.setVisibility(View.GONE);
                return convertView;
            }
            String path = images.get(showCamera ? position - 1 : position);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at a quarter of each side, one sixteenth of the pixels, so the grid holds
            // small bitmaps.
            options.inSampleSize = 4;
            image.setImageBitmap(BitmapFactory.decodeFile(path, options));
            check.setVisibility(mode == 1 && selected.contains(path) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
