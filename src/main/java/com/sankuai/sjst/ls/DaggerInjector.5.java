package com.sankuai.sjst.ls;

import com.sankuai.sjst.rms.ls.common.crypto.DesensitizationListener;
import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl;
import com.sankuai.sjst.rms.ls.common.listener.CrashListener;
import com.sankuai.sjst.rms.ls.common.listener.MnsContextListener;
import com.sankuai.sjst.rms.ls.common.listener.MonitorListener;
import com.sankuai.sjst.rms.ls.common.listener.NetworkListener;
import com.sankuai.sjst.rms.ls.common.mns.MnsCheckTask;
import com.sankuai.sjst.rms.ls.common.monitor.MonitorApiController;
import com.sankuai.sjst.rms.ls.common.polling.DeadlockCheckTask;
import com.sankuai.sjst.rms.ls.config.service.IBillingDataServiceImpl;
import com.sankuai.sjst.rms.ls.control.service.ControlSyncService;
import com.sankuai.sjst.rms.ls.dcb.api.DianCaiBaoController;
import com.sankuai.sjst.rms.ls.dcb.listener.DianCaiBaoContextListener;
import com.sankuai.sjst.rms.ls.dcb.manager.DianCaiBaoManager;
import com.sankuai.sjst.rms.ls.dcb.service.DianCaiBaoService;
import com.sankuai.sjst.rms.ls.dcb.service.DianCaiBaoStartService;
import com.sankuai.sjst.rms.ls.goods.api.GoodsSalePlanController;
import com.sankuai.sjst.rms.ls.goods.listener.GoodsSalePlanListener;
import com.sankuai.sjst.rms.ls.goods.service.GoodsCheckServiceImpl;
import com.sankuai.sjst.rms.ls.goods.service.GoodsQuantityChangeServiceImpl;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanCheckServiceImpl;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanServiceImpl;
import com.sankuai.sjst.rms.ls.goods.service.GoodsServiceImpl;
import com.sankuai.sjst.rms.ls.goods.sync.GoodsSalePlanDataUploadTask;
import com.sankuai.sjst.rms.ls.invoice.controller.InvoiceController;
import com.sankuai.sjst.rms.ls.invoice.msg.InvoiceResultMsgHandler;
import com.sankuai.sjst.rms.ls.invoice.service.InvoiceServiceImpl;
import com.sankuai.sjst.rms.ls.kds.api.KdsController;
import com.sankuai.sjst.rms.ls.kds.api.KdsNotifyType;
import com.sankuai.sjst.rms.ls.kds.interfaces.KdsServiceImpl;
import com.sankuai.sjst.rms.ls.kds.service.KdsBaseService;
import com.sankuai.sjst.rms.ls.kds.service.KdsOrderService;
import com.sankuai.sjst.rms.ls.login.api.MasterPosInfoController;
import com.sankuai.sjst.rms.ls.login.cache.LinkedVersionConfigsCache;
import com.sankuai.sjst.rms.ls.login.filter.DeviceConnectTimeoutTask;
import com.sankuai.sjst.rms.ls.login.interfaces.LoginInterfaceImpl;
import com.sankuai.sjst.rms.ls.login.listener.LinkedVersionListener;
import com.sankuai.sjst.rms.ls.login.listener.LoginContextListener;
import com.sankuai.sjst.rms.ls.login.manager.LoginManager;
import com.sankuai.sjst.rms.ls.login.msg.LinkedVersionMsgHandler;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountServiceImpl;
import com.sankuai.sjst.rms.ls.login.service.LinkedVersionService;
import com.sankuai.sjst.rms.ls.login.service.LoginService;
import com.sankuai.sjst.rms.ls.login.service.account.IDCardService;
import com.sankuai.sjst.rms.ls.market.api.ExpireServiceController;
import com.sankuai.sjst.rms.ls.market.remote.ExpireServiceRemote;
import com.sankuai.sjst.rms.ls.odc.api.OdcConfigController;
import com.sankuai.sjst.rms.ls.odc.api.OdcOrderController;
import com.sankuai.sjst.rms.ls.odc.helper.MsgSendHelper;
import com.sankuai.sjst.rms.ls.odc.listener.OdcContextListener;
import com.sankuai.sjst.rms.ls.odc.msg.OdcMsgHandler;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcClearServiceImpl;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcConfigServiceImpl;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcManager;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcOrderServiceImpl;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcVerifyServiceImpl;
import com.sankuai.sjst.rms.ls.odc.state.DispatchOdcState;
import com.sankuai.sjst.rms.ls.odc.state.GetTaskDetailState;
import com.sankuai.sjst.rms.ls.odc.state.ManualAcceptOdcState;
import com.sankuai.sjst.rms.ls.order.api.DinnerOrderController;
import com.sankuai.sjst.rms.ls.order.api.OrderCalculateController;
import com.sankuai.sjst.rms.ls.order.api.OrderCouponController;
import com.sankuai.sjst.rms.ls.order.api.OrderDepositController;
import com.sankuai.sjst.rms.ls.order.api.OrderGoodsController;
import com.sankuai.sjst.rms.ls.order.api.OrderManageController;
import com.sankuai.sjst.rms.ls.order.api.OrderOnAccountController;
import com.sankuai.sjst.rms.ls.order.api.OrderPayController;
import com.sankuai.sjst.rms.ls.order.cache.MDConfigCacheService;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterfaceImpl;
import com.sankuai.sjst.rms.ls.order.listener.MDConfigListener;
import com.sankuai.sjst.rms.ls.order.listener.OrderContextListener;
import com.sankuai.sjst.rms.ls.order.manager.OrderGoodsManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderInvoiceManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager;
import com.sankuai.sjst.rms.ls.order.remote.MsgCenterRemote;
import com.sankuai.sjst.rms.ls.order.remote.OdcRemote;
import com.sankuai.sjst.rms.ls.order.remote.OrderInvoiceRemote;
import com.sankuai.sjst.rms.ls.order.service.DcOrderServiceImpl;
import com.sankuai.sjst.rms.ls.order.service.MandatoryDishesService;
import com.sankuai.sjst.rms.ls.order.service.OrderCalculateService;
import com.sankuai.sjst.rms.ls.order.service.OrderClearService;
import com.sankuai.sjst.rms.ls.order.service.OrderCouponService;
import com.sankuai.sjst.rms.ls.order.service.OrderDepositPayService;
import com.sankuai.sjst.rms.ls.order.service.OrderGoodsService;
import com.sankuai.sjst.rms.ls.order.service.OrderInvoiceService;
import com.sankuai.sjst.rms.ls.order.service.OrderKdsAdapterService;
import com.sankuai.sjst.rms.ls.order.service.OrderManageService;
import com.sankuai.sjst.rms.ls.order.service.OrderNoService;
import com.sankuai.sjst.rms.ls.order.service.OrderOnAccountPayService;
import com.sankuai.sjst.rms.ls.order.sync.OrderDataSyncTask;
import com.sankuai.sjst.rms.ls.permission.service.DcbPermissionServiceImpl;
import com.sankuai.sjst.rms.ls.permission.service.InterimAuthService;
import com.sankuai.sjst.rms.ls.print.api.JobController;
import com.sankuai.sjst.rms.ls.print.common.filter.MessageFilter;
import com.sankuai.sjst.rms.ls.print.common.msg.MessageSender;
import com.sankuai.sjst.rms.ls.print.service.impl.JobServiceImpl;
import com.sankuai.sjst.rms.ls.push.LsWebSocketServer;
import com.sankuai.sjst.rms.ls.push.LsXmSocketServer;
import com.sankuai.sjst.rms.ls.push.service.MsgCenterSender;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds, for each injectable type, a javax.inject Provider whose get() yields an instance and, for
 * most types, a dagger MembersInjector whose injectMembers fills the injectable fields and methods
 * of an instance that was created elsewhere. No field is final or initialized here, so each one is
 * null until it is assigned, and calling through an unassigned one throws NullPointerException.
 * Fields are kept in alphabetical order of their names, with a type's MembersInjector field
 * directly before its Provider field. Keep that order when a type is added so each pair stays easy
 * to find.
 */
