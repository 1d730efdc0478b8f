/*
 * Wires 69 lazily resolved collaborators into an InjectMap and then runs its init method. The
 * constructor, reached directly or through the static create factory, stores one
 * javax.inject.Provider per collaborator in a final field. Each injectMembers call wraps every
 * stored provider with DoubleCheck.lazy, writes the resulting Lazy handles straight into the
 * matching InjectMap fields in one fixed order, and calls init only after the last field is set.
 * No collaborator is built by the field writes themselves; an object is built at the first get()
 * on its handle, which init or later code may make.
 */
package com.sankuai.sjst.ls;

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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for InjectMap. The class is final and every field
 * is final and assigned once in the constructor, so after construction nothing in the injector
 * changes. Under the Java memory model, final fields are visible to every thread that later sees
 * the injector. Concurrent injectMembers calls on different InjectMap objects therefore share only
 * the read-only providers here, and any coordination beyond that is up to the providers and
 * DoubleCheck.
 */
public final class InjectMap_MembersInjector implements MembersInjector<InjectMap> {
  /**
   * Each provider field pairs with the InjectMap field of the same name minus the Provider suffix;
   * for example, mDConfigListenerProvider feeds instance.mDConfigListener. That pairing is written
   * out only in injectMembers. Adding a collaborator therefore needs four matching edits: a field
   * here, a constructor parameter and store, a create parameter and forwarded argument, and an
   * injectMembers write.
   */
  private final Provider<GoodsSalePlanListener> goodsSalePlanListenerProvider;

  private final Provider<MsgCenterSender> msgCenterSenderProvider;

  private final Provider<MDConfigListener> mDConfigListenerProvider;

  private final Provider<UnionLogoutTask> unionLogoutTaskProvider;

  private final Provider<MnsCheckTask> mnsCheckTaskProvider;

  private final Provider<PrintContextListener> printContextListenerProvider;

  private final Provider<XmCheckTask> xmCheckTaskProvider;

  private final Provider<PushSender> pushSenderProvider;

  private final Provider<PermissionConfigListener> permissionConfigListenerProvider;

  private final Provider<OrderContextListener> orderContextListenerProvider;

  private final Provider<TableConfigListener> tableConfigListenerProvider;

  private final Provider<MnsContextListener> mnsContextListenerProvider;

  private final Provider<PushContextListener> pushContextListenerProvider;

  private final Provider<PosAliveTask> posAliveTaskProvider;

  private final Provider<WmListener> wmListenerProvider;

  private final Provider<NetworkListener> networkListenerProvider;

  private final Provider<PrintMsgHandler> printMsgHandlerProvider;

  private final Provider<RotaListener> rotaListenerProvider;

  private final Provider<InvoiceResultMsgHandler> invoiceResultMsgHandlerProvider;

  private final Provider<ConfigDataContextListener> configDataContextListenerProvider;

  private final Provider<PushCheckTask> pushCheckTaskProvider;

  private final Provider<RmsDaoInterceptor> rmsDaoInterceptorProvider;

  private final Provider<PermissionServiceImpl> permissionServiceImplProvider;

  private final Provider<PrintMigration513> printMigration513Provider;

  private final Provider<UploadInterimAuthTask> uploadInterimAuthTaskProvider;

  private final Provider<RmsContextListener> rmsContextListenerProvider;

  private final Provider<ServiceExpireListener> serviceExpireListenerProvider;

  private final Provider<LinkedVersionListener> linkedVersionListenerProvider;

  private final Provider<DeviceConnectTimeoutTask> deviceConnectTimeoutTaskProvider;

  private final Provider<ServiceExpireMsgHandler> serviceExpireMsgHandlerProvider;

  private final Provider<DianCaiBaoContextListener> dianCaiBaoContextListenerProvider;

  private final Provider<ControlConfigListener> controlConfigListenerProvider;

  private final Provider<PayResultMsgHandler> payResultMsgHandlerProvider;

  private final Provider<ConfigMsgHandler> configMsgHandlerProvider;

  private final Provider<WaiterMsgHandler> waiterMsgHandlerProvider;

  private final Provider<PollingListener> pollingListenerProvider;

  private final Provider<PushLoaderContextListener> pushLoaderContextListenerProvider;

  private final Provider<CommonInterceptor> commonInterceptorProvider;

  private final Provider<SystemListener> systemListenerProvider;

  private final Provider<TimeSyncListener> timeSyncListenerProvider;

  private final Provider<LinkedVersionService> linkedVersionServiceProvider;

  private final Provider<GoodsSalePlanDataUploadTask> goodsSalePlanDataUploadTaskProvider;

  private final Provider<ConfigListener> configListenerProvider;

  private final Provider<WmMsgHandler> wmMsgHandlerProvider;

  private final Provider<LoginContextListener> loginContextListenerProvider;

  private final Provider<QuotaRemainderSyncTask> quotaRemainderSyncTaskProvider;

