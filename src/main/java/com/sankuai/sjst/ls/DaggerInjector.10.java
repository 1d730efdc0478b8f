package com.sankuai.sjst.ls;

import com.sankuai.sjst.module.BookModule_ProvideBookDataServiceImplFactory;
import com.sankuai.sjst.module.BookModule_ProvideBookOrderDataDaoFactory;
import com.sankuai.sjst.module.BookModule_ProvideBookOrderPaySeqDaoFactory;
import com.sankuai.sjst.module.BookModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.BookModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.BookModule_ProvideIBillingDataServiceImplFactory;
import com.sankuai.sjst.module.InvoiceModule_ProvideInvoiceServiceImplFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderInterfaceImplFactory;
import com.sankuai.sjst.module.PrintModule_ProvideConfigExtraServiceImplFactory;
import com.sankuai.sjst.module.PrintModule_ProvideReceiptServiceImplFactory;
import com.sankuai.sjst.rms.ls.book.db.dao.BookDataDao;
import com.sankuai.sjst.rms.ls.book.db.dao.BookDataDao_Factory;
import com.sankuai.sjst.rms.ls.book.db.dao.BookDataDao_MembersInjector;
import com.sankuai.sjst.rms.ls.book.remote.BookDataRemote;
import com.sankuai.sjst.rms.ls.book.remote.BookDataRemote_Factory;
import com.sankuai.sjst.rms.ls.book.remote.BookDataRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.book.remote.RemoteReq_Factory;
import com.sankuai.sjst.rms.ls.book.remote.RemoteReq_MembersInjector;
import com.sankuai.sjst.rms.ls.book.remote.RemoteRotaService_Factory;
import com.sankuai.sjst.rms.ls.book.remote.RemoteRotaService_MembersInjector;
import com.sankuai.sjst.rms.ls.book.service.BookDataConvertService;
import com.sankuai.sjst.rms.ls.book.service.BookDataConvertService_Factory;
import com.sankuai.sjst.rms.ls.book.service.BookDataConvertService_MembersInjector;
import com.sankuai.sjst.rms.ls.book.service.BookDataServiceImpl;
import com.sankuai.sjst.rms.ls.book.service.BookDataServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.book.service.BookDataServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.book.service.BookDataSyncEventService;
import com.sankuai.sjst.rms.ls.book.service.BookDataSyncEventService_Factory;
import com.sankuai.sjst.rms.ls.book.service.BookDataSyncEventService_MembersInjector;
import com.sankuai.sjst.rms.ls.config.service.IBillingDataServiceImpl;
import com.sankuai.sjst.rms.ls.config.service.IBillingDataServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.invoice.remote.CloudApiRemote;
import com.sankuai.sjst.rms.ls.invoice.remote.CloudApiRemote_Factory;
import com.sankuai.sjst.rms.ls.invoice.remote.CloudApiRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.remote.OrderRemote;
import com.sankuai.sjst.rms.ls.invoice.remote.OrderRemote_Factory;
import com.sankuai.sjst.rms.ls.invoice.remote.OrderRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.service.InvoiceServiceImpl;
import com.sankuai.sjst.rms.ls.invoice.service.InvoiceServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.invoice.service.InvoiceServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsRetreatCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsRetreatCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsRetreatCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderGoodsController;
import com.sankuai.sjst.rms.ls.order.api.OrderGoodsController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderGoodsController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService_Factory;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterfaceImpl;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterfaceImpl_Factory;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterfaceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderGoodsManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderGoodsManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderGoodsManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderInvoiceManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderInvoiceManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderInvoiceManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderPermissionManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderPermissionManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderPermissionManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderPrintManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderPrintManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderPrintManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderServiceFeeManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderServiceFeeManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderTableManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderTableManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderUpdateManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderUpdateManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.BillRemote;
import com.sankuai.sjst.rms.ls.order.remote.BillRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.BillRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.BookRemote;
import com.sankuai.sjst.rms.ls.order.remote.BookRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.BookRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.OdcRemote;
import com.sankuai.sjst.rms.ls.order.remote.OdcRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.OdcRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.OrderInvoiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.OrderInvoiceRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.OrderInvoiceRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.PermissionRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.PermissionRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.QrCodeRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.QrCodeRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.BookOrderService;
import com.sankuai.sjst.rms.ls.order.service.BookOrderService_Factory;
import com.sankuai.sjst.rms.ls.order.service.BookOrderService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderCalculateService;
import com.sankuai.sjst.rms.ls.order.service.OrderGoodsService;
import com.sankuai.sjst.rms.ls.order.service.OrderGoodsService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderGoodsService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderInvoiceService;
import com.sankuai.sjst.rms.ls.order.service.OrderInvoiceService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderInvoiceService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderKdsAdapterService;
import com.sankuai.sjst.rms.ls.order.service.OrderKdsAdapterService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderKdsAdapterService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderManageService;
import com.sankuai.sjst.rms.ls.order.service.OrderManageService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderManageService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderNoService;
import com.sankuai.sjst.rms.ls.order.service.OrderServiceFeeService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderServiceFeeService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderUpdateService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderUpdateService_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigExtraQueryListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigExtraQueryListServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigExtraQueryListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryOneServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryOneServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryOneServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintTestServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintTestServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ConfigController;
import com.sankuai.sjst.rms.ls.print.api.ConfigController_Factory;
import com.sankuai.sjst.rms.ls.print.api.ConfigController_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.PrintController_Factory;
import com.sankuai.sjst.rms.ls.print.api.PrintController_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.impl.ConfigExtraServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.ConfigExtraServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.ConfigExtraServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.impl.ReceiptServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.ReceiptServiceImpl_MembersInjector;

