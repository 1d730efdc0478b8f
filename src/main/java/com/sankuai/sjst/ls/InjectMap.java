/*
 * Builds a lookup table from fully qualified class names to named, lazily created component
 * instances, so code that has only a class name as a string can reach the matching Dagger-provided
 * object. Dagger constructs the class, fills every public Lazy field, and then calls init. For
 * each class, init wraps its Lazy in a one-entry immutable map keyed by a bean name and stores
 * that map under the class name. No listener, task or handler is created while the table is built;
 * each object comes into being on the first get call on its Lazy. getMap exposes the finished
 * table.
 */
package com.sankuai.sjst.ls;

import com.google.common.collect.ImmutableMap;
import com.sankuai.sjst.local.server.mns.PushConfig;
import com.sankuai.sjst.rms.ls.book.sync.BookDataContextListener;
import com.sankuai.sjst.rms.ls.book.sync.BookDataSyncTask;
import com.sankuai.sjst.rms.ls.common.crypto.DesensitizationListener;
import com.sankuai.sjst.rms.ls.common.db.interceptor.CommonInterceptor;
import com.sankuai.sjst.rms.ls.common.db.interceptor.RmsDaoInterceptor;
import com.sankuai.sjst.rms.ls.common.environment.PosAliveTask;
import com.sankuai.sjst.rms.ls.common.listener.CrashListener;
import com.sankuai.sjst.rms.ls.common.listener.MnsContextListener;
import com.sankuai.sjst.rms.ls.common.listener.MonitorListener;
import com.sankuai.sjst.rms.ls.common.listener.NetworkListener;
import com.sankuai.sjst.rms.ls.common.listener.PollingListener;
import com.sankuai.sjst.rms.ls.common.listener.SystemListener;
import com.sankuai.sjst.rms.ls.common.listener.XmListener;
import com.sankuai.sjst.rms.ls.common.mns.MnsCheckTask;
import com.sankuai.sjst.rms.ls.common.polling.DeadlockCheckTask;
import com.sankuai.sjst.rms.ls.common.storage.StorageContextListener;
import com.sankuai.sjst.rms.ls.common.time.TimeSyncListener;
import com.sankuai.sjst.rms.ls.common.xm.XmCheckTask;
import com.sankuai.sjst.rms.ls.config.listener.ConfigListener;
import com.sankuai.sjst.rms.ls.config.msg.ConfigMsgHandler;
import com.sankuai.sjst.rms.ls.config.service.ConfigDataSyncHandler;
import com.sankuai.sjst.rms.ls.config.sync.BillingConfigContextListener;
import com.sankuai.sjst.rms.ls.config.sync.ConfigDataContextListener;
import com.sankuai.sjst.rms.ls.control.listener.ControlConfigListener;
import com.sankuai.sjst.rms.ls.control.service.VerifyService;
import com.sankuai.sjst.rms.ls.control.sync.QuotaRemainderSyncTask;
import com.sankuai.sjst.rms.ls.dcb.listener.DianCaiBaoContextListener;
import com.sankuai.sjst.rms.ls.goods.listener.GoodsSalePlanListener;
import com.sankuai.sjst.rms.ls.goods.sync.GoodsSalePlanDataUploadTask;
import com.sankuai.sjst.rms.ls.invoice.msg.InvoiceResultMsgHandler;
import com.sankuai.sjst.rms.ls.login.filter.DeviceConnectTimeoutTask;
import com.sankuai.sjst.rms.ls.login.filter.UnionLogoutTask;
import com.sankuai.sjst.rms.ls.login.listener.LinkedVersionListener;
import com.sankuai.sjst.rms.ls.login.listener.LoginContextListener;
import com.sankuai.sjst.rms.ls.login.listener.RmsContextListener;
import com.sankuai.sjst.rms.ls.login.msg.LinkedVersionMsgHandler;
import com.sankuai.sjst.rms.ls.login.service.ControlService;
import com.sankuai.sjst.rms.ls.login.service.LinkedVersionService;
import com.sankuai.sjst.rms.ls.market.listener.ServiceExpireListener;
import com.sankuai.sjst.rms.ls.market.msg.ServiceExpireMsgHandler;
import com.sankuai.sjst.rms.ls.odc.listener.OdcContextListener;
import com.sankuai.sjst.rms.ls.odc.msg.OdcMsgHandler;
import com.sankuai.sjst.rms.ls.odc.msg.WaiterMsgHandler;
import com.sankuai.sjst.rms.ls.order.listener.MDConfigListener;
import com.sankuai.sjst.rms.ls.order.listener.OrderContextListener;
import com.sankuai.sjst.rms.ls.order.message.PayResultMsgHandler;
import com.sankuai.sjst.rms.ls.order.sync.OrderDataSyncTask;
import com.sankuai.sjst.rms.ls.order.task.BookOrderPlaceTask;
import com.sankuai.sjst.rms.ls.permission.listener.PermissionConfigListener;
import com.sankuai.sjst.rms.ls.permission.service.PermissionServiceImpl;
import com.sankuai.sjst.rms.ls.permission.sync.UploadInterimAuthTask;
import com.sankuai.sjst.rms.ls.print.common.listener.PrintContextListener;
import com.sankuai.sjst.rms.ls.print.common.listener.PrintLoginTask;
import com.sankuai.sjst.rms.ls.print.common.msg.PrintMsgHandler;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterDao;
import com.sankuai.sjst.rms.ls.print.db.migration.PrintMigration513;
import com.sankuai.sjst.rms.ls.push.listener.PushCheckTask;
import com.sankuai.sjst.rms.ls.push.listener.PushContextListener;
import com.sankuai.sjst.rms.ls.push.listener.PushLoaderContextListener;
import com.sankuai.sjst.rms.ls.push.service.MsgCenterSender;
import com.sankuai.sjst.rms.ls.push.service.PushSender;
import com.sankuai.sjst.rms.ls.rota.listener.RotaListener;
import com.sankuai.sjst.rms.ls.rota.sync.RotaDataSyncTask;
import com.sankuai.sjst.rms.ls.rota.sync.RotaLoginDataSyncTask;
import com.sankuai.sjst.rms.ls.table.listener.TableConfigListener;
import com.sankuai.sjst.rms.ls.table.sync.TableDataSyncTask;
import com.sankuai.sjst.rms.ls.wm.listener.WmListener;
import com.sankuai.sjst.rms.ls.wm.msg.WmMsgHandler;

