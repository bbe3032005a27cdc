package com.renrador.park.api.callback;

import com.renrador.park.lib.core.ETCException;

/**
 * The car screens as CarApi answers them.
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

    void onAuthenticateSuccess(Object resp);

    void onAuthenticateFailed(ETCException cause);

    void onAppealSuccess(Object resp);

    void onAppealFailed(ETCException cause);
}
