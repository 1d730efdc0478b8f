/*
 * Watches the local network for POS devices of the current shop and keeps the master cashier IP
 * current. createDeviceObservable turns DeviceDiscoverService callbacks into a buffered Flowable,
 * recording found devices in deviceMap keyed by merchant number and posting DeviceChangeEvent.
 * startDiscovery screens them with DeviceFilter, asks each candidate for its master info through
 * DeviceInfoMapper and requestMasterInfo, and hands every verified pair to ResultConsumer, which
 * calls handleDeviceInfo. getMasterIp reads the stored master IP first and falls back to
 * deviceMap, and reset clears this state.
 */
package com.sankuai.ng.account.waiter.discover;

import android.text.TextUtils;

import com.sankuai.ng.account.waiter.net.DeviceInfoApi;
import com.sankuai.ng.account.waiter.solution.AccountExceptionFactory;
import com.sankuai.ng.account.waiter.solution.ExceptionCodeEnum;
import com.sankuai.ng.account.waiter.store.LSInfoStore;
import com.sankuai.ng.account.waiter.to.LSDeviceInfo;
import com.sankuai.ng.account.waiter.util.DeviceInfoUtils;
import com.sankuai.ng.business.common.service.event.EventContextHolder;
import com.sankuai.ng.common.discover.DeviceListener;
import com.sankuai.ng.common.discover.DeviceDiscoverService;
import com.sankuai.ng.common.discover.DeviceInfo;
import com.sankuai.ng.common.discover.DeviceStatus;
import com.sankuai.ng.common.discover.DeviceType;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.login.to.DeviceInfoTO;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 局域网设备发现管理器
 *
 */
public final class DeviceDiscoverManager {
    public static final String TAG = "DeviceDiscoverManager";

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and class initialization
     * makes that lazy creation thread-safe.
     */
    private static class SingletonHolder {
        private static final DeviceDiscoverManager INSTANCE = new DeviceDiscoverManager();
    }

    private DeviceDiscoverManager() {
    }

    public static DeviceDiscoverManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 最近请求的主收银设备 IP
     */
    private String deviceIp;

    /**
     * 维护一个设备的映射。 商户id->设备信息
     */
    private Map<String, DeviceInfo> deviceMap = new ConcurrentHashMap<>();

    /**
     * 开始局域网设备发现
     */
    public Disposable startDiscovery() {
        // The subscription lives until the returned Disposable is disposed; each device's lookup
        // resumes from its own errors via onErrorResumeNext, so one failed lookup does not end
        // discovery.
        return createDeviceObservable()
                .filter(new DeviceFilter())
                .toObservable()
                // Pair<DeviceInfoTO, DeviceInfo>
                .flatMap(new DeviceInfoMapper(this))
                .subscribe(ResultConsumer.INSTANCE, RegisterErrorConsumer.INSTANCE);
    }

    /**
     * 获取主收银机信息
     * @param deviceInfo 设备信息
     * @return Pair<DeviceInfoTO, DeviceInfo>
     * @throws Exception 异常
     */
    ObservableSource<Pair<DeviceInfoTO, DeviceInfo>> fetchMasterInfo(DeviceInfo deviceInfo) throws Exception {
        // Observable<DeviceInfoTO>
        return requestMasterInfo(deviceInfo.deviceIp, false)
                // Pair<DeviceInfoTO, DeviceInfo>
                .map(new DeviceInfoZipper(deviceInfo))
                // 获取失败时忽略
                .onErrorResumeNext(MasterInfoErrorHandler.INSTANCE);
    }

    /**
     * The pair holds the master info first and the discovered device second, the order
     * handleDeviceInfo reads as first and second.
     */
    static Pair<DeviceInfoTO, DeviceInfo> combineDeviceInfo(DeviceInfo deviceInfo, DeviceInfoTO deviceInfoTO)
            throws Exception {
        return new Pair<>(deviceInfoTO, deviceInfo);
    }

    /**
     * Logs and returns an empty source, so the failed device produces no pair instead of an error
     * for the outer flatMap.
     */
    static ObservableSource<Pair<DeviceInfoTO, DeviceInfo>> onMasterInfoError(Throwable throwable) throws Exception {
        Logger2.warn(TAG, "主收银ip发现变化 -> 获取主收银信息失败，忽略", throwable);
        return Observable.empty();
    }

