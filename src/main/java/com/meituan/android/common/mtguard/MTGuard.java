package com.meituan.android.common.mtguard;

import android.content.Context;

import com.facebook.soloader.SoLoader;
import com.meituan.android.common.candy.CandyClient;
import com.meituan.android.common.candy.CandyVersion;
import com.meituan.android.common.datacollection.DataProcessor;
import com.meituan.android.common.dfingerprint.DFPIdCallBack;
import com.meituan.android.common.dfingerprint.DFPInfoProvider;
import com.meituan.android.common.dfingerprint.collection.utils.DeviceInfoLoader;
import com.meituan.android.common.dfingerprint.collection.workers.ConfigWorker;
import com.meituan.android.common.emulatordetection.EmulatorDetectionProcessor;
import com.meituan.android.common.pmsprotector.PMSProtector;
import com.meituan.android.common.rootdetection.RootDetectionProcessor;
import com.meituan.android.common.runtimestatus.RuntimeDetectProcessor;
import com.meituan.android.common.utils.mtguard.MTGLog;
import com.meituan.android.common.utils.mtguard.NativeLibManager;
import com.meituan.android.common.utils.mtguard.PlatformUtils;
import com.meituan.uuid.GetUUID;

import java.net.URI;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Static entry point. init must run first so appContext is set and the native library is loaded.
 */
public class MTGuard {

    /**
     * Filled by the daily timer from the encrypted store, only while it is still empty.
     */
    public static String dfpId = "";

    private static CandyClient candyClient;

    private static Context appContext;
    private static boolean initialized;

    /**
     * App version, version name and SDK version all report the SDK version. getUUID needs
     * appContext, so it only works after init.
     */
    public static DFPInfoProvider defaultProvider = new DFPInfoProvider() {

        @Override
        public String getAppVersion() {
            return PlatformUtils.getSdkVersion();
        }

        @Override
        public String getVersionName() {
            return PlatformUtils.getSdkVersion();
        }

        @Override
        public String getUUID() {
            return GetUUID.getInstance().getUUID(appContext);
        }

        @Override
        public String getSdkVersion() {
            return PlatformUtils.getSdkVersion();
        }

        @Override
        public String getSource() {
            return "MTGuard";
        }

        @Override
        public String getBusiness() {
            return "MTGuard";
        }

        @Override
        public String getChannel() {
            return "bus";
        }

        @Override
        public String getExtra() {
            return null;
        }
    };
    private static DFPIdCallBack defaultCallback = new DFPIdCallBack() {
        // The saved time gates the 24-hour refresh in startBackgroundTasks.
        @Override
        public void onSuccess(String dfpId, long refreshTime, String biz) {
            long currentTime = System.currentTimeMillis();
            FingerprintManager.saveReportTime(appContext, currentTime);
            MTGLog.logger.info("dfp", "dfp = " + dfpId);
        }

        @Override
        public void onFailed(int errorCode, String biz) {

        }
    };

    /**
     * The mtguard will check the initialization.
     * @return the mtguard init status
     */
    public static boolean isReady() {
        // Retries loading the native library lazily when init failed or was skipped. appContext is
        // still required, and only init sets it.
        if (!initialized) {
            initialized = NativeLibManager.loadNativeLib();
            if (!initialized) {
                MTGLog.logger.error(new RuntimeException("libmtguard.so not loaded, please Call MTGurad.init(Context context); first!"));
                return false;
            }
        }
        if (appContext == null) {
            MTGLog.logger.error(new NullPointerException("context is null, MTGuard should be init by ApplicationContext, please check the context"));
            return false;
        }
        return true;
    }

