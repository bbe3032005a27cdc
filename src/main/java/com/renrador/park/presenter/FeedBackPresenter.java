/*
 * Wraps three UserModel feedback calls, each passed through BasePresenter's request with one
 * success and one failure callback on the FeedBackView.
 */
package com.renrador.park.presenter;

import com.renrador.park.lib.core.presenter.BasePresenter;
import com.renrador.park.model.impl.UserModel;
import com.renrador.park.presenter.view.FeedBackView;

/**
 * The user's feedback: its types, a new one, and the pages of those sent.
 */
public class FeedBackPresenter extends BasePresenter<FeedBackView> {

    public void loadFeedBackTypes() {
        request(UserModel.getInstance().getFeedBackType(), r -> view.onTypesLoaded(r), e -> view.onTypesLoadFailed(e));
    }

    public void submitFeedBack(String typeId, String content, String token) {
        request(UserModel.getInstance().submitFeedBack(typeId, content, token), r -> view.onSubmitSuccess(r), e -> view.onSubmitFailed(e));
    }

    /**
     * Page and page size are strings here and reach getFeedBackList unchanged; results and errors
     * go to onRequestSuccess and onRequestFailed.
     */
    public void loadFeedBackList(String token, String page, String pageSize) {
        request(UserModel.getInstance().getFeedBackList(token, page, pageSize), r -> view.onRequestSuccess(r), e -> view.onRequestFailed(e));
    }
}
