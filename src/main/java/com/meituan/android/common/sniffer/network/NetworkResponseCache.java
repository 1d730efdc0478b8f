/*
 * Decides which request URLs match the configured HTTP commands and keeps the latest captured
 * response for each URL. A caller first asks matchUrl about a request. On a match it stores the
 * response through cacheResponse or putResponse, and getResponse reads it back. All state is
 * static and shared by every caller.
 */
package com.meituan.android.common.sniffer.network;

import android.text.TextUtils;
import android.util.LruCache;

import com.meituan.android.common.sniffer.SnifferConfig;
import com.meituan.android.common.sniffer.bean.MonitorConfig;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Caches for network response.
 *
 */
public final class NetworkResponseCache {
    /**
     * Keyed by URL and limited to 5 entries; putting a sixth URL evicts the least recently used
     * one.
     */
    static LruCache<String, CachedResponse> responseCache = new LruCache<>(5);
    /**
     * Maps a URL to a hash; matchUrl rejects a URL whose stored hash equals the one passed in.
     */
    static Map<String, Integer> requestHashes = new HashMap<>();

    /**
     * A URL matches a command when the command's host is empty or equals the URL's host, and the
     * command's path array contains the URL's path exactly. The query is ignored, so path /list
     * matches /list?page=2 but not /list/. The matched URL is added to that command's urls, and
     * any exception yields false.
     */
    public static boolean matchUrl(String url, int hash) {
        try {
            if (TextUtils.isEmpty(url)) return false;
            Map<String, MonitorConfig.HttpCommand> commandMap = SnifferConfig.getHttpCommands();
            if (commandMap == null || commandMap.size() == 0) {
                return false;
            }
            if (requestHashes.containsKey(url) && requestHashes.get(url) == hash) {
                return false;
            }
            URI uri = new URI(url);
            String host = uri.getHost();
            String path = uri.getPath();
            for (Map.Entry<String, MonitorConfig.HttpCommand> entry : commandMap.entrySet()) {
                MonitorConfig.HttpCommand command = entry.getValue();
                if (TextUtils.isEmpty(command.host) || command.host.equals(host)) {
                    if (command.path != null && Arrays.asList(command.path).contains(path)) {
                        command.urls.add(url);
                        return true;
                    }
                }
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void cacheResponse(String url, int hash, byte[] body, String response) {
        // A null or empty body is stored as null; any other body is decoded with the platform
        // default charset.
        putResponse(url, hash, body == null || body.length <= 0 ? null : new String(body), response);
    }

    public static void putResponse(String url, int hash, String body, String response) {
        CachedResponse cached = new CachedResponse(url, hash, body, response);
        // Replaces any earlier entry for the same URL.
        responseCache.put(url, cached);
    }

    public static CachedResponse getResponse(String url) {
        // Returns null when the URL was never stored or has been evicted; a hit counts as a use
        // for eviction order.
        return responseCache.get(url);
    }
}
