/*
 * Tracks whether the network is reachable and tells registered listeners when the tracked status
 * flips. A live check pings through NetworkManager with a two-second limit and stores the result
 * in a ten-second cache. isOnlineWithCache reads that cache and pings when it is empty or expired,
 * while pingAsyc refreshes it on the thread pool.
 */
package com.sankuai.sjst.rms.ls.common.cloud;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.sjst.local.server.utils.ThreadUtil;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class NetUtil {

    private static final String KEY = "online";

    /**
     * Last known status; it starts offline and changes only through setOnlineStatus.
     */
    private static boolean onlineStatus = false;

    private static Set<OnlineStatusChangeListener> listeners = new HashSet<>();
    private static LoadingCache<String, Boolean> onlineCache = CacheBuilder.newBuilder().expireAfterWrite(
            10, TimeUnit.SECONDS).build(new CacheLoader<String, Boolean>() {
        @Override
        public Boolean load(String s) throws Exception {
            return isOnline();
        }
    });


    public static synchronized void setOnlineStatus(boolean onlineStatus) {
        // Listeners hear only a real change, so repeated calls with the same value do nothing.
        if (NetUtil.onlineStatus != onlineStatus) {
            log.info("online status changed , new status={}", onlineStatus);
            NetUtil.onlineStatus = onlineStatus;
            for (final OnlineStatusChangeListener listener : listeners) {
                // Each listener runs on the pool, so callbacks run outside the class lock and may
                // finish in any order.
                ThreadUtil.getThreadPool().submit(new Runnable() {
                    @Override
                    public void run() {
                        listener.onChange(onlineStatus);
                    }
                });
            }
        }
    }

    public static boolean isOnlineWithCache() {
        return onlineCache.getUnchecked(KEY);
    }

    public static boolean isOnline() {
        log.info("ping start");
        boolean ping = ping();
        // A failed ping leaves the tracked status unchanged; only success sets it here.
        if (ping) {
            //连接成功， 顺便设置在线状态
            setOnlineStatus(true);
        }
        //更新缓存
        onlineCache.put(KEY, ping);
        log.info("ping end");
        return ping;
    }

    public static synchronized void addListener(OnlineStatusChangeListener listener) {
        listeners.add(listener);
    }

    private static boolean ping() {
        return NetworkManager.pingNetwork(2, TimeUnit.SECONDS);
    }

    /**
     * 异步更新缓存
     */
    public static void pingAsyc() {
        ThreadUtil.getThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                isOnline();
            }
        });
    }
}
