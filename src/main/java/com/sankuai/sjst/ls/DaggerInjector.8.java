package com.sankuai.sjst.ls;

import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;
import com.sankuai.sjst.module.AccountModule_ProvideAccountServiceThriftFactory;
import com.sankuai.sjst.module.AccountModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.AccountModule_ProvideControlServiceFactory;
import com.sankuai.sjst.module.AccountModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.AccountModule_ProvideDeviceLoginInfoDaoFactory;
import com.sankuai.sjst.module.AccountModule_ProvideIDCardInfoDaoFactory;
import com.sankuai.sjst.module.AccountModule_ProvideLinkedVersionConfigDaoFactory;
import com.sankuai.sjst.module.AccountModule_ProvideOfflineAccountDaoFactory;
import com.sankuai.sjst.module.AccountModule_ProvideUserDaoFactory;
import com.sankuai.sjst.module.CommonModule_ProvideEventServiceImplFactory;
import com.sankuai.sjst.module.ConfigModule_ProvideCashierConfigDaoFactory;
import com.sankuai.sjst.module.ConfigModule_ProvideConfigServiceFacadeImplFactory;
import com.sankuai.sjst.module.ConfigModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.ConfigModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.ControlModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.ControlModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.ControlModule_ProvideQuotaConsumeDaoFactory;
import com.sankuai.sjst.module.ControlModule_ProvideQuotaConsumeImplFactory;
import com.sankuai.sjst.module.ControlModule_ProvideQuotaRemainderDaoFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideGoodsSalePlanCheckServiceImplFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideGoodsSalePlanDaoFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideGoodsSalePlanLogDaoFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideGoodsSalePlanTimeIntervalDaoFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideGoodsSalePlanTotalDaoFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideGoodsSaleStatusDaoFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideGoodsServiceImplFactory;
import com.sankuai.sjst.module.KdsModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.KdsModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.KdsModule_ProvideKdsSettingDaoFactory;
import com.sankuai.sjst.module.OrderModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.OrderModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderBaseDaoFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderBatchDaoFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderDiscountDaoFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderGoodsDaoFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderLastNumbersDaoFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderLogDaoFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderPayDaoFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderServiceFeeDaoFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderStaffDaoFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderThirdDaoFactory;
import com.sankuai.sjst.module.PushModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.PushModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.PushModule_ProvideMessageDaoFactory;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.CloudProvider_ProvideCloudApiServiceFactory;
import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl;
import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.config.db.dao.CashierConfigDao;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_Factory;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.control.impl.QuotaConsumeImpl_Factory;
import com.sankuai.sjst.rms.ls.control.impl.QuotaConsumeImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanLogDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTimeIntervalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTotalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSaleStatusDao;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanCheckServiceImpl;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanCheckServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanCheckServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.GoodsServiceImpl;
import com.sankuai.sjst.rms.ls.goods.service.GoodsServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanCheckService;
import com.sankuai.sjst.rms.ls.kds.interfaces.KdsServiceImpl;
import com.sankuai.sjst.rms.ls.kds.interfaces.KdsServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.kds.service.KdsBaseService;
import com.sankuai.sjst.rms.ls.kds.service.KdsBaseService_Factory;
import com.sankuai.sjst.rms.ls.kds.service.KdsBaseService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.cache.LinkedVersionConfigsCache;
import com.sankuai.sjst.rms.ls.login.cache.LinkedVersionConfigsCache_Factory;
import com.sankuai.sjst.rms.ls.login.cache.LinkedVersionConfigsCache_MembersInjector;
import com.sankuai.sjst.rms.ls.login.db.dao.DeviceLoginInfoDao;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountProvider_ProvideLoginServiceFactory;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountServiceImpl;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.ControlService;
import com.sankuai.sjst.rms.ls.login.service.ControlService_Factory;
import com.sankuai.sjst.rms.ls.login.service.ControlService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.IDeviceService;
import com.sankuai.sjst.rms.ls.login.service.LinkedVersionService;
import com.sankuai.sjst.rms.ls.login.service.LinkedVersionService_Factory;
import com.sankuai.sjst.rms.ls.login.service.LinkedVersionService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade_Factory;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.account.IDCardService;
import com.sankuai.sjst.rms.ls.login.service.account.IDCardService_Factory;
import com.sankuai.sjst.rms.ls.login.service.account.IDCardService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.account.PasswordService;
import com.sankuai.sjst.rms.ls.login.service.account.PasswordService_Factory;
import com.sankuai.sjst.rms.ls.login.service.account.PasswordService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.thrift.AccountServiceThrift;
import com.sankuai.sjst.rms.ls.login.thrift.AccountServiceThrift_Factory;
import com.sankuai.sjst.rms.ls.login.thrift.AccountServiceThrift_MembersInjector;
import com.sankuai.sjst.rms.ls.login.thrift.service.IAccountServiceThrift;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao_Factory;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao_MembersInjector;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService_Factory;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.VipRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.VipRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderCalculateService;
import com.sankuai.sjst.rms.ls.order.service.OrderCalculateService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderCalculateService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderNoService;
import com.sankuai.sjst.rms.ls.order.service.OrderNoService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderNoService_MembersInjector;
import com.sankuai.sjst.rms.ls.push.LsWebSocketServer;
import com.sankuai.sjst.rms.ls.push.LsWebSocketServer_Factory;
import com.sankuai.sjst.rms.ls.push.LsWebSocketServer_MembersInjector;
import com.sankuai.sjst.rms.ls.push.LsXmSocketServer;
import com.sankuai.sjst.rms.ls.push.LsXmSocketServer_Factory;
import com.sankuai.sjst.rms.ls.push.LsXmSocketServer_MembersInjector;
import com.sankuai.sjst.rms.ls.push.PushServer_Factory;
import com.sankuai.sjst.rms.ls.push.PushServer_MembersInjector;
import com.sankuai.sjst.rms.ls.push.service.PushSender;
import com.sankuai.sjst.rms.ls.push.service.PushSender_Factory;
import com.sankuai.sjst.rms.ls.push.service.PushSender_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Object graph behind Injector. Every binding is held as a Provider, and all of them are wired
 * once in initialize. Almost every provider is wrapped in DoubleCheck, so the first get() builds
 * the object and every later get() returns that same instance. This holds across threads. Each
 * module gets its own data store and connection source. The numeric suffix on those field pairs
 * follows the order they are wired: none is Order, 2 is Config, 3 is Push, 4 is Account, 5 is
 * Control, 6 is Goods and 7 is Kds.
 */