    private static void startBackgroundTasks() {
        try {
            // Device info loads on its own thread so init does not block on it.
            Thread thread1 = new Thread() {
                @Override
                public void run() {
                    try {
                        DeviceInfoLoader.getInstance(appContext).load();
                    } catch (Exception e) {
                        MTGLog.logger.error(e);
                    }
                }
            };
            thread1.start();
            PMSProtector.lsPMS();
            // Only the main process runs the fingerprint timer, which avoids duplicate reports
            // from secondary processes.
            if (!NativeLibManager.isMainProcess(appContext)) {
                return;
            }
            new Timer("mtg-device-id").schedule(new TimerTask() {
                @Override
                public void run() {
                    long reportTime = FingerprintManager.getReportTime(appContext);
                    // 24 hours
                    if (System.currentTimeMillis() - reportTime >= 24 * 60 * 60 * 1000) {
                        fetchDfpAsync(defaultProvider, defaultCallback, true);
                    }
                    // Once set, dfpId is never overwritten here.
                    if (dfpId == null || dfpId.equals("")) {
                        String dfp = com.meituan.android.common.dfingerprint.store.EncryptedStore.getInstance(appContext).getDfp();
                        if (dfp != null && !dfp.isEmpty()) {
                            dfpId = dfp;
                        }
                    }
                }
            }, 1000, 24 * 60 * 60 * 1000);
        } catch (Exception e) {
            MTGLog.logger.error(e);
        }
    }

    /**
     * Loads the native library and starts the background tasks.
     * 
     * @param context any context; its application context is kept
     */
    public static void init(Context context) {
        if (context == null) {
            // Throws rather than logging, unlike the other entry points.
            throw new NullPointerException("context == null");
        }
        appContext = context.getApplicationContext();
        try {
            SoLoader.init(appContext, false);
            initialized = NativeLibManager.loadNativeLib();
        } catch (Exception e) {
            MTGLog.logger.error(e);
            initialized = false;
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            MTGLog.logger.error(unsatisfiedLinkError);
            initialized = false;
        }
        // Background tasks start only after the native library has loaded.
        if (!initialized) {
            return;
        }
        try {
            startBackgroundTasks();
        } catch (Throwable throwable) {
            MTGLog.logger.error(throwable);
        }
    }

    /**
     * 带 appKey 和两个安全文件名的初始化；这三项只交给原生库读取，其余同 init(context)。
     */
    public static void init(Context context, String appKey, String picName, String secName) {
        init(context);
    }

    /**
     * Build signed candy url.
     * 
     * @param method HTTP method, get or post
     * @param uri Original request uri
     * @param headers HTTP headers
     * @param contentEncoding HTTP Content-Encoding
     * @param contentType HTTP Content-Type
     * @param content HTTP body for content.
     * @return MTGuard signed candy client uri
     */
    public static String buildUrl(String method, String uri, String headers, String contentEncoding, String contentType, byte[] content) {
        // Unlike buildUrlSafe, any failure propagates to the caller.
        return buildCandyUri(method, URI.create(uri), headers, contentEncoding, contentType, content).toASCIIString();
    }

    /**
     * Build signed candy url with origin url on failure.
     *
     * @param method HTTP method, get or post
     * @param uri Original request uri. If build failed, this method will return origin uri string.
     * @param headers HTTP headers
     * @param contentEncoding HTTP Content-Encoding
     * @param contentType HTTP Content-Type
     * @param content HTTP body for content. Ignored for get.
     * @return MTGuard signed candy client uri, or origin uri on failure
     */
    public static String buildUrlSafe(String method, String uri, String headers, String contentEncoding, String contentType, byte[] content) {
        try {
            // For GET, encoding, type and body are dropped. Otherwise the encoding passes only
            // when it is gzip, in any case, else null.
            boolean isGet = method.equalsIgnoreCase("get");
            return buildCandyUri(method,
                    URI.create(uri),
                    headers,
                    isGet ? null : contentEncoding.equalsIgnoreCase("gzip") ? "gzip" : null,
                    isGet ? null : contentType,
                    isGet ? null : content
            ).toASCIIString();
        } catch (Throwable throwable) {
            MTGLog.logger.error(throwable);
            // Any failure returns the original uri, including a null URI when not ready or a null
            // method or encoding.
            return uri;
        }
    }

