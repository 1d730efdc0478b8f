/*
 * Static front door for the printer core: it wires host-supplied tools into process-wide holders,
 * then routes driver, job, search, cash box, screen, diagnosis and listener calls to DriverManager,
 * JobManager, SearchCenter and NsdPrinterManager. init2 must run before most calls, because it
 * stores the host IPrinterService that checkInit and several other methods require. It also
 * installs every pluggable tool taken from the Environment. destroy2 undoes that wiring. All state
 * lives in static fields, so one initialized instance serves the whole process. Most entry points
 * reject null or empty arguments with a PrinterException before delegating.
 */
package com.sankuai.erp.core;

import com.sankuai.diagnosis.support.DiagnosisConfigVO;
import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.assistant.command.AssistantResult;
import com.sankuai.erp.core.assistant.screen.DisplayMessageTask;
import com.sankuai.erp.core.assistant.screen.QrMessageTask;
import com.sankuai.erp.core.assistant.screen.ReverseScreenTask;
import com.sankuai.erp.core.assistant.screen.ScreenQueryTask;
import com.sankuai.erp.core.assistant.screen.StallMessageScreenTask;
import com.sankuai.erp.core.assistant.screen.SwitchScreenTask;
import com.sankuai.erp.core.bean.AvailableDriverTypeListener;
import com.sankuai.erp.core.bean.DriverConfig;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverStatusInfo;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.DriverVersion;
import com.sankuai.erp.core.bean.ExtraParam;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrintType;
import com.sankuai.erp.core.bean.PrinterIdentification;
import com.sankuai.erp.core.bean.PrinterIpChangeBrand;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.net.NetworkMonitorUtil;
import com.sankuai.erp.core.net.NetworkUtils;
import com.sankuai.erp.core.nsd.NsdPrintInfo;
import com.sankuai.erp.core.nsd.NsdPrinterSearchListener;
import com.sankuai.erp.core.parser.ImageTools;
import com.sankuai.erp.core.parser.ReceiptElementRegistry;
import com.sankuai.erp.core.parser.calculate.MeasurerRegistry;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.DiagnosisUtil;
import com.sankuai.erp.core.utils.ImageToolHolder;
import com.sankuai.erp.core.utils.DbTool;
import com.sankuai.erp.core.utils.PrinterConfigRegistry;
import com.sankuai.erp.core.utils.PrinterConfigUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds no instance state; every member is static, and the class only validates arguments, logs,
 * and forwards to the central services.
 */
public class PrinterService {

    private static final Logger2 logger = LoggerFactory2.getLogger("PrinterService");

    /**
     * Host callback taken from the Environment in init2. It stays null until then, and checkInit,
     * acquireValidIp and the plug-and-play register methods throw IllegalArgumentException while
     * it is null.
     */
    private static IPrinterService printerService;
    /**
     * Guards init2 and destroy2 so that a repeated call is a no-op. The flag is read with get and
     * changed with a separate set, and destroy2 flips it back so that a later init2 can wire
     * everything again.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * 初始化工作
     *
     * @param environment 环境
     */
    static void init2(Environment environment) {
        logger.info("PrinterService init() hasInit: {}", initialized);
        // A second init2 after a first one returns here without touching any holder. This keeps
        // the tools registered by the first call in place.
        if (initialized.get()) {
            return;
        }
        initialized.set(true);
        // checkInit on the next line throws if the environment returned no service. That is the
        // first point where a missing host service is detected.
        printerService = environment.getPrinterService();
        checkInit();
        //初始化监控
        if (Environment.REPORTER_CHANNEL != null) {
            // Monitoring starts only when a reporter channel is configured. destroy2 checks the
            // same field, so stop is only called for a reporter that was started.
            PrinterMonitorReporter.getInstance().start(Environment.REPORTER_CHANNEL);
        }
        //设置ICMP
        NetworkMonitorUtil.setIcmpChecker(environment.getICMP());
        //设置打印机驱动管理
        DriverManager.setDriverManager(environment.getDriverManager());
        //设置打印机搜索
        SearchCenter.setService(environment.getSearchCenter());
        //设置打印机驱动工厂
        DriverFactory.setFactory(environment.getDriverFactory());
        //设置弹钱箱
        CashBox.setPrinterService(environment.getCashBox());
        //设置图片处理工具
        ImageToolHolder.setImageTool(environment.getImageTool());
        //设置打印机配置信息获取工具类
        PrinterConfigRegistry.setProvider(environment.getPrinterInfoTool());
        //设置数据存储的接口类
        DbTool.setDbTool(environment.getDBTool());
        //设置获取网络连接信息的工具
        NetworkUtils.setProvider(environment.getNetworkTool());
        //设置打印机生成Bitmap的工具
        ImageTools.setProvider(environment.getBitmapFactory());

        // Runs only after every holder above has been populated from the same environment. Moving
        // it earlier would run it before the ICMP checker, driver manager, image tool and the
        // other tools are set.
        ConverterHolder.setEnvironment(environment);

        //打印任务监听服务
        JobManager.init();
        //网络打印机搜索服务初始化
        NsdPrinterManager.init3(environment.getNsdManager());
        //状态变为断开时,进行nsd服务的重启
        try {
            // This internal listener restarts NSD discovery when an NSD printer drops. If
            // registration fails, the error is only logged and init continues, so NSD would not
            // restart automatically on disconnect.
            DriverManager.registerDriverStatusChangeListener(new DriverStatusListener2() {
                @Override
                public void onDriverStatusChange(String puid, DriverStatus newDriverStatus) {
                    // Both plain NSD puids and private-protocol one-segment puids count here, the
                    // same pair of tests createDriver uses. Any status other than DISCONNECT is
                    // ignored.
                    if ((DriverType.NSD_DRIVER == PuidUtils.getDriverType(puid) || PuidUtils.isPrivateProtoOneSegment(puid)) && newDriverStatus == DriverStatus.DISCONNECT) {
                        NsdPrinterManager.notifyRestartService();
                    }
                }

                // Detailed status info is not acted on. Only the status transition handled above
                // can trigger a restart.
                @Override
                public void onDriverStatusInfoChange(DriverStatusInfo driverStatusInfo) {

                }
            });
        } catch (PrinterException e1) {
            logger.error("\u6ce8\u518c\u6253\u5370\u673a\u5185\u90e8\u72b6\u6001\u76d1\u542c\u5931\u8d25", e1);
        }

        // The host is notified after the core services, the listener and the NSD service are set
        // up. Parsers, measurers and NSD printer binding are loaded after this call.
        printerService.onInit();

        // Parsers load before the measure factory is registered, and both load before NSD printers
        // can be bound by initNsdPrinter.
        ReceiptElementRegistry.registerBuiltInElements();
        //加载测量逻辑
        MeasurerRegistry.addMeasureTool(environment.getMeasureFactory());

        //支持Nsd打印
        initNsdPrinter();
    }

