/*
 * Exposes the printer SDK as one static entry point that gates every call on an initialization
 * flag and otherwise delegates to PrinterService. init must run first: it stores the Environment,
 * starts ExecutorPool, calls the environment's onInit, then PrinterService.init2, and sets
 * mHasInit only after all of that succeeds. Nearly every public method calls checkSdkStatus first,
 * which throws PrinterException with NONE_INIT_ERROR until init has finished or after destroy has
 * begun. destroy reverses the setup: environment, then service, then the thread pool. The only
 * shared state is mEnvironment and the volatile mHasInit flag, and both are written only inside
 * the synchronized init and destroy.
 */
package com.sankuai.erp.core;

import com.sankuai.diagnosis.support.DiagnosisConfigVO;
import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.bean.AvailableDriverTypeListener;
import com.sankuai.erp.core.bean.DriverConfig;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverTO;
import com.sankuai.erp.core.bean.ExtraParam;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrintType;
import com.sankuai.erp.core.bean.PrinterIdentification;
import com.sankuai.erp.core.bean.PrinterIpChangeBrand;
import com.sankuai.erp.core.nsd.NsdPrinterSearchListener;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.DriverConverter;
import com.sankuai.erp.core.utils.KeepThis;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 打印接口调用类 all static here.<br>
 */
@KeepThis
public class PrinterSdk {

    private static final Logger2 LOGGER = LoggerFactory2.getLogger("PrinterSdk");

    // 外部依赖
    private static Environment mEnvironment;

    // 是否已经初始化
    private static volatile boolean mHasInit = false;

    /**
     * 初始化 Sdk
     *
     * @param environment {@link Environment}
     */
    public static synchronized void init(Environment environment) {
        // The flag is logged before the check, so repeated init calls leave a trace even when they
        // do nothing.
        LOGGER.info("init hasInit: {}", mHasInit);
        // A second init after a successful one is a no-op, and the Environment passed in that call
        // is ignored. To swap environments, call destroy first and then init again.
        if (!mHasInit) {
            // A null environment fails before any state changes, so a later init with a valid
            // environment can still succeed.
            if (environment == null) {
                throw new IllegalArgumentException("Environment is null ! You must onInit an Environment");
            }
            // The environment is stored before the pool and service start because checkArgument
            // and the later steps read the static field, not the parameter.
            mEnvironment = environment;

            checkArgument();

            //初始化线程池
            ExecutorPool.init();

            // If onInit or PrinterService.init2 throws, mHasInit stays false. mEnvironment and the
            // pool have already been set up by then, and a retried init runs every step again.
            mEnvironment.onInit();

            PrinterService.init2(mEnvironment);

            // The flag is set last so that no public API call passes checkSdkStatus while the
            // service is half initialized. The volatile write makes the new value visible to
            // threads that read it outside the lock.
            mHasInit = true;
        }
    }

    /**
     * 销毁 Sdk
     */
    public static synchronized void destroy() {
        // destroy shares the class lock with init, so the two never interleave.
        LOGGER.info("PrinterSdk destroy hasInit: {}", mHasInit);
        // Calling destroy before init, or twice, only logs.
        if (mHasInit) {
            // The flag is cleared before teardown starts, so public calls made during or after
            // destroy get NONE_INIT_ERROR instead of reaching a service that is shutting down.
            mHasInit = false;

            // mEnvironment is not cleared here, so the next init replaces it.
            checkArgument();

            // The teardown order mirrors init: the environment is destroyed first, then the
            // service, and the thread pool is shut down last.
            mEnvironment.destroy();

            PrinterService.destroy2();

            ExecutorPool.shutdown();

        }
    }

    /**
     * 添加打印机
     *
     * @param puid puid
     * @param type PrinterType
     * @throws PrinterException PrinterException
     * @see PrinterService#addDriver(String, String)
     * @deprecated 该api 没有指定extraParam
     */
    @Deprecated
    public static void createAndConnectDriver(String puid, String type) throws PrinterException {
        //check api status
        checkSdkStatus();
        // Uses the two-argument PrinterService.addDriver, which gets no PrintType or ExtraParam;
        // those defaults are decided by the service.
        PrinterService.addDriver(puid, type);
    }

