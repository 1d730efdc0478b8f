/*
 * Dagger module that builds the rota database store over three entity tables, exposes its pooled
 * JDBC connection, and passes that connection to three DAOs. Dagger follows the chain store →
 * connection → DAO through the @Named("Rota") qualifier. Because each provider is @Singleton, each
 * object is built once per component, so all the DAOs share one pool. Every DAO goes through the
 * private init helper, which also attaches a sync observer and the interceptor bean that
 * AppProperties names.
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
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaBaseDao;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaLoginInfoDao;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaSummaryDao;
import com.sankuai.sjst.rms.ls.rota.domain.RotaBaseDO;
import com.sankuai.sjst.rms.ls.rota.domain.RotaLoginInfoDO;
import com.sankuai.sjst.rms.ls.rota.domain.RotaSummaryDO;
import com.sankuai.sjst.rms.ls.rota.interfaces.RotaRemoteService;
import com.sankuai.sjst.rms.ls.rota.service.RotaRemoteServiceImpl;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * 交接班模块的依赖注入：库 "Rota"（班次、班次汇总、收银员登录三张表）、其连接、各 DAO 与对其他模块的查询服务
 */
@dagger.Module
public class RotaModule {

    @Provides
    @Named("Rota")
    @Singleton
    public static DefaultDataSourceStore provideDataStore() {
        // One list feeds both the create helper and the upgrade helper, so a new rota entity class
        // is added here once and both helpers see it.
        List<Class<?>> tables = new ArrayList<Class<?>>();
        tables.add(RotaBaseDO.class);
        tables.add(RotaSummaryDO.class);
        tables.add(RotaLoginInfoDO.class);
        DefaultDataSourceStore.Builder builder = new DefaultDataSourceStore.Builder().moduleName("Rota").createHelper(new DefaultDBCreateHelper(tables));
        builder.updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Rota"));
        return builder.build();
    }

    @Provides
    @Named("Rota")
    @Singleton
    public static ConnectionSource provideConnection(@Named("Rota") DefaultDataSourceStore dataSourceStore) {
        // Each DAO provider below receives this single pool, because the connection is a singleton
        // under the Rota qualifier.
        return dataSourceStore.getJDBCPooledConnectionSource();
    }

    @Provides
    @Singleton
    public static RotaBaseDao provideRotaBaseDao(@Named("Rota") ConnectionSource cs) {
        return init(new RotaBaseDao(), cs);
    }

    @Provides
    @Singleton
    public static RotaSummaryDao provideRotaSummaryDao(@Named("Rota") ConnectionSource cs) {
        return init(new RotaSummaryDao(), cs);
    }

    @Provides
    @Singleton
    public static RotaLoginInfoDao provideRotaLoginInfoDao(@Named("Rota") ConnectionSource cs) {
        return init(new RotaLoginInfoDao(), cs);
    }

    @Provides
    @Singleton
    public static RotaRemoteService provideRotaRemoteServiceImpl(RotaRemoteServiceImpl impl) {
        // Binds the interface to its constructor-injected implementation, so callers depend only
        // on RotaRemoteService.
        return impl;
    }

    /**
     * 与其他模块的 DAO 相同：接上连接、登记同步观察者、设置按 AppProperties 取得的 DAO 拦截器
     */
    private static <D extends CommonDao<?, ?>> D init(D dao, ConnectionSource cs) {
        // The connection is set before the observer and the interceptor are attached. The
        // interceptor bean is looked up by the name AppProperties holds each time a DAO is built.
        // getCommonDao() is cast to CommonDaoImpl, so a DAO backed by any other type fails with
        // ClassCastException during injection.
        dao.setConnectionSource(cs);
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) (dao.getCommonDao())).setInterceptor((DaoInterceptor) (BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor())));
        return dao;
    }
}
