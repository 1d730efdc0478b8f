/*
 * Resolves discovered services to host and port on a supplied thread pool, one blocking task per
 * service. Each task records the service name in pendingServices, starts resolution, and polls
 * once a second until the name is gone. The name goes when the resolve succeeds or fails, when
 * NsdDiscoverer forgets a lost service, or after 20 s. Resolved services that have a name and a
 * host are reported to the printer listener.
 */
package com.sankuai.erp.print.v2;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.sankuai.erp.core.AsyncTask;
import com.sankuai.erp.core.NsdPrinterManager;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ThreadPoolExecutor;

class NsdResolver implements NsdManager.ResolveListener {

    private static final Logger2 logger = LoggerFactory2.getLogger("SyncNsdResolveTools");

    private final NsdManager nsdManager;
    private final ThreadPoolExecutor executor;
    private final NsdPrinterManager.NsdEventListener printerListener;
    /**
     * Keyed by service name, so two services sharing a name share one entry and the first
     * completion ends both waits.
     */
    private final Set<String> pendingServices = new CopyOnWriteArraySet<>();

    private static final long resolveTimeoutMs = 20 * 1000;

    NsdResolver(NsdManager nsdManager, ThreadPoolExecutor threadPoolExecutor, NsdPrinterManager.NsdEventListener listener) {
        this.nsdManager = nsdManager;
        this.printerListener = listener;
        this.executor = threadPoolExecutor;
    }

    /**
     * Does nothing when the pool is not active; otherwise each waiting task holds a pool thread
     * for up to 20 s.
     */
    void resolve(final NsdServiceInfo serviceInfo) {
        if (CommonUtils.isPoolActive(executor)) {
            executor.execute(new AsyncTask() {
                @Override
                protected void runTask() {
                    if (nsdManager != null) {
                        logger.info("\u89e3\u6790\u6253\u5370\u670d\u52a1\u4fe1\u606f:nsdServiceInfo={}", serviceInfo);
                        pendingServices.add(serviceInfo.getServiceName());
                        long startTimeMs = TimeUtils.currentMillis();
                        nsdManager.resolveService(serviceInfo, new NsdManager.ResolveListener() {
                            @Override
                            public void onResolveFailed(NsdServiceInfo info, int errorCode) {
                                NsdResolver.this.onResolveFailed(info, errorCode);
                            }

                            @Override
                            public void onServiceResolved(NsdServiceInfo info) {
                                NsdResolver.this.onServiceResolved(info);
                            }
                        });
                        // 若正在解析，则等待解析完成
                        while (pendingServices.contains(serviceInfo.getServiceName())) {
                            // Example: a resolve started at t=0 and still pending at t=20 s has
                            // its entry removed and the task returns; a late callback then removes
                            // a name that is already gone.
                            if ((TimeUtils.currentMillis() - startTimeMs) >= resolveTimeoutMs) {
                                logger.info("\u89e3\u6790\u8d85\u65f6:serviceName={}", serviceInfo.getServiceName());
                                pendingServices.remove(serviceInfo.getServiceName());
                                return;
                            }
                            // Polling at 1 s means a completion is noticed up to about a second
                            // late.
                            CommonUtils.quietSleep(1 * 1000);
                        }
                        logger.info("\u7f13\u5b58\u6c60\u4e2d\u65e0\u6b64\u4fe1\u606f:serviceName={}", serviceInfo.getServiceName());
                    }
                }
            });
        }
    }

    @Override
    public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
        logger.info("resolveListener->onQueryFailed:serviceInfo={},errorCode={}", serviceInfo, errorCode);
        // 解析失败 移除缓存
        pendingServices.remove(serviceInfo.getServiceName());

        // FAILURE_ALREADY_ACTIVE means a resolve is already in progress, so the
        // service is queued again as a fresh task, with no limit on retries.
        if ((nsdManager != null) && (NsdManager.FAILURE_ALREADY_ACTIVE == errorCode)) { //如果正忙则重新解析服务
            try {
                resolve(serviceInfo); //把需要解析的Service放入线程池
            } catch (Exception e) {
                logger.error("\u5f00\u59cb\u89e3\u6790\u5931\u8d25", e);
            }
        }
    }

    @Override
    public void onServiceResolved(NsdServiceInfo serviceInfo) {
        logger.info("resolveListener->onServiceResolved:serviceInfo={}", serviceInfo);
        // Removing the name is what ends the waiting loop in resolve.
        pendingServices.remove(serviceInfo.getServiceName());

        if (printerListener == null) {
            logger.warn("mDiscoveryListener->onServiceLost->iNsdPrinterListener\u4e3a\u7a7a");
        } else if (!PrinterTextUtils.isEmpty(serviceInfo.getServiceName()) && serviceInfo.getHost() != null) {
            printerListener.onServiceFound(serviceInfo.getServiceName(), serviceInfo.getHost().getHostAddress(), serviceInfo.getPort());
        }
    }

    /**
     * Called by NsdDiscoverer when a service is lost; null is ignored.
     */
    void forgetService(NsdServiceInfo serviceInfo) {
        if (null != serviceInfo) {
            logger.info("onLost()->\u6536\u5230\u6253\u5370\u673a\u65ad\u5f00\u7684\u4fe1\u606f:serviceName={}", serviceInfo.getServiceName());
            pendingServices.remove(serviceInfo.getServiceName());
        }
    }
}
