/*
 * Requests phone-state and external-storage permissions for LoginActivity and sends the outcome
 * back to it. If the permissions are granted, setUser runs. If a rationale is needed, a dialog
 * decides; otherwise the system request is shown. A denial leads to one of two handlers, both of
 * which exit the app. Request code 1 links each request to handlePermissionResult.
 */
package com.sylavik.k3.wms.ui;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class LoginPermissions {

    private static final String[] PERMISSIONS = new String[] {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * When every permission is already held, setUser runs at once without any dialog.
     */
    static void requestPhoneStatePermission(LoginActivity target) {
        // check user's grant result
        if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSIONS)) {
            // user has allow
            target.setUser();
        } else {
            // If a rationale is needed, the dialog's callback decides whether to request;
            // otherwise the system prompt is shown directly.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                // show rationale
                target.showRationaleForPhoneState(new PermissionCallback(target));
            } else {
                // request permission
                ActivityCompat.requestPermissions(target, PERMISSIONS, 1);
            }
        }
    }

    static void handlePermissionResult(LoginActivity target, int requestCode, int[] grantResults) {
        // Check if the required permissions have been granted
        if (requestCode == 1) {
            // This fails if any single entry in grantResults is not granted.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                // user has allow
                target.setUser();
            } else {
                // user check dont remind
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                    target.showNeverAskForPhoneState();
                } else {
                    // denied permission
                    target.showDeniedForPhoneState();
                }
            }
        }
    }

    private static final class PermissionCallback implements permissions.dispatcher.PermissionRequest {
        /**
         * Held weakly so a pending dialog does not keep a destroyed activity; both actions return
         * silently once it is gone.
         */
        private final WeakReference<LoginActivity> activityRef;

        private PermissionCallback(LoginActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            // when user click positive button
            LoginActivity target = activityRef.get();
            if (target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, PERMISSIONS, 1);
        }

        @Override
        public void cancel() {
            // when user click negative button
            LoginActivity target = activityRef.get();
            if (target == null) {
                return;
            }

            target.showDeniedForPhoneState();
        }
    }
}
