/*
 * Sorts parks by ascending getCoordinate value, nearest first; Float.compare places any NaN after
 * every number.
 */
package com.renrador.park.ui.fragment;

import com.renrador.park.lib.bean.resp.NearbyParkBean;

import java.util.Comparator;

/**
 * Orders parks nearest first.
 */
class ParkDistanceComparator implements Comparator<NearbyParkBean> {

    ParkDistanceComparator(ParkingFragment fragment) {
    }

    @Override
    public int compare(NearbyParkBean a, NearbyParkBean b) {
        return Float.compare(a.getCoordinate(), b.getCoordinate());
    }
}
