package com.renrador.park.presenter;

import com.renrador.park.lib.core.presenter.BasePresenter;
import com.renrador.park.model.impl.UserModel;
import com.renrador.park.presenter.view.VersionView;

/**
 * Asks the server whether a newer app than this version code is out.
 */
public class VersionPresenter extends BasePresenter<VersionView> {

    /**
     * from names the asker (the version name or the device); the server answers by versionCode.
     */
    public void checkUpdate(String from, int versionCode, String token) {
        request(UserModel.getInstance().getUpdateVersion("android", versionCode, from), r -> view.onUpdateChecked(r), e -> view.onError(e));
    }
}
