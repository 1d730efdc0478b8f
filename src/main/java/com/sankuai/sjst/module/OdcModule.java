/*
 * Sets up the "Odc" store with a config table and an order-base table, the pooled connection
 * source it exposes, a DAO for each table, and five service interfaces bound to their
 * implementations. Dagger builds the store, draws the connection from it, and creates each DAO on
 * that connection through init. @Singleton holds one of each per component, so both DAOs share one
 * source.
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
import com.sankuai.sjst.rms.ls.odc.db.dao.OdcConfigDao;
import com.sankuai.sjst.rms.ls.odc.db.dao.OdcOrderBaseDao;
import com.sankuai.sjst.rms.ls.odc.domain.OdcConfigDO;
import com.sankuai.sjst.rms.ls.odc.domain.OdcOrderBaseDO;
import com.sankuai.sjst.rms.ls.odc.service.AcceptOrderCenterService;
import com.sankuai.sjst.rms.ls.odc.service.OdcClearService;
import com.sankuai.sjst.rms.ls.odc.service.OdcConfigService;
import com.sankuai.sjst.rms.ls.odc.service.OdcOrderService;
import com.sankuai.sjst.rms.ls.odc.service.OdcVerifyService;
import com.sankuai.sjst.rms.ls.odc.service.impl.AcceptOrderCenterServiceImpl;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcClearServiceImpl;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcConfigServiceImpl;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcOrderServiceImpl;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcVerifyServiceImpl;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * 扫码点餐（接单）模块的依赖注入：库 "Odc"（接单配置、接单任务两张表）、其连接、两个 DAO 与接单各服务
 */
@dagger.Module
public class OdcModule {

    /**
     * Named "Odc" because every module provides a DefaultDataSourceStore, and unqualified bindings
     * would collide in a component that installs more than one.
     */
    @Provides
    @Named("Odc")
    @Singleton
    public static DefaultDataSourceStore provideDataStore() {
        // One list is shared by the create helper and the upgrade helper, so both handle exactly
        // OdcConfigDO and OdcOrderBaseDO.
        List<Class<?>> tables = new ArrayList<Class<?>>();
        tables.add(OdcConfigDO.class);
        tables.add(OdcOrderBaseDO.class);
        DefaultDataSourceStore.Builder builder = new DefaultDataSourceStore.Builder().moduleName("Odc").createHelper(new DefaultDBCreateHelper(tables));
        // The upgrade helper receives the same "Odc" name that was passed to moduleName.
        builder.updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Odc"));
        return builder.build();
    }

    @Provides
    @Named("Odc")
    @Singleton
    public static ConnectionSource provideConnection(@Named("Odc") DefaultDataSourceStore dataSourceStore) {
        // The store parameter is built first, and both "Odc" DAOs reuse this one connection
        // source.
        return dataSourceStore.getJDBCPooledConnectionSource();
    }

    @Provides
    @Singleton
    public static OdcConfigDao provideOdcConfigDao(@Named("Odc") ConnectionSource cs) {
        // The DAO is created with new, so its connection, observer and interceptor come only from
        // init.
        return init(new OdcConfigDao(), cs);
    }

    @Provides
    @Singleton
    public static OdcOrderBaseDao provideOdcOrderBaseDao(@Named("Odc") ConnectionSource cs) {
        return init(new OdcOrderBaseDao(), cs);
    }

    @Provides
    @Singleton
    public static AcceptOrderCenterService provideAcceptOrderCenterServiceImpl(AcceptOrderCenterServiceImpl impl) {
        return impl;
    }

    /**
     * The clear service is bound separately from the order service, although both live in the same
     * package.
     */
    @Provides
    @Singleton
    public static OdcClearService provideOdcClearServiceImpl(OdcClearServiceImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    public static OdcConfigService provideOdcConfigServiceImpl(OdcConfigServiceImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    public static OdcOrderService provideOdcOrderServiceImpl(OdcOrderServiceImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    public static OdcVerifyService provideOdcVerifyServiceImpl(OdcVerifyServiceImpl impl) {
        return impl;
    }

    /**
     * 与其他模块的 DAO 相同：接上连接、登记同步观察者、设置按 AppProperties 取得的 DAO 拦截器
     */
    private static <D extends CommonDao<?, ?>> D init(D dao, ConnectionSource cs) {
        // The connection is attached first, and the method returns the very instance it was given.
        dao.setConnectionSource(cs);
        // Each DAO gets its own new observer wrapping that DAO. The interceptor lookup after it
        // reads AppProperties when the DAO is first provided.
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) (dao.getCommonDao())).setInterceptor((DaoInterceptor) (BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor())));
        return dao;
    }
}
