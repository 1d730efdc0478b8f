/*
 * Registers with Dagger the "Config" store holding one table, the connection source taken from
 * that store, the DAO wired to it, and the config service binding. The store is built first, the
 * connection is drawn from it, and the DAO is created on that connection. @Singleton keeps exactly
 * one of each per component.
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
import com.sankuai.sjst.rms.ls.config.db.dao.CashierConfigDao;
import com.sankuai.sjst.rms.ls.config.domain.CashierConfigDO;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * 配置模块的依赖注入：库 "Config"（门店配置表）、其连接、DAO 与配置服务。
 */
@dagger.Module
public class ConfigModule {

    /**
     * Named "Config" so that it does not clash with the DefaultDataSourceStore provided by the
     * other modules in the same component.
     */
    @Provides
    @Named("Config")
    @Singleton
    public static DefaultDataSourceStore provideDataStore() {
        // A single table class goes into the list, which is shared by the create helper and the
        // upgrade helper so both cover the same schema.
        List<Class<?>> tables = new ArrayList<Class<?>>();
        tables.add(CashierConfigDO.class);
        DefaultDataSourceStore.Builder builder = new DefaultDataSourceStore.Builder().moduleName("Config").createHelper(new DefaultDBCreateHelper(tables));
        builder.updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Config"));
        return builder.build();
    }

    @Provides
    @Named("Config")
    @Singleton
    public static ConnectionSource provideConnection(@Named("Config") DefaultDataSourceStore dataSourceStore) {
        // Dagger supplies the named store built above, and all "Config" DAOs reuse this single
        // source.
        return dataSourceStore.getJDBCPooledConnectionSource();
    }

    @Provides
    @Singleton
    public static CashierConfigDao provideCashierConfigDao(@Named("Config") ConnectionSource cs) {
        return init(new CashierConfigDao(), cs);
    }

    @Provides
    @Singleton
    public static ConfigServiceFacade.Iface provideConfigServiceFacadeImpl(ConfigServiceFacadeImpl impl) {
        return impl;
    }

    /**
     * 与其他模块的 DAO 相同：接上连接、登记同步观察者、设置按 AppProperties 取得的 DAO 拦截器
     */
    private static <D extends CommonDao<?, ?>> D init(D dao, ConnectionSource cs) {
        // The connection is set first; the same dao instance is returned, typed as D.
        dao.setConnectionSource(cs);
        // Each DAO gets a fresh observer wrapping itself. The next statement reads AppProperties
        // when the DAO is first provided.
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) (dao.getCommonDao())).setInterceptor((DaoInterceptor) (BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor())));
        return dao;
    }
}
