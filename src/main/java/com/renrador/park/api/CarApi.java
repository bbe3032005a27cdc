/*
 * Each call builds a request from CarModel or UserModel and passes it to BasePresenter's request.
 * The success and failure handlers forward to the matching CarApiCallback method on view. Of the
 * token parameters, only getCarList's is sent. The other calls take the user id from the
 * UserSession of the application instance, so a user must be in the session before they run.
 */
package com.renrador.park.api;

import com.renrador.park.ETCApplication;
import com.renrador.park.api.callback.CarApiCallback;
import com.renrador.park.lib.core.presenter.BasePresenter;
import com.renrador.park.model.impl.CarModel;
import com.renrador.park.model.impl.UserModel;
import com.renrador.park.util.UserSession;

/**
 * The user's cars on the server: list, add, change the plate, delete, and the authentication or
 * appeal with the licence and car photos. The server knows the user by the session's user id,
 * and lists the cars by token.
 */
public class CarApi extends BasePresenter<CarApiCallback> {

    /**
     * Type codes sent with submitUserInfo. They are the same 3 and 4 that CarListAdapter passes as
     * car_manage_type when it opens AuthenticateActivity.
     */
    private static final int AUTHENTICATE = 3;
    private static final int APPEAL = 4;

    /**
     * Read on every call, so a change of user in the session applies from the next request.
     */
    private static String userId() {
        return UserSession.getInstance(ETCApplication.getInstance()).getUserId();
    }

    public void getCarList(String token) {
        request(CarModel.getInstance().getCarNewInfo(token), r -> view.onCarListSuccess(r), e -> view.onCarListFailed(e));
    }

    public void addCar(String carNum, String token) {
        request(CarModel.getInstance().submitCarInfo(userId(), carNum, null), r -> view.onAddCarSuccess(r), e -> view.onAddCarFailed(e));
    }

    public void modifyCarNum(String token, String carNum, String carId) {
        request(CarModel.getInstance().updateCarInfo(userId(), null, carId, carNum), r -> view.onModifyCarSuccess(r), e -> view.onModifyCarFailed(e));
    }

    public void deleteCar(String token, String carId, String carNum) {
        request(CarModel.getInstance().deleteCar(userId(), carId, carNum), r -> view.onDeleteCarSuccess(r), e -> view.onDeleteCarFailed(e));
    }

    public void authenticateCar(String token, String carId, String drivingCardPath, String carPhotoPath) {
        request(UserModel.getInstance().submitUserInfo(userId(), AUTHENTICATE, carId, drivingCardPath, carPhotoPath),
                r -> view.onAuthenticateSuccess(r), e -> view.onAuthenticateFailed(e));
    }

    /**
     * The appeal sends the plate in the place where authentication sends the car id.
     */
    public void appealCar(String token, String carNum, String drivingCardPath, String carPhotoPath) {
        request(UserModel.getInstance().submitUserInfo(userId(), APPEAL, carNum, drivingCardPath, carPhotoPath),
                r -> view.onAppealSuccess(r), e -> view.onAppealFailed(e));
    }
}
