/*
 * Builds the Market persistence chain for Dagger: a data store for the Market module covering the
 * ServiceExpireDO table, the store's pooled JDBC connection source, and a ServiceExpireDao wired
 * to that source. The Named("Market") qualifier ties the store and connection together and keeps
 * them apart from the same types bound by other modules, such as Kds. All three are singletons, so
 * every ServiceExpireDao consumer shares one connection source.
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
import com.sankuai.sjst.rms.ls.market.db.dao.ServiceExpireDao;
import com.sankuai.sjst.rms.ls.market.domain.ServiceExpireDO;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class MarketModule {

    @Singleton
    @Provides
    @Named(value = "Market")
    public static DefaultDataSourceStore provideDataStore() {
        // The create and upgrade helpers share this table list, so a new Market entity must be
        // added here to be both created and upgraded.
        List<Class> tableList = new ArrayList<>();
        tableList.add(ServiceExpireDO.class);
        DefaultDataSourceStore.Builder builder = new DefaultDataSourceStore.Builder()
                .moduleName("Market")
                .createHelper(new DefaultDBCreateHelper(tableList));
        // The upgrade helper is set on the builder before build, so the built store carries it.
        builder.updateHelper(new DefaultUpgradeDatabaseHelper(tableList, "Market"));
        return builder.build();
    }

    @Singleton
    @Provides
    @Named(value = "Market")
    public static ConnectionSource provideConnection(@Named(value = "Market") DefaultDataSourceStore dataSourceStore) {
        return dataSourceStore.getJDBCPooledConnectionSource();
    }

    @Singleton
    @Provides
    public static ServiceExpireDao provideServiceExpireDao(@Named(value = "Market") ConnectionSource connectionSource) {
        ServiceExpireDao dao = new ServiceExpireDao();
        dao.setConnectionSource(connectionSource);
        // The observer wraps this same dao and is registered before the dao is returned, so it is
        // active before any caller gets the dao.
        dao.registerObserver(new SyncDaoObserver(dao));
        // 常用的公共方法实现类，dao层设置拦截器
        CommonDaoImpl commonDaoImpl = (CommonDaoImpl) dao.getCommonDao();
        // The interceptor bean is looked up by the name AppProperties gives at provision time. The
        // cast to CommonDaoImpl throws ClassCastException if getCommonDao returns another type.
        commonDaoImpl
                .setInterceptor((DaoInterceptor)BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor()));
        return dao;
    }
}
