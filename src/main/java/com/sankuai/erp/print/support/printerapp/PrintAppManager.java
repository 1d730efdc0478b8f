/*
 * Keeps one process-wide binding to the print app's AIDL printer service and routes driver calls
 * through it. init binds the service, starts a single-thread keep-alive executor that rebinds
 * every 30 seconds when the app is installed but no live binder is held, and starts a WebSocket
 * client used as a fallback for oversized raw-data jobs. The ServiceConnection object doubles as
 * the lock: printService is assigned while holding it, and most remote calls re-check liveness
 * under it. Print-completion callbacks from the service are fanned out to registered
 * DriverStatusListeners on ExecutorPool. release undoes init so that init can run again.
 */
package com.sankuai.erp.print.support.printerapp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import com.sankuai.data.SocketActionEnum;
import com.sankuai.data.request.RequestAddJobTO;
import com.sankuai.erp.core.DriverStatusListener;
import com.sankuai.erp.core.ExecutorPool;
import com.sankuai.erp.core.NamedThreadFactory;
import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.SafeRunnable;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.GsonUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.StringUtils2;
import com.sankuai.erp.print.aidl.IPrinterCallback;
import com.sankuai.erp.print.aidl.IPrinterService;
import com.sankuai.erp.print.aidl.IPrintjobCallback;
import com.sankuai.erp.print.aidl.NewPrintJobTO;
import com.sankuai.erp.print.aidl.PrintJobTO;
import com.sankuai.erp.print.aidl.PrinterHardWareInfoTO;
import com.sankuai.erp.print.aidl.PrinterTO;
import com.sankuai.erp.print.support.printerapp.utils.PrintJobConverter;
import com.sankuai.erp.print.utils.PrintAppPackageUtils;
import com.sankuai.erp.print.v2.AndroidEnvironment;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 打印APP打印服务
 */
public final class PrintAppManager {

    /**
     * 打印服务调用日志
     */
    private static final Logger LOG = LoggerFactory.getLogger("PrintAppManager");

    /**
     * 使用旧版任务提交接口的最高版本号
     */
    private static final int legacyVersionCode = 1020006;

    /**
     * 回调集和
     */
    private final CopyOnWriteArrayList<DriverStatusListener> callbacks = new CopyOnWriteArrayList<>();
    /**
     * 保活执行器
     */
    private ScheduledThreadPoolExecutor aliveExecutor;
    /**
     * websocket客户端，兼容性处理
     */
    private WebSocketClient websocketClient;

    /**
     * Volatile so double-checked locking in getInstance never hands out a half-built manager.
     */
    private static volatile PrintAppManager instance = null;

    /**
     * Null until onServiceConnected links the death recipient and registers the status callback,
     * and reset to null on disconnect.
     */
    private volatile IPrinterService printService = null;

    /**
     * Guards init against running twice. release resets it, and checkServiceAlive and getPrinters
     * refuse to work while it is false.
     */
    private volatile boolean initialized = false;

    /**
     * 标识服务是否绑定
     */
    private volatile boolean serviceBound = false;

