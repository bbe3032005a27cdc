package com.renrador.park.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.renrador.park.lib.bean.resp.CityResp;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The type of the city list that SelectCityActivity caches.
 */
class CityListTypeToken {

    CityListTypeToken(SelectCityActivity activity) {
    }

    Type getType() {
        return new TypeToken<ArrayList<CityResp>>() {
        }.getType();
    }
}
