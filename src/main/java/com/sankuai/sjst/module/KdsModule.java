/*
 * Builds the Kds persistence chain for Dagger: a data store for the Kds module covering the
 * KdsSetting table, the store's pooled JDBC connection source, and a KdsSettingDao wired to that
 * source. It also binds IKdsService to KdsServiceImpl. The Named("Kds") qualifier ties the store
 * and connection together and keeps them apart from the same types bound by other modules, such as
 * Market. Every binding is a singleton, so every KdsSettingDao consumer shares one connection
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
import com.sankuai.sjst.rms.ls.kds.db.dao.KdsSettingDao;
import com.sankuai.sjst.rms.ls.kds.domain.KdsSetting;
import com.sankuai.sjst.rms.ls.kds.interfaces.IKdsService;
import com.sankuai.sjst.rms.ls.kds.interfaces.KdsServiceImpl;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class KdsModule {

    @Named(value = "Kds")
    @Singleton
    @Provides
    public static DefaultDataSourceStore provideDataStore() {
        // The create and upgrade helpers share this table list, so a new Kds entity must be added
        // here to be both created and upgraded.
        List<Class> tableList = new ArrayList<>();
        tableList.add(KdsSetting.class);
        DefaultDataSourceStore.Builder builder = new DefaultDataSourceStore.Builder()
                .moduleName("Kds")
                .createHelper(new DefaultDBCreateHelper(tableList));
        // The upgrade helper is set on the builder before build, so the built store carries it.
        builder.updateHelper(new DefaultUpgradeDatabaseHelper(tableList, "Kds"));
        return builder.build();
    }

    @Named(value = "Kds")
    @Singleton
    @Provides
    public static ConnectionSource provideConnection(@Named(value = "Kds") DefaultDataSourceStore dataSourceStore) {
        return dataSourceStore.getJDBCPooledConnectionSource();
    }

    @Singleton
    @Provides
    public static KdsSettingDao provideKdsSettingDao(@Named(value = "Kds") ConnectionSource connectionSource) {
        KdsSettingDao dao = new KdsSettingDao();
        dao.setConnectionSource(connectionSource);
        // The observer wraps this same dao and is registered before the dao is returned, so it is
        // in place before any caller gets the dao.
        dao.registerObserver(new SyncDaoObserver(dao));
        // 常用的公共方法实现类，dao层设置拦截器
        CommonDaoImpl kdsSettingCommonDaoImpl = (CommonDaoImpl) dao.getCommonDao();
        // The interceptor bean is looked up by the name AppProperties gives at provision time. The
        // cast to CommonDaoImpl throws ClassCastException if getCommonDao returns another type.
        kdsSettingCommonDaoImpl
                .setInterceptor((DaoInterceptor)BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor()));
        return dao;
    }

    @Singleton
    @Provides
    public static IKdsService provideKdsServiceImpl(KdsServiceImpl impl) {
        return impl;
    }

}
