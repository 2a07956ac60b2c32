/*
 * Downloads a file through the system DownloadManager and, once it finishes, asks the system to
 * open it as an Android package. onStartCommand reads the path and URL from the starting intent,
 * enqueues the request, keeps its id and registers a receiver for download-complete broadcasts.
 * That receiver queries the id and, on success, hands the file to openApk, which starts the
 * install screen and stops the service. A failed download also stops it, and onDestroy clears the
 * isRunning flag set in onCreate and unregisters the receiver.
 */
package com.sylavik.k3.wms.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;

public class DownloadService extends Service {
	private DownloadManager downloadManager;
	private long downloadId;
	private String filePath;

	/**
	 * Static, so other code can check it without a service reference; it is true from onCreate
	 * until onDestroy.
	 */
	public static boolean isRunning = false;

	@Override
	public void onCreate() {
		super.onCreate();
		isRunning = true;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Both extras must be present: a missing FILE_PATH makes the substring call below throw
		// NullPointerException.
		filePath = intent.getStringExtra("FILE_PATH");
		String downloadUrl = intent.getStringExtra("DOWNLOAD_URL");
		DownloadManager.Request request = new DownloadManager.Request(
				Uri.parse(downloadUrl));
		// Title is the text after the last slash, so /sdcard/app.apk gives app.apk; a path with no
		// slash gives lastIndexOf -1 and so the whole path.
		request.setTitle(filePath.substring(filePath.lastIndexOf("/") + 1));
		// 设置什么网络情况下可以下载
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
				| DownloadManager.Request.NETWORK_MOBILE);
		request.setMimeType(MimeTypeMap.getSingleton()
				.getMimeTypeFromExtension(
						MimeTypeMap.getFileExtensionFromUrl(downloadUrl)));
		request.setNotificationVisibility(
				DownloadManager.Request.VISIBILITY_VISIBLE);
		request.setVisibleInDownloadsUi(true);
		request.allowScanningByMediaScanner();

		// 下载路径和文件名
		request.setDestinationUri(Uri.parse("file://" + filePath));
		// 启动下载
		downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
		DownloadManager.getRecommendedMaxBytesOverMobile(this);
		// Kept so the completion check can pick out this download among all others.
		downloadId = downloadManager.enqueue(request);
		// 注册BroadcastReceiver
		IntentFilter filter = new IntentFilter(
				DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		registerReceiver(downloadReceiver, filter);

		// If the process is killed, the system restarts the service with the same intent, which
		// enqueues the download again.
		return Service.START_REDELIVER_INTENT;
	}

	private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// The broadcast arrives for any completed download, so the status is looked up by the
			// saved id.
			checkDownloadStatus(context);
		}
	};

	private void checkDownloadStatus(Context context) {
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(downloadId);
		Cursor cursor = downloadManager.query(query);
		// An empty cursor, as for an unknown id, leaves the service running; the cursor is closed
		// either way.
		if (cursor.moveToFirst()) {
			int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
			int status = cursor.getInt(columnIndex);
			switch (status) {
				case DownloadManager.STATUS_SUCCESSFUL:
					// 下载成功，可以在这里进行下一步操作
					openApk(context, new File(filePath));
					break;
				case DownloadManager.STATUS_FAILED:
					// 下载失败
					stopSelf();
					break;
				// Running, paused and pending leave the service running to wait for a later
				// broadcast.
				case DownloadManager.STATUS_RUNNING:
					//正在下载，不做任何事情
					break;
				case DownloadManager.STATUS_PAUSED:
					// 下载被暂停
					break;
				case DownloadManager.STATUS_PENDING:
					// 下载准备中
					break;
			}
		}
		cursor.close();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// no binding
		return null;
	}

	//打开APK程序代码
	private void openApk(Context context, File file) {
		if (!file.exists()) {
			this.stopSelf();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		//兼容7.0
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// From Android 7.0 a file URI passed to another app throws FileUriExposedException, so
			// a FileProvider content URI with a read grant is used instead. Its authority, the
			// package name plus .fileProvider, must match the provider the app declares. NEW_TASK
			// is needed because the activity is started from a service context.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
			intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
		} else {
			//安装apk文件
			Uri uri = Uri.parse("file://" + file.toString());
			//安装APK
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
		}
		context.startActivity(intent);
		// Stopping leads to onDestroy, which resets isRunning and unregisters the receiver.
		this.stopSelf();
	}

	@Override
	public void onDestroy() {
		isRunning = false;
		unregisterReceiver(downloadReceiver);
		super.onDestroy();
	}
}