    /**
     * 添加打印机
     *
     * @param puid      puid
     * @param type      PrinterType
     * @param printType PrintType
     * @param extraParam ExtraParam
     * @throws PrinterException PrinterException
     * @see PrinterService#addDriverWithType(String, String, PrintType, ExtraParam)
     */
    public static void createAndConnectDriver(String puid, String type, PrintType printType, ExtraParam extraParam)
            throws PrinterException {
        //check api status
        checkSdkStatus();

        // This is the only non-deprecated createAndConnectDriver overload. It passes the print
        // type and extra parameters straight through, and any PrinterException from the service
        // reaches the caller unchanged.
        PrinterService.addDriverWithType(puid, type, printType, extraParam);
    }

    /**
     * 添加打印机
     *
     * @param puid  puid
     * @param type  PrinterType
     * @param paper String
     * @throws PrinterException PrinterException
     * @see PrinterService#addDriverWithModel(String, String, String)
     * @deprecated 该api 没有指定extraParam
     */
    @Deprecated
    public static void createAndConnectDriver(String puid, String type, String paper) throws PrinterException {
        //check api status
        checkSdkStatus();

        // The third argument is passed on as the paper or model string to addDriverWithModel; this
        // method does no parsing or validation of it.
        PrinterService.addDriverWithModel(puid, type, paper);
    }


    /**
     * 添加打印机
     *
     * @param puid       puid
     * @param type       PrinterType
     * @param modelStr   PrinterModel
     * @param extraParam ExtraParam
     * @throws PrinterException PrinterException
     * @see PrinterService#addDriverWithParam(String, String, String, ExtraParam)
     */
    @Deprecated
    public static void createAndConnectDriver(String puid, String type,
                                              String modelStr, ExtraParam extraParam)
            throws PrinterException {
        //check api status
        checkSdkStatus();

        // This overload forwards a model string and ExtraParam to addDriverWithParam but is still
        // marked deprecated; new code should use the PrintType overload.
        PrinterService.addDriverWithParam(puid, type, modelStr, extraParam);
    }

    /**
     * 移除打印机
     *
     * @param puid 打印机 unique id
     * @throws PrinterException PrinterException
     * @see PrinterService#removeDriver2(String)
     */
    public static void removeDriver(String puid) throws PrinterException {
        //check api status
        checkSdkStatus();

        // The puid is forwarded as is; lookup, missing-printer handling and errors belong to
        // PrinterService.removeDriver2.
        PrinterService.removeDriver2(puid);
    }

    /**
     * 获得打印机 DriverTO
     *
     * @return List<DriverTO>
     * @throws PrinterException PrinterException
     * @see PrinterService#getDrivers()
     * @see DriverTO
     */
    public static List<DriverTO> getDriverTO() throws PrinterException {
        //check api status
        checkSdkStatus();

        // Reads the live Driver2 list from the service and converts each entry, so callers never
        // get internal Driver2 objects.
        List<Driver2> drivers = PrinterService.getDrivers();
        List<DriverTO> result;
        // When the list counts as empty, the result is Collections.emptyList(), which is
        // immutable, so callers must not add to what this method returns.
        if (CollectionUtil.isAnyEmpty(drivers)) {
            result = Collections.emptyList();
        } else {
            // The list is sized one above the driver count, so filling it never forces a resize.
            result = new ArrayList<DriverTO>(drivers.size() + 1);
            // Each Driver2 gives exactly one DriverTO, in the service's order; for example, three
            // drivers give a list of three DriverTOs.
            for (Driver2 driver : drivers) {
                result.add(DriverConverter.toDriverTO(driver));
            }
        }
        return result;
    }

    /**
     * 获取可用打印机
     *
     * @return List<String> puids
     * @throws PrinterException PrinterException
     * @see PrinterService#getAvailablePuids()
     */
    public static List<String> getAvailablePuids() throws PrinterException {
        //check api status
        checkSdkStatus();
        // The puid list from the service is returned unchanged, with no conversion or filtering
        // here.
        return PrinterService.getAvailablePuids();
    }

    /**
     * 获取USB类型可用打印机
     *
     * @return List<String> puids
     * @throws PrinterException PrinterException
     * @see PrinterService#getAvailableUsbPuids()
     */
    public static List<String> getAvailableUsbPuids() throws PrinterException {
        //check api status
        checkSdkStatus();
        // Only the USB subset is queried here; the filtering by connection type happens in
        // PrinterService.
        return PrinterService.getAvailableUsbPuids();
    }