  private final Provider<OdcContextListener> odcContextListenerProvider;

  private final Provider<RotaDataSyncTask> rotaDataSyncTaskProvider;

  private final Provider<OrderDataSyncTask> orderDataSyncTaskProvider;

  /**
   * pushConfigProvider is the only provider whose type is imported from
   * com.sankuai.sjst.local.server.mns rather than the rms.ls packages, yet it is stored and
   * wrapped exactly like the others.
   */
  private final Provider<PushConfig> pushConfigProvider;

  private final Provider<OdcMsgHandler> odcMsgHandlerProvider;

  private final Provider<DesensitizationListener> desensitizationListenerProvider;

  private final Provider<BookDataSyncTask> bookDataSyncTaskProvider;

  private final Provider<RotaLoginDataSyncTask> rotaLoginDataSyncTaskProvider;

  private final Provider<XmListener> xmListenerProvider;

  private final Provider<BookDataContextListener> bookDataContextListenerProvider;

  private final Provider<DeadlockCheckTask> deadlockCheckTaskProvider;

  private final Provider<TableDataSyncTask> tableDataSyncTaskProvider;

  private final Provider<VerifyService> verifyServiceProvider;

  private final Provider<BookOrderPlaceTask> bookOrderPlaceTaskProvider;

  private final Provider<PrintLoginTask> printLoginTaskProvider;

  private final Provider<StorageContextListener> storageContextListenerProvider;

  private final Provider<LinkedVersionMsgHandler> linkedVersionMsgHandlerProvider;

  /**
   * printerDaoProvider is treated like every other provider: it is stored here and wrapped at
   * injection. A PrinterDao object is created only when the matching handle's get() is first
   * called.
   */
  private final Provider<PrinterDao> printerDaoProvider;

  private final Provider<ConfigDataSyncHandler> configDataSyncHandlerProvider;

  private final Provider<BillingConfigContextListener> billingConfigContextListenerProvider;

  private final Provider<CrashListener> crashListenerProvider;

  private final Provider<MonitorListener> monitorListenerProvider;

  /**
   * controlServiceProvider comes last in the field list, in both parameter lists and in the
   * injectMembers writes. All four lists currently follow one common order, so they can be
   * compared line by line when one is edited.
   */
  private final Provider<ControlService> controlServiceProvider;

