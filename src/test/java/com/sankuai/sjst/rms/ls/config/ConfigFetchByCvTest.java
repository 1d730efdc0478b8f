/*
 * 按配置版本取配置（GET /api/v1/configs/cv 的服务端）：只给出所问版本之后变更的模块，版本为库中最新的；
 * 版本 0 给出全部已存的模块。
 */
package com.sankuai.sjst.rms.ls.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.module.ConfigModule;
import com.sankuai.sjst.rms.ls.config.db.dao.CashierConfigDao;
import com.sankuai.sjst.rms.ls.config.domain.CashierConfigDO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_Factory;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_MembersInjector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Writes two config rows straight through the DAO and then calls fetchByCv twice on the same
 * service, once with version 1 and once with version 0.
 */
public class ConfigFetchByCvTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void onlyModulesChangedAfterTheAskedVersionComeBack() throws Exception {
        // HostContext is pointed at the temporary folder before ConfigModule provides the data
        // store and connection.
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        final CashierConfigDao configDao = new CashierConfigDao();
        configDao.setConnectionSource(ConfigModule.provideConnection(ConfigModule.provideDataStore()));
        // 菜品在版本 1 存下，桌台在版本 2 变更
        save(configDao, "goods", "{\"posCategoryList\":[]}", 1L);
        save(configDao, "table", "{}", 2L);
        // Only the config DAO is supplied; the other three dependencies are providers that return
        // null.
        ConfigServiceFacadeImpl configService = ConfigServiceFacadeImpl_Factory.create(
                ConfigServiceFacadeImpl_MembersInjector.create(() -> configDao, () -> null, () -> null, () -> null)).get();

        // Version 1: goods is stored at cv 1, which is not after 1, so goods is null. Table is at
        // cv 2, so it is present, and the returned cv is 2, the highest stored.
        ConfigRespThrift since1 = configService.fetchByCv(1L);
        assertEquals(2L, since1.getCv());
        assertNull(since1.getConfigsTO().getGoodsConfig());
        assertNotNull(since1.getConfigsTO().getTableConfig());

        // Version 0 is below both stored versions, so both modules come back; the cv is still 2.
        ConfigRespThrift all = configService.fetchByCv(0L);
        assertEquals(2L, all.getCv());
        assertNotNull(all.getConfigsTO().getGoodsConfig());
        assertNotNull(all.getConfigsTO().getTableConfig());
    }

    /**
     * Builds one row with module, content, cv and the current time, and writes it with
     * saveOrUpdate.
     */
    private static void save(CashierConfigDao dao, String module, String json, long cv) throws Exception {
        CashierConfigDO row = new CashierConfigDO();
        row.setModule(module);
        row.setContent(json);
        row.setCv(cv);
        row.setUpdateTime(System.currentTimeMillis());
        dao.saveOrUpdate(row);
    }
}
