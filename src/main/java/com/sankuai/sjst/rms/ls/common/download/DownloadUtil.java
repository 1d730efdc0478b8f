/*
 * Offers two ways to download. download hands file downloads to DownloadManager, which is set up
 * once on first use, after turning the relative file path into one under HostContext's download
 * directory. The downloadString and downloadStream methods fetch directly through a shared
 * OkHttpClient. Per-request timeouts travel as two private headers: getResponseBody sets them from
 * the DownloadRequest, and the client's interceptor reads them back and applies them to the chain
 * before proceeding. Requests that carry their own interceptors get a derived client that keeps
 * the shared client's settings.
 */
package com.sankuai.sjst.rms.ls.common.download;

import com.sankuai.ng.common.download.DownloadManager;
import com.sankuai.ng.common.download.DownloadRequest;
import com.sankuai.ng.common.download.IDownloadListener;
import com.sankuai.ng.common.download.NetworkType;
import com.sankuai.sjst.local.server.config.context.HostContext;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lombok.extern.slf4j.Slf4j;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;

/**
 * 下载工具类
 */
@Slf4j
public class DownloadUtil {

    /**
     * These header names carry timeouts from getResponseBody to the client interceptor as
     * millisecond values in decimal strings. They stay on the request that is sent.
     */
    private static final String CONNECT_TIMEOUT = "CUSTOM_CONNECT_TIMEOUT";
    private static final String READ_TIMEOUT = "CUSTOM_READ_TIMEOUT";

    /**
     * Set once DownloadManager.init has returned, so later downloads skip setup; volatile makes
     * the write visible to other threads.
     */
    private static volatile boolean init = false;

    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // 设置超时时间
                    Request request = chain.request();
                    // Example: a header value of 5000 gives this call a 5000 ms connect timeout. A
                    // missing or non-positive value keeps the client default, and a non-numeric
                    // value makes Long.valueOf throw NumberFormatException out of the call.
                    String connectTimeout = request.header(CONNECT_TIMEOUT);
                    if (connectTimeout != null) {
                        long timeout = Long.valueOf(connectTimeout);
                        if (timeout > 0) {
                            chain = chain.withConnectTimeout((int)timeout, TimeUnit.MILLISECONDS);
                        }
                    }

                    String readTimeout = request.header(READ_TIMEOUT);
                    if (readTimeout != null) {
                        long timeout = Long.valueOf(readTimeout);
                        if (timeout > 0) {
                            chain = chain.withReadTimeout((int)timeout, TimeUnit.MILLISECONDS);
                        }
                    }

                    return chain.proceed(request);
                }
            })
            .build();


    /**
     * 下载文件
     *
     * @param downloadRequest {@link DownloadRequest}
     */
    public static void download(DownloadRequest downloadRequest, IDownloadListener downloadListener) {
        // This must run before DownloadManager.getInstance() is used; once init is set, later
        // calls return at once.
        initDownloadManager();

        // 设置绝对路径
        DownloadRequest request = downloadRequest.toBuilder()
                .filePath(getAbsolutePath(downloadRequest.getFilePath()))
                .build();

        DownloadManager.getInstance().download(request, downloadListener);
    }


    public static String downloadString(String url) throws Exception {
        Request request = new Request.Builder().url(url).build();
        // This uses the shared client with its default timeouts and no extra headers, and reads
        // the whole body into a String.
        Response response = okHttpClient.newCall(request).execute();
        return response.body().string();
    }

    public static String downloadString(DownloadRequest downloadRequest) throws Exception {
        return getResponseBody(downloadRequest).string();
    }

    public static InputStream downloadStream(String url) throws Exception {
        Request request = new Request.Builder().url(url).build();
        Response response = okHttpClient.newCall(request).execute();
        // The caller owns the returned stream, and closing it releases the underlying response.
        return response.body().byteStream();
    }

    public static InputStream downloadStream(DownloadRequest downloadRequest) throws Exception {
        return getResponseBody(downloadRequest).byteStream();
    }

    /**
     * 初始化下载工具 只初始化一次
     *
     */
    private static void initDownloadManager() {
        if (init) {
            return;
        }

        DownloadManager.init(new com.sankuai.ng.common.download.NetworkTypeProvider() {
            /**
             * 获取当前网络类型
             *
             * @return {@link NetworkType} 网络类型
             */
            @Override
            public NetworkType getCurrentNetworkType() {
                // This always returns NetworkType.BOTH, whatever the actual connection is.
                return NetworkType.BOTH;
            }
        });

        init = true;
    }


    private static String getAbsolutePath(String relativePath) {
        // Example: with download directory /data/dl and relative path a.apk, the result is
        // /data/dl/a.apk where the separator is a slash. A relativePath that starts with a
        // separator gets a doubled separator.
        return HostContext.getDownloadFilePath() + File.separator + relativePath;
    }


    private static ResponseBody getResponseBody(DownloadRequest downloadRequest) throws IOException {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(downloadRequest.getUrl());

        // The caller's headers are added before the timeout headers, using addHeader, which
        // appends rather than replaces.
        if (MapUtils.isNotEmpty(downloadRequest.getHeaders())) {
            for (Map.Entry<String, String> entry : downloadRequest.getHeaders().entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        // Example: a connectTimeout of 3000 adds the header CUSTOM_CONNECT_TIMEOUT: 3000, which
        // the shared interceptor turns into a 3000 ms connect timeout for this call only. A value
        // of 0 or less adds nothing and keeps the default.
        if (downloadRequest.getConnectTimeout() > 0) {
            requestBuilder.addHeader(CONNECT_TIMEOUT, String.valueOf(downloadRequest.getConnectTimeout()));
        }
        if (downloadRequest.getReadTimeout() > 0) {
            requestBuilder.addHeader(READ_TIMEOUT, String.valueOf(downloadRequest.getReadTimeout()));
        }

        OkHttpClient client = okHttpClient;
        // newBuilder copies the shared client's interceptors, so the timeout interceptor still
        // runs first and the request's interceptors run after it.
        if (CollectionUtils.isNotEmpty(downloadRequest.getInterceptors())) {
            OkHttpClient.Builder clientBuilder = okHttpClient.newBuilder();
            for (Interceptor interceptor : downloadRequest.getInterceptors()) {
                clientBuilder.addInterceptor(interceptor);
            }
            client = clientBuilder.build();
        }

        // The body is returned whatever the HTTP status code is; callers read it with string() or
        // byteStream().
        Response response = client.newCall(requestBuilder.build()).execute();
        return response.body();
    }

}