import dagger.Lazy;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope gives one InjectMap per Dagger component. InjectorProvider keeps a single
 * component, so every caller of InjectorProvider.getMap reads the same table and the same Lazy
 * handles.
 */
@Singleton
public class InjectMap {

    // class name -> (bean name -> lazily created instance)
    private Map<String, Map<String, Lazy>> map;

    @Inject
    InjectMap() {
    }

    /**
     * Returns the live HashMap rather than a copy, so an entry a caller adds or removes is seen by
     * every later caller. The outer map is mutable, but each inner map is a Guava ImmutableMap,
     * whose put throws UnsupportedOperationException. Values are raw Lazy, so a caller has to cast
     * the result of get to the class named by the key. Before init has run, the field is null.
     */
    public Map<String, Map<String, Lazy>> getMap() {
        return map;
    }

    @Inject
    void init() {
        // A fresh HashMap keyed by class name, which keeps no order. put replaces an earlier value
        // for an equal key, so a class name listed twice would keep only its later entry.
        map = new HashMap<>();
        // Each entry follows one pattern: the key is the full class name as a string, and the
        // inner map holds one pair whose name is the simple class name with its first letter
        // lowercased. For example, MDConfigListener gives mDConfigListener, with only the first
        // letter changed. Only the Lazy handle is stored, so the first call to get on it is what
        // builds the listener.
        map.put("com.sankuai.sjst.rms.ls.goods.listener.GoodsSalePlanListener",
                ImmutableMap.of("goodsSalePlanListener", goodsSalePlanListener));
        map.put("com.sankuai.sjst.rms.ls.push.service.MsgCenterSender",
                ImmutableMap.of("msgCenterSender", msgCenterSender));
        map.put("com.sankuai.sjst.rms.ls.order.listener.MDConfigListener",
                ImmutableMap.of("mDConfigListener", mDConfigListener));
        map.put("com.sankuai.sjst.rms.ls.login.filter.UnionLogoutTask",
                ImmutableMap.of("unionLogoutTask", unionLogoutTask));
        map.put("com.sankuai.sjst.rms.ls.common.mns.MnsCheckTask", ImmutableMap.of("mnsCheckTask", mnsCheckTask));
        map.put("com.sankuai.sjst.rms.ls.print.common.listener.PrintContextListener",
                ImmutableMap.of("printContextListener", printContextListener));
        map.put("com.sankuai.sjst.rms.ls.common.xm.XmCheckTask", ImmutableMap.of("xmCheckTask", xmCheckTask));
        map.put("com.sankuai.sjst.rms.ls.push.service.PushSender", ImmutableMap.of("pushSender", pushSender));
        map.put("com.sankuai.sjst.rms.ls.permission.listener.PermissionConfigListener",
                ImmutableMap.of("permissionConfigListener", permissionConfigListener));
        map.put("com.sankuai.sjst.rms.ls.order.listener.OrderContextListener",
                ImmutableMap.of("orderContextListener", orderContextListener));
        map.put("com.sankuai.sjst.rms.ls.table.listener.TableConfigListener",
                ImmutableMap.of("tableConfigListener", tableConfigListener));
        map.put("com.sankuai.sjst.rms.ls.common.listener.MnsContextListener",
                ImmutableMap.of("mnsContextListener", mnsContextListener));
        map.put("com.sankuai.sjst.rms.ls.push.listener.PushContextListener",
                ImmutableMap.of("pushContextListener", pushContextListener));
        map.put("com.sankuai.sjst.rms.ls.common.environment.PosAliveTask",
                ImmutableMap.of("posAliveTask", posAliveTask));
        map.put("com.sankuai.sjst.rms.ls.wm.listener.WmListener", ImmutableMap.of("wmListener", wmListener));
        map.put("com.sankuai.sjst.rms.ls.common.listener.NetworkListener",
                ImmutableMap.of("networkListener", networkListener));
        map.put("com.sankuai.sjst.rms.ls.print.common.msg.PrintMsgHandler",
                ImmutableMap.of("printMsgHandler", printMsgHandler));
        map.put("com.sankuai.sjst.rms.ls.rota.listener.RotaListener", ImmutableMap.of("rotaListener", rotaListener));
        map.put("com.sankuai.sjst.rms.ls.invoice.msg.InvoiceResultMsgHandler",
                ImmutableMap.of("invoiceResultMsgHandler", invoiceResultMsgHandler));
        map.put("com.sankuai.sjst.rms.ls.config.sync.ConfigDataContextListener",
                ImmutableMap.of("configDataContextListener", configDataContextListener));
        map.put("com.sankuai.sjst.rms.ls.push.listener.PushCheckTask",
                ImmutableMap.of("pushCheckTask", pushCheckTask));
        // The same rmsDaoInterceptor handle is stored again further down under the
        // CommonDaoInterceptor key. Both class names therefore lead to one Lazy and, after its
        // first get, to one RmsDaoInterceptor instance.
        map.put("com.sankuai.sjst.rms.ls.common.db.interceptor.RmsDaoInterceptor",
                ImmutableMap.of("rmsDaoInterceptor", rmsDaoInterceptor));
        // A lookup matches only this exact string. Asking the outer map for any other type name of
        // the same object finds no entry, and HashMap.get then returns null.
        map.put("com.sankuai.sjst.rms.ls.permission.service.PermissionServiceImpl",
                ImmutableMap.of("permissionServiceImpl", permissionServiceImpl));
        // The bean name keeps the trailing digits of the simple name: PrintMigration513 becomes
        // printMigration513.
        map.put("com.sankuai.sjst.rms.ls.print.db.migration.PrintMigration513",
                ImmutableMap.of("printMigration513", printMigration513));
        map.put("com.sankuai.sjst.rms.ls.permission.sync.UploadInterimAuthTask",
                ImmutableMap.of("uploadInterimAuthTask", uploadInterimAuthTask));
        map.put("com.sankuai.sjst.rms.ls.login.listener.RmsContextListener",
                ImmutableMap.of("rmsContextListener", rmsContextListener));
        map.put("com.sankuai.sjst.rms.ls.market.listener.ServiceExpireListener",
                ImmutableMap.of("serviceExpireListener", serviceExpireListener));
        map.put("com.sankuai.sjst.rms.ls.login.listener.LinkedVersionListener",
                ImmutableMap.of("linkedVersionListener", linkedVersionListener));
        map.put("com.sankuai.sjst.rms.ls.login.filter.DeviceConnectTimeoutTask",
                ImmutableMap.of("deviceConnectTimeoutTask", deviceConnectTimeoutTask));
        map.put("com.sankuai.sjst.rms.ls.market.msg.ServiceExpireMsgHandler",
                ImmutableMap.of("serviceExpireMsgHandler", serviceExpireMsgHandler));
        map.put("com.sankuai.sjst.rms.ls.dcb.listener.DianCaiBaoContextListener",
                ImmutableMap.of("dianCaiBaoContextListener", dianCaiBaoContextListener));
        map.put("com.sankuai.sjst.rms.ls.control.listener.ControlConfigListener",
                ImmutableMap.of("controlConfigListener", controlConfigListener));
        map.put("com.sankuai.sjst.rms.ls.order.message.PayResultMsgHandler",
                ImmutableMap.of("payResultMsgHandler", payResultMsgHandler));
        map.put("com.sankuai.sjst.rms.ls.config.msg.ConfigMsgHandler",
                ImmutableMap.of("configMsgHandler", configMsgHandler));
        map.put("com.sankuai.sjst.rms.ls.odc.msg.WaiterMsgHandler",
                ImmutableMap.of("waiterMsgHandler", waiterMsgHandler));
        map.put("com.sankuai.sjst.rms.ls.common.listener.PollingListener",
                ImmutableMap.of("pollingListener", pollingListener));
        map.put("com.sankuai.sjst.rms.ls.push.listener.PushLoaderContextListener",
                ImmutableMap.of("pushLoaderContextListener", pushLoaderContextListener));
        // This key names CommonInterceptor and is a different string from the CommonDaoInterceptor
        // key below, so the two lead to different handles.
        map.put("com.sankuai.sjst.rms.ls.common.db.interceptor.CommonInterceptor",
                ImmutableMap.of("commonInterceptor", commonInterceptor));
        map.put("com.sankuai.sjst.rms.ls.common.listener.SystemListener",
                ImmutableMap.of("systemListener", systemListener));
        map.put("com.sankuai.sjst.rms.ls.common.time.TimeSyncListener",
                ImmutableMap.of("timeSyncListener", timeSyncListener));
        map.put("com.sankuai.sjst.rms.ls.login.service.LinkedVersionService",
                ImmutableMap.of("linkedVersionService", linkedVersionService));
        map.put("com.sankuai.sjst.rms.ls.goods.sync.GoodsSalePlanDataUploadTask",
                ImmutableMap.of("goodsSalePlanDataUploadTask", goodsSalePlanDataUploadTask));
        map.put("com.sankuai.sjst.rms.ls.config.listener.ConfigListener",
                ImmutableMap.of("configListener", configListener));
        map.put("com.sankuai.sjst.rms.ls.wm.msg.WmMsgHandler", ImmutableMap.of("wmMsgHandler", wmMsgHandler));
        map.put("com.sankuai.sjst.rms.ls.login.listener.LoginContextListener",
                ImmutableMap.of("loginContextListener", loginContextListener));
        map.put("com.sankuai.sjst.rms.ls.control.sync.QuotaRemainderSyncTask",
                ImmutableMap.of("quotaRemainderSyncTask", quotaRemainderSyncTask));
        map.put("com.sankuai.sjst.rms.ls.odc.listener.OdcContextListener",
                ImmutableMap.of("odcContextListener", odcContextListener));
        map.put("com.sankuai.sjst.rms.ls.rota.sync.RotaDataSyncTask",
                ImmutableMap.of("rotaDataSyncTask", rotaDataSyncTask));
        map.put("com.sankuai.sjst.rms.ls.order.sync.OrderDataSyncTask",
                ImmutableMap.of("orderDataSyncTask", orderDataSyncTask));
        // Keys are plain strings, so a class outside the rms.ls packages, such as this one under
        // local.server, is registered the same way as the rest.
        map.put("com.sankuai.sjst.local.server.mns.PushConfig", ImmutableMap.of("pushConfig", pushConfig));
        map.put("com.sankuai.sjst.rms.ls.odc.msg.OdcMsgHandler", ImmutableMap.of("odcMsgHandler", odcMsgHandler));
        map.put("com.sankuai.sjst.rms.ls.common.crypto.DesensitizationListener",
                ImmutableMap.of("desensitizationListener", desensitizationListener));
        map.put("com.sankuai.sjst.rms.ls.book.sync.BookDataSyncTask",
                ImmutableMap.of("bookDataSyncTask", bookDataSyncTask));
        map.put("com.sankuai.sjst.rms.ls.rota.sync.RotaLoginDataSyncTask",
                ImmutableMap.of("rotaLoginDataSyncTask", rotaLoginDataSyncTask));
        // xmListener and xmCheckTask are separate entries with their own handles; fetching one
        // does not create the other.
        map.put("com.sankuai.sjst.rms.ls.common.listener.XmListener", ImmutableMap.of("xmListener", xmListener));
        map.put("com.sankuai.sjst.rms.ls.book.sync.BookDataContextListener",
                ImmutableMap.of("bookDataContextListener", bookDataContextListener));
        map.put("com.sankuai.sjst.rms.ls.common.polling.DeadlockCheckTask",
                ImmutableMap.of("deadlockCheckTask", deadlockCheckTask));
        map.put("com.sankuai.sjst.rms.ls.table.sync.TableDataSyncTask",
                ImmutableMap.of("tableDataSyncTask", tableDataSyncTask));
        map.put("com.sankuai.sjst.rms.ls.control.service.VerifyService",
                ImmutableMap.of("verifyService", verifyService));
        map.put("com.sankuai.sjst.rms.ls.order.task.BookOrderPlaceTask",
                ImmutableMap.of("bookOrderPlaceTask", bookOrderPlaceTask));
        map.put("com.sankuai.sjst.rms.ls.print.common.listener.PrintLoginTask",
                ImmutableMap.of("printLoginTask", printLoginTask));
        map.put("com.sankuai.sjst.rms.ls.common.storage.StorageContextListener",
                ImmutableMap.of("storageContextListener", storageContextListener));
        // The key is a class name that is neither imported nor injected here. Its value is the
        // rmsDaoInterceptor handle already stored above, under the bean name rmsDaoInterceptor, so
        // a lookup by this name yields an RmsDaoInterceptor instance.
        map.put("com.sankuai.sjst.local.server.db.aspectj.CommonDaoInterceptor",
                ImmutableMap.of("rmsDaoInterceptor", rmsDaoInterceptor));
        map.put("com.sankuai.sjst.rms.ls.login.msg.LinkedVersionMsgHandler",
                ImmutableMap.of("linkedVersionMsgHandler", linkedVersionMsgHandler));
        map.put("com.sankuai.sjst.rms.ls.print.db.dao.PrinterDao", ImmutableMap.of("printerDao", printerDao));
        map.put("com.sankuai.sjst.rms.ls.config.service.ConfigDataSyncHandler",
                ImmutableMap.of("configDataSyncHandler", configDataSyncHandler));
        map.put("com.sankuai.sjst.rms.ls.config.sync.BillingConfigContextListener",
                ImmutableMap.of("billingConfigContextListener", billingConfigContextListener));
        map.put("com.sankuai.sjst.rms.ls.common.listener.CrashListener",
                ImmutableMap.of("crashListener", crashListener));
        map.put("com.sankuai.sjst.rms.ls.common.listener.MonitorListener",
                ImmutableMap.of("monitorListener", monitorListener));
        // This is the last put. Once init returns the table is complete, and Dagger hands the
        // instance to callers only after this method has finished.
        map.put("com.sankuai.sjst.rms.ls.login.service.ControlService",
                ImmutableMap.of("controlService", controlService));
    }

