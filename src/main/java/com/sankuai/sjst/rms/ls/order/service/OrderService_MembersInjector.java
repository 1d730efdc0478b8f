/*
 * Fills the injected fields of an already built OrderService from 23 javax.inject providers, one
 * provider per field. The providers are handed over once, through create or the constructor, and
 * kept in final fields. injectMembers then calls get on every provider and writes each result into
 * the matching OrderService field. The static inject methods do the same for one field, using a
 * provider the caller passes in. Because this class assigns the fields directly, those
 * OrderService fields must be visible inside this package and cannot be private.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBatchDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderServiceFeeDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderStaffDao;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.manager.OrderPermissionManager;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.BillRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.RotaRemote;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote;
import com.sankuai.sjst.rms.ls.order.remote.VipRemote;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements dagger's MembersInjector contract, so it only sets fields on an object someone else
 * constructed. Creating the OrderService is left to whoever calls injectMembers.
 */
public final class OrderService_MembersInjector implements MembersInjector<OrderService> {
    /**
     * No provider field is reassigned after the constructor, and each is only read through get, so
     * one injector can serve any number of OrderService objects.
     */
    private final Provider<OrderDao> orderDaoProvider;

    private final Provider<SellingOffRemote> sellingOffRemoteProvider;

    private final Provider<OrderGoodsDao> orderGoodsDaoProvider;

    private final Provider<OrderBaseDao> orderBaseDaoProvider;

    private final Provider<OrderDiscountDao> orderDiscountDaoProvider;

    private final Provider<OrderLogDao> orderLogDaoProvider;

    private final Provider<OrderNoService> orderNoServiceProvider;

    private final Provider<OrderEventService> orderEventServiceProvider;

    private final Provider<ConfigServiceRemote> configServiceRemoteProvider;

    private final Provider<AccountRemote> accountRemoteProvider;

    private final Provider<OrderCalculateService> orderCalculateServiceProvider;

    private final Provider<OrderBatchDao> orderBatchDaoProvider;

    private final Provider<VipRemote> vipRemoteProvider;

    private final Provider<OrderStaffDao> orderStaffDaoProvider;

    private final Provider<OrderPayDao> orderPayDaoProvider;

    /**
     * Named cloudApiService rather than after its CloudApi type, to match the OrderService field
     * it fills.
     */
    private final Provider<CloudApi> cloudApiServiceProvider;

    private final Provider<RotaRemote> rotaRemoteProvider;

    private final Provider<TableRemote> tableRemoteProvider;

    private final Provider<OrderServiceFeeDao> orderServiceFeeDaoProvider;

    /**
     * Supplies the OrderStaffCommissionService held by OrderService. That service has two injected
     * fields of its own, which OrderStaffCommissionService_MembersInjector fills when the service
     * is built through its factory.
     */
    private final Provider<OrderStaffCommissionService> orderStaffCommissionServiceProvider;

    private final Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider;

    private final Provider<OrderPermissionManager> orderPermissionManagerProvider;

    private final Provider<BillRemote> billRemoteProvider;

