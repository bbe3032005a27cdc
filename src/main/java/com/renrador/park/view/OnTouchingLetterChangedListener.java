package com.renrador.park.view;

/**
 * SideBar's listener: the letter under the finger.
 */
public interface OnTouchingLetterChangedListener {
    void onTouchingLetterChanged(String s);
}