    /**
     * 获取串口类型可用打印机
     *
     * @return List<String> puids
     * @throws PrinterException PrinterException
     * @see PrinterService#getAvailableSerialPuids()
     */
    public static List<String> getAvailableSerialPuids() throws PrinterException {
        //check api status
        checkSdkStatus();
        // The Javadoc here matches getAvailableCommPuids, but this method calls the separate
        // getAvailableSerialPuids service query.
        return PrinterService.getAvailableSerialPuids();
    }

    /**
     * 获取串口类型可用打印机
     *
     * @return List<String> puids
     * @throws PrinterException PrinterException
     * @see PrinterService#getAvailableCommPuids()
     */
    public static List<String> getAvailableCommPuids() throws PrinterException {
        //check api status
        checkSdkStatus();
        // This has the same Javadoc text as getAvailableSerialPuids but goes through the distinct
        // getAvailableCommPuids service call, so the two can return different lists.
        return PrinterService.getAvailableCommPuids();
    }

    /**
     * 获取并口类型可用打印机
     *
     * @return List<String> puids
     * @throws PrinterException PrinterException
     * @see PrinterService#getAvailableParallelPuids()
     */
    public static List<String> getAvailableParallelPuids() throws PrinterException {
        //check api status
        checkSdkStatus();
        // Returns the parallel-port subset exactly as PrinterService reports it.
        return PrinterService.getAvailableParallelPuids();
    }

    /**
     * 获取本地类型可用打印机
     *
     * @return List<String> puids
     * @throws PrinterException PrinterException
     * @see PrinterService#getAvailableLocalPuids()
     */
    public static List<String> getAvailableLocalPuids() throws PrinterException {
        //check api status
        checkSdkStatus();
        // Returns the local subset exactly as PrinterService reports it.
        return PrinterService.getAvailableLocalPuids();
    }

    /**
     * 获取WinSpooler打印机列表
     *
     * @return java.util.List<java.lang.String> string list
     * @throws PrinterException ex to throws
     * @see PrinterService#getWinSpoolerPuids()
     */
    public static List<String> getAvailableWinSpoolerPuids() throws PrinterException {
        //check api status
        checkSdkStatus();
        // The public name says AvailableWinSpooler, but this calls
        // PrinterService.getWinSpoolerPuids; the result passes through unchanged.
        return PrinterService.getWinSpoolerPuids();
    }

    /**
     * 获取硬件信息
     *
     * @param puid 打印机 puid
     * @return DriverHardWareInfo{@link DriverHardWareInfo}
     * @throws PrinterException PrinterException
     * @see PrinterService#getDriverHardWareInfo(String)
     */
    public static DriverHardWareInfo getDriverHardWareInfo(String puid) throws PrinterException {
        //check api status
        checkSdkStatus();
        // Hardware info for the given puid comes straight from the service; how an unknown puid is
        // handled is decided there.
        return PrinterService.getDriverHardWareInfo(puid);
    }

    /**
     * 打印机连接状态
     *
     * @param puid 打印机 unique id
     * @return {@link DriverStatus}
     * @throws PrinterException PrinterException
     * @see PrinterService#getDriverStatus(String)
     */
    public static DriverStatus getDriverStatus(String puid) throws PrinterException {
        //check api status
        checkSdkStatus();
        // Returns the service's current DriverStatus for the puid without caching it, so each call
        // queries again.
        return PrinterService.getDriverStatus(puid);
    }

    /**
     * 打印作业
     *
     * @param job {@link PrintJob}
     * @throws PrinterException PrinterException
     * @see PrinterService#printJob2(PrintJob)
     */
    public static void printJob(PrintJob job) throws PrinterException {
        //check api status
        checkSdkStatus();
        // Submission is delegated to printJob2; progress is read later through getJobStatus or a
        // JobStatusListener.
        PrinterService.printJob2(job);
    }

    /**
     * 查询打印状态
     *
     * @param jobId 作业 unique id
     * @return {@link JobStatus}
     * @throws PrinterException PrinterException
     * @see PrinterService#getJobStatus(String)
     */
    public static JobStatus getJobStatus(String jobId) throws PrinterException {
        //check api status
        checkSdkStatus();
        // The job id is the key used to look up the job's status in PrinterService.
        return PrinterService.getJobStatus(jobId);
    }

    /**
     * 仅打开钱箱
     *
     * @throws PrinterException PrinterException
     * @see PrinterService#openCashBox2()
     */
    public static void openCashBox() throws PrinterException {
        //check api status
        checkSdkStatus();
        // Takes no puid; PrinterService.openCashBox2 picks which device to drive.
        PrinterService.openCashBox2();
    }

