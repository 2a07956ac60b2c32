/*
 * Stand-in for the UpdateAppUtils 2.x updater library (package listener; no registry serves it):
 * the download callbacks its callers implement. Written from the callers.
 */
package listener;

public interface UpdateDownloadListener {
    void onStart();

    /**
     * @param progress 0..100
     */
    void onDownload(int progress);

    void onFinish();

    void onError(Throwable e);
}