    /**
     * @param message content to be encrypted
     * @param key secret key
     * @param cipher encryption algorithm, e.g. AES
     * @return encrypted result
     */
    public static byte[] encrypt(byte[] message, byte[] key, String cipher) {
        // Returns null when not ready, on empty input or on cipher failure, and callers cannot
        // tell these apart.
        if (!isReady()) {
            return null;
        }
        if (message == null || message.length == 0) {
            return null;
        }
        try {
            return com.meituan.android.common.encryption.CipherUtils.encrypt(appContext, message, key, cipher);
        } catch (Exception e) {
            MTGLog.logger.error(e);
            return null;
        }
    }

    /**
     * @param encryptedData encrypted content
     * @param key secret key
     * @param cipher encryption algorithm, e.g. AES
     * @return decrypted result
     */
    public static byte[] decrypt(byte[] encryptedData, byte[] key, String cipher) {
        if (!isReady()) {
            return null;
        }
        if (encryptedData == null || encryptedData.length == 0) {
            return null;
        }
        try {
            return com.meituan.android.common.encryption.CipherUtils.decrypt(appContext, encryptedData, key, cipher);
        } catch (Exception e) {
            MTGLog.logger.error(e);
            return null;
        }
    }

    /**
     * Get the unsafe hits
     *
     * @return unsafe level
     */
    public static int getUnsafeLevel() {
        if (!isReady()) {
            // 0 when not ready, the same value as a clean result.
            return 0;
        }
        return RuntimeDetectProcessor.getIsUnsafe();
    }

    /**
     * @return if the device is an emulator
     */
    public static boolean isEmulator() {
        if (!isReady()) {
            return false;
        }
        // Any positive value counts as an emulator.
        return EmulatorDetectionProcessor.getIsEmulator() > 0;
    }

    /**
     * @return if the device is root
     */
    public static boolean isRooted() {
        if (!isReady()) {
            return false;
        }
        return RootDetectionProcessor.getIsRoot() > 0;
    }

    /**
     * @return if the device has proxy setting
     */
    public static boolean isProxied() {
        if (!isReady()) {
            return false;
        }
        return com.meituan.android.common.proxydetection.ProxyDetector.isProxied();
    }

    /**
     * Refreshes the device fingerprint on a new thread and reports it through the callback.
     *
     * @param provider used to get all device information.
     * @param idCallBack used to execute the callback logic.
     * @param flush whether to skip the stored dfp
     */
    public static void fetchDfpAsync(final DFPInfoProvider provider, final DFPIdCallBack idCallBack, final boolean flush) {
        // A not-ready SDK returns silently, but null arguments throw on the caller's thread before
        // any thread starts.
        if (!isReady()) {
            return;
        }
        if (provider == null) {
            throw new NullPointerException("provider == null");
        }
        if (idCallBack == null) {
            throw new NullPointerException("idCallBack == null");
        }
        // new Thread to get dfp
        Thread thread = new Thread() {
            @Override
            public void run() {
                ConfigWorker instance = ConfigWorker.getInstance(appContext);
                // A switch value other than 1 ends without calling the callback.
                if (instance.getDfpSwitch() != 1) {
                    return;
                }
                try {
                    FingerprintManager.refreshDfp(appContext, provider, idCallBack, flush);
                } catch (Throwable throwable) {
                    MTGLog.logger.error(throwable);
                }
            }
        };
        // A new thread is started on every call, and nothing limits concurrent refreshes.
        thread.start();
    }

