/*
 * Dagger module that wires the Mns database. It provides a data store holding the library's MsgDao
 * table, the connection source that store opens, and the local MsgDao bound to that source. Each
 * provider is a singleton, so the database is opened once.
 */
package com.sankuai.sjst.local.server.mns;

import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.ng.common.push.db.MsgDao;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDBCreateHelper;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultUpgradeDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * 云端消息（MNS）模块：消息去重表 ActionMsgMirror 所在的 "Mns" 库及其 DAO
 */
@Module
public class MnsProvider {

    @Singleton
    @Provides
    @Named(value = "Mns")
    public static DefaultDataSourceStore provideDataStore() {
        // One list feeds both helpers, so every table that is created is also checked for new
        // columns.
        List<Class> tableList = new ArrayList<>();
        tableList.add(MsgDao.class);
        DefaultDataSourceStore.Builder builder = new DefaultDataSourceStore.Builder()
                .moduleName("Mns")
                .createHelper(new DefaultDBCreateHelper(tableList));
        builder.updateHelper(new DefaultUpgradeDatabaseHelper(tableList, "Mns"));
        return builder.build();
    }

    @Singleton
    @Provides
    @Named(value = "Mns")
    public static ConnectionSource provideConnection(@Named(value = "Mns") DefaultDataSourceStore dataSourceStore) {
        // The database file is opened, tables created and columns added at this point, since the
        // store opens lazily; the source is also registered under MNS in DataSourceContext.
        return dataSourceStore.getJDBCPooledConnectionSource();
    }

    @Singleton
    @Provides
    public static com.sankuai.sjst.local.server.mns.db.MsgDao provideTableDao(@Named(value = "Mns") ConnectionSource connectionSource) {
        com.sankuai.sjst.local.server.mns.db.MsgDao dao = new com.sankuai.sjst.local.server.mns.db.MsgDao();
        // setConnectionSource builds the dao's ORMLite dao, so the returned dao is ready to use.
        dao.setConnectionSource(connectionSource);
        return dao;
    }
}
