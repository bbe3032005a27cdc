package com.renrador.park.presenter;

import com.renrador.park.lib.core.presenter.BasePresenter;
import com.renrador.park.model.impl.ParkModel;
import com.renrador.park.presenter.listener.ParkResponseListener;

/**
 * Parks from the server: those near a point, one park, and a search by keyword in a city.
 */
public class ParkPresenter extends BasePresenter<ParkResponseListener> {

    private static final String PAGE = "1";
    private static final String PAGE_SIZE = "20";

    /**
     * The parks near the centre, with their distance from the user.
     */
    public void requestParks(String userLongitude, String userLatitude, String centerLongitude, String centerLatitude, String city) {
        request(ParkModel.getInstance().getNearbyParkList(centerLatitude, centerLongitude, userLongitude + "," + userLatitude, PAGE, PAGE_SIZE),
                r -> view.onServerData(r), e -> view.onServerError(e));
    }

    public void requestParkInfo(String parkId) {
        request(ParkModel.getInstance().getNearbyPark(parkId), r -> view.onRequestDone(r), e -> view.showError(e));
    }

    public void searchPark(String keyword, String city) {
        request(ParkModel.getInstance().searchPark(keyword, city), r -> view.onSearchResult(r), e -> view.onSearchFailed(e));
    }
}
