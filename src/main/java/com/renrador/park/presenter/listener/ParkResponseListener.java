package com.renrador.park.presenter.listener;

import com.renrador.park.lib.core.ETCException;

/**
 * The park screens as ParkPresenter answers them: the parks near a point (onServerData /
 * onServerError), one park (onRequestDone / showError) and a search (onSearchResult /
 * onSearchFailed). Each screen overrides the ones it takes.
 */
public interface ParkResponseListener {

    default void onServerData(Object data) {
    }

    default void onServerError(Object error) {
    }

    default void onRequestDone(Object data) {
    }

    default void showError(ETCException e) {
    }

    default void onSearchResult(Object data) {
    }

    default void onSearchFailed(ETCException exception) {
    }

    default void onRequestStart(ETCException e) {
    }

    default void onRequestCancel(Object data) {
    }

    default void onSearchStarted(Object data) {
    }

    default void onIgnoredSuccess(Object data) {
    }

    default void onIgnoredFailure(ETCException exception) {
    }

    default void onNearbyResult(Object data) {
    }
}
