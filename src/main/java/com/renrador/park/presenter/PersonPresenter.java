/*
 * Builds the profile update as a JSON string and sends it with the token and user id through
 * UserModel, or fetches the profile by user id; each call reports to the ResultCallback.
 */
package com.renrador.park.presenter;

import com.google.gson.JsonObject;
import com.renrador.park.lib.core.presenter.BasePresenter;
import com.renrador.park.model.impl.UserModel;
import com.renrador.park.presenter.callback.ResultCallback;

/**
 * The user's profile on the server.
 */
public class PersonPresenter extends BasePresenter<ResultCallback> {

    /**
     * Saves name, sex and, when given, the avatar's URL.
     */
    public void saveInfo(String name, int sex, String token, String headUrl, String userId) {
        JsonObject data = new JsonObject();
        data.addProperty("username", name);
        data.addProperty("sex", sex);
        // A null headUrl leaves useravatar out of the JSON, such as {"username":"A","sex":1},
        // rather than sending a null.
        if (headUrl != null) {
            data.addProperty("useravatar", headUrl);
        }
        request(UserModel.getInstance().updateUserInfo(token, data.toString(), userId), r -> view.onSaveSuccess(r), e -> view.onSaveFailed(e));
    }

    public void requestUserInfo(String userId) {
        request(UserModel.getInstance().getUserInfo(userId), r -> view.onRequestSuccess(r), e -> view.onRequestFailed(e));
    }
}
