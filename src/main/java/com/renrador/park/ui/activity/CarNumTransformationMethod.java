package com.renrador.park.ui.activity;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows a plate box's letters in upper case, as the plate is sent, when toUpperCase is set.
 */
class CarNumTransformationMethod extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    private final boolean toUpperCase;

    CarNumTransformationMethod(AddCarActivity activity, boolean toUpperCase) {
        this.toUpperCase = toUpperCase;
    }

    @Override
    protected char[] getOriginal() {
        return toUpperCase ? LOWER : UPPER;
    }

    @Override
    protected char[] getReplacement() {
        return toUpperCase ? UPPER : LOWER;
    }
}
