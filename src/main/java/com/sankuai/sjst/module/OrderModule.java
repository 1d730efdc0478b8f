/*
 * Dagger wiring for the order database, all built once per component. provideDataStore registers
 * eleven table classes and builds the "Order" data-source store. provideConnection takes its
 * pooled JDBC connection source. Each of the ten DAO providers binds a new DAO to that shared
 * connection, attaches a SyncDaoObserver and sets an interceptor bean on its common DAO. The last
 * three providers bind service and interface types to their implementation classes, which Dagger
 * must be able to construct itself.
 */
package com.sankuai.sjst.module;

import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.db.dao.CommonDaoImpl;
import com.sankuai.sjst.local.server.db.dao.DaoInterceptor;
import com.sankuai.sjst.local.server.db.dao.impl.SyncDaoObserver;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDBCreateHelper;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultUpgradeDatabaseHelper;
import com.sankuai.sjst.local.server.utils.BeanUtils;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBatchDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLastNumbersDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderServiceFeeDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderStaffDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderThirdDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderBatchDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDiscountDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLastNumbersDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLogDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderServiceFeeDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderStaffDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderThirdDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderWmDO;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterface;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterfaceImpl;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderRotaInterface;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderRotaInterfaceImpl;
import com.sankuai.sjst.rms.ls.order.service.DcOrderService;
import com.sankuai.sjst.rms.ls.order.service.DcOrderServiceImpl;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Every provider is static, so Dagger calls them without creating an OrderModule instance.
 */
@dagger.Module
public class OrderModule {

    @Provides
    @Named("Order")
    @Singleton
    public static DefaultDataSourceStore provideDataStore() {
        // The same list feeds both the create helper and the upgrade helper, so a table class
        // added here is covered by both creation and upgrade.
        List<Class<?>> tables = new ArrayList<Class<?>>();
        tables.add(OrderGoodsDO.class);
        tables.add(OrderBaseDO.class);
        tables.add(OrderDiscountDO.class);
        tables.add(OrderBatchDO.class);
        tables.add(OrderThirdDO.class);
        tables.add(OrderPayDO.class);
        tables.add(OrderStaffDO.class);
        tables.add(OrderLastNumbersDO.class);
        tables.add(OrderLogDO.class);
        tables.add(OrderServiceFeeDO.class);
        tables.add(OrderWmDO.class);

        // The module name "Order" given to the builder is repeated in the upgrade helper below;
        // the two strings should stay the same.
        DefaultDataSourceStore.Builder builder = new DefaultDataSourceStore.Builder().moduleName("Order").createHelper(new DefaultDBCreateHelper(tables));
        builder.updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Order"));
        return builder.build();
    }


    /**
     * Every DAO provider below injects this qualified connection source, so all order DAOs share
     * one pooled source from the store.
     */
    @Provides
    @Named("Order")
    @Singleton
    public static ConnectionSource provideConnection(@Named("Order") DefaultDataSourceStore dataSourceStore) {
        // The store is injected by the same "Order" qualifier, so this pool belongs to the
        // singleton store built above.
        return dataSourceStore.getJDBCPooledConnectionSource();
    }

