/*
 * Checks under Robolectric that an MvpFragment has its presenter set before its first initView and
 * initData run. Screen is a minimal subclass that records in each hook whether presenter was
 * non-null; the test adds it to a bare activity's content view and asserts both flags.
 */
package com.renrador.park.common;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.renrador.park.R;
import com.renrador.park.lib.core.presenter.BasePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MvpFragmentTest {

    /**
     * The flags start false, so a hook that never runs fails the test just as a null presenter
     * would.
     */
    public static class Screen extends MvpFragment<BasePresenter<Object>> {
        boolean presenterInView;
        boolean presenterInData;

        @Override
        protected BasePresenter<Object> createPresenter() {
            return new BasePresenter<>();
        }

        @Override
        protected int getLayoutId() {
            // Any layout that inflates will do; the test reads no view from it.
            return R.layout.empty_search_none;
        }

        @Override
        protected void initView(View view, Bundle savedInstanceState) {
            presenterInView = presenter != null;
        }

        @Override
        protected void initData() {
            presenterInData = presenter != null;
        }
    }

    @Test
    public void theFirstViewsInitViewAndInitDataHaveThePresenter() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Screen screen = new Screen();
        // commitNow() runs the fragment transaction at once, so the hooks have run before the
        // asserts read the flags.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        assertTrue(screen.presenterInView);
        assertTrue(screen.presenterInData);
    }
}
