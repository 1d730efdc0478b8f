/*
 * Static entry points for the smart plate feature. Each method logs its call and arguments through
 * HIDLog.m and then forwards them to the matching SmartPlateService method. init opens the service
 * and destroy closes it. Apart from initDataLength and the strategy setters and getter, any
 * HIDException from the service is passed on to the caller.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.bean.HIDSmartPlateConfig;
import com.sankuai.erp.hid.callback.ConnectStatusChangeListener;
import com.sankuai.erp.hid.callback.ReadTagCallback;
import com.sankuai.erp.hid.callback.SmartPlateCallback;
import com.sankuai.erp.hid.callback.WriteTagCallback;
import com.sankuai.erp.hid.constants.SmartPlateEnum;
import com.sankuai.erp.hid.constants.StrategyEnum;
import com.sankuai.erp.hid.exception.HIDException;
import com.sankuai.erp.hid.log.HIDLog;

public class SmartPlateSdk {
    private static final String TAG = "SmartPlateSdk";
    /**
     * smartPlate初始化
     */
    public static void init() throws HIDException {
        HIDLog.m(TAG, "init");
        // Opening the service is the only step; a failure reaches the caller as HIDException.
        SmartPlateService.open();
    }

    /**
     * smartPlate关闭
     */
    public static void destroy() throws HIDException {
        HIDLog.m(TAG, "destroy");
        SmartPlateService.close();
    }

    /**
     * 初始化数据长度
     */
    public static void initDataLength(int dataLength) {
        HIDLog.m(TAG, "initDataLength -> " + dataLength);
        // HIDException from the service is caught and logged at info level, so a rejected data
        // length shows up only in the log and the caller gets no error.
        try {
            SmartPlateService.initDataLength(dataLength);
        } catch (HIDException e) {
            HIDLog.i(TAG, e.getMessage());
        }
    }

    /**
     * 设置智能托盘配置
     * @param config
     */
    public static void setSmartPlateConfig(HIDSmartPlateConfig config) throws HIDException {
        HIDLog.m(TAG, "setSmartPlateConfig config -> " + config);
        SmartPlateService.setSmartPlateConfig(config);
    }

    /**
     * 搜索并连接SmartPlate
     * @param callback
     */
    public static void searchSmartPlateConfig(SmartPlateEnum type, SmartPlateCallback callback) throws HIDException {
        HIDLog.m(TAG, "searchSmartPlateConfig type -> " + type + ", listener -> " + callback);
        // The type and callback are forwarded unchanged; results reach the caller only through the
        // callback.
        SmartPlateService.connectSmartPlate(type, callback);
    }
    /**
     * 获取当前SmartPlate连接状态
     *
     */
    public static boolean getSmartPlateConnectStatus() throws HIDException {
        HIDLog.m(TAG, "getSmartPlateConnectStatus");
        // The returned status is exactly what SmartPlateService.isConfigured reports.
        return SmartPlateService.isConfigured();
    }

    /**
     * 设置设备连接状态改变监听回调
     * @param callback
     */
    public static void setConnectStatusChangeListener(ConnectStatusChangeListener callback) throws HIDException {
        HIDLog.m(TAG, "setConnectStatusChangeListener callback -> " + callback);
        SmartPlateService.setCallback(callback);
    }

    /**
     * 移除设备连接状态改变监听回调
     */
    public static void removeConnectStatusChangeListener() throws HIDException {
        HIDLog.m(TAG, "setConnectStatusChangeListener");
        // Clears the callback set by setConnectStatusChangeListener.
        SmartPlateService.clearCallback();
    }

    /**
     * 主动写入EPC
     * @param EPC
     */
    public static void writeAllTag(String EPC, WriteTagCallback callback) throws HIDException {
        HIDLog.m(TAG, "writeAllTag data -> " + EPC +", callback -> " + callback);
        // The EPC string and the callback are passed through without checks, so SmartPlateService
        // handles null or empty input.
        SmartPlateService.writeAllTag(EPC, callback);
    }

    /**
     * 主动读取EPC
     */
    public static void readAllTag(ReadTagCallback callback) throws HIDException {
        HIDLog.m(TAG, "readAllTag callback -> " + callback);
        SmartPlateService.readAllTag(callback);
    }

    /**
     * 开启自动读取EPC服务
     */
    public static void startReadTagService(ReadTagCallback callback) throws HIDException {
        HIDLog.m(TAG, "startReadTagService callback -> " + callback);
        SmartPlateService.startAutoRead(callback);
    }

    /**
     * 关闭自动读取EPC服务
     */
    public static void stopReadTagService() throws HIDException {
        HIDLog.m(TAG, "stopReadTagService");
        SmartPlateService.stopAutoRead();
    }

    /**
     * 设置自定义标签列表处理策略
     * @param callback 标签列表处理策略
     */
    public static void setTagListHandleStrategy(TagReportStrategy callback) {
        HIDLog.m(TAG, "setTagListHandleStrategy -> " + callback);
        // This overload takes a custom TagReportStrategy and uses a different service setter from
        // the StrategyEnum overload below.
        SmartPlateService.setStrategyCallback(callback);
    }

    /**
     * 设置标签列表处理策略
     * @param strategyEnum 策略枚举
     */
    public static void setTagListHandleStrategy(StrategyEnum strategyEnum) {
        HIDLog.m(TAG, "setTagListHandleStrategy -> " + strategyEnum);
        // A predefined strategy chosen by enum goes to setStrategy, not to setStrategyCallback.
        SmartPlateService.setStrategy(strategyEnum);
    }

    /**
     * 获取标签列表处理策略
     * @return 标签列表处理策略
     */
    public static TagReportStrategy getTagListHandleStrategy() {
        HIDLog.m(TAG, "getTagListHandleStrategy");
        // Reads back through getStrategyCallback, the getter paired with setStrategyCallback.
        return SmartPlateService.getStrategyCallback();
    }
}
