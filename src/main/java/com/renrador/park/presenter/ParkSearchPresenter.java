package com.renrador.park.presenter;

import com.renrador.park.ETCApplication;
import com.renrador.park.lib.core.presenter.BasePresenter;
import com.renrador.park.model.impl.UserModel;
import com.renrador.park.presenter.callback.HomeDataCallback;
import com.renrador.park.util.UserSession;

/**
 * The home tab's data for a city and point: banners, nearby park count, weather and the user's
 * car-position photos.
 */
public class ParkSearchPresenter extends BasePresenter<HomeDataCallback> {

    /**
     * radius is the nearby distance in km that the screen asks for; the server uses its own.
     */
    public void loadHomeData(String longitude, String latitude, String radius, String token, String city) {
        view.onLoadStart();
        String userId = UserSession.getInstance(ETCApplication.getInstance()).getUserId();
        request(UserModel.getInstance().getHomeData(userId, token, city, longitude, latitude), r -> {
            view.onHomeDataLoaded(r);
            view.onLoadEnd();
        }, e -> {
            view.onHomeDataError(e);
            view.onLoadEnd();
        });
    }
}
