package com.renrador.park.presenter.callback;

import com.renrador.park.lib.core.ETCException;

/**
 * Answers of OrderDetailPresenter: the record lists (onRequestSuccess / onRequestError) and one
 * order (onQuerySucceeded / onQueryFailed). Each screen overrides the ones it takes.
 */
public interface ApiCallback {

    default void onRequestSuccess(Object response) {
    }

    default void onRequestError(ETCException e) {
    }

    default void onRequestFail(ETCException e) {
    }

    default void onRequestDone(Object response) {
    }

    default void onQuerySucceeded(Object response) {
    }

    default void onQueryFailed(ETCException e) {
    }

    default void onApiSuccess(Object response) {
    }

    default void onApiError(ETCException e) {
    }
}