    /**
     * Every field below is public because Dagger's field injection cannot write private fields.
     * Each is a Lazy, so injecting InjectMap creates none of the targets. Dagger's Lazy builds its
     * value on the first get and returns that same value on later calls, which is why the handle
     * stored in the map can be shared by all callers.
     */
    @Inject
    public Lazy<GoodsSalePlanListener> goodsSalePlanListener;

    @Inject
    public Lazy<MsgCenterSender> msgCenterSender;

    @Inject
    public Lazy<MDConfigListener> mDConfigListener;

    @Inject
    public Lazy<UnionLogoutTask> unionLogoutTask;

    @Inject
    public Lazy<MnsCheckTask> mnsCheckTask;

    @Inject
    public Lazy<PrintContextListener> printContextListener;

    @Inject
    public Lazy<XmCheckTask> xmCheckTask;

    @Inject
    public Lazy<PushSender> pushSender;

    @Inject
    public Lazy<PermissionConfigListener> permissionConfigListener;

    @Inject
    public Lazy<OrderContextListener> orderContextListener;

    @Inject
    public Lazy<TableConfigListener> tableConfigListener;

    @Inject
    public Lazy<MnsContextListener> mnsContextListener;

    @Inject
    public Lazy<PushContextListener> pushContextListener;

    @Inject
    public Lazy<PosAliveTask> posAliveTask;

