package com.renrador.park.presenter.callback;

import com.renrador.park.lib.core.ETCException;

/**
 * The city picker as CityPresenter answers it.
 */
public interface LocationCallback {

    void onCityListSuccess(Object data);

    void onCityListFailed(ETCException exception);
}