    /**
     * 初始化Nsd打印机服务
     */
    private static void initNsdPrinter() {
        // With no CONFIG or NSD disabled, no discovery listener is registered, so discovered NSD
        // printers are never bound to network addresses.
        if (Environment.CONFIG == null || !Environment.CONFIG.isEnableNsdPrinter()) {
            return;
        }
        logger.info("initNsdPrinter->\u6ce8\u518cNSD\u641c\u7d22\u56de\u8c03");
        try {
            // The listener registered here maps each discovered printer to a network address.
            // Registration failure is logged and otherwise ignored.
            NsdPrinterManager.registerNsdPrinterListener(new NsdPrinterSearchListener() {
                @Override
                public void onPrinterFound(NsdPrintInfo nsdPrintInfo) {
                    try {
                        logger.info("PrinterService->onPrinterFound() -> nsdPrintInfo={}", nsdPrintInfo);
                        // The discovered puid is bound to a network puid built from the reported
                        // IP and port. A later discovery of the same puid calls bindNetworkPuid
                        // again with the new values.
                        DriverManager.bindNetworkPuid(nsdPrintInfo.getPuid(), PuidUtils.buildNetworkPuid(nsdPrintInfo.getIp(), nsdPrintInfo.getPort()));
                    } catch (PrinterException e) {
                        // A bind failure affects only this printer and is logged. Discovery
                        // continues for the others.
                        logger.error("init() -> onPrinterFound()-> ", e);
                    }
                }

                // Losing a printer does nothing here. Any binding made in onPrinterFound is left
                // as it was.
                @Override
                public void onPrinterLost(String puid) {

                }
            });
        } catch (PrinterException e) {
            logger.error("init() -> registerNsdPrinterListener()-> \u5931\u8d25 ", e);
        }
    }

    /**
     * 注销工作
     */
    static void destroy2() {
        // Returns early unless init2 ran. The flag is cleared first, so a repeated destroy2 is a
        // no-op.
        logger.info("PrinterService destroy() hasInit: {}", initialized);
        if (!initialized.get()) {
            return;
        }
        initialized.set(false);
        checkInit();
        // The host hears of shutdown before the services are torn down. The order after that is
        // NSD, drivers, jobs, search, config, then the reporter, which is stopped only if a
        // channel is set.
        printerService.onDestroy();
        //结束nsd服务
        NsdPrinterManager.destroy();
        DriverManager.destroy();
        JobManager.destroy();
        SearchCenter.stopSearch();
        PrinterConfigRegistry.reset();
        if (Environment.REPORTER_CHANNEL != null) {
            PrinterMonitorReporter.getInstance().stop();
        }
    }

