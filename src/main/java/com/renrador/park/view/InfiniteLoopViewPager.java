/*
 * A ViewPager for looping banners: setInfinateAdapter installs a BannerPagerAdapter and jumps to
 * the middle of its page range whenever the data changes, while touches remove the handler's
 * message 1 and send it again 2000 ms after release.
 */
package com.renrador.park.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.renrador.park.ui.fragment.HomeFragment;

/**
 * A banner pager that loops: it starts in the middle of BannerPagerAdapter's loop, and its
 * auto-turn (message 1 of the given handler) pauses while a finger is on it.
 */
public class InfiniteLoopViewPager extends ViewPager {

    private static final int INTERVAL = 2000;

    private Handler handler;

    public InfiniteLoopViewPager(Context context) {
        super(context);
    }

    public InfiniteLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInfinateAdapter(HomeFragment fragment, Handler handler, final BannerPagerAdapter adapter) {
        this.handler = handler;
        setAdapter(adapter);
        adapter.registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                if (adapter.getBannerCount() > 1) {
                    // Example: with 4 banners, LOOP of 1000 gives 4000 pages, and the pager starts
                    // at 500 * 4 = 2000, which shows banner 0 with about 2000 pages on either
                    // side.
                    setCurrentItem(BannerPagerAdapter.LOOP / 2 * adapter.getBannerCount(), false);
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (handler != null) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                handler.removeMessages(1);
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                // ACTION_CANCEL is handled like ACTION_UP, so a drag taken over by a parent view
                // still restarts the auto-turn.
                handler.sendEmptyMessageDelayed(1, INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
