package com.renrador.park.presenter.callback;

import com.renrador.park.lib.core.ETCException;

/**
 * Answers of FileUploader: a photo uploaded (onUploadSuccess / onUploadFailed) or a car-position
 * photo added (onPicUploaded / onRequestFailed). The callbacks that extend it share its answers
 * of a request (onRequestSuccess / onRequestFailed). Each screen overrides the ones it takes.
 */
public interface ErrorAwareCallback {

    default void onUploadSuccess(Object result) {
    }

    default void onUploadFailed(ETCException error) {
    }

    default void onPicUploaded(Object data) {
    }

    default void onRequestFailed(ETCException error) {
    }

    default void onRequestSuccess(Object data) {
    }
}
