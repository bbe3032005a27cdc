/*
 * Each switch becomes a one-field JSON object sent through UserModel.updateUserInfo with no user
 * id, and each type reports to its own pair of SettingView callbacks.
 */
package com.renrador.park.presenter;

import com.google.gson.JsonObject;
import com.renrador.park.lib.core.presenter.BasePresenter;
import com.renrador.park.model.impl.UserModel;
import com.renrador.park.presenter.view.SettingView;

/**
 * Sends the settings' switches to the server: "mess" message push, "sms" SMS remind, "auto" auto
 * pay.
 */
public class SettingPresenter extends BasePresenter<SettingView> {

    public void updateSetting(String type, int value, String token) {
        JsonObject data = new JsonObject();
        // The type picks the field: mess to message_push, sms to order_remind, auto to autoopen;
        // any other type sends nothing and calls no callback.
        switch (type) {
            case "mess":
                data.addProperty("message_push", value);
                request(UserModel.getInstance().updateUserInfo(token, data.toString(), null), r -> view.onMsgPushSuccess(r), e -> view.onMsgPushError(e));
                break;
            case "sms":
                // For example, type sms with value 1 sends {"order_remind":1}.
                data.addProperty("order_remind", value);
                request(UserModel.getInstance().updateUserInfo(token, data.toString(), null), r -> view.onSmsRemindSuccess(r), e -> view.onSmsRemindError(e));
                break;
            case "auto":
                data.addProperty("autoopen", value);
                request(UserModel.getInstance().updateUserInfo(token, data.toString(), null), r -> view.onAutoPaySuccess(r), e -> view.onAutoPayError(e));
                break;
        }
    }
}