    @Inject
    public Lazy<WmListener> wmListener;

    @Inject
    public Lazy<NetworkListener> networkListener;

    @Inject
    public Lazy<PrintMsgHandler> printMsgHandler;

    @Inject
    public Lazy<RotaListener> rotaListener;

    @Inject
    public Lazy<InvoiceResultMsgHandler> invoiceResultMsgHandler;

    @Inject
    public Lazy<ConfigDataContextListener> configDataContextListener;

    @Inject
    public Lazy<PushCheckTask> pushCheckTask;

    /**
     * This one handle backs two table keys, RmsDaoInterceptor and CommonDaoInterceptor.
     */
    @Inject
    public Lazy<RmsDaoInterceptor> rmsDaoInterceptor;

    @Inject
    public Lazy<PermissionServiceImpl> permissionServiceImpl;

    @Inject
    public Lazy<PrintMigration513> printMigration513;

    @Inject
    public Lazy<UploadInterimAuthTask> uploadInterimAuthTask;

    @Inject
    public Lazy<RmsContextListener> rmsContextListener;

    @Inject
    public Lazy<ServiceExpireListener> serviceExpireListener;

    @Inject
    public Lazy<LinkedVersionListener> linkedVersionListener;

    @Inject
    public Lazy<DeviceConnectTimeoutTask> deviceConnectTimeoutTask;

