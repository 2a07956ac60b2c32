/*
 * Stand-in for the UpdateAppUtils 2.x updater library (package update; no registry serves it):
 * update() shows the new version's title and content on the resumed activity; "立即更新"
 * downloads the apk from apkUrl with HttpURLConnection into the configured folder and reports
 * start, progress (0..100), finish or error to the listener on the main thread. Written from the
 * callers (LoginActivity, MineFragment, UpdateListener).
 */
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.updater.library.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.update.UpdateInfo;
import listener.UpdateDownloadListener;
import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppUtils {
    private static final String TAG = "UpdateAppUtils";
    private static final String CHANNEL_ID = "update_download";
    private static final int NOTIFY_ID = 0x7570;

    private final UpdateInfo updateInfo = new UpdateInfo();
    private UpdateDownloadListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UpdateAppUtils() {
    }

    /**
     * A new builder for each update.
     */
    public static UpdateAppUtils getInstance() {
        // Each call builds a new object in this stub, unlike the library, whose getInstance always
        // returns the same shared instance. Settings made through one call here are therefore not
        // seen by the next.
        return new UpdateAppUtils();
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        updateInfo.setApkUrl(apkUrl);
        return this;
    }

    public UpdateAppUtils updateTitle(CharSequence title) {
        updateInfo.setUpdateTitle(title);
        return this;
    }

    public UpdateAppUtils updateContent(CharSequence content) {
        updateInfo.setUpdateContent(content);
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig config) {
        updateInfo.setConfig(config);
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        updateInfo.setUiConfig(uiConfig);
        return this;
    }

    public UpdateAppUtils setUpdateDownloadListener(UpdateDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows the update dialog on the resumed activity; with none, nothing is shown.
     */
    public void update() {
        // This stub shows a plain AlertDialog on the resumed activity, and shows nothing while no
        // activity is resumed. The library instead opens its own update activity from the
        // application context.
        Activity activity = UpdateBuilder.getResumedActivity();
        if (activity == null) return;
        final UpdateConfig config = updateInfo.getConfig();
        UiConfig ui = updateInfo.getUiConfig();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(updateInfo.getUpdateTitle())
                .setMessage(updateInfo.getUpdateContent())
                .setCancelable(!config.isForce())
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                });
        if (ui.getUpdateLogoImgRes() != 0) builder.setIcon(ui.getUpdateLogoImgRes());
        if (!config.isForce()) {
            CharSequence cancel = ui.getCancelBtnText();
            builder.setNegativeButton(cancel != null ? cancel : activity.getString(R.string.update_cancel), null);
        }
        AlertDialog dialog = builder.show();
        TextView title = dialog.findViewById(activity.getResources().getIdentifier("alertTitle", "id", "android"));
        if (title != null && ui.getTitleTextColor() != null) title.setTextColor(ui.getTitleTextColor());
        if (title != null && ui.getTitleTextSize() > 0) title.setTextSize(TypedValue.COMPLEX_UNIT_SP, ui.getTitleTextSize());
        TextView content = dialog.findViewById(android.R.id.message);
        if (content != null && ui.getContentTextColor() != null) content.setTextColor(ui.getContentTextColor());
        Button update = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (update != null && ui.getUpdateBtnBgRes() != 0) update.setBackgroundResource(ui.getUpdateBtnBgRes());
    }

    /**
     * The apk file the download writes: apkSavePath/apkSaveName.apk.
     */
    private File getApkFile() {
        UpdateConfig config = updateInfo.getConfig();
        Context context = UpdateBuilder.getContext();
        String dir = config.getApkSavePath() != null ? config.getApkSavePath()
                : String.valueOf(context.getExternalFilesDir(null));
        String name = config.getApkSaveName() != null ? config.getApkSaveName() : context.getPackageName();
        return new File(dir, name + ".apk");
    }

    /**
     * Downloads on a background thread; callbacks come on the main thread.
     */
    private void download() {
        final Context context = UpdateBuilder.getContext();
        final UpdateConfig config = updateInfo.getConfig();
        if (config.isCheckWifi() && !onWifi(context)) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onError(new IOException("当前不是 WiFi 网络"));
                }
            });
            return;
        }
        if (config.isShowDownloadingToast()) {
            Toast.makeText(context, R.string.update_downloading, Toast.LENGTH_SHORT).show();
        }
        final String apkUrl = updateInfo.getApkUrl();
        final File apk = getApkFile();
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onStart();
                    }
                });
                HttpURLConnection connection = null;
                try {
                    File dir = apk.getParentFile();
                    if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("无法创建目录：" + dir);
                    }
                    connection = (HttpURLConnection) new URL(apkUrl).openConnection();
                    connection.setConnectTimeout(30 * 1000);
                    connection.setReadTimeout(60 * 1000);
                    int code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + code + "：" + apkUrl);
                    }
                    long total = connection.getContentLength();
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                progress(context, config, percent);
                            }
                        }
                    }
                    if (lastPercent != 100) progress(context, config, 100);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            cancelNotification(context, config);
                            // After the download this stub only reports onFinish and leaves the
                            // apk in place. The library goes on to start installing the downloaded
                            // apk.
                            if (listener != null) listener.onFinish();
                        }
                    });
                } catch (final Exception e) {
                    apk.delete();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            cancelNotification(context, config);
                            if (listener != null) listener.onError(e);
                        }
                    });
                } finally {
                    if (connection != null) connection.disconnect();
                }
            }
        }).start();
    }

    private void progress(final Context context, final UpdateConfig config, final int percent) {
        if (config.isDebug()) Log.d(TAG, "download " + percent + "%");
        post(new Runnable() {
            @Override
            public void run() {
                if (config.isShowNotification()) notifyProgress(context, config, percent);
                if (listener != null) listener.onDownload(percent);
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static boolean onWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void notifyProgress(Context context, UpdateConfig config, int percent) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) return;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.update_title),
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setContentTitle(updateInfo.getUpdateTitle())
                .setContentText(percent + "%")
                .setProgress(100, percent, false)
                .setOngoing(true)
                .setSmallIcon(config.getNotifyImgRes() != 0 ? config.getNotifyImgRes() : android.R.drawable.stat_sys_download);
        nm.notify(NOTIFY_ID, builder.build());
    }

    private static void cancelNotification(Context context, UpdateConfig config) {
        if (!config.isShowNotification()) return;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancel(NOTIFY_ID);
    }
}
