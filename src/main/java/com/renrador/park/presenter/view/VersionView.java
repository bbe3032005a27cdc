package com.renrador.park.presenter.view;

import com.renrador.park.lib.core.ETCException;

/**
 * A screen that asks VersionPresenter whether a newer app is out.
 */
public interface VersionView {

    void onUpdateChecked(Object data);

    void onError(ETCException e);
}
