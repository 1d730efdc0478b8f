/*
 * Dagger module for the account database. It builds a singleton "Account" data source store over
 * five entity tables and exposes its pooled connection under the same name. The connection feeds
 * each singleton DAO, and each DAO is wired through the shared init helper. It also binds the
 * account Thrift service, the device service and the login interface to their implementations, so
 * injection points depend only on the interfaces.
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
import com.sankuai.sjst.rms.ls.login.db.dao.DeviceLoginInfoDao;
import com.sankuai.sjst.rms.ls.login.db.dao.IDCardInfoDao;
import com.sankuai.sjst.rms.ls.login.db.dao.LinkedVersionConfigDao;
import com.sankuai.sjst.rms.ls.login.db.dao.UserDao;
import com.sankuai.sjst.rms.ls.login.domain.DeviceLoginInfoDO;
import com.sankuai.sjst.rms.ls.login.domain.IDCardInfoDO;
import com.sankuai.sjst.rms.ls.login.domain.LinkedVersionConfigDO;
import com.sankuai.sjst.rms.ls.login.domain.UserDO;
import com.sankuai.sjst.rms.ls.login.interfaces.LoginInterface;
import com.sankuai.sjst.rms.ls.login.interfaces.LoginInterfaceImpl;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountDO;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountDao;
import com.sankuai.sjst.rms.ls.login.service.ControlService;
import com.sankuai.sjst.rms.ls.login.service.IDeviceService;
import com.sankuai.sjst.rms.ls.login.thrift.AccountServiceThrift;
import com.sankuai.sjst.rms.ls.login.thrift.service.IAccountServiceThrift;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * 帐号模块的依赖注入：库 "Account"（登录用户、设备、员工卡、联动升级规则、离线帐号五张表）、其连接、各 DAO、帐号服务、设备服务与登录接口。
 */
@dagger.Module
public class AccountModule {

    /**
     * The "Account" qualifier ties this store, its connection and every DAO below to the same
     * database.
     */
    @Provides
    @Named("Account")
    @Singleton
    public static DefaultDataSourceStore provideDataStore() {
        // One list feeds both the create helper and the upgrade helper, so a table added here is
        // both created and upgraded.
        List<Class<?>> tables = new ArrayList<Class<?>>();
        tables.add(UserDO.class);
        tables.add(DeviceLoginInfoDO.class);
        tables.add(IDCardInfoDO.class);
        tables.add(LinkedVersionConfigDO.class);
        tables.add(OfflineAccountDO.class);
        DefaultDataSourceStore.Builder builder = new DefaultDataSourceStore.Builder().moduleName("Account").createHelper(new DefaultDBCreateHelper(tables));
        builder.updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Account"));
        return builder.build();
    }

    /**
     * A singleton, so every DAO in this module shares one connection pool.
     */
    @Provides
    @Named("Account")
    @Singleton
    public static ConnectionSource provideConnection(@Named("Account") DefaultDataSourceStore dataSourceStore) {
        return dataSourceStore.getJDBCPooledConnectionSource();
    }

    /**
     * Each DAO provider follows one pattern: a new DAO is wired by init() to the "Account"
     * connection and kept as a singleton.
     */
    @Provides
    @Singleton
    public static UserDao provideUserDao(@Named("Account") ConnectionSource cs) {
        return init(new UserDao(), cs);
    }

    @Provides
    @Singleton
    public static DeviceLoginInfoDao provideDeviceLoginInfoDao(@Named("Account") ConnectionSource cs) {
        return init(new DeviceLoginInfoDao(), cs);
    }

    @Provides
    @Singleton
    public static IDCardInfoDao provideIDCardInfoDao(@Named("Account") ConnectionSource cs) {
        return init(new IDCardInfoDao(), cs);
    }

    @Provides
    @Singleton
    public static LinkedVersionConfigDao provideLinkedVersionConfigDao(@Named("Account") ConnectionSource cs) {
        return init(new LinkedVersionConfigDao(), cs);
    }

    @Provides
    @Singleton
    public static OfflineAccountDao provideOfflineAccountDao(@Named("Account") ConnectionSource cs) {
        return init(new OfflineAccountDao(), cs);
    }

    /**
     * Pure bindings: Dagger supplies the implementation object, and it is returned as the
     * interface type.
     */
    @Provides
    @Singleton
    public static IAccountServiceThrift.Iface provideAccountServiceThrift(AccountServiceThrift impl) {
        return impl;
    }

    @Provides
    @Singleton
    public static IDeviceService provideControlService(ControlService impl) {
        return impl;
    }

    @Provides
    @Singleton
    public static LoginInterface provideLoginInterfaceImpl(LoginInterfaceImpl impl) {
        return impl;
    }

    /**
     * 与其他模块的 DAO 相同：接上连接、登记同步观察者、设置按 AppProperties 取得的 DAO 拦截器
     */
    private static <D extends CommonDao<?, ?>> D init(D dao, ConnectionSource cs) {
        // The connection is set first, so the DAO is already bound to the Account database when
        // the observer and interceptor are attached.
        dao.setConnectionSource(cs);
        // Each DAO gets its own SyncDaoObserver wrapping that same DAO.
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) (dao.getCommonDao())).setInterceptor((DaoInterceptor) (BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor())));
        // getCommonDao() must return a CommonDaoImpl, or the cast above throws ClassCastException.
        // The interceptor is whatever bean AppProperties names, which is passed on even when null.
        return dao;
    }
}