public final class DaggerInjector implements Injector {
  /**
   * Data store for the order DAOs. The numbered fields below belong to the other modules, as
   * listed on the class.
   */
  private Provider<DefaultDataSourceStore> provideDataStoreProvider;

  private Provider<ConnectionSource> provideConnectionProvider;

  private Provider<DefaultDataSourceStore> provideDataStoreProvider2;

  private Provider<ConnectionSource> provideConnectionProvider2;

  private Provider<CashierConfigDao> provideCashierConfigDaoProvider;

  private Provider<EventServiceImpl> eventServiceImplProvider;

  private Provider<IEventService> provideEventServiceImplProvider;

  /**
   * Members injectors fill in the injected fields of an instance after it is constructed. Each one
   * is handed to the matching _Factory, so it must be assigned before that factory's create call.
   */
  private MembersInjector<LsWebSocketServer> lsWebSocketServerMembersInjector;

  private Provider<LsWebSocketServer> lsWebSocketServerProvider;

  private MembersInjector<LsXmSocketServer> lsXmSocketServerMembersInjector;

  private Provider<LsXmSocketServer> lsXmSocketServerProvider;

  private Provider<DefaultDataSourceStore> provideDataStoreProvider3;

  private Provider<ConnectionSource> provideConnectionProvider3;

  private Provider<DefaultDataSourceStore> provideDataStoreProvider4;

  private Provider<ConnectionSource> provideConnectionProvider4;

  private Provider<DeviceLoginInfoDao> provideDeviceLoginInfoDaoProvider;

  private Provider<CloudApi> provideCloudApiServiceProvider;

  private MembersInjector<LinkedVersionConfigsCache> linkedVersionConfigsCacheMembersInjector;

