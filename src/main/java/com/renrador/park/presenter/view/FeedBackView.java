package com.renrador.park.presenter.view;

import com.renrador.park.lib.core.ETCException;

/**
 * The feedback screens as FeedBackPresenter answers them: the list page, the types, the submit.
 */
public interface FeedBackView {

    void onRequestSuccess(Object response);

    void onRequestFailed(ETCException e);

    void onTypesLoaded(Object response);

    void onTypesLoadFailed(ETCException e);

    void onSubmitSuccess(Object response);

    void onSubmitFailed(ETCException e);
}