    /**
     * Template for all ten DAO providers: create the DAO, set the connection, register the
     * observer, then set the interceptor.
     */
    @Provides
    @Singleton
    public static OrderDiscountDao provideOrderDiscountDao(@Named("Order") ConnectionSource cs) {
        OrderDiscountDao dao = new OrderDiscountDao();
        // The connection is set first, before the observer is attached and before getCommonDao is
        // used for the interceptor.
        dao.setConnectionSource(cs);
        // The observer wraps the same DAO it watches, so each DAO gets its own SyncDaoObserver.
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) (dao.getCommonDao())).setInterceptor((DaoInterceptor) (BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor())));
        // The interceptor set just above is looked up by the bean name that AppProperties returns,
        // then cast to CommonDaoImpl and DaoInterceptor; the lookup runs once per DAO.
        return dao;
    }

    /**
     * Same setup steps as provideOrderDiscountDao.
     */
    @Provides
    @Singleton
    public static OrderLastNumbersDao provideOrderLastNumbersDao(@Named("Order") ConnectionSource cs) {
        OrderLastNumbersDao dao = new OrderLastNumbersDao();
        dao.setConnectionSource(cs);
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) (dao.getCommonDao())).setInterceptor((DaoInterceptor) (BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor())));
        return dao;
    }

    /**
     * Same setup steps as provideOrderDiscountDao.
     */
    @Provides
    @Singleton
    public static OrderLogDao provideOrderLogDao(@Named("Order") ConnectionSource cs) {
        OrderLogDao dao = new OrderLogDao();
        dao.setConnectionSource(cs);
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) (dao.getCommonDao())).setInterceptor((DaoInterceptor) (BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor())));
        return dao;
    }

    @Provides
    @Singleton
    public static OrderThirdDao provideOrderThirdDao(@Named("Order") ConnectionSource cs) {
        OrderThirdDao dao = new OrderThirdDao();
        dao.setConnectionSource(cs);
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) (dao.getCommonDao())).setInterceptor((DaoInterceptor) (BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor())));
        return dao;
    }

    /**
     * Same setup steps as provideOrderDiscountDao.
     */
    @Provides
    @Singleton
    public static OrderStaffDao provideOrderStaffDao(@Named("Order") ConnectionSource cs) {
        OrderStaffDao dao = new OrderStaffDao();
        dao.setConnectionSource(cs);
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) (dao.getCommonDao())).setInterceptor((DaoInterceptor) (BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor())));
        return dao;
    }

    @Provides
    @Singleton
    public static OrderBatchDao provideOrderBatchDao(@Named("Order") ConnectionSource cs) {
        OrderBatchDao dao = new OrderBatchDao();
        dao.setConnectionSource(cs);
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) (dao.getCommonDao())).setInterceptor((DaoInterceptor) (BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor())));
        return dao;
    }

    @Provides
    @Singleton
    public static OrderPayDao provideOrderPayDao(@Named("Order") ConnectionSource cs) {
        OrderPayDao dao = new OrderPayDao();
        dao.setConnectionSource(cs);
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) (dao.getCommonDao())).setInterceptor((DaoInterceptor) (BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor())));
        return dao;
    }

    /**
     * Same setup steps as provideOrderDiscountDao.
     */
    @Provides
    @Singleton
    public static OrderBaseDao provideOrderBaseDao(@Named("Order") ConnectionSource cs) {
        OrderBaseDao dao = new OrderBaseDao();
        dao.setConnectionSource(cs);
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) (dao.getCommonDao())).setInterceptor((DaoInterceptor) (BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor())));
        return dao;
    }

    @Provides
    @Singleton
    public static OrderGoodsDao provideOrderGoodsDao(@Named("Order") ConnectionSource cs) {
        OrderGoodsDao dao = new OrderGoodsDao();
        dao.setConnectionSource(cs);
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) (dao.getCommonDao())).setInterceptor((DaoInterceptor) (BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor())));
        return dao;
    }

    /**
     * Same setup steps as provideOrderDiscountDao.
     */
    @Provides
    @Singleton
    public static OrderServiceFeeDao provideOrderServiceFeeDao(@Named("Order") ConnectionSource cs) {
        OrderServiceFeeDao dao = new OrderServiceFeeDao();
        dao.setConnectionSource(cs);
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) (dao.getCommonDao())).setInterceptor((DaoInterceptor) (BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor())));
        return dao;
    }


    /**
     * Exposes the concrete DcOrderServiceImpl as DcOrderService.Iface, so injection points ask for
     * the interface.
     */
    @Provides
    @Singleton
    public static DcOrderService.Iface provideDcOrderServiceImpl(DcOrderServiceImpl dcOrderService) {
        return dcOrderService;
    }

    /**
     * Binds OrderRotaInterface to its implementation in the same way.
     */
    @Provides
    @Singleton
    public static OrderRotaInterface provideOrderRotaInterfaceImpl(OrderRotaInterfaceImpl impl) {
        return impl;
    }

    /**
     * Binds OrderInterface to its implementation in the same way.
     */
    @Provides
    @Singleton
    public static OrderInterface provideOrderInterfaceImpl(OrderInterfaceImpl impl) {
        return impl;
    }

}
