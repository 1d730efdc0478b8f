package com.sankuai.sjst.ls;

import com.j256.ormlite.support.c;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;
import com.sankuai.sjst.module.KdsModule_ProvideKdsServiceImplFactory;
import com.sankuai.sjst.module.PermissionModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.PermissionModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.PermissionModule_ProvideInterimAuthActionDaoFactory;
import com.sankuai.sjst.module.PermissionModule_ProvideInterimAuthDaoFactory;
import com.sankuai.sjst.module.PermissionModule_ProvidePermissionServiceImplFactory;
import com.sankuai.sjst.module.PrintModule_ProvideBackupPrinterDaoFactory;
import com.sankuai.sjst.module.PrintModule_ProvideCloudConfigServiceImplFactory;
import com.sankuai.sjst.module.PrintModule_ProvideConfigServiceImplFactory;
import com.sankuai.sjst.module.PrintModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.PrintModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.PrintModule_ProvideJobDaoFactory;
import com.sankuai.sjst.module.PrintModule_ProvidePrintInterfaceImplFactory;
import com.sankuai.sjst.module.PrintModule_ProvidePrintServiceImplFactory;
import com.sankuai.sjst.module.PrintModule_ProvidePrinterBindDaoFactory;
import com.sankuai.sjst.module.PrintModule_ProvidePrinterConfigDaoFactory;
import com.sankuai.sjst.module.PrintModule_ProvidePrinterDaoFactory;
import com.sankuai.sjst.module.PrintModule_ProvidePrinterExtraServiceImplFactory;
import com.sankuai.sjst.module.PrintModule_ProvidePrinterServiceImplFactory;
import com.sankuai.sjst.module.RotaModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.RotaModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.RotaModule_ProvideRotaBaseDaoFactory;
import com.sankuai.sjst.module.RotaModule_ProvideRotaLoginInfoDaoFactory;
import com.sankuai.sjst.module.RotaModule_ProvideRotaRemoteServiceImplFactory;
import com.sankuai.sjst.module.RotaModule_ProvideRotaSummaryDaoFactory;
import com.sankuai.sjst.module.TableModule_ProvideAreaDaoFactory;
import com.sankuai.sjst.module.TableModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.TableModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.TableModule_ProvideTableActivityDaoFactory;
import com.sankuai.sjst.module.TableModule_ProvideTableDaoFactory;
import com.sankuai.sjst.module.TableModule_ProvideTableServiceImplFactory;
import com.sankuai.sjst.module.TableModule_ProvideWaiterTablesDaoFactory;
import com.sankuai.sjst.module.WaiMaiModule_ProvideWmInterfaceImplFactory;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsService;
import com.sankuai.sjst.rms.ls.invoice.remote.WMRemote_Factory;
import com.sankuai.sjst.rms.ls.invoice.remote.WMRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.kds.interfaces.IKdsService;
import com.sankuai.sjst.rms.ls.kds.interfaces.KdsServiceImpl;
import com.sankuai.sjst.rms.ls.kds.interfaces.KdsServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.login.thrift.service.IAccountServiceThrift;
import com.sankuai.sjst.rms.ls.order.cache.MDConfigCacheService;
import com.sankuai.sjst.rms.ls.order.cache.MDConfigCacheService_Factory;
import com.sankuai.sjst.rms.ls.order.cache.MDConfigCacheService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.RotaRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.RotaRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.MandatoryDishesService;
import com.sankuai.sjst.rms.ls.order.service.MandatoryDishesService_Factory;
import com.sankuai.sjst.rms.ls.order.service.MandatoryDishesService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderCalculateService;
import com.sankuai.sjst.rms.ls.order.service.OrderNoService;
import com.sankuai.sjst.rms.ls.order.service.OrderStaffCommissionService;
import com.sankuai.sjst.rms.ls.order.service.OrderStaffCommissionService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderStaffCommissionService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderTableService;
import com.sankuai.sjst.rms.ls.order.service.OrderTableService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderTableService_MembersInjector;
import com.sankuai.sjst.rms.ls.permission.db.dao.InterimAuthActionDao;
import com.sankuai.sjst.rms.ls.permission.db.dao.InterimAuthDao;
import com.sankuai.sjst.rms.ls.permission.helper.PermissionHelper;
import com.sankuai.sjst.rms.ls.permission.helper.PermissionHelper_Factory;
import com.sankuai.sjst.rms.ls.permission.service.PermissionConfigService;
import com.sankuai.sjst.rms.ls.permission.service.PermissionConfigService_Factory;
import com.sankuai.sjst.rms.ls.permission.service.PermissionConfigService_MembersInjector;
import com.sankuai.sjst.rms.ls.permission.service.PermissionServiceImpl;
import com.sankuai.sjst.rms.ls.permission.service.PermissionServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.permission.service.PermissionServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.permission.service.checker.BizPermissionCheckerFactory;
import com.sankuai.sjst.rms.ls.permission.service.checker.BizPermissionCheckerFactory_Factory;
import com.sankuai.sjst.rms.ls.print.common.msg.MessageSender;
import com.sankuai.sjst.rms.ls.print.common.msg.MessageSender_Factory;
import com.sankuai.sjst.rms.ls.print.common.msg.MessageSender_MembersInjector;
import com.sankuai.sjst.rms.ls.print.db.dao.BackupPrinterDao;
import com.sankuai.sjst.rms.ls.print.db.dao.ConfigDao;
import com.sankuai.sjst.rms.ls.print.db.dao.ConfigDao_Factory;
import com.sankuai.sjst.rms.ls.print.db.dao.ConfigDao_MembersInjector;
import com.sankuai.sjst.rms.ls.print.db.dao.JobDao;
import com.sankuai.sjst.rms.ls.print.interfaced.impl.PrintInterfaceImpl;
import com.sankuai.sjst.rms.ls.print.interfaced.impl.PrintInterfaceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.interfaced.impl.PrintInterfaceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.CloudConfigService;
import com.sankuai.sjst.rms.ls.print.service.impl.CloudConfigServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.CloudConfigServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.CloudConfigServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.impl.ConfigServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.ConfigServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.ConfigServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.impl.PrintServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.PrintServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.PrintServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterExtraServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterExtraServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterExtraServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.push.service.MsgCenterSender;
import com.sankuai.sjst.rms.ls.push.service.MsgCenterSender_Factory;
import com.sankuai.sjst.rms.ls.push.service.MsgCenterSender_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.remote.RotaConfigRemote_Factory;
import com.sankuai.sjst.rms.ls.rota.remote.RotaConfigRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.RotaBaseService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.RotaBaseService_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.RotaRemoteServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.rota.service.RotaRemoteServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaEventService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaEventService_MembersInjector;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService_Factory;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService_MembersInjector;
import com.sankuai.sjst.rms.ls.table.db.dao.AreaDao;
import com.sankuai.sjst.rms.ls.table.service.ActivityEventService;
import com.sankuai.sjst.rms.ls.table.service.ActivityEventService_Factory;
import com.sankuai.sjst.rms.ls.table.service.ActivityEventService_MembersInjector;
import com.sankuai.sjst.rms.ls.table.service.TableServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.table.service.TableServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.event.service.WaimaiEventService_Factory;
import com.sankuai.sjst.rms.ls.wm.event.service.WaimaiEventService_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.interfaced.impl.WmInterfaceImpl_Factory;
import com.sankuai.sjst.rms.ls.wm.interfaced.impl.WmInterfaceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.print.PrintRemote;
import com.sankuai.sjst.rms.ls.wm.print.PrintRemote_Factory;
import com.sankuai.sjst.rms.ls.wm.print.PrintRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.remote.WmRemote_Factory;
import com.sankuai.sjst.rms.ls.wm.remote.WmRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.service.WmInvoiceService_Factory;
import com.sankuai.sjst.rms.ls.wm.service.WmInvoiceService_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.service.WmService_Factory;
import com.sankuai.sjst.rms.ls.wm.service.WmService_MembersInjector;

