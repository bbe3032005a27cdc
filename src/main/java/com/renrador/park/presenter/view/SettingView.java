package com.renrador.park.presenter.view;

import com.renrador.park.lib.core.ETCException;

/**
 * The settings as SettingPresenter answers them, one pair a switch; each screen overrides the
 * ones it takes.
 */
public interface SettingView {

    default void onMsgPushSuccess(Object data) {
    }

    default void onMsgPushError(ETCException e) {
    }

    default void onSmsRemindSuccess(Object data) {
    }

    default void onSmsRemindError(ETCException e) {
    }

    default void onAutoPaySuccess(Object data) {
    }

    default void onAutoPayError(ETCException e) {
    }
}