    /**
     * 打开双驱钱箱
     *
     * @throws PrinterException PrinterException
     * @see PrinterService#openPosCashBox2()
     */
    public static void openPosCashBox() throws PrinterException {
        //check api status
        checkSdkStatus();
        // A separate service entry from openCashBox, used for the POS cash-box variant.
        PrinterService.openPosCashBox2();
    }

    /**
     * 搜索所有类型的打印机
     *
     * @param listener {@link PrinterSearchListener}
     * @throws PrinterException PrinterException
     * @see PrinterService#searchForAllPrinter2(PrinterSearchListener)
     */
    public static void searchForAllPrinter(PrinterSearchListener listener) throws PrinterException {
        //check api status
        checkSdkStatus();
        // The listener is handed to the service, which reports results through it; this method
        // itself returns nothing about what is found.
        PrinterService.searchForAllPrinter2(listener);
    }

    /**
     * 搜索网络打印机
     *
     * @param listener {@link PrinterSearchListener}
     * @throws PrinterException PrinterException
     * @see PrinterService#searchForNetWorkPrinter2(PrinterSearchListener)
     */
    public static void searchForNetWorkPrinter(PrinterSearchListener listener) throws PrinterException {
        //check api status
        checkSdkStatus();
        // Results for this network-only search also arrive through the listener passed in.
        PrinterService.searchForNetWorkPrinter2(listener);
    }

    /**
     * 搜索USB打印机
     *
     * @param listener {@link PrinterSearchListener}
     * @throws PrinterException PrinterException
     * @see PrinterService#searchForUsbPrinter2(PrinterSearchListener)
     */
    public static void searchForUsbPrinter(PrinterSearchListener listener) throws PrinterException {
        //check api status
        checkSdkStatus();
        // Results for this USB-only search arrive through the listener.
        PrinterService.searchForUsbPrinter2(listener);
    }

    /**
     * 搜索串口打印机
     *
     * @param listener {@link PrinterSearchListener}
     * @throws PrinterException PrinterException
     * @see PrinterService#searchForSerialPrinter2(PrinterSearchListener)
     */
    public static void searchForSerialPrinter(PrinterSearchListener listener) throws PrinterException {
        //check api status
        checkSdkStatus();
        // Results for this serial search arrive through the listener, separately from
        // searchForCommPrinter.
        PrinterService.searchForSerialPrinter2(listener);
    }

    /**
     * 搜索串口打印机
     *
     * @param listener {@link PrinterSearchListener}
     * @throws PrinterException PrinterException
     * @see PrinterService#searchForCommPrinter2(PrinterSearchListener)
     */
    public static void searchForCommPrinter(PrinterSearchListener listener) throws PrinterException {
        //check api status
        checkSdkStatus();
        // This comm-port search goes through its own service method, distinct from
        // searchForSerialPrinter.
        PrinterService.searchForCommPrinter2(listener);
    }

    /**
     * 搜索并口打印机
     *
     * @param listener {@link PrinterSearchListener}
     * @throws PrinterException PrinterException
     * @see PrinterService#searchForParallelPrinter2(PrinterSearchListener)
     */
    public static void searchForParallelPrinter(PrinterSearchListener listener) throws PrinterException {
        //check api status
        checkSdkStatus();
        // Results for this parallel-port search arrive through the listener.
        PrinterService.searchForParallelPrinter2(listener);
    }

    /**
     * 查询本地打印机
     *
     * @param listener {@link PrinterSearchListener}
     * @throws PrinterException PrinterException
     * @see PrinterService#searchForLocalPrinter2(PrinterSearchListener)
     */
    public static void searchForLocalPrinter(PrinterSearchListener listener) throws PrinterException {
        //check api status
        checkSdkStatus();
        // Results for this local-printer search arrive through the listener.
        PrinterService.searchForLocalPrinter2(listener);
    }


    /**
     * 停止搜索所有类型打印机
     *
     * @throws PrinterException PrinterException
     * @see PrinterService#stopSearchNetWorkPrinter2()
     */
    public static void stopSearchPrinter() throws PrinterException {
        //check api status
        checkSdkStatus();
        // This class has only this one stop method, and every searchFor method above shares it; it
        // goes through PrinterService.stopSearchNetWorkPrinter2.
        PrinterService.stopSearchNetWorkPrinter2();
    }