  private Provider<LinkedVersionConfigsCache> linkedVersionConfigsCacheProvider;

  private MembersInjector<LinkedVersionService> linkedVersionServiceMembersInjector;

  private Provider<LinkedVersionService> linkedVersionServiceProvider;

  private Provider<DefaultDataSourceStore> provideDataStoreProvider5;

  private Provider<ConnectionSource> provideConnectionProvider5;

  private MembersInjector<ControlService> controlServiceMembersInjector;

  private Provider<ControlService> controlServiceProvider;

  /**
   * The same ControlService, exposed through the IDeviceService interface. PushSender and
   * KdsServiceImpl depend on this interface rather than on ControlService.
   */
  private Provider<IDeviceService> provideControlServiceProvider;

  private MembersInjector<ConfigServiceFacadeImpl> configServiceFacadeImplMembersInjector;

  private Provider<ConfigServiceFacadeImpl> configServiceFacadeImplProvider;

  /**
   * Interface binding over the single ConfigServiceFacadeImpl. It is shared by
   * ConfigServiceRemote, AccountServiceThrift, GoodsServiceImpl and GoodsSalePlanCheckServiceImpl.
   */
  private Provider<ConfigServiceFacade.Iface> provideConfigServiceFacadeImplProvider;

  private MembersInjector<ConfigServiceRemote> configServiceRemoteMembersInjector;

  private Provider<ConfigServiceRemote> configServiceRemoteProvider;

  private MembersInjector<OrderDao> orderDaoMembersInjector;

  private Provider<OrderDao> orderDaoProvider;

  private MembersInjector<OrderCalculateService> orderCalculateServiceMembersInjector;

  private Provider<OrderCalculateService> orderCalculateServiceProvider;

  private MembersInjector<IDCardService> iDCardServiceMembersInjector;

  private Provider<IDCardService> iDCardServiceProvider;

  private MembersInjector<OfflineAccountServiceImpl> offlineAccountServiceImplMembersInjector;

  private Provider<OfflineAccountServiceImpl> offlineAccountServiceImplProvider;

  private MembersInjector<PasswordService> passwordServiceMembersInjector;

  private Provider<PasswordService> passwordServiceProvider;

  private MembersInjector<AccountServiceFacade> accountServiceFacadeMembersInjector;

  private Provider<AccountServiceFacade> accountServiceFacadeProvider;

  private MembersInjector<AccountServiceThrift> accountServiceThriftMembersInjector;

  private Provider<AccountServiceThrift> accountServiceThriftProvider;

  private Provider<IAccountServiceThrift.Iface> provideAccountServiceThriftProvider;

  private MembersInjector<AccountRemote> accountRemoteMembersInjector;

  private Provider<AccountRemote> accountRemoteProvider;

  private MembersInjector<OrderEventService> orderEventServiceMembersInjector;

  private Provider<OrderEventService> orderEventServiceProvider;

  private MembersInjector<OrderNoService> orderNoServiceMembersInjector;

  private Provider<OrderNoService> orderNoServiceProvider;

  private Provider<DefaultDataSourceStore> provideDataStoreProvider6;

  private Provider<ConnectionSource> provideConnectionProvider6;

  private Provider<GoodsSalePlanDao> provideGoodsSalePlanDaoProvider;

  private Provider<GoodsSalePlanTotalDao> provideGoodsSalePlanTotalDaoProvider;

  private Provider<GoodsSalePlanTimeIntervalDao> provideGoodsSalePlanTimeIntervalDaoProvider;

  private Provider<GoodsSaleStatusDao> provideGoodsSaleStatusDaoProvider;

  private Provider<GoodsSalePlanLogDao> provideGoodsSalePlanLogDaoProvider;

  private MembersInjector<GoodsServiceImpl> goodsServiceImplMembersInjector;

  private Provider<GoodsServiceImpl> goodsServiceImplProvider;

  private MembersInjector<GoodsSalePlanCheckServiceImpl> goodsSalePlanCheckServiceImplMembersInjector;

  private Provider<GoodsSalePlanCheckServiceImpl> goodsSalePlanCheckServiceImplProvider;

