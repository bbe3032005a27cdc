/*
 * Unchecked exception, so callers need not declare or catch it.
 */
package com.renrador.park.lib.utils.db.exception;

public class AfeiException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public AfeiException() {
    }

    public AfeiException(String detailMessage) {
        super(detailMessage);
    }
}