    /**
     * 主收银ip变化时，更新当前主收银并保存主收银信息
     * @param result 主收银机信息与发现的pos设备信息的组合结果
     * @throws Exception 异常
     */
    static void handleDeviceInfo(Pair<DeviceInfoTO, DeviceInfo> result) throws Exception {
        DeviceInfoTO deviceInfoTO = result.first;
        DeviceInfo deviceInfo = result.second;
        Logger2.info(TAG, "设备发现信息 " + deviceInfo + " LS主收银信息" + deviceInfoTO);
        // Both halves must be present; a pair missing either is only logged.
        if (deviceInfo != null && deviceInfoTO != null) {
            DeviceInfo master = DeviceDiscoverService.getInstance().getMasterDevice();
            Logger2.info(TAG, "主收银ip发现变化 -> " + deviceInfo + "  当前主收银 -> " + master);
            // Only an existing valid master has its IP replaced; the new IP is still stored and
            // announced below when there is no valid master to update.
            if (DeviceInfoUtils.isValid(master)) {
                master.deviceIp = deviceInfo.deviceIp;
                DeviceDiscoverService.getInstance().setMasterDevice(master);
            }
            LSInfoStore.saveDeviceInfo(deviceInfo.deviceIp, deviceInfoTO);
            RxBus.getInstance().post(new MasterIpChangedEvent(deviceInfo.deviceIp));
        }
    }

    static void onRegisterError(Throwable throwable) throws Exception {
        // Called when the discovery subscription itself fails; the error is only logged and
        // discovery is not restarted here.
        Logger2.warn(TAG, "注册主收银ip发现变化", throwable);
    }

    /**
     * 创建设备观察者，通过 DeviceDiscoverService 发现局域网设备
     * @return Flowable<DeviceInfo>
     */
    public Flowable<DeviceInfo> createDeviceObservable() {
        // The listener registered with startDiscover pushes every accepted found or lost device
        // into the emitter, and BUFFER keeps all of them when downstream is slower.
        return  Flowable.create((FlowableOnSubscribe<DeviceInfo>) emitter -> DeviceDiscoverService.getInstance().startDiscover(null, new DeviceListener() {
            @Override
            public void onDeviceFound(DeviceInfo device) {
                // POS 设备且商户id不为空
                if (device == null) {
                    return;
                }
                // Devices without a merchant number are dropped because deviceMap is keyed by it.
                if (StringUtils2.isEmpty(device.merchantNo)) {
                    return;
                }
                // A device that reports no type is accepted; only a non-empty type other than POS
                // is rejected.
                if (!StringUtils2.isEmpty(device.deviceType) &&
                        !StringUtils2.equals(device.deviceType, DeviceType.POS.name())) {
                    return;
                }
                Logger2.debug(TAG, "发现设备 -> " + device);
                // Status is set before emitting so DeviceFilter can tell found from lost devices
                // on the same stream; a later device with the same merchant number replaces the
                // earlier map entry.
                device.deviceStatus = DeviceStatus.FOUND;
                // 保存到局域网设备的映射
                deviceMap.put(device.merchantNo, device);
                RxBus.getInstance().post(new DeviceChangeEvent(device));
                emitter.onNext(device);
            }

            @Override
            public void onDeviceLost(DeviceInfo device) {
                if (device == null) {
                    return;
                }
                Logger2.debug(TAG, "设备下线 -> " + device);
                // Lost devices are still emitted and then dropped by DeviceFilter; the map entry
                // under that merchant number is removed whichever device was stored there.
                device.deviceStatus = DeviceStatus.LOST;
                // 删除设备映射
                if (device.merchantNo != null) {
                    deviceMap.remove(device.merchantNo);
                }
                RxBus.getInstance().post(new DeviceChangeEvent(device));
                emitter.onNext(device);
            }
        }), BackpressureStrategy.BUFFER)
                .observeOn(Schedulers.io());
    }

    /**
     * @return 已发现的收银pos设备信息
     */
    public Map<String, DeviceInfo> getDeviceMap() {
        // Returns the live map itself, not a copy, so callers see later discoveries and losses.
        return deviceMap;
    }

    /**
     * 查询主收银ip，会先查询本地缓存，本地缓存异常的话就去局域网查询
     */
    public String getMasterIp() {
        // Example: a cached IP of LOCALHOST is cleared by the case-insensitive check, and the
        // device found for the shop's merchant number then supplies the IP.
        String masterIp = "";
        // 本地缓存
        LSDeviceInfo lsDeviceInfo = LSInfoStore.getLSDeviceInfo();
        if (lsDeviceInfo != null) {
            masterIp = lsDeviceInfo.deviceIp;
        }

        // 如果本地缓存的主收银ip为本地回环，则看作主收银ip无效
        if (TextUtils.equals(masterIp, "127.0.0.1") || "localhost".equalsIgnoreCase(masterIp)) {
            masterIp = "";
        }

        // The discovered-device fallback is consulted only when the cache gave nothing usable and
        // the shop has a merchant number.
        if (StringUtils2.isEmpty(masterIp)) {
            String merchantNo = ShopInfoManager.getInstance().getMerchantNo();
            // 获取本地已发现设备，过滤
            if (!StringUtils2.isEmpty(merchantNo)) {
                DeviceInfo deviceInfo = deviceMap.get(merchantNo);
                if (deviceInfo != null) {
                    masterIp = deviceInfo.deviceIp;
                }
            }
        }
        // Checked again because a discovered device may itself report a loopback address.
        if (TextUtils.equals(masterIp, "127.0.0.1") || "localhost".equalsIgnoreCase(masterIp)) {
            masterIp = "";
        }
        return masterIp;
    }

