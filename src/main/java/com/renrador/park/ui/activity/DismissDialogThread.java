package com.renrador.park.ui.activity;

/**
 * Closes MainActivity's loading dialog, if one was left open, once the screen is back.
 */
class DismissDialogThread extends Thread {

    private final MainActivity activity;

    DismissDialogThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.dialog != null && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
            }
        });
    }
}
