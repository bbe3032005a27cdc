package com.renrador.park.presenter.view;

import com.renrador.park.lib.core.ETCException;

/**
 * SettingActivity as SettingPresenter answers it, one pair a switch.
 */
public interface SettingView {

    void onMsgPushSuccess(Object data);

    void onMsgPushError(ETCException e);

    void onSmsRemindSuccess(Object data);

    void onSmsRemindError(ETCException e);

    void onAutoPaySuccess(Object data);

    void onAutoPayError(ETCException e);
}