    /**
     * Every parameter has a distinct Provider type argument, so passing them in the wrong order
     * fails to compile instead of wiring the wrong object into a field.
     */
    public OrderService_MembersInjector(Provider<OrderDao> orderDaoProvider,
            Provider<SellingOffRemote> sellingOffRemoteProvider,
            Provider<OrderGoodsDao> orderGoodsDaoProvider,
            Provider<OrderBaseDao> orderBaseDaoProvider,
            Provider<OrderDiscountDao> orderDiscountDaoProvider,
            Provider<OrderLogDao> orderLogDaoProvider,
            Provider<OrderNoService> orderNoServiceProvider,
            Provider<OrderEventService> orderEventServiceProvider,
            Provider<ConfigServiceRemote> configServiceRemoteProvider,
            Provider<AccountRemote> accountRemoteProvider,
            Provider<OrderCalculateService> orderCalculateServiceProvider,
            Provider<OrderBatchDao> orderBatchDaoProvider,
            Provider<VipRemote> vipRemoteProvider,
            Provider<OrderStaffDao> orderStaffDaoProvider,
            Provider<OrderPayDao> orderPayDaoProvider,
            Provider<CloudApi> cloudApiServiceProvider,
            Provider<RotaRemote> rotaRemoteProvider,
            Provider<TableRemote> tableRemoteProvider,
            Provider<OrderServiceFeeDao> orderServiceFeeDaoProvider,
            Provider<OrderStaffCommissionService> orderStaffCommissionServiceProvider,
            Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider,
            Provider<OrderPermissionManager> orderPermissionManagerProvider,
            Provider<BillRemote> billRemoteProvider) {
        // These asserts run only when the JVM has assertions enabled with -ea. Without that flag a
        // null provider is stored without complaint and fails later with a NullPointerException,
        // when injectMembers calls get on it.
        assert orderDaoProvider != null;
        this.orderDaoProvider = orderDaoProvider;
        assert sellingOffRemoteProvider != null;
        this.sellingOffRemoteProvider = sellingOffRemoteProvider;
        assert orderGoodsDaoProvider != null;
        this.orderGoodsDaoProvider = orderGoodsDaoProvider;
        assert orderBaseDaoProvider != null;
        this.orderBaseDaoProvider = orderBaseDaoProvider;
        assert orderDiscountDaoProvider != null;
        this.orderDiscountDaoProvider = orderDiscountDaoProvider;
        assert orderLogDaoProvider != null;
        this.orderLogDaoProvider = orderLogDaoProvider;
        assert orderNoServiceProvider != null;
        this.orderNoServiceProvider = orderNoServiceProvider;
        assert orderEventServiceProvider != null;
        this.orderEventServiceProvider = orderEventServiceProvider;
        assert configServiceRemoteProvider != null;
        this.configServiceRemoteProvider = configServiceRemoteProvider;
        assert accountRemoteProvider != null;
        this.accountRemoteProvider = accountRemoteProvider;
        assert orderCalculateServiceProvider != null;
        this.orderCalculateServiceProvider = orderCalculateServiceProvider;
        assert orderBatchDaoProvider != null;
        this.orderBatchDaoProvider = orderBatchDaoProvider;
        assert vipRemoteProvider != null;
        this.vipRemoteProvider = vipRemoteProvider;
        assert orderStaffDaoProvider != null;
        this.orderStaffDaoProvider = orderStaffDaoProvider;
        assert orderPayDaoProvider != null;
        this.orderPayDaoProvider = orderPayDaoProvider;
        assert cloudApiServiceProvider != null;
        this.cloudApiServiceProvider = cloudApiServiceProvider;
        assert rotaRemoteProvider != null;
        this.rotaRemoteProvider = rotaRemoteProvider;
        assert tableRemoteProvider != null;
        this.tableRemoteProvider = tableRemoteProvider;
        assert orderServiceFeeDaoProvider != null;
        this.orderServiceFeeDaoProvider = orderServiceFeeDaoProvider;
        assert orderStaffCommissionServiceProvider != null;
        this.orderStaffCommissionServiceProvider = orderStaffCommissionServiceProvider;
        assert orderKdsAdapterServiceProvider != null;
        this.orderKdsAdapterServiceProvider = orderKdsAdapterServiceProvider;
        assert orderPermissionManagerProvider != null;
        this.orderPermissionManagerProvider = orderPermissionManagerProvider;
        assert billRemoteProvider != null;
        this.billRemoteProvider = billRemoteProvider;
    }