    /**
     * 获取有效的网络地址
     *
     * @return ip{@link String}
     * @throws PrinterException PrinterException
     * @see PrinterService#acquireValidIp()
     */
    public static String acquireValidIP() throws PrinterException {
        //check api status
        checkSdkStatus();
        // The IP string comes from the service unchanged; this layer does no validation or
        // formatting.
        return PrinterService.acquireValidIp();
    }

    /**
     * 设置打印机IP
     *
     * @param puid       要修改的目标打印机 puid
     * @param oldAddress 旧address
     * @param newAddress 新address
     * @throws PrinterException PrinterException
     * @see PrinterService#changePrinterIp(String, String, String)
     */
    public static boolean changePrinterIP(String puid, String oldAddress, String newAddress) throws PrinterException {
        // check api status
        checkSdkStatus();
        // The init check runs before any address change is attempted. The boolean result reports
        // success as the service decides it, and failures may also come as PrinterException.
        return PrinterService.changePrinterIp(puid, oldAddress, newAddress);
    }


    /**
     * 查询目前具备更改IP能力的品牌列表
     *
     * @return List<PrinterIpChangeBrand>
     * @throws PrinterException PrinterException
     * @see PrinterService#getPrinterIpChangeBrands()
     */
    public static List<PrinterIpChangeBrand> getAvailableIpChangeBrands() throws PrinterException {
        // check api status
        checkSdkStatus();
        // Lists the brands whose printers changePrinterIP can handle, as reported by the service.
        return PrinterService.getPrinterIpChangeBrands();
    }

    /**
     * 获取打印机识别码
     *
     * @param puid 打印机puid
     * @return {@link PrinterIdentification}
     * @throws PrinterException PrinterException
     * @see PrinterService#queryPrinterIdentification2(String)
     */
    public static PrinterIdentification queryPrinterIdentification(String puid) throws PrinterException {
        //check api status
        checkSdkStatus();
        // The identification is obtained by the service for the given puid and returned as is.
        return PrinterService.queryPrinterIdentification2(puid);
    }

    /**
     * 获取打印机打印任务列表
     *
     * @param puid 打印机 unique id
     * @return List<PrintJob>
     * @throws PrinterException PrinterException
     * @see PrinterService#queryPrintingJobs(String)
     */
    public static List<PrintJob> queryPrintingJob(String puid) throws PrinterException {
        //check api status
        checkSdkStatus();
        // The plural service method queryPrintingJobs backs the singular public name; it returns
        // the job list for one printer.
        return PrinterService.queryPrintingJobs(puid);
    }


    /**
     * 参数配置-配置接口
     *
     * @param puid   打印机 unique id
     * @param config {@link DriverConfig} 打印机模型
     * @throws PrinterException PrinterException
     * @see PrinterService#setDriverConfig2(String, DriverConfig)
     */
    public static void setDriverConfig(String puid, DriverConfig config) throws PrinterException {
        //check api status
        checkSdkStatus();
        // The config is stored against the puid by setDriverConfig2; getDriverConfig reads it back
        // and removeDriverConfig deletes it.
        PrinterService.setDriverConfig2(puid, config);
    }

    /**
     * 参数配置-获取接口
     *
     * @param puid 打印机 unique id
     * @return DriverConfig {@link DriverConfig}
     * @throws PrinterException PrinterException
     * @see PrinterService#getDriverConfig2(String)
     */
    public static DriverConfig getDriverConfig(String puid) throws PrinterException {
        //check api status
        checkSdkStatus();
        // Returns whatever config the service holds for this puid, such as one set earlier through
        // setDriverConfig.
        return PrinterService.getDriverConfig2(puid);
    }

    /**
     * 参数配置-移除接口
     *
     * @param puid 打印机puid
     * @throws PrinterException exception
     * @see PrinterService#removeDriverConfig2(String)
     */
    public static void removeDriverConfig(String puid) throws PrinterException {
        //check api status
        checkSdkStatus();
        // Removes the per-puid config that setDriverConfig stored.
        PrinterService.removeDriverConfig2(puid);
    }

    /**
     * 查询打印机指令来源
     *
     * @param puid 打印机 unique id
     * @return List<String> list
     * @throws PrinterException PrinterException
     * @see PrinterService#getJobIds(String)
     */
    public static List<String> queryAllSource(String puid) throws PrinterException {
        //check api status
        checkSdkStatus();
        // Command sources are answered with the job ids PrinterService.getJobIds reports for this
        // printer.
        return PrinterService.getJobIds(puid);
    }

