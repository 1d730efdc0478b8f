/*
 * Asks the update servers whether a newer app version exists and hands the outcome to callbacks.
 * When an additional package name is set, it also asks about that package. The class is a
 * process-wide singleton: createInstance must run before getInstance. checkUpdateWithRequest
 * registers callbacks in pendingCallbacks under the request signature and starts one fetch per
 * signature. fetchUpdateInfos zips the main lookup with the optional additional lookup into a
 * filtered list, and the observer turns that list into an UpdateResult, drains the waiting
 * callbacks and records the check time. The last check time, the reminder option and the last seen
 * version code are stored in Preference2, where IntervalUpdateStrategy reads them to decide
 * whether a background result is shown.
 */
package com.sankuai.ng.business.common.update;

import com.sankuai.ng.business.common.setting.SettingManager;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.IConfigProvider;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.OkHttpClientProvider;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.interceptor.NetworkAvailableInterceptor;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.business.common.update.monitor.UpdateMonitor;
import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.ng.business.monitor.analysis.AnalysisCallbacks;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.provider.BaseConfigProvider;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.QueryMap;
import com.sankuai.ng.retrofit2.CallAdapter;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.sankuai.ng.retrofit2.callfactory.okhttp3.OkHttpCallFactory;
import com.sankuai.ng.retrofit2.raw.RawCall;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class CheckUpdateManager {

    private static final long AUTO_CHECK_INTERVAL = TimeUnit.MINUTES.toMillis(30);

    private static final long MIN_CHECK_INTERVAL = TimeUnit.MINUTES.toMillis(1);

    private static final String CHECK_UPDATE_SERVICE = "Check_Update";
    private static final String LOG_TAG = "CheckUpdateManager";
    private static final String UPDATE_TIME_KEY = "update.time";

    /**
     * Preference keys behind the getters and setters below. Renaming one leaves values already
     * stored under the old key unread.
     */
    private static final String LAST_CHECK_TIME_KEY = "last_check_update_time";
    private static final String OPTION_KEY = "check_update_option";
    private static final String VERSION_CODE_KEY = "check_update_version_code";

    /**
     * Maps a request signature to the callbacks waiting on its in-flight check; the presence of a
     * key is what marks a fetch as running. Every access synchronizes on the map itself, and a
     * list can be empty when the first caller passed no callback.
     */
    private final Map<String, List<ICheckUpdateCallback>> pendingCallbacks = new HashMap<>();

    /**
     * 强制eva
     */
    private static final String FORCE_EVA_KEY = "force_eva";

    /**
     * Read and written only inside the static synchronized factory methods below.
     */
    private static volatile CheckUpdateManager instance;
    /**
     * getInstance checks this flag rather than instance, so calling it before any createInstance
     * fails loudly instead of returning null.
     */
    private static boolean instanceCreated = false;
    private long lastCheckTime;

    /**
     * Supplies every request field and the debug flag. createInstance does not reject null:
     * checkUpdate then throws, and the network code treats null as non-debug.
     */
    private UpdateEnvironment environment;

    /**
     * Query-parameter GET used for EVA-type lookups and for every additional-package lookup; it is
     * created against the CHECK_UPDATE_SERVICE registration made in fetchUpdateInfo.
     */
    private interface LegacyUpdateApi {
        @GET("/appupdate/legacy/appstatus")
        Observable<UpdateInfo> fetchLegacy(@QueryMap Map<String, String> params);
    }

    /**
     * Gate for background results that are neither toasted nor silent. Null means shouldCheckNow
     * installs an IntervalUpdateStrategy on first use.
     */
    private UpdateCheckStrategy strategy;

    private CheckUpdateManager(UpdateEnvironment environment) {
        this.environment = environment;
    }

    /**
     * The first call wins. Later calls return the existing instance and ignore their environment
     * argument, even a different one.
     */
    public static synchronized CheckUpdateManager createInstance(UpdateEnvironment environment) {
        markInstanceCreated();
        if (instance == null) {
            instance = new CheckUpdateManager(environment);
        }
        return instance;
    }

    /**
     * Throws IllegalStateException until createInstance has run at least once.
     */
    public static synchronized CheckUpdateManager getInstance() {
        checkInstanceCreated();
        return instance;
    }

    private static void markInstanceCreated() {
        instanceCreated = true;
    }

    private static void checkInstanceCreated() {
        if (!instanceCreated) {
            throw new IllegalStateException("CheckUpdateManager::createInstance() needs to be called before" +
                    " CheckUpdateManager::getInstance()");
        }
    }

    /**
     * Passing null is allowed; the default interval strategy is recreated on the next gated check.
     */
    public void setStrategy(UpdateCheckStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * 上报POS当前版本
     */
    public void notifyPosVersion() {
        // Fire-and-forget report through the rmsAPI-keyed UpdateApi. Nothing is returned to the
        // caller and the Disposable is not kept.
        ApiClient.create(UpdateApi.class).notifyPosVersion()
                .compose(ApiTransformers.unwrap())
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean result) {
                        handleResult(result);
                    }

                    public void handleResult(Boolean result) {

                    }


                    @Override
                    public void onApiError(ApiException e) {

                    }
                });
    }

    /**
     * 检查更新
     *
     * @param type        检查类型
     * @param showToast   是否直接弹框到用户
     * @param updCallback 更新回调
     */
    public void checkUpdate(final CheckUpdateRequest.Type type,
                            final boolean showToast,
                            final ICheckUpdateCallback updCallback) {
        if (environment == null) {
            throw new IllegalArgumentException("environment == null");
        }
        // Every field except type comes from the environment, so two calls with the same type
        // normally yield equal signatures and share one fetch.
        CheckUpdateRequest request = new CheckUpdateRequest.Builder()
                .setPlatform(environment.getPlatform())
                .setApiLevel(environment.getApiLevel())
                .setAdditionalEvaName(environment.getAdditionalEvaName())
                .setCityId(environment.getCityId())
                .setAdditionalVersionCode(environment.getAdditionalVersionCode())
                .setUserId(environment.getUserId())
                .setChannel(environment.getChannel())
                .setEvaName(environment.getEvaName())
                .setVersionCode(environment.getVersionCode())
                .setType(type)
                .build();
        checkUpdateWithRequest(request, showToast, updCallback);
    }

    /**
     * 检查更新 通过CheckUpdateRequest 对象
     *
     * @param showToast   是否直接弹框到用户
     * @param updCallback 更新回调
     */
    public void checkUpdateWithRequest(final CheckUpdateRequest request,
                                       final boolean showToast,
                                       final ICheckUpdateCallback updCallback) {
        if (request == null) {
            throw new IllegalArgumentException("request == null");
        }
        // 强制eva平台更新
        if (SettingManager.getInstance().getBoolean(FORCE_EVA_KEY, false)) {
            Logger2.info(LOG_TAG, "强制使用eva平台检查更新");
            request.type = CheckUpdateRequest.Type.EVA;
        }
        Logger2.info(LOG_TAG, "check update start : request = " + request.toString());
        synchronized (pendingCallbacks) {
            // A signature already in the map means a fetch is running, so this caller joins it and
            // no second network call is made. A callback instance already in the list is neither
            // added again nor given a second onStart.
            if (pendingCallbacks.get(request.getSignature()) != null) {
                // 正在请求中该请求和检查的callback加入到map
                final List<ICheckUpdateCallback> callbacks = pendingCallbacks.get(request.getSignature());
                if (updCallback != null && !callbacks.contains(updCallback)) {
                    callbacks.add(updCallback);
                    updCallback.onStart();
                }
                return;
            } else {
                // The entry is created even when updCallback is null, so concurrent duplicates
                // still see the check as in flight.
                final List<ICheckUpdateCallback> newList = new ArrayList<>();
                if (updCallback != null) {
                    newList.add(updCallback);
                    updCallback.onStart();
                }
                pendingCallbacks.put(request.getSignature(), newList);
            }
        }

        // Start of the timing passed to UpdateMonitor.reportCheckTime, which is reported only when
        // updates were found.
        final long startTime = System.currentTimeMillis();
        fetchUpdateInfos(request)
                .subscribe(new ApiObserver<List<UpdateInfo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<UpdateInfo> response) {
                        handleResult(response);
                    }

                    public void handleResult(List<UpdateInfo> response) {
                        // An empty list means neither the main nor the additional lookup passed
                        // the filter in fetchUpdateInfos' zip function.
                        if (CollectionUtils2.isEmpty(response)) {
                            synchronized (pendingCallbacks) {
                                // With no update, the installed version code feeds the badge event
                                // and the cached "latest" version code, so both show the installed
                                // build.
                                final int currentVersionCode = request.getVersionCode();
                                // 无版本更新,展示顶栏气泡
                                Logger2.info(LOG_TAG, "最新版本暂无更新：更新顶栏小红点 versionCode：" + currentVersionCode);
                                RxBus.getInstance().post(new VersionBadgeEvent(currentVersionCode));
                                // 新版本不更新 重置缓存
                                CheckUpdateManager.getInstance().setCheckUpdateVersionCode(currentVersionCode);
                                //  无版本更新
                                List<ICheckUpdateCallback> callbacks = pendingCallbacks.remove(request.getSignature());
                                for (ICheckUpdateCallback callback : callbacks) {
                                    callback.onNone();
                                }
                            }
                        } else {
                            UpdateMonitor.reportCheckTime(System.currentTimeMillis() - startTime, response);
                            final UpdateResult updateResult = new UpdateResult();
                            // ORed over all items: one silent item is enough to deliver the whole
                            // result past the strategy gate.
                            boolean isSilentUpdate = false;
                            for (UpdateInfo body : response) {
                                UpdateInfo.VersionInfo versionInfo = body.versioninfo;
                                Logger2.info(LOG_TAG, "check update success : response = " + versionInfo.toString());
                                UpdateResult.UpdateItem updateItem = new UpdateResult.UpdateItem();
                                updateItem.appUrl = versionInfo.appurl;
                                updateItem.changeLog = versionInfo.changeLog;
                                updateItem.versionCode = versionInfo.currentVersion;
                                updateItem.versionName = versionInfo.versionname;
                                // Only a forceupdate of exactly 1 counts as forced; 0, 2 or any
                                // other value gives false.
                                updateItem.forceUpdate = versionInfo.forceupdate == 1;
                                updateItem.md5 = versionInfo.md5;
                                updateItem.additional = versionInfo.additional;
                                // Without configJson, the item's silentUpdate stays at its default
                                // and cannot set isSilentUpdate.
                                if (versionInfo.configJson != null) {
                                    updateItem.silentUpdate = versionInfo.configJson.silentUpdate;
                                    isSilentUpdate |= updateItem.silentUpdate;
                                }
                                updateResult.items.add(updateItem);
                            }
                            // Delivery needs a toast request, a silent item, or strategy approval.
                            // For example, showToast false with no silent item and a strategy
                            // returning false ends here. That return also skips the last-check
                            // timestamp update at the end of this method.
                            if (!showToast && !isSilentUpdate && !shouldCheckNow()) {
                                Logger2.info(LOG_TAG, "忽略本次更新检查");
                                synchronized (pendingCallbacks) {
                                    List<ICheckUpdateCallback> callbacks = pendingCallbacks.remove(request.getSignature());
                                    for (ICheckUpdateCallback callback : callbacks) {
                                        callback.onNone();
                                    }
                                }
                                return;
                            } else {
                                Logger2.info(LOG_TAG, "进行版本更新检查");

                                List<UpdateResult.UpdateItem> updateItemList = updateResult.items;
                                // The list is never empty on this branch. Index 0 is the main
                                // lookup's item when it passed the filter, otherwise the
                                // additional one.
                                UpdateResult.UpdateItem firstItem = updateItemList.get(0);
                                // 获取到最新版本号 展示顶栏小红点
                                if (firstItem != null && request.getType() == CheckUpdateRequest.Type.EMIS_THROUGH_EVA) {
                                    Logger2.info(LOG_TAG, "有新版本：更新顶栏小红点 versionCode：" + firstItem.versionCode);
                                    RxBus.getInstance().post(new VersionBadgeEvent(firstItem.versionCode));
                                    // 新版本不更新 重置缓存
                                    CheckUpdateManager.getInstance().setCheckUpdateVersionCode(firstItem.versionCode);
                                }
                                synchronized (pendingCallbacks) {
                                    // Every waiting callback receives the same UpdateResult
                                    // together with showToast, so each decides for itself whether
                                    // to show it.
                                    List<ICheckUpdateCallback> callbacks = pendingCallbacks.remove(request.getSignature());
                                    for (ICheckUpdateCallback callback : callbacks) {
                                        //  需要将是否显示进行透传
                                        callback.onUpdate(updateResult, showToast);
                                    }
                                }
                            }
                        }

                        // Only background checks record a timestamp, and IntervalUpdateStrategy
                        // measures from it. Both the no-update branch and the delivered-update
                        // branch reach this line.
                        if (!showToast) {
                            long currentTime = System.currentTimeMillis();
                            CheckUpdateManager.getInstance().setLastCheckUpdateTime(currentTime);
                        }
                    }

                    @Override
                    public void onApiError(ApiException error) {
                        Logger2.info(LOG_TAG, "check update error : "
                                + StringUtils2.getErrorMessage(error));
                        UpdateMonitor.reportError(1, StringUtils2.getErrorMessage(error));
                        synchronized (pendingCallbacks) {
                            List<ICheckUpdateCallback> callbacks = pendingCallbacks.remove(request.getSignature());
                            for (ICheckUpdateCallback callback : callbacks) {
                                callback.onError(new Exception(error));
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Lazily installs the default strategy, which keeps setStrategy(null) harmless.
     */
    private boolean shouldCheckNow() {
        if (strategy == null) {
            strategy = new IntervalUpdateStrategy();
        }
        return strategy.shouldCheck();
    }

    /**
     * The request type picks the main source: EMIS and EMIS_THROUGH_EVA post to
     * UpdateApi.getLatestVersion, and every other type uses the legacy GET. An optional additional
     * lookup is zipped with it, producing a list of zero to two entries.
     */
    private Observable<List<UpdateInfo>> fetchUpdateInfos(final CheckUpdateRequest requestData) {
        CheckUpdateRequest.Type type = requestData.getType();
        Observable<UpdateInfo> observable;

        if (type == CheckUpdateRequest.Type.EMIS || type == CheckUpdateRequest.Type.EMIS_THROUGH_EVA) {
            observable = ApiClient.create(UpdateApi.class)
                    .getLatestVersion(new CheckUpdateByEmisRequest(requestData))
                    .compose(ApiTransformers.unwrap());
        } else {
            observable = fetchUpdateInfo(requestData, false);
        }
        // A freshly constructed UpdateInfo placeholder, so zip always has a second source. It
        // reaches the list only if it passes the same filter as a real response.
        Observable<UpdateInfo> fetchUpdateInfo = Observable.just(new UpdateInfo());

        // 附加版本号设置就去查找附加版本更新信息。否则返回空值。下一步 替代版本更新信息和当前版本更新信息合并成为版本信息列表
        String additionalEvaName = requestData.getAdditionalEvaName();
        // Only a non-null, non-empty additional name triggers the second request; an empty string
        // keeps the placeholder.
        if (null != additionalEvaName && additionalEvaName.length() > 0) {
            fetchUpdateInfo = fetchUpdateInfo(requestData, true);
        }

        // 合并 替代版本更新信息和当前版本更新信息（当前版本到线上版本更新和附加版本更新从附加版本到当前版本更新）
        // 两个更新信息合并生成版本更新信息列表
        return Observable.zip(observable, fetchUpdateInfo, new BiFunction<UpdateInfo, UpdateInfo, List<UpdateInfo>>() {
            @Override
            public List<UpdateInfo> apply(UpdateInfo emisResponse, UpdateInfo updateInfo) throws Exception {
                List<UpdateInfo> emisUpdateInfoList = new ArrayList<>();
                // An entry is kept only with a non-null versioninfo and appurl and isUpdated true,
                // so "no update" and malformed replies both drop out. Main comes before
                // additional.
                if (null != emisResponse
                        && null != emisResponse.versioninfo
                        && null != emisResponse.versioninfo.appurl
                        && emisResponse.versioninfo.isUpdated) {
                    emisUpdateInfoList.add(emisResponse);
                }
                //  处理一下附加的eva更新
                if (null != updateInfo && null != updateInfo.versioninfo
                        && null != updateInfo.versioninfo.appurl
                        && updateInfo.versioninfo.isUpdated) {
                    // Flags the response object in place. UpdateItem.additional is copied from
                    // this flag, which lets callbacks tell the additional package apart from the
                    // app itself.
                    updateInfo.versioninfo.additional = true;
                    emisUpdateInfoList.add(updateInfo);
                }
                return emisUpdateInfoList;
            }
        });
    }

    /**
     * Builds the legacy query from the request; isAdditional swaps only name and version. For
     * example, with isAdditional true, name is the additional EVA name and version is
     * String.valueOf(additionalVersionCode), while channel, apilevel, userid and ci stay the same.
     */
    private Observable<UpdateInfo> fetchUpdateInfo(CheckUpdateRequest request,
                                                   boolean isAdditional) {
        final Map<String, String> params = new HashMap<>();
        params.put("type", request.getPlatform());
        if (isAdditional) {
            params.put("name", request.getAdditionalEvaName());
        } else {
            params.put("name", request.getEvaName());
        }
        if (isAdditional) {
            params.put("version", String.valueOf(request.getAdditionalVersionCode()));
        } else {
            params.put("version", String.valueOf(request.getVersionCode()));
        }

        params.put("channel", request.getChannel());
        params.put("apilevel", String.valueOf(request.getApiLevel()));
        params.put("userid", request.getUserId());
        params.put("ci", String.valueOf(request.getCityId()));

        // The debug flag is passed into the ServiceLocator lookup, so debug and release builds can
        // be given different config providers.
        boolean isDebug = environment != null && environment.isDebug();
        IConfigProvider network = ServiceLocator.getServiceByName(IConfigProvider.class,
                "CHECK_UPDATE_CONFIG_PROVIDER", isDebug);
        // Falls back to the inner DefaultNetworkProvider when no provider is registered under that
        // name.
        if (network == null) {
            network = new DefaultNetworkProvider();
        }
        // The service is registered again on every fetch, before create, so the create call always
        // finds a configuration under CHECK_UPDATE_SERVICE.
        ApiClient.register(CHECK_UPDATE_SERVICE, new ApiConfig(network));
        return ApiClient.createWithHost(CHECK_UPDATE_SERVICE, LegacyUpdateApi.class)
                .fetchLegacy(params).subscribeOn(Schedulers.io());
    }

    /**
     * 获取上次检查更新的时间
     *
     * @return 返回时间戳
     */
    public long getLastCheckUpdateTime() {
        // With no preference store this returns 0. In IntervalUpdateStrategy, 0 makes the elapsed
        // time equal to the current epoch millis, so the interval check passes.
        Preference2 preference2 = PreferenceFactory.getInstance().getPreference();
        if (preference2 == null) {
            Logger2.error(LOG_TAG, "[getLastCheckUpdateTime]:  preference = null");
            return 0;
        }
        return preference2.getLong(LAST_CHECK_TIME_KEY, 0l);
    }

    /**
     * 设置上次检查更新的时间
     */
    public void setLastCheckUpdateTime(long timestamp) {
        Preference2 preference2 = PreferenceFactory.getInstance().getPreference();
        if (preference2 == null) {
            Logger2.error(LOG_TAG, "[setLastCheckUpdateTime]:  preference = null");
            return;
        }
        preference2.putLong(LAST_CHECK_TIME_KEY, timestamp).apply();
    }

    /**
     * 获取检查更新提醒间隔时间
     *
     * @return CheckUpdateOption 时间间隔类型
     */
    public CheckUpdateOption getCheckUpdateOption() {
        // With no preference store this falls back to ONE_HOUER_LATER. Otherwise the stored int,
        // defaulting to 0, is mapped back through CheckUpdateOption.valueOf.
        Preference2 preference2 = PreferenceFactory.getInstance().getPreference();
        CheckUpdateOption option;
        if (preference2 == null) {
            Logger2.error(LOG_TAG, "[getCheckUpdateOption]:  preference = null");
            option = CheckUpdateOption.ONE_HOUER_LATER;
        } else {
            option = CheckUpdateOption.valueOf(preference2.getInt(OPTION_KEY, 0));
        }
        return option;
    }

    /**
     * 设置检查更新提醒间隔时间
     */
    public void setCheckUpdateOption(CheckUpdateOption option) {
        // Tracking is wrapped so that an analytics failure is logged and the option is still saved
        // below.
        try {
            String optionZw = CheckUpdateOption.getCid(option);
            AnalysisClient.getInstance().getTracker()
                    .track(AnalysisCallbacks.getPageKey(this), "c_eco_705vsur1", optionZw);
        } catch (Exception e) {
            Logger2.error(LOG_TAG, "[setCheckUpdateOption]: 埋点异常: ", e);
        }

        Preference2 preference2 = PreferenceFactory.getInstance().getPreference();
        if (preference2 == null) {
            Logger2.error(LOG_TAG, "[setCheckUpdateOption]:  preference = null");
            return;
        }
        // The option is stored as its getHour() value, and getCheckUpdateOption turns that number
        // back into an option through valueOf.
        preference2.putInt(OPTION_KEY, option.getHour()).apply();
    }

    /**
     * 获取上次检查到的最新版本的版本号
     *
     * @return 返回最新版本的版本号
     */
    public int getCheckUpdateVersionCode() {
        // Returns 0 when nothing is stored or the preference store is unavailable.
        Preference2 preference2 = PreferenceFactory.getInstance().getPreference();
        if (preference2 == null) {
            Logger2.error(LOG_TAG, "[getCheckUpdateVersionCode]:  preference = null");
            return 0;
        }
        return preference2.getInt(VERSION_CODE_KEY, 0);
    }

    /**
     * 设置检查到的最新版本的版本号
     */
    public void setCheckUpdateVersionCode(int versionCode) {
        // Written by the check observer both when no update is found and when an EMIS_THROUGH_EVA
        // check finds one.
        Preference2 preference2 = PreferenceFactory.getInstance().getPreference();
        if (preference2 == null) {
            Logger2.error(LOG_TAG, "[setCheckUpdateVersionCode]:  preference = null");
            return;
        }
        Logger2.error(LOG_TAG, "[setCheckUpdateVersionCode]:  versionCode = " + versionCode);
        preference2.putInt(VERSION_CODE_KEY, versionCode).apply();
    }

    /**
     * Keyed "rmsAPI" through UniqueKey, which is separate from the CHECK_UPDATE_SERVICE
     * registration used by the legacy GET.
     */
    @UniqueKey("rmsAPI")
    interface UpdateApi {
        //上报版本信息
        @POST("/api/v1/support/pos-upgrade/notifyPosVersion")
        Observable<ApiResponse<Boolean>> notifyPosVersion();

        //获取最新版本信息
        @POST("/api/v1/support/pos-upgrade/lastestversion")
        Observable<ApiResponse<UpdateInfo>> getLatestVersion(@Body CheckUpdateByEmisRequest request);
    }


    /**
     * A non-static inner class, so host and debug flag are read from the enclosing manager's
     * environment on every call.
     */
    private class DefaultNetworkProvider extends BaseConfigProvider {

        @Override
        public List<CallAdapter.Factory> getCallAdapterFactoryList() {
            // Uses the RxJava2 call adapter so that LegacyUpdateApi methods can return Observable.
            return Arrays.<CallAdapter.Factory>asList(RxJava2CallAdapterFactory.create());
        }

        @Override
        public RawCall.Factory getCallFactory() {
            // Requests go through the shared client from OkHttpClientProvider rather than a client
            // built here.
            return OkHttpCallFactory.create(OkHttpClientProvider.getDefaultClient());
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return new HashMap<>();
        }

        @Override
        public HashMap<String, String> getParams() {
            return new HashMap<>();
        }

        @Override
        public List<Interceptor> getCustomInterceptors() {
            // NetworkAvailableInterceptor is the only interceptor; getDefaultInterceptors returns an empty
            // list.
            List<Interceptor> interceptors = new ArrayList<>();
            interceptors.add(new NetworkAvailableInterceptor(AppContext.getContext()));
            return interceptors;
        }

        @Override
        public List<Interceptor> getDefaultInterceptors() {
            return Collections.emptyList();
        }

        @Override
        public String getHost() {
            // A null environment counts as release and gets the release host.
            if (environment != null && environment.isDebug()) {
                return "https://api.test.example";
            }
            return "https://api.example";
        }

        @Override
        public boolean isDebug() {
            return environment != null ? environment.isDebug() : false;
        }

        @Override
        public boolean isUseShark() {
            return false;
        }

        @Override
        public long getCurrentTime() {
            return 0;
        }

    }
}
