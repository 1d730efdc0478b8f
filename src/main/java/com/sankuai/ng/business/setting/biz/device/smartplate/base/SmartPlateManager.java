/*
 * Singleton front for SmartPlateSdk. It initialises the SDK once and connects a smart plate either
 * straight on a port (cached, or always on Linux) or after an SDK port search. It saves the config
 * and the port in use through SmartPlateConfigManager. As the SDK's connect status listener it
 * fans status changes out to registered connect listeners. The shared readCallback converts SDK
 * tags with SmartPlateTagConverter and hands them to tag listeners. destroy detaches from the SDK
 * and clears the initialised flag so init can run again.
 */
package com.sankuai.ng.business.setting.biz.device.smartplate.base;

import com.sankuai.erp.hid.SmartPlateSdk;
import com.sankuai.erp.hid.TagReportStrategy;
import com.sankuai.erp.hid.bean.HIDSmartPlateConfig;
import com.sankuai.erp.hid.bean.Tag;
import com.sankuai.erp.hid.bean.TagInfo;
import com.sankuai.erp.hid.callback.ConnectStatusChangeListener;
import com.sankuai.erp.hid.callback.ReadTagCallback;
import com.sankuai.erp.hid.callback.SmartPlateCallback;
import com.sankuai.erp.hid.callback.WriteTagCallback;
import com.sankuai.erp.hid.constants.SmartPlateCode;
import com.sankuai.erp.hid.constants.SmartPlateEnum;
import com.sankuai.erp.hid.constants.StrategyEnum;
import com.sankuai.erp.hid.exception.HIDException;
import com.sankuai.erp.hid.util.OsDetector;
import com.sankuai.ng.business.setting.biz.device.smartplate.config.SmartPlateConfig;
import com.sankuai.ng.business.setting.common.interfaces.smartplate.SmartPlateConnectStatusListener;
import com.sankuai.ng.business.setting.common.interfaces.smartplate.SmartPlateTag;
import com.sankuai.ng.business.setting.common.interfaces.smartplate.SmartPlateTagListener;
import com.sankuai.ng.business.setting.common.interfaces.smartplate.SmartPlateWriteCallback;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>
 * 智能餐位 SDK 操作
 */
final public class SmartPlateManager implements ConnectStatusChangeListener, SmartPlateOperations {

    private static final String TAG = "SmartPlateManager";

    /**
     * Static and shared by the single instance; set only after SmartPlateSdk.init returns, and
     * cleared by destroy.
     */
    private static AtomicBoolean initialized = new AtomicBoolean();
    /**
     * The add methods skip a listener that is already present, so each one is notified once per
     * event.
     */
    private List<SmartPlateConnectStatusListener> connectStatusListeners = new ArrayList<>();
    private List<SmartPlateTagListener> tagListeners = new ArrayList<>();
    private SmartPlateConfigConverter plateConverter = new SmartPlateConfigConverter();
    private SmartPlateTagConverter tagConverter = new SmartPlateTagConverter();
    private SmartPlateConfigManager configStorage = new SmartPlateConfigManager();

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialisation makes that one-time creation thread-safe.
     */
    private static final class InstanceHolder {
        private static final SmartPlateManager INSTANCE = new SmartPlateManager();
    }

    private SmartPlateManager() {
    }

    public static SmartPlateManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 智能餐位-初始化
     */
    @Override
    public void init() {
        if (isInitialized()) {
            Logger2.info(TAG, "已经进行了初始化");
        } else {
            try {
                Logger2.info(TAG, "开始初始化");
                SmartPlateSdk.init();
                // The flag is set before the listener is attached; if
                // setConnectStatusChangeListener throws, the flag stays true and later init calls
                // skip.
                initialized.set(true);
                SmartPlateSdk.setConnectStatusChangeListener(this);
            } catch (Exception e) {
                Logger2.error(TAG, "SmartPlateManager 初始化异常，Exception = " + e);
            }
        }
    }

    //是否已经初始化完成
    private boolean isInitialized() {
        return initialized.get();
    }

    /**
     * 智能餐位-搜索串口并连接
     *
     * @param config
     * @param useCacheCOM 优先使用缓存中的COM串口信息
     */
    @Override
    public void connect(SmartPlateConfig config, boolean useCacheCOM) {
        // Backup defaults to true.
        connect(config, useCacheCOM, true);
    }

