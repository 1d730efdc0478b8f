/*
 * Static facade that takes platform-supplied components from an Environment, installs them into
 * the printing core, and then forwards its operations to DriverManager2, JobManager, SearchCenter,
 * NsdManager2, CashBox and PrinterConfigUtils. init3 must run first: it stores the
 * ServiceLifecycle, fills the static holders, starts the job and NSD managers, hooks NSD
 * reconnection and then calls onInit2; destroy2 tears the same pieces down. The only state kept
 * here is the static printerService reference and the initialized flag. Methods that validate
 * arguments throw PrinterException with an error code, while a missing service raises
 * IllegalArgumentException from checkServiceReady or an inline copy of its check.
 */
package com.sankuai.erp.core;

import com.sankuai.diagnosis.support.DiagnosisConfigVO;
import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.assistant.result.AssistantResult;
import com.sankuai.erp.core.assistant.screen.DisplayMessageScreenTask;
import com.sankuai.erp.core.assistant.screen.QrMessageScreenTask;
import com.sankuai.erp.core.assistant.screen.QueryScreenStatusTask;
import com.sankuai.erp.core.assistant.screen.ReverseScreenTask;
import com.sankuai.erp.core.assistant.screen.StallMessageScreenTask;
import com.sankuai.erp.core.assistant.screen.SwitchScreenTask;
import com.sankuai.erp.core.bean.DriverConfig;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.ExtraParam;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrinterIdentification;
import com.sankuai.erp.core.bean.PrinterIpChangeBrand;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.nsd.NsdPrintInfo;
import com.sankuai.erp.core.nsd.NsdPrintSender;
import com.sankuai.erp.core.parser.ImageTool;
import com.sankuai.erp.core.parser.ParserRegistry;
import com.sankuai.erp.core.parser.calculate.TextMeasurerFactory;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.DBToolHolder;
import com.sankuai.erp.core.utils.DiagnosisConfigLoader;
import com.sankuai.erp.core.utils.ImageToolHolder;
import com.sankuai.erp.core.utils.LocalIpUtils;
import com.sankuai.erp.core.utils.NetworkUtils;
import com.sankuai.erp.core.utils.PrinterConfigUtils;
import com.sankuai.erp.core.utils.PrinterInfoTool;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.StringUtils2;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 类描述: 对外提供的接口类
 */