    /**
     * 打印服务回调
     */
    private final IPrinterCallback.Stub serviceCallback = new IPrinterCallback.Stub() {
        @Override
        public void onPrintDone(final String jobID, final int statusCode) {
            // Work is moved off the binder thread so listeners cannot block the remote call.
            // callbacks is copy-on-write, so a concurrent clear in release does not break this
            // loop.
            ExecutorPool.execute(new SafeRunnable() {
                @Override
                protected void doWork() {
                    for (DriverStatusListener listener : callbacks) {
                        listener.onDriverStatusChanged(jobID, DriverStatus.fromCode(statusCode));
                    }
                }
            });
        }
    };
    /**
     * 死亡监听
     */
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            LOG.warn("PrintServiceManager->deathRecipient->binderDied，远程服务异常，重新绑定");
            // Unlinks from the binder currently held before rebinding, so the recipient is not
            // left registered on it.
            if (printService != null) {
                printService.asBinder().unlinkToDeath(this, 0);
            }
            //远程进程挂了，重新彻底绑定一次
            bindPrintService();
        }
    };
    /**
     * 打印服务连接通知
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LOG.info("PrintAppManager->打印服务连接成功");
            // Locking on this anonymous object takes the same monitor as synchronized
            // (serviceConnection) elsewhere, so no remote call runs while the field is being
            // swapped.
            synchronized (this) {
                IPrinterService printService = IPrinterService.Stub.asInterface(service);
                try {
                    LOG.info("PrintAppManager->绑定Death通知");
                    printService.asBinder().linkToDeath(deathRecipient, 0);
                    LOG.info("PrintAppManager->注册服务回调");
                    printService.registerStatusListener(serviceCallback);
                    // The field is published only after linkToDeath and registration succeed. On a
                    // RemoteException it keeps its previous value, and the keep-alive task will
                    // try to bind again.
                    PrintAppManager.this.printService = printService;
                } catch (RemoteException e) {
                    LOG.error("回调注册失败", e);
                }
            }

            // The switch to print-app mode runs even when registration failed above.
            ExecutorPool.execute(new SafeRunnable() {
                @Override
                protected void doWork() {
                    LOG.info("PrintAppManager->printServiceCallback->onConnect->打印APP的版本号是{}", "com.sankuai.erp.print.app");
                    PrinterAppDriverManager.INSTANCE.switchToPrintAppMode();
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LOG.info("PrintAppManager->打印服务连接断开");
            PrintAppManager.this.printService = null;
            // Drivers are swapped back to real ones only when the app is gone. A plain crash
            // leaves them alone for the rebind paths to restore.
            if (!PrintAppPackageUtils.isPrintAppInstalledOnDevice()) {
                ExecutorPool.execute(new SafeRunnable() {
                    @Override
                    protected void doWork() {
                        PrinterAppDriverManager.INSTANCE.replaceWithRealDrivers();
                    }
                });
            }
        }
    };

    /**
     * 非单例条件下不对外开放该接口
     */
    private PrintAppManager() {
    }

    /**
     * 启动保活服务，绑定打印服务
     */
    private void startService() {
        // A single thread with DiscardOldestPolicy. It must exist before scheduleReconnectCheck,
        // which schedules nothing unless this pool is running.
        aliveExecutor = new ScheduledThreadPoolExecutor(1,
                new NamedThreadFactory("PrintServiceAliveExecutor"),
                new ThreadPoolExecutor.DiscardOldestPolicy());
        bindPrintService();
        scheduleReconnectCheck();
    }

    /**
     * 绑定打印服务
     */
    private void bindPrintService() {
        // Without an application context nothing can be bound. The keep-alive task checks the same
        // condition and retries later.
        Context context = AndroidEnvironment.getAppContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent("com.sankuai.erp.print.app.PRINTER_SERVICE").setPackage("com.sankuai.erp.print.app");
        final Intent serviceIntent = PrintAppPackageUtils.resolveServiceIntent(context, intent);
        if (serviceIntent != null) {
            // Records whether bindService accepted the request. release unbinds only when this is
            // true.
            this.serviceBound = context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            LOG.info("不存在App打印机服务，没有安装本地打印APP");
        }
    }

    /**
     * 检查打印服务是否存活
     */
    private void scheduleReconnectCheck() {
        // After a first wait of 30 seconds, the task then waits 30 seconds between runs. It does
        // nothing when there is no context, the app is not installed, or a live binder is already
        // held.
        if (CommonUtils.isPoolRunning(aliveExecutor)) {
            aliveExecutor.scheduleWithFixedDelay(new SafeRunnable() {
                @Override
                protected void doWork() {
                    if (AndroidEnvironment.getAppContext() == null) {
                        return;
                    }
                    if (!PrintAppPackageUtils.isPrintAppInstalledOnDevice()) {
                        return;
                    }
                    if (isServiceConnected()) {
                        return;
                    }
                    PrintAppManager.this.bindPrintService();
                }
            }, 30, 30, TimeUnit.SECONDS);
        }
    }

    /**
     * Double-checked lazy singleton. It is package-private, so only classes in this package obtain
     * it.
     */
    static PrintAppManager getInstance() {
        if (null == instance) {
            synchronized (PrintAppManager.class) {
                if (null == instance) {
                    instance = new PrintAppManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化字段：启动服务，绑定打印APP，并进行websocket连接
     */
    synchronized void init() {
        // The first call binds the service and starts the WebSocket. Later calls only log until
        // release clears initialized.
        if (!initialized) {
            initialized = true;
            startService();
            //启动websocket
            websocketClient = new WebSocketClient();
            websocketClient.start();
        } else {
            LOG.info("请先调运方法PrinterSdk.destroy()");
        }
    }

    /**
     * 发送任务
     *
     * @param wrapper 打印任务
     * @return true sucess false fail
     */
    boolean printJob(PrintJobWrapper wrapper) {
        // The early check lets an unready service fail fast with a logged jobId. The check is
        // repeated under the lock because the binder can die in between.
        try {
            checkServiceAlive();
        } catch (PrinterException e) {
            LOG.error("PrintAppManager->printJob->任务发送失败：jobId={}", wrapper.getJobId(), e);
            return false;
        }
        if (wrapper.getPrintData() != null) {
            LOG.debug("开始打印任务byte:jobID={},size={}", wrapper.getJobId(), wrapper.getPrintData().length);
        }
        try {
            // Version codes at or below legacyVersionCode use the old submitPrintJob with
            // PrintJobTO, and newer apps use submitJob with NewPrintJobTO.
            if (PrintAppHelper.getPrintAppVersionCode(AndroidEnvironment.getAppContext()) <= legacyVersionCode) {
                LOG.info("AidlPrinterAppTransfer->addJob");
                PrintJobTO jobTO = PrintJobConverter.convertToPrintJobTO(wrapper);
                synchronized (serviceConnection) {
                    checkServiceAlive();
                    printService.submitPrintJob(jobTO);
                }
            } else {
                LOG.info("AidlPrinterAppTransfer->addNewJob");
                NewPrintJobTO job = PrintJobConverter.convertToNewPrintJobTO(wrapper);
                synchronized (serviceConnection) {
                    checkServiceAlive();
                    printService.submitJob(job);
                }
            }

        } catch (Exception e) {
            LOG.error("aidlTransfer发送数据失败", e);
            // Only a TransactionTooLargeException gets a second path over WebSocket, and that path
            // succeeds only for RAW_DATA jobs. Any other failure returns false.
            if (e instanceof TransactionTooLargeException && sendViaWebsocket(wrapper)) {
                LOG.info("websocketTransfer发送数据成功");
            } else {
                LOG.info("PrintAppManager->printJob->任务发送失败：jobId={}", wrapper.getJobId());
                return false;
            }
        }
        return true;
    }

    /**
     * 按照websocket的方式发送打印任务
     */
    private boolean sendViaWebsocket(PrintJobWrapper printJob) {

        // Other job types return false right away, so an oversized job of another type fails in
        // printJob.
        if (JobType.RAW_DATA == printJob.getType()) {
            RequestAddJobTO requestAddJobTO = PrintJobConverter.convertToRequestAddJobTO(printJob);
            try {
                String data = GsonUtils.toJson4(requestAddJobTO);
                websocketClient.sendData(data, SocketActionEnum.ADD_PRINT_JOB);
                return true;
            } catch (Exception e) {
                LOG.error("websocketSendJob发送数据失败", e);
            }
        }
        return false;
    }

    /**
     * 设置打印机配置信息
     *
     * @param usbDevice 设备编号，USB-puid，网口-IP
     * @param name      品牌厂商
     * @param typeVal   USB or NET
     */
    void setPrinterConfig(String usbDevice, String name, String model, int typeVal) throws Exception {
        if (PrintAppHelper.getPrintAppVersionCode(AndroidEnvironment.getAppContext()) >= PrintAppVersion.VERSION_2_1_0_0.versionCode) {
            //从打印程序 V2.1.0.0开始，统一使用printRaw调用打印机
            synchronized (serviceConnection) {
                checkServiceAlive();
                printService.printRaw(usbDevice, name, model, typeVal);
            }
        } else {
            synchronized (serviceConnection) {
                checkServiceAlive();
                printService.connectPrinter(usbDevice, name, typeVal);
            }
        }
    }

    /**
     * 取消注册回调
     */
    void resetConfig() throws Exception {
        // Passing null clears the job callback held by the service. It throws PrinterException
        // when the service is not ready.
        synchronized (serviceConnection) {
            checkServiceAlive();
            printService.registerCallback((IPrintjobCallback) null);
        }
    }

    /**
     * 获取设备列表
     */
    static List<PrinterTO> getPrinters() {
        // This static path reads instance directly and yields an empty list instead of throwing
        // when the manager is not initialized, when there is no bound service, or when the remote
        // call fails.
        if (instance == null || !instance.initialized) {
            LOG.error("getPrintAppPrinters->打印APP未初始化");
            return Collections.emptyList();
        }
        synchronized (instance.serviceConnection) {
            IPrinterService printService = instance.printService;
            if (printService != null) {
                try {
                    return printService.getPrinters();
                } catch (RemoteException e) {
                    LOG.error("getPrintAppPrinters->获取打印机列表失败", e);
                }
            }
        }
        return Collections.emptyList();
    }


    /**
     * 打印机状态
     *
     * @param puid 获取打印机状态
     * @return 打印机状态码
     */
    int getDriverStatus(String puid) {
        // Any failure, including an unbound service, becomes the NOT_EXIST code.
        // PrintAppServiceDriver.onStatus answers NOT_EXIST by calling connect().
        try {
            synchronized (serviceConnection) {
                checkServiceAlive();
                return printService.getPrinterStatus(puid);
            }
        } catch (Exception e) {
            LOG.error("打印机状态获取失败", e);
            return DriverStatus.NOT_EXIST.getCode();
        }
    }

    /**
     * 判断是否是存在列表删面
     */
    boolean isSupportDevice(String puid) {
        // An empty puid gives false. A puid that PuidUtils classifies as USB gives true without
        // contacting the service, and only other types are looked up remotely.
        if (StringUtils2.isEmpty(puid)) {
            return false;
        }
        DriverType puidType = PuidUtils.getDriverType(puid);
        if (DriverType.USB == puidType) {
            LOG.info("isPrintAppSupportDevice->puid={}为USB打印机，打印APP支持", puid);
            return true;
        }
        try {
            boolean isExist = false;
            List<String> usbDevice;
            synchronized (serviceConnection) {
                // Throws when the service is down, which the catch turns into false.
                checkServiceAlive();
                //打印APP的版本升级到2.0.0.0以上时，才能使用getSupportedModels的方式，这时候能获取到所有支持的USB &&NET打印机
                if (PrintAppHelper.isPrintAppAtLeast200(AndroidEnvironment.getAppContext())) {
                    usbDevice = printService.getSupportedModels();
                } else {
                    usbDevice = printService.getPrinterNames();
                }
            }
            if (usbDevice != null) {
                LOG.info("isPrintAppSupportDevice->puid={},获取打印机列表为:usbDevice={}", puid, usbDevice.toArray());
            } else {
                LOG.info("isPrintAppSupportDevice->打印机列表为空");
            }
            // A null or empty list leaves isExist false. Otherwise the puid must match an entry
            // exactly.
            if (!CollectionUtil.isAnyEmpty(usbDevice)) {
                isExist = usbDevice.contains(puid);
            }
            return isExist;
        } catch (Exception e) {
            LOG.error("isPrintAppSupportDevice->状态获取失败", e);
            return false;
        }
    }

    /**
     * 是否支持钱箱状态获取
     */
    boolean isSupportCashBox() {
        // The answer comes straight from the service's isBusy call. Any failure, including an
        // unbound service, gives false.
        try {
            synchronized (serviceConnection) {
                checkServiceAlive();
                return printService.isBusy();
            }
        } catch (Exception e) {
            LOG.error("isPrintAppSupportCashBox->判断打印APP失败", e);
            return false;
        }
    }

    /**
     * 获取任务状态
     */
    JobStatus queryJobStatus(String jobID) {
        // Any exception, including an unbound service, maps to JobStatus.FAULT. This call is not
        // made under the serviceConnection lock.
        try {
            checkServiceAlive();
            return JobStatus.fromCode(printService.getJobCount(jobID));
        } catch (Exception e) {
            LOG.error("查询打印任务态失败:jobid={}", e);
            //调用打印机服务方式出现异常的话，认为是故障。
            return JobStatus.FAULT;
        }
    }

    /**
     * 检查打印服务是否存在异常
     */
    private void checkServiceAlive() throws PrinterException {
        // Throws NONE_INIT_ERROR when init has not run or has been undone. Throws
        // PRINT_SERVICE_ERROR when there is no binder or it is dead.
        if (instance == null || !instance.initialized || websocketClient == null) {
            throw new PrinterException(PrinterException.ErrorCode.NONE_INIT_ERROR);
        }
        synchronized (serviceConnection) {
            if (printService == null || !printService.asBinder().isBinderAlive()) {
                throw new PrinterException(PrinterException.ErrorCode.PRINT_SERVICE_ERROR);
            }
        }
    }

    /**
     * 查询打印机硬件信息
     *
     * @param puid 打印机标识
     * @return 查询硬件信息实体类
     */
    DriverHardWareInfo queryHardwareInfo(String puid) {
        // Failures are only logged, so the method returns null both when the service is
        // unreachable and when it returns no info.
        PrinterHardWareInfoTO printerHardWareInfoTO = null;
        try {
            synchronized (serviceConnection) {
                checkServiceAlive();
                printerHardWareInfoTO = printService.getHardwareInfo(puid);
            }
        } catch (Exception e) {
            LOG.error("queryDriverHardWareInfo异常", e);
        }
        // Copies brand, custom brand, model id, model version and puid into the core bean. Other
        // fields keep their defaults.
        if (printerHardWareInfoTO != null) {
            DriverHardWareInfo driverHardWareInfo = new DriverHardWareInfo();
            driverHardWareInfo.setBrandName(printerHardWareInfoTO.getBrandName());
            driverHardWareInfo.setCustomBrandName(printerHardWareInfoTO.getCustomBrandName());
            driverHardWareInfo.setModelId(printerHardWareInfoTO.getModelId());
            driverHardWareInfo.setModelVersion(printerHardWareInfoTO.getModelVersion());
            driverHardWareInfo.setPuid(printerHardWareInfoTO.getPuid());
            return driverHardWareInfo;
        }
        return null;
    }

    /**
     * 判断打印服务是否连接
     */
    boolean isServiceConnected() {
        // True only when a service is held and its binder is alive. The scheduled keep-alive task
        // and PrintAppServiceChannel.connect both rely on this.
        return printService != null && printService.asBinder().isBinderAlive();
    }

    synchronized void release() {
        callbacks.clear();
        // 停止网络连接
        if (websocketClient != null) {
            websocketClient.stop();
        }
        // 解绑服务
        Context context = AndroidEnvironment.getAppContext();
        // Unbinds only when bindService had succeeded and the app is still installed. serviceBound
        // is reset only when unbinding succeeds.
        if (context != null && this.serviceBound && PrintAppHelper.isPrintAppInstalled(context)) {
            try {
                context.unbindService(serviceConnection);
                // 解绑成功
                this.serviceBound = false;
            } catch (Exception e) {
                LOG.error("解绑服务失败", e);
            }
        }
        // 关闭服务管理执行器
        if (CommonUtils.isPoolRunning(aliveExecutor)) {
            // shutdownNow stops the 30-second rebind task, so a later init builds a new executor.
            aliveExecutor.shutdownNow();
        }
        // Cleared last so that init can run the whole startup again.
        initialized = false;
    }
}