    @Override
    public void connect(SmartPlateConfig plateConfig, boolean useCacheCOM, boolean backup) {
        if (plateConfig == null || plateConfig.getSmartPlateEnum() == null) {
            Logger2.info(TAG, "config == null || config.getSmartPlateEnum() == null");
            return;
        }
        // The requested config is stored, and backed up if asked, before any connection attempt,
        // so it is kept even if the search later fails.
        configStorage.saveConfig(backup, plateConfig);
        Logger2.info(TAG, String.format("start connect，backup = %s，%s", plateConfig.toString(), backup));
        // Direct connection when a cached port may be used and is non-empty, or always on Linux,
        // even with an empty port; otherwise the SDK searches ports for this plate type.
        if ((useCacheCOM && !StringUtils2.isEmpty(plateConfig.getPort())) || OsDetector.isLinux()) {
            Logger2.info(TAG, "useCacheCOM,port = " + plateConfig.getPort() + "，Platform is Linux = " + OsDetector.isLinux());
            //快捷连接
            HIDSmartPlateConfig hidConfig = new HIDSmartPlateConfig();
            hidConfig.setPort(plateConfig.getPort());
            hidConfig.setSmartPlateEnum(plateConfig.getSmartPlateEnum());
            applyHidConfig(hidConfig, backup);
        } else {
            //重新搜索串口
            try {
                Logger2.info(TAG, "开始进行串口搜索");
                // onSuccess applies the config the search found; onFailure, like a thrown
                // HIDException, tells connect listeners the plate is disconnected.
                SmartPlateSdk.searchSmartPlateConfig(plateConfig.getSmartPlateEnum(), new SmartPlateCallback() {
                    @Override
                    public void onProgress(HIDSmartPlateConfig config, int progress, int total) {
                        Logger2.info(TAG, "搜集串口进度,config = " + config.toString() + "，progress = " + progress + ",totalNum = " + total);
                    }

                    @Override
                    public void onSuccess(HIDSmartPlateConfig hidSmartPlateConfig) {
                        Logger2.info(TAG, "搜集串口成功,config = " + hidSmartPlateConfig.toString());
                        applyHidConfig(hidSmartPlateConfig, backup);
                    }

                    @Override
                    public void onFailure(String message) {
                        Logger2.info(TAG, "搜集串口失败,message = " + message);
                        notifyConnectStatus(false);
                    }
                });
            } catch (HIDException e) {
                notifyConnectStatus(false);
                Logger2.error(TAG, "搜索出现异常，HIDException = ", e);
            }
        }
    }

    //释放资源
    @Override
    public void destroy() {
        // HIDException is swallowed; if removal or destroy throws, initialized stays true and init
        // will not run again.
        try {
            Logger2.info(TAG, "destroy");
            SmartPlateSdk.removeConnectStatusChangeListener();
            SmartPlateSdk.destroy();
            initialized.set(false);
        } catch (HIDException e) {
        }
    }

    @Override
    public void addConnectStatusListener(SmartPlateConnectStatusListener listener) {
        if (!connectStatusListeners.contains(listener)) {
            connectStatusListeners.add(listener);
        }
    }

    @Override
    public void removeConnectStatusListener(SmartPlateConnectStatusListener listener) {
        connectStatusListeners.remove(listener);
    }

    @Override
    public void addTagListener(SmartPlateTagListener listener) {
        if (!tagListeners.contains(listener)) {
            tagListeners.add(listener);
        }
    }

    @Override
    public void removeTagListener(SmartPlateTagListener listener) {
        tagListeners.remove(listener);
    }

    /**
     * 启动自动读卡服务
     *
     * @param strategyEnum
     * @param clear        true 则先清空此前的数据
     */
    @Override
    public void startAutoReadService(StrategyEnum strategyEnum, boolean clear) {
        // With clear set, the strategy's previous tag list is emptied first. The strategy is then
        // set and reading starts on the shared readCallback, so results reach tag listeners.
        try {
            if (clear) {
                clearTagList(strategyEnum);
            }
            SmartPlateSdk.setTagListHandleStrategy(strategyEnum);
            Logger2.info(TAG, "startAutoReadService,strategy = " + (strategyEnum == null ? "null" : strategyEnum));
            SmartPlateSdk.startReadTagService(readCallback);
        } catch (HIDException e) {
            Logger2.error(TAG, "startAutoReadService 出现异常 = ", e);
        }
    }

    @Override
    public void stopAutoReadService() {
        try {
            Logger2.info(TAG, "stopAutoReadService");
            SmartPlateSdk.stopReadTagService();
        } catch (HIDException e) {
            Logger2.error(TAG, "stopAutoReadService 出现异常 = ", e);
        }
    }

    @Override
    public void readAllTag() {
        try {
            Logger2.info(TAG, "readAllTag");
            // One-off read; results also arrive through readCallback and tag listeners.
            SmartPlateSdk.readAllTag(readCallback);
        } catch (HIDException e) {
            Logger2.error(TAG, "readAllTag 出现异常 = ", e);
        }
    }

    /**
     * 写入餐位
     *
     * @param tagInfos list
     */
    @Override
    public void writeAllTag(String tagInfos, final SmartPlateWriteCallback callback) {
        try {
            Logger2.info(TAG, "writeAllTag,data = " + tagInfos);
            // Only SmartPlateCode.SUCCESS maps to true. If the SDK throws HIDException, callback
            // receives false.
            SmartPlateSdk.writeAllTag(tagInfos, new WriteTagCallback() {
                @Override
                public void onStart() {
                    Logger2.info(TAG, "writeAllTag,onStart");
                }

                @Override
                public void onProgress(TagInfo tagInfo, int currentIndex, int totalCount) {
                    Logger2.info(TAG, "writeAllTag,onProgress:TagInfo = " + tagInfo.toString() + ",index = " + currentIndex + ",total = " + totalCount);
                }

                @Override
                public void onResult(SmartPlateCode code) {
                    Logger2.info(TAG, String.format("writeAllTag,code = %s,message = %s", code.getCode(), code.getMessage()));
                    if (callback != null) {
                        callback.onWriteResult(code == SmartPlateCode.SUCCESS);
                    }
                }
            });
        } catch (HIDException e) {
            Logger2.error(TAG, "writeAllTag 出现异常 = ", e);
            if (callback != null) {
                callback.onWriteResult(false);
            }
        }
    }

