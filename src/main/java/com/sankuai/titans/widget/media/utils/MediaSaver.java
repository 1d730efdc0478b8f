/*
 * Saves images into shared storage and registers them with the media index, and keeps one
 * process-wide list of path strings. downloadImage hands an ImageDownloadTask to the shared
 * TaskExecutor. The task fetches the URL with the caller's headers, passes the response body to
 * saveStream, and reports through DownloadCallback on that worker thread. saveStream writes
 * through a MediaStore insert on API 29 and later. Below that it writes a plain file and then
 * inserts or updates its index row.
 */
package com.sankuai.titans.widget.media.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.URLUtil;

import com.meituan.android.privacy.interfaces.PrivacyResolver;
import com.sankuai.titans.result.util.ContentResolverProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaSaver {

    public static final int RESULT_NONE = 0;

    /**
     * Shared by all callers, and read or changed only inside the three class-synchronized methods
     * below.
     */
    private static final List<String> paths = new ArrayList<>();

    private MediaSaver() {
    }


    /**
     * Replaces the whole contents. The list passed in must not be null, because addAll on null
     * throws.
     */
    public synchronized static void setPaths(List<String> list) {
        paths.clear();
        paths.addAll(list);
    }

    /**
     * Returns the internal list object itself, so anything a caller does with it later happens
     * outside the class lock.
     */
    public synchronized static List<String> getPaths() {
        return paths;
    }

    public synchronized static void clearPaths() {
        paths.clear();
    }

    /**
     * headers must be non-null: run iterates it, and a null map ends in onError with "error"
     * instead of a download.
     */
    public static void downloadImage(String url, HashMap<String, String> headers, String resolverKey, DownloadCallback callback) {
        execute(new ImageDownloadTask(url, callback, headers, resolverKey));
    }

    public static void execute(Runnable runnable) {
        TaskExecutor.getInstance().execute(runnable);
    }

    // Android Q preview builds are treated as API 29.
    private static int getApiLevel() {
        // Release builds report CODENAME "REL", whose first letter is not 'Q', so they fall
        // through to SDK_INT.
        return Build.VERSION.CODENAME.charAt(0) == 'Q' ? 29 : Build.VERSION.SDK_INT;
    }

    /**
     * Puts the file's absolute path and name into a new row of the image or video collection
     * through the PrivacyResolver chosen by resolverKey. It returns that resolver's insert result,
     * which saveStream treats null as failure. The storage-state check does not change which call
     * is made.
     */
    public static Uri insertMedia(Context context, boolean isImage, File file, String resolverKey) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());

        final String storageState = Environment.getExternalStorageState();
        Uri externalContentUri;
        if (isImage) {
            externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            externalContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }

        PrivacyResolver resolver = ContentResolverProvider.getPrivacyResolver(context, resolverKey);
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            return resolver.insert(externalContentUri, values);
        } else {
            return resolver.insert(externalContentUri, values);
        }
    }

    /**
     * Copies in 10 KB chunks until read reports end of stream. A null stream on either side copies
     * nothing and raises no error. Neither stream is flushed or closed here; the caller owns both.
     */
    private static void copyStream(InputStream is, OutputStream os) throws IOException {
        if (is == null || os == null) {
            return;
        }

        final int BUFFER_SIZE = 10240;
        int read;
        byte[] buffer = new byte[BUFFER_SIZE];
        while ((read = is.read(buffer)) > 0) {
            os.write(buffer, 0, read);
        }
    }

    /**
     * Returns a content Uri on API 29 and later, and a file Uri below that. The input stream is
     * never closed here, so the caller must close it.
     */
    public static Uri saveStream(Context context, File file, String title, String mimeType, InputStream is, String resolverKey) throws IOException {
        Uri uri;
        if (getApiLevel() >= 29) {
            uri = insertMedia(context, true, file, resolverKey);
            // Fails before any bytes are written when the provider returns no row.
            if (uri == null) {
                throw new IOException("insert error");
            }
            // try-with-resources closes the descriptor and the output stream even when the
            // copy throws.
            try (ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "w");
                 FileOutputStream os = new FileOutputStream(parcelFileDescriptor.getFileDescriptor())) {
                copyStream(is, os);
            }
        } else {
            // The result of mkdirs is ignored. If the directory still cannot be made, the
            // FileOutputStream below throws FileNotFoundException, which is an IOException.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try (FileOutputStream os = new FileOutputStream(file)) {
                copyStream(is, os);
            }

            // 7 is only a capacity hint; five values are put.
            ContentValues values = new ContentValues(7);
            long currentTime = System.currentTimeMillis();
            values.put(MediaStore.Images.Media.TITLE, title);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
            values.put(MediaStore.Images.Media.DATE_TAKEN, currentTime);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            String path = file.getAbsolutePath();
            values.put(MediaStore.Images.Media.DATA, path);
            ContentResolver mContentResolver = context.getContentResolver();
            Cursor cursor = null;
            try {
                // Looks up an existing row by exact path. If one exists it is updated by its _ID,
                // so rewriting the same file does not add a second index entry; otherwise a new
                // row is inserted.
                cursor = mContentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        null,
                        MediaStore.Images.Media.DATA + "=?",
                        new String[]{file.getAbsolutePath()}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                    mContentResolver.update(
                            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id), values, null, null);
                } else {
                    mContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            uri = Uri.fromFile(file);
        }
        return uri;

    }


    /**
     * Performs one download per instance and runs on a TaskExecutor worker thread, so every
     * callback arrives off the main thread.
     */
    static class ImageDownloadTask implements Runnable {

        private final String url;
        private HashMap<String, String> headers;
        DownloadCallback callback;
        private final String resolverKey;

        public ImageDownloadTask(String url, DownloadCallback callback, HashMap<String, String> headers, String resolverKey) {
            this.callback = callback;
            this.url = url;
            this.headers = headers;
            this.resolverKey = resolverKey;
        }

        @Override
        public void run() {
            try {
                // Only http and https URLs reach the network; any other scheme gets "no
                // http/https" straight away.
                if (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) {

                    // The File given to saveStream lies in the StorageDirs pictures directory,
                    // and its name also serves as the title.
                    File pictures = StorageDirs.getPublicDirectory(Environment.DIRECTORY_PICTURES);
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setDoInput(true);
                    // addRequestProperty adds a value without replacing any earlier value for the
                    // same key.
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        conn.addRequestProperty(entry.getKey(), entry.getValue());
                    }
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    File file = new File(pictures, URLUtil.guessFileName(url, null, conn.getContentType()));
                    Uri uri;
                    try {
                        uri = saveStream(callback.getContext(), file, file.getName(), "image/*", is, resolverKey);
                    } finally {
                        if (is != null) {
                            is.close();
                        }
                        conn.disconnect();
                    }

                    // The success Uri is the one that saveStream returned.
                    callback.onSuccess(url, uri);

                } else {
                    callback.onError(url, "no http/https");
                }
            } catch (final Exception e) {
                callback.onError(url, "error");
            } catch (final OutOfMemoryError e) {
                callback.onError(url, "oom");
            }

        }
    }


    /**
     * Every method is called on the executor thread that runs the download.
     */
    public interface DownloadCallback {
        Context getContext();

        void onSuccess(String url, Uri uri);

        void onError(String url, String error);
    }

}
