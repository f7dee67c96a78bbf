/*
 * Handles OK on the permission-denied dialog by asking the main activity for camera access again.
 * On versions below Marshmallow it does nothing.
 */
package com.evtelin.prankcallshfa.Feature.main;

import android.content.DialogInterface;
import android.os.Build;

class PermissionDeniedListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    PermissionDeniedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestCameraPermission();
        }
    }
}
