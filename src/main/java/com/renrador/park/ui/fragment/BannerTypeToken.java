package com.renrador.park.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.renrador.park.lib.bean.resp.HomeDataResp;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The type of the banner list that the home tab caches.
 */
class BannerTypeToken {

    BannerTypeToken(HomeFragment fragment) {
    }

    Type getType() {
        return new TypeToken<List<HomeDataResp.BannerEntity>>() {
        }.getType();
    }
}