    /**
     * 仅构建设置了驱动版本为V1的ExtraParam对象
     */
    static void addDriverWithModel(String puid, String brand, String model) throws PrinterException {
        // Uses a fresh ExtraParam whose driver version is V1 and passes no print type, so the
        // driver is chosen by brand and model.
        PrinterService.createDriver(puid, brand, model, null, new ExtraParam.Builder().setDriverVersion(DriverVersion.V1).build());
    }

    /**
     * Selects a V2 driver by print type with no model. The caller's ExtraParam, or a new default
     * one, has its driverVersion overwritten with V2, whatever it held before.
     */
    static void addDriverWithType(String puid, String brand, PrintType printType, ExtraParam extraParam) throws PrinterException {
        if (extraParam == null) {
            extraParam = new ExtraParam.Builder().build();
        }
        extraParam.driverVersion = DriverVersion.V2;
        PrinterService.createDriver(puid, brand, null, printType, extraParam);
    }

    /**
     * This is the V1 model-based path. The supplied ExtraParam is changed in place to V1, so one
     * passed in as V2 leaves here as V1.
     */
    static void addDriverWithParam(String puid, String brand, String model, ExtraParam extraParam) throws PrinterException {
        if (extraParam == null) {
            extraParam = new ExtraParam.Builder().build();
        }
        extraParam.driverVersion = DriverVersion.V1;
        PrinterService.createDriver(puid, brand, model, null, extraParam);
    }

    /**
     * Neither a model nor a print type is given. A default V1 ExtraParam is built on each call.
     */
    static void addDriver(String puid, String brand) throws PrinterException {
        PrinterService.createDriver(puid, brand, null, null, new ExtraParam.Builder().setDriverVersion(DriverVersion.V1).build());
    }

    /**
     * This is the common path for the four add methods. The checks run in a fixed order: an empty
     * puid raises PUID_ERROR, an empty brand raises BRAND_ERROR, and an NSD-type puid raises
     * NSD_DISABLE_ERROR when NSD printing is disabled. Only then does DriverCenter create the
     * driver.
     */
    static void createDriver(String puid, String brand, String model, PrintType printType, ExtraParam extraParam) throws PrinterException {
        logger.info("createDriver() puid -> {} brand -> {} model -> {} extraParam={} printType={}", puid, brand, model, extraParam, printType);
        if (PrinterTextUtils.isEmpty(puid)) {
            throw new PrinterException(PrinterException.ErrorCode.PUID_ERROR);
        }
        if (PrinterTextUtils.isEmpty(brand)) {
            throw new PrinterException(PrinterException.ErrorCode.BRAND_ERROR);
        }
        // The same NSD test as the disconnect listener in init2. A private-protocol one-segment
        // puid is treated as NSD even when getDriverType reports another type.
        if ((DriverType.NSD_DRIVER == PuidUtils.getDriverType(puid) || PuidUtils.isPrivateProtoOneSegment(puid))
                && (Environment.CONFIG == null || !Environment.CONFIG.isEnableNsdPrinter())) {
            throw new PrinterException(PrinterException.ErrorCode.NSD_DISABLE_ERROR);
        }
        DriverManager.createDriver(puid, brand, model, printType, extraParam);
    }

    /**
     * An empty puid raises PUID_ERROR. All other validation and lookup is left to DriverManager.
     */
    static void removeDriver2(String puid) throws PrinterException {
        logger.info("removeDriver() -> puid -> {}", puid);
        if (PrinterTextUtils.isEmpty(puid)) {
            throw new PrinterException(PrinterException.ErrorCode.PUID_ERROR);
        }
        DriverManager.removeDriver(puid);
    }

    static DriverStatus getDriverStatus(String puid) throws PrinterException {
        logger.info("getDriverStatus:{}", puid);
        return DriverManager.getDriverStatus(puid);
    }

    static List<Driver2> getDrivers() throws PrinterException {
        return DriverManager.getDrivers();
    }

    /**
     * 获取可用打印机列表（包括winspooler）
     *
     * @return 返回可用的打印机puidlist
     */
    static List<String> getAvailablePuids() throws PrinterException {
        // Concatenates the lists in a fixed order: USB, serial, local, then WinSpooler. Empty or
        // null lists are skipped, and duplicates are not removed. Comm and parallel puids are not
        // part of this list. Example: USB [u1], serial empty, local [l1], WinSpooler [w1] gives
        // [u1, l1, w1].
        List<String> puids = new ArrayList<>();
        List<String> availableUsbPuids = DriverManager.getAvailableUsbPuids();
        List<String> availableSerialPuids = DriverManager.getAvailableSerialPuids();
        List<String> availableLocalPuids = DriverManager.getAvailableLocalPuids();
        List<String> winSpoolerPuids = DriverManager.getWinSpoolerPuids();
        if (!CollectionUtil.isAnyEmpty(availableUsbPuids)) {
            puids.addAll(availableUsbPuids);
        }
        if (!CollectionUtil.isAnyEmpty(availableSerialPuids)) {
            puids.addAll(availableSerialPuids);
        }
        if (!CollectionUtil.isAnyEmpty(availableLocalPuids)) {
            puids.addAll(availableLocalPuids);
        }
        if (!CollectionUtil.isAnyEmpty(winSpoolerPuids)) {
            puids.addAll(winSpoolerPuids);
        }
        return puids;
    }

