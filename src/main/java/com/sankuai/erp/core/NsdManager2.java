/*
 * Tracks network printers reported by an NsdBackend and passes their details to registered
 * NsdPrintSender listeners. Each found event is keyed by a normalized puid. If info for that puid
 * is cached, it is updated and re-sent at once; otherwise a PrintInfoResolver on a single-thread
 * pool queries the printer and caches the result. Found and lost notifications run on a
 * single-thread listener pool and are filtered against discoveredPuids. A scheduled task stops
 * discovery on its first tick and again whenever notifyRestartService was called within the
 * previous 16 seconds. init2 must run before registration, and destroy shuts the pools down.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.nsd.NsdPrintInfo;
import com.sankuai.erp.core.nsd.NsdPrintSender;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.NsdPrinterUtils;
import com.sankuai.erp.core.utils.StringUtils2;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class NsdManager2 {
	public static final String PRINTER_SERVICE_TYPE = "_mtethprinter._tcp";
	private static final Logger logger = LoggerFactory.getLogger("NsdManager");
	/**
	 * 16000 ms, used both as the delay between discovery ticks and as the window in which a
	 * restart request is acted on.
	 */
	private static final long RESTART_INTERVAL_MS = 8000 * 2;
	/**
	 * Keyed by normalized puid. Only destroy removes entries, so a printer that was lost and then
	 * found again reuses its cached info. Resolver fallback values are never stored here.
	 */
	private static final Map<String, NsdPrintInfo> printInfoCache = Collections.synchronizedMap(new HashMap<String, NsdPrintInfo>());
	/**
	 * Puids currently treated as present. notifyNsdInfoFound adds to it, notifyNsdInfoLost2
	 * removes from it, and discoverServices and destroy clear it. Queued found tasks check it
	 * again when they run.
	 */
	private static final Set<String> discoveredPuids = Collections.synchronizedSet(new HashSet<String>());
	/**
	 * Copy-on-write, so a notify task iterates a snapshot while listeners are added or removed
	 * from other threads.
	 */
	private static final CopyOnWriteArraySet<NsdPrintSender> listeners = new CopyOnWriteArraySet<>();
	static private ScheduledThreadPoolExecutor discoveryExecutor;
	private static ThreadPoolExecutor resolveExecutor;
	private static ThreadPoolExecutor listenerExecutor;
	private static NsdBackend nsdService;
	/**
	 * Time of the latest notifyRestartService call. A value of 0 means no call since init2; it
	 * gives a huge interval, so no restart follows.
	 */
	private static AtomicLong lastNotifyTime = new AtomicLong(0L);
	/**
	 * While true, the next discovery tick stops discovery unconditionally and then clears the
	 * flag.
	 */
	private static AtomicBoolean firstStart = new AtomicBoolean(true);

	static void restartDiscovery(){
		// Only delegates to discoverServices, which stops the backend and clears discoveredPuids;
		// nothing here starts discovery again.
		discoverServices();
	}

	public static class PrintInfoResolver extends SafeRunnable {
		private final static int MAX_RETRY = 3;
		private static final ConcurrentHashMap<String, Lock> lockMap = new ConcurrentHashMap<>();
		final String puid, ip;
		final int port;

		PrintInfoResolver(String puid, String ip, int port) {
			this.puid = puid;
			this.ip = ip;
			this.port = port;
		}

		@Override
		protected void doWork() {
			// A fair lock per puid serialises resolvers for the same printer. When several found
			// events queued resolvers before the first one finished, the later ones find the
			// cached result instead of querying again.
			Lock lock = getPuidLock();
			lock.lock();
			final NsdPrintInfo info = printInfoCache.get(puid);
			try {
				if (info != null) {//直接从缓存顶出信息
					// Sends a new NsdPrintInfo built from the cached entry, not the cached
					// instance that queryAndCacheInfo2 updates in place.
					notifyNsdInfoFound(new NsdPrintInfo(info));
					return;
				}
				logger.info("queryAndCacheInfo->缓存不存在信息，开始异步获取puid={}", puid);
				// Makes up to MAX_RETRY (3) queries back to back with no pause. The first non-null
				// result is cached and sent, and the remaining attempts are skipped.
				for (int i = 0; i < MAX_RETRY; i++) {
					logger.info("开始查询打印机信息->第{}次", i);
					NsdPrintInfo newInfo = NsdPrinterUtils.queryPrintInfo2(puid, ip, port);
					if (newInfo != null) {
						printInfoCache.put(puid, newInfo);
						notifyNsdInfoFound(new NsdPrintInfo(newInfo));
						return;
					}
				}
				logger.info("queryAndCacheInfo->打印机信息查询失败，返回默认值:puid={}", puid);
				// The fallback carries only ip, port and puid and is not cached, so the next found
				// event for this puid starts a new resolve.
				NsdPrintInfo newInfo = new NsdPrintInfo();//返回默认值
				newInfo.setIp(ip);
				newInfo.setPort(port);
				newInfo.setPuid(puid);
				notifyNsdInfoFound(newInfo);
			} finally {
				lock.unlock();
			}
		}

		/**
		 * Tries a plain lookup first. On a miss, putIfAbsent inside the monitor keeps a single
		 * lock per puid when two resolvers race. Entries are never removed.
		 */
		private Lock getPuidLock(){
			Lock lock = lockMap.get(puid);
			if(lock == null){
				synchronized (lockMap){
					lock = new ReentrantLock(true);
					Lock firstVlock = lockMap.putIfAbsent(puid, lock);
					if(firstVlock != null){
						lock = firstVlock;
					}
				}
			}
			return lock;
		}
	}

	public interface NsdInfoCallback {
		void onNsdInfoFound(String mdnsResponse, String host, int port);

		void onNsdInfoLost(String puid);
	}

	public interface NsdBackend {
		/**
		 * 启动打印机nsd服务
		 */
		void startDiscovery(NsdInfoCallback callback ) throws PrinterException;

		/**
		 * 停止打印机nsd服务
		 */
		void stop();

		void awaitStop() throws InterruptedException;

		void restart();

		/**
		 * 获取是否支持打印机nsd服务
		 */
		boolean isCompatible();
	}

	private NsdManager2() {
	}

	private static synchronized void discoverServices() {
		try {
			// Failures from stop or awaitStop are logged and swallowed. If stop throws,
			// discoveredPuids is not cleared.
			nsdService.stop();
			discoveredPuids.clear();
			nsdService.awaitStop();
		} catch (Exception e) {
			logger.error("init->discoverServices 失败", e);
		}
	}

	static void notifyRestartService(){
		// Only records the time. The next discovery tick stops discovery if it runs within 16 s of
		// this call.
		long lastConnectTime = TimeUtils.currentMillis();
		lastNotifyTime.set(lastConnectTime);
		logger.info("notifyRestartService（)-> 通知Nsd服务重启:lastNotifyNsdSearchTime={}", lastConnectTime);
	}

	static void init2(NsdBackend backend) {
		// Stored before the early returns, so checkInitialized and isNsdAvailable pass even when
		// NSD is disabled or incompatible. In those cases the pools and the discovery task are not
		// created.
		nsdService = backend;
		if (Environment.CONFIG == null) {
			logger.error("init() -> Environment.CONFIG is null");
			return;
		}
		if (!Environment.CONFIG.isEnableNsdPrinter()) {
			logger.warn("init() -> NSD功能禁用");
			return;
		}
		if(nsdService != null && !nsdService.isCompatible()) {
			logger.warn("init() -> NSD功能不兼容");
			return;
		}
		// One worker with a 10-slot queue. When the queue is full, DiscardOldestPolicy drops the
		// oldest waiting resolver to admit the new one.
		resolveExecutor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.MILLISECONDS,
				new LinkedBlockingQueue<Runnable>(10),
				new NamedThreadFactory("NsdInfoResolveExecutor"),
				new ThreadPoolExecutor.DiscardOldestPolicy());
		// One worker keeps found and lost notifications in submission order. Up to 1000 may wait;
		// beyond that the oldest is dropped.
		listenerExecutor = new ThreadPoolExecutor(1, 1, 10,
				TimeUnit.MILLISECONDS,
				new LinkedBlockingQueue<Runnable>(1000),
				new NamedThreadFactory("mNsdListenerNotifyExecutor"),
				new ThreadPoolExecutor.DiscardOldestPolicy());

		try {
			nsdService.startDiscovery(new NsdInfoCallback() {
				@Override
				public void onNsdInfoFound(String mdnsResponse, String host, int port) {
					// The backend's first argument is treated as the raw puid and is normalized in
					// queryAndCacheInfo2.
					queryAndCacheInfo2(mdnsResponse, host, port);
				}

				@Override
				public void onNsdInfoLost(String puid) {
					notifyNsdInfoLost2(normalizePuid(puid));
				}
			});
		} catch (PrinterException e) {
			logger.error("init->iNsdManager.init() 失败", e);
		}

		// Reset on every init2, so the first tick stops discovery and no earlier restart request
		// carries over.
		firstStart.set(true);
		lastNotifyTime.set(0);

		// Created only when not already running, so a repeated init2 keeps the existing schedule.
		if(!CommonUtils.isPoolRunning(discoveryExecutor)){
			discoveryExecutor = new ScheduledThreadPoolExecutor(1,
					new NamedThreadFactory("NsdDiscoveryExecutor"),
					new ThreadPoolExecutor.DiscardOldestPolicy());
			discoveryExecutor.scheduleWithFixedDelay(new SafeRunnable() {
				@Override
				protected void doWork() {
					if (firstStart.get()) {
						logger.info("首次初始化，需启动:isFirstStart={}", firstStart.get());
						firstStart.set(false);
						restartDiscovery();
						return;
					}
					// Example: notified at 100000 ms, a tick at 110000 sees 10000 and restarts,
					// while a tick at 126000 sees 26000 and does not. An interval of 0 or less is
					// also skipped.
					long intervalTime = TimeUtils.currentMillis() - lastNotifyTime.get();
					if (intervalTime > 0 && intervalTime <= RESTART_INTERVAL_MS) {
						logger.info("最后通知时间在16s内，需要重启");
						restartDiscovery();
					}
				}
			}, 0, RESTART_INTERVAL_MS, TimeUnit.MILLISECONDS);
		}
	}

	static synchronized void destroy() {
		if(CommonUtils.isPoolRunning(discoveryExecutor)){
			discoveryExecutor.shutdownNow();
		}
		if (nsdService != null) {
			nsdService.restart();
		}
		// shutdownNow drops tasks still queued, so pending resolves and notifications never run.
		if(CommonUtils.isPoolRunning(resolveExecutor)) resolveExecutor.shutdownNow();
		if(CommonUtils.isPoolRunning(listenerExecutor)) listenerExecutor.shutdownNow();
		// lockMap is not cleared here. firstStart and lastNotifyTime are left as they are until
		// init2 resets them.
		printInfoCache.clear();
		listeners.clear();
		discoveredPuids.clear();
	}

	private static String normalizePuid(String puid){
		if(StringUtils2.isEmpty(puid))
			return "";
		// Removes everything from the first "(" to the end and trims, so "P01 (2)" gives "P01".
		// Null or empty input gives "".
		return puid.replaceAll("\\(.*$","").trim();
	}

	private static synchronized void queryAndCacheInfo2(String rawPuid, String ip, int port) {
		// Holds the map's monitor as well as the class lock, so the check and the in-place ip and
		// port update cannot interleave with replay tasks, which also lock the map.
		synchronized (printInfoCache) {
			String puid = normalizePuid(rawPuid);
			if (printInfoCache.containsKey(puid)) {//直接从缓存顶出信息
				logger.info("queryAndCacheInfo->缓存中存在信息:puid={}", puid);
				final NsdPrintInfo info = printInfoCache.get(puid);
				printInfoCache.get(puid).setPort(port);
				printInfoCache.get(puid).setIp(ip);
				NsdManager2.notifyNsdInfoFound(new NsdPrintInfo(printInfoCache.get(puid)));
				return;
			}
			if (!CommonUtils.isPoolRunning(resolveExecutor)) {
				logger.error("queryAndCacheInfo() -> mResolveExecutor 不可用");
				return;
			}
			// A miss is not marked as pending, so repeated found events for one puid can queue
			// several resolvers. The per-puid lock and the cache check inside the resolver stop
			// the later ones from querying again.
			resolveExecutor.execute(new PrintInfoResolver(puid, ip, port));
		}
	}

	static synchronized void registerNsdPrinterListener(final NsdPrintSender listener)
			throws PrinterException {
		// Throws NONE_INIT_ERROR when init2 never ran. If the backend is incompatible, the method
		// returns without registering the listener.
		checkInitialized();
		if(!nsdService.isCompatible()) {
			logger.warn("registerNsdPrinterListener() -> NSD功能不兼容");
			return;
		}
		// Added before the pool check, so the listener stays registered even when replay cannot be
		// scheduled.
		listeners.add(listener);
		if(!CommonUtils.isPoolRunning(listenerExecutor)) {
			logger.error("registerNsdPrinterListener() -> mNsdListenerNotifyExecutor 不可用");
			return;
		}

		// 向新监听者补发已发现的打印机信息
		for(final String puid: discoveredPuids){
			listenerExecutor.execute(new SafeRunnable() {
				@Override
				protected void doWork() {
					synchronized (printInfoCache){
						NsdPrintInfo info = printInfoCache.get(puid);
						if(info != null){
							listener.sendInfo(new NsdPrintInfo(info));
						}
					}
				}
			});
		}
	}

	static void unregisterNsdPrinterListener(final NsdPrintSender listener) {
		if (listener != null) {
			listeners.remove(listener);
		}
	}

	private static synchronized void notifyNsdInfoFound(final NsdPrintInfo info) {
		// Marked before the pool check, so discoveredPuids stays current even when no pool is
		// running.
		discoveredPuids.add(info.getPuid());
		if(!CommonUtils.isPoolRunning(listenerExecutor)) {
			logger.error("notifyNsdInfoFound() -> mNsdListenerNotifyExecutor 不可用");
			return;
		}
		listenerExecutor.execute(new SafeRunnable() {
			@Override
			protected void doWork() {
				// Drops this notification when notifyNsdInfoLost2 removed the puid after the task
				// was queued.
				if(!discoveredPuids.contains(info.getPuid())) {
					return;
				}

				logger.info("notifyNsdInfoFound->回调:nsdPrintInfo={}", info);
				for (final NsdPrintSender listener : listeners) {
					listener.sendInfo(info);
				}
			}
		});
	}

	private static synchronized void notifyNsdInfoLost2(final String puid) {
		// Only presence changes here. The cached info stays, so a later found event for this puid
		// is answered from the cache.
		discoveredPuids.remove(puid);
		if(!CommonUtils.isPoolRunning(listenerExecutor)) {
			logger.error("notifyNsdInfoLost() -> mNsdListenerNotifyExecutor 不可用");
			return;
		}
		listenerExecutor.execute(new SafeRunnable() {
			@Override
			protected void doWork() {
				for (final NsdPrintSender listener : listeners) {
					listener.sendMessage(puid);
				}
			}
		});
	}

	static boolean isNsdAvailable() throws PrinterException {
		// Before init2 this throws the same NONE_INIT_ERROR as checkInitialized. After that it
		// reports only the backend's compatibility, not whether NSD is enabled.
		if (nsdService == null) {
			throw new PrinterException(PrinterException.ErrorCode.NONE_INIT_ERROR);
		}
		return nsdService.isCompatible();
	}

	public static NsdPrintInfo getNsdPrintInfo(String puid) {
		// Returns the cached instance itself, unlike the notifications, and expects the normalized
		// puid as key. Returns null when nothing is cached.
		return printInfoCache.get(puid);
	}

	private static void checkInitialized() throws PrinterException {
		if (nsdService == null) {
			throw new PrinterException(PrinterException.ErrorCode.NONE_INIT_ERROR);
		}
	}
}
