/*
 * Dagger module that creates the table database store for four entity tables, exposes one pooled
 * connection from it, and wires each table DAO to that connection. The @Named("Table") qualifier
 * links store, connection and DAOs, so they cannot be confused with other modules' stores of the
 * same types. Singleton scope means one store, one pool and one instance of each DAO per
 * component. The shared init helper attaches a sync observer and the configured interceptor to
 * every DAO, and the service binding hands out the injected TableServiceImpl.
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
import com.sankuai.sjst.rms.ls.table.db.dao.AreaDao;
import com.sankuai.sjst.rms.ls.table.db.dao.TableActivityDao;
import com.sankuai.sjst.rms.ls.table.db.dao.TableDao;
import com.sankuai.sjst.rms.ls.table.db.dao.WaiterTablesDao;
import com.sankuai.sjst.rms.ls.table.domain.AreaDO;
import com.sankuai.sjst.rms.ls.table.domain.TableActivityDO;
import com.sankuai.sjst.rms.ls.table.domain.TableDO;
import com.sankuai.sjst.rms.ls.table.domain.WaiterTablesDO;
import com.sankuai.sjst.rms.ls.table.service.TableService;
import com.sankuai.sjst.rms.ls.table.service.TableServiceImpl;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * 桌台模块的依赖注入：库 "Table"（桌台、区域、桌台活动、服务员桌台四张表）、其连接、各 DAO 与桌台服务。
 */
@dagger.Module
public class TableModule {

    @Provides
    @Named("Table")
    @Singleton
    public static DefaultDataSourceStore provideDataStore() {
        // The create helper and the upgrade helper receive the same list, so both helpers cover
        // all four entities and none is missed.
        List<Class<?>> tables = new ArrayList<Class<?>>();
        tables.add(TableDO.class);
        tables.add(AreaDO.class);
        tables.add(TableActivityDO.class);
        tables.add(WaiterTablesDO.class);
        DefaultDataSourceStore.Builder builder = new DefaultDataSourceStore.Builder().moduleName("Table").createHelper(new DefaultDBCreateHelper(tables));
        builder.updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Table"));
        return builder.build();
    }

    @Provides
    @Named("Table")
    @Singleton
    public static ConnectionSource provideConnection(@Named("Table") DefaultDataSourceStore dataSourceStore) {
        // Every DAO provider in this module draws on this one pool; the provider order below does
        // not affect wiring, since Dagger resolves by type and qualifier.
        return dataSourceStore.getJDBCPooledConnectionSource();
    }

    @Provides
    @Singleton
    public static TableActivityDao provideTableActivityDao(@Named("Table") ConnectionSource cs) {
        return init(new TableActivityDao(), cs);
    }

    @Provides
    @Singleton
    public static TableDao provideTableDao(@Named("Table") ConnectionSource cs) {
        return init(new TableDao(), cs);
    }

    @Provides
    @Singleton
    public static AreaDao provideAreaDao(@Named("Table") ConnectionSource cs) {
        return init(new AreaDao(), cs);
    }

    @Provides
    @Singleton
    public static WaiterTablesDao provideWaiterTablesDao(@Named("Table") ConnectionSource cs) {
        return init(new WaiterTablesDao(), cs);
    }

    @Provides
    @Singleton
    public static TableService.Iface provideTableServiceImpl(TableServiceImpl impl) {
        // Exposes the implementation under TableService.Iface, so injection points ask for the
        // interface rather than the concrete class.
        return impl;
    }

    /**
     * 与其他模块的 DAO 相同：接上连接、登记同步观察者、设置按 AppProperties 取得的 DAO 拦截器
     */
    private static <D extends CommonDao<?, ?>> D init(D dao, ConnectionSource cs) {
        // Connect first, then register SyncDaoObserver and the interceptor named by AppProperties;
        // the cast to CommonDaoImpl throws during injection if a DAO's common DAO is another type.
        dao.setConnectionSource(cs);
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) (dao.getCommonDao())).setInterceptor((DaoInterceptor) (BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor())));
        return dao;
    }
}
