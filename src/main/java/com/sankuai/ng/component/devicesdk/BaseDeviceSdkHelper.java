/*
 * Holds process-wide static SDK state: the environment, the Rx scheduler transformer, and the
 * mapping and heartbeat callbacks. It also exposes static entry points that log and then hand off
 * to the DeviceManager singleton. Each DeviceManager request reads the environment through the
 * throwing getter here, and every request except the heartbeat also reads the scheduler
 * transformer, so setSdkEnvironment and setSchedulerTransform must run before any bind, register,
 * sync or unbind. getConnectivityState reads DeviceManager.connectionState, a bit history of
 * heartbeat outcomes, to grade the connection.
 */
package com.sankuai.ng.component.devicesdk;

import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.component.devicesdk.callback.DeviceInfoCallback;
import com.sankuai.ng.component.devicesdk.callback.DxMappingCallback;
import com.sankuai.ng.component.devicesdk.callback.HeartBeatCallback;
import com.sankuai.ng.component.devicesdk.callback.RegisterDeviceCallback;
import com.sankuai.ng.component.devicesdk.callback.UnbindCallback;
import com.sankuai.ng.component.devicesdk.common.ConnectivityEnum;
import com.sankuai.ng.component.devicesdk.env.DeviceEnv;
import com.sankuai.ng.component.devicesdk.util.StorageUtil;

import io.reactivex.ObservableTransformer;

public class BaseDeviceSdkHelper {

    private static final String TAG = "BaseDeviceSdkHelper";

    /**
     * sdk所使用环境
     */
    protected static DeviceEnv sdkEnvironment;

    /**
     * 线程调度配置
     */
    protected static ObservableTransformer schedulerTransform;

    private static DxMappingCallback dxMappingCallback;

    private static HeartBeatCallback heartBeatCallback;

    protected static void setSdkEnvironment(DeviceEnv environment) {
        sdkEnvironment = environment;
    }

    /**
     * Throws IllegalArgumentException instead of returning null, so a request started before
     * setSdkEnvironment fails at once, before any request bean is built.
     */
    public static DeviceEnv getSdkEnvironment() {
        if (sdkEnvironment == null) {
            throw new IllegalArgumentException("mSdkEnvironment is null !");
        }
        return sdkEnvironment;
    }

    protected static void setSchedulerTransform(ObservableTransformer schedulerTransform) {
        BaseDeviceSdkHelper.schedulerTransform = schedulerTransform;
    }

    /**
     * Follows the same fail-fast rule as getSdkEnvironment, because DeviceManager composes this
     * transformer into its bind, register, sync and unbind chains.
     */
    public static ObservableTransformer getSchedulerTransform() {
        if (schedulerTransform == null) {
            throw new IllegalArgumentException("mSchedulerTransform is null !");
        }
        return schedulerTransform;
    }

    /**
     * 设置配置映射回调
     */
    public static void setDxMappingCallback(DxMappingCallback callback) {
        BaseDeviceSdkHelper.dxMappingCallback = callback;
    }

    /**
     * May return null; DeviceManager checks for null before passing on the mapping id received
     * from a sync.
     */
    public static DxMappingCallback getDxMappingCallback() {
        return dxMappingCallback;
    }

    /**
     * 设置心跳连接状态回调
     */
    public static void setHeartBeatCallback(HeartBeatCallback connectivityCallback) {
        heartBeatCallback = connectivityCallback;
    }

    /**
     * May return null; DeviceManager checks before each notification and passes the raw
     * connectionState bits after every heartbeat.
     */
    public static HeartBeatCallback getHeartBeatCallback() {
        return heartBeatCallback;
    }

    /**
     * 向云端提交注册&绑定请求
     *
     * @param deviceId      设备Id
     * @param poiId         当前设备绑定的门店Id
     * @param isForce       强制绑定
     */
    protected static void bindPoi(int deviceId, int poiId, boolean isForce, DeviceInfoCallback deviceCallback) {
        AppLog.monitor(TAG, "[bindPoi] 设备信息与门店信息绑定，isForce" + isForce);
        DeviceManager.getInstance().bindPoi(deviceId, poiId, isForce, deviceCallback);
    }

    /**
     * 注册设备，获取deviceId，后续交互使用
     */
    protected static void registerDevice(String unionId, RegisterDeviceCallback callback) {
        AppLog.monitor(TAG, "[registerDevice] 注册设备");
        DeviceManager.getInstance().registerDevice(unionId, callback);
    }

    /**
     * 同步设备&应用信息，开启心跳
     */
    protected static void syncDeviceInfo() {
        AppLog.monitor(TAG, "[syncDeviceInfo] 同步设备&应用信息，开启心跳");
        DeviceManager.getInstance().syncDeviceInfo();
    }

    /**
     * 解除设备信息与门店信息的关系
     */
    public static void unbindPoi(final UnbindCallback deviceCallback) {
        AppLog.monitor(TAG, "[unbindPoi] 解绑设备信息与门店信息的关系");
        DeviceManager.getInstance().unbindPoi(deviceCallback);
    }

    /**
     * 移除应用注册&绑定信息
     */
    public static void removeBindPoiId() {
        AppLog.monitor(TAG, "[removeBindPoiId] 移除应用注册&绑定信息");
        DeviceSdkConfig.setBindPoiId(0);
        StorageUtil.remove("bindPoiId");
        StorageUtil.remove("deviceId");
        DeviceSdkConfig.setDeviceId(0);
        StorageUtil.remove("dxMappingId");
        DeviceSdkConfig.setDxMappingId("");
        DeviceManager.getInstance().stopPingAlive();
    }

    public static void stopSyncInfoAndHeartBeat() {
        AppLog.monitor(TAG, "[stopSyncInfoAndHeartBeat] 停止同步信息及心跳");
        DeviceManager.getInstance().stopSyncInfoAndHeartBeat();
    }

    public static void stopPingAlive() {
        AppLog.monitor(TAG, "[stopPingAlive] 停止心跳");
        DeviceManager.getInstance().stopPingAlive();
    }

    public static boolean isPingRunning() {
        return DeviceManager.isPingRunning();
    }

    /**
     * sequenceCount is how many of the latest heartbeat results to weigh; any value outside 1 to
     * 32 falls back to 6.
     */
    public static ConnectivityEnum getConnectivityState(int sequenceCount) {
        if (sequenceCount < 1 || sequenceCount > 32) {
            sequenceCount = 6;
        }
        // Keeps the low sequenceCount bits, where bit 0 is the newest result (1 success, 0
        // failure). With 6, -1 >>> 26 is 0b111111; if connectionState ends in 101101, the masked
        // value is 45. At startup connectionState is -1, so every bit counts as a success.
        int stateValue = -1 >>> (32 - sequenceCount) & DeviceManager.connectionState;
        //统计有效位数中有多少个1
        int count = 0;
        while (stateValue != 0) {
            // Clears the lowest set bit on each pass, so the loop runs once per 1 bit: 45 takes
            // four passes, giving count 4.
            stateValue = stateValue & (stateValue - 1);
            count++;
        }
        //利用统计的1的数量，判断网络状态
        if (count == 0) {
            return ConnectivityEnum.DISCOUNNECTED;
        } else if (count < sequenceCount) {
            return ConnectivityEnum.UNSTABLE;
        } else {
            return ConnectivityEnum.CONNECTED;
        }
    }

}