public final class DaggerInjector implements Injector {
  /**
   * The member injector is for a ControlSyncService built outside the provider. The provider is
   * the way to get an instance this class builds itself.
   */
  private MembersInjector<ControlSyncService> controlSyncServiceMembersInjector;

  private Provider<ControlSyncService> controlSyncServiceProvider;

  /**
   * CrashListener has a Provider but no MembersInjector field. An existing CrashListener therefore
   * cannot be filled through this class, only obtained from the provider. DeadlockCheckTask,
   * DesensitizationListener, EventServiceImpl, IBillingDataServiceImpl, KdsNotifyType,
   * MessageFilter, MnsCheckTask, NetworkListener and OrderCalculateController are held the same
   * way.
   */
  private Provider<CrashListener> crashListenerProvider;

  private MembersInjector<DcOrderServiceImpl> dcOrderServiceImplMembersInjector;

  private Provider<DcOrderServiceImpl> dcOrderServiceImplProvider;

  private MembersInjector<DcbPermissionServiceImpl> dcbPermissionServiceImplMembersInjector;

  private Provider<DcbPermissionServiceImpl> dcbPermissionServiceImplProvider;

  /**
   * Provider only, with no member injector kept for this type.
   */
  private Provider<DeadlockCheckTask> deadlockCheckTaskProvider;

