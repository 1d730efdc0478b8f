/*
 * Acts as a process-wide environment for the printing SDK: static fields hold the SDK version, the
 * active PrinterConfig and the monitoring channel, while abstract getters let a platform subclass
 * supply providers for drivers, search, networking, images, measurement and storage. The runtime
 * switch setters forward values into CONFIG and do nothing while it is null. The mapping setters,
 * the clearers and destroy dereference CONFIG directly, so it must be assigned before they are
 * called.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.LocalImageMapping;
import com.sankuai.erp.core.bean.PrinterConfig;
import com.sankuai.erp.core.bean.ReceiptTransform;
import com.sankuai.erp.core.bean.TypefaceMapping;
import com.sankuai.erp.core.net.Icmp;
import com.sankuai.erp.core.net.NetworkUtils;
import com.sankuai.erp.core.parser.ImageTools;
import com.sankuai.erp.core.parser.calculate.MeasurerRegistry;
import com.sankuai.erp.core.parser.generator.RotatableGenerator;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.DbTool;
import com.sankuai.erp.core.utils.ImageToolHolder;
import com.sankuai.erp.core.utils.KeepThis;
import com.sankuai.erp.core.utils.PrinterConfigRegistry;
import com.sankuai.erp.peripheral.monitor.MonitorChannel;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 环境上下文类
 * <p>
 * 统一管理各个模块的入口
 *
 */
@KeepThis
public abstract class Environment {

    /**
     * getSdkVersion returns null until something assigns this field.
     */
    public static String SDK_VERSION;

    /**
     * SDK的配置
     */
    public static PrinterConfig CONFIG;

    /**
     * 监控数据上报通道
     */
    public static MonitorChannel REPORTER_CHANNEL;

    protected abstract void onInit();

    protected abstract void onDestroy();

    protected abstract NsdPrinterManager.NsdSearchManager getNsdManager();

    protected abstract DriverFactory.DriverCreator getDriverFactory();

    protected abstract DriverManager.DriverManagerCallback getDriverManager();

    protected abstract PrinterService.IPrinterService getPrinterService();

    protected abstract CashBox.PrinterService getCashBox();

    protected abstract Icmp getICMP();

    protected abstract DbTool.DbToolProvider getDBTool();

    protected abstract NetworkUtils.NetworkInfoProvider getNetworkTool();

    protected abstract SearchCenter.SearchService getSearchCenter();

    protected abstract PrinterConfigRegistry.PrinterConfigProvider getPrinterInfoTool();

    protected abstract ImageToolHolder.ImageTool getImageTool();

    protected abstract ImageTools.ImageProvider getBitmapFactory();

    protected abstract MeasurerRegistry.MeasurerFactory getMeasureFactory();

    /**
     * Unlike the other getters, this one receives the receipt being converted, so an
     * implementation can return a converter for each receipt.
     */
    protected abstract RotatableGenerator getBitmapDataConverter(ReceiptTransform mReceipt);

    public void destroy() {

        // Local image mappings are cleared first, and only then does the subclass teardown hook
        // run.
        clearLocalImageMapping();

        onDestroy();
    }

    public static PrinterConfig getConfig() {
        return CONFIG;
    }

    /**
     * 用于保存环境相关属性
     */
    private static Map<String, String> propertiesMap = new HashMap<String, String>();

    /**
     * All instances share a single static HashMap, and storing a repeated key overwrites the
     * earlier value.
     */
    public static void putProperties(String key, String value) {
        propertiesMap.put(key, value);
    }

    /**
     * Returns null both for a key that was never stored and for one stored with a null value.
     */
    public static String getProperties(String key) {
        return propertiesMap.get(key);
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static void setPrintCode(boolean printCode) {
        // Every switch setter below uses this guard: a call made before CONFIG exists is dropped,
        // not queued, so the value must be set again once a config is assigned.
        if (CONFIG != null) {
            CONFIG.setPrintCode(printCode);
        }
    }

    public static void setPrintCodeFormat(String printCodeFormat, String printStartCodeFormat) {
        if (CONFIG != null) {
            // printCodeFormat is stored as the end format and printStartCodeFormat as the start
            // format.
            CONFIG.setEndPrintCodeFormat(printCodeFormat);
            CONFIG.setStartPrintCodeFormat(printStartCodeFormat);
        }
    }

    public static void setOffline(boolean isOffLine) {
        if (CONFIG != null) {
            CONFIG.setOffLine(isOffLine);
        }
    }

    public static void setOpenUsbStandardFlowControl(boolean openUsbStandardFlowControl) {
        if (CONFIG != null) {
            CONFIG.setEnableUsbStandardFlowControl(openUsbStandardFlowControl);
        }
    }

    public static void setEnableWinDriverOpenBox(boolean enableWinDriverOpenBox) {
        if (CONFIG != null) {
            CONFIG.setEnableWinDriverOpenBox(enableWinDriverOpenBox);
        }
    }

    public static void setEnableUsbRetryTransmit(boolean enableUsbRetryTransmit) {
        if (CONFIG != null) {
            CONFIG.setEnableUsbRetryTransmit(enableUsbRetryTransmit);
        }
    }

    public static void setEnableVellerelSdkPrint(boolean enableVellerelSdkPrint) {
        if (CONFIG != null) {
            CONFIG.setEnableVellerelSdkPrint(enableVellerelSdkPrint);
        }
    }

    public static void setEnableCentermServicePrint(boolean enableCentermServicePrint) {
        if (CONFIG != null) {
            CONFIG.setEnableCentermServicePrint(enableCentermServicePrint);
        }
    }

    public static void setEnableWinDriverBoldStroke(boolean enableWinDriverBoldStroke) {
        if (CONFIG != null) {
            CONFIG.setEnableWinDriverBoldStroke(enableWinDriverBoldStroke);
        }
    }

    public static void setLocalImageMapping(List<LocalImageMapping> localImageMappings) {
        // Assigns only when CollectionUtil.isAnyEmpty returns false, so an empty list leaves the
        // current mappings in place; clearLocalImageMapping is how they are removed.
        if (!CollectionUtil.isAnyEmpty(localImageMappings)) {
            CONFIG.setLocalImageMappings(localImageMappings);
        }
    }

    public static void clearLocalImageMapping() {
        List<LocalImageMapping> localImageMappings = CONFIG.getLocalImageMappings();
        if (localImageMappings != null) {
            // Empties the list CONFIG returns in place rather than replacing it, so any other
            // holder of that same list sees it emptied too.
            localImageMappings.clear();
        }
    }

    /**
     * 设置字体映射
     */
    public static void setTypefaceMappings(List<TypefaceMapping> typefaceMappings) {
        if (!CollectionUtil.isAnyEmpty(typefaceMappings)) {
            // Copying into a new LinkedList means later changes to the caller's list do not reach
            // the config.
            CONFIG.setTypefaceMappings(new LinkedList<TypefaceMapping>(typefaceMappings));
        }
    }

    /**
     * 清空字体映射
     */
    public static void clearTypefaceMappings() {
        // Unlike clearLocalImageMapping, this removes the list by setting it to null instead of
        // emptying it.
        CONFIG.setTypefaceMappings(null);
    }
}