    /**
     * 获取可用的usb打印机puid列表
     *
     * @return List<String>
     */
    static List<String> getAvailableUsbPuids() throws PrinterException {
        List<String> usbPuids = DriverManager.getAvailableUsbPuids();
        logger.info("availableUsbPuids puids = {}", CollectionUtil.listToString(usbPuids));
        return usbPuids;
    }

    /**
     * 获取可用的串口打印机puid列表
     *
     * @return List<String>
     */
    static List<String> getAvailableSerialPuids() throws PrinterException {
        List<String> serialPuids = DriverManager.getAvailableSerialPuids();
        logger.info("availableSerialPuids puids = {}", CollectionUtil.listToString(serialPuids));
        return serialPuids;
    }

    /**
     * 获取可用的Comm打印机puid列表
     *
     * @return List<String>
     */
    static List<String> getAvailableCommPuids() throws PrinterException {
        List<String> commPuids = DriverManager.getAvailableCommPuids();
        logger.info("availableCommPuids puids = {}", CollectionUtil.listToString(commPuids));
        return commPuids;
    }

    /**
     * 获取可用的并口打印机puid列表
     *
     * @return List<String>
     */
    static List<String> getAvailableParallelPuids() throws PrinterException {
        List<String> parallelPuids = DriverManager.getAvailableParallelPuids();
        logger.info("availableParallelPuids puids = {}", CollectionUtil.listToString(parallelPuids));
        return parallelPuids;
    }

    /**
     * 获取可用的本地打印机puid列表
     */
    static List<String> getAvailableLocalPuids() throws PrinterException {
        List<String> availableLocalPuids = DriverManager.getAvailableLocalPuids();
        logger.info("availableLocalPuids puids = {}", CollectionUtil.listToString(availableLocalPuids));
        return availableLocalPuids;
    }

    /**
     * 获取winspooler打印机puid列表
     */
    static List<String> getWinSpoolerPuids() throws PrinterException {
        List<String> winSpoolerPuids = DriverManager.getWinSpoolerPuids();
        logger.info("getWinSpoolerPuids puids = {}", CollectionUtil.listToString(winSpoolerPuids));
        return winSpoolerPuids;
    }

    /**
     * Returns null when no driver exists for the puid, and also when the driver reports no
     * hardware info.
     */
    static DriverHardWareInfo getDriverHardWareInfo(String puid) throws PrinterException {
        DriverHardWareInfo driverHardWareInfo = null;
        Driver2 driver = DriverManager.getDriver(puid);
        if (driver != null) {
            driverHardWareInfo = driver.getHardWareInfo();
        }
        return driverHardWareInfo;
    }