  /**
   * Provider only, with no member injector kept for this type.
   */
  private Provider<DesensitizationListener> desensitizationListenerProvider;

  private MembersInjector<DeviceConnectTimeoutTask> deviceConnectTimeoutTaskMembersInjector;

  private Provider<DeviceConnectTimeoutTask> deviceConnectTimeoutTaskProvider;

  private MembersInjector<DianCaiBaoContextListener> dianCaiBaoContextListenerMembersInjector;

  private Provider<DianCaiBaoContextListener> dianCaiBaoContextListenerProvider;

  private MembersInjector<DianCaiBaoController> dianCaiBaoControllerMembersInjector;

  private Provider<DianCaiBaoController> dianCaiBaoControllerProvider;

  private MembersInjector<DianCaiBaoManager> dianCaiBaoManagerMembersInjector;

  private Provider<DianCaiBaoManager> dianCaiBaoManagerProvider;

  private MembersInjector<DianCaiBaoService> dianCaiBaoServiceMembersInjector;

  private Provider<DianCaiBaoService> dianCaiBaoServiceProvider;

  private MembersInjector<DianCaiBaoStartService> dianCaiBaoStartServiceMembersInjector;

  private Provider<DianCaiBaoStartService> dianCaiBaoStartServiceProvider;

  private MembersInjector<DinnerOrderController> dinnerOrderControllerMembersInjector;

  private Provider<DinnerOrderController> dinnerOrderControllerProvider;

  private MembersInjector<DispatchOdcState> dispatchOdcStateMembersInjector;

  private Provider<DispatchOdcState> dispatchOdcStateProvider;

  /**
   * Provider only, with no member injector kept for this type.
   */
  private Provider<EventServiceImpl> eventServiceImplProvider;

  private MembersInjector<ExpireServiceController> expireServiceControllerMembersInjector;

  private Provider<ExpireServiceController> expireServiceControllerProvider;

  private MembersInjector<ExpireServiceRemote> expireServiceRemoteMembersInjector;

  private Provider<ExpireServiceRemote> expireServiceRemoteProvider;

  private MembersInjector<GetTaskDetailState> getTaskDetailStateMembersInjector;

  private Provider<GetTaskDetailState> getTaskDetailStateProvider;

  private MembersInjector<GoodsCheckServiceImpl> goodsCheckServiceImplMembersInjector;

  private Provider<GoodsCheckServiceImpl> goodsCheckServiceImplProvider;

  private MembersInjector<GoodsQuantityChangeServiceImpl> goodsQuantityChangeServiceImplMembersInjector;

  private Provider<GoodsQuantityChangeServiceImpl> goodsQuantityChangeServiceImplProvider;

  private MembersInjector<GoodsSalePlanCheckServiceImpl> goodsSalePlanCheckServiceImplMembersInjector;

  private Provider<GoodsSalePlanCheckServiceImpl> goodsSalePlanCheckServiceImplProvider;

  private MembersInjector<GoodsSalePlanController> goodsSalePlanControllerMembersInjector;

  private Provider<GoodsSalePlanController> goodsSalePlanControllerProvider;

  private MembersInjector<GoodsSalePlanDataUploadTask> goodsSalePlanDataUploadTaskMembersInjector;

  private Provider<GoodsSalePlanDataUploadTask> goodsSalePlanDataUploadTaskProvider;

  private MembersInjector<GoodsSalePlanListener> goodsSalePlanListenerMembersInjector;

  private Provider<GoodsSalePlanListener> goodsSalePlanListenerProvider;

  private MembersInjector<GoodsSalePlanServiceImpl> goodsSalePlanServiceImplMembersInjector;

  private Provider<GoodsSalePlanServiceImpl> goodsSalePlanServiceImplProvider;

