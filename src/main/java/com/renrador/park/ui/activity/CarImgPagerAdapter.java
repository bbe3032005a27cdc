/*
 * Reads the activity's carImgs list on every call, so the count and pages follow that list. Each
 * page is an inflated ImageView that Glide fills from the photo's image path, showing the
 * hot-event default picture while it loads and on error.
 */
package com.renrador.park.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renrador.park.R;

/**
 * FindCarActivity's pages: one car-position photo each, from the server.
 */
class CarImgPagerAdapter extends PagerAdapter {

    private final FindCarActivity activity;

    CarImgPagerAdapter(FindCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.carImgs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The pages are the ImageViews themselves, so instantiateItem returns the view and
        // identity decides the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = (ImageView) activity.inflater.inflate(R.layout.item_car_photo, container, false);
        Glide.with(activity).load(activity.carImgs.get(position).getImg_path())
                .placeholder(R.drawable.pic_hot_default).error(R.drawable.pic_hot_default).centerCrop().into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view, so it can be cast and removed directly.
        container.removeView((View) object);
    }

    /** A removed or added photo redraws every page. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