public class PrinterService2 {
    private static final Logger LOG = LoggerFactory.getLogger("PrinterService");
    /**
     * Lifecycle callbacks supplied by the Environment in init3; several entry points use its being
     * non-null as the "initialized" test, and destroy2 does not clear it.
     */
    private static ServiceLifecycle printerService;
    /**
     * Guards init3 and destroy2 so that a repeated call to either returns without doing anything.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Returns at once if already initialized, so calling it twice keeps the components from the
     * first Environment.
     */
    static void init3(Environment environment) {
        LOG.info("PrinterService init() hasInit: {}", initialized);
        if (initialized.get()) {
            return;
        }
        initialized.set(true);

        // The service must be stored before checkServiceReady runs, because that check reads this
        // field.
        printerService = environment.getPrinterService();
        checkServiceReady();
        // The monitor reporter is started only when a reporter channel is configured; destroy2
        // applies the same test before stopping it.
        if (Environment.REPORTER_CHANNEL != null) {
            PrinterMonitorReporter.getInstance().start(Environment.REPORTER_CHANNEL);
        }

        NetworkUtils.setIpFilter(environment.getNetworkMonitorTools());
        DriverManager2.init(environment.getDriverManager());
        SearchCenter.initSearch(environment.getSearchCenter());
        DriverFactory.setFactory(environment.getDriverFactory());
        CashBox.setPrinterService(environment.getCashBox());
        ImageToolHolder.setImageTool(environment.getImageTool());
        PrinterInfoTool.setProvider(environment.getPrinterInfoTool());
        DBToolHolder.setDbTool(environment.getDBTool());
        LocalIpUtils.setNetworkTool(environment.getNetworkTool());
        ImageTool.setProcessor(environment.getBitmapFactory());
        ConverterHolder.setEnvironment(environment);

        // Job and NSD managers are initialized after every holder above is set, and before the
        // status observer and NSD listener are registered below.
        JobManager.init();
        NsdManager2.init2(environment.getNsdManager());
        try {
            // Internal observer whose only job is recovery: it reacts to NSD drivers that report a
            // disconnect.
            DriverManager2.addInternalStatusObserver(new DriverStatusObserver() {
                @Override
                public void onDriverStatusUpdated(final String puid, final DriverStatus driverStatus) {
                    // Only puids whose driver type resolves to NSD_DRIVER are handled; network,
                    // USB and other drivers are ignored here.
                    if (DriverType.NSD_DRIVER != PuidUtils.getDriverType(puid)) {
                        return;
                    }

                    // Any status other than DISCONNECT is ignored, so the NSD service restart is
                    // triggered only when an NSD printer drops off.
                    if (DriverStatus.DISCONNECT != driverStatus) {
                        return;
                    }

                    NsdManager2.notifyRestartService();
                }

                @Override
                public void onDriverStatusChanged(String puid, DriverStatus driverStatus) {
                }
            });
        } catch (PrinterException e) {
            // A failed registration is logged and init continues, so NSD printers then lose
            // automatic restart on disconnect.
            LOG.error("注册打印机内部状态监听失败", e);
        }
        // onInit2 runs only after every holder and manager above is in place, so the lifecycle
        // implementation can rely on them.
        printerService.onInit2();
        ParserRegistry.registerDefaults();
        TextMeasurerFactory.setMeasureFactory(environment.getMeasureFactory());
        // Runs last, so NSD discoveries are only bound once drivers, jobs and parsers are ready.
        initNsdPrinter();
    }

    private static void initNsdPrinter() {
        // Skipped entirely when no CONFIG exists or NSD printing is disabled; createDriver3
        // rejects NSD puids under the same condition.
        if (Environment.CONFIG != null && Environment.CONFIG.isEnableNsdPrinter()) {
            LOG.info("initNsdPrinter->注册NSD搜索回调");
            try {
                NsdManager2.addListener(new NsdPrintSender() {
                    @Override
                    public void sendInfo(NsdPrintInfo info) {
                        try {
                            LOG.info("PrinterService->onPrinterFound() -> nsdPrintInfo={}", info);
                            // Binds the discovered NSD puid to an address puid built from the
                            // announced ip and port, so later jobs for that puid reach the current
                            // host.
                            DriverManager2.bindPrinter(info.getPuid(),
                                    PuidUtils.appendPortToPuid(info.getIp(), info.getPort()));
                        } catch (PrinterException e) {
                            // Errors are logged and swallowed so one failed bind does not break
                            // delivery of later discoveries.
                            LOG.error("init() -> onPrinterFound()-> ", e);
                        }

                    }

                    // Text messages from the NSD layer are deliberately ignored by this internal
                    // listener.
                    @Override
                    public void sendMessage(String s) {
                    }

                });
            } catch (PrinterException e) {
                LOG.error("init() -> registerNsdPrinterListener()-> 失败 ", e);
            }
        }
    }

    /**
     * 服务销毁
     */
    static void destroy2() {
        LOG.info("PrinterService destroy() hasInit: {}", initialized);

        // Does nothing unless init3 has completed, so a destroy without init or a double destroy
        // is a no-op.
        if (!initialized.get()) {
            return;
        }

        initialized.set(false);
        checkServiceReady();
        // The lifecycle is notified before the managers are torn down, so onDestroy2 can still
        // reach them.
        printerService.onDestroy2();

        NsdManager2.destroy();
        DriverManager2.destroy();
        JobManager.destroy();
        SearchCenter.destroySearch();
        PrinterInfoTool.reset();
        // Mirrors the start condition in init3: the reporter is stopped only when a channel is
        // configured.
        if (Environment.REPORTER_CHANNEL != null) {
            PrinterMonitorReporter.getInstance().stop();
        }
    }

