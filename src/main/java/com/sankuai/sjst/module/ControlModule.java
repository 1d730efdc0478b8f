/*
 * Provides the "Control" store with two quota tables, a pooled connection from it, one DAO per
 * table and the quota-consume service binding. Dagger builds the store before its connection and
 * the connection before each DAO. Under @Singleton, both DAOs share that one connection source
 * within a component.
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
import com.sankuai.sjst.rms.ls.control.db.dao.QuotaConsumeDao;
import com.sankuai.sjst.rms.ls.control.db.dao.QuotaRemainderDao;
import com.sankuai.sjst.rms.ls.control.domain.QuotaConsumeDO;
import com.sankuai.sjst.rms.ls.control.domain.QuotaRemainderDO;
import com.sankuai.sjst.rms.ls.control.impl.QuotaConsumeImpl;
import com.sankuai.sjst.rms.ls.control.interfaces.QuotaConsumeIface;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * 管控模块的依赖注入：库 "Control"（配额总数、配额占用两张表）、其连接、各 DAO 与配额占用服务。
 */
@dagger.Module
public class ControlModule {

    /**
     * The "Control" name keeps this store apart from the identically typed stores in the other
     * modules.
     */
    @Provides
    @Named("Control")
    @Singleton
    public static DefaultDataSourceStore provideDataStore() {
        // The same list goes to both helpers. Tables are added remainder first, then consume,
        // while the DAO providers below appear in the opposite order; Dagger does not depend on
        // the order in which provider methods are declared.
        List<Class<?>> tables = new ArrayList<Class<?>>();
        tables.add(QuotaRemainderDO.class);
        tables.add(QuotaConsumeDO.class);
        DefaultDataSourceStore.Builder builder = new DefaultDataSourceStore.Builder().moduleName("Control").createHelper(new DefaultDBCreateHelper(tables));
        builder.updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Control"));
        return builder.build();
    }

    @Provides
    @Named("Control")
    @Singleton
    public static ConnectionSource provideConnection(@Named("Control") DefaultDataSourceStore dataSourceStore) {
        // The named store parameter is built first, and both DAOs here reuse this one source.
        return dataSourceStore.getJDBCPooledConnectionSource();
    }

    @Provides
    @Singleton
    public static QuotaConsumeDao provideQuotaConsumeDao(@Named("Control") ConnectionSource cs) {
        // The DAO is created with new, so its setup happens entirely in init.
        return init(new QuotaConsumeDao(), cs);
    }

    @Provides
    @Singleton
    public static QuotaRemainderDao provideQuotaRemainderDao(@Named("Control") ConnectionSource cs) {
        return init(new QuotaRemainderDao(), cs);
    }

    @Provides
    @Singleton
    public static QuotaConsumeIface provideQuotaConsumeImpl(QuotaConsumeImpl impl) {
        return impl;
    }

    /**
     * 与其他模块的 DAO 相同：接上连接、登记同步观察者、设置按 AppProperties 取得的 DAO 拦截器
     */
    private static <D extends CommonDao<?, ?>> D init(D dao, ConnectionSource cs) {
        // The connection is attached before the observer and the interceptor, and the incoming
        // instance itself is returned.
        dao.setConnectionSource(cs);
        // A separate SyncDaoObserver is created for each DAO around that DAO. The interceptor
        // lookup then reads AppProperties when the DAO is first provided.
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) (dao.getCommonDao())).setInterceptor((DaoInterceptor) (BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor())));
        return dao;
    }
}