import dagger.MembersInjector;
import dagger.b;

import javax.inject.Provider;
import javax.inject.a;

/**
 * Holds the dependency graph as fields. For most classes there is a members injector, built from
 * the providers of that class's dependencies, and a provider built from that injector. A field can
 * only be passed to a later create call once it has been assigned, so the order of statements in
 * the initialize methods follows the order of dependencies.
 */
public final class DaggerInjector implements Injector {
    private a<AccountRemote> accountRemoteProvider;
    /**
     * The suffix 2 separates a second type with the same simple name. Here it is the AccountRemote
     * from the invoice.remote package; the field above holds the order.remote one.
     */
    private a<com.sankuai.sjst.rms.ls.invoice.remote.AccountRemote> accountRemoteProvider2;
    private b<ApiPrintConfigExtraQueryListServlet> apiPrintConfigExtraQueryListServletMembersInjector;
    private a<ApiPrintConfigExtraQueryListServlet> apiPrintConfigExtraQueryListServletProvider;
    private b<ApiPrintConfigQueryOneServlet> apiPrintConfigQueryOneServletMembersInjector;
    private a<ApiPrintConfigQueryOneServlet> apiPrintConfigQueryOneServletProvider;
    private b<ApiPrintTestServlet> apiPrintTestServletMembersInjector;
    private b<ApiV1OrderGoodsRetreatCancelServlet> apiV1OrderGoodsRetreatCancelServletMembersInjector;
    private a<ApiV1OrderGoodsRetreatCancelServlet> apiV1OrderGoodsRetreatCancelServletProvider;
    private b<BillRemote> billRemoteMembersInjector;
    private a<BillRemote> billRemoteProvider;
    private b<BookDataConvertService> bookDataConvertServiceMembersInjector;
    private a<BookDataConvertService> bookDataConvertServiceProvider;
    private b<BookDataDao> bookDataDaoMembersInjector;
    private a<BookDataDao> bookDataDaoProvider;
    private b<BookDataRemote> bookDataRemoteMembersInjector;
    private a<BookDataRemote> bookDataRemoteProvider;
    private b<BookDataServiceImpl> bookDataServiceImplMembersInjector;
    private a<BookDataServiceImpl> bookDataServiceImplProvider;
    private b<BookDataSyncEventService> bookDataSyncEventServiceMembersInjector;
    private a<BookDataSyncEventService> bookDataSyncEventServiceProvider;
    private b<BookOrderService> bookOrderServiceMembersInjector;
    private a<BookOrderService> bookOrderServiceProvider;
    private b<BookRemote> bookRemoteMembersInjector;
    private a<BookRemote> bookRemoteProvider;
    private b<CloudApiRemote> cloudApiRemoteMembersInjector;
    private a<CloudApiRemote> cloudApiRemoteProvider;
    private b<ConfigController> configControllerMembersInjector;
    private a<ConfigController> configControllerProvider;
    private b<ConfigExtraServiceImpl> configExtraServiceImplMembersInjector;
    private a<ConfigExtraServiceImpl> configExtraServiceImplProvider;
    private a<ConfigServiceRemote> configServiceRemoteProvider;
    private a<IBillingDataServiceImpl> iBillingDataServiceImplProvider;
    private b<InvoiceServiceImpl> invoiceServiceImplMembersInjector;
    private a<InvoiceServiceImpl> invoiceServiceImplProvider;
    private b<OdcRemote> odcRemoteMembersInjector;
    private a<OdcRemote> odcRemoteProvider;
    private a<OrderCalculateService> orderCalculateServiceProvider;
    private a<OrderDao> orderDaoProvider;
    private a<OrderEventService> orderEventServiceProvider;
    private b<OrderGoodsController> orderGoodsControllerMembersInjector;
    private a<OrderGoodsController> orderGoodsControllerProvider;
    private b<OrderGoodsManager> orderGoodsManagerMembersInjector;
    private a<OrderGoodsManager> orderGoodsManagerProvider;
    private b<OrderGoodsService> orderGoodsServiceMembersInjector;
    private a<OrderGoodsService> orderGoodsServiceProvider;
    private b<OrderInterfaceImpl> orderInterfaceImplMembersInjector;
    private a<OrderInterfaceImpl> orderInterfaceImplProvider;
    private b<OrderInvoiceManager> orderInvoiceManagerMembersInjector;
    private a<OrderInvoiceManager> orderInvoiceManagerProvider;
    private b<OrderInvoiceRemote> orderInvoiceRemoteMembersInjector;
    private a<OrderInvoiceRemote> orderInvoiceRemoteProvider;
    private b<OrderInvoiceService> orderInvoiceServiceMembersInjector;
    private a<OrderInvoiceService> orderInvoiceServiceProvider;
    private b<OrderKdsAdapterService> orderKdsAdapterServiceMembersInjector;
    private a<OrderKdsAdapterService> orderKdsAdapterServiceProvider;
    private b<OrderManageService> orderManageServiceMembersInjector;
    private a<OrderManageService> orderManageServiceProvider;
    private b<OrderManager> orderManagerMembersInjector;
    private a<OrderManager> orderManagerProvider;
    private a<OrderNoService> orderNoServiceProvider;
    private b<OrderPermissionManager> orderPermissionManagerMembersInjector;
    private a<OrderPermissionManager> orderPermissionManagerProvider;
    private b<OrderPrintManager> orderPrintManagerMembersInjector;
    private a<OrderPrintManager> orderPrintManagerProvider;
    private b<OrderRemote> orderRemoteMembersInjector;