  /**
   * This constructor is public, so callers can build the injector without going through create,
   * and both routes produce the same object. It only records the providers; none of them is called
   * here.
   */
  public InjectMap_MembersInjector(
      Provider<GoodsSalePlanListener> goodsSalePlanListenerProvider,
      Provider<MsgCenterSender> msgCenterSenderProvider,
      Provider<MDConfigListener> mDConfigListenerProvider,
      Provider<UnionLogoutTask> unionLogoutTaskProvider,
      Provider<MnsCheckTask> mnsCheckTaskProvider,
      Provider<PrintContextListener> printContextListenerProvider,
      Provider<XmCheckTask> xmCheckTaskProvider,
      Provider<PushSender> pushSenderProvider,
      Provider<PermissionConfigListener> permissionConfigListenerProvider,
      Provider<OrderContextListener> orderContextListenerProvider,
      Provider<TableConfigListener> tableConfigListenerProvider,
      Provider<MnsContextListener> mnsContextListenerProvider,
      Provider<PushContextListener> pushContextListenerProvider,
      Provider<PosAliveTask> posAliveTaskProvider,
      Provider<WmListener> wmListenerProvider,
      Provider<NetworkListener> networkListenerProvider,
      Provider<PrintMsgHandler> printMsgHandlerProvider,
      Provider<RotaListener> rotaListenerProvider,
      Provider<InvoiceResultMsgHandler> invoiceResultMsgHandlerProvider,
      Provider<ConfigDataContextListener> configDataContextListenerProvider,
      Provider<PushCheckTask> pushCheckTaskProvider,
      Provider<RmsDaoInterceptor> rmsDaoInterceptorProvider,
      Provider<PermissionServiceImpl> permissionServiceImplProvider,
      Provider<PrintMigration513> printMigration513Provider,
      Provider<UploadInterimAuthTask> uploadInterimAuthTaskProvider,
      Provider<RmsContextListener> rmsContextListenerProvider,
      Provider<ServiceExpireListener> serviceExpireListenerProvider,
      Provider<LinkedVersionListener> linkedVersionListenerProvider,
      Provider<DeviceConnectTimeoutTask> deviceConnectTimeoutTaskProvider,
      Provider<ServiceExpireMsgHandler> serviceExpireMsgHandlerProvider,
      Provider<DianCaiBaoContextListener> dianCaiBaoContextListenerProvider,
      Provider<ControlConfigListener> controlConfigListenerProvider,
      Provider<PayResultMsgHandler> payResultMsgHandlerProvider,
      Provider<ConfigMsgHandler> configMsgHandlerProvider,
      Provider<WaiterMsgHandler> waiterMsgHandlerProvider,
      Provider<PollingListener> pollingListenerProvider,
      Provider<PushLoaderContextListener> pushLoaderContextListenerProvider,
      Provider<CommonInterceptor> commonInterceptorProvider,
      Provider<SystemListener> systemListenerProvider,
      Provider<TimeSyncListener> timeSyncListenerProvider,
      Provider<LinkedVersionService> linkedVersionServiceProvider,
      Provider<GoodsSalePlanDataUploadTask> goodsSalePlanDataUploadTaskProvider,
      Provider<ConfigListener> configListenerProvider,
      Provider<WmMsgHandler> wmMsgHandlerProvider,
      Provider<LoginContextListener> loginContextListenerProvider,
      Provider<QuotaRemainderSyncTask> quotaRemainderSyncTaskProvider,
      Provider<OdcContextListener> odcContextListenerProvider,
      Provider<RotaDataSyncTask> rotaDataSyncTaskProvider,
      Provider<OrderDataSyncTask> orderDataSyncTaskProvider,
      Provider<PushConfig> pushConfigProvider,
      Provider<OdcMsgHandler> odcMsgHandlerProvider,
      Provider<DesensitizationListener> desensitizationListenerProvider,
      Provider<BookDataSyncTask> bookDataSyncTaskProvider,
      Provider<RotaLoginDataSyncTask> rotaLoginDataSyncTaskProvider,
      Provider<XmListener> xmListenerProvider,
      Provider<BookDataContextListener> bookDataContextListenerProvider,
      Provider<DeadlockCheckTask> deadlockCheckTaskProvider,
      Provider<TableDataSyncTask> tableDataSyncTaskProvider,
      Provider<VerifyService> verifyServiceProvider,
      Provider<BookOrderPlaceTask> bookOrderPlaceTaskProvider,
      Provider<PrintLoginTask> printLoginTaskProvider,
      Provider<StorageContextListener> storageContextListenerProvider,
      Provider<LinkedVersionMsgHandler> linkedVersionMsgHandlerProvider,
      Provider<PrinterDao> printerDaoProvider,
      Provider<ConfigDataSyncHandler> configDataSyncHandlerProvider,
      Provider<BillingConfigContextListener> billingConfigContextListenerProvider,
      Provider<CrashListener> crashListenerProvider,
      Provider<MonitorListener> monitorListenerProvider,
      Provider<ControlService> controlServiceProvider) {
    // These checks only run when the JVM has assertions enabled. Without them, a null provider is
    // stored as is and nothing fails here; the failure would come later, when injectMembers passes
    // that null to DoubleCheck.lazy. Each check sits directly before its own assignment, so the first null
    // argument in declaration order is the one reported.
    assert goodsSalePlanListenerProvider != null;
    // Providers are stored exactly as passed, neither wrapped nor called. Calling get() at this
    // point would build every collaborator when the injector is constructed, before any InjectMap
    // exists to receive it.
    this.goodsSalePlanListenerProvider = goodsSalePlanListenerProvider;
    assert msgCenterSenderProvider != null;
    this.msgCenterSenderProvider = msgCenterSenderProvider;
    assert mDConfigListenerProvider != null;
    this.mDConfigListenerProvider = mDConfigListenerProvider;
    assert unionLogoutTaskProvider != null;
    this.unionLogoutTaskProvider = unionLogoutTaskProvider;
    assert mnsCheckTaskProvider != null;
    this.mnsCheckTaskProvider = mnsCheckTaskProvider;
    assert printContextListenerProvider != null;
    this.printContextListenerProvider = printContextListenerProvider;
    assert xmCheckTaskProvider != null;
    this.xmCheckTaskProvider = xmCheckTaskProvider;
    assert pushSenderProvider != null;
    this.pushSenderProvider = pushSenderProvider;
    assert permissionConfigListenerProvider != null;
    this.permissionConfigListenerProvider = permissionConfigListenerProvider;
    assert orderContextListenerProvider != null;
    this.orderContextListenerProvider = orderContextListenerProvider;
    assert tableConfigListenerProvider != null;
    this.tableConfigListenerProvider = tableConfigListenerProvider;
    assert mnsContextListenerProvider != null;
    this.mnsContextListenerProvider = mnsContextListenerProvider;
    assert pushContextListenerProvider != null;
    this.pushContextListenerProvider = pushContextListenerProvider;
    assert posAliveTaskProvider != null;
    this.posAliveTaskProvider = posAliveTaskProvider;
    assert wmListenerProvider != null;
    this.wmListenerProvider = wmListenerProvider;
    assert networkListenerProvider != null;
    this.networkListenerProvider = networkListenerProvider;
    assert printMsgHandlerProvider != null;
    this.printMsgHandlerProvider = printMsgHandlerProvider;
    assert rotaListenerProvider != null;
    this.rotaListenerProvider = rotaListenerProvider;
    assert invoiceResultMsgHandlerProvider != null;
    this.invoiceResultMsgHandlerProvider = invoiceResultMsgHandlerProvider;
    assert configDataContextListenerProvider != null;
    this.configDataContextListenerProvider = configDataContextListenerProvider;
    assert pushCheckTaskProvider != null;
    this.pushCheckTaskProvider = pushCheckTaskProvider;
    assert rmsDaoInterceptorProvider != null;
    this.rmsDaoInterceptorProvider = rmsDaoInterceptorProvider;
    assert permissionServiceImplProvider != null;
    this.permissionServiceImplProvider = permissionServiceImplProvider;
    assert printMigration513Provider != null;
    this.printMigration513Provider = printMigration513Provider;
    assert uploadInterimAuthTaskProvider != null;
    this.uploadInterimAuthTaskProvider = uploadInterimAuthTaskProvider;
    assert rmsContextListenerProvider != null;
    this.rmsContextListenerProvider = rmsContextListenerProvider;
    assert serviceExpireListenerProvider != null;
    this.serviceExpireListenerProvider = serviceExpireListenerProvider;
    assert linkedVersionListenerProvider != null;
    this.linkedVersionListenerProvider = linkedVersionListenerProvider;
    assert deviceConnectTimeoutTaskProvider != null;
    this.deviceConnectTimeoutTaskProvider = deviceConnectTimeoutTaskProvider;
    assert serviceExpireMsgHandlerProvider != null;
    this.serviceExpireMsgHandlerProvider = serviceExpireMsgHandlerProvider;
    assert dianCaiBaoContextListenerProvider != null;
    this.dianCaiBaoContextListenerProvider = dianCaiBaoContextListenerProvider;
    assert controlConfigListenerProvider != null;
    this.controlConfigListenerProvider = controlConfigListenerProvider;
    assert payResultMsgHandlerProvider != null;
    this.payResultMsgHandlerProvider = payResultMsgHandlerProvider;
    assert configMsgHandlerProvider != null;
    this.configMsgHandlerProvider = configMsgHandlerProvider;
    assert waiterMsgHandlerProvider != null;
    this.waiterMsgHandlerProvider = waiterMsgHandlerProvider;
    assert pollingListenerProvider != null;
    this.pollingListenerProvider = pollingListenerProvider;
    assert pushLoaderContextListenerProvider != null;
    this.pushLoaderContextListenerProvider = pushLoaderContextListenerProvider;
    assert commonInterceptorProvider != null;
    this.commonInterceptorProvider = commonInterceptorProvider;
    assert systemListenerProvider != null;
    this.systemListenerProvider = systemListenerProvider;
    assert timeSyncListenerProvider != null;
    this.timeSyncListenerProvider = timeSyncListenerProvider;
    assert linkedVersionServiceProvider != null;
    this.linkedVersionServiceProvider = linkedVersionServiceProvider;
    assert goodsSalePlanDataUploadTaskProvider != null;
    this.goodsSalePlanDataUploadTaskProvider = goodsSalePlanDataUploadTaskProvider;
    assert configListenerProvider != null;
    this.configListenerProvider = configListenerProvider;
    assert wmMsgHandlerProvider != null;
    this.wmMsgHandlerProvider = wmMsgHandlerProvider;
    assert loginContextListenerProvider != null;
    this.loginContextListenerProvider = loginContextListenerProvider;
    assert quotaRemainderSyncTaskProvider != null;
    this.quotaRemainderSyncTaskProvider = quotaRemainderSyncTaskProvider;
    assert odcContextListenerProvider != null;
    this.odcContextListenerProvider = odcContextListenerProvider;
    assert rotaDataSyncTaskProvider != null;
    this.rotaDataSyncTaskProvider = rotaDataSyncTaskProvider;
    assert orderDataSyncTaskProvider != null;
    this.orderDataSyncTaskProvider = orderDataSyncTaskProvider;
    assert pushConfigProvider != null;
    this.pushConfigProvider = pushConfigProvider;
    assert odcMsgHandlerProvider != null;
    this.odcMsgHandlerProvider = odcMsgHandlerProvider;
    assert desensitizationListenerProvider != null;
    this.desensitizationListenerProvider = desensitizationListenerProvider;
    assert bookDataSyncTaskProvider != null;
    this.bookDataSyncTaskProvider = bookDataSyncTaskProvider;
    assert rotaLoginDataSyncTaskProvider != null;
    this.rotaLoginDataSyncTaskProvider = rotaLoginDataSyncTaskProvider;
    assert xmListenerProvider != null;
    this.xmListenerProvider = xmListenerProvider;
    assert bookDataContextListenerProvider != null;
    this.bookDataContextListenerProvider = bookDataContextListenerProvider;
    assert deadlockCheckTaskProvider != null;
    this.deadlockCheckTaskProvider = deadlockCheckTaskProvider;
    assert tableDataSyncTaskProvider != null;
    this.tableDataSyncTaskProvider = tableDataSyncTaskProvider;
    assert verifyServiceProvider != null;
    this.verifyServiceProvider = verifyServiceProvider;
    assert bookOrderPlaceTaskProvider != null;
    this.bookOrderPlaceTaskProvider = bookOrderPlaceTaskProvider;
    assert printLoginTaskProvider != null;
    this.printLoginTaskProvider = printLoginTaskProvider;
    assert storageContextListenerProvider != null;
    this.storageContextListenerProvider = storageContextListenerProvider;
    assert linkedVersionMsgHandlerProvider != null;
    this.linkedVersionMsgHandlerProvider = linkedVersionMsgHandlerProvider;
    assert printerDaoProvider != null;
    this.printerDaoProvider = printerDaoProvider;
    assert configDataSyncHandlerProvider != null;
    this.configDataSyncHandlerProvider = configDataSyncHandlerProvider;
    assert billingConfigContextListenerProvider != null;
    this.billingConfigContextListenerProvider = billingConfigContextListenerProvider;
    assert crashListenerProvider != null;
    this.crashListenerProvider = crashListenerProvider;
    assert monitorListenerProvider != null;
    this.monitorListenerProvider = monitorListenerProvider;
    assert controlServiceProvider != null;
    // After this last store the injector is complete. No method reassigns these fields, so the
    // providers given at construction are the ones every later injectMembers call wraps.
    this.controlServiceProvider = controlServiceProvider;
  }

