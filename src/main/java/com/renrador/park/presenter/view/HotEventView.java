package com.renrador.park.presenter.view;

import com.renrador.park.lib.core.ETCException;

/**
 * HotEventActivity as HotEventPresenter answers it.
 */
public interface HotEventView {

    void onSuccess(Object data);

    void onError(ETCException e);
}
