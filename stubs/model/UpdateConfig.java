/*
 * Stand-in for the UpdateAppUtils 2.x updater library (package model; no registry serves it):
 * how the update runs and where the apk is saved. Written from the callers.
 */
package model;

public class UpdateConfig {
    /** Logs the download progress. */
    private boolean debug;
    /** No cancel button; the dialog cannot be dismissed. */
    private boolean force;
    /** Downloads only on Wi-Fi; otherwise the listener gets an error. */
    private boolean checkWifi;
    /** Shows the progress as a notification. */
    private boolean showNotification;
    /** Shows a toast when the download starts. */
    private boolean showDownloadingToast;
    private int notifyImgRes;
    /** Folder of the apk; the app's external files folder when not set. */
    private String apkSavePath;
    /** File name of the apk, without ".apk". */
    private String apkSaveName;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isCheckWifi() {
        return checkWifi;
    }

    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public boolean isShowDownloadingToast() {
        return showDownloadingToast;
    }

    public void setShowDownloadingToast(boolean showDownloadingToast) {
        this.showDownloadingToast = showDownloadingToast;
    }

    public int getNotifyImgRes() {
        return notifyImgRes;
    }

    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }

    public String getApkSavePath() {
        return apkSavePath;
    }

    public void setApkSavePath(String apkSavePath) {
        this.apkSavePath = apkSavePath;
    }

    public String getApkSaveName() {
        return apkSaveName;
    }

    public void setApkSaveName(String apkSaveName) {
        this.apkSaveName = apkSaveName;
    }
}