    /**
     * This method reads fields that it never assigns, such as provideCloudApiServiceProvider,
     * pushSenderProvider, vipRemoteProvider and the provideOrder...DaoProvider fields. They must
     * already be set when it runs, because a null field is captured as null by the injector that
     * receives it. The method also breaks three dependency cycles, around OrderManageService,
     * OrderKdsAdapterService and OrderGoodsManager, by handing out placeholders and filling them
     * in later.
     */
    private void initialize3(Builder builder) {
        // The permission chain comes first because OrderService, OrderUpdateService and
        // OrderGoodsService further down all take orderPermissionManagerProvider.
        permissionRemoteMembersInjector = PermissionRemote_MembersInjector.create(providePermissionServiceImplProvider);
        permissionRemoteProvider = dagger.internal.c.a(PermissionRemote_Factory.create(permissionRemoteMembersInjector));
        orderPermissionManagerMembersInjector = OrderPermissionManager_MembersInjector.create(permissionRemoteProvider);
        orderPermissionManagerProvider = dagger.internal.c.a(OrderPermissionManager_Factory.create(orderPermissionManagerMembersInjector));
        iBillingDataServiceImplProvider = dagger.internal.c.a(IBillingDataServiceImpl_Factory.create());
        // BillRemote receives the provider produced through the BookModule method, not
        // iBillingDataServiceImplProvider itself. Whatever that module method adds therefore
        // applies to every BillRemote.
        provideIBillingDataServiceImplProvider = dagger.internal.c.a(BookModule_ProvideIBillingDataServiceImplFactory.create((Provider) iBillingDataServiceImplProvider));
        billRemoteMembersInjector = BillRemote_MembersInjector.create(provideIBillingDataServiceImplProvider);
        billRemoteProvider = dagger.internal.c.a(BillRemote_Factory.create(billRemoteMembersInjector));
        // Delegates stand in for providers that are part of a dependency cycle; they are resolved further down.
        this.orderKdsAdapterServiceProvider = new dagger.internal.b<>();
        // OrderService cannot get the real OrderKdsAdapterService provider yet. That provider
        // needs orderManageServiceProvider, which needs the order-interface chain, and that chain
        // needs orderServiceProvider. OrderService therefore takes the placeholder assigned just
        // above.
        orderServiceMembersInjector = OrderService_MembersInjector.create(
                orderDaoProvider,
                sellingOffRemoteProvider,
                provideOrderGoodsDaoProvider,
                provideOrderBaseDaoProvider,
                provideOrderDiscountDaoProvider,
                provideOrderLogDaoProvider,
                orderNoServiceProvider,
                orderEventServiceProvider,
                configServiceRemoteProvider,
                accountRemoteProvider,
                orderCalculateServiceProvider,
                provideOrderBatchDaoProvider,
                vipRemoteProvider,
                provideOrderStaffDaoProvider,
                provideOrderPayDaoProvider,
                provideCloudApiServiceProvider,
                rotaRemoteProvider,
                tableRemoteProvider,
                provideOrderServiceFeeDaoProvider,
                orderStaffCommissionServiceProvider,
                this.orderKdsAdapterServiceProvider,
                orderPermissionManagerProvider,
                billRemoteProvider);
        orderServiceProvider = dagger.internal.c.a(OrderService_Factory.create(orderServiceMembersInjector));
        pushRemoteMembersInjector = PushRemote_MembersInjector.create(pushSenderProvider);
        pushRemoteProvider = dagger.internal.c.a(PushRemote_Factory.create(pushRemoteMembersInjector));
        qrCodeRemoteMembersInjector = QrCodeRemote_MembersInjector.create(provideCloudApiServiceProvider);
        qrCodeRemoteProvider = dagger.internal.c.a(QrCodeRemote_Factory.create(qrCodeRemoteMembersInjector));
        // This is the PrintRemote from order.remote; its injector and provider fields carry the
        // suffix 2.
        printRemoteMembersInjector2 = com.sankuai.sjst.rms.ls.order.remote.PrintRemote_MembersInjector.create(
                providePrintInterfaceImplProvider,
                tableRemoteProvider,
                provideGoodsServiceImplProvider,
                accountRemoteProvider,
                vipRemoteProvider,
                qrCodeRemoteProvider,
                configServiceRemoteProvider);
        printRemoteProvider2 = dagger.internal.c.a(com.sankuai.sjst.rms.ls.order.remote.PrintRemote_Factory.create(printRemoteMembersInjector2));
        // Both book order DAOs below are built from the same provideConnectionProvider12 field,
        // which in turn is built from this data store provider.
        provideDataStoreProvider12 = dagger.internal.c.a(BookModule_ProvideDataStoreFactory.create());
        provideConnectionProvider12 = dagger.internal.c.a(BookModule_ProvideConnectionFactory.create((Provider) provideDataStoreProvider12));
        provideBookOrderDataDaoProvider = dagger.internal.c.a(BookModule_ProvideBookOrderDataDaoFactory.create((Provider) provideConnectionProvider12));
        provideBookOrderPaySeqDaoProvider = dagger.internal.c.a(BookModule_ProvideBookOrderPaySeqDaoFactory.create((Provider) provideConnectionProvider12));
        // The raw Provider and MembersInjector casts in this block turn off the compiler's check
        // of element types. Arguments are matched purely by position, so in the
        // BookDataConvertService call, swapping bookDataDaoProvider and remoteRotaServiceProvider
        // would still compile.
        bookDataDaoMembersInjector = BookDataDao_MembersInjector.create((Provider) provideBookOrderDataDaoProvider, (Provider) provideBookOrderPaySeqDaoProvider);
        bookDataDaoProvider = dagger.internal.c.a(BookDataDao_Factory.create((MembersInjector) bookDataDaoMembersInjector));
        remoteReqMembersInjector = RemoteReq_MembersInjector.create((Provider) provideCloudApiServiceProvider);
        remoteReqProvider = dagger.internal.c.a(RemoteReq_Factory.create((MembersInjector) remoteReqMembersInjector));
        bookDataRemoteMembersInjector = BookDataRemote_MembersInjector.create((Provider) remoteReqProvider);
        bookDataRemoteProvider = dagger.internal.c.a(BookDataRemote_Factory.create((MembersInjector) bookDataRemoteMembersInjector));
        remoteRotaServiceMembersInjector = RemoteRotaService_MembersInjector.create((Provider) provideRotaRemoteServiceImplProvider);
        remoteRotaServiceProvider = dagger.internal.c.a(RemoteRotaService_Factory.create((MembersInjector) remoteRotaServiceMembersInjector));
        bookDataConvertServiceMembersInjector = BookDataConvertService_MembersInjector.create((Provider) bookDataDaoProvider, (Provider) remoteRotaServiceProvider);
        bookDataConvertServiceProvider = dagger.internal.c.a(BookDataConvertService_Factory.create((MembersInjector) bookDataConvertServiceMembersInjector));
        bookDataSyncEventServiceMembersInjector = BookDataSyncEventService_MembersInjector.create((Provider) provideEventServiceImplProvider);
        bookDataSyncEventServiceProvider = dagger.internal.c.a(BookDataSyncEventService_Factory.create((MembersInjector) bookDataSyncEventServiceMembersInjector));
        bookDataServiceImplMembersInjector = BookDataServiceImpl_MembersInjector.create((Provider) bookDataDaoProvider, (Provider) provideBookOrderPaySeqDaoProvider, (Provider) bookDataRemoteProvider, (Provider) bookDataConvertServiceProvider, (Provider) bookDataSyncEventServiceProvider);
        bookDataServiceImplProvider = dagger.internal.c.a(BookDataServiceImpl_Factory.create((MembersInjector) bookDataServiceImplMembersInjector));
        provideBookDataServiceImplProvider = dagger.internal.c.a(BookModule_ProvideBookDataServiceImplFactory.create((Provider) bookDataServiceImplProvider));
        // BookRemote needs OrderManageService, but the real OrderManageService provider can only
        // be built after the invoice chain. That chain reaches BookRemote again through
        // OrderInterfaceImpl, OrderTableManager and TradeEventService. The placeholder created
        // here goes to BookRemote and OrderManager, and it is filled in once OrderManageService's
        // injector exists.
        this.orderManageServiceProvider = new dagger.internal.b<>();
        bookRemoteMembersInjector = BookRemote_MembersInjector.create(provideBookDataServiceImplProvider, provideOrderLogDaoProvider, this.orderManageServiceProvider);
        bookRemoteProvider = dagger.internal.c.a(BookRemote_Factory.create(bookRemoteMembersInjector));
        bookOrderServiceMembersInjector = BookOrderService_MembersInjector.create(
                orderDaoProvider,
                provideOrderLogDaoProvider,
                provideOrderBaseDaoProvider,
                provideOrderPayDaoProvider,
                provideOrderGoodsDaoProvider,
                accountRemoteProvider,
                orderCalculateServiceProvider,
                orderEventServiceProvider,
                provideCloudApiServiceProvider,
                pushRemoteProvider,
                sellingOffRemoteProvider);
        bookOrderServiceProvider = dagger.internal.c.a(BookOrderService_Factory.create(bookOrderServiceMembersInjector));
        // TradeEventService takes bookRemoteProvider and bookOrderServiceProvider, so both must be
        // assigned above this line. OrderTableManager, OrderPrintManager, OrderManager and
        // OrderGoodsManager below all take tradeEventServiceProvider, so this call has to stay
        // ahead of them.
        tradeEventServiceMembersInjector = TradeEventService_MembersInjector.create(
                configServiceRemoteProvider,
                pushRemoteProvider,
                tableRemoteProvider,
                printRemoteProvider2,
                bookRemoteProvider,
                accountRemoteProvider,
                orderDaoProvider,
                provideOrderGoodsDaoProvider,
                orderCalculateServiceProvider,
                vipRemoteProvider,
                bookOrderServiceProvider);
        tradeEventServiceProvider = dagger.internal.c.a(TradeEventService_Factory.create(tradeEventServiceMembersInjector));
        orderTableManagerMembersInjector = OrderTableManager_MembersInjector.create(
                orderServiceProvider,
                orderTableServiceProvider,
                orderEventServiceProvider,
                pushRemoteProvider,
                provideTableServiceImplProvider,
                tableRemoteProvider,
                tradeEventServiceProvider);
        orderTableManagerProvider = dagger.internal.c.a(OrderTableManager_Factory.create(orderTableManagerMembersInjector));
        orderServiceFeeServiceMembersInjector = OrderServiceFeeService_MembersInjector.create(
                orderCalculateServiceProvider,
                orderDaoProvider,
                provideOrderBaseDaoProvider,
                provideOrderServiceFeeDaoProvider,
                orderEventServiceProvider,
                accountRemoteProvider,
                provideOrderLogDaoProvider);
        orderServiceFeeServiceProvider = dagger.internal.c.a(OrderServiceFeeService_Factory.create(orderServiceFeeServiceMembersInjector));
        orderServiceFeeManagerMembersInjector = OrderServiceFeeManager_MembersInjector.create(orderServiceFeeServiceProvider, pushRemoteProvider);
        orderServiceFeeManagerProvider = dagger.internal.c.a(OrderServiceFeeManager_Factory.create(orderServiceFeeManagerMembersInjector));
        orderPrintManagerMembersInjector = OrderPrintManager_MembersInjector.create(
                tradeEventServiceProvider,
                orderServiceProvider,
                provideOrderBaseDaoProvider,
                orderEventServiceProvider,
                orderServiceFeeManagerProvider);
        orderPrintManagerProvider = dagger.internal.c.a(OrderPrintManager_Factory.create(orderPrintManagerMembersInjector));
        orderUpdateServiceMembersInjector = OrderUpdateService_MembersInjector.create(
                provideOrderBaseDaoProvider,
                orderDaoProvider,
                provideOrderDiscountDaoProvider,
                provideOrderGoodsDaoProvider,
                orderCalculateServiceProvider,
                orderEventServiceProvider,
                orderServiceProvider,
                orderPermissionManagerProvider);
        orderUpdateServiceProvider = dagger.internal.c.a(OrderUpdateService_Factory.create(orderUpdateServiceMembersInjector));
        orderUpdateManagerMembersInjector = OrderUpdateManager_MembersInjector.create(orderUpdateServiceProvider, pushRemoteProvider, orderEventServiceProvider);
        orderUpdateManagerProvider = dagger.internal.c.a(OrderUpdateManager_Factory.create(orderUpdateManagerMembersInjector));
        // OrderManager gets two placeholders, orderManageServiceProvider and
        // orderKdsAdapterServiceProvider, because neither real provider exists at this point.
        orderManagerMembersInjector = OrderManager_MembersInjector.create(
                this.orderManageServiceProvider,
                pushRemoteProvider,
                orderServiceProvider,
                tradeEventServiceProvider,
                this.orderKdsAdapterServiceProvider
        );
        orderManagerProvider = dagger.internal.c.a(OrderManager_Factory.create(orderManagerMembersInjector));
        orderInvoiceServiceMembersInjector = OrderInvoiceService_MembersInjector.create(provideOrderBaseDaoProvider, orderEventServiceProvider);
        orderInvoiceServiceProvider = dagger.internal.c.a(OrderInvoiceService_Factory.create(orderInvoiceServiceMembersInjector));
        orderInvoiceManagerMembersInjector = OrderInvoiceManager_MembersInjector.create(orderInvoiceServiceProvider, pushRemoteProvider);
        orderInvoiceManagerProvider = dagger.internal.c.a(OrderInvoiceManager_Factory.create(orderInvoiceManagerMembersInjector));
        // This is the third placeholder. OrderInterfaceImpl needs OrderGoodsManager, but
        // OrderGoodsManager needs the real OrderKdsAdapterService. That provider only becomes
        // available after OrderInterfaceImpl, OrderRemote and the invoice chain are built.
        this.orderGoodsManagerProvider = new dagger.internal.b<>();
        // All three cycles pass through this injector. OrderRemote, InvoiceServiceImpl and
        // OrderInvoiceRemote below depend on the provider made from it, and OrderManageService
        // depends on OrderInvoiceRemote. This injector therefore gets the OrderKdsAdapterService
        // and OrderGoodsManager placeholders, and the OrderManageService placeholder reaches it
        // through OrderManager.
        orderInterfaceImplMembersInjector = OrderInterfaceImpl_MembersInjector.create(
                orderTableServiceProvider,
                orderServiceProvider,
                this.orderKdsAdapterServiceProvider,
                orderTableManagerProvider,
                orderPrintManagerProvider,
                this.orderGoodsManagerProvider,
                orderUpdateManagerProvider,
                orderManagerProvider,
                pushRemoteProvider,
                qrCodeRemoteProvider,
                orderInvoiceManagerProvider,
                orderServiceFeeManagerProvider,
                orderCalculateServiceProvider);
        orderInterfaceImplProvider = dagger.internal.c.a(OrderInterfaceImpl_Factory.create(orderInterfaceImplMembersInjector));
        provideOrderInterfaceImplProvider = dagger.internal.c.a(OrderModule_ProvideOrderInterfaceImplFactory.create(orderInterfaceImplProvider));
        orderRemoteMembersInjector = OrderRemote_MembersInjector.create(provideOrderInterfaceImplProvider);
        orderRemoteProvider = dagger.internal.c.a(OrderRemote_Factory.create(orderRemoteMembersInjector));
        // CloudApiRemote and InvoiceServiceImpl take accountRemoteProvider2, the invoice.remote
        // AccountRemote, not the order.remote one used by the order services above.
        cloudApiRemoteMembersInjector = CloudApiRemote_MembersInjector.create(provideCloudApiServiceProvider, accountRemoteProvider2);
        cloudApiRemoteProvider = dagger.internal.c.a(CloudApiRemote_Factory.create(cloudApiRemoteMembersInjector));
        invoiceServiceImplMembersInjector = InvoiceServiceImpl_MembersInjector.create(
                provideCloudApiServiceProvider, accountRemoteProvider2,
                wMRemoteProvider,
                orderRemoteProvider,
                cloudApiRemoteProvider);
        invoiceServiceImplProvider = dagger.internal.c.a(InvoiceServiceImpl_Factory.create(invoiceServiceImplMembersInjector));
        provideInvoiceServiceImplProvider = dagger.internal.c.a(InvoiceModule_ProvideInvoiceServiceImplFactory.create(invoiceServiceImplProvider));
        orderInvoiceRemoteMembersInjector = OrderInvoiceRemote_MembersInjector.create(provideInvoiceServiceImplProvider);
        orderInvoiceRemoteProvider = dagger.internal.c.a(OrderInvoiceRemote_Factory.create(orderInvoiceRemoteMembersInjector));
        odcRemoteMembersInjector = OdcRemote_MembersInjector.create(provideCloudApiServiceProvider);
        odcRemoteProvider = dagger.internal.c.a(OdcRemote_Factory.create(odcRemoteMembersInjector));
        // OrderManageService closes the first cycle: OrderManageService, OrderInvoiceRemote,
        // InvoiceServiceImpl, OrderRemote, OrderInterfaceImpl, OrderManager, then
        // OrderManageService again. BookRemote joins the cycle through TradeEventService. Every
        // class on that path was built above with the placeholder, so this injector can take
        // finished providers.
        orderManageServiceMembersInjector = OrderManageService_MembersInjector.create(
                orderDaoProvider,
                provideOrderLogDaoProvider,
                provideOrderBaseDaoProvider,
                provideOrderPayDaoProvider,
                provideOrderGoodsDaoProvider,
                accountRemoteProvider,
                vipRemoteProvider,
                orderInvoiceRemoteProvider,
                odcRemoteProvider
        );
        // Point the earlier delegate at the real provider.
        dagger.internal.b<OrderManageService> orderManageServiceProvider = (dagger.internal.b) this.orderManageServiceProvider;
        // The local variable shadows the field. The cast above has to read the placeholder before
        // this line overwrites the field, because afterwards the field no longer refers to the
        // object that BookRemote and OrderManager hold. On the next line the local is the receiver
        // and this.orderManageServiceProvider is the argument. Dropping this. there would pass the
        // placeholder to itself.
        this.orderManageServiceProvider = dagger.internal.c.a(OrderManageService_Factory.create(orderManageServiceMembersInjector));
        orderManageServiceProvider.a(this.orderManageServiceProvider);
        // This injector is created after the OrderManageService provider has been replaced, so it
        // gets the real provider and not the placeholder. The second cycle runs
        // OrderKdsAdapterService, OrderManageService, the invoice chain, OrderInterfaceImpl,
        // OrderService, then OrderKdsAdapterService again.
        orderKdsAdapterServiceMembersInjector = OrderKdsAdapterService_MembersInjector.create(
                orderDaoProvider,
                provideOrderGoodsDaoProvider,
                provideOrderLogDaoProvider,
                provideOrderBatchDaoProvider,
                provideOrderBaseDaoProvider,
                accountRemoteProvider,
                provideKdsServiceImplProvider,
                provideOrderThirdDaoProvider,
                this.orderManageServiceProvider
        );
        // This is the same swap as for OrderManageService. The placeholder already held by
        // OrderService, OrderManager and OrderInterfaceImpl is saved before the field is replaced.
        // OrderGoodsService and OrderGoodsManager below read the field afterwards, so they get the
        // real provider.
        dagger.internal.b<OrderKdsAdapterService> orderKdsAdapterServiceProvider = (dagger.internal.b) this.orderKdsAdapterServiceProvider;
        this.orderKdsAdapterServiceProvider = dagger.internal.c.a(OrderKdsAdapterService_Factory.create(orderKdsAdapterServiceMembersInjector));
        orderKdsAdapterServiceProvider.a(this.orderKdsAdapterServiceProvider);
        orderGoodsServiceMembersInjector = OrderGoodsService_MembersInjector.create(
                orderDaoProvider,
                provideOrderGoodsDaoProvider,
                provideOrderBaseDaoProvider,
                orderCalculateServiceProvider,
                accountRemoteProvider,
                provideOrderLogDaoProvider,
                provideOrderBatchDaoProvider,
                orderEventServiceProvider,
                orderNoServiceProvider,
                sellingOffRemoteProvider,
                provideOrderDiscountDaoProvider,
                configServiceRemoteProvider,
                this.orderKdsAdapterServiceProvider,
                orderPermissionManagerProvider);
        orderGoodsServiceProvider = dagger.internal.c.a(OrderGoodsService_Factory.create(orderGoodsServiceMembersInjector));
        // This closes the third cycle: OrderGoodsManager, OrderKdsAdapterService,
        // OrderManageService, the invoice chain, OrderInterfaceImpl, then OrderGoodsManager again.
        // Both OrderKdsAdapterService providers passed to this injector and to OrderGoodsService
        // are the real one by now.
        orderGoodsManagerMembersInjector = OrderGoodsManager_MembersInjector.create(
                orderGoodsServiceProvider,
                tableRemoteProvider,
                orderTableServiceProvider,
                tradeEventServiceProvider,
                orderEventServiceProvider,
                pushRemoteProvider,
                this.orderKdsAdapterServiceProvider
        );
        // The placeholder is saved before the overwrite, so the object being filled in is the one
        // OrderInterfaceImpl holds. OrderGoodsController, created after this, takes the real
        // provider directly.
        dagger.internal.b<OrderGoodsManager> orderGoodsManagerProvider = (dagger.internal.b) this.orderGoodsManagerProvider;
        this.orderGoodsManagerProvider = dagger.internal.c.a(OrderGoodsManager_Factory.create(orderGoodsManagerMembersInjector));
        orderGoodsManagerProvider.a(this.orderGoodsManagerProvider);
        orderGoodsControllerMembersInjector = OrderGoodsController_MembersInjector.create(this.orderGoodsManagerProvider);
        orderGoodsControllerProvider = dagger.internal.c.a(OrderGoodsController_Factory.create(orderGoodsControllerMembersInjector));
        apiV1OrderGoodsRetreatCancelServletMembersInjector = ApiV1OrderGoodsRetreatCancelServlet_MembersInjector.create(orderGoodsControllerProvider);
        apiV1OrderGoodsRetreatCancelServletProvider = dagger.internal.c.a(ApiV1OrderGoodsRetreatCancelServlet_Factory.create(apiV1OrderGoodsRetreatCancelServletMembersInjector));
        // The print config chain takes no order provider, so its position after the cycles doesn't
        // matter to them. It does need providePrinterConfigDaoProvider, providePrinterDaoProvider
        // and provideConfigServiceImplProvider, which are assigned outside this method.
        configExtraServiceImplMembersInjector = ConfigExtraServiceImpl_MembersInjector.create((Provider) providePrinterConfigDaoProvider, (Provider) providePrinterDaoProvider, (Provider) provideConfigServiceImplProvider);
        configExtraServiceImplProvider = dagger.internal.c.a(ConfigExtraServiceImpl_Factory.create((MembersInjector) configExtraServiceImplMembersInjector));
        provideConfigExtraServiceImplProvider = dagger.internal.c.a(PrintModule_ProvideConfigExtraServiceImplFactory.create((Provider) configExtraServiceImplProvider));
        // ConfigController must come after provideConfigExtraServiceImplProvider. Both servlets
        // below take configControllerProvider, so they must come after this call.
        configControllerMembersInjector = ConfigController_MembersInjector.create((Provider) provideConfigServiceImplProvider, (Provider) provideTableServiceImplProvider, (Provider) provideConfigExtraServiceImplProvider);
        configControllerProvider = dagger.internal.c.a(ConfigController_Factory.create((MembersInjector) configControllerMembersInjector));
        apiPrintConfigQueryOneServletMembersInjector = ApiPrintConfigQueryOneServlet_MembersInjector.create((Provider) configControllerProvider);
        apiPrintConfigQueryOneServletProvider = dagger.internal.c.a(ApiPrintConfigQueryOneServlet_Factory.create((MembersInjector) apiPrintConfigQueryOneServletMembersInjector));
        apiPrintConfigExtraQueryListServletMembersInjector = ApiPrintConfigExtraQueryListServlet_MembersInjector.create((Provider) configControllerProvider);
        apiPrintConfigExtraQueryListServletProvider = dagger.internal.c.a(ApiPrintConfigExtraQueryListServlet_Factory.create((MembersInjector) apiPrintConfigExtraQueryListServletMembersInjector));
        receiptServiceImplMembersInjector = ReceiptServiceImpl_MembersInjector.create((Provider) provideConfigServiceFacadeImplProvider);
        receiptServiceImplProvider = dagger.internal.c.a(ReceiptServiceImpl_Factory.create((MembersInjector) receiptServiceImplMembersInjector));
        provideReceiptServiceImplProvider = dagger.internal.c.a(PrintModule_ProvideReceiptServiceImplFactory.create((Provider) receiptServiceImplProvider));
        // PrintController needs provideReceiptServiceImplProvider from just above, and
        // ApiPrintTestServlet needs printControllerProvider. These three steps cannot be
        // reordered.
        printControllerMembersInjector = PrintController_MembersInjector.create((Provider) providePrintServiceImplProvider, (Provider) provideReceiptServiceImplProvider);
        printControllerProvider = dagger.internal.c.a(PrintController_Factory.create((MembersInjector) printControllerMembersInjector));
        // Unlike the other servlets in this method, ApiPrintTestServlet gets only a members
        // injector here and no provider field.
        apiPrintTestServletMembersInjector = ApiPrintTestServlet_MembersInjector.create((Provider) printControllerProvider);
    }

}
