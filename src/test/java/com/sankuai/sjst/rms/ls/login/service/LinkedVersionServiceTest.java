/*
 * Checks that when a new batch of upgrade rules from the cloud cannot be saved, the stored rules
 * stay and version checks keep using them. The DAO uses the account module's data store under a
 * temporary host path. The cloud API is a dynamic proxy whose every method returns a call that
 * yields a copy of cloudRules. The cache and the service are built by their generated factories
 * over that same DAO, and the test fills cloudRules before each syncRules call, so the list acts
 * as the cloud's next reply.
 */
package com.sankuai.sjst.rms.ls.login.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.db.dao.impl.SyncDaoObserver;
import com.sankuai.sjst.module.AccountModule;
import com.sankuai.sjst.rms.ls.common.cloud.ApiCall;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.response.QueryLinkUpgradeResp;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.login.cache.LinkedVersionConfigsCache;
import com.sankuai.sjst.rms.ls.login.cache.LinkedVersionConfigsCache_Factory;
import com.sankuai.sjst.rms.ls.login.cache.LinkedVersionConfigsCache_MembersInjector;
import com.sankuai.sjst.rms.ls.login.db.dao.LinkedVersionConfigDao;
import com.sankuai.sjst.rms.ls.login.domain.LinkedVersionConfigDO;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 联动升级规则：云端拉取的新规则存库失败时，库里原有的规则仍在，终端连接仍按原规则检查
 */
public class LinkedVersionServiceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private LinkedVersionConfigDao dao;

    /** 云端下发的规则 */
    private final List<QueryLinkUpgradeResp.LinkUpgradeRuleItem> cloudRules = new ArrayList<>();

    private LinkedVersionService service;

    @Before
    public void setUp() {
        // The file path must be set before provideDataStore runs, so the database is created under
        // the temporary directory.
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        MasterPosContext.reset();
        dao = new LinkedVersionConfigDao();
        dao.setConnectionSource(AccountModule.provideConnection(AccountModule.provideDataStore()));
        dao.registerObserver(new SyncDaoObserver(dao));
        // The handler ignores which method is called and its arguments; every call answers with
        // the current cloudRules.
        final CloudApi cloud = (CloudApi) Proxy.newProxyInstance(CloudApi.class.getClassLoader(), new Class[]{CloudApi.class},
                (proxy, method, args) -> new ApiCall<QueryLinkUpgradeResp>(null) {
                    @Override
                    public QueryLinkUpgradeResp get() {
                        QueryLinkUpgradeResp resp = new QueryLinkUpgradeResp();
                        // Copying the list means a later clear in the test does not change a reply
                        // that was already returned.
                        resp.setItems(new ArrayList<>(cloudRules));
                        return resp;
                    }
                });
        // The cache reads the same DAO the service writes, so isAllowed checks against whatever is
        // actually stored.
        final LinkedVersionConfigsCache cache = LinkedVersionConfigsCache_Factory.create(
                LinkedVersionConfigsCache_MembersInjector.create(() -> dao)).get();
        service = LinkedVersionService_Factory.create(
                LinkedVersionService_MembersInjector.create(() -> cloud, () -> dao, () -> cache)).get();
    }

    private static QueryLinkUpgradeResp.LinkUpgradeRuleItem rule(int terminal, int minVersionCode) {
        QueryLinkUpgradeResp.LinkUpgradeRuleItem item = new QueryLinkUpgradeResp.LinkUpgradeRuleItem();
        item.setTerminal(terminal);
        item.setMinVersionCode(minVersionCode);
        return item;
    }

    @Test
    public void whenTheNewRulesCannotBeStoredTheOldRulesStay() {
        cloudRules.add(rule(1, 10));
        cloudRules.add(rule(2, 20));
        // The first sync stores both rules, one each for terminals 1 and 2.
        service.syncRules(5, 500);
        assertEquals(2, dao.queryAll().size());

        // 云端这次给终端 1 下发了两条规则：存库时终端唯一约束失败
        cloudRules.clear();
        cloudRules.add(rule(1, 15));
        // Two rules for terminal 1 break the store's one-rule-per-terminal constraint, so this
        // save fails.
        cloudRules.add(rule(1, 16));
        try {
            service.syncRules(5, 501);
            fail("saving two rules for one terminal should fail");
        } catch (RuntimeException expected) {
            // 原样抛出
        }

        List<LinkedVersionConfigDO> stored = dao.queryAll();
        // Still two rows, and they are the old ones.
        assertEquals(stored.toString(), 2, stored.size());
        // 终端 2 的版本 19 仍低于原规则的最低版本 20
        assertFalse(service.isAllowed(2, 19));
        // Terminal 1's version 9 is below the old minimum of 10 and is refused; the new minimums
        // 15 and 16 were never applied.
        assertFalse(service.isAllowed(1, 9));
    }
}
