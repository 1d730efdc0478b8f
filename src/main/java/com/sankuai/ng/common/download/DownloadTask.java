/*
 * Runs HTTP downloads with OkHttp into a temporary file beside the destination, and renames it to
 * the destination once its length matches the total size the server reported. Each request is
 * identified by the MD5 of its URL plus destination. runningCalls maps that key to the live Call
 * and listeners maps it to the listeners waiting on it, each map guarded by its own monitor.
 * execute runs its checks on the caller's thread and enqueues the call. The OkHttp callback then
 * writes the body, reports progress, reports completion or an error, and removes the key.
 * Completion and error notifications remove each listener as they call it, so a registered
 * listener hears at most one final event.
 */
package com.sankuai.ng.common.download;

import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.commonutils.FileUtils;
import com.sankuai.ng.commonutils.Md5Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载任务类
 */
public final class DownloadTask {

    private static final String TAG = "DownloadService";

    private NetworkStateProvider networkMonitor;

    /**
     * Key to the in-flight Call, so a second execute for the same key does not start another and
     * cancel can find the call.
     */
    private Map<String, Call> runningCalls = new HashMap<>();
    /**
     * Key to every listener still waiting for that download; several execute calls with one key
     * append to the same list.
     */
    private Map<String, List<DownloadListener>> listeners = new HashMap<>();

    public DownloadTask(NetworkStateProvider networkMonitor) {
        this.networkMonitor = networkMonitor;
    }

    /**
     * 执行下载
     */
    public String execute(final DownloadRequest request, final DownloadListener listener) {
        String key = buildKey(request);
        if (listener != null) {
            AppLog.d(TAG, "download onStart");
            listener.onStart(key);
        }
        final File file = new File(request.getDestination());
        // A non-empty regular file at the destination counts as already downloaded: the listener
        // gets onStart then onComplete, with no network access or size check, and is never
        // registered.
        if (file.exists() && file.isFile() && file.length() > 0) {
            if (listener != null) {
                AppLog.d(TAG, "download file exists, download complete");
                listener.onComplete(key, file.getPath());
            }
            return key;
        }
        if (listener != null) {
            // Registered before the network checks so the asynchronous notifications below can
            // reach it.
            synchronized (listeners) {
                List<DownloadListener> list = listeners.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    listeners.put(key, list);
                }
                list.add(listener);
            }
        }

        AppLog.d(TAG, "download network type estimate");
        // Without a provider the current type is taken as BOTH, which always passes the check
        // below.
        NetworkType currNetworkType = networkMonitor == null ? NetworkType.BOTH : networkMonitor.getCurrentNetworkType();
        NetworkType expectNetworkType = request.getNetworkType();
        // Rejects only when the request and the current network each name a specific type and the
        // two differ; null or BOTH on either side lets the download go ahead.
        if (expectNetworkType != null && expectNetworkType != NetworkType.BOTH && currNetworkType != NetworkType.BOTH && expectNetworkType != currNetworkType) {
            if (listener != null) {
                synchronized (listeners) {
                    // Unregistered before onError so a rejected listener is not left in the list
                    // for this key.
                    List<DownloadListener> list = listeners.get(key);
                    if (list != null) {
                        list.remove(listener);
                    }
                }
                listener.onError(key, new DownloadException("当前的网络状态不允许执行下载请求"));
            }
            return key;
        }
        AppLog.d(TAG, "download connection start");
        long connectTimeout = request.getConnectTimeout();
        long readTimeout = request.getReadTimeout();
        // Zero means unset here and becomes 60000 ms (60 s); the same rule applies to the read
        // timeout below.
        if (connectTimeout == 0) {
            connectTimeout = 60000;
        }
        if (readTimeout == 0) {
            readTimeout = 60000;
        }