    /**
     * 保存主收银机信息
     */
    public void saveMasterInfo(String deviceIp, DeviceInfoTO deviceInfoTO) {
        // Nothing is stored unless both the info and a non-empty IP are given.
        if (deviceInfoTO == null || StringUtils2.isEmpty(deviceIp)) {
            return;
        }
        LSInfoStore.saveDeviceInfo(deviceIp, deviceInfoTO);
        // A new DeviceInfo built from the stored info replaces the master in
        // DeviceDiscoverService, so earlier master fields not copied here, such as deviceType, are
        // not carried over.
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.deviceIp = deviceIp;
        deviceInfo.deviceId = String.valueOf(deviceInfoTO.getDeviceId());
        deviceInfo.poiId = String.valueOf(deviceInfoTO.getPoiId());
        deviceInfo.poiName = deviceInfoTO.getPoiName();
        deviceInfo.merchantNo = deviceInfoTO.getMerchantNo();
        DeviceDiscoverService.getInstance().setMasterDevice(deviceInfo);

    }

    /**
     * 重置设备信息
     */
    public void reset() {
        //清空发现设备以及设备信息
        EventContextHolder.setCurrent(null);
        DeviceDiscoverService.getInstance().clear();
        LSInfoStore.clearMasterInfo();
        deviceMap.clear();
    }

    /**
     * 从主 POS 获取设备信息，并校验门店id、商户id与当前是否一致。
     *
     * @param deviceIp 主 POS 的 ip
     * @param force 是否强制请求
     */
    public Observable<DeviceInfoTO> requestMasterInfo(String deviceIp, boolean force) {
        // The IP is only recorded in deviceIp; the request built below does not take it as an
        // argument.
        this.deviceIp = deviceIp;
        return ApiClient.create(DeviceInfoApi.class)
                .getMasterDeviceInfo(force)
                .compose(ApiTransformers.handleResponse())
                .flatMap(new Function<DeviceInfoTO, ObservableSource<DeviceInfoTO>>() {
                    @Override
                    public ObservableSource<DeviceInfoTO> apply(final DeviceInfoTO deviceInfoTO) throws Exception {
                        // A response from a device of another shop or merchant becomes a
                        // CONNECT_MASTER_NOT_MATCH error rather than a value, so mismatched info
                        // never reaches the subscriber.
                        if (ShopInfoManager.getInstance().getPoiId() != deviceInfoTO.getPoiId()) {
                            // 门店不一致，连接的 master 不对
                            return Observable.error(AccountExceptionFactory.create(null, ExceptionCodeEnum.CONNECT_MASTER_NOT_MATCH));
                        }
                        if (!StringUtils2.equals(ShopInfoManager.getInstance().getMerchantNo(), deviceInfoTO.getMerchantNo())) {
                            return Observable.error(AccountExceptionFactory.create(null, ExceptionCodeEnum.CONNECT_MASTER_NOT_MATCH));
                        }

                        return Observable.just(deviceInfoTO);
                    }
                });
    }

    /**
     * Lets callers set the recorded IP without issuing a request.
     */
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    /**
     * 设备过滤器
     */
    public static class DeviceFilter implements Predicate<DeviceInfo> {
        /**
         * Drops lost devices, devices of another shop or merchant, and any device whose IP equals
         * the current master's, so only a real change of master IP goes on to the lookup.
         */
        @Override
        public boolean test(DeviceInfo deviceInfo) throws Exception {
            // 设备在线，且门店id、商户id与当前一致
            if (deviceInfo == null || deviceInfo.deviceStatus == DeviceStatus.LOST) {
                return false;
            }
            if (!StringUtils2.equals(String.valueOf(ShopInfoManager.getInstance().getPoiId()), deviceInfo.poiId)) {
                return false;
            }
            if (!StringUtils2.equals(ShopInfoManager.getInstance().getMerchantNo(), deviceInfo.merchantNo)) {
                return false;
            }
            // 不等于之前的IP，则认为是有效变化
            DeviceInfo master = DeviceDiscoverService.getInstance().getMasterDevice();
            // Example: with the master at IP A, a device rediscovered at A is ignored, while the
            // same device reported at B passes and triggers a master info request.
            if(StringUtils2.equals(master.deviceIp, deviceInfo.deviceIp)){
                return false;
            }

            Logger2.info(TAG, "主收银ip发现变化filter -> " + deviceInfo + "  当前主收银 -> " + master);

            return true;
        }
    }

}