  /**
   * This static factory forwards its 69 providers unchanged to the constructor and returns the
   * result typed as the MembersInjector interface, so callers depend only on injectMembers. It
   * adds no checks of its own; the constructor's assertions are the only null guard, and they
   * apply only when assertions are enabled.
   */
  public static MembersInjector<InjectMap> create(
      Provider<GoodsSalePlanListener> goodsSalePlanListenerProvider,
      Provider<MsgCenterSender> msgCenterSenderProvider,
      Provider<MDConfigListener> mDConfigListenerProvider,
      Provider<UnionLogoutTask> unionLogoutTaskProvider,
      Provider<MnsCheckTask> mnsCheckTaskProvider,
      Provider<PrintContextListener> printContextListenerProvider,
      Provider<XmCheckTask> xmCheckTaskProvider,
      Provider<PushSender> pushSenderProvider,
      Provider<PermissionConfigListener> permissionConfigListenerProvider,
      Provider<OrderContextListener> orderContextListenerProvider,
      Provider<TableConfigListener> tableConfigListenerProvider,
      Provider<MnsContextListener> mnsContextListenerProvider,
      Provider<PushContextListener> pushContextListenerProvider,
      Provider<PosAliveTask> posAliveTaskProvider,
      Provider<WmListener> wmListenerProvider,
      Provider<NetworkListener> networkListenerProvider,
      Provider<PrintMsgHandler> printMsgHandlerProvider,
      Provider<RotaListener> rotaListenerProvider,
      Provider<InvoiceResultMsgHandler> invoiceResultMsgHandlerProvider,
      Provider<ConfigDataContextListener> configDataContextListenerProvider,
      Provider<PushCheckTask> pushCheckTaskProvider,
      Provider<RmsDaoInterceptor> rmsDaoInterceptorProvider,
      Provider<PermissionServiceImpl> permissionServiceImplProvider,
      Provider<PrintMigration513> printMigration513Provider,
      Provider<UploadInterimAuthTask> uploadInterimAuthTaskProvider,
      Provider<RmsContextListener> rmsContextListenerProvider,
      Provider<ServiceExpireListener> serviceExpireListenerProvider,
      Provider<LinkedVersionListener> linkedVersionListenerProvider,
      Provider<DeviceConnectTimeoutTask> deviceConnectTimeoutTaskProvider,
      Provider<ServiceExpireMsgHandler> serviceExpireMsgHandlerProvider,
      Provider<DianCaiBaoContextListener> dianCaiBaoContextListenerProvider,
      Provider<ControlConfigListener> controlConfigListenerProvider,
      Provider<PayResultMsgHandler> payResultMsgHandlerProvider,
      Provider<ConfigMsgHandler> configMsgHandlerProvider,
      Provider<WaiterMsgHandler> waiterMsgHandlerProvider,
      Provider<PollingListener> pollingListenerProvider,
      Provider<PushLoaderContextListener> pushLoaderContextListenerProvider,
      Provider<CommonInterceptor> commonInterceptorProvider,
      Provider<SystemListener> systemListenerProvider,
      Provider<TimeSyncListener> timeSyncListenerProvider,
      Provider<LinkedVersionService> linkedVersionServiceProvider,
      Provider<GoodsSalePlanDataUploadTask> goodsSalePlanDataUploadTaskProvider,
      Provider<ConfigListener> configListenerProvider,
      Provider<WmMsgHandler> wmMsgHandlerProvider,
      Provider<LoginContextListener> loginContextListenerProvider,
      Provider<QuotaRemainderSyncTask> quotaRemainderSyncTaskProvider,
      Provider<OdcContextListener> odcContextListenerProvider,
      Provider<RotaDataSyncTask> rotaDataSyncTaskProvider,
      Provider<OrderDataSyncTask> orderDataSyncTaskProvider,
      Provider<PushConfig> pushConfigProvider,
      Provider<OdcMsgHandler> odcMsgHandlerProvider,
      Provider<DesensitizationListener> desensitizationListenerProvider,
      Provider<BookDataSyncTask> bookDataSyncTaskProvider,
      Provider<RotaLoginDataSyncTask> rotaLoginDataSyncTaskProvider,
      Provider<XmListener> xmListenerProvider,
      Provider<BookDataContextListener> bookDataContextListenerProvider,
      Provider<DeadlockCheckTask> deadlockCheckTaskProvider,
      Provider<TableDataSyncTask> tableDataSyncTaskProvider,
      Provider<VerifyService> verifyServiceProvider,
      Provider<BookOrderPlaceTask> bookOrderPlaceTaskProvider,
      Provider<PrintLoginTask> printLoginTaskProvider,
      Provider<StorageContextListener> storageContextListenerProvider,
      Provider<LinkedVersionMsgHandler> linkedVersionMsgHandlerProvider,
      Provider<PrinterDao> printerDaoProvider,
      Provider<ConfigDataSyncHandler> configDataSyncHandlerProvider,
      Provider<BillingConfigContextListener> billingConfigContextListenerProvider,
      Provider<CrashListener> crashListenerProvider,
      Provider<MonitorListener> monitorListenerProvider,
      Provider<ControlService> controlServiceProvider) {
    // Arguments are passed by position in the same order as the parameters above. Every position
    // has a distinct Provider type, so a misordering fails to compile instead of cross-wiring
    // collaborators. For example, swapping the first two would put a Provider<MsgCenterSender>
    // where a Provider<GoodsSalePlanListener> is expected, and javac rejects it.
    return new InjectMap_MembersInjector(
        goodsSalePlanListenerProvider,
        msgCenterSenderProvider,
        mDConfigListenerProvider,
        unionLogoutTaskProvider,
        mnsCheckTaskProvider,
        printContextListenerProvider,
        xmCheckTaskProvider,
        pushSenderProvider,
        permissionConfigListenerProvider,
        orderContextListenerProvider,
        tableConfigListenerProvider,
        mnsContextListenerProvider,
        pushContextListenerProvider,
        posAliveTaskProvider,
        wmListenerProvider,
        networkListenerProvider,
        printMsgHandlerProvider,
        rotaListenerProvider,
        invoiceResultMsgHandlerProvider,
        configDataContextListenerProvider,
        pushCheckTaskProvider,
        rmsDaoInterceptorProvider,
        permissionServiceImplProvider,
        printMigration513Provider,
        uploadInterimAuthTaskProvider,
        rmsContextListenerProvider,
        serviceExpireListenerProvider,
        linkedVersionListenerProvider,
        deviceConnectTimeoutTaskProvider,
        serviceExpireMsgHandlerProvider,
        dianCaiBaoContextListenerProvider,
        controlConfigListenerProvider,
        payResultMsgHandlerProvider,
        configMsgHandlerProvider,
        waiterMsgHandlerProvider,
        pollingListenerProvider,
        pushLoaderContextListenerProvider,
        commonInterceptorProvider,
        systemListenerProvider,
        timeSyncListenerProvider,
        linkedVersionServiceProvider,
        goodsSalePlanDataUploadTaskProvider,
        configListenerProvider,
        wmMsgHandlerProvider,
        loginContextListenerProvider,
        quotaRemainderSyncTaskProvider,
        odcContextListenerProvider,
        rotaDataSyncTaskProvider,
        orderDataSyncTaskProvider,
        pushConfigProvider,
        odcMsgHandlerProvider,
        desensitizationListenerProvider,
        bookDataSyncTaskProvider,
        rotaLoginDataSyncTaskProvider,
        xmListenerProvider,
        bookDataContextListenerProvider,
        deadlockCheckTaskProvider,
        tableDataSyncTaskProvider,
        verifyServiceProvider,
        bookOrderPlaceTaskProvider,
        printLoginTaskProvider,
        storageContextListenerProvider,
        linkedVersionMsgHandlerProvider,
        printerDaoProvider,
        configDataSyncHandlerProvider,
        billingConfigContextListenerProvider,
        crashListenerProvider,
        monitorListenerProvider,
        controlServiceProvider);
  }