    @Inject
    public Lazy<ServiceExpireMsgHandler> serviceExpireMsgHandler;

    @Inject
    public Lazy<DianCaiBaoContextListener> dianCaiBaoContextListener;

    @Inject
    public Lazy<ControlConfigListener> controlConfigListener;

    @Inject
    public Lazy<PayResultMsgHandler> payResultMsgHandler;

    @Inject
    public Lazy<ConfigMsgHandler> configMsgHandler;

    @Inject
    public Lazy<WaiterMsgHandler> waiterMsgHandler;

    @Inject
    public Lazy<PollingListener> pollingListener;

    @Inject
    public Lazy<PushLoaderContextListener> pushLoaderContextListener;

    /**
     * A separate handle from rmsDaoInterceptor; the CommonDaoInterceptor key does not use it.
     */
    @Inject
    public Lazy<CommonInterceptor> commonInterceptor;

    @Inject
    public Lazy<SystemListener> systemListener;

    @Inject
    public Lazy<TimeSyncListener> timeSyncListener;

    @Inject
    public Lazy<LinkedVersionService> linkedVersionService;

    @Inject
    public Lazy<GoodsSalePlanDataUploadTask> goodsSalePlanDataUploadTask;

    @Inject
    public Lazy<ConfigListener> configListener;