  private MembersInjector<GoodsServiceImpl> goodsServiceImplMembersInjector;

  private Provider<GoodsServiceImpl> goodsServiceImplProvider;

  /**
   * Provider only, with no member injector kept for this type.
   */
  private Provider<IBillingDataServiceImpl> iBillingDataServiceImplProvider;

  private MembersInjector<IDCardService> iDCardServiceMembersInjector;

  private Provider<IDCardService> iDCardServiceProvider;

  /**
   * InjectMap is in this class's own package, so it needs no import. Unlike the other types, it is
   * the one type held here by its simple name without coming from another package.
   */
  private MembersInjector<InjectMap> injectMapMembersInjector;

  private Provider<InjectMap> injectMapProvider;

  private MembersInjector<InterimAuthService> interimAuthServiceMembersInjector;

  private Provider<InterimAuthService> interimAuthServiceProvider;

  private MembersInjector<InvoiceController> invoiceControllerMembersInjector;

  private Provider<InvoiceController> invoiceControllerProvider;

  private MembersInjector<InvoiceResultMsgHandler> invoiceResultMsgHandlerMembersInjector;

  private Provider<InvoiceResultMsgHandler> invoiceResultMsgHandlerProvider;

  private MembersInjector<InvoiceServiceImpl> invoiceServiceImplMembersInjector;

  private Provider<InvoiceServiceImpl> invoiceServiceImplProvider;

  private MembersInjector<JobController> jobControllerMembersInjector;

  private Provider<JobController> jobControllerProvider;

  private MembersInjector<JobServiceImpl> jobServiceImplMembersInjector;

  private Provider<JobServiceImpl> jobServiceImplProvider;

  private MembersInjector<KdsBaseService> kdsBaseServiceMembersInjector;

  private Provider<KdsBaseService> kdsBaseServiceProvider;

  private MembersInjector<KdsController> kdsControllerMembersInjector;

  private Provider<KdsController> kdsControllerProvider;

  /**
   * Provider only, with no member injector kept for this type.
   */
  private Provider<KdsNotifyType> kdsNotifyTypeProvider;

  private MembersInjector<KdsOrderService> kdsOrderServiceMembersInjector;

  private Provider<KdsOrderService> kdsOrderServiceProvider;

  private MembersInjector<KdsServiceImpl> kdsServiceImplMembersInjector;

  private Provider<KdsServiceImpl> kdsServiceImplProvider;

  private MembersInjector<LinkedVersionConfigsCache> linkedVersionConfigsCacheMembersInjector;

  private Provider<LinkedVersionConfigsCache> linkedVersionConfigsCacheProvider;

  private MembersInjector<LinkedVersionListener> linkedVersionListenerMembersInjector;

  private Provider<LinkedVersionListener> linkedVersionListenerProvider;

  private MembersInjector<LinkedVersionMsgHandler> linkedVersionMsgHandlerMembersInjector;

  private Provider<LinkedVersionMsgHandler> linkedVersionMsgHandlerProvider;

  private MembersInjector<LinkedVersionService> linkedVersionServiceMembersInjector;

  private Provider<LinkedVersionService> linkedVersionServiceProvider;

  private MembersInjector<LoginContextListener> loginContextListenerMembersInjector;

  private Provider<LoginContextListener> loginContextListenerProvider;

  private MembersInjector<LoginInterfaceImpl> loginInterfaceImplMembersInjector;

  private Provider<LoginInterfaceImpl> loginInterfaceImplProvider;

  private MembersInjector<LoginManager> loginManagerMembersInjector;

  private Provider<LoginManager> loginManagerProvider;

  private MembersInjector<LoginService> loginServiceMembersInjector;

  private Provider<LoginService> loginServiceProvider;

  private MembersInjector<LsWebSocketServer> lsWebSocketServerMembersInjector;

  private Provider<LsWebSocketServer> lsWebSocketServerProvider;

  private MembersInjector<LsXmSocketServer> lsXmSocketServerMembersInjector;

  private Provider<LsXmSocketServer> lsXmSocketServerProvider;

  private MembersInjector<MDConfigCacheService> mDConfigCacheServiceMembersInjector;

  private Provider<MDConfigCacheService> mDConfigCacheServiceProvider;

  private MembersInjector<MDConfigListener> mDConfigListenerMembersInjector;

  private Provider<MDConfigListener> mDConfigListenerProvider;

