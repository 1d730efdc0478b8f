/*
 * Provides the "Push" store with a single message table, the pooled connection source it exposes,
 * and one DAO wired to that source. Unlike the other modules, it binds no services. Dagger builds
 * the store, then the connection, then the DAO through init, with one of each per component under
 * @Singleton.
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
import com.sankuai.sjst.rms.ls.push.db.MessageDO;
import com.sankuai.sjst.rms.ls.push.db.MessageDao;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * 推送模块的依赖注入：库 "Push"（待重发消息表）、其连接与 DAO。
 */
@dagger.Module
public class PushModule {

    /**
     * The "Push" qualifier keeps this store apart from the same-typed stores provided by the other
     * modules.
     */
    @Provides
    @Named("Push")
    @Singleton
    public static DefaultDataSourceStore provideDataStore() {
        // The one-entry list is shared by the create helper and the upgrade helper, so MessageDO
        // is the only table either handles.
        List<Class<?>> tables = new ArrayList<Class<?>>();
        tables.add(MessageDO.class);
        DefaultDataSourceStore.Builder builder = new DefaultDataSourceStore.Builder().moduleName("Push").createHelper(new DefaultDBCreateHelper(tables));
        builder.updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Push"));
        return builder.build();
    }

    @Provides
    @Named("Push")
    @Singleton
    public static ConnectionSource provideConnection(@Named("Push") DefaultDataSourceStore dataSourceStore) {
        // Dagger passes in the named store, and MessageDao uses this source.
        return dataSourceStore.getJDBCPooledConnectionSource();
    }

    @Provides
    @Singleton
    public static MessageDao provideMessageDao(@Named("Push") ConnectionSource cs) {
        return init(new MessageDao(), cs);
    }

    /**
     * 与其他模块的 DAO 相同：接上连接、登记同步观察者、设置按 AppProperties 取得的 DAO 拦截器
     */
    private static <D extends CommonDao<?, ?>> D init(D dao, ConnectionSource cs) {
        // The connection is attached first, and the same instance is returned, typed as D.
        dao.setConnectionSource(cs);
        // The DAO gets its own observer wrapping itself. The next lookup reads AppProperties when
        // the DAO is first provided.
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) (dao.getCommonDao())).setInterceptor((DaoInterceptor) (BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor())));
        return dao;
    }
}
