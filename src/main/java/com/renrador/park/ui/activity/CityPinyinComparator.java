/*
 * Needs every city's letter and pinyin to be set, because both are read with equals and compareTo.
 */
package com.renrador.park.ui.activity;

import com.renrador.park.lib.bean.resp.CityResp;

import java.util.Comparator;

/**
 * Orders cities by their letter, "#" last, then by pinyin.
 */
class CityPinyinComparator implements Comparator<CityResp> {

    CityPinyinComparator(SelectCityActivity activity) {
    }

    @Override
    public int compare(CityResp a, CityResp b) {
        // With different letters, "#" loses to any other, e.g. "#" against "A" returns 1;
        // otherwise plain string order decides.
        if (!a.getCityLetter().equals(b.getCityLetter())) {
            if ("#".equals(a.getCityLetter())) {
                return 1;
            }
            if ("#".equals(b.getCityLetter())) {
                return -1;
            }
            return a.getCityLetter().compareTo(b.getCityLetter());
        }
        return a.getCityPinyin().compareTo(b.getCityPinyin());
    }
}
