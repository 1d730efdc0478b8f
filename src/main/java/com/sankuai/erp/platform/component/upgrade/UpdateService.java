/*
 * Downloads the update package on the IntentService worker thread, saves it to the cache
 * directory, and reports its size, progress, completion or error to UpdateManager's current
 * callback. Start requests carry the URL and a background flag in the intent. A cancel request
 * sets the volatile cancelled flag in onStartCommand, and the read loop checks that flag after
 * each chunk. Progress updates are throttled into one notification with id 0, paired with callback
 * calls. On completion the file is made world-readable and a notification that opens the installer
 * is posted.
 */
package com.sankuai.erp.platform.component.upgrade;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.sankuai.erp.platform.util.StorageUtils;
import com.sankuai.erp.rms.waiter.pad.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends IntentService {
    public static final String ACTION_START = "action_start";
    public static final String ACTION_CANCEL = "action_cancel";
    public static final String URL_KEY = "url_key";
    public static final String BACKGROUND_KEY = "background_key";

    private static final int BUFFER_SIZE = 10240; // 缓冲区大小10KB

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;



    private boolean inBackground;
    private String url;
    /**
     * Written by onStartCommand on the main thread and read by the download loop on the worker
     * thread, hence volatile. It is reset only when a start intent reaches onHandleIntent.
     */
    private volatile boolean cancelled;

    /**
     * Re-read from UpdateManager for each intent, so whichever dialog is registered at that moment
     * receives the callbacks.
     */
    private UpdateManager.UpdateCallback callback;

    /**
     * Minimum number of milliseconds between two progress updates.
     */
    public int progressInterval = 300;

    public UpdateService() {
        super("DownloadService");
    }

    /**
     * Uses UpdateInfo.appUrl; the overload below takes an explicit URL.
     */
    public static void startDownload(Context context, boolean inBackground) {
        Intent intent = new Intent(context, UpdateService.class);
        intent.setAction(ACTION_START);
        intent.putExtra(URL_KEY, UpdateInfo.appUrl);
        //是否后台下载
        intent.putExtra(BACKGROUND_KEY, inBackground);
        context.startService(intent);
    }

    public static void startDownload(Context context, boolean inBackground, String url) {
        Intent intent = new Intent(context, UpdateService.class);
        intent.setAction(ACTION_START);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(BACKGROUND_KEY, inBackground);
        context.startService(intent);
    }

    /**
     * The cancel intent is queued like any other. When it reaches onHandleIntent it carries no
     * URL, so download() fails while building the URL, and because cancelled is still true no
     * error is reported.
     */
    public static void cancelDownload(Context context) {
        Intent intent = new Intent(context, UpdateService.class);
        intent.setAction(ACTION_CANCEL);
        context.startService(intent);
    }

    //此处来接受取消请求,如果不是取消,则走onHandleIntent后续下载的流程
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent is neither forwarded nor queued for onHandleIntent.
        if (intent == null)
            return -1;

        // The second test implies the first, so only ACTION_CANCEL sets the flag. This runs while
        // an earlier download may still be reading, which is how the cancellation reaches that
        // loop.
        if (!ACTION_START.equals(intent.getAction()) && ACTION_CANCEL.equals(intent.getAction())) {
            cancelled = true;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        //公共部分的初始化,可以复用
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this);
        callback = UpdateManager.getInstance().getCallback();
        String title = getString(getApplicationInfo().labelRes);
        int iconResId = getApplicationInfo().icon;
        notificationBuilder.setContentTitle(title).setSmallIcon(iconResId);

        url = intent.getStringExtra(URL_KEY);
        inBackground = intent.getBooleanExtra(BACKGROUND_KEY, false);
        // A new start clears any cancellation left over from an earlier request.
        if (ACTION_START.equals(intent.getAction())) {
            cancelled = false;
        }
        download();
    }

    private void download() {
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream os = null;
        try { //建立连接
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(false);
            conn.setConnectTimeout(30000);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Accept-Encoding", "application/vnd.android.package-archive");
            // Any status other than 200 is reported as an error and no file is created.
            if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                // getContentLength returns -1 when the server sends no length. Every percentage is
                // then 0, no progress is reported, and onTotalSize receives -1.
                int total = conn.getContentLength();
                //在缓存目录中创建安装包文件
                File file = new File(StorageUtils.getCacheDirectory(this), UpdateInfo.channel);
                if (file.exists()) {
                    file.delete();
                }
                if (callback != null) {
                    callback.onTotalSize(total);
                }
                is = conn.getInputStream();
                os = new FileOutputStream(file);

                byte[] buf = new byte[BUFFER_SIZE];
                int node;
                int progress = 0;
                int lastProgress = 0;
                long lastProgressTime = System.currentTimeMillis();
                while ((node = is.read(buf)) != -1) {
                    progress += node;
                    os.write(buf, 0, node);
                    // Example: 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
                    // The 100L makes the product a long, since an int would overflow past about 21
                    // MB.
                    int tempProgress = total > 0 ? (int) (progress * 100L / total) : 0;
                    // Updates happen only in the foreground, at most once per progressInterval,
                    // and only when the percentage rose since the previous chunk, because
                    // lastProgress is updated after every read.
                    if (!inBackground
                            && System.currentTimeMillis() - lastProgressTime > progressInterval // 限制超过最小间隔
                            && tempProgress > lastProgress) { // 保证每次都是进度更新
                        lastProgressTime = System.currentTimeMillis();
                        notifyProgress(progress, total);

                    }
                    // A cancelled download deletes the partial file, removes the notification and
                    // returns without calling any callback.
                    if (cancelled) {
                        file.delete();
                        if (notificationManager != null)
                            notificationManager.cancel(0);
                        return;
                    }
                    lastProgress = tempProgress;
                }
                notifyFinished(total, file);
            } else {
                notifyError("网络异常");
            }
        } catch (Exception e) {
            // A failure caused by cancellation is not reported as an error.
            if (!cancelled)
                notifyError("下载失败");
            if (notificationManager != null)
                notificationManager.cancel(0);

        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void notifyError(String reason) {
        if (callback != null)
            callback.onDownloadError(reason);
    }

    //通知下载完成
    @SuppressWarnings("deprecation")
    private void notifyFinished(int total, File file) throws IOException, InterruptedException {
        notificationBuilder.setContentText(getString(R.string.platform_download_success)).setProgress(0, 0, false);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 赋予文件全局可读权限
        String[] command = {"chmod", "644", file.toString()};
        // The chmod child process makes the cached file readable by the package installer, and
        // waitFor blocks until it ends. If it cannot be started, the exception reaches download's
        // catch and is reported as 下载失败.
        ProcessBuilder builder = new ProcessBuilder(command);

        Process process = builder.start();
        process.waitFor();
        process.destroy();

        if (callback != null) {
            //下载完成的回调
            callback.onDownloadFinished(file.getAbsolutePath());
        }
        Uri uri = null;
        // From Android N on, file URIs cannot be handed to other apps, so a FileProvider URI with
        // a read grant is used. Its authority must match a provider declared under that name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".android.upgrade.fileprovider.platform", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(contentIntent);
        Notification notification = notificationBuilder.build();
        // Assigning replaces the flags the builder set with auto-cancel only, so tapping the
        // notification dismisses it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Reusing id 0 replaces the progress notification.
        notificationManager.notify(0, notification);
    }

    private void notifyProgress(int downloaded, int total) {
        // This is reached only when the percentage rose, which requires total > 0, so the divisor
        // is never zero.
        int progress = (int) (downloaded * 100L / total);
        notificationBuilder.setContentText(getString(R.string.platform_download_progress, progress)).setProgress(100, progress, false);
        // Each update replaces the previous PendingIntent, which wraps an empty Intent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
        notificationBuilder.setContentIntent(contentIntent);
        notificationManager.notify(0, notificationBuilder.build());
        // The dialog's onProgress is fed only from here, so it gets the same throttled,
        // foreground-only updates.
        if (callback != null) {
            callback.onProgress(downloaded, total);
        }
    }
}
