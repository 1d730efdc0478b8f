/*
 * 锁台规则：别人锁的桌台，有“解锁桌台”权限的账号按管理员操作，只有“锁台”权限的按锁台权限操作，两者都没有的不能操作；
 * 未锁或自己锁的桌台谁都能操作。账号的权限来自门店的角色配置（本地服务下发的权限配置）。
 */
package com.sankuai.ng.mobile.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.ng.mobile.table.util.RoleUtil;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TableLockRulesTest {

    /**
     * Any account other than the logged-in 7, used as the owner of another waiter's lock.
     */
    private static final long OTHER_WAITER = 8;

    @Before
    public void loggedInAsWaiter7() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Every test runs as account 7, which is the only account the built configs give a role
        // to.
        ShopInfoManager.getInstance().setAccountId(7);
    }

    /** 员工 7 的角色 7 拥有给出的权限 id（90004 锁台、90005 解锁桌台） */
    private static void rolePermissions(int... permissionIds) {
        StringBuilder permissions = new StringBuilder();
        StringBuilder items = new StringBuilder();
        StringBuilder itemRoles = new StringBuilder();
        for (int id : permissionIds) {
            // Each permission gets its own item code, id - 90000 + 200, so 90004 maps to item 204
            // and 90005 to item 205.
            int item = id - 90000 + 200;
            // One separator serves all three builders because they grow together. All three are
            // empty on the first pass, and later passes need a comma.
            String sep = permissions.length() == 0 ? "" : ",";
            permissions.append(sep).append("{\"id\":").append(id).append(",\"name\":\"p\",\"itemIds\":[").append(item).append("]}");
            items.append(sep).append("{\"code\":").append(item).append(",\"name\":\"p\"}");
            itemRoles.append(sep).append("\"").append(item).append("\":[7]");
        }
        // With no ids, permissions, items and itemRoles stay empty, which leaves role 7 and
        // account 7 with no permission at all.
        String answer = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
                + "\"roles\":[{\"id\":7,\"name\":\"服务员\"}],"
                + "\"permissions\":[" + permissions + "],"
                + "\"items\":[" + items + "],"
                + "\"itemRoles\":{" + itemRoles + "},"
                + "\"accts\":[{\"bizAcctId\":7,\"roleIds\":[7]}]}}}";
        // The test expects each later call to replace the permissions set by an earlier one.
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(answer, ConfigRespThrift.class).getConfigsTO());
    }

    @Test
    public void anotherWaitersLockNeedsTheManageOrTheLockPermission() {
        rolePermissions(90004, 90005);
        // Owner 0 and the caller's own id 7 stay operable whichever permissions are set.
        assertEquals(TableUtil.LockOptType.OPT, TableUtil.lockOptType(0));
        assertEquals(TableUtil.LockOptType.OPT, TableUtil.lockOptType(7));
        // With both permissions, another account's lock is handled as ADMIN_OPT, and the hint says
        // other accounts cannot operate the table.
        assertEquals(TableUtil.LockOptType.ADMIN_OPT, TableUtil.lockOptType(OTHER_WAITER));
        assertEquals("桌台已锁台，其他账号无法操作该桌台", TableUtil.lockHint(true));

        rolePermissions(90004);
        // The lock permission alone drops this to PERMISSION_OPT, and the hint now exempts the
        // caller and administrators.
        assertEquals(TableUtil.LockOptType.PERMISSION_OPT, TableUtil.lockOptType(OTHER_WAITER));
        assertEquals("桌台已锁台，除您和管理员外的其他账号无法操作该桌台", TableUtil.lockHint(true));

        rolePermissions();
        // With no permission, another account's lock becomes NOT_OPT while the caller's own lock
        // stays OPT.
        assertEquals(TableUtil.LockOptType.NOT_OPT, TableUtil.lockOptType(OTHER_WAITER));
        assertEquals(TableUtil.LockOptType.OPT, TableUtil.lockOptType(7));
    }

    /** 账号带着门店角色表里已没有的角色 99：跳过它，其余角色照常生效 */
    @Test
    public void anAccountRoleMissingFromTheShopsRolesIsSkipped() {
        // Role 99 is listed for the account but is missing from the shop roles. The account must
        // still pick up role 1751.
        String answer = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
                + "\"roles\":[{\"id\":1751,\"name\":\"店长\"}],\"permissions\":[],\"items\":[],\"itemRoles\":{},"
                + "\"accts\":[{\"bizAcctId\":7,\"roleIds\":[99,1751]}]}}}";
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(answer, ConfigRespThrift.class).getConfigsTO());
        assertTrue(RoleUtil.isRole1751());
    }
}