  private MembersInjector<MandatoryDishesService> mandatoryDishesServiceMembersInjector;

  private Provider<MandatoryDishesService> mandatoryDishesServiceProvider;

  private MembersInjector<ManualAcceptOdcState> manualAcceptOdcStateMembersInjector;

  private Provider<ManualAcceptOdcState> manualAcceptOdcStateProvider;

  private MembersInjector<MasterPosInfoController> masterPosInfoControllerMembersInjector;

  private Provider<MasterPosInfoController> masterPosInfoControllerProvider;

  /**
   * Provider only, with no member injector kept for this type.
   */
  private Provider<MessageFilter> messageFilterProvider;

  private MembersInjector<MessageSender> messageSenderMembersInjector;

  private Provider<MessageSender> messageSenderProvider;

  /**
   * Provider only, with no member injector kept for this type.
   */
  private Provider<MnsCheckTask> mnsCheckTaskProvider;

  private MembersInjector<MnsContextListener> mnsContextListenerMembersInjector;

  private Provider<MnsContextListener> mnsContextListenerProvider;

  private MembersInjector<MonitorApiController> monitorApiControllerMembersInjector;

  private Provider<MonitorApiController> monitorApiControllerProvider;

  private MembersInjector<MonitorListener> monitorListenerMembersInjector;

  private Provider<MonitorListener> monitorListenerProvider;

  private MembersInjector<MsgCenterRemote> msgCenterRemoteMembersInjector;

  private Provider<MsgCenterRemote> msgCenterRemoteProvider;

  private MembersInjector<MsgCenterSender> msgCenterSenderMembersInjector;

  private Provider<MsgCenterSender> msgCenterSenderProvider;

  /**
   * This is the imported odc.helper MsgSendHelper. A second class with the same simple name, from
   * the table.helper package, is held in the fields suffixed 2.
   */
  private MembersInjector<MsgSendHelper> msgSendHelperMembersInjector;

  /**
   * The table.helper MsgSendHelper is written fully qualified because its simple name clashes with
   * the imported odc.helper class. The two fields have different generic types, so assigning one
   * helper's injector to the other's field does not compile.
   */
  private MembersInjector<com.sankuai.sjst.rms.ls.table.helper.MsgSendHelper> msgSendHelperMembersInjector2;

  /**
   * Provider for the imported odc.helper MsgSendHelper. Its table.helper counterpart is
   * msgSendHelperProvider2.
   */
  private Provider<MsgSendHelper> msgSendHelperProvider;

  /**
   * Provider for the table.helper MsgSendHelper, fully qualified for the same name clash as
   * msgSendHelperMembersInjector2.
   */
  private Provider<com.sankuai.sjst.rms.ls.table.helper.MsgSendHelper> msgSendHelperProvider2;

  /**
   * Provider only, with no member injector kept for this type.
   */
  private Provider<NetworkListener> networkListenerProvider;

  private MembersInjector<OdcClearServiceImpl> odcClearServiceImplMembersInjector;

  private Provider<OdcClearServiceImpl> odcClearServiceImplProvider;

  private MembersInjector<OdcConfigController> odcConfigControllerMembersInjector;

  private Provider<OdcConfigController> odcConfigControllerProvider;

  private MembersInjector<OdcConfigServiceImpl> odcConfigServiceImplMembersInjector;

  private Provider<OdcConfigServiceImpl> odcConfigServiceImplProvider;

  private MembersInjector<OdcContextListener> odcContextListenerMembersInjector;

  private Provider<OdcContextListener> odcContextListenerProvider;

  private MembersInjector<OdcManager> odcManagerMembersInjector;

  private Provider<OdcManager> odcManagerProvider;

  private MembersInjector<OdcMsgHandler> odcMsgHandlerMembersInjector;

  private Provider<OdcMsgHandler> odcMsgHandlerProvider;

  private MembersInjector<OdcOrderController> odcOrderControllerMembersInjector;

  private Provider<OdcOrderController> odcOrderControllerProvider;

  private MembersInjector<OdcOrderServiceImpl> odcOrderServiceImplMembersInjector;

  private Provider<OdcOrderServiceImpl> odcOrderServiceImplProvider;

  private MembersInjector<OdcRemote> odcRemoteMembersInjector;

  private Provider<OdcRemote> odcRemoteProvider;

  private MembersInjector<OdcVerifyServiceImpl> odcVerifyServiceImplMembersInjector;