    @Override
    public void clearTagList(StrategyEnum strategyEnum) {
        // The given strategy is set first so that the strategy fetched and cleared is that one.
        SmartPlateSdk.setTagListHandleStrategy(strategyEnum);
        TagReportStrategy tagReportStrategy = SmartPlateSdk.getTagListHandleStrategy();
        if (tagReportStrategy != null) {
            tagReportStrategy.clear();
        }
    }

    @Override
    public boolean getConnectStatus() {
        // Any HIDException is reported as not connected.
        boolean connectStatus;
        try {
            connectStatus = SmartPlateSdk.getSmartPlateConnectStatus();
            Logger2.info(TAG, "getConnectStatus = " + connectStatus);
        } catch (HIDException e) {
            connectStatus = false;
            Logger2.error(TAG, "getConnectStatus  = false,出现异常 = " + e.getMessage());
        }
        return connectStatus;
    }

    @Override
    public List<SmartPlateConfig> getSupportedConfigs() {
        // One config per SmartPlateEnum value, converted by plateConverter.
        SmartPlateEnum smartPlateEnums[] = SmartPlateEnum.values();
        return plateConverter.fromList(Arrays.asList(smartPlateEnums));
    }

    /**
     * 获取已保存的智能餐位配置，并更新其连接状态
     */
    @Override
    public SmartPlateConfig getConfig() {
        // The connected flag is read live from the SDK and set on the returned object; this call
        // does not write it back to storage.
        SmartPlateConfig config = configStorage.getConfig();
        if (config != null) {
            config.setConnected(getConnectStatus());
        }
        return config;
    }

    @Override
    public boolean isSameSmartPlate(SmartPlateConfig config) {
        SmartPlateConfig currentConfig = getConfig();
        // Only the plate type is compared; port and other fields are ignored, and a null on either
        // side gives false.
        return currentConfig != null && config != null && currentConfig.getSmartPlateEnum() == config.getSmartPlateEnum();
    }

    @Override
    public boolean isSmartPlateEnable() {
        boolean enable = configStorage.isEnable();
        Logger2.info(TAG, "isSmartPlateEnable = " + enable);
        return enable;
    }

    @Override
    public void setSmartPlateEnable(boolean enable) {
        Logger2.info(TAG, "setSmartPlateEnable = " + enable);
        // Always triggers a backup.
        configStorage.setEnable(true, enable);
    }

    /**
     * Passes the config to the SDK, then copies its port into the stored config and saves it, so a
     * later connect with useCacheCOM can take the direct path. getConfig is non-null here because
     * connect saved the config before reaching this.
     */
    private void applyHidConfig(HIDSmartPlateConfig config, boolean backup) {
        try {
            SmartPlateSdk.setSmartPlateConfig(config);
            Logger2.info(TAG, "setSmartPlateConfig = " + config.toString());
            SmartPlateConfig config1 = getConfig();
            config1.setPort(config.getPort());
            configStorage.saveConfig(backup, config1);
        } catch (HIDException e) {
            Logger2.error(TAG, e.getMessage());
        }
    }

    /**
     * 智能餐位- 硬件连接状态监听
     */
    @Override
    public void onSmartPlateConnect(boolean connected) {
        // Called by the SDK when the hardware connects or disconnects.
        Logger2.info(TAG, "onSmartPlateConnect = " + connected);
        notifyConnectStatus(connected);
    }

    private void notifyConnectStatus(boolean connected) {
        for (SmartPlateConnectStatusListener item : connectStatusListeners) {
            if (item != null) {
                item.onConnectStatusChanged(connected);
            }
        }
    }

    //读卡回调
    private ReadTagCallback readCallback = new ReadTagCallback() {
        // Each SDK Tag becomes a SmartPlateTag before listeners see it.
        @Override
        public void onRead(List<Tag> list) {
            //接收到基础 SDK 中的实体 Tag,需要转化成统一的实体 SmartPlateTag，再上报给使用者
            Logger2.info(TAG, "startAutoReadService，收到结果：" + (list == null ? "null" : list.toString()));
            notifyTagListeners(tagConverter.fromList(list));
        }

        @Override
        public void onError(SmartPlateCode code) {
            Logger2.info(TAG, String.format("startAutoReadService,code = %s,message = %s", code.getCode(), code.getMessage()));
            notifyTagListeners(new ArrayList<SmartPlateTag>());
        }
    };

    /**
     * Null entries are skipped.
     */
    private void notifyTagListeners(List<SmartPlateTag> tags) {
        for (SmartPlateTagListener item : tagListeners) {
            if (item != null) {
                item.onTagsRead(tags);
            }
        }
    }
}