    /**
     * Convenience form that creates the driver with no ExtraParam.
     */
    static void createDriver4(String puid, String brand, String model) throws PrinterException {
        createDriver3(puid, brand, model, null);
    }

    /**
     * Checks run in order puid, brand, then NSD availability, so an empty puid is reported as
     * PUID_ERROR even when the brand is also empty; model and extraParam are not checked.
     */
    static void createDriver3(String puid, String brand, String model, ExtraParam extraParam) throws PrinterException {
        LOG.info("createDriver() puid -> {} brand -> {} model -> {} extraParam={}", puid, brand, model, extraParam);
        if (StringUtils2.isEmpty(puid)) {
            throw new PrinterException(PrinterException.ErrorCode.PUID_ERROR);
        }

        if (StringUtils2.isEmpty(brand)) {
            throw new PrinterException(PrinterException.ErrorCode.BRAND_ERROR);
        }

        // An NSD puid is refused with NSD_DISABLE_ERROR when CONFIG is missing or NSD printing is
        // disabled, matching the condition that skips NSD listener registration in initNsdPrinter.
        if (DriverType.NSD_DRIVER == PuidUtils.getDriverType(puid)
                && (Environment.CONFIG == null || !Environment.CONFIG.isEnableNsdPrinter())) {
            throw new PrinterException(PrinterException.ErrorCode.NSD_DISABLE_ERROR);
        }

        DriverManager2.print(puid, brand, model, extraParam);
    }

    /**
     * Rejects an empty puid with PUID_ERROR, then passes the puid to DriverManager2.cancelJob.
     */
    static void removeDriver2(String puid) throws PrinterException {
        LOG.info("removeDriver() -> puid -> {}", puid);
        if (StringUtils2.isEmpty(puid)) {
            throw new PrinterException(PrinterException.ErrorCode.PUID_ERROR);
        }

        DriverManager2.cancelJob(puid);
    }

    static DriverStatus queryDriverStatus(String puid) throws PrinterException {
        return DriverManager2.getDriverStatus(puid);
    }

    static List<PrintDriver> listDrivers() throws PrinterException {
        return DriverManager2.getDrivers();
    }

    /**
     * Concatenates the USB, serial and local lists in that order without removing duplicates;
     * network printers are not included.
     */
    static List<String> listAvailablePuids() throws PrinterException {
        List<String> result = new ArrayList<>();
        List<String> usbList = DriverManager2.getPrinterIds();
        List<String> serialList = DriverManager2.getPrinterNames();
        List<String> localList = DriverManager2.getPrinterAddresses();

        // A list that CollectionUtil.isAnyEmpty reports as empty is skipped, so a null list from
        // DriverManager2 does not fail the addAll.
        if (!CollectionUtil.isAnyEmpty(usbList)) {
            result.addAll(usbList);
        }

        if (!CollectionUtil.isAnyEmpty(serialList)) {
            result.addAll(serialList);
        }

        if (!CollectionUtil.isAnyEmpty(localList)) {
            result.addAll(localList);
        }

        return result;
    }

    static List<String> listUsbPuids() throws PrinterException {
        List<String> puids = DriverManager2.getPrinterIds();
        LOG.info("availableUsbPuids puids = {}", CollectionUtil.listToString(puids));
        return puids;
    }

    static List<String> listSerialPuids() throws PrinterException {
        List<String> names = DriverManager2.getPrinterNames();
        LOG.info("availableSerialPuids puids = {}", CollectionUtil.listToString(names));
        return names;
    }