  /**
   * Asks every provider again on each call, so injecting two InjectMap instances calls DoubleCheck.lazy twice
   * per provider. Any sharing of objects between those instances depends on the providers, not on
   * this class.
   */
  @Override
  public void injectMembers(InjectMap instance) {
    // The check is explicit and comes before any other work, so a null target fails with this
    // descriptive message whether or not assertions are enabled. Without it, the first field write
    // below would still throw, but only with the JVM's generic NullPointerException.
    if (instance == null) {
      // The throw happens before any provider is wrapped, so a null target causes no
      // DoubleCheck.lazy call and no init run.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives whatever DoubleCheck.lazy returns for its provider, in the same order the providers
    // are declared. This class writes the fields directly, so InjectMap must keep each of these
    // fields visible within this package and named exactly as written here. Renaming or hiding one
    // breaks compilation here.
    instance.goodsSalePlanListener = DoubleCheck.lazy(goodsSalePlanListenerProvider);
    // DoubleCheck.lazy does not call the provider. On the handle's first get(), it calls
    // provider.get() once under a lock, keeps the result, and returns that same object from every
    // later get() on this handle. If the provider throws, nothing is kept and the next get() tries
    // again.
    instance.msgCenterSender = DoubleCheck.lazy(msgCenterSenderProvider);
    instance.mDConfigListener = DoubleCheck.lazy(mDConfigListenerProvider);
    instance.unionLogoutTask = DoubleCheck.lazy(unionLogoutTaskProvider);
    instance.mnsCheckTask = DoubleCheck.lazy(mnsCheckTaskProvider);
    // Whether two injected InjectMap objects hold the same printContextListener depends on the
    // provider. When the provider is already a Lazy, such as a DoubleCheck backing a scoped
    // binding, DoubleCheck.lazy returns it as is, so both objects share its single cached
    // instance. When it is a plain factory, each InjectMap gets its own new DoubleCheck, which
    // builds and caches a separate instance.
    instance.printContextListener = DoubleCheck.lazy(printContextListenerProvider);
    instance.xmCheckTask = DoubleCheck.lazy(xmCheckTaskProvider);
    instance.pushSender = DoubleCheck.lazy(pushSenderProvider);
    instance.permissionConfigListener = DoubleCheck.lazy(permissionConfigListenerProvider);
    instance.orderContextListener = DoubleCheck.lazy(orderContextListenerProvider);
    instance.tableConfigListener = DoubleCheck.lazy(tableConfigListenerProvider);
    instance.mnsContextListener = DoubleCheck.lazy(mnsContextListenerProvider);
    instance.pushContextListener = DoubleCheck.lazy(pushContextListenerProvider);
    instance.posAliveTask = DoubleCheck.lazy(posAliveTaskProvider);
    instance.wmListener = DoubleCheck.lazy(wmListenerProvider);
    instance.networkListener = DoubleCheck.lazy(networkListenerProvider);
    instance.printMsgHandler = DoubleCheck.lazy(printMsgHandlerProvider);
    // A failure inside a provider never surfaces from these writes. It appears at the first get()
    // on the handle, which may happen inside init at the end of this method or much later, far
    // from the injection call.
    instance.rotaListener = DoubleCheck.lazy(rotaListenerProvider);
    instance.invoiceResultMsgHandler = DoubleCheck.lazy(invoiceResultMsgHandlerProvider);
    instance.configDataContextListener = DoubleCheck.lazy(configDataContextListenerProvider);
    instance.pushCheckTask = DoubleCheck.lazy(pushCheckTaskProvider);
    instance.rmsDaoInterceptor = DoubleCheck.lazy(rmsDaoInterceptorProvider);
    instance.permissionServiceImpl = DoubleCheck.lazy(permissionServiceImplProvider);
    // Every call creates up to 69 small handles, one per field, even if init reads only a few of
    // them. The collaborators behind handles that nobody reads are never built.
    instance.printMigration513 = DoubleCheck.lazy(printMigration513Provider);
    instance.uploadInterimAuthTask = DoubleCheck.lazy(uploadInterimAuthTaskProvider);
    instance.rmsContextListener = DoubleCheck.lazy(rmsContextListenerProvider);
    instance.serviceExpireListener = DoubleCheck.lazy(serviceExpireListenerProvider);
    instance.linkedVersionListener = DoubleCheck.lazy(linkedVersionListenerProvider);
    instance.deviceConnectTimeoutTask = DoubleCheck.lazy(deviceConnectTimeoutTaskProvider);
    instance.serviceExpireMsgHandler = DoubleCheck.lazy(serviceExpireMsgHandlerProvider);
    instance.dianCaiBaoContextListener = DoubleCheck.lazy(dianCaiBaoContextListenerProvider);
    instance.controlConfigListener = DoubleCheck.lazy(controlConfigListenerProvider);
    // Injecting the same InjectMap a second time replaces every handle with a fresh one and runs
    // init again. Objects cached in the old handles are not carried over, so with plain factory
    // providers, any later get() builds new objects.
    instance.payResultMsgHandler = DoubleCheck.lazy(payResultMsgHandlerProvider);
    instance.configMsgHandler = DoubleCheck.lazy(configMsgHandlerProvider);
    instance.waiterMsgHandler = DoubleCheck.lazy(waiterMsgHandlerProvider);
    instance.pollingListener = DoubleCheck.lazy(pollingListenerProvider);
    instance.pushLoaderContextListener = DoubleCheck.lazy(pushLoaderContextListenerProvider);
    instance.commonInterceptor = DoubleCheck.lazy(commonInterceptorProvider);
    instance.systemListener = DoubleCheck.lazy(systemListenerProvider);
    instance.timeSyncListener = DoubleCheck.lazy(timeSyncListenerProvider);
    instance.linkedVersionService = DoubleCheck.lazy(linkedVersionServiceProvider);
    // Each handle guards its own first get() with a lock. If init passes a handle to another
    // thread and both threads call get() at the same moment, the provider still runs only once for
    // that handle.
    instance.goodsSalePlanDataUploadTask = DoubleCheck.lazy(goodsSalePlanDataUploadTaskProvider);
    instance.configListener = DoubleCheck.lazy(configListenerProvider);
    instance.wmMsgHandler = DoubleCheck.lazy(wmMsgHandlerProvider);
    instance.loginContextListener = DoubleCheck.lazy(loginContextListenerProvider);
    instance.quotaRemainderSyncTask = DoubleCheck.lazy(quotaRemainderSyncTaskProvider);
    instance.odcContextListener = DoubleCheck.lazy(odcContextListenerProvider);
    instance.rotaDataSyncTask = DoubleCheck.lazy(rotaDataSyncTaskProvider);
    instance.orderDataSyncTask = DoubleCheck.lazy(orderDataSyncTaskProvider);
    // pushConfig is written here like all the other fields, even though its type comes from a
    // different package; nothing in this method depends on where a collaborator's type is
    // declared.
    instance.pushConfig = DoubleCheck.lazy(pushConfigProvider);
    instance.odcMsgHandler = DoubleCheck.lazy(odcMsgHandlerProvider);
    instance.desensitizationListener = DoubleCheck.lazy(desensitizationListenerProvider);
    instance.bookDataSyncTask = DoubleCheck.lazy(bookDataSyncTaskProvider);
    instance.rotaLoginDataSyncTask = DoubleCheck.lazy(rotaLoginDataSyncTaskProvider);
    instance.xmListener = DoubleCheck.lazy(xmListenerProvider);
    instance.bookDataContextListener = DoubleCheck.lazy(bookDataContextListenerProvider);
    // The writes are independent: DoubleCheck.lazy does not touch the instance, and this method
    // reads nothing back, so reordering them among themselves changes nothing. Moving any write
    // below instance.init(), however, would leave that field null, or holding its earlier handle,
    // while init runs.
    instance.deadlockCheckTask = DoubleCheck.lazy(deadlockCheckTaskProvider);
    instance.tableDataSyncTask = DoubleCheck.lazy(tableDataSyncTaskProvider);
    // After injection, each field holds a non-null handle, because DoubleCheck.lazy rejects a null
    // provider instead of returning null. Reading the field gives the handle; only get() yields
    // the verifyService object itself.
    instance.verifyService = DoubleCheck.lazy(verifyServiceProvider);
    instance.bookOrderPlaceTask = DoubleCheck.lazy(bookOrderPlaceTaskProvider);
    instance.printLoginTask = DoubleCheck.lazy(printLoginTaskProvider);
    instance.storageContextListener = DoubleCheck.lazy(storageContextListenerProvider);
    instance.linkedVersionMsgHandler = DoubleCheck.lazy(linkedVersionMsgHandlerProvider);
    instance.printerDao = DoubleCheck.lazy(printerDaoProvider);
    instance.configDataSyncHandler = DoubleCheck.lazy(configDataSyncHandlerProvider);
    instance.billingConfigContextListener = DoubleCheck.lazy(billingConfigContextListenerProvider);
    instance.crashListener = DoubleCheck.lazy(crashListenerProvider);
    instance.monitorListener = DoubleCheck.lazy(monitorListenerProvider);
    // Once this write completes, all 69 InjectMap fields hold handles from this call.
    instance.controlService = DoubleCheck.lazy(controlServiceProvider);
    // init is called only after every handle is in place, so it may call get() on any field. If
    // init throws, the exception propagates out of injectMembers with all fields already assigned;
    // nothing here undoes those writes. Any get() made inside init is the point where that
    // collaborator is first built.
    instance.init();
  }

  /**
   * This runs only the init step and assigns no fields, so it relies on the fields having been set
   * beforehand. It has no null check of its own, so a null instance fails with the JVM's
   * NullPointerException at the call. injectMembers does not call this method; it makes the same
   * init call inline.
   */
  public static void injectInit(InjectMap instance) {
    instance.init();
  }
}