import dagger.MembersInjector;
import dagger.b;

import javax.inject.Provider;
import javax.inject.a;

/**
 * Holds one provider per injectable type and links them through fields. A field passed to a
 * factory or members injector is read at the moment of the call, so a field that is still null
 * then stays null inside that factory. The order of assignments in the initializers is therefore a
 * dependency order: each provider must be assigned before any later call passes it on.
 */
public final class DaggerInjector implements Injector {
  /**
   * Injector for the invoice-package AccountRemote. The fields ending in 2 exist because two
   * classes share the simple name AccountRemote.
   */
  private b<com.sankuai.sjst.rms.ls.invoice.remote.AccountRemote> accountRemoteMembersInjector2;

  /**
   * Order-package AccountRemote. The staff commission and order table wiring read it, but
   * initialize2 does not assign it, so it must be set before that method runs.
   */
  private a<AccountRemote> accountRemoteProvider;

  /**
   * Invoice-package AccountRemote, built in initialize2 from the account thrift provider.
   */
  private a<com.sankuai.sjst.rms.ls.invoice.remote.AccountRemote> accountRemoteProvider2;

  private b<ActivityEventService> activityEventServiceMembersInjector;

  private a<ActivityEventService> activityEventServiceProvider;

  private a<BizPermissionCheckerFactory> bizPermissionCheckerFactoryProvider;