    /**
     * 查询客显屏开启状态
     *
     * @param puid 打印机 unique id
     * @return boolean
     * @throws PrinterException PrinterException
     * @see PrinterService#queryScreenStatus(String)
     */
    public static boolean queryScreenStatus(String puid) throws PrinterException {
        //check api status
        checkSdkStatus();
        // The screen state is read through the service for the given puid.
        return PrinterService.queryScreenStatus(puid);
    }

    /**
     * 设置客显屏开关状态
     *
     * @param puid 打印机 unique id
     * @param isOn true=开 false=关
     * @return boolean
     * @throws PrinterException PrinterException
     * @see PrinterService#switchScreen(String, boolean)
     */
    public static boolean switchScreen(String puid, boolean isOn) throws PrinterException {
        //check api status
        checkSdkStatus();
        // The isOn flag is passed through, and the boolean outcome comes from the service.
        return PrinterService.switchScreen(puid, isOn);
    }

    /**
     * 切换客显屏主副屏状态
     *
     * @param puid 打印机 unique id
     * @return boolean
     * @throws PrinterException PrinterException
     * @see PrinterService#reverseScreen(String)
     */
    public static boolean reverseScreen(String puid) throws PrinterException {
        //check api status
        checkSdkStatus();
        // The primary and secondary screen swap happens entirely in PrinterService; the result is
        // its boolean.
        return PrinterService.reverseScreen(puid);
    }

    /**
     * 发送客显滚动消息
     *
     * @param puid    打印机 unique id
     * @param message String
     * @return boolean
     * @throws PrinterException PrinterException
     * @see PrinterService#sendScreenStallMessage(String, String)
     */
    public static boolean sendScreenStallMessage(String puid, String message) throws PrinterException {
        //check api status
        checkSdkStatus();
        // The message string is forwarded without change to the scrolling-message call.
        return PrinterService.sendScreenStallMessage(puid, message);
    }

    /**
     * 发送客显二维码消息
     *
     * @param puid    打印机 unique id
     * @param message String
     * @return boolean
     * @throws PrinterException PrinterException
     * @see PrinterService#sendScreenQrMessage(String, String)
     */
    public static boolean sendScreenQrMessage(String puid, String message) throws PrinterException {
        //check api status
        checkSdkStatus();
        // The message string is forwarded without change; any QR encoding is done by the service.
        return PrinterService.sendScreenQrMessage(puid, message);
    }

    /**
     * 发送客显显示消息
     *
     * @param puid    打印机 unique id
     * @param message String
     * @return boolean
     * @throws PrinterException PrinterException
     * @see PrinterService#sendScreenDisplayMessage(String, String)
     */
    public static boolean sendScreenDisplayMessage(String puid, String message) throws PrinterException {
        //check api status
        checkSdkStatus();
        // The message string is forwarded without change to the display-message call.
        return PrinterService.sendScreenDisplayMessage(puid, message);
    }

    /**
     * @param printCode boolean
     * @throws PrinterException PrinterException
     * @see Environment#setPrintCode(boolean)
     */
    @Deprecated
    public static void setPrintCode(boolean printCode) throws PrinterException {
        // Even this deprecated setter needs init, though it changes a static setting on
        // Environment rather than mEnvironment.
        checkSdkStatus();
        // A static setter on the Environment class, so it affects settings at class level and not
        // only the instance passed to init.
        Environment.setPrintCode(printCode);
    }

    /**
     * @param offline boolean
     * @throws PrinterException PrinterException
     * @see Environment#setOffline(boolean)
     */
    @Deprecated
    public static void setOffline(boolean offline) throws PrinterException {
        checkSdkStatus();
        // Also static on Environment; like setPrintCode, it only runs after init.
        Environment.setOffline(offline);
    }

    /**
     * 注册打印机插拔消息监听
     *
     * @param listener {@link OnPrinterPlugAndPlayListener}
     * @throws PrinterException PrinterException
     * @see PrinterService#registerOnPlugAndPlayListener2(OnPrinterPlugAndPlayListener)
     */
    public static void registerPlugAndPlayListener(OnPrinterPlugAndPlayListener listener) throws PrinterException {
        checkSdkStatus();
        // Registration goes to the service, and unRegisterPlugAndPlayListener undoes it.
        PrinterService.registerOnPlugAndPlayListener2(listener);
    }

