/*
 * Singleton that makes the device SDK's cloud calls (device registration, app bind to a poi,
 * device info sync and unbind) and runs the periodic heartbeat. Results are written to
 * DeviceSdkConfig and StorageUtil and reported through the caller's callback. A completed bind
 * triggers syncDeviceInfo, and the sync starts the heartbeat timer on failure or when it returns
 * an enabled interval. Each heartbeat response can stop the timer or restart it at a new interval.
 * The Disposable fields and the static flags are the shared state that stopPingAlive and
 * stopSyncInfoAndHeartBeat reset.
 */
package com.sankuai.ng.component.devicesdk;

import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObservableTransformers;
import com.sankuai.ng.common.network.rx.ApiSingleObserver;
import com.sankuai.ng.component.devicesdk.bean.HeartBeatRequestBean;
import com.sankuai.ng.component.devicesdk.bean.HeartBeatResponseBean;
import com.sankuai.ng.component.devicesdk.bean.RegisterAppRequestBean;
import com.sankuai.ng.component.devicesdk.bean.RegisterDeviceRequestBean;
import com.sankuai.ng.component.devicesdk.bean.RegisterDeviceResponseBean;
import com.sankuai.ng.component.devicesdk.bean.ResultResponseBean;
import com.sankuai.ng.component.devicesdk.bean.SyncDeviceInfoRequestBean;
import com.sankuai.ng.component.devicesdk.bean.SyncDeviceInfoResponseBean;
import com.sankuai.ng.component.devicesdk.callback.DeviceInfoCallback;
import com.sankuai.ng.component.devicesdk.callback.DxMappingCallback;
import com.sankuai.ng.component.devicesdk.callback.RegisterDeviceCallback;
import com.sankuai.ng.component.devicesdk.callback.UnbindCallback;
import com.sankuai.ng.component.devicesdk.env.DeviceEnv;
import com.sankuai.ng.component.devicesdk.net.api.DeviceApi;
import com.sankuai.ng.component.devicesdk.net.transformer.ErrorTransformer;
import com.sankuai.ng.component.devicesdk.util.RetryWithDelay2;
import com.sankuai.ng.component.devicesdk.util.StorageUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DeviceManager {

    private static final String TAG = "DeviceManager";
    /**
     * Passed to RetryWithDelay2 on every request chain except the heartbeat, which is not retried.
     */
    private static final int RETRY_TIMES = 2;
    private static final int RETRY_DELAY = 50;
    //默认ping间隔为10s
    private static final int DEFAULT_PING_INTERVAL = 10;

    /**
     * Subscription of the heartbeat request in flight; each sendHeartBeat replaces it and
     * stopPingAlive disposes it.
     */
    private Disposable requestDisposable;
    /**
     * Subscription of the interval timer that drives heartbeats; only startPingAlive assigns it.
     */
    private Disposable timerDisposable;
    /**
     * Subscription of the latest syncDeviceInfo call, kept so stopSyncInfoAndHeartBeat can cancel
     * it.
     */
    private Disposable syncDisposable;
    /**
     * Reused across heartbeats; buildHeartBeatRequest refreshes its fields before each send.
     */
    private HeartBeatRequestBean heartBeatRequest;
    private static boolean heartbeatAlive;
    private static boolean pingRunning;
    /**
     * Bit history of heartbeat results with the newest in bit 0: each success shifts left and sets
     * bit 0, and each failure shifts left and leaves bit 0 as 0. Starting at -1 (all ones) makes
     * any window read as connected until results arrive, and after 32 results the oldest bits have
     * been shifted out. BaseDeviceSdkHelper.getConnectivityState counts the ones in the low bits.
     */
    public static int connectionState = -1;

    private DeviceManager() {
    }

    /**
     * 静态内部类实现单例模式
     */
    private static class SingletonHolder {
        private static final DeviceManager INSTANCE = new DeviceManager();
    }

    /**
     * Holder-class idiom: the JVM creates INSTANCE once, on the first call here, and class
     * initialization guards concurrent first calls.
     */
    public static DeviceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * 向云端提交注册&绑定
     *
     * @param deviceId      设备Id
     * @param poiId         当前设备绑定的门店Id
     * @param isForce       强制绑定
     */
    public void bindPoi(int deviceId, int poiId, boolean isForce, final DeviceInfoCallback deviceCallback) {
        AppLog.monitor(TAG, "[bindPoi]" + " deviceId:" + deviceId + " poiId:" + poiId +
                " isForce:" + isForce);
        // Throws if the environment is not set yet, before any request is built.
        DeviceEnv sdkEnvironment = BaseDeviceSdkHelper.getSdkEnvironment();
        RegisterAppRequestBean registerApp = new RegisterAppRequestBean(deviceId, sdkEnvironment.getEnvType(),
                sdkEnvironment.getDxMappingId(), sdkEnvironment.getBindPoiId(), isForce, sdkEnvironment.getSecret(),
                sdkEnvironment.isBindPoiActionSuccess());
        // Unlike the other calls, this chain keeps the ApiResponse wrapper, so handleBindResponse
        // can branch on the server error code.
        NetworkManager.getService(DeviceApi.class)
                .registerApp(registerApp)
                .compose(ErrorTransformer.errorHandlingTransformer())
                .compose(BaseDeviceSdkHelper.getSchedulerTransform())
                .retryWhen(new RetryWithDelay2(RETRY_TIMES, RETRY_DELAY))
                .subscribe(new ApiSingleObserver<ApiResponse<ResultResponseBean>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(ApiResponse<ResultResponseBean> response) {
                        handleBindResponse(response);
                    }

                    // A failed bind also drops the stored and in-memory deviceId, so the next
                    // DeviceSdkConfig.getDeviceId falls back to the default 0.
                    @Override
                    public void onApiError(ApiException e) {
                        AppLog.monitor(TAG, "[bindPoi onFailure]", e);
                        StorageUtil.remove("deviceId");
                        DeviceSdkConfig.setDeviceId(0);
                        if (deviceCallback != null) {
                            deviceCallback.onError(e);
                        }
                    }

                    private void handleBindResponse(ApiResponse<ResultResponseBean> response) {
                        switch (response.getErrorCode()) {
                            //需要强制绑定门店信息
                            case 11100:
                                AppLog.monitor(TAG, "[bindPoi onFailure]"
                                        + " 需要强制绑定门店信息, msg:" + response.getErrorMsg());
                                if (deviceCallback != null) {
                                    // Code 11100 goes to onSuccess with the server message, stores
                                    // nothing and starts no sync. Every other code counts as a
                                    // completed bind.
                                    deviceCallback.onSuccess(response.getErrorMsg());
                                }
                                break;
                            default:
                                AppLog.monitor(TAG, "[bindPoi onSuccess]");
                                // The bind is recorded in storage;
                                // DeviceSdkConfig.isBindPoiActionSuccess reads this flag and
                                // clearBindPoiRecord removes it. poiId is written to both memory
                                // and storage, so getBindPoiId returns it either way.
                                StorageUtil.put("isSuccessExecBindPoiAction", true);
                                DeviceSdkConfig.setBindPoiId(poiId);
                                StorageUtil.put("bindPoiId", poiId);
                                if (deviceCallback != null) {
                                    deviceCallback.onComplete();
                                }
                                //根据APP注册绑定结果，更新同步设备应用信息
                                syncDeviceInfo();
                                break;
                        }
                    }
                });
    }

    public void registerDevice(String unionId, final RegisterDeviceCallback deviceCallback) {
        AppLog.monitor(TAG, "[registerDevice]");
        DeviceEnv sdkEnvironment = BaseDeviceSdkHelper.getSdkEnvironment();
        RegisterDeviceRequestBean registerDevice = new RegisterDeviceRequestBean(unionId, sdkEnvironment.getDeviceSn(),
                sdkEnvironment.getPoiId(), sdkEnvironment.getUnionId(), sdkEnvironment.getAppCode());
        // The server assigns the deviceId here. It is cached in memory and storage, and later
        // sync, unbind and heartbeat calls send it through DeviceSdkConfig.getDeviceId.
        NetworkManager.getService(DeviceApi.class)
                .registerDevice(registerDevice)
                .compose(ApiObservableTransformers.observableTransformer())
                .compose(BaseDeviceSdkHelper.getSchedulerTransform())
                .retryWhen(new RetryWithDelay2(RETRY_TIMES, RETRY_DELAY))
                .subscribe(new ApiSingleObserver<RegisterDeviceResponseBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(RegisterDeviceResponseBean response) {
                        handleRegisterResponse(response);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        AppLog.monitor(TAG, "[registerDevice onFailure]", e);
                        if (deviceCallback != null) {
                            deviceCallback.onError(e);
                        }
                    }

                    private void handleRegisterResponse(RegisterDeviceResponseBean response) {
                        RegisterDeviceResponseBean data = response;
                        // A null body is turned into an ApiException and sent through onApiError,
                        // so the caller gets onError rather than a success without an id.
                        if (data == null) {
                            onApiError(ApiException.builder(new Throwable("[registerDevice onSuccess], onSuccess, but baseResponse is null")));
                            return;
                        }

                        AppLog.monitor(TAG, "[registerDevice onSuccess] get deviceId by cloue api : " + data.getDeviceId());
                        DeviceSdkConfig.setDeviceId(data.getDeviceId());
                        StorageUtil.put("deviceId", data.getDeviceId());
                        if (deviceCallback != null) {
                            deviceCallback.onSuccess(data.getDeviceId());
                        }
                    }
                });
    }

    /**
     * 应用解绑接口
     *
     * @param deviceCallback 解绑回调接口
     */
    public void unbindPoi(final UnbindCallback deviceCallback) {
        AppLog.monitor(TAG, "[unbindPoi]");
        DeviceEnv sdkEnvironment = BaseDeviceSdkHelper.getSdkEnvironment();
        // Sends the cached deviceId, which is 0 when none is stored.
        NetworkManager.getService(DeviceApi.class)
                .unbindPoi(DeviceSdkConfig.getDeviceId(), sdkEnvironment.getEnvType())
                .compose(ApiObservableTransformers.observableTransformer())
                .compose(BaseDeviceSdkHelper.getSchedulerTransform())
                .retryWhen(new RetryWithDelay2(RETRY_TIMES, RETRY_DELAY))
                .subscribe(new ApiSingleObserver<ResultResponseBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(ResultResponseBean response) {
                        handleUnbindResponse(response);
                    }


                    @Override
                    public void onApiError(ApiException e) {
                        AppLog.monitor(TAG, "[unbindPoi]", e);
                        if (deviceCallback != null) {
                            deviceCallback.onError(e);
                        }
                    }

                    // Any response that reaches here counts as success: the poi, deviceId and
                    // mapping id are cleared from memory and storage, the heartbeat stops, and
                    // then the callback runs. The isSuccessExecBindPoiAction flag stays in place;
                    // DeviceSdkConfig.clearBindPoiRecord is what removes it.
                    private void handleUnbindResponse(ResultResponseBean response) {
                        AppLog.monitor(TAG, "[unbindPoi] unbind success");
                        StorageUtil.remove("bindPoiId");
                        DeviceSdkConfig.setBindPoiId(0);
                        StorageUtil.remove("deviceId");
                        DeviceSdkConfig.setDeviceId(0);
                        StorageUtil.remove("dxMappingId");
                        DeviceSdkConfig.setDxMappingId("");
                        stopPingAlive();
                        if (deviceCallback != null) {
                            deviceCallback.onSuccess();
                        }
                    }
                });
    }

    /**
     * 单设备注册成功后同步设备应用信息 ，交互成功后触发心跳机制
     */
    public void syncDeviceInfo() {
        AppLog.monitor(TAG, "[syncDeviceInfo]");
        DeviceEnv sdkEnvironment = BaseDeviceSdkHelper.getSdkEnvironment();
        // unionId and deviceId come from DeviceSdkConfig, which reloads them from storage when the
        // in-memory value is empty or 0.
        SyncDeviceInfoRequestBean syncDeviceInfo = new SyncDeviceInfoRequestBean(DeviceSdkConfig.getUnionId(),
                DeviceSdkConfig.getDeviceId(), sdkEnvironment.getEnvType(), sdkEnvironment.getDeviceSn(),
                sdkEnvironment.getSecret(), sdkEnvironment.isBindPoiActionSuccess());
        NetworkManager.getService(DeviceApi.class)
                .syncDeviceInfo(syncDeviceInfo)
                .compose(ApiObservableTransformers.observableTransformer())
                .compose(BaseDeviceSdkHelper.getSchedulerTransform())
                .retryWhen(new RetryWithDelay2(RETRY_TIMES, RETRY_DELAY))
                .subscribe(new ApiSingleObserver<SyncDeviceInfoResponseBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so stopSyncInfoAndHeartBeat can cancel a sync that is still in
                        // progress.
                        syncDisposable = disposable;
                    }

                    @Override
                    public void onNext(SyncDeviceInfoResponseBean response) {
                        handleSyncResponse(response);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        AppLog.monitor(TAG, "[syncDeviceInfo onFailure]", e);
                        // A failed sync still starts the heartbeat, at the 10-second default.
                        startPingAlive(DEFAULT_PING_INTERVAL);
                    }

                    public void handleSyncResponse(SyncDeviceInfoResponseBean response) {
                        AppLog.monitor(TAG, "[syncDeviceInfo onSuccess]"
                                + ", heartBeat:" + response.isHeartbeat() + " , delay:" + response.getDelay());
                        //判断是否开始运行PingAlive
                        if (response != null) {
                            // The heartbeat starts only when the server enables it with a positive
                            // delay; otherwise the timer is left as it was. The mapping id is
                            // stored and forwarded in both cases.
                            if (response.isHeartbeat() && response.getDelay() > 0) {
                                startPingAlive(response.getDelay());
                            }
                            StorageUtil.put("dxMappingId", response.getDxMappingId());
                            DeviceSdkConfig.setDxMappingId(response.getDxMappingId());
                            DxMappingCallback dxMappingCallback = BaseDeviceSdkHelper.getDxMappingCallback();
                            if (dxMappingCallback != null) {
                                dxMappingCallback.onDxMappingId(response.getDxMappingId());
                            }
                        }
                    }
                });
    }

    /**
     * 运行PingAlive
     *
     * @param interval 间隔时长
     */
    private void startPingAlive(final int interval) {
        AppLog.monitor(TAG, "[startPingAlive] interval : " + interval);
        // Stopping first cancels any earlier timer and in-flight heartbeat, so a restart replaces
        // the old timer instead of adding a second one.
        stopPingAlive();
        pingRunning = true;
        // Flowable.interval first emits after one interval and skip(1) drops that tick, so the
        // first heartbeat goes out after two intervals and then once per interval. With 10, beats
        // are sent at 20 s, 30 s, 40 s and so on. Ticks run on the io scheduler.
        timerDisposable = Flowable.interval(interval, TimeUnit.SECONDS)
                .skip(1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        sendHeartBeat(interval);
                    }
                });
    }

    private void sendHeartBeat(final int interval) {
        // There is no scheduler transform or retry here: the request is made from the timer's io
        // thread, and a failure is simply recorded as a 0 bit in connectionState.
        NetworkManager.getService(DeviceApi.class)
                .heartBeat(buildHeartBeatRequest())
                .compose(ApiObservableTransformers.observableTransformer())
                .subscribe(new ApiSingleObserver<HeartBeatResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        requestDisposable = disposable;
                    }

                    @Override
                    public void onNext(HeartBeatResponseBean response) {
                        handleHeartBeatResponse(response);
                    }

                    @Override
                    public void onApiError(ApiException throwable) {
                        heartbeatAlive = false;
                        // A failure shifts in a 0. From -1, one failure gives ...11110, so with a
                        // window of 6 getConnectivityState sees five ones and reports UNSTABLE.
                        connectionState = connectionState << 1;
                        if (BaseDeviceSdkHelper.getHeartBeatCallback() != null) {
                            BaseDeviceSdkHelper.getHeartBeatCallback().onStateChanged(connectionState);
                        }
                        AppLog.debug(TAG, "[pingAlive onFailure]" + throwable.getMessage());
                    }

                    private void handleHeartBeatResponse(HeartBeatResponseBean response) {
                        if (response != null) {
                            // A periodSecond of 0 or below stops the timer, and a different
                            // positive value restarts it at that interval. The same value leaves
                            // the timer running.
                            if (response.getPeriodSecond() <= 0) {
                                AppLog.monitor(TAG, "[pingAlive onSuccess]"
                                        + " stop pingAlive, periodSecond : " + response.getPeriodSecond());
                                stopPingAlive();
                            } else if (interval != response.getPeriodSecond()) {
                                AppLog.monitor(TAG, "[pingAlive onSuccess]"
                                        + " interval change, periodSecond : " + response.getPeriodSecond());
                                startPingAlive(response.getPeriodSecond());
                            }
                        }

                        // Runs after the checks above even when the timer was just stopped or
                        // restarted, so this response is still counted as a success.
                        heartbeatAlive = true;
                        // For example, from ...111110 a success gives ...111101.
                        connectionState = (connectionState << 1) | 0x01;
                        if (BaseDeviceSdkHelper.getHeartBeatCallback() != null) {
                            BaseDeviceSdkHelper.getHeartBeatCallback().onStateChanged(connectionState);
                        }
                    }
                });
    }

    /**
     * deviceId is refreshed on each beat, so a change made after the timer started reaches the
     * next request. appCode is filled from the environment's env type.
     */
    private HeartBeatRequestBean buildHeartBeatRequest() {
        if (heartBeatRequest == null) {
            heartBeatRequest = new HeartBeatRequestBean();
        }
        heartBeatRequest.setDeviceId(DeviceSdkConfig.getDeviceId());
        heartBeatRequest.setAppCode(BaseDeviceSdkHelper.getSdkEnvironment().getEnvType());
        return heartBeatRequest;
    }

    public void stopSyncInfoAndHeartBeat() {
        AppLog.monitor(TAG, "[stopSyncInfoAndHeartBeat]");
        // Cancels a sync still in flight, so its result cannot start a new heartbeat after this
        // stop; then the timer is stopped.
        if (syncDisposable != null && !syncDisposable.isDisposed()) {
            syncDisposable.dispose();
        }
        stopPingAlive();
        heartbeatAlive = false;
    }

    public void stopPingAlive() {
        AppLog.monitor(TAG, "[stopPingAlive]");
        // The null and isDisposed checks let this run when no timer or request exists, as
        // startPingAlive relies on at every start. connectionState is left unchanged.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }

        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        heartbeatAlive = false;
        pingRunning = false;
    }

    public boolean isHeartbeatAlive() {
        return heartbeatAlive;
    }

    /**
     * Static, so BaseDeviceSdkHelper reads it without going through the instance.
     */
    public static boolean isPingRunning() {
        return pingRunning;
    }

}
