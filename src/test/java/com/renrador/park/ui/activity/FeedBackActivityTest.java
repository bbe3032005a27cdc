/*
 * Exercises the feedback form: choosing a type from a popup listing the server's types, the live
 * character count, the validation toasts and the submit. pickType opens the popup, runs the main
 * looper for 100 ms, asserts the popup is showing, then clicks an item in its ListView. The tests
 * read the package-visible fields typePopup, typeTxt and selectedType directly.
 */
package com.renrador.park.ui.activity;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest extends ServerTest {

    private static void pickType(FeedBackActivity activity, int position) {
        activity.findViewById(R.id.tv_feedback_type).performClick();
        // Advancing the looper lets work posted by the click run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.typePopup.isShowing());
        ListView types = (ListView) activity.typePopup.getContentView();
        types.performItemClick(null, position, position);
    }

    @Test
    public void theServersTypesArePickedFromThePopupAndTheTextCounted() {
        FeedBackActivity activity = Robolectric.setupActivity(FeedBackActivity.class);
        pickType(activity, 1);

        assertEquals("支付问题", activity.typeTxt.getText().toString());
        // Position 1 in the popup carries the server's type id "2", which differs from the
        // position.
        assertEquals("2", activity.selectedType.getId());
        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText("找不到车位");
        // The counter counts characters, not bytes: the five-character text shows "5".
        assertEquals("5", ((TextView) activity.findViewById(R.id.tv_feedback_size)).getText().toString());
    }

    @Test
    public void anEmptyTextOrNoTypeIsNotSent() {
        FeedBackActivity activity = Robolectric.setupActivity(FeedBackActivity.class);
        // The content is checked before the type. An empty form shows the content toast; with
        // content but no type, the type toast shows.
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("输入您的反馈意见", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText("找不到车位");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择问题分类", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSentFeedbackOpensTheList() {
        logIn("13800000001");
        FeedBackActivity activity = Robolectric.setupActivity(FeedBackActivity.class);
        pickType(activity, 0);
        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText("希望增加夜间包月");
        activity.findViewById(R.id.btn_submit).performClick();
        idle();

        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        assertEquals(FeedBackListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After a successful send, the type label is reset to the hint string.
        assertEquals(activity.getString(R.string.feedback_type_hint), activity.typeTxt.getText().toString());

        // The header's right action also opens the feedback list.
        activity.findViewById(R.id.right_oprate_txt).performClick();
        assertEquals(FeedBackListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