  private b<CloudConfigServiceImpl> cloudConfigServiceImplMembersInjector;

  private a<CloudConfigServiceImpl> cloudConfigServiceImplProvider;

  private b<ConfigDao> configDaoMembersInjector;

  private a<ConfigDao> configDaoProvider;

  private b<ConfigServiceImpl> configServiceImplMembersInjector;

  private a<ConfigServiceImpl> configServiceImplProvider;

  private a<ConfigServiceRemote> configServiceRemoteProvider;

  private b<KdsServiceImpl> kdsServiceImplMembersInjector;

  private a<KdsServiceImpl> kdsServiceImplProvider;

  private b<MDConfigCacheService> mDConfigCacheServiceMembersInjector;

  private a<MDConfigCacheService> mDConfigCacheServiceProvider;

  private b<MandatoryDishesService> mandatoryDishesServiceMembersInjector;

  private a<MandatoryDishesService> mandatoryDishesServiceProvider;

  private b<MessageSender> messageSenderMembersInjector;

  private a<MessageSender> messageSenderProvider;

  private b<MsgCenterSender> msgCenterSenderMembersInjector;

  private a<MsgCenterSender> msgCenterSenderProvider;

  private a<OrderCalculateService> orderCalculateServiceProvider;

  private a<OrderDao> orderDaoProvider;

  private a<OrderNoService> orderNoServiceProvider;

  private b<OrderStaffCommissionService> orderStaffCommissionServiceMembersInjector;

  private a<OrderStaffCommissionService> orderStaffCommissionServiceProvider;

  private b<OrderTableService> orderTableServiceMembersInjector;

  private a<OrderTableService> orderTableServiceProvider;

  private b<PermissionConfigService> permissionConfigServiceMembersInjector;

  private a<PermissionConfigService> permissionConfigServiceProvider;

  private a<PermissionHelper> permissionHelperProvider;

  private b<PermissionServiceImpl> permissionServiceImplMembersInjector;

  private a<PermissionServiceImpl> permissionServiceImplProvider;

  private b<PrintInterfaceImpl> printInterfaceImplMembersInjector;

  private a<PrintInterfaceImpl> printInterfaceImplProvider;

  private b<PrintRemote> printRemoteMembersInjector;

  private a<PrintRemote> printRemoteProvider;

  private b<PrintServiceImpl> printServiceImplMembersInjector;

  private a<PrintServiceImpl> printServiceImplProvider;

  private b<PrinterExtraServiceImpl> printerExtraServiceImplMembersInjector;

  private a<PrinterExtraServiceImpl> printerExtraServiceImplProvider;

  private b<PrinterServiceImpl> printerServiceImplMembersInjector;

  private a<PrinterServiceImpl> printerServiceImplProvider;

  private a<IAccountServiceThrift.Iface> provideAccountServiceThriftProvider;

  private a<AreaDao> provideAreaDaoProvider;

  private a<BackupPrinterDao> provideBackupPrinterDaoProvider;

  private a<CloudApi> provideCloudApiServiceProvider;

  private a<CloudConfigService> provideCloudConfigServiceImplProvider;

  private a<ConfigServiceFacade.Iface> provideConfigServiceFacadeImplProvider;

  private a<com.sankuai.sjst.rms.ls.print.service.ConfigService> provideConfigServiceImplProvider;

  /**
   * The suffixes 8 to 11 pair each connection provider with the data store of the same number: 8
   * print, 9 table, 10 rota, 11 permission. Each DAO provider in initialize2 is built from its own
   * module's connection.
   */
  private a<c> provideConnectionProvider10;

  private a<c> provideConnectionProvider11;

  private a<c> provideConnectionProvider8;

  private a<c> provideConnectionProvider9;

  /**
   * Each data store is created with no arguments. It is the only input of the connection provider
   * with the same number, so it has to be assigned before that connection.
   */
  private a<DefaultDataSourceStore> provideDataStoreProvider10;

  private a<DefaultDataSourceStore> provideDataStoreProvider11;

  private a<DefaultDataSourceStore> provideDataStoreProvider8;

  private a<DefaultDataSourceStore> provideDataStoreProvider9;

  private a<IEventService> provideEventServiceImplProvider;

  private a<IGoodsService> provideGoodsServiceImplProvider;

  private a<InterimAuthActionDao> provideInterimAuthActionDaoProvider;

  private a<InterimAuthDao> provideInterimAuthDaoProvider;

  private a<JobDao> provideJobDaoProvider;

  private a<IKdsService> provideKdsServiceImplProvider;

  private a<OrderBaseDao> provideOrderBaseDaoProvider;

  private a<OrderDiscountDao> provideOrderDiscountDaoProvider;

  private a<OrderGoodsDao> provideOrderGoodsDaoProvider;

