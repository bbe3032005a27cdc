package com.renrador.park.presenter;

import com.renrador.park.lib.core.presenter.BasePresenter;
import com.renrador.park.model.impl.UserModel;
import com.renrador.park.presenter.view.HotEventView;

/**
 * The hot events of a city, a page at a time.
 */
public class HotEventPresenter extends BasePresenter<HotEventView> {

    public void getHotEvents(int page, int pageSize, String city) {
        request(UserModel.getInstance().getHotActive(page, pageSize, city), r -> view.onSuccess(r), e -> view.onError(e));
    }
}
