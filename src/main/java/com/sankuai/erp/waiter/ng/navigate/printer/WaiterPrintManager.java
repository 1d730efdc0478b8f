/*
 * Drives printing on the device through PrinterSdk and keeps its state in static fields, so every
 * caller shares one printer. initPrinterSdk sets up the SDK, starts a printer search, registers
 * job and driver status listeners, and subscribes to print-job push messages. The first search
 * result of type 0 or 7 becomes currentPrinter and is connected. Pushed jobs and the self-test are
 * then printed on that printer as 58mm ESC_XML jobs. queryPrinterList asks the server for saved
 * printers and, if there are none, saves currentPrinter. Printing before a printer is found only
 * logs.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.JobStatusListener;
import com.sankuai.erp.core.PrinterSearchListener;
import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.PrinterSdk;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PaperWidth;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrinterConfig;
import com.sankuai.erp.core.bean.SearchPrintTO;
import com.sankuai.erp.peripheral.monitor.PeripheralInfoCallback;
import com.sankuai.erp.print.v2.AndroidEnvironment;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.navigate.printer.bean.HandPosDevice;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.net.ws.LocalServerPushManager;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.utils.JsonUtils;
import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralInfo;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.print.log.event.Level;
import com.sankuai.print.log.impl.LogConfig;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterQueryListResp;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterSaveReq;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterTO;
import com.sankuai.sjst.rms.ls.print.push.msg.JobScheduleMsg;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

/**
 * 服务员APP端打印功能管理类
 */
public class WaiterPrintManager {
    /**
     * Hook read by the PatchProxy.isSupport check at the top of most methods here. When that check
     * returns true, PatchProxy.accessDispatch does the work instead and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String LOG_TAG = "WaiterPrintService";

    // 小票打印标准模板，用于自检打印机
    private static final String SELF_TEST_TEMPLATE = "<print>\n" +
                                                     "    <div align=\"center\" font=\"WHB\">打印机测试</div>\n" +
                                                     "    <line width=\"32\"/>\n" +
                                                     "    <div align=\"left\">居左指令</div>\n" +
                                                     "    <div align=\"center\">居中指令</div>\n" +
                                                     "    <div align=\"right\">居右指令</div>\n" +
                                                     "    <div font=\"D\">正常字体指令</div>\n" +
                                                     "    <div font=\"W\">倍宽字体指令</div>\n" +
                                                     "    <div font=\"H\">倍高字体指令</div>\n" +
                                                     "    <div font=\"B\">加粗字体指令</div>\n" +
                                                     "</print>";
    /**
     * onSearch accepts only results whose getType() equals this value or SEARCH_TYPE_SECONDARY.
     * Results of any other type are logged and otherwise ignored.
     */
    private static final int SEARCH_TYPE_PRIMARY = 0;
    private static final int SEARCH_TYPE_SECONDARY = 7;
    /**
     * Brand/model pairs filled in the static block. isSupportedHandPos compares the brand ignoring
     * case but the model exactly, so the "V1s" entry does not match a "V1s-G" device and vice
     * versa.
     */
    private static List<HandPosDevice> supportedHandPosDevices;

    /**
     * The last accepted search result, or null until one arrives. While it is null, printTemplate
     * only logs, getDriverStatus returns "" and addBuiltinPrinter sends nothing. It is assigned
     * before the connect call, so it stays set even when that call throws.
     */
    private static SearchPrintTO currentPrinter;
    /**
     * Plain ArrayList in call order. Duplicates are kept, and removeStatusListener drops one
     * matching entry per call.
     */
    private static List<PrinterStatusCallback> statusListeners;

    private static JobStatusListener jobStatusListener;
    /**
     * The same instance is passed to LocalServerPushManager.addListener in initPrinterSdk and to
     * removeListener in destroyPrinterSdk.
     */
    private static MessageHandler scheduleMessageListener;
    private static PrinterSearchListener searchListener;