  private a<OrderLogDao> provideOrderLogDaoProvider;

  // Wires the kds, print, table, waimai, order, rota and permission providers in dependency order.
  private void initialize2(final Builder builder) {
    // kdsServiceImplMembersInjector is read here but not assigned in this method, so it must be
    // set before initialize2 is called. The KDS module provider is built first because the waimai
    // event service, near the end, captures provideKdsServiceImplProvider.
    this.kdsServiceImplProvider =
        dagger.internal.c.a(
            KdsServiceImpl_Factory.create(kdsServiceImplMembersInjector));
    this.provideKdsServiceImplProvider =
        dagger.internal.c.a(
            KdsModule_ProvideKdsServiceImplFactory.create(kdsServiceImplProvider));
    // provideAccountServiceThriftProvider must already be set. It is captured here and again by
    // PermissionServiceImpl.
    this.accountRemoteMembersInjector2 =
        com.sankuai.sjst.rms.ls.invoice.remote.AccountRemote_MembersInjector.create(
            provideAccountServiceThriftProvider);
    this.accountRemoteProvider2 =
        dagger.internal.c.a(
            com.sankuai.sjst.rms.ls.invoice.remote.AccountRemote_Factory.create(
                accountRemoteMembersInjector2));
    // Print module: the data store first, then its connection, then every print DAO from that one
    // connection provider.
    this.provideDataStoreProvider8 =
        dagger.internal.c.a(PrintModule_ProvideDataStoreFactory.create());
    this.provideConnectionProvider8 =
        dagger.internal.c.a(
            PrintModule_ProvideConnectionFactory.create((Provider) provideDataStoreProvider8));
    this.providePrinterDaoProvider =
        dagger.internal.c.a(
            PrintModule_ProvidePrinterDaoFactory.create((Provider) provideConnectionProvider8));
    this.providePrinterConfigDaoProvider =
        dagger.internal.c.a(
            PrintModule_ProvidePrinterConfigDaoFactory.create((Provider) provideConnectionProvider8));
    this.providePrinterBindDaoProvider =
        dagger.internal.c.a(
            PrintModule_ProvidePrinterBindDaoFactory.create((Provider) provideConnectionProvider8));
    // ConfigDao gets the config facade instead of the print connection.
    // provideConfigServiceFacadeImplProvider must be assigned before this method, because
    // CloudConfigServiceImpl, MDConfigCacheService, MandatoryDishesService, RotaConfigRemote and
    // PermissionConfigService also capture it.
    this.configDaoMembersInjector =
        ConfigDao_MembersInjector.create((Provider) provideConfigServiceFacadeImplProvider);
    this.configDaoProvider =
        dagger.internal.c.a(
            ConfigDao_Factory.create((MembersInjector) configDaoMembersInjector));
    this.provideJobDaoProvider =
        dagger.internal.c.a(
            PrintModule_ProvideJobDaoFactory.create((Provider) provideConnectionProvider8));
    // Both senders capture pushSenderProvider, which this method reads without assigning. The
    // waimai event service captures it again.
    this.messageSenderMembersInjector =
        MessageSender_MembersInjector.create((Provider) pushSenderProvider);
    this.messageSenderProvider =
        dagger.internal.c.a(
            MessageSender_Factory.create((MembersInjector) messageSenderMembersInjector));
    this.msgCenterSenderMembersInjector =
        MsgCenterSender_MembersInjector.create((Provider) pushSenderProvider);
    this.msgCenterSenderProvider =
        dagger.internal.c.a(
            MsgCenterSender_Factory.create((MembersInjector) msgCenterSenderMembersInjector));
    this.provideBackupPrinterDaoProvider =
        dagger.internal.c.a(
            PrintModule_ProvideBackupPrinterDaoFactory.create((Provider) provideConnectionProvider8));
    // The raw (Provider) casts turn off generic type checks, so arguments match parameters by
    // position only. A swapped pair still compiles, and where the types differ it would show up
    // only at injection time as a ClassCastException. This order has to follow the parameter order
    // of PrinterServiceImpl_MembersInjector.create.
    this.printerServiceImplMembersInjector =
        PrinterServiceImpl_MembersInjector.create(
            (Provider) providePrinterDaoProvider,
            (Provider) providePrinterConfigDaoProvider,
            (Provider) providePrinterBindDaoProvider,
            (Provider) configDaoProvider,
            (Provider) provideJobDaoProvider,
            (Provider) messageSenderProvider,
            (Provider) msgCenterSenderProvider,
            (Provider) provideBackupPrinterDaoProvider);
    this.printerServiceImplProvider =
        dagger.internal.c.a(
            PrinterServiceImpl_Factory.create((MembersInjector) printerServiceImplMembersInjector));
    this.providePrinterServiceImplProvider =
        dagger.internal.c.a(
            PrintModule_ProvidePrinterServiceImplFactory.create((Provider) printerServiceImplProvider));
    // CloudConfigServiceImpl and PrinterExtraServiceImpl are wired before PrintServiceImpl because
    // its injector takes their module providers. Moving this block below the PrintServiceImpl
    // injector would hand it null providers.
    this.cloudConfigServiceImplMembersInjector =
        CloudConfigServiceImpl_MembersInjector.create(
            (Provider) provideConfigServiceFacadeImplProvider);
    this.cloudConfigServiceImplProvider =
        dagger.internal.c.a(
            CloudConfigServiceImpl_Factory.create((MembersInjector) cloudConfigServiceImplMembersInjector));
    this.provideCloudConfigServiceImplProvider =
        dagger.internal.c.a(
            PrintModule_ProvideCloudConfigServiceImplFactory.create((Provider) cloudConfigServiceImplProvider));
    this.printerExtraServiceImplMembersInjector =
        PrinterExtraServiceImpl_MembersInjector.create(
            (Provider) providePrinterBindDaoProvider, (Provider) providePrinterDaoProvider);
    this.printerExtraServiceImplProvider =
        dagger.internal.c.a(
            PrinterExtraServiceImpl_Factory.create((MembersInjector) printerExtraServiceImplMembersInjector));
    this.providePrinterExtraServiceImplProvider =
        dagger.internal.c.a(
            PrintModule_ProvidePrinterExtraServiceImplFactory.create((Provider) printerExtraServiceImplProvider));
    // The first six arguments match PrinterServiceImpl's injector. The last two differ: the cloud
    // config and printer extra services replace the message-center sender and the backup printer
    // DAO.
    this.printServiceImplMembersInjector =
        PrintServiceImpl_MembersInjector.create(
            (Provider) providePrinterDaoProvider,
            (Provider) providePrinterConfigDaoProvider,
            (Provider) providePrinterBindDaoProvider,
            (Provider) configDaoProvider,
            (Provider) provideJobDaoProvider,
            (Provider) messageSenderProvider,
            (Provider) provideCloudConfigServiceImplProvider,
            (Provider) providePrinterExtraServiceImplProvider);
    this.printServiceImplProvider =
        dagger.internal.c.a(
            PrintServiceImpl_Factory.create((MembersInjector) printServiceImplMembersInjector));
    this.providePrintServiceImplProvider =
        dagger.internal.c.a(
            PrintModule_ProvidePrintServiceImplFactory.create((Provider) printServiceImplProvider));
    // Also captures provideCloudApiServiceProvider, which must be set before this method. The
    // waimai, invoice and permission wiring below capture the same provider.
    this.configServiceImplMembersInjector =
        ConfigServiceImpl_MembersInjector.create(
            (Provider) configDaoProvider,
            (Provider) providePrinterConfigDaoProvider,
            (Provider) messageSenderProvider,
            (Provider) provideCloudApiServiceProvider);
    this.configServiceImplProvider =
        dagger.internal.c.a(
            ConfigServiceImpl_Factory.create((MembersInjector) configServiceImplMembersInjector));
    this.provideConfigServiceImplProvider =
        dagger.internal.c.a(
            PrintModule_ProvideConfigServiceImplFactory.create((Provider) configServiceImplProvider));
    // The table module is wired inside the print sequence because PrintInterfaceImpl, which comes
    // right after it, needs provideTableServiceImplProvider.
    this.provideDataStoreProvider9 =
        dagger.internal.c.a(TableModule_ProvideDataStoreFactory.create());
    this.provideConnectionProvider9 =
        dagger.internal.c.a(
            TableModule_ProvideConnectionFactory.create((Provider) provideDataStoreProvider9));
    this.provideTableActivityDaoProvider =
        dagger.internal.c.a(
            TableModule_ProvideTableActivityDaoFactory.create((Provider) provideConnectionProvider9));
    this.provideTableDaoProvider =
        dagger.internal.c.a(
            TableModule_ProvideTableDaoFactory.create((Provider) provideConnectionProvider9));
    this.provideAreaDaoProvider =
        dagger.internal.c.a(
            TableModule_ProvideAreaDaoFactory.create((Provider) provideConnectionProvider9));
    this.provideWaiterTablesDaoProvider =
        dagger.internal.c.a(
            TableModule_ProvideWaiterTablesDaoFactory.create((Provider) provideConnectionProvider9));
    // TableConfigCacheService takes the same table and area DAO providers as TableServiceImpl, so
    // both read through the table module's single connection provider.
    this.tableConfigCacheServiceMembersInjector =
        TableConfigCacheService_MembersInjector.create(
            (Provider) provideTableDaoProvider, (Provider) provideAreaDaoProvider);
    this.tableConfigCacheServiceProvider =
        dagger.internal.c.a(
            TableConfigCacheService_Factory.create((MembersInjector) tableConfigCacheServiceMembersInjector));
    // provideEventServiceImplProvider is read but not assigned here. The rota event service
    // captures it as well.
    this.activityEventServiceMembersInjector =
        ActivityEventService_MembersInjector.create((Provider) provideEventServiceImplProvider);
    this.activityEventServiceProvider =
        dagger.internal.c.a(
            ActivityEventService_Factory.create((MembersInjector) activityEventServiceMembersInjector));
    this.tableServiceImplMembersInjector =
        TableServiceImpl_MembersInjector.create(
            (Provider) provideTableActivityDaoProvider,
            (Provider) provideTableDaoProvider,
            (Provider) provideAreaDaoProvider,
            (Provider) provideWaiterTablesDaoProvider,
            (Provider) tableConfigCacheServiceProvider,
            (Provider) activityEventServiceProvider);
    this.tableServiceImplProvider =
        dagger.internal.c.a(TableServiceImpl_Factory.create((MembersInjector) tableServiceImplMembersInjector));
    this.provideTableServiceImplProvider =
        dagger.internal.c.a(
            TableModule_ProvideTableServiceImplFactory.create((Provider) tableServiceImplProvider));
    // Collects the printer, print, printer extra, print config and table services, all assigned
    // above. The print remote and the waimai wiring below depend on the module provider built from
    // this.
    this.printInterfaceImplMembersInjector =
        PrintInterfaceImpl_MembersInjector.create(
            (Provider) providePrinterServiceImplProvider,
            (Provider) providePrintServiceImplProvider,
            (Provider) providePrinterExtraServiceImplProvider,
            (Provider) provideConfigServiceImplProvider,
            (Provider) provideTableServiceImplProvider);
    this.printInterfaceImplProvider =
        dagger.internal.c.a(
            PrintInterfaceImpl_Factory.create((MembersInjector) printInterfaceImplMembersInjector));
    this.providePrintInterfaceImplProvider =
        dagger.internal.c.a(
            PrintModule_ProvidePrintInterfaceImplFactory.create((Provider) printInterfaceImplProvider));
    // provideGoodsServiceImplProvider must be set before this method. MandatoryDishesService
    // captures it too.
    this.printRemoteMembersInjector =
        PrintRemote_MembersInjector.create(
            (Provider) providePrintInterfaceImplProvider, (Provider) provideGoodsServiceImplProvider);
    this.printRemoteProvider =
        dagger.internal.c.a(
            PrintRemote_Factory.create((MembersInjector) printRemoteMembersInjector));
    this.wmRemoteMembersInjector =
        WmRemote_MembersInjector.create((Provider) provideCloudApiServiceProvider);
    this.wmRemoteProvider =
        dagger.internal.c.a(
            WmRemote_Factory.create((MembersInjector) wmRemoteMembersInjector));
    // Needs printRemoteProvider, wmRemoteProvider and provideKdsServiceImplProvider from earlier
    // in this method, plus the cloud API and push sender providers set before it.
    this.waimaiEventServiceMembersInjector =
        WaimaiEventService_MembersInjector.create(
            (Provider) provideCloudApiServiceProvider,
            (Provider) printRemoteProvider,
            (Provider) msgCenterSenderProvider,
            (Provider) pushSenderProvider,
            (Provider) wmRemoteProvider,
            (Provider) provideKdsServiceImplProvider);
    this.waimaiEventServiceProvider =
        dagger.internal.c.a(
            WaimaiEventService_Factory.create((MembersInjector) waimaiEventServiceMembersInjector));
    // WmService and WmInvoiceService both capture waimaiEventServiceProvider, so the event service
    // must be wired before either of them.
    this.wmServiceMembersInjector =
        WmService_MembersInjector.create(
            (Provider) provideCloudApiServiceProvider,
            (Provider) printRemoteProvider,
            (Provider) waimaiEventServiceProvider,
            (Provider) wmRemoteProvider);
    this.wmServiceProvider =
        dagger.internal.c.a(
            WmService_Factory.create((MembersInjector) wmServiceMembersInjector));
    this.wmInvoiceServiceMembersInjector =
        WmInvoiceService_MembersInjector.create(
            (Provider) provideCloudApiServiceProvider,
            (Provider) waimaiEventServiceProvider,
            (Provider) printRemoteProvider);
    this.wmInvoiceServiceProvider =
        dagger.internal.c.a(
            WmInvoiceService_Factory.create((MembersInjector) wmInvoiceServiceMembersInjector));
    this.wmInterfaceImplMembersInjector =
        WmInterfaceImpl_MembersInjector.create(
            (Provider) wmServiceProvider, (Provider) wmInvoiceServiceProvider);
    this.wmInterfaceImplProvider =
        dagger.internal.c.a(
            WmInterfaceImpl_Factory.create((MembersInjector) wmInterfaceImplMembersInjector));
    this.provideWmInterfaceImplProvider =
        dagger.internal.c.a(
            WaiMaiModule_ProvideWmInterfaceImplFactory.create((Provider) wmInterfaceImplProvider));
    // The invoice-side WMRemote wraps the waimai module provider, so it has to follow the provider
    // built just above.
    this.wMRemoteMembersInjector =
        WMRemote_MembersInjector.create(provideWmInterfaceImplProvider);
    this.wMRemoteProvider =
        dagger.internal.c.a(
            WMRemote_Factory.create(wMRemoteMembersInjector));
    // The order-package TableRemote reads the table service through the module provider, so it
    // must follow the table wiring.
    this.tableRemoteMembersInjector =
        TableRemote_MembersInjector.create(provideTableServiceImplProvider);
    this.tableRemoteProvider =
        dagger.internal.c.a(
            TableRemote_Factory.create(tableRemoteMembersInjector));
    this.mDConfigCacheServiceMembersInjector =
        MDConfigCacheService_MembersInjector.create(provideConfigServiceFacadeImplProvider);
    this.mDConfigCacheServiceProvider =
        dagger.internal.c.a(
            MDConfigCacheService_Factory.create(mDConfigCacheServiceMembersInjector));
    // mDConfigCacheServiceProvider is built just above and must stay ahead of this call. The goods
    // and config facade providers come from before this method.
    this.mandatoryDishesServiceMembersInjector =
        MandatoryDishesService_MembersInjector.create(
            mDConfigCacheServiceProvider,
            provideGoodsServiceImplProvider,
            provideConfigServiceFacadeImplProvider);
    this.mandatoryDishesServiceProvider =
        dagger.internal.c.a(
            MandatoryDishesService_Factory.create(mandatoryDishesServiceMembersInjector));
    // Uses the order-package AccountRemote (accountRemoteProvider), not the invoice one built at
    // the top of this method. accountRemoteProvider and configServiceRemoteProvider must both be
    // set before this method.
    this.orderStaffCommissionServiceMembersInjector =
        OrderStaffCommissionService_MembersInjector.create(
            accountRemoteProvider, configServiceRemoteProvider);
    this.orderStaffCommissionServiceProvider =
        dagger.internal.c.a(
            OrderStaffCommissionService_Factory.create(orderStaffCommissionServiceMembersInjector));
    // Sixteen providers in positional order. Four come from this method and must stay above this
    // call: the table service, table remote, mandatory dishes and staff commission. The rest are
    // read from fields that have to be assigned before initialize2 runs: the order DAOs, order
    // number, calculation, config remote, VIP remote and the others.
    this.orderTableServiceMembersInjector =
        OrderTableService_MembersInjector.create(
            orderDaoProvider,
            provideTableServiceImplProvider,
            tableRemoteProvider,
            provideOrderBaseDaoProvider,
            accountRemoteProvider,
            provideOrderLogDaoProvider,
            orderNoServiceProvider,
            provideOrderStaffDaoProvider,
            provideOrderGoodsDaoProvider,
            orderCalculateServiceProvider,
            mandatoryDishesServiceProvider,
            configServiceRemoteProvider,
            provideOrderDiscountDaoProvider,
            vipRemoteProvider,
            provideOrderServiceFeeDaoProvider,
            orderStaffCommissionServiceProvider);
    this.orderTableServiceProvider =
        dagger.internal.c.a(
            OrderTableService_Factory.create(orderTableServiceMembersInjector));
    // Rota module: its own data store and connection, then the base, summary and login-info DAOs
    // on that connection.
    this.provideDataStoreProvider10 =
        dagger.internal.c.a(RotaModule_ProvideDataStoreFactory.create());
    this.provideConnectionProvider10 =
        dagger.internal.c.a(
            RotaModule_ProvideConnectionFactory.create((Provider) provideDataStoreProvider10));
    this.provideRotaBaseDaoProvider =
        dagger.internal.c.a(
            RotaModule_ProvideRotaBaseDaoFactory.create((Provider) provideConnectionProvider10));
    this.provideRotaSummaryDaoProvider =
        dagger.internal.c.a(
            RotaModule_ProvideRotaSummaryDaoFactory.create((Provider) provideConnectionProvider10));
    this.provideRotaLoginInfoDaoProvider =
        dagger.internal.c.a(
            RotaModule_ProvideRotaLoginInfoDaoFactory.create((Provider) provideConnectionProvider10));
    // RotaBaseService needs the event service and the config remote as well as the three DAOs, so
    // both are wired before its injector.
    this.rotaEventServiceMembersInjector =
        RotaEventService_MembersInjector.create((Provider) provideEventServiceImplProvider);
    this.rotaEventServiceProvider =
        dagger.internal.c.a(
            RotaEventService_Factory.create((MembersInjector) rotaEventServiceMembersInjector));
    this.rotaConfigRemoteMembersInjector =
        RotaConfigRemote_MembersInjector.create((Provider) provideConfigServiceFacadeImplProvider);
    this.rotaConfigRemoteProvider =
        dagger.internal.c.a(
            RotaConfigRemote_Factory.create((MembersInjector) rotaConfigRemoteMembersInjector));
    this.rotaBaseServiceMembersInjector =
        RotaBaseService_MembersInjector.create(
            (Provider) provideRotaBaseDaoProvider,
            (Provider) provideRotaSummaryDaoProvider,
            (Provider) provideRotaLoginInfoDaoProvider,
            (Provider) rotaEventServiceProvider,
            (Provider) rotaConfigRemoteProvider);
    this.rotaBaseServiceProvider =
        dagger.internal.c.a(
            RotaBaseService_Factory.create((MembersInjector) rotaBaseServiceMembersInjector));
    this.rotaRemoteServiceImplMembersInjector =
        RotaRemoteServiceImpl_MembersInjector.create((Provider) rotaBaseServiceProvider);
    this.rotaRemoteServiceImplProvider =
        dagger.internal.c.a(
            RotaRemoteServiceImpl_Factory.create((MembersInjector) rotaRemoteServiceImplMembersInjector));
    this.provideRotaRemoteServiceImplProvider =
        dagger.internal.c.a(
            RotaModule_ProvideRotaRemoteServiceImplFactory.create((Provider) rotaRemoteServiceImplProvider));
    // The order-package RotaRemote wraps the rota module provider built just above, not
    // RotaRemoteServiceImpl directly.
    this.rotaRemoteMembersInjector =
        RotaRemote_MembersInjector.create(provideRotaRemoteServiceImplProvider);
    this.rotaRemoteProvider =
        dagger.internal.c.a(
            RotaRemote_Factory.create(rotaRemoteMembersInjector));
    // PermissionHelper and BizPermissionCheckerFactory are created with no dependencies. The
    // helper provider is captured twice, by PermissionConfigService and by PermissionServiceImpl.
    this.permissionHelperProvider =
        dagger.internal.c.a(PermissionHelper_Factory.create());
    this.permissionConfigServiceMembersInjector =
        PermissionConfigService_MembersInjector.create(
            (Provider) provideConfigServiceFacadeImplProvider, (Provider) permissionHelperProvider);
    this.permissionConfigServiceProvider =
        dagger.internal.c.a(
            PermissionConfigService_Factory.create((MembersInjector) permissionConfigServiceMembersInjector));
    this.bizPermissionCheckerFactoryProvider =
        dagger.internal.c.a(BizPermissionCheckerFactory_Factory.create());
    // The permission module gets its own data store and connection, and both interim auth DAOs use
    // them.
    this.provideDataStoreProvider11 =
        dagger.internal.c.a(PermissionModule_ProvideDataStoreFactory.create());
    this.provideConnectionProvider11 =
        dagger.internal.c.a(
            PermissionModule_ProvideConnectionFactory.create((Provider) provideDataStoreProvider11));
    this.provideInterimAuthDaoProvider =
        dagger.internal.c.a(
            PermissionModule_ProvideInterimAuthDaoFactory.create((Provider) provideConnectionProvider11));
    this.provideInterimAuthActionDaoProvider =
        dagger.internal.c.a(
            PermissionModule_ProvideInterimAuthActionDaoFactory.create((Provider) provideConnectionProvider11));
    // Seven arguments, matched by position. The account thrift and cloud API providers are set
    // before this method; the rest come from this permission block.
    this.permissionServiceImplMembersInjector =
        PermissionServiceImpl_MembersInjector.create(
            (Provider) permissionConfigServiceProvider,
            (Provider) permissionHelperProvider,
            (Provider) provideAccountServiceThriftProvider,
            (Provider) bizPermissionCheckerFactoryProvider,
            (Provider) provideCloudApiServiceProvider,
            (Provider) provideInterimAuthDaoProvider,
            (Provider) provideInterimAuthActionDaoProvider);
    this.permissionServiceImplProvider =
        dagger.internal.c.a(
            PermissionServiceImpl_Factory.create((MembersInjector) permissionServiceImplMembersInjector));
    this.providePermissionServiceImplProvider =
        dagger.internal.c.a(
            PermissionModule_ProvidePermissionServiceImplFactory.create((Provider) permissionServiceImplProvider));
  }
}
