/*
 * Exercises PermissionServiceImpl's interim authorization flow against a local database kept in a
 * temporary folder. It covers registration, binding business actions to a stored authorization,
 * and collecting not-yet-uploaded authorizations through PermissionDataDao. Both objects are built
 * through their generated factories and members injectors and share one InterimAuthDao and one
 * InterimAuthActionDao, so rows the service writes are the rows the DAO reads. The cloud API is a
 * proxy that throws on every call. The request context sets account 31, which the tests later
 * expect as the creator of recorded actions.
 */
package com.sankuai.sjst.rms.ls.permission.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.module.PermissionModule;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.InterimAuthInfo;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.permission.db.dao.InterimAuthActionDao;
import com.sankuai.sjst.rms.ls.permission.db.dao.InterimAuthDao;
import com.sankuai.sjst.rms.ls.permission.db.dao.PermissionDataDao;
import com.sankuai.sjst.rms.ls.permission.db.dao.PermissionDataDao_Factory;
import com.sankuai.sjst.rms.ls.permission.db.dao.PermissionDataDao_MembersInjector;
import com.sankuai.sjst.rms.ls.permission.domain.InterimAuthDO;
import com.sankuai.sjst.rms.ls.permission.helper.PermissionHelper;
import com.sankuai.sjst.rms.ls.permission.model.AuthRegisterReq;
import com.sankuai.sjst.rms.ls.permission.model.AuthRegisterResp;
import com.sankuai.sjst.rms.ls.permission.service.checker.BizPermissionCheckerFactory;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 临时授权：提权须云端确认（断网时失败，不记授权单）；授权单上记业务（动作须合法、授权单须存在）；
 * 未上报的授权单连同权限码与业务拼成上报数据
 */
public class PermissionServiceImplTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private PermissionServiceImpl permissionService;

    private InterimAuthDao interimAuthDao;

    private PermissionDataDao permissionDataDao;

    @Before
    public void setUp() {
        // The data store is opened under this path, so each test's database files go into its own
        // temporary folder.
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        // Clears master POS state left over from an earlier test.
        MasterPosContext.reset();
        ConnectionSource cs = PermissionModule.provideConnection(PermissionModule.provideDataStore());
        interimAuthDao = new InterimAuthDao();
        interimAuthDao.setConnectionSource(cs);
        final InterimAuthActionDao actionDao = new InterimAuthActionDao();
        actionDao.setConnectionSource(cs);
        final InterimAuthDao authDao = interimAuthDao;
        // Every method of this proxy throws, so any cloud call the service makes fails.
        final CloudApi offline = (CloudApi) Proxy.newProxyInstance(CloudApi.class.getClassLoader(), new Class[]{CloudApi.class},
                (proxy, method, args) -> {
                    throw new IllegalStateException("offline");
                });
        // Providers are given in the injector's parameter order. The first and third yield null.
        // The cloud proxy and both DAOs are the same instances handed to PermissionDataDao below.
        permissionService = PermissionServiceImpl_Factory.create(PermissionServiceImpl_MembersInjector.create(
                () -> null, () -> new PermissionHelper(), () -> null, () -> new BizPermissionCheckerFactory(),
                () -> offline, () -> authDao, () -> actionDao)).get();
        // Built on the same two DAOs, so it sees exactly what the service recorded.
        permissionDataDao = PermissionDataDao_Factory.create(
                PermissionDataDao_MembersInjector.create(() -> authDao, () -> actionDao)).get();
        // Account 31 is the current operator, and it is expected as each recorded business's
        // creator.
        RequestContext.set(RequestContext.Context.builder().accountId(31).build());
    }

    @After
    public void tearDown() {
        // Clearing the context keeps the account from leaking into other tests.
        RequestContext.clear();
    }

    @Test
    public void registerNeedsTheCloud() {
        try {
            // An empty code list is rejected with PARAM_ERROR.
            permissionService.register(AuthRegisterReq.builder().codes(Collections.<Integer>emptyList()).token("t").build());
            fail();
        } catch (RmsException e) {
            assertEquals(ExceptionCode.PARAM_ERROR.getCode(), e.getCode());
        }
        // With a valid code the cloud call throws. register reports result false instead of
        // propagating the error, and no authorization row is saved.
        AuthRegisterResp resp = permissionService.register(AuthRegisterReq.builder().codes(Arrays.asList(209000)).token("t").build());
        assertFalse(resp.getResult());
        assertTrue(interimAuthDao.queryAll().isEmpty());
    }

    @Test
    public void actionsAreRecordedOnAnExistingAuthAndUploadedWithIt() throws Exception {
        // Saved directly as an unuploaded authorization whose two codes are a comma-separated
        // string.
        InterimAuthDO auth = new InterimAuthDO();
        auth.setInterimAuthId("ia-1");
        auth.setProposer(31);
        auth.setApprover(7);
        auth.setCodes("209000,209001");
        auth.setUploaded(false);
        interimAuthDao.save(auth);

        // Action 10000 on the existing authorization succeeds. Action 99999 is refused, and the
        // unknown id ia-x is refused too; both return false without recording anything.
        assertTrue(permissionService.bindInterimAuthAction("ia-1", 10000, Arrays.asList("order-1", "order-2"), "退菜"));
        assertFalse(permissionService.bindInterimAuthAction("ia-1", 99999, Arrays.asList("order-3"), ""));
        assertFalse(permissionService.bindInterimAuthAction("ia-x", 10000, Arrays.asList("order-3"), ""));

        // The single pending authorization comes back with its code string split into two
        // permissions in stored order, so 209001 is second. The two order ids from the successful
        // bind give two businesses, each created by account 31.
        List<InterimAuthInfo> infos = permissionDataDao.queryNotUploaded();
        assertEquals(1, infos.size());
        assertEquals("ia-1", infos.get(0).getInterimAuthId());
        assertEquals(2, infos.get(0).getPermissions().size());
        assertEquals(209001, (int) infos.get(0).getPermissions().get(1).getCode());
        assertEquals(2, infos.get(0).getBusinesses().size());
        assertEquals(31, (int) infos.get(0).getBusinesses().get(0).getCreator());
        // Marking the returned infos as uploaded leaves nothing pending.
        permissionDataDao.markUploaded(infos);
        assertTrue(permissionDataDao.queryNotUploaded().isEmpty());
    }

    @Test
    public void anActionBoundWhileTheAuthIsUploadingIsUploadedNextTime() throws Exception {
        InterimAuthDO auth = new InterimAuthDO();
        auth.setInterimAuthId("ia-2");
        auth.setCodes("209000");
        auth.setUploaded(false);
        interimAuthDao.save(auth);
        assertTrue(permissionService.bindInterimAuthAction("ia-2", 10000, Arrays.asList("order-1"), "退菜"));
        // This snapshot is taken for upload before the second action exists.
        List<InterimAuthInfo> sending = permissionDataDao.queryNotUploaded();

        // This action is bound after the snapshot was taken. Marking that older snapshot uploaded
        // must not hide it, so the authorization is reported again with both businesses.
        assertTrue(permissionService.bindInterimAuthAction("ia-2", 10000, Arrays.asList("order-2"), "退菜"));
        permissionDataDao.markUploaded(sending);

        List<InterimAuthInfo> next = permissionDataDao.queryNotUploaded();
        assertEquals(1, next.size());
        assertEquals(2, next.get(0).getBusinesses().size());
    }
}
