/*
 * Wires the goods module into Dagger: one "Goods" store holding five table classes, the pooled
 * connection source it exposes, five DAOs on that source, and five service interfaces mapped to
 * their implementations. Dagger creates the store, then the connection, then whichever DAOs and
 * services are requested. @Singleton keeps one instance of each per component, so all five DAOs
 * share one connection source. Services receive DAOs that have already passed through init.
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
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanLogDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTimeIntervalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTotalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSaleStatusDao;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanDO;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanLogDO;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanTimeIntervalDO;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanTotalDO;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSaleStatusDO;
import com.sankuai.sjst.rms.ls.goods.service.GoodsCheckServiceImpl;
import com.sankuai.sjst.rms.ls.goods.service.GoodsQuantityChangeServiceImpl;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanCheckServiceImpl;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanServiceImpl;
import com.sankuai.sjst.rms.ls.goods.service.GoodsServiceImpl;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsCheckService;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsQuantityChangeService;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanCheckService;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanService;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsService;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * 商品模块的依赖注入：库 "Goods"（售卖计划、总库存、餐段、今日售卖状态、计划日志五张表）、其连接、各 DAO
 * 与商品查询、商品校验、库存变更、沽清校验、售卖计划各服务。
 */
@dagger.Module
public class GoodsModule {

    /**
     * The "Goods" qualifier distinguishes this store from the DefaultDataSourceStore that every
     * other module also provides.
     */
    @Provides
    @Named("Goods")
    @Singleton
    public static DefaultDataSourceStore provideDataStore() {
        // The list is handed to both the create helper and the upgrade helper. A table class that
        // is missing here is therefore neither created nor upgraded, even if its DAO is provided
        // below.
        List<Class<?>> tables = new ArrayList<Class<?>>();
        tables.add(GoodsSalePlanDO.class);
        tables.add(GoodsSalePlanTotalDO.class);
        tables.add(GoodsSalePlanTimeIntervalDO.class);
        tables.add(GoodsSaleStatusDO.class);
        tables.add(GoodsSalePlanLogDO.class);
        DefaultDataSourceStore.Builder builder = new DefaultDataSourceStore.Builder().moduleName("Goods").createHelper(new DefaultDBCreateHelper(tables));
        // Both the builder's module name and the upgrade helper receive the same "Goods" string.
        builder.updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Goods"));
        return builder.build();
    }

    @Provides
    @Named("Goods")
    @Singleton
    public static ConnectionSource provideConnection(@Named("Goods") DefaultDataSourceStore dataSourceStore) {
        // Dagger passes in the named store above, and every "Goods" DAO then draws on this single
        // pooled source.
        return dataSourceStore.getJDBCPooledConnectionSource();
    }

    @Provides
    @Singleton
    public static GoodsSalePlanDao provideGoodsSalePlanDao(@Named("Goods") ConnectionSource cs) {
        return init(new GoodsSalePlanDao(), cs);
    }

    /**
     * The DAOs are declared in the same order as the table list. That order is only for reading,
     * since Dagger resolves providers by type, not by position.
     */
    @Provides
    @Singleton
    public static GoodsSalePlanTotalDao provideGoodsSalePlanTotalDao(@Named("Goods") ConnectionSource cs) {
        return init(new GoodsSalePlanTotalDao(), cs);
    }

    @Provides
    @Singleton
    public static GoodsSalePlanTimeIntervalDao provideGoodsSalePlanTimeIntervalDao(@Named("Goods") ConnectionSource cs) {
        return init(new GoodsSalePlanTimeIntervalDao(), cs);
    }

    @Provides
    @Singleton
    public static GoodsSaleStatusDao provideGoodsSaleStatusDao(@Named("Goods") ConnectionSource cs) {
        return init(new GoodsSaleStatusDao(), cs);
    }

    /**
     * The log DAO is set up like the others, including its own SyncDaoObserver.
     */
    @Provides
    @Singleton
    public static GoodsSalePlanLogDao provideGoodsSalePlanLogDao(@Named("Goods") ConnectionSource cs) {
        return init(new GoodsSalePlanLogDao(), cs);
    }

    @Provides
    @Singleton
    public static IGoodsService provideGoodsServiceImpl(GoodsServiceImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    public static IGoodsCheckService provideGoodsCheckServiceImpl(GoodsCheckServiceImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    public static IGoodsQuantityChangeService provideGoodsQuantityChangeServiceImpl(GoodsQuantityChangeServiceImpl impl) {
        return impl;
    }

    /**
     * The sale-plan check service and the sale-plan service get separate bindings, so changing one
     * implementation does not affect the other.
     */
    @Provides
    @Singleton
    public static IGoodsSalePlanCheckService provideGoodsSalePlanCheckServiceImpl(GoodsSalePlanCheckServiceImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    public static IGoodsSalePlanService provideGoodsSalePlanServiceImpl(GoodsSalePlanServiceImpl impl) {
        return impl;
    }

    /**
     * 与其他模块的 DAO 相同：接上连接、登记同步观察者、设置按 AppProperties 取得的 DAO 拦截器
     */
    private static <D extends CommonDao<?, ?>> D init(D dao, ConnectionSource cs) {
        // The connection is attached first, and the same dao object comes back typed as D so
        // providers keep their concrete DAO types.
        dao.setConnectionSource(cs);
        // Every DAO gets its own SyncDaoObserver wrapping itself. The following lookup reads
        // AppProperties when the DAO is first provided, so those properties must be ready by then.
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) (dao.getCommonDao())).setInterceptor((DaoInterceptor) (BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor())));
        return dao;
    }
}
