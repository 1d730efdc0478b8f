/*
 * Checks how the KDS call-order mode is saved and read per poi. setUp builds a Kds data store for
 * the KdsSetting table under a temporary folder and attaches a KdsSettingDao with a sync observer.
 * It sets that DAO straight onto the service's package-visible field rather than going through
 * injection. The current poi comes from MasterPosContext and is set through login().
 */
package com.sankuai.sjst.rms.ls.kds.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.db.dao.impl.SyncDaoObserver;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDBCreateHelper;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultUpgradeDatabaseHelper;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.kds.common.KdsModeEnum;
import com.sankuai.sjst.rms.ls.kds.db.dao.KdsSettingDao;
import com.sankuai.sjst.rms.ls.kds.domain.KdsSetting;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * KDS 叫号模式：未设置时为 POS 叫号；只接受 KdsModeEnum 的模式并按门店保存，保存后立即读到新模式
 */
public class KdsBaseServiceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private KdsBaseService service;

    @Before
    public void setUp() {
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        // Poi 9 is the store the first saves apply to.
        login(9);
        // KdsModule.provideDataStore 的组装
        List<Class> tables = new ArrayList<>();
        tables.add(KdsSetting.class);
        // The same table list drives both creation and upgrade of the Kds store.
        DefaultDataSourceStore store = new DefaultDataSourceStore.Builder().moduleName("Kds")
                .createHelper(new DefaultDBCreateHelper(tables))
                .updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Kds")).build();
        KdsSettingDao dao = new KdsSettingDao();
        dao.setConnectionSource(store.getJDBCPooledConnectionSource());
        dao.registerObserver(new SyncDaoObserver(dao));
        service = new KdsBaseService();
        // Direct field access works because the test shares the service's package.
        service.kdsSettingDao = dao;
    }

    @After
    public void tearDown() {
        MasterPosContext.reset();
    }

    /**
     * Replaces the current user with one carrying only the given poi id.
     */
    private static void login(int poiId) {
        MasterPosContext.User user = new MasterPosContext.User();
        user.setPoiId(poiId);
        MasterPosContext.setUser(user);
    }

    @Test
    public void callModeIsPosUntilKdsModeIsSavedForThePoi() {
        // With nothing saved for the poi, the mode reads as POS.
        assertEquals(KdsModeEnum.POS.getMode(), service.queryMode());

        assertTrue(service.saveCallOrderMode(KdsModeEnum.MT_KDS.getMode()));
        assertEquals(KdsModeEnum.MT_KDS.getMode(), service.queryMode());

        // Poi 10 still reads POS, so the mode saved for poi 9 does not carry over.
        login(10);
        assertEquals(KdsModeEnum.POS.getMode(), service.queryMode());
    }

    @Test
    public void unknownModeOrNoPoiIsRefusedAndNothingChanges() {
        assertTrue(service.saveCallOrderMode(KdsModeEnum.MT_KDS.getMode()));

        // 3 and null are both refused, and the saved MT_KDS mode is left as it was.
        assertFalse(service.saveCallOrderMode(3));
        assertFalse(service.saveCallOrderMode(null));
        assertEquals(KdsModeEnum.MT_KDS.getMode(), service.queryMode());

        // A poi id of 0 is refused even for a valid mode.
        login(0);
        assertFalse(service.saveCallOrderMode(KdsModeEnum.POS.getMode()));
    }
}
