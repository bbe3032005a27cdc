package com.renrador.park.presenter.callback;

import com.renrador.park.lib.core.ETCException;

/**
 * Answers of PersonPresenter. The profile screen takes the save answers, the personal tab the
 * user info request (its failure is ErrorAwareCallback's onRequestFailed); each screen overrides
 * the ones it takes.
 */
public interface ResultCallback extends ErrorAwareCallback {

    default void onSaveSuccess(Object result) {
    }

    default void onSaveFailed(ETCException error) {
    }

    default void onLoadSuccess(Object result) {
    }

    default void onLoadFailed(ETCException error) {
    }

    default void onDataSuccess(Object result) {
    }

    default void onDataFailed(ETCException error) {
    }
}