    @Inject
    public Lazy<WmMsgHandler> wmMsgHandler;

    @Inject
    public Lazy<LoginContextListener> loginContextListener;

    @Inject
    public Lazy<QuotaRemainderSyncTask> quotaRemainderSyncTask;

    @Inject
    public Lazy<OdcContextListener> odcContextListener;

    @Inject
    public Lazy<RotaDataSyncTask> rotaDataSyncTask;

    @Inject
    public Lazy<OrderDataSyncTask> orderDataSyncTask;

    /**
     * PushConfig comes from the local.server.mns package rather than rms.ls, and the table finds
     * it by that full name.
     */
    @Inject
    public Lazy<PushConfig> pushConfig;

    @Inject
    public Lazy<OdcMsgHandler> odcMsgHandler;

    @Inject
    public Lazy<DesensitizationListener> desensitizationListener;

    @Inject
    public Lazy<BookDataSyncTask> bookDataSyncTask;

    @Inject
    public Lazy<RotaLoginDataSyncTask> rotaLoginDataSyncTask;

    @Inject
    public Lazy<XmListener> xmListener;

    @Inject
    public Lazy<BookDataContextListener> bookDataContextListener;

    @Inject
    public Lazy<DeadlockCheckTask> deadlockCheckTask;

    @Inject
    public Lazy<TableDataSyncTask> tableDataSyncTask;

    @Inject
    public Lazy<VerifyService> verifyService;

    @Inject
    public Lazy<BookOrderPlaceTask> bookOrderPlaceTask;

    @Inject
    public Lazy<PrintLoginTask> printLoginTask;

    @Inject
    public Lazy<StorageContextListener> storageContextListener;

    @Inject
    public Lazy<LinkedVersionMsgHandler> linkedVersionMsgHandler;

    /**
     * Like every field here this is a Lazy, so if PrinterDao cannot be built, the failure surfaces
     * at the first get, not when InjectMap is injected.
     */
    @Inject
    public Lazy<PrinterDao> printerDao;

    @Inject
    public Lazy<ConfigDataSyncHandler> configDataSyncHandler;

    @Inject
    public Lazy<BillingConfigContextListener> billingConfigContextListener;

    @Inject
    public Lazy<CrashListener> crashListener;

    @Inject
    public Lazy<MonitorListener> monitorListener;

    /**
     * Adding a component to the table takes both a field here and a matching put in init. A field
     * without a put is injected but cannot be found through getMap.
     */
    @Inject
    public Lazy<ControlService> controlService;

}
