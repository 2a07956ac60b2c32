package com.sylavik.k3.wms.ui;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import d.a.b_2;

import java.lang.ref.WeakReference;

final class LoginPermissions {

    private static final String[] PERMISSIONS = new String[] {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    static void requestPhoneStatePermission(LoginActivity target) {
        // check user's grant result
        if (b_2.a((Context) target, PERMISSIONS)) {
            // user has allow
            target.setUser();
        } else {
            if (b_2.a(target, PERMISSIONS)) {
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
            if (b_2.a(grantResults)) {
                // user has allow
                target.setUser();
            } else {
                // user check dont remind
                if (!b_2.a(target, PERMISSIONS)) {
                    target.showNeverAskForPhoneState();
                } else {
                    // denied permission
                    target.showDeniedForPhoneState();
                }
            }
        }
    }

    private static final class PermissionCallback implements d.a.a_2 {
        private final WeakReference<LoginActivity> activityRef;

        private PermissionCallback(LoginActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void a() {
            // when user click positive button
            LoginActivity target = activityRef.get();
            if (target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, PERMISSIONS, 1);
        }

        @Override
        public void b() {
            // when user click negative button
            LoginActivity target = activityRef.get();
            if (target == null) {
                return;
            }

            target.showDeniedForPhoneState();
        }
    }
}