        // Each execute builds its own client with a new connection pool and the request's own
        // timeouts and interceptors.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectionPool(new ConnectionPool())
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        if (request.getInterceptors() != null) {
            for (Interceptor interceptor : request.getInterceptors()) {
                if (interceptor != null) {
                    builder.addInterceptor(interceptor);
                }
            }
        }
        OkHttpClient client = builder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(request.getUrl());
        if (request.getHeaders() != null) {
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                if (header != null) {
                    requestBuilder.addHeader(header.getKey(), header.getValue());
                }
            }
        }

        // The temp name depends only on the key, so a repeated request for the same URL and
        // destination finds the same partial file; if the destination has no parent, java.io.File
        // resolves the name on its own.
        final File tempFile = new File(file.getParentFile(), key + ".download");
        final Call call;
        // The check and the put share one lock, so two concurrent executes with the same key
        // cannot both start a call.
        synchronized (runningCalls) {
            if (runningCalls.containsKey(key)) {
                // Already running: the listener registered above is notified by that running call.
                return key;
            }
            // Resume: an existing temp file of 1000 bytes sends "Range: bytes=1000-"; with resume
            // off the old partial file is deleted so the download starts from zero.
            if (tempFile.exists() && request.isAllowResume()) {
                requestBuilder.addHeader("Range", "bytes=" + tempFile.length() + "-");
            } else {
                FileUtils.deleteFile(tempFile);
            }
            call = client.newCall(requestBuilder.build());
            runningCalls.put(key, call);
        }

        AppLog.d(TAG, "download connection complete");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                // Any transport failure is reported as the server being unavailable; the key is
                // freed afterwards so the request can be retried.
                notifyError(key, new DownloadServerUnavailableException("下载服务不可用"));
                synchronized (runningCalls) {
                    runningCalls.remove(key);
                }
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // Cancelled before the body was read: the body is closed without being written.
                if (call.isCanceled()) {
                    if (response.body() != null) {
                        response.body().close();
                    }
                    notifyError(key, new DownloadCanceledException("下载请求被取消"));
                } else if (response != null && response.isSuccessful() && response.body() != null) {
                    writeResponseBody(key, tempFile, call, response);
                    long length = tempFile.length();
                    // For example, a resumed reply with Content-Range "bytes 1000-4999/5000" gives
                    // a total of 5000, so the temp file must have reached 5000 bytes to be renamed
                    // to the destination.
                    if (length == parseTotalLength(response)) {
                        tempFile.renameTo(file);
                        notifyComplete(key, file.getPath());
                    } else {
                        notifyError(key, new DownloadException("当前已下载的文件大小和文件实际大小不匹配"));
                    }
                } else {
                    // A non-2xx status, or a missing body, also reports the server as unavailable.
                    if (response != null && response.body() != null) {
                        response.body().close();
                    }
                    notifyError(key, new DownloadServerUnavailableException("下载服务不可用"));
                }
                // Runs after every outcome, so a later execute with the same key can start a new
                // call.
                synchronized (runningCalls) {
                    runningCalls.remove(key);
                }
            }
        });
        return key;
    }

    /**
     * 取消指定download的请求
     */
    public void cancel(String requestKey) {
        synchronized (runningCalls) {
            // The entry is removed first so the key is free at once; cancelling the call ends the
            // write loop or makes the callback take its cancelled branch.
            Call call = runningCalls.remove(requestKey);
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
    }

    /**
     * 将返回的网络流写成本地文件
     *
     * @param tempFile 临时文件
     * @param call     OkHttp的call
     * @param response OkHttp的response
     */
    private void writeResponseBody(String requestKey, File tempFile, Call call, Response response) {
        long totalLength = parseTotalLength(response);
        if (totalLength == 0) {
            notifyError(requestKey, new DownloadException("下载的文件大小为0"));
        }
        InputStream is = null;
        RandomAccessFile raf = null;
        try {
            if (!tempFile.getParentFile().exists()) {
                tempFile.getParentFile().mkdirs();
            }
            if (!tempFile.exists()) {
                tempFile.createNewFile();
            }
            // 206 means the server honoured the Range header, so writing continues at the current
            // temp length; any other success code starts at 0, and setLength then truncates the
            // old partial file, for example from 1000 bytes to 0.
            long startPos = response.code() == 206 ? tempFile.length() : 0;
            is = response.body().byteStream();
            raf = new RandomAccessFile(tempFile, "rw");
            raf.setLength(startPos);
            raf.seek(startPos);
            byte[] buf = new byte[4096];
            int len = 0;
            long factLen = 0;
            // Cancellation is checked before each read; progress reports absolute bytes, so a
            // download resumed at 1000 that has read 4096 more reports 5096.
            while (!call.isCanceled() && (len = is.read(buf)) != -1) {
                factLen = factLen + len;
                raf.write(buf, 0, len);
                notifyProgress(requestKey, startPos + factLen, totalLength);
            }
            // 未读到流末尾即退出循环, 说明请求已被取消
            if (len != -1) {
                response.body().close();
                throw new IOException("下载请求被取消");
            }
        } catch (IOException e) {
            // notifyError empties the listener list, so after the no-space error the generic error
            // below reaches no listener registered before it.
            if (e.getMessage() != null && e.getMessage().contains("ENOSPC")) {
                notifyError(requestKey, new DownloadNoSpaceException("磁盘空间不足"));
            }
            notifyError(requestKey, new DownloadException("文件下载出错"));
        } finally {
            // Both streams are closed whatever happened above; close failures are only printed.
            if (raf != null) {
                try {
                    raf.close();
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

    /**
     * Prefers the total after '/' in Content-Range, so "bytes 1000-4999/5000" gives 5000. A
     * missing header, an unparsable total such as "*", or a total of 0 falls back to
     * Content-Length, and 0 is returned if neither header gives a number.
     */
    private long parseTotalLength(Response response) {
        if (response == null) {
            return 0;
        }
        long totalLength = 0;
        String contentRange = response.header("Content-Range");
        String[] contentRangeArray;
        // The split must give exactly two parts, so a header with a second '/' is ignored.
        if (contentRange != null && contentRange.contains("/") && ((contentRangeArray = contentRange.split("/")) != null) && contentRangeArray.length == 2) {
            // 获取文件的总大小
            try {
                totalLength = Long.parseLong(contentRangeArray[1]);
            } catch (NumberFormatException e) {
                totalLength = 0;
            }
        }
        if (totalLength == 0) {
            String contentLength = response.header("Content-Length");
            if (contentLength != null && contentLength.length() > 0) {
                try {
                    totalLength = Long.parseLong(contentLength);
                } catch (NumberFormatException e) {
                    totalLength = 0;
                }
            }
        }
        return totalLength;
    }

    private void notifyComplete(String requestKey, String downloadFile) {
        AppLog.d(TAG, "download complete, downloadFile = " + downloadFile);
        // Listeners are called while the lock is held, and each is removed before its callback
        // runs.
        synchronized (listeners) {
            List<DownloadListener> list = listeners.get(requestKey);
            if (list != null) {
                Iterator<DownloadListener> it = list.iterator();
                while (it.hasNext()) {
                    DownloadListener listener = it.next();
                    it.remove();
                    if (listener != null) {
                        listener.onComplete(requestKey, downloadFile);
                    }
                }
            }
        }
    }

    private void notifyProgress(String requestKey, long downloadSize, long totalSize) {
        AppLog.d(TAG, "download progress downloadSize = " + downloadSize + "  totalSize = " + totalSize);
        synchronized (listeners) {
            List<DownloadListener> list = listeners.get(requestKey);
            if (list != null) {
                // Progress leaves listeners registered, unlike the completion and error
                // notifications.
                for (DownloadListener listener : list) {
                    if (listener != null) {
                        listener.onProgress(requestKey, downloadSize, totalSize);
                    }
                }
            }
        }
    }

    private void notifyError(String requestKey, DownloadException e) {
        AppLog.d(TAG, "download exception :", e);
        synchronized (listeners) {
            List<DownloadListener> list = listeners.get(requestKey);
            if (list != null) {
                Iterator<DownloadListener> it = list.iterator();
                while (it.hasNext()) {
                    DownloadListener listener = it.next();
                    it.remove();
                    if (listener != null) {
                        listener.onError(requestKey, e);
                    }
                }
            }
        }
    }

    private String buildKey(DownloadRequest request) {
        // The same URL and destination always give the same hex key, which also names the temp
        // file.
        StringBuilder builder = new StringBuilder();
        builder.append(request.getUrl())
                .append(request.getDestination());
        return Md5Utils.md5Hex(builder.toString().getBytes());
    }
}
