/*
 * Finds printers in two ways: calls that go to an installed SearchService, and a direct sweep of
 * each local /24 network that probes port 9100 on every host. The sweep shares static state with
 * its tasks: one executor, one SearchScheduler reused across sweeps, and scanStartTime, which each
 * probe task carries as a token so that results from an older sweep are dropped. setService must
 * run before the service-backed methods, which otherwise throw through checkService. scanNetwork
 * and cancelSearch work without a service.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.PaperWidth;
import com.sankuai.erp.core.bean.SearchPrintTO;
import com.sankuai.erp.core.net.NetworkMonitorUtil;
import com.sankuai.erp.core.net.NetworkUtils;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 搜索中心
 */

public class SearchCenter {

    private static SearchService service;

    private final static Logger2 logger = LoggerFactory2.getLogger("SearchCenter");

    /**
     * Fixed pool of 8 threads. scanNetwork creates it lazily and creates it again when the
     * previous one is no longer active, for example after stopSearch shut it down.
     */
    private static ThreadPoolExecutor executor;
    private static SearchScheduler scheduler;
    /**
     * Token of the newest sweep, taken from System.nanoTime. A PortProbeTask whose token differs
     * belongs to an earlier sweep, and its result is discarded.
     */
    private static long scanStartTime;

    /**
     * Plug-and-play listeners called by notifyPlugAndPlay. A copy-on-write set, so the background
     * iteration never fails while listeners are added or removed.
     */
    static final CopyOnWriteArraySet<OnPrinterPlugAndPlayListener> listeners = new CopyOnWriteArraySet<>();

    static void setService(SearchService service) {
        SearchCenter.service = service;
        // init runs at once on the new service, so it is initialized before any other call can
        // reach it.
        service.init();
    }

    static void stopSearch() {
        checkService();
        service.shutdown();
        // Plug-and-play listeners are dropped along with the service, and the scheduler's executor
        // is shut down, so the next scanNetwork builds a new pool.
        listeners.clear();
        if (scheduler != null) {
            scheduler.shutdown();
        }
    }

