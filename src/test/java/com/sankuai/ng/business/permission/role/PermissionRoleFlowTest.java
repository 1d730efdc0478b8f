/*
 * Loads a permission config in which account 31 holds roles 9 and 7, while the role list defines
 * only role 7. It then checks that PermissionRoleFlow grants a request for user 31 that accepts
 * role 7. applyConfig runs first, so the account's roles are in place when checkAbility is asked.
 */
package com.sankuai.ng.business.permission.role;

import static org.junit.Assert.assertTrue;

import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * 角色鉴权：帐号的角色里有一个角色表中已没有的 id 时，照常按帐号持有的其余角色判断
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionRoleFlowTest {

    @Test
    public void aRoleMissingFromTheRoleListDoesNotHideTheRolesTheClerkHolds() {
        // 员工 31 持有角色 9（角色表里没有）和角色 7（服务员）
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson("{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
                + "\"roles\":[{\"id\":7,\"name\":\"服务员\"}],"
                + "\"accts\":[{\"bizAcctId\":31,\"roleIds\":[9,7]}]}}}", ConfigRespThrift.class).getConfigsTO());
        PermissionRequest request = new PermissionRequest();
        // Role 7 is the only role the request accepts, and account 31 holds it next to the
        // unlisted role 9.
        request.roleIds = Collections.singletonList(7L);
        request.userId = 31;
        assertTrue(new PermissionRoleFlow().checkAbility(request));
    }
}
