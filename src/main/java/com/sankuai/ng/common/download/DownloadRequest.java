/*
 * Describes one download: source URL, target path, extra headers, interceptors, timeouts, required
 * network type and whether resume is allowed. It is built through the nested Builder, whose build
 * method rejects an empty url or destination. newBuilder copies an existing request into a fresh
 * Builder with its own header map and interceptor list, so a changed copy does not alter the
 * original's collections. DownloadTask reads these values to set up the OkHttp client and request.
 */
package com.sankuai.ng.common.download;

import com.sankuai.ng.commonutils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * 下载请求参数, 封装下载的所有参数
 */
public final class DownloadRequest {
    /**
     * 文件下载地址
     */
    private String url;
    /**
     * 目标文件地址
     */
    private String destination;
    /**
     * 额外的网络协议头
     */
    private Map<String, String> headers;
    /**
     * 需要添加的拦截器
     */
    private List<Interceptor> interceptors;

    /**
     * 连接超时时间
     */
    private long connectTimeout;

    /**
     * 读取超时时间
     */
    private long readTimeout;

    /**
     * 要求当前网络的类型
     */
    private NetworkType networkType;

    /**
     * 是否支持断点续传
     */
    private boolean allowResume;


    /**
     * Private, so a request can only come from Builder.build, which has already checked url and
     * destination.
     */
    private DownloadRequest(Builder builder) {
        this.url = builder.url;
        this.destination = builder.destination;
        this.headers = builder.headers;
        this.interceptors = builder.interceptors;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.networkType = builder.networkType;
        this.allowResume = builder.allowResume;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public String getUrl() {
        return url;
    }

    public String getDestination() {
        return destination;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public NetworkType getNetworkType() {
        return networkType;
    }

    public boolean isAllowResume() {
        return allowResume;
    }

    public static class Builder {
        private String url;
        private String destination;
        /**
         * Defaults: empty headers and interceptors, zero timeouts (DownloadTask turns 0 into 60000
         * ms), no required network type, and resume allowed.
         */
        private Map<String, String> headers = new HashMap<String, String>();
        private List<Interceptor> interceptors = new ArrayList<Interceptor>();
        private long connectTimeout;
        private long readTimeout;
        private NetworkType networkType;
        private boolean allowResume = true;

        public Builder() {
        }

        /**
         * New HashMap and ArrayList copies keep additions made through this builder out of the
         * source request's collections; the source's collections are non-null because every
         * Builder starts them non-empty-capable and nothing sets them to null.
         */
        public Builder(DownloadRequest request) {
            url = request.url;
            destination = request.destination;
            headers = new HashMap<String, String>(request.headers);
            interceptors = new ArrayList<Interceptor>(request.interceptors);
            connectTimeout = request.connectTimeout;
            readTimeout = request.readTimeout;
            networkType = request.networkType;
            allowResume = request.allowResume;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setDestination(String destination) {
            this.destination = destination;
            return this;
        }

        public Builder addHeader(String name, String value) {
            // Silently ignores an empty name, a name containing ':' or a null value; for example
            // addHeader("A:b", "x") adds nothing. A repeated name replaces the earlier value,
            // since headers is a map.
            if (StringUtils2.isEmpty(name) || name.contains(":") || value == null) {
                return this;
            }
            headers.put(name, value);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            // Null interceptors, and ones already present by equals, are skipped, so each appears
            // once and in the order first added.
            if (interceptor == null || interceptors.contains(interceptor)) {
                return this;
            }
            interceptors.add(interceptor);
            return this;
        }

        public Builder setNetworkType(NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        /**
         * Milliseconds, as DownloadTask passes it with TimeUnit.MILLISECONDS; 0 means the 60000 ms
         * default.
         */
        public Builder setConnectTimeout(long timeout) {
            this.connectTimeout = timeout;
            return this;
        }

        public Builder setReadTimeout(long timeout) {
            this.readTimeout = timeout;
            return this;
        }

        public Builder setAllowResume(boolean allow) {
            this.allowResume = allow;
            return this;
        }

        public DownloadRequest build() {
            // url and destination are the only required fields; everything else keeps its default.
            if (StringUtils2.isEmpty(url)) {
                throw new IllegalArgumentException("Illegal downloadUrl");
            }
            if (StringUtils2.isEmpty(destination)) {
                throw new IllegalArgumentException("Illegal destinationFile");
            }
            return new DownloadRequest(this);
        }
    }
}