    /**
     * Returns the compressed and encrypted device fingerprint.
     * @param provider used to get all device information.
     * @return the Device fingerprint, or null if MTGuard is not ready or the provider is null
     */
    public static String getDfp(DFPInfoProvider provider) {
        if (!isReady()) {
            return null;
        }
        if (provider == null) {
            MTGLog.logger.error(new NullPointerException("provider is null"));
            return null;
        }
        // flush is false, so a cached dfp is reused when present.
        return FingerprintManager.getDfp(appContext, provider, false);
    }


    /**
     * Runs on the caller's thread, including any network post, and skips the dfp switch check done
     * by fetchDfpAsync.
     */
    public static void fetchDfpId(DFPInfoProvider provider, DFPIdCallBack idCallBack) {
        if (!isReady()) {
            return;
        }

        if (provider == null) {
            MTGLog.logger.error(new NullPointerException("get dfpId failed, you should implements a DFPInfoProvider first"));
            return;
        }
        if (idCallBack == null) {
            MTGLog.logger.error(new NullPointerException("get dfpId failed, It is an asynchronous task, please implements DFPIdCallBack and get the dfpId"));
            return;
        }
        FingerprintManager.refreshDfp(appContext, provider, idCallBack, false);
    }


    /**
     * collect data on mobile device
     */
    public static byte[] collectData() {
        if (!isReady()) {
            return null;
        }
        byte[] data = null;

        try {
            // Throwables are logged, and the method returns null.
            data = DataProcessor.collect(appContext);
        } catch (Throwable e) {
            MTGLog.logger.error(e);
        }

        return data;
    }

    private static URI buildCandyUri(String method, URI uri, String headers, String contentEncoding, String contentType, byte[] content) {
        if (!isReady()) {
            return null;
        }
        // Created once with version 1.1 and reused for all later signing.
        if (candyClient == null) {
            candyClient = new CandyClient();
            candyClient.setVersion(CandyVersion.Ver1_1);
        }
        return candyClient.signUri(appContext, method, uri, headers, contentEncoding, contentType, content);
    }

    /**
     * Delegates to {@link #encrypt(byte[], byte[], String)}.
     */
    @Deprecated
    public byte[] encryptLegacy(Context context, byte[] message, byte[] key, String cipher) {
        if (!isReady()) {
            // When not ready, the input is returned unchanged.
            return message;
        }
        if (message == null || message.length == 0) {
            return null;
        }
        return encrypt(message, key, cipher);
    }

    /**
     * Delegates to {@link #decrypt(byte[], byte[], String)}.
     */
    @Deprecated
    public byte[] decryptLegacy(Context context, byte[] encryptedData, byte[] key, String cipher) {
        if (!isReady()) {
            return null;
        }
        if (encryptedData == null || encryptedData.length == 0) {
            return null;
        }
        return decrypt(encryptedData, key, cipher);
    }

    /**
     * Decrypts without passing the application context.
     */
    @Deprecated
    public static byte[] decryptNoCheck(byte[] encryptedData, byte[] key, String cipher) {
        // Empty input is rejected before isReady, so it never triggers a native library load
        // attempt.
        if (encryptedData == null || encryptedData.length == 0) {
            return null;
        }
        if (!isReady()) {
            // Returns the input unchanged when not ready, whereas encryptNoCheck returns null.
            return encryptedData;
        }
        try {
            return com.meituan.android.common.encryption.CipherUtils.decryptRaw(encryptedData, key, cipher);
        } catch (Exception e) {
            MTGLog.logger.error(e);
            return null;
        }
    }

    /**
     * Encrypts without passing the application context.
     */
    @Deprecated
    public static byte[] encryptNoCheck(byte[] message, byte[] key, String cipher) {
        if (message == null || message.length == 0) {
            return null;
        }
        if (!isReady()) {
            return null;
        }
        try {
            return com.meituan.android.common.encryption.CipherUtils.encryptRaw(message, key, cipher);
        } catch (Exception e) {
            MTGLog.logger.error(e);
            return null;
        }
    }

    @Deprecated
    public static byte[] collectDataLegacy(Context context) {
        return collectData();
    }


}
