/*
 * Provides the "Permission" store with two interim-authorisation tables, a pooled connection from
 * it, a DAO per table, and two permission service bindings. Dagger builds the store first, then
 * the connection, then each DAO through init. @Singleton keeps one of each per component, so both
 * DAOs run on the same connection source.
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
import com.sankuai.sjst.rms.ls.permission.db.dao.InterimAuthActionDao;
import com.sankuai.sjst.rms.ls.permission.db.dao.InterimAuthDao;
import com.sankuai.sjst.rms.ls.permission.domain.InterimAuthActionDO;
import com.sankuai.sjst.rms.ls.permission.domain.InterimAuthDO;
import com.sankuai.sjst.rms.ls.permission.service.DcbPermissionService;
import com.sankuai.sjst.rms.ls.permission.service.DcbPermissionServiceImpl;
import com.sankuai.sjst.rms.ls.permission.service.PermissionService;
import com.sankuai.sjst.rms.ls.permission.service.PermissionServiceImpl;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * 权限模块的依赖注入：库 "Permission"（临时授权单、临时授权业务两张表）、其连接、各 DAO、权限服务与点菜宝权限服务。
 */
@dagger.Module
public class PermissionModule {

    /**
     * The "Permission" qualifier keeps this store distinct from the same-typed stores in the other
     * modules.
     */
    @Provides
    @Named("Permission")
    @Singleton
    public static DefaultDataSourceStore provideDataStore() {
        // The create helper and the upgrade helper share this list. The authorisation table is
        // added before the action table, while the providers below list the action DAO first;
        // provider order has no effect on Dagger.
        List<Class<?>> tables = new ArrayList<Class<?>>();
        tables.add(InterimAuthDO.class);
        tables.add(InterimAuthActionDO.class);
        DefaultDataSourceStore.Builder builder = new DefaultDataSourceStore.Builder().moduleName("Permission").createHelper(new DefaultDBCreateHelper(tables));
        // The same "Permission" string goes to moduleName and to the upgrade helper.
        builder.updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Permission"));
        return builder.build();
    }

    @Provides
    @Named("Permission")
    @Singleton
    public static ConnectionSource provideConnection(@Named("Permission") DefaultDataSourceStore dataSourceStore) {
        // Dagger injects the named store above, and both DAOs here take this single source.
        return dataSourceStore.getJDBCPooledConnectionSource();
    }

    @Provides
    @Singleton
    public static InterimAuthActionDao provideInterimAuthActionDao(@Named("Permission") ConnectionSource cs) {
        // Created with new, this DAO depends on init to attach its connection, observer and
        // interceptor.
        return init(new InterimAuthActionDao(), cs);
    }

    @Provides
    @Singleton
    public static InterimAuthDao provideInterimAuthDao(@Named("Permission") ConnectionSource cs) {
        return init(new InterimAuthDao(), cs);
    }

    /**
     * Only the interface binding is a singleton. PermissionServiceImpl itself comes from Dagger's
     * binding for that class.
     */
    @Provides
    @Singleton
    public static PermissionService providePermissionServiceImpl(PermissionServiceImpl impl) {
        return impl;
    }

    /**
     * The second permission interface gets its own binding and implementation, independent of
     * PermissionService.
     */
    @Provides
    @Singleton
    public static DcbPermissionService provideDcbPermissionServiceImpl(DcbPermissionServiceImpl impl) {
        return impl;
    }

    /**
     * 与其他模块的 DAO 相同：接上连接、登记同步观察者、设置按 AppProperties 取得的 DAO 拦截器
     */
    private static <D extends CommonDao<?, ?>> D init(D dao, ConnectionSource cs) {
        // The connection is set before the observer and the interceptor, and the same dao is
        // returned, typed as D.
        dao.setConnectionSource(cs);
        // A fresh SyncDaoObserver wraps each DAO. The following interceptor lookup reads
        // AppProperties when the DAO is first provided.
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) (dao.getCommonDao())).setInterceptor((DaoInterceptor) (BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor())));
        return dao;
    }
}