    /**
     * 取消打印机插拔消息监听
     *
     * @param listener {@link OnPrinterPlugAndPlayListener}
     * @throws PrinterException PrinterException
     * @see PrinterService#unRegisterOnPlugAndPlayListener2(OnPrinterPlugAndPlayListener)
     */
    public static void unRegisterPlugAndPlayListener(OnPrinterPlugAndPlayListener listener) throws PrinterException {
        checkSdkStatus();
        // Like registration, unregistering needs init, so it throws once destroy has begun.
        PrinterService.unRegisterOnPlugAndPlayListener2(listener);
    }

    /**
     * 注册打印机状态消息监听
     *
     * @param listener {@link DriverStatusListener}
     * @throws PrinterException PrinterException
     * @see PrinterService#registerOnDriverStatusListener2(DriverStatusListener)
     */
    public static void registerDriverStatusListener(DriverStatusListener listener) throws PrinterException {
        checkSdkStatus();
        // Pairs with unRegisterDriverStatusListener, which also requires init.
        PrinterService.registerOnDriverStatusListener2(listener);
    }

    /**
     * 注册driver连接信息
     *
     * @param listener DriverInfoListener
     * @throws PrinterException PrinterException
     * @see PrinterService#registerDriverInfoListener2(DriverInfoListener)
     */
    public static void registerDriverInfoListener(DriverInfoListener listener) throws PrinterException {
        checkSdkStatus();
        // Pairs with unRegisterDriverInfoListener, which also requires init.
        PrinterService.registerDriverInfoListener2(listener);
    }

    /**
     * 注销driver连接信息
     *
     * @param listener DriverInfoListener
     * @throws PrinterException PrinterException
     * @see PrinterService#unRegisterDriverInfoListener(DriverInfoListener)
     */
    public static void unRegisterDriverInfoListener(final DriverInfoListener listener) throws PrinterException {
        checkSdkStatus();
        // The PrinterService method has no "2" suffix, unlike the matching register call.
        PrinterService.unRegisterDriverInfoListener(listener);
    }

    /**
     * 取消注册打印机状态消息监听
     *
     * @param listener {@link DriverStatusListener}
     * @throws PrinterException PrinterException
     * @see PrinterService#unRegisterOnDriverStatusListener2(DriverStatusListener)
     */
    public static void unRegisterDriverStatusListener(DriverStatusListener listener) throws PrinterException {
        checkSdkStatus();
        // Unregistering needs init, so a listener still registered when destroy runs cannot be
        // removed this way afterward.
        PrinterService.unRegisterOnDriverStatusListener2(listener);
    }

    /**
     * 注册打印机详细状态消息监听
     *
     * @param listener {@link DriverStatusInfoListener}
     * @throws PrinterException PrinterException
     * @see PrinterService#registerDriverStatusInfoListener2(DriverStatusInfoListener)
     */
    public static void registerDriverStatusInfoListener(DriverStatusInfoListener listener) throws PrinterException {
        checkSdkStatus();
        // The detailed-status listener is separate from the DriverStatusListener registry.
        PrinterService.registerDriverStatusInfoListener2(listener);
    }

    /**
     * 取消注册打印机详细状态消息监听
     *
     * @param listener {@link DriverStatusInfoListener}
     * @throws PrinterException PrinterException
     * @see PrinterService#unRegisterDriverStatusInfoListener2(DriverStatusInfoListener)
     */
    public static void unRegisterDriverStatusInfoListener(DriverStatusInfoListener listener) throws PrinterException {
        checkSdkStatus();
        // Unregistering needs init, like the other listener removals that check status.
        PrinterService.unRegisterDriverStatusInfoListener2(listener);
    }

    /**
     * 注册打印作业状态监听
     *
     * @param listener {@link JobStatusListener}
     * @throws PrinterException PrinterException
     * @see PrinterService#registerOnJobStatusListener2(JobStatusListener)
     */
    public static void registerJobStatusListener(JobStatusListener listener) throws PrinterException {
        checkSdkStatus();
        // Job status updates for submitted jobs are delivered to this listener by the service.
        PrinterService.registerOnJobStatusListener2(listener);
    }

    /**
     * 取消注册打印作业状态监听
     *
     * @param listener {@link JobStatusListener}
     * @throws PrinterException PrinterException
     * @see PrinterService#unRegisterOnJobStatusListener(JobStatusListener)
     */
    public static void unRegisterJobStatusListener(JobStatusListener listener) throws PrinterException {
        // Unlike the matching register call, this skips checkSdkStatus, so the service call runs
        // even before init or after destroy.
        PrinterService.unRegisterOnJobStatusListener(listener);
    }

