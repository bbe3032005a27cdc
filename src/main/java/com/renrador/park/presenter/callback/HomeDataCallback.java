package com.renrador.park.presenter.callback;

import com.renrador.park.lib.core.ETCException;

/**
 * The home tab as ParkSearchPresenter answers it.
 */
public interface HomeDataCallback {

    void onLoadStart();

    void onHomeDataLoaded(Object data);

    void onHomeDataError(ETCException e);

    void onLoadEnd();
}
