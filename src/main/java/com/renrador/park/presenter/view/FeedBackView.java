package com.renrador.park.presenter.view;

import com.renrador.park.lib.core.ETCException;
import com.renrador.park.presenter.callback.ErrorAwareCallback;

/**
 * The feedback screens as FeedBackPresenter answers them: the list page (its failure is
 * ErrorAwareCallback's onRequestFailed), the types, the submit. Each screen overrides the ones it
 * takes.
 */
public interface FeedBackView extends ErrorAwareCallback {

    default void onTypesLoaded(Object response) {
    }

    default void onTypesLoadFailed(ETCException e) {
    }

    default void onSubmitSuccess(Object response) {
    }

    default void onSubmitFailed(ETCException e) {
    }
}
