/*
 * Static facade that forwards every driver operation to one DriverBackend held in a static field.
 * init stores the backend and starts it. Each call except init and destroy first runs checkInit,
 * which throws DRIVER_MANAGER_ERROR while no backend is set, and then delegates. The three
 * printer-list getters swap an empty result for a shared empty list. configureDriver and
 * resetDriver look the driver up through getDriver and throw DRIVER_NOT_FOUND when the backend
 * returns null. destroy only stops the backend and leaves it set.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.assistant.model.AssistantResult;
import com.sankuai.erp.core.assistant.model.AssistantTask;
import com.sankuai.erp.core.bean.DriverConfig;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.ExtraParam;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.Collections;
import java.util.List;

public final class DriverManager2 {
    private static final Logger logger = LoggerFactory.getLogger("DriverManager");
    /**
     * Shared by all calls and null until init. Only init assigns it, so once init has run
     * checkInit passes for good, even after destroy.
     */
    private static DriverBackend delegate;

    private DriverManager2() {
    }

    /**
     * The backend is assigned before it is started, so if start throws it is already set and later
     * calls pass checkInit. A second init replaces the backend without stopping the earlier one.
     */
    static void init(DriverBackend backend) {
        logger.info("init");
        delegate = backend;
        delegate.start();
    }

    /**
     * There is no checkInit here, so calling this before init throws NullPointerException rather
     * than PrinterException.
     */
    static void destroy() {
        delegate.stop();
    }

    /**
     * Any PrinterException from the backend reaches the caller unchanged, here and in the other
     * delegating methods.
     */
    static void print(String printerId, String type, String content, ExtraParam extra) throws PrinterException {
        checkInit();
        delegate.print(printerId, type, content, extra);
    }

    static void cancelJob(String jobId) throws PrinterException {
        checkInit();
        delegate.cancelJob(jobId);
    }

    static JobStatus submitJob(PrintJob job) throws PrinterException {
        checkInit();
        return delegate.submitJob(job);
    }

    static AssistantResult assistantRequest(AssistantTask task) throws PrinterException {
        checkInit();
        return delegate.assistantRequest(task);
    }

    /**
     * 获取支持的打印机驱动
     *
     * @return List<PrintDriver>
     * @throws PrinterException PrinterException
     */
    static List<PrintDriver> getDrivers() throws PrinterException {
        checkInit();
        return delegate.getDrivers();
    }

    /**
     * When CollectionUtil.isAnyEmpty reports the list empty, a shared immutable empty list is
     * returned; otherwise the backend's own list is returned as is.
     */
    static List<String> getPrinterIds() throws PrinterException {
        checkInit();
        List<String> ids = delegate.getPrinterIds();
        return CollectionUtil.isAnyEmpty(ids) ? Collections.<String>emptyList() : ids;
    }

    static List<String> getPrinterNames() throws PrinterException {
        checkInit();
        List<String> names = delegate.getPrinterNames();
        // Uses the same empty-list substitution as getPrinterIds.
        return CollectionUtil.isAnyEmpty(names) ? Collections.<String>emptyList() : names;
    }

    static List<String> getPrinterAddresses() throws PrinterException {
        checkInit();
        List<String> addresses = delegate.getPrinterAddresses();
        return CollectionUtil.isAnyEmpty(addresses) ? Collections.<String>emptyList() : addresses;
    }

    /**
     * 获取驱动状态
     *
     * @param printerId 打印ID
     * @return DriverStatus
     * @throws PrinterException PrinterException
     */
    static DriverStatus getDriverStatus(String printerId) throws PrinterException {
        checkInit();
        return delegate.getDriverStatus(printerId);
    }

    /**
     * 获取驱动
     *
     * @param printerId printerId
     * @return PrintDriver
     * @throws PrinterException PrinterException
     */
    static PrintDriver getDriver(String printerId) throws PrinterException {
        checkInit();
        return delegate.getDriver(printerId);
    }

    static void setDriverStatus(String printerId, DriverStatus status) throws PrinterException {
        checkInit();
        delegate.setDriverStatus(printerId, status);
    }

    static void addDriverStatusListener(DriverStatusListener observer) throws PrinterException {
        checkInit();
        delegate.addDriverStatusListener(observer);
    }

    static void removeDriverStatusListener(DriverStatusListener observer) throws PrinterException {
        checkInit();
        delegate.removeDriverStatusListener(observer);
    }

    static boolean isDriverAvailable(String printerId) throws PrinterException {
        checkInit();
        return delegate.isDriverAvailable(printerId);
    }

    static void bindPrinter(String puid, String address) throws PrinterException {
        checkInit();
        delegate.bindPrinter(puid, address);
    }

    /**
     * Only tests that a backend was ever set, not whether destroy has stopped it.
     */
    private static void checkInit() throws PrinterException {
        if (delegate == null) {
            throw new PrinterException(PrinterException.ErrorCode.DRIVER_MANAGER_ERROR);
        }
    }

    /**
     * 配置驱动
     *
     * @param puid   puid
     * @param config config
     * @throws PrinterException PrinterException
     */
    static void configureDriver(String puid, DriverConfig config) throws PrinterException {
        checkInit();
        // getDriver runs checkInit again before asking the backend. Only a null driver becomes
        // DRIVER_NOT_FOUND; exceptions thrown by configure propagate unchanged.
        PrintDriver driver = getDriver(puid);
        if (driver == null) {
            throw new PrinterException(PrinterException.ErrorCode.DRIVER_NOT_FOUND);
        }
        driver.configure(config);
    }

    /**
     * 重设驱动（不采用新的驱动配置，采用原始默认驱动配置）
     *
     * @param puid
     * @throws PrinterException
     */
    static void resetDriver(String puid) throws PrinterException {
        checkInit();
        PrintDriver driver = getDriver(puid);
        if (driver == null) {
            throw new PrinterException(PrinterException.ErrorCode.DRIVER_NOT_FOUND);
        }
        // Passes null as the configuration; what null means is up to the PrintDriver
        // implementation.
        driver.configure(null);
    }

    /**
     * Implemented elsewhere and handed to init. The facade adds only the init check, the
     * empty-list substitution and the null-driver check, so all other behaviour, including thread
     * safety, lives in the implementation.
     */
    public interface DriverBackend {
        void start();

        void stop();

        void setDriverStatus(String address, DriverStatus status);

        void addDriverStatusListener(DriverStatusListener listener);

        void removeDriverStatusListener(DriverStatusListener listener);

        void print(String puid, String type, String content, ExtraParam param) throws PrinterException;

        void cancelJob(String jobId) throws PrinterException;

        JobStatus submitJob(PrintJob job) throws PrinterException;

        AssistantResult assistantRequest(AssistantTask task) throws PrinterException;

        /**
         * 获取支持的打印机驱动
         *
         * @return List<PrintDriver>
         */
        List<PrintDriver> getDrivers();

        /**
         * 获取打印机puid
         *
         * @return List<String>
         */
        List<String> getPrinterIds();

        List<String> getPrinterNames();

        List<String> getPrinterAddresses();

        /**
         * 根据id获取打印机状态
         *
         * @param id id
         * @return DriverStatus
         */
        DriverStatus getDriverStatus(String id);

        /**
         * 获取驱动
         *
         * @param puid 打印机唯一ID
         * @return PrintDriver
         */
        PrintDriver getDriver(String puid);

        boolean isDriverAvailable(String puid);

        /**
         * 绑定打印机
         *
         * @param puid    打印机编号
         * @param address 打印机地址
         * @throws PrinterException PrinterException
         */
        void bindPrinter(String puid, String address) throws PrinterException;

        /**
         * 通知驱动状态
         *
         * @param puid   打印机ID
         * @param status 驱动状态
         */
        void notifyDriverStatus2(String puid, DriverStatus status);
    }
}