  private Provider<IGoodsSalePlanCheckService> provideGoodsSalePlanCheckServiceImplProvider;

  private Provider<DefaultDataSourceStore> provideDataStoreProvider7;

  private Provider<ConnectionSource> provideConnectionProvider7;

  private MembersInjector<KdsBaseService> kdsBaseServiceMembersInjector;

  private Provider<KdsBaseService> kdsBaseServiceProvider;

  private MembersInjector<KdsServiceImpl> kdsServiceImplMembersInjector;

  /**
   * Wires every provider in dependency order. Each create call copies the current value of the
   * fields it is given, not a live reference to them. If a field is passed before it is assigned,
   * null is captured for good. So a line may only use providers assigned above it, and the only
   * exception is the PushSender delegate. Nothing is instantiated here: objects are built lazily
   * on the first get().
   */
  private void initialize(final Builder builder) {
    // The order data store needs no arguments. The single connection source built from it below is
    // shared by all order DAOs, including OrderLastNumbersDao, which is wired much later.
    this.provideDataStoreProvider = DoubleCheck.provider(OrderModule_ProvideDataStoreFactory.create(
        ));

    this.provideConnectionProvider = DoubleCheck.provider(OrderModule_ProvideConnectionFactory.create(provideDataStoreProvider));

    this.provideOrderBaseDaoProvider = DoubleCheck.provider(OrderModule_ProvideOrderBaseDaoFactory.create(provideConnectionProvider));

    this.provideOrderPayDaoProvider = DoubleCheck.provider(OrderModule_ProvideOrderPayDaoFactory.create(provideConnectionProvider));

    this.provideOrderGoodsDaoProvider = DoubleCheck.provider(OrderModule_ProvideOrderGoodsDaoFactory.create(provideConnectionProvider));

    this.provideOrderDiscountDaoProvider = DoubleCheck.provider(OrderModule_ProvideOrderDiscountDaoFactory.create(provideConnectionProvider));

    this.provideOrderBatchDaoProvider = DoubleCheck.provider(OrderModule_ProvideOrderBatchDaoFactory.create(provideConnectionProvider));

    this.provideOrderLogDaoProvider = DoubleCheck.provider(OrderModule_ProvideOrderLogDaoFactory.create(provideConnectionProvider));

    this.provideOrderStaffDaoProvider = DoubleCheck.provider(OrderModule_ProvideOrderStaffDaoFactory.create(provideConnectionProvider));

    this.provideOrderServiceFeeDaoProvider = DoubleCheck.provider(OrderModule_ProvideOrderServiceFeeDaoFactory.create(provideConnectionProvider));

    this.provideOrderThirdDaoProvider = DoubleCheck.provider(OrderModule_ProvideOrderThirdDaoFactory.create(provideConnectionProvider));

    // Config module data store and connection. CashierConfigDao reads from this connection rather
    // than the order one.
    this.provideDataStoreProvider2 = DoubleCheck.provider(ConfigModule_ProvideDataStoreFactory.create(
        ));

    this.provideConnectionProvider2 = DoubleCheck.provider(ConfigModule_ProvideConnectionFactory.create(provideDataStoreProvider2));

    this.provideCashierConfigDaoProvider = DoubleCheck.provider(ConfigModule_ProvideCashierConfigDaoFactory.create(provideConnectionProvider2));

    // One EventServiceImpl for the whole graph. The IEventService binding on the next line is
    // built from it and is what every consumer receives.
    this.eventServiceImplProvider = DoubleCheck.provider(EventServiceImpl_Factory.create());

    this.provideEventServiceImplProvider = DoubleCheck.provider(CommonModule_ProvideEventServiceImplFactory.create(eventServiceImplProvider));

    // Both socket servers take only the event service. They must exist before PushServer, which
    // receives both of them.
    this.lsWebSocketServerMembersInjector = LsWebSocketServer_MembersInjector.create(provideEventServiceImplProvider);

    this.lsWebSocketServerProvider = DoubleCheck.provider(LsWebSocketServer_Factory.create(lsWebSocketServerMembersInjector));

    this.lsXmSocketServerMembersInjector = LsXmSocketServer_MembersInjector.create(provideEventServiceImplProvider);

    this.lsXmSocketServerProvider = DoubleCheck.provider(LsXmSocketServer_Factory.create(lsXmSocketServerMembersInjector));

    this.provideDataStoreProvider3 = DoubleCheck.provider(PushModule_ProvideDataStoreFactory.create(
        ));

    this.provideConnectionProvider3 = DoubleCheck.provider(PushModule_ProvideConnectionFactory.create(provideDataStoreProvider3));

    this.provideMessageDaoProvider = DoubleCheck.provider(PushModule_ProvideMessageDaoFactory.create(provideConnectionProvider3));

    // PushServer depends on both socket servers, the message DAO and the event service. All four
    // providers must already be assigned at this point.
    this.pushServerMembersInjector = PushServer_MembersInjector.create(lsWebSocketServerProvider, lsXmSocketServerProvider, provideMessageDaoProvider, provideEventServiceImplProvider);

    this.pushServerProvider = DoubleCheck.provider(PushServer_Factory.create(pushServerMembersInjector));

    // Account module connection. DeviceLoginInfo, User, LinkedVersionConfig, IDCardInfo and
    // OfflineAccount DAOs all share it.
    this.provideDataStoreProvider4 = DoubleCheck.provider(AccountModule_ProvideDataStoreFactory.create(
        ));

    this.provideConnectionProvider4 = DoubleCheck.provider(AccountModule_ProvideConnectionFactory.create(provideDataStoreProvider4));

    this.provideDeviceLoginInfoDaoProvider = DoubleCheck.provider(AccountModule_ProvideDeviceLoginInfoDaoFactory.create(provideConnectionProvider4));

    this.provideUserDaoProvider = DoubleCheck.provider(AccountModule_ProvideUserDaoFactory.create(provideConnectionProvider4));

    // A single CloudApi instance, built without arguments. It is shared by LinkedVersionService,
    // ConfigServiceFacadeImpl and VipRemote.
    this.provideCloudApiServiceProvider = DoubleCheck.provider(CloudProvider_ProvideCloudApiServiceFactory.create(
        ));

    this.provideLinkedVersionConfigDaoProvider = DoubleCheck.provider(AccountModule_ProvideLinkedVersionConfigDaoFactory.create(provideConnectionProvider4));

    // LinkedVersionService takes the config DAO directly as well as the cache built on that same
    // DAO. Both therefore see one DAO instance.
    this.linkedVersionConfigsCacheMembersInjector = LinkedVersionConfigsCache_MembersInjector.create(provideLinkedVersionConfigDaoProvider);

    this.linkedVersionConfigsCacheProvider = DoubleCheck.provider(LinkedVersionConfigsCache_Factory.create(linkedVersionConfigsCacheMembersInjector));

    this.linkedVersionServiceMembersInjector = LinkedVersionService_MembersInjector.create(provideCloudApiServiceProvider, provideLinkedVersionConfigDaoProvider, linkedVersionConfigsCacheProvider);

    this.linkedVersionServiceProvider = DoubleCheck.provider(LinkedVersionService_Factory.create(linkedVersionServiceMembersInjector));

    this.provideDataStoreProvider5 = DoubleCheck.provider(ControlModule_ProvideDataStoreFactory.create(
        ));

    this.provideConnectionProvider5 = DoubleCheck.provider(ControlModule_ProvideConnectionFactory.create(provideDataStoreProvider5));

    this.provideQuotaConsumeDaoProvider = DoubleCheck.provider(ControlModule_ProvideQuotaConsumeDaoFactory.create(provideConnectionProvider5));

    this.provideQuotaRemainderDaoProvider = DoubleCheck.provider(ControlModule_ProvideQuotaRemainderDaoFactory.create(provideConnectionProvider5));

    // QuotaConsumeImpl needs both quota DAOs on the control connection. It is exposed to
    // ControlService only through the ControlModule binding on the next three lines.
    this.quotaConsumeImplMembersInjector = QuotaConsumeImpl_MembersInjector.create(provideQuotaConsumeDaoProvider, provideQuotaRemainderDaoProvider);

    this.quotaConsumeImplProvider = DoubleCheck.provider(QuotaConsumeImpl_Factory.create(quotaConsumeImplMembersInjector));

    this.provideQuotaConsumeImplProvider = DoubleCheck.provider(ControlModule_ProvideQuotaConsumeImplFactory.create(quotaConsumeImplProvider));

    // PushSender and ControlService depend on each other, so a delegate stands in until PushSender is built.
    this.pushSenderProvider = new DelegateFactory<PushSender>();

    // Receives the PushSender delegate, not the real provider. Calling get() on it before
    // setDelegatedProvider below has run fails. ControlService must therefore not be requested
    // while initialize is still running.
    this.controlServiceMembersInjector = ControlService_MembersInjector.create(provideEventServiceImplProvider, provideDeviceLoginInfoDaoProvider, pushSenderProvider, provideUserDaoProvider, linkedVersionServiceProvider, provideQuotaConsumeImplProvider);

    this.controlServiceProvider = DoubleCheck.provider(ControlService_Factory.create(controlServiceMembersInjector));

    this.provideControlServiceProvider = DoubleCheck.provider(AccountModule_ProvideControlServiceFactory.create(controlServiceProvider));

    // PushSender needs the IDeviceService binding, which wraps the ControlService above. This is
    // the other half of the cycle.
    this.pushSenderMembersInjector = PushSender_MembersInjector.create(provideEventServiceImplProvider, pushServerProvider, provideControlServiceProvider);

    // Keeps a handle on the delegate before the field is overwritten on the next line. Without it,
    // nothing could be linked to the real provider.
    DelegateFactory<PushSender> pushSenderProvider = (DelegateFactory<PushSender>) this.pushSenderProvider;

    // From here on, the field holds the real DoubleCheck provider. The local variable shadows the
    // field, which is why every later use is written as this.pushSenderProvider. A bare name would
    // pick up the delegate instead.
    this.pushSenderProvider = DoubleCheck.provider(PushSender_Factory.create(pushSenderMembersInjector));

    // Closes the cycle. Gets through the delegate held by ControlService now reach the same single
    // PushSender that every other consumer gets.
    pushSenderProvider.setDelegatedProvider(this.pushSenderProvider);

    // Must come after the cycle is closed. ConfigServiceFacadeImpl takes the real PushSender
    // provider. Everything built from the config facade depends on this, including
    // ConfigServiceRemote, OrderDao, OrderCalculateService, OrderNoService, AccountServiceThrift
    // and the goods services.
    this.configServiceFacadeImplMembersInjector = ConfigServiceFacadeImpl_MembersInjector.create(provideCashierConfigDaoProvider, this.pushSenderProvider, provideCloudApiServiceProvider, provideEventServiceImplProvider);

    this.configServiceFacadeImplProvider = DoubleCheck.provider(ConfigServiceFacadeImpl_Factory.create(configServiceFacadeImplMembersInjector));

    this.provideConfigServiceFacadeImplProvider = DoubleCheck.provider(ConfigModule_ProvideConfigServiceFacadeImplFactory.create(configServiceFacadeImplProvider));

    this.configServiceRemoteMembersInjector = ConfigServiceRemote_MembersInjector.create(provideConfigServiceFacadeImplProvider);

    this.configServiceRemoteProvider = DoubleCheck.provider(ConfigServiceRemote_Factory.create(configServiceRemoteMembersInjector));

    // OrderDao combines the nine order DAOs, which all sit on the order connection, with
    // ConfigServiceRemote. ConfigServiceRemote must therefore be assigned first.
    this.orderDaoMembersInjector = OrderDao_MembersInjector.create(provideOrderBaseDaoProvider, provideOrderPayDaoProvider, provideOrderGoodsDaoProvider, provideOrderDiscountDaoProvider, provideOrderBatchDaoProvider, provideOrderLogDaoProvider, provideOrderStaffDaoProvider, provideOrderServiceFeeDaoProvider, provideOrderThirdDaoProvider, configServiceRemoteProvider);

    this.orderDaoProvider = DoubleCheck.provider(OrderDao_Factory.create(orderDaoMembersInjector));

    this.orderCalculateServiceMembersInjector = OrderCalculateService_MembersInjector.create(configServiceRemoteProvider);

    this.orderCalculateServiceProvider = DoubleCheck.provider(OrderCalculateService_Factory.create(orderCalculateServiceMembersInjector));

    // IDCardInfo DAO on the account connection. It is shared by IDCardService and PasswordService.
    this.provideIDCardInfoDaoProvider = DoubleCheck.provider(AccountModule_ProvideIDCardInfoDaoFactory.create(provideConnectionProvider4));

    this.iDCardServiceMembersInjector = IDCardService_MembersInjector.create(provideIDCardInfoDaoProvider);

    this.iDCardServiceProvider = DoubleCheck.provider(IDCardService_Factory.create(iDCardServiceMembersInjector));

    // OfflineAccount DAO on the account connection. It is used directly by PasswordService and,
    // through the login service binding below, by OfflineAccountServiceImpl.
    this.provideOfflineAccountDaoProvider = DoubleCheck.provider(AccountModule_ProvideOfflineAccountDaoFactory.create(provideConnectionProvider4));

    this.offlineAccountServiceImplMembersInjector = OfflineAccountServiceImpl_MembersInjector.create(provideOfflineAccountDaoProvider);

    this.offlineAccountServiceImplProvider = DoubleCheck.provider(OfflineAccountServiceImpl_Factory.create(offlineAccountServiceImplMembersInjector));

    this.provideLoginServiceProvider = DoubleCheck.provider(OfflineAccountProvider_ProvideLoginServiceFactory.create(offlineAccountServiceImplProvider));

    // PasswordService needs the login service and both account DAOs assigned above.
    this.passwordServiceMembersInjector = PasswordService_MembersInjector.create(provideLoginServiceProvider, provideOfflineAccountDaoProvider, provideIDCardInfoDaoProvider);

    this.passwordServiceProvider = DoubleCheck.provider(PasswordService_Factory.create(passwordServiceMembersInjector));

    this.accountServiceFacadeMembersInjector = AccountServiceFacade_MembersInjector.create(iDCardServiceProvider, passwordServiceProvider);

    this.accountServiceFacadeProvider = DoubleCheck.provider(AccountServiceFacade_Factory.create(accountServiceFacadeMembersInjector));

    // AccountServiceThrift combines the config facade with AccountServiceFacade. AccountRemote
    // reaches it only through its Iface binding.
    this.accountServiceThriftMembersInjector = AccountServiceThrift_MembersInjector.create(provideConfigServiceFacadeImplProvider, accountServiceFacadeProvider);

    this.accountServiceThriftProvider = DoubleCheck.provider(AccountServiceThrift_Factory.create(accountServiceThriftMembersInjector));

    this.provideAccountServiceThriftProvider = DoubleCheck.provider(AccountModule_ProvideAccountServiceThriftFactory.create(accountServiceThriftProvider));

    this.accountRemoteMembersInjector = AccountRemote_MembersInjector.create(provideAccountServiceThriftProvider);

    this.accountRemoteProvider = DoubleCheck.provider(AccountRemote_Factory.create(accountRemoteMembersInjector));

    // VipRemote uses only CloudApi. OrderEventService pairs it with the shared event service.
    this.vipRemoteMembersInjector = VipRemote_MembersInjector.create(provideCloudApiServiceProvider);

    this.vipRemoteProvider = DoubleCheck.provider(VipRemote_Factory.create(vipRemoteMembersInjector));

    this.orderEventServiceMembersInjector = OrderEventService_MembersInjector.create(provideEventServiceImplProvider, vipRemoteProvider);

    this.orderEventServiceProvider = DoubleCheck.provider(OrderEventService_Factory.create(orderEventServiceMembersInjector));

    // This DAO uses the order connection from the start of initialize, not a new one. It is wired
    // here because it is first needed by OrderNoService.
    this.provideOrderLastNumbersDaoProvider = DoubleCheck.provider(OrderModule_ProvideOrderLastNumbersDaoFactory.create(provideConnectionProvider));

    this.orderNoServiceMembersInjector = OrderNoService_MembersInjector.create(provideOrderLastNumbersDaoProvider, configServiceRemoteProvider);

    this.orderNoServiceProvider = DoubleCheck.provider(OrderNoService_Factory.create(orderNoServiceMembersInjector));

    // Goods module connection. The five sale-plan DAOs below share it.
    this.provideDataStoreProvider6 = DoubleCheck.provider(GoodsModule_ProvideDataStoreFactory.create(
        ));

    this.provideConnectionProvider6 = DoubleCheck.provider(GoodsModule_ProvideConnectionFactory.create(provideDataStoreProvider6));

    this.provideGoodsSalePlanDaoProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsSalePlanDaoFactory.create(provideConnectionProvider6));

    this.provideGoodsSalePlanTotalDaoProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsSalePlanTotalDaoFactory.create(provideConnectionProvider6));

    this.provideGoodsSalePlanTimeIntervalDaoProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsSalePlanTimeIntervalDaoFactory.create(provideConnectionProvider6));

    this.provideGoodsSaleStatusDaoProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsSaleStatusDaoFactory.create(provideConnectionProvider6));

    this.provideGoodsSalePlanLogDaoProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsSalePlanLogDaoFactory.create(provideConnectionProvider6));

    // GoodsServiceImpl needs only the config facade. Its interface binding must exist before the
    // sale plan check service, which takes it along with the five goods DAOs.
    this.goodsServiceImplMembersInjector = GoodsServiceImpl_MembersInjector.create(provideConfigServiceFacadeImplProvider);

    this.goodsServiceImplProvider = DoubleCheck.provider(GoodsServiceImpl_Factory.create(goodsServiceImplMembersInjector));

    this.provideGoodsServiceImplProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsServiceImplFactory.create(goodsServiceImplProvider));

    // Takes eight providers: five goods DAOs, the goods service binding, the event service and the
    // config facade. All of them are assigned above.
    this.goodsSalePlanCheckServiceImplMembersInjector = GoodsSalePlanCheckServiceImpl_MembersInjector.create(provideGoodsSalePlanDaoProvider, provideGoodsSalePlanTotalDaoProvider, provideGoodsSalePlanTimeIntervalDaoProvider, provideGoodsSaleStatusDaoProvider, provideGoodsSalePlanLogDaoProvider, provideGoodsServiceImplProvider, provideEventServiceImplProvider, provideConfigServiceFacadeImplProvider);

    this.goodsSalePlanCheckServiceImplProvider = DoubleCheck.provider(GoodsSalePlanCheckServiceImpl_Factory.create(goodsSalePlanCheckServiceImplMembersInjector));

    this.provideGoodsSalePlanCheckServiceImplProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsSalePlanCheckServiceImplFactory.create(goodsSalePlanCheckServiceImplProvider));

    // SellingOffRemote depends on the IGoodsSalePlanCheckService binding, not on the impl class.
    this.sellingOffRemoteMembersInjector = SellingOffRemote_MembersInjector.create(provideGoodsSalePlanCheckServiceImplProvider);

    this.sellingOffRemoteProvider = DoubleCheck.provider(SellingOffRemote_Factory.create(sellingOffRemoteMembersInjector));

    // KDS module connection, used only by KdsSettingDao.
    this.provideDataStoreProvider7 = DoubleCheck.provider(KdsModule_ProvideDataStoreFactory.create(
        ));

    this.provideConnectionProvider7 = DoubleCheck.provider(KdsModule_ProvideConnectionFactory.create(provideDataStoreProvider7));

    this.provideKdsSettingDaoProvider = DoubleCheck.provider(KdsModule_ProvideKdsSettingDaoFactory.create(provideConnectionProvider7));

    this.kdsBaseServiceMembersInjector = KdsBaseService_MembersInjector.create(provideKdsSettingDaoProvider);

    this.kdsBaseServiceProvider = DoubleCheck.provider(KdsBaseService_Factory.create(kdsBaseServiceMembersInjector));

    // Uses this.pushSenderProvider to get the real provider rather than the delegate. It must stay
    // after the KDS base service and the IDeviceService binding have been assigned.
    this.kdsServiceImplMembersInjector = KdsServiceImpl_MembersInjector.create(this.pushSenderProvider, provideControlServiceProvider, kdsBaseServiceProvider);
  }
}
