/*
 * Wires the print module into Dagger: one "Print" store with five table classes, the pooled
 * connection source taken from it, five DAOs on that source, and nine interface bindings mapped to
 * their implementations. Dagger resolves store, then connection, then DAO, and @Singleton keeps
 * one of each per component, so all five DAOs share one connection source. Every DAO is passed
 * through init before services receive it.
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
import com.sankuai.sjst.rms.ls.print.db.dao.BackupPrinterDao;
import com.sankuai.sjst.rms.ls.print.db.dao.JobDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterBindDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterConfigDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterDao;
import com.sankuai.sjst.rms.ls.print.domain.BackupPrinterDO;
import com.sankuai.sjst.rms.ls.print.domain.JobDO;
import com.sankuai.sjst.rms.ls.print.domain.PrinterBindDO;
import com.sankuai.sjst.rms.ls.print.domain.PrinterConfigDO;
import com.sankuai.sjst.rms.ls.print.domain.PrinterDO;
import com.sankuai.sjst.rms.ls.print.interfaced.PrintInterface;
import com.sankuai.sjst.rms.ls.print.interfaced.impl.PrintInterfaceImpl;
import com.sankuai.sjst.rms.ls.print.service.CloudConfigService;
import com.sankuai.sjst.rms.ls.print.service.ConfigExtraService;
import com.sankuai.sjst.rms.ls.print.service.ConfigService;
import com.sankuai.sjst.rms.ls.print.service.JobService;
import com.sankuai.sjst.rms.ls.print.service.PrintService;
import com.sankuai.sjst.rms.ls.print.service.PrinterExtraService;
import com.sankuai.sjst.rms.ls.print.service.PrinterService;
import com.sankuai.sjst.rms.ls.print.service.ReceiptService;
import com.sankuai.sjst.rms.ls.print.service.impl.CloudConfigServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.ConfigExtraServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.ConfigServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.JobServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.PrintServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterExtraServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.ReceiptServiceImpl;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * 打印模块的依赖注入：库 "Print"（打印机、打印机与方案、设备票据绑定、打印任务、备用打印机五张表）、其连接、各 DAO 与打印服务。
 */
@dagger.Module
public class PrintModule {

    /**
     * The "Print" name separates this store from the DefaultDataSourceStore that each of the other
     * modules also provides.
     */
    @Provides
    @Named("Print")
    @Singleton
    public static DefaultDataSourceStore provideDataStore() {
        // One list drives both the create helper and the upgrade helper. A print table left out of
        // it gets neither, even if a DAO for it is provided further down.
        List<Class<?>> tables = new ArrayList<Class<?>>();
        tables.add(PrinterDO.class);
        tables.add(PrinterConfigDO.class);
        tables.add(PrinterBindDO.class);
        tables.add(JobDO.class);
        tables.add(BackupPrinterDO.class);
        DefaultDataSourceStore.Builder builder = new DefaultDataSourceStore.Builder().moduleName("Print").createHelper(new DefaultDBCreateHelper(tables));
        // The upgrade helper is given the same "Print" string that moduleName received.
        builder.updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Print"));
        return builder.build();
    }

    @Provides
    @Named("Print")
    @Singleton
    public static ConnectionSource provideConnection(@Named("Print") DefaultDataSourceStore dataSourceStore) {
        // The named store is built before this method runs, and all five "Print" DAOs share the
        // returned source.
        return dataSourceStore.getJDBCPooledConnectionSource();
    }

    /**
     * Each of the five DAO providers creates its DAO with new and then calls init. The providers
     * follow the order of the table list only for readability, since Dagger resolves by type.
     */
    @Provides
    @Singleton
    public static PrinterDao providePrinterDao(@Named("Print") ConnectionSource cs) {
        return init(new PrinterDao(), cs);
    }

    @Provides
    @Singleton
    public static PrinterConfigDao providePrinterConfigDao(@Named("Print") ConnectionSource cs) {
        return init(new PrinterConfigDao(), cs);
    }

    @Provides
    @Singleton
    public static PrinterBindDao providePrinterBindDao(@Named("Print") ConnectionSource cs) {
        return init(new PrinterBindDao(), cs);
    }

    @Provides
    @Singleton
    public static JobDao provideJobDao(@Named("Print") ConnectionSource cs) {
        // The job DAO is set up exactly like the printer DAOs, with its own observer on the shared
        // connection.
        return init(new JobDao(), cs);
    }

    @Provides
    @Singleton
    public static BackupPrinterDao provideBackupPrinterDao(@Named("Print") ConnectionSource cs) {
        // The backup-printer DAO is the last of the five, matching BackupPrinterDO at the end of
        // the table list.
        return init(new BackupPrinterDao(), cs);
    }

    @Provides
    @Singleton
    public static PrinterService providePrinterServiceImpl(PrinterServiceImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    public static CloudConfigService provideCloudConfigServiceImpl(CloudConfigServiceImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    public static PrinterExtraService providePrinterExtraServiceImpl(PrinterExtraServiceImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    public static PrintService providePrintServiceImpl(PrintServiceImpl impl) {
        return impl;
    }

    /**
     * ConfigService and ConfigExtraService are bound separately, so each interface can be swapped
     * without touching the other.
     */
    @Provides
    @Singleton
    public static ConfigService provideConfigServiceImpl(ConfigServiceImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    public static ConfigExtraService provideConfigExtraServiceImpl(ConfigExtraServiceImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    public static ReceiptService provideReceiptServiceImpl(ReceiptServiceImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    public static JobService provideJobServiceImpl(JobServiceImpl impl) {
        return impl;
    }

    /**
     * PrintInterface is bound like the services above, with PrintInterfaceImpl supplied by
     * Dagger's binding for that class.
     */
    @Provides
    @Singleton
    public static PrintInterface providePrintInterfaceImpl(PrintInterfaceImpl impl) {
        return impl;
    }

    /**
     * 与其他模块的 DAO 相同：接上连接、登记同步观察者、设置按 AppProperties 取得的 DAO 拦截器
     */
    private static <D extends CommonDao<?, ?>> D init(D dao, ConnectionSource cs) {
        // The connection is attached first, and the same dao is handed back typed as D so each
        // provider keeps its concrete DAO type.
        dao.setConnectionSource(cs);
        // Every DAO gets its own SyncDaoObserver wrapping itself. The interceptor lookup that
        // follows reads AppProperties when the DAO is first provided, so those properties must be
        // readable by then.
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) (dao.getCommonDao())).setInterceptor((DaoInterceptor) (BeanUtils.getBean(AppProperties.getInstance().getDaoInterceptor())));
        return dao;
    }
}
