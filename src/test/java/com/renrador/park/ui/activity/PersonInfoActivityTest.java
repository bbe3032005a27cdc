/*
 * Checks the profile screen against the test server. @Before logs in, resets the PersonBean
 * singleton and fills it with a name, sex 1 and the phone number, which the screen then shows.
 * Saving sends the name, the sex and any uploaded avatar URL, and a fresh logIn reads them back.
 * The avatar test writes a real JPEG into the cache directory and feeds its path back as the image
 * selector's result.
 */
package com.renrador.park.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.ServerTest;
import com.renrador.park.bean.PersonBean;
import com.renrador.park.lib.bean.resp.UserLoginResponse;
import com.renrador.park.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest extends ServerTest {

    private static final String PHONE = "13800000001";

    @Before
    public void fillProfile() {
        logIn(PHONE);
        // The reset comes first so that no field left over from an earlier test leaks into the
        // screen.
        PersonBean.resetToDefaults();
        PersonBean person = PersonBean.getInstance();
        person.setName("张三");
        // Sex 1 checks the man button; picking the women button saves sex 2.
        person.setSex(1);
        person.setPhoneNum(PHONE);
    }

    @Test
    public void showsTheProfileWithTheMiddleOfThePhoneMasked() {
        PersonInfoActivity activity = Robolectric.setupActivity(PersonInfoActivity.class);

        assertEquals("张三", ((EditText) activity.findViewById(R.id.person_info_name_edit)).getText().toString());
        assertTrue(((RadioButton) activity.findViewById(R.id.person_info_sex_man_radiobutton)).isChecked());
        // Masking keeps the first three and last four digits, so 13800000001 shows as 138****0001.
        assertEquals("138****0001", ((TextView) activity.findViewById(R.id.person_info_phonenum_txt)).getText().toString());
    }

    @Test
    public void savingSendsNameAndSexToTheServer() {
        PersonInfoActivity activity = Robolectric.setupActivity(PersonInfoActivity.class);
        ((EditText) activity.findViewById(R.id.person_info_name_edit)).setText("李四");
        activity.findViewById(R.id.person_info_sex_women_radiobutton).performClick();
        // The top-right text saves; on success it toasts 修改成功 (changed) and closes the screen.
        activity.findViewById(R.id.right_oprate_txt).performClick();
        idle();

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        UserLoginResponse user = logIn(PHONE);
        assertEquals("李四", user.getUsername());
        assertEquals(2, user.getSex());
    }

    @Test
    public void aRefusedSaveSaysWhyAndClosesItsDialog() {
        PersonInfoActivity activity = Robolectric.setupActivity(PersonInfoActivity.class);
        // User id 0 makes the server refuse the save with 用户不存在 (no such user); the screen stays
        // open and its latest dialog is dismissed.
        com.renrador.park.util.UserSession.getInstance(activity).saveUserId("0");
        activity.findViewById(R.id.right_oprate_txt).performClick();
        idle();

        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aPickedAvatarIsUploadedAndItsUrlSaved() throws Exception {
        PersonInfoActivity activity = Robolectric.setupActivity(PersonInfoActivity.class);
        activity.findViewById(R.id.person_info_head_layout).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // The head row opens the image selector limited to one image.
        assertEquals(1, pick.getIntExtra("max_select_count", 0));

        File photo = new File(activity.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 40 bitmap saved as a JPEG at quality 90 gives the upload a real image file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        TextView save = (TextView) activity.findViewById(R.id.right_oprate_txt);
        // The save text is expected to be disabled while the upload runs, so waitFor polls until
        // it is enabled again before clicking.
        waitFor(save::isEnabled);
        save.performClick();
        idle();

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        String avatar = logIn(PHONE).getUseravatar();
        // The saved URL must end in a run of digits, an underscore and the file name, which is how
        // the server names the stored upload.
        assertTrue(avatar, avatar.matches("http://127.0.0.1:8090/files/\\d+_face.jpg"));
    }
}