    static {
        // The else branch is the only place these static fields get their values.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a6875f15e3a594cb9a5f8da7b5c345aa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a6875f15e3a594cb9a5f8da7b5c345aa", new Class[0], Void.TYPE);
        } else {
            statusListeners = new ArrayList<>();
            supportedHandPosDevices = new ArrayList<>();
            supportedHandPosDevices.add(new HandPosDevice("SUNMI", "V1s-G"));
            supportedHandPosDevices.add(new HandPosDevice("SUNMI", "V1s"));
            supportedHandPosDevices.add(new HandPosDevice("SUNMI", "V1"));

            jobStatusListener = JobStatusCallback.INSTANCE;
            scheduleMessageListener = PrinterMessageHandler.INSTANCE;

            // Shared search callback, passed to searchAllPrinters from initPrinterSdk.
            searchListener = new PrinterSearchListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSearch(SearchPrintTO searchPrintTO) {
                    if (PatchProxy.isSupport(new Object[]{searchPrintTO}, this, changeQuickRedirect, false, "1867e24715939670130f80d68d9b23df", 4611686018427387904L, new Class[]{SearchPrintTO.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{searchPrintTO}, this, changeQuickRedirect, false, "1867e24715939670130f80d68d9b23df", new Class[]{SearchPrintTO.class}, Void.TYPE);
                        return;
                    }
                    LoganLogger.info(LOG_TAG, "搜索到打印机:" + searchPrintTO.toString());
                    // A matching result is connected first and the search is stopped afterwards.
                    // Any further accepted result would replace currentPrinter and connect again.
                    if (searchPrintTO.getType() == WaiterPrintManager.SEARCH_TYPE_PRIMARY || searchPrintTO.getType() == WaiterPrintManager.SEARCH_TYPE_SECONDARY) {
                        onPrinterFound(searchPrintTO);
                        stopSearch();
                    }
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1f71f2429efd7a0c0cacafe44f8e917", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1f71f2429efd7a0c0cacafe44f8e917", new Class[0], Void.TYPE);
                    } else {
                        LoganLogger.info(LOG_TAG, "搜索结束");
                    }
                }
            };
        }
    }

    /**
     * Holds no instance state, since all fields and members used here are static.
     */
    public WaiterPrintManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39563014ca0fe84a8a2f597f29f14e1a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39563014ca0fe84a8a2f597f29f14e1a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Public entry that forwards to createAndConnectPrinter. It has no patch check of its own.
     */
    public static void onPrinterFound(SearchPrintTO printerTO) {
        createAndConnectPrinter(printerTO);
    }

    /**
     * Public entry that forwards to stopSearchPrinter.
     */
    public static void stopSearch() {
        stopSearchPrinter();
    }

    /**
     * Sends the job id and jobStatus.getCode() to the server on the IO scheduler and does not wait
     * for the answer. A blank id or a null status sends nothing. The reply and any error go to
     * RestResponseDispatchAction.INSTANCE and ErrorConsumer.INSTANCE.
     */
    public static final void onJobStatusChanged(String jobId, JobStatus jobStatus) {
        if (PatchProxy.isSupport(new Object[]{jobId, jobStatus}, null, changeQuickRedirect, true, "bf1a83582e918e3ce10e0198f849f822", 4611686018427387904L, new Class[]{String.class, JobStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jobId, jobStatus}, null, changeQuickRedirect, true, "bf1a83582e918e3ce10e0198f849f822", new Class[]{String.class, JobStatus.class}, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(jobId) || jobStatus == null) {
            return;
        }
        AppLog.debug(LOG_TAG, String.format("打印任务：%s状态更新为：%s", jobId, jobStatus));
        WaiterNetworkManager.getRoutedApi(LsNgApiService.class)
                .reportPrintJobCallback(jobId, jobStatus.getCode())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(RestResponseDispatchAction.INSTANCE, ErrorConsumer.INSTANCE);
    }

    /**
     * Success handler for the status report. It only logs.
     */
    public static final void onPrintStatusUpdated(RestThriftResponse response) {
        if (PatchProxy.isSupport(new Object[]{response}, null, changeQuickRedirect, true, "89efa081243a43ef43ba2e87b959ab3f", 4611686018427387904L, new Class[]{RestThriftResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, null, changeQuickRedirect, true, "89efa081243a43ef43ba2e87b959ab3f", new Class[]{RestThriftResponse.class}, Void.TYPE);
        } else {
            LoganLogger.info(LOG_TAG, "更新打印状态成功");
        }
    }

    /**
     * Failure handler for the status report. It logs the error and does not retry.
     */
    public static final void onPrintStatusUpdateFailed(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "c9237dbe8e6b857011b8ae8c79e0ecdb", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "c9237dbe8e6b857011b8ae8c79e0ecdb", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        LoganLogger.error(LOG_TAG, throwable);
        LoganLogger.info(LOG_TAG, "更新打印状态失败");
    }

    /**
     * Turns a push message into a print. A null message or empty data is dropped. The JSON is
     * parsed as JobScheduleMsg, and TSPL jobs or unparsable data are skipped. Otherwise the
     * server's job id is passed on: with data "<print>…</print>" and jobId "j1", printTemplate
     * builds a PrintJob with id "j1", not a random one.
     */
    public static final void onPrintJobMessage(Message message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, "575cb45e7e057eed508647e2adcded61", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, "575cb45e7e057eed508647e2adcded61", new Class[]{Message.class}, Void.TYPE);
            return;
        }
        if (message == null || TextUtils.isEmpty(message.data)) {
            return;
        }
        LoganLogger.info(LOG_TAG, "收到打印任务，" + message.data);
        JobScheduleMsg scheduleMsg = JsonUtils.fromJson(message.data, JobScheduleMsg.class);
        if (scheduleMsg != null && !scheduleMsg.isTspl()) {
            printTemplate(scheduleMsg.getData(), scheduleMsg.getJobId());
        }
    }

    /**
     * Appends without checking for duplicates. The same callback added twice is notified twice per
     * change.
     */
    public static void addStatusListener(PrinterStatusCallback statusCallback) {
        if (PatchProxy.isSupport(new Object[]{statusCallback}, null, changeQuickRedirect, true, "204ed4ce2475260da631c0856ba1aefb", 4611686018427387904L, new Class[]{PrinterStatusCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statusCallback}, null, changeQuickRedirect, true, "204ed4ce2475260da631c0856ba1aefb", new Class[]{PrinterStatusCallback.class}, Void.TYPE);
        } else {
            statusListeners.add(statusCallback);
        }
    }

    public static void removeStatusListener(PrinterStatusCallback statusCallback) {
        if (PatchProxy.isSupport(new Object[]{statusCallback}, null, changeQuickRedirect, true, "acbbd0f8577c4df78a8bfa1fddb9b096", 4611686018427387904L, new Class[]{PrinterStatusCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statusCallback}, null, changeQuickRedirect, true, "acbbd0f8577c4df78a8bfa1fddb9b096", new Class[]{PrinterStatusCallback.class}, Void.TYPE);
        } else {
            statusListeners.remove(statusCallback);
        }
    }

    /**
     * Returns "" when no printer is chosen yet, and also when the SDK call or getStatus throws.
     * The exception is printed, not rethrown.
     */
    public static String getDriverStatus() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5451ce2cff46b6579b2c91486f07db7a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5451ce2cff46b6579b2c91486f07db7a", new Class[0], String.class);
        }
        try {
            return currentPrinter != null ?
                    PrinterSdk.getDriverStatus(currentPrinter.getPuid()).getStatus() : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Runs PrinterInitTask on a new thread and returns at once, so the SDK may not be ready when
     * this returns.
     */
    public static void initPrinterSdkAsync(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "874b557b23bf95744d29665044d52bed", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "874b557b23bf95744d29665044d52bed", new Class[]{Context.class}, Void.TYPE);
        } else {
            new Thread(new PrinterInitTask(context)).start();
        }
    }

    /**
     * Order matters: AndroidEnvironment is initialised before PrinterSdk.init receives it, and the
     * search and listener registrations come after. An exception in any step is logged and skips
     * the steps after it.
     */
    public static final void initPrinterSdk(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "f1d994eedce9e78efeda353a386238db", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "f1d994eedce9e78efeda353a386238db", new Class[]{Context.class}, Void.TYPE);
            return;
        }

        LoganLogger.important(LOG_TAG, "打印SDK初始化");
        try {
            // Builds the SDK config with offline set to false and print code set to false.
            PrinterConfig printerConfig = new PrinterConfig.Builder().setOffLine(false).setPrintCode(false).build();
            LogConfig logConfig = new LogConfig.LogConfigBuilder().withListener(PrintLogListener.INSTANCE).build();
            PeripheralInfoCallback listener = MonitorListListener.INSTANCE;
            // Passes the application context rather than the caller's context. Peripheral reports
            // are routed through the monitor listener's onInfoReported.
            AndroidEnvironment.instance.init(context.getApplicationContext(), printerConfig, logConfig, listener::onInfoReported);
            PrinterSdk.init(AndroidEnvironment.instance);

            // The search starts right after init, and results arrive in searchListener. Failures
            // here are caught inside searchAllPrinters, so registration still goes on.
            searchAllPrinters(searchListener);
            PrinterSdk.registerJobStatusListener(jobStatusListener);
            PrinterSdk.registerDriverStatusListener(PrinterDriverStatusListener.INSTANCE);

            // Registered last, so pushed print jobs are handled only once the SDK and status
            // listeners are set up.
            LocalServerPushManager.addListener(MessageEnum.PRINT_JOB_SCHEDULE.getType(), scheduleMessageListener);
        } catch (Exception e) {
            LoganLogger.error(e);
        }
    }

    /**
     * Writes the SDK log line to AppLog at debug level. duration and level are not used in the
     * output.
     */
    public static final void logPrintEvent(long duration, Level level, String threadName, String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{new Long(duration), level, threadName, tag, msg}, null, changeQuickRedirect, true, "9d4fb4ad53994728f4ded9006c3a5b4b", 4611686018427387904L, new Class[]{Long.TYPE, Level.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(duration), level, threadName, tag, msg}, null, changeQuickRedirect, true, "9d4fb4ad53994728f4ded9006c3a5b4b", new Class[]{Long.TYPE, Level.class, String.class, String.class, String.class}, Void.TYPE);
        } else {
            AppLog.debug(LOG_TAG, String.format("Tag:%1$s Thread-%2$s:%3$s", tag, threadName, msg));
        }
    }

    /**
     * Forwards each PeripheralInfo to RmsMonitorManager one by one, in list order.
     */
    public static final void reportPeripheralInfo(List<PeripheralInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "10b3f2970f3eb305bfd69dc44e733498", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "10b3f2970f3eb305bfd69dc44e733498", new Class[]{List.class}, Void.TYPE);
            return;
        }
        for (PeripheralInfo peripheralInfo : list) {
            RmsMonitorManager.getInstance().report(peripheralInfo);
        }
    }

    /**
     * Passes status.getStatus() to every registered callback in add order. A null status is
     * ignored. Each callback runs in its own try/catch, so one that throws does not stop the rest.
     * puid is logged but not passed on.
     */
    public static final void onDriverStatusChanged(String puid, DriverStatus status) {
        if (PatchProxy.isSupport(new Object[]{puid, status}, null, changeQuickRedirect, true, "f6c0fd10766eec43690f59a00f2e07d2", 4611686018427387904L, new Class[]{String.class, DriverStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{puid, status}, null, changeQuickRedirect, true, "f6c0fd10766eec43690f59a00f2e07d2", new Class[]{String.class, DriverStatus.class}, Void.TYPE);
        } else if (status != null) {
            LoganLogger.info(LOG_TAG, "打印机状态：" + puid + status.getStatus());
            if (!CollectionUtils2.isEmpty(statusListeners)) {
                for (PrinterStatusCallback statusListener : statusListeners) {
                    try {
                        statusListener.onStatusChanged(status.getStatus());
                    } catch (Exception e) {
                        LoganLogger.error(LOG_TAG, e);
                    }
                }
            }
        }
    }

    /**
     * Destroys the SDK first, then unsubscribes from print-job pushes. If destroy throws, the
     * unsubscribe is skipped. currentPrinter is not cleared.
     */
    public static void destroyPrinterSdk() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7556c97f165f082a22766eae1f9ad504", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7556c97f165f082a22766eae1f9ad504", new Class[0], Void.TYPE);
            return;
        }
        try {
            PrinterSdk.destroy();
            LocalServerPushManager.removeListener(MessageEnum.PRINT_JOB_SCHEDULE.getType(), scheduleMessageListener);
        } catch (Exception e) {
            LoganLogger.error(e);
        }
        LoganLogger.important(LOG_TAG, "打印SDK销毁");
    }

    /**
     * Remembers the result and asks the SDK to create and connect a driver from its puid, brand
     * and model. A PrinterException is logged, not rethrown.
     */
    private static void createAndConnectPrinter(@NonNull SearchPrintTO searchPrintTO) {
        if (PatchProxy.isSupport(new Object[]{searchPrintTO}, null, changeQuickRedirect, true, "3d760fd7a7661739b1df3925efdb7646", 4611686018427387904L, new Class[]{SearchPrintTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{searchPrintTO}, null, changeQuickRedirect, true, "3d760fd7a7661739b1df3925efdb7646", new Class[]{SearchPrintTO.class}, Void.TYPE);
            return;
        }
        try {
            LoganLogger.important(LOG_TAG, "创建打印机");
            currentPrinter = searchPrintTO;
            PrinterSdk.createAndConnectDriver(searchPrintTO.getPuid(), searchPrintTO.getBrand(), searchPrintTO.getModel());
        } catch (PrinterException e) {
            LoganLogger.error(e);
        }
    }

    /**
     * A null listener does nothing. A PrinterException from the SDK is printed and swallowed.
     */
    private static void searchAllPrinters(PrinterSearchListener searchListener) {
        if (PatchProxy.isSupport(new Object[]{searchListener}, null, changeQuickRedirect, true, "d4deaa0c915c8ac0ac50f6226165e535", 4611686018427387904L, new Class[]{PrinterSearchListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{searchListener}, null, changeQuickRedirect, true, "d4deaa0c915c8ac0ac50f6226165e535", new Class[]{PrinterSearchListener.class}, Void.TYPE);
            return;
        }
        if (searchListener == null) {
            return;
        }
        try {
            PrinterSdk.searchForAllPrinter(searchListener);
        } catch (PrinterException e) {
            e.printStackTrace();
        }
    }

    /**
     * A PrinterException while stopping the search is printed and swallowed.
     */
    private static void stopSearchPrinter() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4955e51c26f77fccbf9834474e9d44e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4955e51c26f77fccbf9834474e9d44e1", new Class[0], Void.TYPE);
            return;
        }
        try {
            PrinterSdk.stopSearchPrinter();
        } catch (PrinterException e) {
            e.printStackTrace();
        }
    }

    /**
     * The class lock covers only building and subscribing to the request. The request itself runs
     * on the IO scheduler after the method returns. RestResponseMapper turns the reply into a
     * Boolean for BooleanResultAction.
     */
    public static synchronized void queryPrinterList() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "967bfa5aa388a574264cb8e4a4658fb1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "967bfa5aa388a574264cb8e4a4658fb1", new Class[0], Void.TYPE);
            return;
        }
        WaiterNetworkManager.getRoutedApi(LsNgApiService.class)
                .queryPrinterList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(RestResponseMapper.INSTANCE)
                .subscribe(SubscriberFactory.create(BooleanResultAction.INSTANCE));

    }

    /**
     * Returns false for a null response, null data, or a null or empty printerList, and true
     * otherwise. The data is cast to PrinterQueryListResp.
     */
    public static final Boolean isPrinterListNonEmpty(RestThriftResponse response) {
        if (PatchProxy.isSupport(new Object[]{response}, null, changeQuickRedirect, true, "f346ff3cf253b467e3f3fa4f6a57c5e7", 4611686018427387904L, new Class[]{RestThriftResponse.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{response}, null, changeQuickRedirect, true, "f346ff3cf253b467e3f3fa4f6a57c5e7", new Class[]{RestThriftResponse.class}, Boolean.class);
        }
        return response != null && response.getData() != null &&
                !CollectionUtils2.isEmpty(((PrinterQueryListResp) response.getData()).printerList);
    }

    /**
     * true means the server already has a printer, so nothing is sent. false leads to
     * addBuiltinPrinter, which still needs currentPrinter to be set.
     */
    public static final void onHasPrinterResult(Boolean result) {
        if (PatchProxy.isSupport(new Object[]{result}, null, changeQuickRedirect, true, "dd821dce32c0305a4f93415c2ef7c9c5", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, null, changeQuickRedirect, true, "dd821dce32c0305a4f93415c2ef7c9c5", new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        if (result) {
            LoganLogger.info(LOG_TAG, "已添加过打印机，无需重复添加");
        } else {
            LoganLogger.info(LOG_TAG, "未添加过打印机，尝试添加");
            addBuiltinPrinter();
        }
    }

    /**
     * Builds a PrinterTO from currentPrinter's puid, brand and model under a fixed name and a 58mm
     * width, the same width printTemplate uses. It sends the request on the IO scheduler without
     * waiting.
     */
    private static void addBuiltinPrinter() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8343a2f81ba8777e69d1a89357c7af0e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8343a2f81ba8777e69d1a89357c7af0e", new Class[0], Void.TYPE);
            return;
        }
        if (currentPrinter != null) {
            PrinterSaveReq printerSaveReq = new PrinterSaveReq();
            PrinterTO printerTO = new PrinterTO();
            printerTO.setPuid(currentPrinter.getPuid());
            printerTO.setName("内置打印机");
            printerTO.setBrand(currentPrinter.getBrand());
            printerTO.setModel(currentPrinter.getModel());
            printerTO.setComm(4);
            printerTO.setPrintMethod(1);
            printerTO.setInstruct(1);
            printerTO.setWidth(PaperWidth.WIDTH_58MM.getValue());
            printerTO.setBuzz(1);
            printerTO.setBuzzTimes(1); // 响铃次数为1

            // The save request carries this single printer.
            printerSaveReq.setPrinter(printerTO);
            // The request goes out with an empty list of config ids.
            printerSaveReq.setConfigIds(new ArrayList<>());

            WaiterNetworkManager.getRoutedApi(LsNgApiService.class)
                    .addPrinter(printerSaveReq)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(RestResponseAction.INSTANCE, ErrorAction.INSTANCE);
            // Logged right after subscribing, so it marks that the request was sent, not that it
            // succeeded.
            LoganLogger.info(LOG_TAG, "向LS添加打印机");

        } else {
            LoganLogger.info(LOG_TAG, "打印机为空，暂不添加");
        }
    }

    /**
     * Success handler for the save request. It only logs.
     */
    public static final void onAddPrinterSuccess(RestThriftResponse response) {
        if (PatchProxy.isSupport(new Object[]{response}, null, changeQuickRedirect, true, "d2e23aeed72a21bad122f67025e468d9", 4611686018427387904L, new Class[]{RestThriftResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, null, changeQuickRedirect, true, "d2e23aeed72a21bad122f67025e468d9", new Class[]{RestThriftResponse.class}, Void.TYPE);
        } else {
            LoganLogger.info(LOG_TAG, "添加打印机成功");
        }
    }

    /**
     * Failure handler for the save request. It logs the error and does not retry.
     */
    public static final void onAddPrinterFailed(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "b9cf6d971f489d534eb9e9bde333292b", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "b9cf6d971f489d534eb9e9bde333292b", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        LoganLogger.error(LOG_TAG, throwable);
        LoganLogger.info(LOG_TAG, "添加打印机失败");
    }

    /**
     * Prints the built-in test template on currentPrinter, or only logs if there is none yet.
     */
    public static void printSelfTest() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f8578031591f43eb12f9e065f106217c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f8578031591f43eb12f9e065f106217c", new Class[0], Void.TYPE);
        } else {
            printTemplate(SELF_TEST_TEMPLATE, null);
        }
    }

    /**
     * Sends the template to currentPrinter as a 58mm ESC_XML job without bitmap rendering. A blank
     * jobId is replaced by a random UUID, so local prints such as the self-test still get a unique
     * id. A PrinterException is printed and not passed to the caller.
     */
    public static void printTemplate(String template, @Nullable String jobId) {
        if (PatchProxy.isSupport(new Object[]{template, jobId}, null, changeQuickRedirect, true, "a2085f60b6f32c6ee8fa6d3f750112b0", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{template, jobId}, null, changeQuickRedirect, true, "a2085f60b6f32c6ee8fa6d3f750112b0", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        if (currentPrinter != null) {
            try {
                PrintJob printJob = new PrintJob();
                if (!TextUtils.isEmpty(jobId)) {
                    printJob.setJobId(jobId);
                } else {
                    printJob.setJobId(UUID.randomUUID().toString());
                }
                printJob.setPuid(currentPrinter.getPuid());
                printJob.setType(JobType.ESC_XML);
                printJob.setWidth(PaperWidth.WIDTH_58MM.getValue());
                printJob.setTemplate(template);
                // Marks the job's source as "waiter" in the job sent to the SDK.
                printJob.setSource("waiter");
                printJob.setBitmap(false);
                PrinterSdk.printJob(printJob);
            } catch (PrinterException e) {
                e.printStackTrace();
            }
        } else {
            // Nothing is queued when no printer is chosen. The job is dropped, not kept for later.
            AppLog.debug("打印机未创建，此时无法打印");
        }
    }

    /**
     * Checks Build.BRAND and Build.MODEL against the list. For example, brand "sunmi" with model
     * "V1s" matches the second entry, while model "v1s" matches nothing because the model check is
     * case-sensitive. Entries with an empty brand or model are skipped.
     */
    public static boolean isSupportedHandPos() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "83f6ac71cdf79a7d799196683ec7d9e0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "83f6ac71cdf79a7d799196683ec7d9e0", new Class[0], Boolean.TYPE);
        }
        for (HandPosDevice handPosDevice : supportedHandPosDevices) {
            if (!TextUtils.isEmpty(handPosDevice.brand)
                    && !TextUtils.isEmpty(handPosDevice.model)
                    && handPosDevice.brand.equalsIgnoreCase(Build.BRAND)
                    && handPosDevice.model.equals(Build.MODEL)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Package-private callback that receives the status string from onDriverStatusChanged.
     */
    interface PrinterStatusCallback {
        void onStatusChanged(String statusMsg);
    }
}
