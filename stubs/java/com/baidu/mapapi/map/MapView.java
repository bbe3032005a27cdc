/*
 * Stand-in for Baidu's map SDK: an empty FrameLayout that draws no map and holds one BaiduMap,
 * which keeps what the code sets on it.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    /** Scale in metres at zoom 21, 20, 19 and so on; coarser zooms show the last one. */
    private static final int[] SCALE_METERS = {50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000,
            25000, 50000, 100000, 200000, 500000, 1000000, 2000000};

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The scale bar's length in metres at the map's zoom. */
    public int getMapLevel() {
        int index = BaiduMap.MAX_ZOOM - Math.round(map.getMapStatus().zoom);
        return SCALE_METERS[Math.min(index, SCALE_METERS.length - 1)];
    }

    /** No controls are drawn. */
    public void showZoomControls(boolean show) {
    }

    /** No scale bar is drawn. */
    public void showScaleControl(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