    static void scanNetwork(WeakReference<PrinterSearchListener> wr) {
        List<String> localIps = NetworkMonitorUtil.getAvailableLocalIps();
        SearchSession session = new SearchSession(wr.get());
        // With no usable local address the session finishes at once, so the caller still gets
        // onFinish without any onSearch.
        if (CollectionUtil.isAnyEmpty(localIps)) {
            logger.warn("parsePortFromPuid() localIps : {}", CollectionUtil.listToString(localIps));
            if (session != null) {
                session.onFinish();
            }
            return;
        }
        if (!CommonUtils.isPoolActive(executor)) {
            executor = new ThreadPoolExecutor(8, 8, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                    new NamedThreadFactory("SearchExecutor"));
            // Core threads may time out, so the 8 threads exit after 60 seconds idle instead of
            // staying alive between sweeps.
            executor.allowCoreThreadTimeOut(true);
        }
        if (scheduler == null) {
            scheduler = new SearchScheduler(executor);
        } else {
            scheduler.setExecutor(executor);
        }

        // Setting the callback also resets the counters and cancels the previous sweep, clearing
        // its queued probes, so each sweep reports only to its own session. onCancel does nothing
        // here, so a cancelled sweep ends without onFinish.
        scheduler.setCallback(new SearchScheduler.SearchCallback() {
            @Override
            public void onResult(SearchPrintTO t) {
                PrinterSearchListener listener = session;
                // Probe tasks report null for hosts that did not answer. Those results count
                // toward completion in the scheduler but are not passed to the listener.
                if (listener != null && t != null) {
                    logger.info("onSearch() printer:{}", t.toString());
                    listener.onSearch(t);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onComplete() {
                logger.info("onFinish()");
                PrinterSearchListener listener = session;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });

        scanStartTime = System.nanoTime();

        int threadCount = scheduler.getThreadCount();
        // Splits host numbers 2 to 254 across the pool's threads. With 8 threads, batchSize = 253
        // / 8 + 1 = 32, and tail = start + i * 32 for start 2..33 and i 0..7 covers 2..257. The
        // tail < 255 test keeps 2..254, so each address is submitted once. The loops interleave
        // batches, so the first tasks target .2, .34, .66 and so on.
        int batchSize = 253 / threadCount + 1;
        for (String localIp : localIps) {
            // Only the first three parts of the local address are used, which limits the sweep to
            // that address's /24 range.
            String segs[] = localIp.split("\\.");
            for (int start = 2; start < batchSize + 2; start++) {
                for (int i = 0; i < threadCount; i++) {
                    int tail = start + i * batchSize;
                    if (tail < 255) {
                        // The tail is always below 255, so MessageFormat prints it without a
                        // grouping separator.
                        String host = MessageFormat.format("{0}.{1}.{2}.{3}", segs[0], segs[1], segs[2], tail);
                        PortProbeTask task = new PortProbeTask(host, scheduler);
                        task.setScanToken(scanStartTime);
                        scheduler.submit(task);
                    }
                }
            }
        }
    }

    static void cancelSearch() {
        if (scheduler != null) {
            scheduler.cancel();
        }
    }

    /**
     * Probes one host and always reports back to the scheduler: a SearchPrintTO when port 9100
     * accepted a connection, and null otherwise.
     */
    private static class PortProbeTask extends AsyncTask {
        String host;
        SearchScheduler scheduler;
        long scanToken;

        private PortProbeTask(String host, SearchScheduler scheduler) {
            this.host = host;
            this.scheduler = scheduler;
        }

        private void setScanToken(long scanToken) {
            this.scanToken = scanToken;
        }

        @Override
        public void runTask() {
            boolean canConnect = NetworkMonitorUtil.canConnect(host, 9100, 800);
            SearchPrintTO result = null;
            // The puid becomes host:9100, and the MAC comes from a lookup on the host.
            if (canConnect) {
                result = new SearchPrintTO();
                result.setPuid(host + ":9100");
                result.setMac(NetworkUtils.queryHostInfo(host));
                result.setType(DriverType.NETWORK.getType());
                result.setBrand(DriverBrand.OTHER.getBrand());
                result.setLabelPrinter(false);
                // For the NETWORK type, getPaperWidth always returns the 80 mm width, so found
                // printers default to 80 mm. Status starts as DISCONNECT.
                result.setWidth(getPaperWidth(result.getType(), result.getBrand(), result.isLabelPrinter()));
                result.setStatus(DriverStatus.DISCONNECT.getCode());
                result.setDriverType(DriverType.NETWORK);
            }
            // The token is compared with the current one so that a probe still running after a
            // newer sweep began neither counts toward nor reports into the new sweep.
            if (scanToken == scanStartTime) {
                scheduler.onResult(result);
            }
        }
    }

    static void startSearch(WeakReference<PrinterSearchListener> wr) {
        checkService();
        service.searchPrinters(wr);
    }

    static void startPlugAndPlay(final WeakReference<PrinterSearchListener> wr) {
        checkService();
        service.startPlugAndPlay(wr);
    }

    static void stopPlugAndPlay(final WeakReference<PrinterSearchListener> wr) {
        checkService();
        service.stopPlugAndPlay(wr);
    }

    static void addSearchListener(final WeakReference<PrinterSearchListener> wr) {
        checkService();
        service.addSearchListener(wr);
    }

    static void removeSearchListener(final WeakReference<PrinterSearchListener> wr) {
        checkService();
        service.removeSearchListener(wr);
    }

    /**
     * 获取同网段中不可Ping通的ip
     */
    static String acquireValidIp() {
        // Returns the first address from .2 to .254 in the local /24 range that does not answer a
        // ping. It returns null when there is no local address, when the address does not have
        // four dot-separated parts, or when every address answers. Pings run one after another on
        // the calling thread, so the call can take as long as the whole range.
        String ip = NetworkMonitorUtil.getLocalIpAddress2();
        if (PrinterTextUtils.isEmpty(ip)) {
            return null;
        }

        String segs[] = ip.split("\\.");
        if (segs.length != 4) {
            return null;
        }

        try {
            for (int i = 2; i < 255; i++) {
                ip = MessageFormat.format("{0}.{1}.{2}.{3}", segs[0], segs[1], segs[2], i);
                if (!NetworkMonitorUtil.isPingReachable(ip)) {
                    return ip;
                }
            }
        } catch (NumberFormatException e) {
            logger.error("acquireValidIP()", e);
        }

        return null;
    }

    /**
     * 通知即插即拔打印机
     */
    public static synchronized void notifyPlugAndPlay(final SearchPrintTO printer) {
        // Nothing is scheduled for a null printer or when no listener is registered. Listeners are
        // called on an ExecutorPool thread so the caller does not wait for them; synchronized only
        // serializes the scheduling.
        if (printer == null || CollectionUtil.isAnyEmpty(listeners)) {
            return;
        }

        ExecutorPool.execute(new AsyncTask() {
            @Override
            public void runTask() {
                OnPrinterPlugAndPlayListener listener;
                for (Iterator<OnPrinterPlugAndPlayListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                    listener = iterator.next();
                    if (listener != null) {
                        listener.onPlugAndPlay(printer);
                    }
                }
            }
        });
    }

    /**
     * Guards every service-backed call and throws IllegalArgumentException when setService has not
     * run.
     */
    private static void checkService() {
        if (service == null) {
            throw new IllegalArgumentException("No IPrinterService ! You must onInit a IPrinterService");
        }
    }

    /**
     * Back end behind the service-backed methods of SearchCenter. Each method receives the
     * caller's listener as a weak reference.
     */
    public interface SearchService {

        void init();

        void searchPrinters(WeakReference<PrinterSearchListener> wr);

        void shutdown();

        void startPlugAndPlay(WeakReference<PrinterSearchListener> wr);

        void stopPlugAndPlay(WeakReference<PrinterSearchListener> wr);

        void addSearchListener(WeakReference<PrinterSearchListener> wr);

        void removeSearchListener(WeakReference<PrinterSearchListener> wr);

    }


    /**
     * Network, MTS4S, MTS4Sp and VELLEREL types always get 80 mm, even for labels. Other types get 40
     * mm for labels, 76 mm for COMM_DRIVER and 58 mm otherwise. For example, COMM_DRIVER with
     * isLabel true gets 40 mm, because the label test comes first.
     */
    public static Integer getPaperWidth(int driverType, String connectInfo, boolean isLabel) {
        Integer paperWidth;
        if (DriverType.NETWORK.getType() == driverType || DriverType.MTS4S.getType() == driverType || DriverType.MTS4Sp.getType() == driverType || DriverType.VELLEREL.getType() == driverType) {
            paperWidth = PaperWidth.WIDTH_80MM.getValue();
        } else {
            if (isLabel) {
                paperWidth = PaperWidth.WIDTH_40MM.getValue();
            } else if (DriverType.COMM_DRIVER.getType() == driverType) {
                paperWidth = PaperWidth.WIDTH_76MM.getValue();
            } else {
                paperWidth = PaperWidth.WIDTH_58MM.getValue();
            }
        }
        return paperWidth;
    }
}
