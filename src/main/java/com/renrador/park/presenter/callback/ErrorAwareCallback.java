package com.renrador.park.presenter.callback;

import com.renrador.park.lib.core.ETCException;

/**
 * Answers of FileUploader; each screen overrides the ones it takes.
 */
public interface ErrorAwareCallback {

    default void onUploadSuccess(Object result) {
    }

    default void onUploadFailed(ETCException error) {
    }
}
