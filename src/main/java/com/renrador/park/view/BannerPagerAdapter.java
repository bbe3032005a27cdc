package com.renrador.park.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renrador.park.R;
import com.renrador.park.lib.bean.resp.HomeDataResp;

import java.util.List;

/**
 * The home banners in an endless loop: page n shows banner n modulo their number. A banner whose
 * picture fails shows the placeholder.
 */
public class BannerPagerAdapter extends PagerAdapter {

    /** Where the banners come from, and who is told of a tap. */
    public interface BannerCallback {
        List<HomeDataResp.BannerEntity> getBanners();

        void onBannerClick(HomeDataResp.BannerEntity banner);
    }

    /** Pages of the loop; the pager starts in its middle. */
    static final int LOOP = 1000;

    private final BannerCallback callback;

    public BannerPagerAdapter(BannerCallback callback) {
        this.callback = callback;
    }

    int getBannerCount() {
        return callback.getBanners().size();
    }

    @Override
    public int getCount() {
        return getBannerCount() > 1 ? LOOP * getBannerCount() : getBannerCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final HomeDataResp.BannerEntity banner = callback.getBanners().get(position % getBannerCount());
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(container.getContext()).load(banner.getImg()).placeholder(R.drawable.pic_hot_default)
                .error(R.drawable.pic_hot_default).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onBannerClick(banner);
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