    static List<String> listLocalPuids() throws PrinterException {
        List<String> addresses = DriverManager2.getPrinterAddresses();
        LOG.info("availableLocalPuids puids = {}", CollectionUtil.listToString(addresses));
        return addresses;
    }

    static DriverHardWareInfo getDriverHardWareInfo(String puid) throws PrinterException {
        PrintDriver driver = DriverManager2.getDriver(puid);
        // Returns null when no driver is registered for the puid instead of throwing.
        return driver != null ? driver.getHardWareInfo() : null;
    }

    /**
     * A null job is rejected with JOB_ERROR before anything is logged or stored.
     */
    static void printJob2(PrintJob printJob) throws PrinterException {
        if (printJob == null) {
            throw new PrinterException(PrinterException.ErrorCode.JOB_ERROR);
        }

        LOG.info("printJob() -> {}", printJob.toString());

        // checkAndInsertJob2 both registers the job and reports whether it is new, so a duplicate
        // returns silently without being submitted or saved again.
        if (!JobManager.checkAndInsertJob2(printJob)) {
            // Job重复
            return;
        }

        // The job is submitted first and persisted afterwards, so the stored record reflects a job
        // that was already handed to a driver.
        JobStatus jobStatus = DriverManager2.submitJob(printJob);
        DBToolHolder.savePrintJob(printJob);

        // 返回状态为非WAITING时需要进行状态更新
        if (jobStatus != JobStatus.WAITING) {
            // A WAITING result leaves the status recorded at insertion untouched; any other result
            // is written back immediately under the job's puid and id.
            JobManager.updateJobStatus(printJob.getPuid(), printJob.getJobId(), jobStatus);
        }
    }

    static JobStatus queryJobStatus(String jobId) {
        return JobManager.getJobStatus(jobId);
    }

    /**
     * Requires an initialized service, then delegates to CashBox.openCashBox.
     */
    static void openCashBox2() throws PrinterException {
        LOG.info("openCashBox()");
        checkServiceReady();
        CashBox.openCashBox();
    }

    /**
     * Same readiness check as openCashBox2, but calls CashBox.openBoxNow instead.
     */
    static void openPosCashBox2() throws PrinterException {
        LOG.info("openPosCashBox()");
        checkServiceReady();
        CashBox.openBoxNow();
    }