  private Provider<OdcVerifyServiceImpl> odcVerifyServiceImplProvider;

  private MembersInjector<OfflineAccountServiceImpl> offlineAccountServiceImplMembersInjector;

  private Provider<OfflineAccountServiceImpl> offlineAccountServiceImplProvider;

  /**
   * Among the order controllers held here, this is the only one with a Provider but no
   * MembersInjector field. An OrderCalculateController can only be obtained from the provider, not
   * filled after creation through this class.
   */
  private Provider<OrderCalculateController> orderCalculateControllerProvider;

  private MembersInjector<OrderCalculateService> orderCalculateServiceMembersInjector;

  private Provider<OrderCalculateService> orderCalculateServiceProvider;

  private MembersInjector<OrderClearService> orderClearServiceMembersInjector;

  private Provider<OrderClearService> orderClearServiceProvider;

  private MembersInjector<OrderContextListener> orderContextListenerMembersInjector;

  private Provider<OrderContextListener> orderContextListenerProvider;

  private MembersInjector<OrderCouponController> orderCouponControllerMembersInjector;

  private Provider<OrderCouponController> orderCouponControllerProvider;

  private MembersInjector<OrderCouponService> orderCouponServiceMembersInjector;

  private Provider<OrderCouponService> orderCouponServiceProvider;

  private MembersInjector<OrderDao> orderDaoMembersInjector;

  private Provider<OrderDao> orderDaoProvider;

  private MembersInjector<OrderDataSyncTask> orderDataSyncTaskMembersInjector;

  private Provider<OrderDataSyncTask> orderDataSyncTaskProvider;

  private MembersInjector<OrderDepositController> orderDepositControllerMembersInjector;

  private Provider<OrderDepositController> orderDepositControllerProvider;

  private MembersInjector<OrderDepositPayService> orderDepositPayServiceMembersInjector;

  private Provider<OrderDepositPayService> orderDepositPayServiceProvider;

  private MembersInjector<OrderEventService> orderEventServiceMembersInjector;

  private Provider<OrderEventService> orderEventServiceProvider;

  private MembersInjector<OrderGoodsController> orderGoodsControllerMembersInjector;

  private Provider<OrderGoodsController> orderGoodsControllerProvider;

  private MembersInjector<OrderGoodsManager> orderGoodsManagerMembersInjector;

  private Provider<OrderGoodsManager> orderGoodsManagerProvider;

  private MembersInjector<OrderGoodsService> orderGoodsServiceMembersInjector;

  private Provider<OrderGoodsService> orderGoodsServiceProvider;

  private MembersInjector<OrderInterfaceImpl> orderInterfaceImplMembersInjector;

  private Provider<OrderInterfaceImpl> orderInterfaceImplProvider;

  private MembersInjector<OrderInvoiceManager> orderInvoiceManagerMembersInjector;

  private Provider<OrderInvoiceManager> orderInvoiceManagerProvider;

  private MembersInjector<OrderInvoiceRemote> orderInvoiceRemoteMembersInjector;

  private Provider<OrderInvoiceRemote> orderInvoiceRemoteProvider;

  private MembersInjector<OrderInvoiceService> orderInvoiceServiceMembersInjector;

  private Provider<OrderInvoiceService> orderInvoiceServiceProvider;

  private MembersInjector<OrderKdsAdapterService> orderKdsAdapterServiceMembersInjector;

  private Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider;

  private MembersInjector<OrderManageController> orderManageControllerMembersInjector;

  private Provider<OrderManageController> orderManageControllerProvider;

  private MembersInjector<OrderManageService> orderManageServiceMembersInjector;

  private Provider<OrderManageService> orderManageServiceProvider;

  private MembersInjector<OrderManager> orderManagerMembersInjector;

  private Provider<OrderManager> orderManagerProvider;

  private MembersInjector<OrderNoService> orderNoServiceMembersInjector;

  private Provider<OrderNoService> orderNoServiceProvider;

  private MembersInjector<OrderOnAccountController> orderOnAccountControllerMembersInjector;

  private Provider<OrderOnAccountController> orderOnAccountControllerProvider;

  private MembersInjector<OrderOnAccountPayService> orderOnAccountPayServiceMembersInjector;

  private Provider<OrderOnAccountPayService> orderOnAccountPayServiceProvider;

  private MembersInjector<OrderPayController> orderPayControllerMembersInjector;

  private Provider<OrderPayController> orderPayControllerProvider;
}