    /**
     * Forwards all 23 providers unchanged to the constructor and returns the injector typed as
     * MembersInjector<OrderService>. It adds no checks beyond the constructor's asserts.
     */
    public static MembersInjector<OrderService> create(
            Provider<OrderDao> orderDaoProvider,
            Provider<SellingOffRemote> sellingOffRemoteProvider,
            Provider<OrderGoodsDao> orderGoodsDaoProvider,
            Provider<OrderBaseDao> orderBaseDaoProvider,
            Provider<OrderDiscountDao> orderDiscountDaoProvider,
            Provider<OrderLogDao> orderLogDaoProvider,
            Provider<OrderNoService> orderNoServiceProvider,
            Provider<OrderEventService> orderEventServiceProvider,
            Provider<ConfigServiceRemote> configServiceRemoteProvider,
            Provider<AccountRemote> accountRemoteProvider,
            Provider<OrderCalculateService> orderCalculateServiceProvider,
            Provider<OrderBatchDao> orderBatchDaoProvider,
            Provider<VipRemote> vipRemoteProvider,
            Provider<OrderStaffDao> orderStaffDaoProvider,
            Provider<OrderPayDao> orderPayDaoProvider,
            Provider<CloudApi> cloudApiServiceProvider,
            Provider<RotaRemote> rotaRemoteProvider,
            Provider<TableRemote> tableRemoteProvider,
            Provider<OrderServiceFeeDao> orderServiceFeeDaoProvider,
            Provider<OrderStaffCommissionService> orderStaffCommissionServiceProvider,
            Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider,
            Provider<OrderPermissionManager> orderPermissionManagerProvider,
            Provider<BillRemote> billRemoteProvider) {
        return new OrderService_MembersInjector(orderDaoProvider, sellingOffRemoteProvider, orderGoodsDaoProvider, orderBaseDaoProvider, orderDiscountDaoProvider, orderLogDaoProvider, orderNoServiceProvider, orderEventServiceProvider, configServiceRemoteProvider, accountRemoteProvider, orderCalculateServiceProvider, orderBatchDaoProvider, vipRemoteProvider, orderStaffDaoProvider, orderPayDaoProvider, cloudApiServiceProvider, rotaRemoteProvider, tableRemoteProvider, orderServiceFeeDaoProvider, orderStaffCommissionServiceProvider, orderKdsAdapterServiceProvider, orderPermissionManagerProvider, billRemoteProvider);
    }

    /**
     * Each call asks every provider again, so whether two OrderService objects share a dependency
     * is decided by that provider, not here. Fields are set one at a time in declaration order. If
     * a provider's get throws, the fields above it are already set and those below keep their
     * previous values.
     */
    @Override
    public void injectMembers(OrderService instance) {
        // A null instance is rejected before any provider is touched, so no get runs for a call
        // that cannot succeed.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // orderDao is written first, so if its provider fails, no field on the instance has
        // changed.
        instance.orderDao = orderDaoProvider.get();
        instance.sellingOffRemote = sellingOffRemoteProvider.get();
        instance.orderGoodsDao = orderGoodsDaoProvider.get();
        instance.orderBaseDao = orderBaseDaoProvider.get();
        instance.orderDiscountDao = orderDiscountDaoProvider.get();
        instance.orderLogDao = orderLogDaoProvider.get();
        instance.orderNoService = orderNoServiceProvider.get();
        instance.orderEventService = orderEventServiceProvider.get();
        instance.configServiceRemote = configServiceRemoteProvider.get();
        instance.accountRemote = accountRemoteProvider.get();
        instance.orderCalculateService = orderCalculateServiceProvider.get();
        instance.orderBatchDao = orderBatchDaoProvider.get();
        instance.vipRemote = vipRemoteProvider.get();
        instance.orderStaffDao = orderStaffDaoProvider.get();
        instance.orderPayDao = orderPayDaoProvider.get();
        instance.cloudApiService = cloudApiServiceProvider.get();
        instance.rotaRemote = rotaRemoteProvider.get();
        instance.tableRemote = tableRemoteProvider.get();
        instance.orderServiceFeeDao = orderServiceFeeDaoProvider.get();
        instance.orderStaffCommissionService = orderStaffCommissionServiceProvider.get();
        instance.orderKdsAdapterService = orderKdsAdapterServiceProvider.get();
        instance.orderPermissionManager = orderPermissionManagerProvider.get();
        // billRemote is written last, so once this line completes all 23 fields hold provider
        // results.
        instance.billRemote = billRemoteProvider.get();
    }

    /**
     * Single-field form that sets orderDao from the given provider, which need not be the one this
     * injector stores. Unlike injectMembers it has no null check. Java evaluates the right side
     * before checking the target, so with a null instance the provider's get still runs and then a
     * plain NullPointerException follows.
     */
    public static void injectOrderDao(OrderService instance, Provider<OrderDao> orderDaoProvider) {
        instance.orderDao = orderDaoProvider.get();
    }

    /**
     * Same pattern as injectOrderDao, here for sellingOffRemote. The static methods use no state
     * of an injector, so they can be called without creating one.
     */
    public static void injectSellingOffRemote(OrderService instance,
            Provider<SellingOffRemote> sellingOffRemoteProvider) {
        instance.sellingOffRemote = sellingOffRemoteProvider.get();
    }

    public static void injectOrderGoodsDao(OrderService instance,
            Provider<OrderGoodsDao> orderGoodsDaoProvider) {
        instance.orderGoodsDao = orderGoodsDaoProvider.get();
    }

