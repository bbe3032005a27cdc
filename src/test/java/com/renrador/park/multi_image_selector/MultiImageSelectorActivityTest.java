/*
 * Tests the image picker activity against a fake media store. Photos is a content provider whose
 * query returns the same two file paths. It is registered before each test under the MediaStore
 * authority, so the activity's gallery query reaches it. open() starts the activity with the
 * camera tile, the most photos allowed and the selection mode as extras; the tests tap grid cells
 * and read the result the activity sets. One test checks that GestureImageView can be laid out
 * before it has an image.
 */
package com.renrador.park.multi_image_selector;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.renrador.park.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MultiImageSelectorActivityTest {

    /** The device's media store, holding two photos. */
    public static class Photos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the DATA column is offered, and projection, selection and order are ignored, so
            // the grid lists a.jpg and then b.jpg.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{"/sdcard/DCIM/a.jpg"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/b.jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void registerMediaStore() {
        // Registered under MediaStore.AUTHORITY, the provider answers every content URI of that
        // authority, including the external images URI the activity queries.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Robolectric.buildContentProvider(Photos.class).create().get());
    }

    /**
     * As the tests show, mode 1 lets several photos be chosen up to max, and mode 0 returns a
     * photo on its first tap.
     */
    private static MultiImageSelectorActivity open(boolean camera, int max, int mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiImageSelectorActivity.class)
                .putExtra("show_camera", camera).putExtra("max_select_count", max).putExtra("select_count_mode", mode);
        return Robolectric.buildActivity(MultiImageSelectorActivity.class, intent).setup().get();
    }

    @Test
    public void picksUpToTheMostAllowedAndReturnsThem() {
        MultiImageSelectorActivity activity = open(true, 1, 1);
        GridView grid = (GridView) activity.findViewById(R.id.grid);
        // Three cells: the camera tile at position 0, followed by the two photos.
        assertEquals(3, grid.getAdapter().getCount());

        // Position 1 selects a.jpg. Position 2 would be a second photo, past the limit of 1, so it
        // is refused with a toast and only a.jpg stays selected.
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 2, 2);
        assertEquals("最多选择1张", ShadowToast.getTextOfLatestToast());
        // The title bar's right-hand text confirms the selection; the activity finishes with
        // RESULT_OK and the chosen paths.
        activity.findViewById(R.id.right_oprate_txt).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg"), shadowOf(activity).getResultIntent().getStringArrayListExtra("select_result"));
    }

    @Test
    public void singleModeReturnsTheTappedPhotoAndTheCameraTileTakesOne() {
        MultiImageSelectorActivity activity = open(false, 9, 0);
        GridView grid = (GridView) activity.findViewById(R.id.grid);
        // Without the camera tile only the two photos remain, so position 1 is now b.jpg.
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("/sdcard/DCIM/b.jpg"), shadowOf(activity).getResultIntent().getStringArrayListExtra("select_result"));

        activity = open(true, 9, 0);
        ((GridView) activity.findViewById(R.id.grid)).performItemClick(null, 0, 0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera's reply carries no data. The returned path must still be a .jpg that is not
        // one of the store's /sdcard photos, so the activity supplies it itself.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        String taken = shadowOf(activity).getResultIntent().getStringArrayListExtra("select_result").get(0);
        assertTrue(taken, taken.endsWith(".jpg"));
        assertFalse(taken.startsWith("/sdcard"));
    }

    @Test
    public void aGestureImageViewIsLaidOutBeforeItHasAnImage() {
        com.renrador.park.multi_image_selector.view.GestureImageView view =
                new com.renrador.park.multi_image_selector.view.GestureImageView(RuntimeEnvironment.getApplication());
        // The view has no drawable yet; layout must still complete and give it the 200-pixel
        // width.
        view.layout(0, 0, 200, 100);
        assertEquals(200, view.getWidth());
    }
}