    static void searchAllPrinters(PrintSearchListener printSearchListener) throws PrinterException {
        LOG.info("searchForAllPrinter()");
        checkServiceReady();
        if (printSearchListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        // The listener is wrapped weakly and the same reference is shared by all four searches, so
        // if the caller drops its listener it can be collected and callbacks stop.
        WeakReference<PrintSearchListener> listener = new WeakReference<PrintSearchListener>(printSearchListener);
        SearchCenter.searchUsb(listener);
        SearchCenter.searchSerial(listener);
        SearchCenter.searchLocal(listener);
        SearchCenter.searchNetwork(listener); // 最后搜索NETWORK
    }

    static void searchNetworkPrinters(PrintSearchListener printSearchListener) throws PrinterException {
        LOG.info("searchForNetWorkPrinter()");
        checkServiceReady();
        if (printSearchListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        // Unlike the USB, serial and local searches, this path does not call onSearchStart itself
        // and also restarts the NSD service so NSD printers are rediscovered.
        WeakReference<PrintSearchListener> listener = new WeakReference<>(printSearchListener);
        SearchCenter.searchNetwork(listener);
        NsdManager2.notifyRestartService();
    }

    static void searchUsbPrinters(PrintSearchListener printSearchListener) throws PrinterException {
        LOG.info("searchForUsbPrinter()");
        checkServiceReady();
        if (printSearchListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        WeakReference<PrintSearchListener> listener = new WeakReference<>(printSearchListener);
        SearchCenter.searchUsb(listener);
        // onSearchStart is sent only if the listener has not been collected since the search was
        // launched; the same pattern appears in the serial and local searches.
        PrintSearchListener l = listener.get();
        if (l != null) {
            l.onSearchStart();
        }
    }

    static void searchSerialPrinters(PrintSearchListener printSearchListener) throws PrinterException {
        LOG.info("searchForSerialPrinter()");
        checkServiceReady();
        if (printSearchListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        WeakReference<PrintSearchListener> listener = new WeakReference<>(printSearchListener);
        SearchCenter.searchSerial(listener);
        PrintSearchListener l = listener.get();
        if (l != null) {
            l.onSearchStart();
        }
    }

    static void searchLocalPrinters(PrintSearchListener printSearchListener) throws PrinterException {
        LOG.info("searchForLocalPrinter()");
        checkServiceReady();
        if (printSearchListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        WeakReference<PrintSearchListener> listener = new WeakReference<>(printSearchListener);
        SearchCenter.searchLocal(listener);
        PrintSearchListener l = listener.get();
        if (l != null) {
            l.onSearchStart();
        }
    }

    /**
     * Stops the search through SearchCenter and needs no initialized service.
     */
    static void stopSearchNetworkPrinter() {
        LOG.info("stopSearchNetWorkPrinter()");
        SearchCenter.stopSearch();
    }

    static String acquireValidIP2() {
        LOG.info("acquireValidIP()");
        // Same check as checkServiceReady, written inline.
        if (printerService == null) {
            throw new IllegalArgumentException("No IPrinterService ! You must onInit a IPrinterService");
        }
        return SearchCenter.acquireValidIp();
    }

    /**
     * Empty old or new IP is rejected with PARAM_ERROR; brandKey is passed to PrinterConfigUtils
     * unchecked, and the boolean outcome is logged before it is returned.
     */
    static boolean changePrinterIp(String brandKey, String oldIp, String newIp) throws PrinterException {
        LOG.info("changePrinterIP() -> brandKey: {} -> oldIp: {} -> newIp: {}", brandKey, oldIp, newIp);
        if (StringUtils2.isEmpty(oldIp) || StringUtils2.isEmpty(newIp)) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        boolean result = PrinterConfigUtils.changeIp(brandKey, oldIp, newIp);
        LOG.info("changePrinterIP() -> brandKey: {} -> oldIp: {} -> newIp: {} -> result: {}", brandKey, oldIp, newIp, result);
        return result;
    }

    static List<PrinterIpChangeBrand> getPrinterBrands() {
        return PrinterConfigUtils.PRINTER_BRAND_ENUM.getBrands();
    }

    static PrinterIdentification queryPrinterIdentification2(String puid) {
        LOG.info("queryPrinterIdentification() -> puid: {}", puid);
        // Returns null for any puid whose driver type is not NETWORK; nullSafeEquals also yields
        // null here when the type cannot be resolved.
        if (!CommonUtils.nullSafeEquals(PuidUtils.getDriverType(puid), DriverType.NETWORK)) {
            return null;
        }

        // Only the host part of the puid is used for the lookup.
        PrinterIdentification result = PrinterConfigUtils.queryIdentification(PuidUtils.getPuidHost(puid, ""));
        LOG.info("queryPrinterIdentification() -> result: {}", result);
        return result;
    }

    /**
     * Hands the given jobId to JobManager.getJobIds and returns its list unchanged.
     */
    static List<String> queryPrinterPuids(String jobId) {
        return JobManager.getJobIds(jobId);
    }

    static boolean queryScreenStatus(String puid) throws PrinterException {
        LOG.info("queryScreenStatus -> puid:{}", puid);
        // Each screen method wraps its arguments in a task for DriverManager2.assistantRequest and
        // returns true only when a non-null result reports success; a null result counts as
        // failure.
        AssistantResult result = DriverManager2.assistantRequest(new QueryScreenStatusTask(puid));
        return result != null && result.isSuccess();
    }

    static boolean switchScreen(String puid, boolean status) throws PrinterException {
        LOG.info("switchScreen -> puid:{} -> status:{}", puid, status);
        AssistantResult result = DriverManager2.assistantRequest(new SwitchScreenTask(puid, status));
        return result != null && result.isSuccess();
    }

    static boolean reverseScreen(String puid) throws PrinterException {
        LOG.info("reverseScreen -> puid:{}", puid);
        AssistantResult result = DriverManager2.assistantRequest(new ReverseScreenTask(puid));
        return result != null && result.isSuccess();
    }

    static boolean sendScreenStallMessage(String puid, String message) throws PrinterException {
        LOG.info("sendScreenStallMessage -> puid:{} -> message:{}", puid, message);
        AssistantResult result = DriverManager2.assistantRequest(new StallMessageScreenTask(puid, message));
        return result != null && result.isSuccess();
    }

    static boolean sendScreenQrMessage(String puid, String message) throws PrinterException {
        LOG.info("sendScreenQrMessage -> puid:{} -> message:{}", puid, message);
        AssistantResult result = DriverManager2.assistantRequest(new QrMessageScreenTask(puid, message));
        return result != null && result.isSuccess();
    }

    static boolean sendScreenDisplayMessage(String puid, String message) throws PrinterException {
        LOG.info("sendScreenDisplayMessage -> puid:{} -> message:{}", puid, message);
        AssistantResult result = DriverManager2.assistantRequest(new DisplayMessageScreenTask(puid, message));
        return result != null && result.isSuccess();
    }

    /**
     * Needs an initialized service and a non-null listener, then adds it straight into
     * SearchCenter's shared listener collection.
     */
    static void registerPlugAndPlayListener(OnPrinterPlugAndPlayListener listener) throws PrinterException {
        LOG.info("registerOnPlugAndPlayListener()");
        if (printerService == null) {
            throw new IllegalArgumentException("No IPrinterService ! You must onInit a IPrinterService");
        }

        if (listener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        SearchCenter.plugAndPlayListeners.add(listener);
    }

    /**
     * Has the same checks as registration and removes the listener from the same SearchCenter
     * collection.
     */
    static void unRegisterPlugAndPlayListener(OnPrinterPlugAndPlayListener listener) throws PrinterException {
        LOG.info("unRegisterOnPlugAndPlayListener()");
        if (printerService == null) {
            throw new IllegalArgumentException("No IPrinterService ! You must onInit a IPrinterService");
        }

        if (listener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        SearchCenter.plugAndPlayListeners.remove(listener);
    }

    /**
     * Unlike the plug-and-play methods, the driver and job status listener methods do not require
     * an initialized service, only a non-null listener.
     */
    static void registerDriverStatusListener(DriverStatusListener driverStatusListener) throws PrinterException {
        LOG.info("registerOnDriverStatusListener()");
        if (driverStatusListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        DriverManager2.addDriverStatusListener(driverStatusListener);
    }

    static void unRegisterDriverStatusListener(DriverStatusListener driverStatusListener) throws PrinterException {
        LOG.info("unRegisterOnDriverStatusListener()");
        if (driverStatusListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        DriverManager2.removeDriverStatusListener(driverStatusListener);
    }

    static void registerJobStatusListener(JobStatusListener jobStatusListener) throws PrinterException {
        LOG.info("registerOnJobStatusListener()");
        if (jobStatusListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        JobManager.registerJobStatusListener2(jobStatusListener);
    }

    static void unRegisterJobStatusListener2(JobStatusListener jobStatusListener) throws PrinterException {
        LOG.info("unRegisterJobStatusListener()");
        if (jobStatusListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        JobManager.unregisterJobStatusListener(jobStatusListener);
    }

    static void registerNsdPrinterSearchListener(NsdPrintSender nsdPrintSender) throws PrinterException {
        LOG.info("registerNsdPrinterSearchListener");

        if (nsdPrintSender == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        // Registering an external NSD listener is refused while NSD printing is disabled or
        // unconfigured; unregistering below has no such check.
        if (Environment.CONFIG == null || !Environment.CONFIG.isEnableNsdPrinter()) {
            throw new PrinterException(PrinterException.ErrorCode.NSD_DISABLE_ERROR);
        }

        NsdManager2.addListener(nsdPrintSender);
    }

    static void unRegisterNsdPrinterSearchListener(NsdPrintSender nsdPrintSender) throws PrinterException {
        LOG.info("unRegisterNsdPrinterSearchListener");

        if (nsdPrintSender == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        NsdManager2.unregisterNsdPrinterListener(nsdPrintSender);
    }

    /**
     * Answers from NsdManager2.isNsdAvailable.
     */
    static boolean isNsdSearching() throws PrinterException {
        return NsdManager2.isNsdAvailable();
    }

    /**
     * 服务未初始化则抛出异常
     */
    private static void checkServiceReady() {
        // Throws an unchecked IllegalArgumentException instead of PrinterException, so callers
        // that catch only PrinterException will not catch this.
        if (printerService == null) {
            throw new IllegalArgumentException("No IPrinterService ! You must onInit a IPrinterService");
        }
    }

    /**
     * 获取DriverManager内所有驱动的诊断组件到列表中
     */
    public static List<Diagnosticable> getDiagnosticables() throws PrinterException {
        List<PrintDriver> printDrivers = DriverManager2.getDrivers();
        List<Diagnosticable> diagnosticables = new ArrayList<>();
        // A null driver list produces an empty result, and drivers without a diagnostic component
        // are skipped, so the result has at most one entry per driver.
        if (printDrivers != null) {
            for (PrintDriver printDriver : printDrivers) {
                Diagnosticable diagnosticable = printDriver.getDiagnosable();
                if (diagnosticable != null) {
                    diagnosticables.add(diagnosticable);
                }
            }
        }
        return diagnosticables;
    }

    /**
     * 获取诊断组件配置列表
     */
    public static List<DiagnosisConfigVO> getDiagnosisConfigs() throws PrinterException {
        return DiagnosisConfigLoader.loadDiagnosisConfigs();
    }

    /**
     * 获取某个PrintDriver对应的诊断组件
     */
    public static Diagnosticable getDiagnosticItem2(String puid) throws PrinterException {
        PrintDriver printDriver = DriverManager2.getDriver(puid);
        // An unknown puid is logged and answered with null instead of an exception.
        if (printDriver == null) {
            LOG.error("getDiagnosticItem() -> DRIVER is null");
            return null;
        }

        return printDriver.getDiagnosable();
    }

    static void setDriverConfig2(String puid, DriverConfig driverConfig) throws PrinterException {
        // Unlike createDriver3, invalid input here is only logged and the call returns without
        // throwing.
        if (StringUtils2.isEmpty(puid) || driverConfig == null) {
            LOG.error("setDriverConfig() -> puid is empty or driverConfig is null");
            return;
        }

        LOG.info("setDriverConfig() -> puid: {} -> driverConfig: {}", puid, driverConfig);
        DriverManager2.configureDriver(puid, driverConfig);
    }

    static void removeDriverConfig2(String puid) throws PrinterException {
        if (StringUtils2.isEmpty(puid)) {
            LOG.error("setDriverConfig() -> puid is empty ");
            return;
        }

        LOG.info("removeDriverConfig() -> puid: {}", puid);
        // Clearing a configuration is done through DriverManager2.resetDriver for that puid.
        DriverManager2.resetDriver(puid);
    }

    /**
     * Callbacks supplied by the Environment: onInit2 runs near the end of init3 once every holder
     * is set, and onDestroy2 runs in destroy2 before any manager is torn down.
     */
    public interface ServiceLifecycle {

        void onInit2();

        void onDestroy2();
    }

}
