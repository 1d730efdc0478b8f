/*
 * Supplies Dagger with the "Book" database store, a pooled connection drawn from it, two DAOs
 * bound to that connection, and two service interfaces mapped to their implementations. Dagger
 * resolves the chain store, then connection, then DAO on demand, and @Singleton keeps one of each
 * per component, so both DAOs share one connection source. Every DAO passes through init before
 * any service can receive it.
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
import com.sankuai.sjst.rms.ls.book.db.dao.BookOrderDataDao;
import com.sankuai.sjst.rms.ls.book.db.dao.BookOrderPaySeqDao;
import com.sankuai.sjst.rms.ls.book.domain.BookOrderDataDO;
import com.sankuai.sjst.rms.ls.book.domain.BookOrderPaySeqDO;
import com.sankuai.sjst.rms.ls.book.interfaces.IBookDataService;
import com.sankuai.sjst.rms.ls.book.service.BookDataServiceImpl;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.config.interfaces.IBillingDataService;
import com.sankuai.sjst.rms.ls.config.service.IBillingDataServiceImpl;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * 收支（账务）模块的依赖注入：库 "Book"（收支账单、收支流水两张表）、其连接、两个 DAO，收支数据服务与记账规则服务
 */
@dagger.Module
public class BookModule {

    /**
     * The "Book" qualifier separates this store from the DefaultDataSourceStore bindings that the
     * other modules declare with the same type. Without it, a component that installs several of
     * these modules would see duplicate bindings.
     */
    @Provides
    @Named("Book")
    @Singleton
    public static DefaultDataSourceStore provideDataStore() {
        // One list feeds both the create helper and the upgrade helper. A table class added here
        // is therefore covered by creation and by upgrade alike.
        List<Class<?>> tables = new ArrayList<Class<?>>();
        tables.add(BookOrderDataDO.class);
        tables.add(BookOrderPaySeqDO.class);
        DefaultDataSourceStore.Builder builder = new DefaultDataSourceStore.Builder().moduleName("Book").createHelper(new DefaultDBCreateHelper(tables));
        // The upgrade helper gets the same "Book" string that moduleName received.
        builder.updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Book"));
        return builder.build();
    }

    @Provides
    @Named("Book")
    @Singleton
    public static ConnectionSource provideConnection(@Named("Book") DefaultDataSourceStore dataSourceStore) {
        return dataSourceStore.getJDBCPooledConnectionSource();
    }

    /**
     * DAOs are created with new rather than injected, so init is where the connection, observer
     * and interceptor get attached.
     */
    @Provides
    @Singleton
    public static BookOrderDataDao provideBookOrderDataDao(@Named("Book") ConnectionSource cs) {
        return init(new BookOrderDataDao(), cs);
    }

    @Provides
    @Singleton
    public static BookOrderPaySeqDao provideBookOrderPaySeqDao(@Named("Book") ConnectionSource cs) {
        return init(new BookOrderPaySeqDao(), cs);
    }

    @Provides
    @Singleton
    public static IBookDataService provideBookDataServiceImpl(BookDataServiceImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    public static IBillingDataService provideIBillingDataServiceImpl(IBillingDataServiceImpl impl) {
        return impl;
    }

    /**
     * 与其他模块的 DAO 相同：接上连接、登记同步观察者、设置按 AppProperties 取得的 DAO 拦截器
     */
    private static <D extends CommonDao<?, ?>> D init(D dao, ConnectionSource cs) {
        // The connection source is attached first. The method hands back the same object it was
        // given, typed as D, so each provider keeps its concrete DAO type.
        dao.setConnectionSource(cs);
        // Each DAO gets its own new SyncDaoObserver that wraps that DAO. The interceptor lookup
        // that follows reads AppProperties at the moment the DAO is first provided, so those
        // properties must be available by then.
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) (dao.getCommonDao())).setInterceptor((DaoInterceptor) (BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor())));
        return dao;
    }
}