    /**
     * A null filter raises PARAM_ERROR. Duplicate handling is up to JobCenter.
     */
    public static void addJobFilter2(JobFilter jobFilter) throws PrinterException {
        logger.info("addJobFilter()");
        if (jobFilter == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        JobManager.addJobFilter3(jobFilter);
    }

    public static void removeJobFilter2(JobFilter jobFilter) throws PrinterException {
        logger.info("removeJobFilter()");
        if (jobFilter == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        JobManager.removeJobFilter3(jobFilter);
    }

    /**
     * The flow is: validate, filter, hand the job to the driver, persist it, and notify listeners
     * only for a non-waiting result. A null job raises JOB_ERROR.
     */
    static void printJob2(PrintJob printJob) throws PrinterException {
        if (printJob == null) {
            throw new PrinterException(PrinterException.ErrorCode.JOB_ERROR);
        }

        logger.info("printJob() -> {}", printJob.toString());

        // 校验未通过时不执行打印
        if (!JobManager.checkAndInsertJob2(printJob) || JobManager.filterJob(printJob)) {
            return;
        }

        logger.info("addJob() -> driver addJob start-> {}", printJob.getJobId());
        // The driver's immediate verdict decides whether a status event is sent below.
        JobStatus status = DriverManager.addJob(printJob);
        logger.info("addJob() -> driver addJob end-> {} status\uff1a{}", printJob.getJobId(), status);

        // Persisted after the driver has accepted the job, whatever status addJob returned. An
        // exception from addJob skips the save.
        DbTool.saveJob(printJob);

        // 如果不是wait状态,就通知监听服务.
        if (status != JobStatus.WAITING) {
            JobManager.updateJobStatus(printJob.getPuid(), printJob.getJobId(), status);
        }
    }

    static JobStatus getJobStatus(String jobId) {
        logger.info("getJobStatus:{}", jobId);
        return JobManager.getJobStatus(jobId);
    }

    /**
     * checkInit runs before the cash box is touched, so a call before init2 fails with
     * IllegalArgumentException.
     */
    static void openCashBox2() throws PrinterException {
        logger.info("openCashBox()");

        checkInit();

        CashBox.openCashBox();
    }

    static void openPosCashBox2() throws PrinterException {
        logger.info("openPosCashBox()");

        checkInit();

        CashBox.openBoxViaService();
    }

    /**
     * 搜索全部打印机
     *
     * @param listener PrinterSearchListener
     */
    static void searchForAllPrinter2(PrinterSearchListener listener) throws PrinterException {
        // The listener is wrapped in a weak reference, so the search services do not keep it
        // alive. The caller must hold its own reference, or callbacks stop once it is collected.
        logger.info("searchForAllPrinter()");

        checkInit();

        if (listener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        // This is a weak reference, not a soft one. The same wrapper object is passed to all four
        // calls that follow, in this fixed order.
        WeakReference<PrinterSearchListener> softListener = new WeakReference<>(listener);
        SearchCenter.startSearch(softListener);
        SearchCenter.startPlugAndPlay(softListener);
        SearchCenter.removeSearchListener(softListener);

        SearchCenter.scanNetwork(softListener);
    }

    /**
     * 搜索网络打印机
     *
     * @param listener PrinterSearchListener
     */
    static void searchForNetWorkPrinter2(PrinterSearchListener listener) throws PrinterException {
        logger.info("searchForNetWorkPrinter()");

        checkInit();

        if (listener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        WeakReference<PrinterSearchListener> softListener = new WeakReference<>(listener);
        // After the network scan, NSD discovery is restarted so that printers reachable only
        // through NSD are found again.
        SearchCenter.scanNetwork(softListener);

        // nsd重启服务
        NsdPrinterManager.notifyRestartService();
    }

    /**
     * 搜索Usb打印机
     *
     * @param listener PrinterSearchListener
     */
    static void searchForUsbPrinter2(PrinterSearchListener listener) throws PrinterException {
        logger.info("searchForUsbPrinter()");

        checkInit();

        if (listener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        WeakReference<PrinterSearchListener> softListener = new WeakReference<>(listener);
        // onFinish is called right after startSearch returns, on the calling thread.
        SearchCenter.startSearch(softListener);
        // get returns null once the listener has been collected. In that case no finish callback
        // is made.
        PrinterSearchListener searchListener = softListener.get();
        if (searchListener != null) {
            searchListener.onFinish();
        }
    }

    /**
     * 搜索串口打印机
     *
     * @param listener PrinterSearchListener
     */
    static void searchForSerialPrinter2(PrinterSearchListener listener) throws PrinterException {
        logger.info("searchForSerialPrinter()");

        checkInit();

        if (listener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        WeakReference<PrinterSearchListener> softListener = new WeakReference<>(listener);
        // The plug-and-play start is followed immediately by the same synchronous finish callback
        // used by the USB search.
        SearchCenter.startPlugAndPlay(softListener);
        PrinterSearchListener searchListener = softListener.get();
        if (searchListener != null) {
            searchListener.onFinish();
        }
    }

    /**
     * 搜索Comm打印机
     *
     * @param listener PrinterSearchListener
     */
    static void searchForCommPrinter2(PrinterSearchListener listener) throws PrinterException {
        logger.info("searchForCommPrinter()");

        checkInit();

        if (listener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        WeakReference<PrinterSearchListener> softListener = new WeakReference<>(listener);
        SearchCenter.stopPlugAndPlay(softListener);
        PrinterSearchListener searchListener = softListener.get();
        if (searchListener != null) {
            searchListener.onFinish();
        }
    }

    /**
     * 搜索并口打印机
     *
     * @param listener PrinterSearchListener
     */
    static void searchForParallelPrinter2(PrinterSearchListener listener) throws PrinterException {
        logger.info("searchForParallelPrinter()");

        checkInit();

        if (listener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        WeakReference<PrinterSearchListener> softListener = new WeakReference<>(listener);
        SearchCenter.addSearchListener(softListener);
        // The same finish pattern as the other device searches: a callback only if the weakly held
        // listener is still reachable.
        PrinterSearchListener searchListener = softListener.get();
        if (searchListener != null) {
            searchListener.onFinish();
        }
    }

    /**
     * 搜索本地打印机
     *
     * @param listener PrinterSearchListener
     */
    static void searchForLocalPrinter2(PrinterSearchListener listener) throws PrinterException {
        logger.info("searchForLocalPrinter()");

        checkInit();

        if (listener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        WeakReference<PrinterSearchListener> softListener = new WeakReference<>(listener);
        // The finish callback is sent to the listener directly, not through the search service.
        SearchCenter.removeSearchListener(softListener);
        PrinterSearchListener searchListener = softListener.get();
        if (searchListener != null) {
            searchListener.onFinish();
        }
    }

    /**
     * 停止扫描网络
     */
    static void stopSearchNetWorkPrinter2() {
        logger.info("stopSearchNetWorkPrinter()");
        // Unlike the search methods, no checkInit is done here. The call goes straight to the
        // search service.
        SearchCenter.cancelSearch();
    }

    static String acquireValidIp() {
        logger.info("acquireValidIP()");

        if (printerService == null) {
            // The same check as checkInit, written inline. The IP lookup fails with
            // IllegalArgumentException before init2.
            throw new IllegalArgumentException("No IPrinterService ! You must onInit a IPrinterService");
        }

        return SearchCenter.acquireValidIp();
    }

    static boolean changePrinterIp(String brandKey, String oldIp, String newIp) throws PrinterException {
        logger.info("changePrinterIP() -> brandKey: {} -> oldIp: {} -> newIp: {}", brandKey, oldIp, newIp);

        // Both addresses must be non-empty, or PARAM_ERROR is raised. brandKey is not checked here
        // and is passed through unchanged.
        if (PrinterTextUtils.isEmpty(oldIp) || PrinterTextUtils.isEmpty(newIp)) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        // The boolean from the config utility is returned as it is and logged together with the
        // inputs.
        boolean result = PrinterConfigUtils.changePrinterIp(brandKey, oldIp, newIp);
        logger.info("changePrinterIP() -> brandKey: {} -> oldIp: {} -> newIp: {} -> result: {}", brandKey, oldIp, newIp, result);
        return result;
    }

    static List<PrinterIpChangeBrand> getPrinterIpChangeBrands() {
        return PrinterConfigUtils.PRINTER_BRAND_ENUM.getBrands();
    }

    /**
     * Only puids of type NETWORK are queried. Every other type, and any puid that does not parse
     * as NETWORK, returns null without a lookup.
     */
    static PrinterIdentification queryPrinterIdentification2(String puid) {
        logger.info("queryPrinterIdentification() -> puid: {}", puid);

        PrinterIdentification pi = null;
        if (CommonUtils.isEqual(PuidUtils.getDriverType(puid), DriverType.NETWORK)) {
            // The host is taken from the puid, with an empty string as the fallback default passed
            // to getHost.
            pi = PrinterConfigUtils.queryIdentification(PuidUtils.getHost(puid, ""));
            logger.info("queryPrinterIdentification() -> result: {}", pi);
        }

        return pi;
    }

    static List<String> getJobIds(String puid) {
        return JobManager.listJobIds(puid);
    }

    static boolean queryScreenStatus(String puid) throws PrinterException {
        logger.info("queryScreenStatus -> puid:{}", puid);
        // false means either a failed result or no result at all, and the caller cannot tell these
        // apart. The other screen methods below follow the same rule.
        AssistantResult result = DriverManager.executeTask(new ScreenQueryTask(puid));
        return result != null && result.isSuccess();
    }

    static boolean switchScreen(String puid, boolean status) throws PrinterException {
        logger.info("switchScreen -> puid:{} -> status:{}", puid, status);
        // status is passed through to the task unchanged. Its meaning is decided by
        // SwitchScreenTask.
        AssistantResult result = DriverManager.executeTask(new SwitchScreenTask(puid, status));
        return result != null && result.isSuccess();
    }

    static boolean reverseScreen(String puid) throws PrinterException {
        logger.info("reverseScreen -> puid:{}", puid);
        AssistantResult result = DriverManager.executeTask(new ReverseScreenTask(puid));
        return result != null && result.isSuccess();
    }

    static boolean sendScreenStallMessage(String puid, String stallMessage) throws PrinterException {
        logger.info("sendScreenStallMessage -> puid:{} -> message:{}", puid, stallMessage);
        // The message is passed to the task without validation, so null or empty text reaches
        // StallMessageScreenTask unchanged.
        AssistantResult result = DriverManager.executeTask(new StallMessageScreenTask(puid, stallMessage));
        return result != null && result.isSuccess();
    }

    static boolean sendScreenQrMessage(String puid, String qrMessage) throws PrinterException {
        logger.info("sendScreenQrMessage -> puid:{} -> message:{}", puid, qrMessage);
        AssistantResult result = DriverManager.executeTask(new QrMessageTask(puid, qrMessage));
        return result != null && result.isSuccess();
    }

    static boolean sendScreenDisplayMessage(String puid, String message) throws PrinterException {
        logger.info("sendScreenDisplayMessage -> puid:{} -> message:{}", puid, message);
        AssistantResult result = DriverManager.executeTask(new DisplayMessageTask(puid, message));
        return result != null && result.isSuccess();
    }

    static void registerOnPlugAndPlayListener2(OnPrinterPlugAndPlayListener listener) throws PrinterException {
        logger.info("registerOnPlugAndPlayListener()");

        // Requires init2, like checkInit but inline. The listener is then added straight to the
        // search service's shared listeners collection, with no duplicate check here.
        if (printerService == null) {
            throw new IllegalArgumentException("No IPrinterService ! You must onInit a IPrinterService");
        }

        if (listener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        SearchCenter.listeners.add(listener);
    }

    static void unRegisterOnPlugAndPlayListener2(OnPrinterPlugAndPlayListener listener) throws PrinterException {
        logger.info("unRegisterOnPlugAndPlayListener()");

        if (printerService == null) {
            throw new IllegalArgumentException("No IPrinterService ! You must onInit a IPrinterService");
        }

        if (listener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        // Removal uses the same shared collection. Removing a listener that was never added is
        // passed on without an error from this method.
        SearchCenter.listeners.remove(listener);
    }

    static void registerOnDriverStatusListener2(DriverStatusListener onDriverStatusListener) throws PrinterException {
        logger.info("registerOnDriverStatusListener()");
        // A null listener raises PARAM_ERROR. Registration itself belongs to DriverCenter, with no
        // checkInit first.
        if (onDriverStatusListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        DriverManager.registerOnDriverStatusListener(onDriverStatusListener);
    }

    static void unRegisterOnDriverStatusListener2(DriverStatusListener onDriverStatusListener) throws PrinterException {
        logger.info("unRegisterOnDriverStatusListener()");
        if (onDriverStatusListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        DriverManager.unregisterOnDriverStatusListener(onDriverStatusListener);
    }

    static void registerDriverStatusInfoListener2(DriverStatusInfoListener statusInfoListener) throws PrinterException {
        logger.info("registerDriverStatusInfoListener()");
        if (statusInfoListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        DriverManager.registerDriverStatusInfoListener(statusInfoListener);
    }

    static void unRegisterDriverStatusInfoListener2(DriverStatusInfoListener statusInfoListener) throws PrinterException {
        logger.info("unRegisterDriverStatusInfoListener()");
        if (statusInfoListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        DriverManager.unregisterDriverStatusInfoListener(statusInfoListener);
    }

    static void registerOnJobStatusListener2(JobStatusListener jobStatusListener) throws PrinterException {
        logger.info("registerOnJobStatusListener()");
        // Job status events come from JobCenter, including the non-waiting statuses pushed by
        // printJob2.
        if (jobStatusListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        JobManager.registerJobStatusListener2(jobStatusListener);
    }

    static void unRegisterOnJobStatusListener(JobStatusListener jobStatusListener) throws PrinterException {
        logger.info("unRegisterJobStatusListener()");
        if (jobStatusListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        JobManager.unregisterJobStatusListener(jobStatusListener);
    }

    static void registerNsdPrinterSearchListener(NsdPrinterSearchListener nsdPrinterSearchListener) throws PrinterException {
        logger.info("registerNsdPrinterSearchListener");
        if (nsdPrinterSearchListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        // Registering requires NSD printing to be enabled in CONFIG. Unregistering below has no
        // such check, so removal works either way.
        if (Environment.CONFIG == null || !Environment.CONFIG.isEnableNsdPrinter()) {
            throw new PrinterException(PrinterException.ErrorCode.NSD_DISABLE_ERROR);
        }
        NsdPrinterManager.registerNsdPrinterListener(nsdPrinterSearchListener);
    }

    static void unRegisterNsdPrinterSearchListener(NsdPrinterSearchListener nsdPrinterSearchListener) throws PrinterException {
        logger.info("unRegisterNsdPrinterSearchListener");
        if (nsdPrinterSearchListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        NsdPrinterManager.unregisterNsdPrinterListener(nsdPrinterSearchListener);
    }

    static boolean isNsdPrinterEnabled() throws PrinterException {
        // Reports whether NsdService supports NSD. This is a different check from the CONFIG flag
        // tested in createDriver and registerNsdPrinterSearchListener.
        return NsdPrinterManager.isNsdSupported();
    }

    /**
     * Throws the unchecked IllegalArgumentException rather than a PrinterException, so callers
     * that catch only PrinterException will not catch it.
     */
    private static void checkInit() {
        if (printerService == null) {
            throw new IllegalArgumentException("No IPrinterService ! You must onInit a IPrinterService");
        }
    }

    /**
     * 获取可诊断项（只诊断已经存在的打印机驱动器）
     *
     * @return List<Diagnosticable> 已经存在驱动的可诊断列表
     * @throws PrinterException 抛出异常
     */
    public static List<Diagnosticable> getDiagnosticables() throws PrinterException {
        // A null driver list gives an empty list. Drivers that return no diagnosis item are
        // skipped, so the result can be shorter than the driver list.
        List<Driver2> drivers = DriverManager.getDrivers();
        List<Diagnosticable> items = new ArrayList<>();
        if (drivers != null) {
            for (Driver2 Driver2 : drivers) {
                Diagnosticable item = Driver2.getDiagnosis();
                if (item != null) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * 加载诊断配置
     *
     * @return List<DiagnosisConfigVO>
     * @throws PrinterException
     */
    public static List<DiagnosisConfigVO> getDiagnosisConfigs() throws PrinterException {
        return DiagnosisUtil.loadDiagnosisConfigs();
    }

    /**
     * 获取可诊断项
     *
     * @param puid 打印机PUID
     * @return Diagnosticable
     * @throws PrinterException 抛出异常
     */
    public static Diagnosticable getDiagnosticItem2(String puid) throws PrinterException {
        // An unknown puid returns null after logging, whereas queryPrintingJobs and
        // getDriverConfig2 throw DRIVER_NOT_FOUND for the same case.
        Driver2 Driver2 = DriverManager.getDriver(puid);
        if (Driver2 == null) {
            logger.error("getDiagnosticItem() -> DRIVER is null");
            return null;
        } else {
            return Driver2.getDiagnosis();
        }
    }

    static void setDriverConfig2(String puid, DriverConfig driverConfig) throws PrinterException {
        // Bad input is logged and ignored rather than thrown, so callers get no signal that
        // nothing was set.
        if (PrinterTextUtils.isEmpty(puid) || driverConfig == null) {
            logger.error("setDriverConfig() -> puid is empty or driverConfig is null");
            return;
        }
        logger.info("setDriverConfig() -> puid: {} -> driverConfig: {}", puid, driverConfig);
        DriverManager.setDriverConfig(puid, driverConfig);
    }

    static void removeDriverConfig2(String puid) throws PrinterException {
        // An empty puid is logged and the method returns without an error. No config is removed.
        if (PrinterTextUtils.isEmpty(puid)) {
            logger.error("setDriverConfig() -> puid is empty ");
            return;
        }
        logger.info("removeDriverConfig() -> puid: {}", puid);
        DriverManager.removeDriverConfig(puid);
    }

    public static List<PrintJob> queryPrintingJobs(String puid) throws PrinterException {
        logger.info("queryPrintingJob() -> puid: {}", puid);
        // An unknown puid raises DRIVER_NOT_FOUND. Otherwise the driver's pending jobs are
        // returned as the driver supplies them.
        Driver2 Driver2 = DriverManager.getDriver(puid);
        if (Driver2 == null) {
            throw new PrinterException(PrinterException.ErrorCode.DRIVER_NOT_FOUND);
        } else {
            return Driver2.getPendingJobs();
        }
    }

    public static DriverConfig getDriverConfig2(String puid) throws PrinterException {
        logger.info("getDriverConfig() -> puid: {}", puid);
        // Throws DRIVER_NOT_FOUND when no driver exists, so the config is only read from a live
        // driver.
        Driver2 Driver2 = DriverManager.getDriver(puid);
        if (Driver2 == null) {
            throw new PrinterException(PrinterException.ErrorCode.DRIVER_NOT_FOUND);
        } else {
            return Driver2.getConfig();
        }

    }

    static void registerDriverInfoListener2(DriverInfoListener driverInfoListener) throws PrinterException {
        logger.info("registerDriverInfoListener()");
        // A null listener raises PARAM_ERROR before DriverCenter is touched.
        if (driverInfoListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        DriverManager.registerDriverInfoListener(driverInfoListener);
    }

    static void unRegisterDriverInfoListener(DriverInfoListener jobStatusListener) throws PrinterException {
        logger.info("unRegisterJobStatusListener()");
        if (jobStatusListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        DriverManager.unregisterDriverInfoListener(jobStatusListener);
    }

    /**
     * 注册可用打印机类型的监听
     *
     * @param availableDriverTypeListener 可用打印机类型变化的监听
     * @throws PrinterException
     */
    public static void registerAvailableDriverTypeListener2(AvailableDriverTypeListener availableDriverTypeListener) throws PrinterException {
        logger.info("registerAvailableDriverTypeListener()");
        // A null listener raises PARAM_ERROR. Change events come from DriverManager.
        if (availableDriverTypeListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        DriverManager.registerAvailableDriverTypeListener(availableDriverTypeListener);
    }

    /**
     * 注销可用打印机类型的监听
     *
     * @param availableDriverTypeListener 可用打印机类型变化的监听
     * @throws PrinterException
     */
    public static void unRegisterAvailableDriverTypeListener2(AvailableDriverTypeListener availableDriverTypeListener) throws PrinterException {
        logger.info("unRegisterAvailableDriverTypeListener()");
        if (availableDriverTypeListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        DriverManager.unregisterAvailableDriverTypeListener(availableDriverTypeListener);
    }

    /**
     * Host hooks supplied by the Environment. onInit runs once per init2, after the core services
     * are wired and before parsers load. onDestroy runs first in destroy2, before any service is
     * torn down.
     */
    public interface IPrinterService {
        void onInit();

        void onDestroy();
    }
}
