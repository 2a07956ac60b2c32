/*
 * Runs the location-permission flow for AutoMeasureFragment using PermissionsDispatcher helpers.
 * requestLocationPermission does one of three things: it calls initData at once, it asks the
 * fragment to show a rationale, or it asks the system for both location permissions. The system's
 * answer comes back through onRequestPermissionsResult, which leads to initData,
 * onPermissionNeverAsk or onPermissionDenied. Both request paths and the result check use request
 * code 0, so these values must stay the same.
 */
package com.sylavik.k3.wms.ui.stockout.collect.fragment;

import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {
    private static final String[] LOCATION_PERMISSIONS =
            new String[]{
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * Order matters here. An existing grant skips any prompt. The rationale branch holds back the
     * system request until the user answers the fragment's explanation through
     * PermissionRequestCallback.
     */
    static void requestLocationPermission(@NonNull AutoMeasureFragment autoMeasureFragment) {
        if (PermissionUtils.hasSelfPermissions(autoMeasureFragment.getActivity(), LOCATION_PERMISSIONS)) {
            autoMeasureFragment.initData();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(autoMeasureFragment,LOCATION_PERMISSIONS)) {
            autoMeasureFragment.requestLocationPermission(new PermissionRequestCallback(autoMeasureFragment));
        } else {
            autoMeasureFragment.requestPermissions(LOCATION_PERMISSIONS, 0);
        }
    }

    /**
     * Results with any other request code are ignored. A denial after which no rationale is wanted
     * is treated as "never ask again", and any other denial counts as a plain denial.
     */
    static void onRequestPermissionsResult(@NonNull AutoMeasureFragment autoMeasureFragment, int requestCode, int[] grantResults) {
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                autoMeasureFragment.initData();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(autoMeasureFragment,LOCATION_PERMISSIONS)) {
                autoMeasureFragment.onPermissionNeverAsk();
            } else {
                autoMeasureFragment.onPermissionDenied();
            }
        }

    }

    private static final class PermissionRequestCallback implements PermissionRequest {
        /**
         * The fragment is held weakly so that a pending rationale prompt does not keep a destroyed
         * fragment alive. If it has been collected, proceed and cancel do nothing.
         */
        private final WeakReference<AutoMeasureFragment> fragmentRef;

        private PermissionRequestCallback(@NonNull AutoMeasureFragment autoMeasureFragment) {
            this.fragmentRef = new WeakReference<>(autoMeasureFragment);
        }

        @Override
        public void proceed() {
            AutoMeasureFragment autoMeasureFragment = this.fragmentRef.get();
            if (autoMeasureFragment != null) {
                autoMeasureFragment.requestPermissions(LOCATION_PERMISSIONS, 0);
            }

        }

        @Override
        public void cancel() {
            AutoMeasureFragment autoMeasureFragment = this.fragmentRef.get();
            if (autoMeasureFragment != null) {
                autoMeasureFragment.onPermissionDenied();
            }

        }
    }
}
