/*
 * Asks UserModel for the city list through BasePresenter's request, handing the result to
 * onCityListSuccess or the error to onCityListFailed.
 */
package com.renrador.park.presenter;

import com.renrador.park.lib.core.presenter.BasePresenter;
import com.renrador.park.model.impl.UserModel;
import com.renrador.park.presenter.callback.LocationCallback;

/**
 * The cities that the server knows parks in.
 */
public class CityPresenter extends BasePresenter<LocationCallback> {

    public void requestCityList() {
        request(UserModel.getInstance().getCityList(), r -> view.onCityListSuccess(r), e -> view.onCityListFailed(e));
    }
}
