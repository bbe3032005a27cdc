package com.renrador.park.api.callback;

import com.renrador.park.lib.core.ETCException;

/**
 * The car screens as CarApi answers them; the authentication and appeal answers are taken by
 * the screens that send those.
 */
public interface CarApiCallback {

    void onCarListSuccess(Object resp);

    void onCarListFailed(ETCException cause);

    void onAddCarSuccess(Object resp);

    void onAddCarFailed(ETCException cause);

    void onModifyCarSuccess(Object resp);

    void onModifyCarFailed(ETCException cause);

    void onDeleteCarSuccess(Object resp);

    void onDeleteCarFailed(ETCException cause);

    default void onAuthenticateSuccess(Object resp) {
    }

    default void onAuthenticateFailed(ETCException cause) {
    }

    default void onAppealSuccess(Object resp) {
    }

    default void onAppealFailed(ETCException cause) {
    }
}
