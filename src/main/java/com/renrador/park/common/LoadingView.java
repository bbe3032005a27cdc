package com.renrador.park.common;

/**
 * A screen that shows a loading state while navigation is prepared. The screens end it under
 * two names; the default hands dismissLoading on to hideLoading.
 */
public interface LoadingView {

    void showLoading();

    default void dismissLoading() {
        hideLoading();
    }

    default void hideLoading() {
    }
}
