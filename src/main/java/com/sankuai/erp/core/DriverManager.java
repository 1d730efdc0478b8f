/*
 * 驱动中心：持有宿主环境给的驱动管理器（DriverManagerCallback，通常是 AbstractDriverManager 的子类），
 * 以静态方法把建驱动、删驱动、下发作业、辅助命令、查询和监听注册转给它。未设置管理器时调用抛
 * PrinterException(NOT_INIT)。本平台没有串口(COM)/并口/系统打印队列设备，这三类列表为空。
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.assistant.command.AssistantCommand;
import com.sankuai.erp.core.assistant.command.AssistantResult;
import com.sankuai.erp.core.bean.AvailableDriverTypeInfo;
import com.sankuai.erp.core.bean.AvailableDriverTypeListener;
import com.sankuai.erp.core.bean.DriverConfig;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverStatusInfo;
import com.sankuai.erp.core.bean.ExtraParam;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrintType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DriverManager {

    /**
     * 宿主实现的驱动管理器。
     */
    public interface DriverManagerCallback {
        /**
         * Run by setDriverManager right after the manager is stored.
         */
        void init();

        /**
         * Run by DriverManager.destroy, which leaves the manager installed.
         */
        void destroy();

        void createAndConnectDriver(String puid, String brand, String modelId, PrintType printType, ExtraParam extraParam) throws PrinterException;

        void removeDriver(String puid) throws PrinterException;

        JobStatus addJob(PrintJob job) throws PrinterException;

        AssistantResult submitAssistantTask(AssistantCommand task) throws PrinterException;

        Driver2 getDriver(String puid);

        DriverStatus getDriverStatus(String puid);

        List<Driver2> getDrivers();

        boolean isDriverExists(String puid);

        void onNsdInfoUpdate(String puid, String ipPuid);

        void registerDriverStatusListener(DriverStatusListener listener);

        void unRegisterDriverStatusListener(DriverStatusListener listener);

        void registerDriverStatusInfoListener(DriverStatusInfoListener listener);

        void unRegisterDriverStatusInfoListener(DriverStatusInfoListener listener);

        void registerDriverInfoListener(DriverInfoListener listener);

        void unRegisterDriverInfoListener(DriverInfoListener listener);

        void registerAvailableDriverTypeListener(AvailableDriverTypeListener listener);

        void unRegisterAvailableDriverTypeListener(AvailableDriverTypeListener listener);

        void registerAllDriverStatusListener(DriverStatusListener2 listener);

        void notifyDriverStatusChange(String puid, DriverStatus status);

        void notifyDriverStatusInfoChange(DriverStatusInfo driverStatusInfo);

        void notifyDriverStatus(String puid, DriverStatus status);

        void notifyDriverInfoChange(String puid, DriverHardWareInfo info);

        void notifyAvailableDriverType(String puid, AvailableDriverTypeInfo info);

        void notifyDriverStatusWrapperChange(DriverStatusInfo info);

        /**
         * Answer the getAvailable*Puids queries for USB, serial and local devices.
         */
        List<String> getUsbPuidList();

        List<String> getSerialPuidList();

        List<String> getLocalPuidList();
    }

    /**
     * Volatile, so a manager set on one thread is seen by callers on other threads. Readers copy
     * it into a local once, so a concurrent swap to null between the check and the call cannot
     * cause a NullPointerException.
     */
    private static volatile DriverManagerCallback manager;

    private DriverManager() {
    }

    /**
     * Stores first and then calls init, so calls made during init already reach the new manager.
     * The old manager is not destroyed, and null just uninstalls.
     */
    static void setDriverManager(DriverManagerCallback driverManager) {
        manager = driverManager;
        if (driverManager != null) {
            driverManager.init();
        }
    }

    /**
     * Shared guard for every throwing forwarder: with no manager it throws PrinterException with
     * DRIVER_MANAGER_ERROR; otherwise it returns the manager as read once.
     */
    private static DriverManagerCallback checkManager() throws PrinterException {
        DriverManagerCallback current = manager;
        if (current == null) {
            throw new PrinterException(PrinterException.ErrorCode.DRIVER_MANAGER_ERROR);
        }
        return current;
    }

    /**
     * Does nothing without a manager. The field stays set afterwards, so later calls still go to
     * the destroyed manager.
     */
    static void destroy() {
        DriverManagerCallback current = manager;
        if (current != null) {
            current.destroy();
        }
    }

    /**
     * model reaches the manager as its modelId argument; both creating and connecting are left to
     * the manager.
     */
    static void createDriver(String puid, String brand, String model, PrintType printType, ExtraParam extraParam) throws PrinterException {
        checkManager().createAndConnectDriver(puid, brand, model, printType, extraParam);
    }

    static void removeDriver(String puid) throws PrinterException {
        checkManager().removeDriver(puid);
    }

    static JobStatus addJob(PrintJob job) throws PrinterException {
        return checkManager().addJob(job);
    }

    static AssistantResult executeTask(AssistantCommand command) throws PrinterException {
        return checkManager().submitAssistantTask(command);
    }

    /**
     * Passes the puid and ipPuid pair to the manager as an NSD info update.
     */
    static void bindNetworkPuid(String puid, String ipPuid) throws PrinterException {
        checkManager().onNsdInfoUpdate(puid, ipPuid);
    }

    static DriverStatus getDriverStatus(String puid) throws PrinterException {
        return checkManager().getDriverStatus(puid);
    }

    /**
     * 未设置管理器时抛出异常（与其他查询一致）。
     */
    public static Driver2 getDriver(String puid) throws PrinterException {
        return checkManager().getDriver(puid);
    }

    /**
     * 未设置管理器时返回空列表。
     */
    public static List<Driver2> getDrivers() {
        DriverManagerCallback current = manager;
        return current == null ? Collections.<Driver2>emptyList() : current.getDrivers();
    }

    static List<String> getAvailableUsbPuids() throws PrinterException {
        return checkManager().getUsbPuidList();
    }

    static List<String> getAvailableSerialPuids() throws PrinterException {
        return checkManager().getSerialPuidList();
    }

    static List<String> getAvailableLocalPuids() throws PrinterException {
        return checkManager().getLocalPuidList();
    }

    /**
     * Returns a new ArrayList on each call, as do the two methods after it, so callers may modify
     * the result freely.
     */
    static List<String> getAvailableCommPuids() throws PrinterException {
        return new ArrayList<>();
    }

    static List<String> getAvailableParallelPuids() throws PrinterException {
        return new ArrayList<>();
    }

    static List<String> getWinSpoolerPuids() throws PrinterException {
        return new ArrayList<>();
    }

    /**
     * Example: an unknown puid gives a null driver and DRIVER_NOT_FOUND; a found driver takes the
     * config as given, null included.
     */
    static void setDriverConfig(String puid, DriverConfig driverConfig) throws PrinterException {
        Driver2 driver = checkManager().getDriver(puid);
        if (driver == null) {
            throw new PrinterException(PrinterException.ErrorCode.DRIVER_NOT_FOUND);
        }
        driver.setConfig(driverConfig);
    }

    /**
     * Removing means setting a null config, so this fails the same way when the puid has no
     * driver.
     */
    static void removeDriverConfig(String puid) throws PrinterException {
        setDriverConfig(puid, null);
    }

    /**
     * Registers a DriverStatusListener2, which gets both simple status and detailed info; this
     * class offers no matching unregister.
     */
    static void registerDriverStatusChangeListener(DriverStatusListener2 listener) throws PrinterException {
        checkManager().registerAllDriverStatusListener(listener);
    }

    /**
     * Each register method below has an unregister partner that forwards to the manager in the
     * same way.
     */
    static void registerOnDriverStatusListener(DriverStatusListener listener) throws PrinterException {
        checkManager().registerDriverStatusListener(listener);
    }

    static void unregisterOnDriverStatusListener(DriverStatusListener listener) throws PrinterException {
        checkManager().unRegisterDriverStatusListener(listener);
    }

    static void registerDriverStatusInfoListener(DriverStatusInfoListener listener) throws PrinterException {
        checkManager().registerDriverStatusInfoListener(listener);
    }

    static void unregisterDriverStatusInfoListener(DriverStatusInfoListener listener) throws PrinterException {
        checkManager().unRegisterDriverStatusInfoListener(listener);
    }

    static void registerDriverInfoListener(DriverInfoListener listener) throws PrinterException {
        checkManager().registerDriverInfoListener(listener);
    }

    static void unregisterDriverInfoListener(DriverInfoListener listener) throws PrinterException {
        checkManager().unRegisterDriverInfoListener(listener);
    }

    static void registerAvailableDriverTypeListener(AvailableDriverTypeListener listener) throws PrinterException {
        checkManager().registerAvailableDriverTypeListener(listener);
    }

    static void unregisterAvailableDriverTypeListener(AvailableDriverTypeListener listener) throws PrinterException {
        checkManager().unRegisterAvailableDriverTypeListener(listener);
    }
}