    /**
     * 注册有效打印机类型监听
     *
     * @param listener {@link AvailableDriverTypeListener}
     * @throws PrinterException PrinterException
     * @see PrinterService#registerAvailableDriverTypeListener2(AvailableDriverTypeListener)
     */
    public static void registerAvailableDriverTypeListener(AvailableDriverTypeListener listener) throws PrinterException {
        checkSdkStatus();
        // This type listener requires init; its removal does not.
        PrinterService.registerAvailableDriverTypeListener2(listener);
    }

    /**
     * 注销有效打印机类型监听
     *
     * @param listener {@link AvailableDriverTypeListener}
     * @throws PrinterException PrinterException
     * @see PrinterService#unRegisterAvailableDriverTypeListener2(AvailableDriverTypeListener)
     */
    public static void unRegisterAvailableDriverTypeListener(AvailableDriverTypeListener listener)
            throws PrinterException {
        // There is no init check here, so removal reaches PrinterService whatever the SDK's state.
        PrinterService.unRegisterAvailableDriverTypeListener2(listener);
    }

    /**
     * 诊断项相关
     *
     * @throws PrinterException ex to throw
     * @see PrinterService#getDiagnosticables()
     */
    public static List<Diagnosticable> getDiagnosticItems() throws PrinterException {
        checkSdkStatus();
        // The diagnosis list comes straight from PrinterService.
        return PrinterService.getDiagnosticables();
    }

    /**
     * @param brand brand
     * @return com.sankuai.diagnosis.support.Diagnosticable
     * @throws PrinterException ex to throw
     * @see PrinterService#getDiagnosticItem2(String)
     */
    public static Diagnosticable getDiagnosticItem(String brand) throws PrinterException {
        checkSdkStatus();
        // The brand string selects one Diagnosticable through getDiagnosticItem2.
        return PrinterService.getDiagnosticItem2(brand);
    }

    /**
     * internal api for diagnosis.
     *
     * @throws PrinterException ex to throw
     * @see PrinterService#getDiagnosisConfigs()
     */
    public static List<DiagnosisConfigVO> getDiagnosisConfig() throws PrinterException {
        checkSdkStatus();
        // These diagnosis configs come from the service unchanged.
        return PrinterService.getDiagnosisConfigs();
    }

    /**
     * Nsd打印机搜索
     *
     * @param listener {@link NsdPrinterSearchListener}
     * @throws PrinterException ex to throws
     */
    public static void registerNsdPrinterSearchListener(NsdPrinterSearchListener listener) throws PrinterException {
        checkSdkStatus();
        // Registering starts NSD-based discovery reporting to this listener; isSupportNsd says
        // whether NSD is enabled.
        PrinterService.registerNsdPrinterSearchListener(listener);
    }

    /**
     * 取消Nsd打印机搜索
     *
     * @param listener {@link NsdPrinterSearchListener}
     * @throws PrinterException ex to throws
     */
    public static void unRegisterNsdPrinterSearchListener(NsdPrinterSearchListener listener) throws PrinterException {
        checkSdkStatus();
        // Undoes registerNsdPrinterSearchListener and requires init like the register call.
        PrinterService.unRegisterNsdPrinterSearchListener(listener);
    }

    /**
     * 是否支持Nsd打印机搜索
     *
     * @throws PrinterException ex to throws
     */
    public static boolean isSupportNsd() throws PrinterException {
        checkSdkStatus();

        // Before init this throws rather than returning false, so callers must init before probing
        // NSD support.
        return PrinterService.isNsdPrinterEnabled();
    }

    /**
     * 必要参数检查
     */
    private static void checkArgument() {
        // Throws the unchecked IllegalArgumentException, unlike checkSdkStatus, which throws the
        // checked PrinterException.
        if (mEnvironment == null) {
            throw new IllegalArgumentException("Context is null ! You must onInit a mContext");
        }
    }


    /**
     * 外部API检查
     */
    private static void checkSdkStatus() throws PrinterException {
        // Reads the volatile flag without taking the class lock, so ordinary API calls never block
        // on init or destroy.
        if (!mHasInit) {
            throw new PrinterException(PrinterException.ErrorCode.NONE_INIT_ERROR);
        }
    }

}