    public static void injectOrderBaseDao(OrderService instance,
            Provider<OrderBaseDao> orderBaseDaoProvider) {
        instance.orderBaseDao = orderBaseDaoProvider.get();
    }

    public static void injectOrderDiscountDao(OrderService instance,
            Provider<OrderDiscountDao> orderDiscountDaoProvider) {
        instance.orderDiscountDao = orderDiscountDaoProvider.get();
    }

    public static void injectOrderLogDao(OrderService instance,
            Provider<OrderLogDao> orderLogDaoProvider) {
        instance.orderLogDao = orderLogDaoProvider.get();
    }

    public static void injectOrderNoService(OrderService instance,
            Provider<OrderNoService> orderNoServiceProvider) {
        instance.orderNoService = orderNoServiceProvider.get();
    }

    public static void injectOrderEventService(OrderService instance,
            Provider<OrderEventService> orderEventServiceProvider) {
        instance.orderEventService = orderEventServiceProvider.get();
    }

    public static void injectConfigServiceRemote(OrderService instance,
            Provider<ConfigServiceRemote> configServiceRemoteProvider) {
        instance.configServiceRemote = configServiceRemoteProvider.get();
    }

    public static void injectAccountRemote(OrderService instance,
            Provider<AccountRemote> accountRemoteProvider) {
        instance.accountRemote = accountRemoteProvider.get();
    }

    public static void injectOrderCalculateService(OrderService instance,
            Provider<OrderCalculateService> orderCalculateServiceProvider) {
        instance.orderCalculateService = orderCalculateServiceProvider.get();
    }

    public static void injectOrderBatchDao(OrderService instance,
            Provider<OrderBatchDao> orderBatchDaoProvider) {
        instance.orderBatchDao = orderBatchDaoProvider.get();
    }

    public static void injectVipRemote(OrderService instance, Provider<VipRemote> vipRemoteProvider) {
        instance.vipRemote = vipRemoteProvider.get();
    }

    public static void injectOrderStaffDao(OrderService instance,
            Provider<OrderStaffDao> orderStaffDaoProvider) {
        instance.orderStaffDao = orderStaffDaoProvider.get();
    }

    public static void injectOrderPayDao(OrderService instance,
            Provider<OrderPayDao> orderPayDaoProvider) {
        instance.orderPayDao = orderPayDaoProvider.get();
    }

    /**
     * Writes into cloudApiService, the field name used for the CloudApi dependency.
     */
    public static void injectCloudApiService(OrderService instance,
            Provider<CloudApi> cloudApiServiceProvider) {
        instance.cloudApiService = cloudApiServiceProvider.get();
    }

    public static void injectRotaRemote(OrderService instance, Provider<RotaRemote> rotaRemoteProvider) {
        instance.rotaRemote = rotaRemoteProvider.get();
    }

    public static void injectTableRemote(OrderService instance,
            Provider<TableRemote> tableRemoteProvider) {
        instance.tableRemote = tableRemoteProvider.get();
    }

    public static void injectOrderServiceFeeDao(OrderService instance,
            Provider<OrderServiceFeeDao> orderServiceFeeDaoProvider) {
        instance.orderServiceFeeDao = orderServiceFeeDaoProvider.get();
    }

    /**
     * Sets only the commission service reference; the fields inside that service are whatever its
     * provider already set.
     */
    public static void injectOrderStaffCommissionService(OrderService instance,
            Provider<OrderStaffCommissionService> orderStaffCommissionServiceProvider) {
        instance.orderStaffCommissionService = orderStaffCommissionServiceProvider.get();
    }

    public static void injectOrderKdsAdapterService(OrderService instance,
            Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider) {
        instance.orderKdsAdapterService = orderKdsAdapterServiceProvider.get();
    }

    public static void injectOrderPermissionManager(OrderService instance,
            Provider<OrderPermissionManager> orderPermissionManagerProvider) {
        instance.orderPermissionManager = orderPermissionManagerProvider.get();
    }

    /**
     * Last of the single-field setters, for billRemote, with the same missing instance check as
     * the others.
     */
    public static void injectBillRemote(OrderService instance, Provider<BillRemote> billRemoteProvider) {
        instance.billRemote = billRemoteProvider.get();
    }
}
