/*
 * Builds the Kds module's data store against a temporary data folder. It checks that the store
 * creates `db/Kds.db` and registers its connection source under `"KDS"`. It also checks that a
 * `KdsSettingDao` on that source can save, update, count, query and delete. A second case creates
 * an older `KDS_SETTING` table that has only `poi_id`, then builds the store and stores a `mode`
 * value, so the missing column must be added. `setUp` must point `HostContext` at the temporary
 * folder before any store is built, because the database file goes under that path.
 */
package com.sankuai.sjst.local.server.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.db.dao.impl.SyncDaoObserver;
import com.sankuai.sjst.local.server.db.datasource.DataSourceContext;
import com.sankuai.sjst.local.server.db.datasource.connection.JdbcConnectionSource;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDBCreateHelper;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultUpgradeDatabaseHelper;
import com.sankuai.sjst.local.server.db.util.SqlUtils;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.kds.db.dao.KdsSettingDao;
import com.sankuai.sjst.rms.ls.kds.domain.KdsSetting;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 模块数据库：数据目录下建 SQLite 库与表、旧表补列，DAO（CommonDao）经它存取
 */
public class DataSourceStoreTest {

    /**
     * A new folder for each test, so each one starts without `Kds.db`.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        MasterPosContext.reset();
    }

    /**
     * The same table list goes to both the create helper and the upgrade helper, so only
     * `KDS_SETTING` is created or upgraded. The module name `"Kds"` gives the file name `Kds.db`.
     */
    private static DefaultDataSourceStore kdsStore() {
        // 与 KdsModule.provideDataStore 相同的组装
        List<Class> tableList = new ArrayList<>();
        tableList.add(KdsSetting.class);
        DefaultDataSourceStore.Builder builder = new DefaultDataSourceStore.Builder()
                .moduleName("Kds")
                .createHelper(new DefaultDBCreateHelper(tableList));
        builder.updateHelper(new DefaultUpgradeDatabaseHelper(tableList, "Kds"));
        return builder.build();
    }

    /**
     * Gives the DAO its connection source and registers a `SyncDaoObserver` that wraps this same
     * DAO.
     */
    private static KdsSettingDao kdsDao(JdbcConnectionSource connectionSource) {
        KdsSettingDao dao = new KdsSettingDao();
        dao.setConnectionSource(connectionSource);
        dao.registerObserver(new SyncDaoObserver(dao));
        return dao;
    }

    @Test
    public void storeCreatesDatabaseInDataFolderAndDaoSavesUpdatesAndReads() {
        // By the time the source is returned the file exists. It is registered under the
        // upper-case key `"KDS"`, while the module name is `"Kds"`.
        JdbcConnectionSource connectionSource = kdsStore().getJDBCPooledConnectionSource();
        assertTrue(new File(tmp.getRoot(), "db/Kds.db").isFile());
        assertSame(connectionSource, DataSourceContext.getDataSourceBean("KDS"));

        KdsSettingDao dao = kdsDao(connectionSource);
        KdsSetting setting = new KdsSetting();
        setting.setPoiId(42);
        setting.setMode(1);
        dao.save(setting);
        setting.setMode(2);
        // `saveOrUpdate` on poiId 42, which already exists, must update and not insert: the count
        // stays 1 and `mode` becomes 2.
        dao.saveOrUpdate(setting);

        assertEquals(1, dao.countOf());
        assertEquals(Integer.valueOf(2), dao.queryById(42).getMode());
        // Returns the number of rows removed, which is 1 here.
        assertEquals(1, dao.deleteById(42));
        assertEquals(0, dao.queryAll().size());
    }

    @Test
    public void upgradeAddsColumnsMissingFromAnOlderTable() throws Exception {
        File dbDir = new File(tmp.getRoot(), "db");
        dbDir.mkdirs();
        // The table is created straight through JDBC before the store is built, so the store finds
        // an existing file whose table lacks `mode`.
        SqlUtils.executeUpdate(java.sql.DriverManager.getConnection(
                "jdbc:sqlite:" + new File(dbDir, "Kds.db").getAbsolutePath()),
                "CREATE TABLE KDS_SETTING (poi_id INTEGER PRIMARY KEY)");

        // Building the store runs the upgrade helper. Saving and reading back `mode` 3 only works
        // if the column was added.
        KdsSettingDao dao = kdsDao(kdsStore().getJDBCPooledConnectionSource());
        KdsSetting setting = new KdsSetting();
        setting.setPoiId(7);
        setting.setMode(3);
        dao.save(setting);

        assertEquals(Integer.valueOf(3), dao.queryById(7).getMode());
    }
}
