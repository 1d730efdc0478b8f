/*
 * Loads a PermissionModel into the RolePermissionManager singleton and checks its lookups. A
 * permission reaches roles in two hops: its RolePermission lists item ids, and permissionRoleMap
 * lists the roles each item grants. A role therefore holds the permission when any of its items
 * names that role. Role names come from the role infos, while labels and status come from the
 * optional PermissionCodeConfig keyed by permission id. Each test calls loadConfig on the shared
 * singleton before asserting.
 */
package com.sankuai.ng.config.impl.role;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.config.sdk.role.PermissionCodeConfig;
import com.sankuai.ng.config.sdk.role.PermissionCodeStatus;
import com.sankuai.ng.config.sdk.role.PermissionModel;
import com.sankuai.ng.config.sdk.role.PermissionRole;
import com.sankuai.ng.config.sdk.role.PermissionStatusItem;
import com.sankuai.ng.config.sdk.role.RoleInfo;
import com.sankuai.ng.config.sdk.role.RoleItem;
import com.sankuai.ng.config.sdk.role.RolePermission;

import com.sankuai.ng.common.utils.ContextUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 角色权限判断：权限下任一权限项授予的角色即拥有该权限
 */
@RunWith(RobolectricTestRunner.class)
public class RolePermissionManagerTest {

    @Before
    public void setUp() {
        ContextUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void roleHoldsPermissionThroughAnyOfItsItems() {
        PermissionModel model = new PermissionModel();
        model.setRoleInfos(Arrays.asList(new RoleInfo(1, "收银员"), new RoleInfo(2, "店长")));
        // 权限 5（退菜）含权限项 100、101；100 授予角色 1、2，101 授予角色 2
        model.setRolePermissions(Collections.singletonList(new RolePermission(5, "退菜", Arrays.asList(100L, 101L))));
        model.setRoleItems(Arrays.asList(new RoleItem(100L, "退菜"), new RoleItem(101L, "退菜审批")));
        // Keyed by item id: role 1 appears only under item 100, and role 2 appears under both
        // items.
        Map<Long, java.util.List<PermissionRole>> roleMap = new HashMap<>();
        roleMap.put(100L, Arrays.asList(new PermissionRole(1), new PermissionRole(2)));
        roleMap.put(101L, Collections.singletonList(new PermissionRole(2)));
        model.setPermissionRoleMap(roleMap);
        // Label and status are keyed by permission id 5, the same id used in hasRolePermission,
        // getPermissionLabel and getPermissionStatus below.
        PermissionCodeConfig codeConfig = new PermissionCodeConfig();
        codeConfig.setLabels(Collections.singletonMap(5, "退菜"));
        codeConfig.setStatusList(Collections.singletonList(new PermissionStatusItem(5, PermissionCodeStatus.NEED_BUY)));
        model.setPermissionCodeConfig(codeConfig);

        RolePermissionManager manager = RolePermissionManager.getInstance();
        manager.loadConfig(model);

        // Role 1 gets permission 5 through item 100 alone; role 2 gets it through either item.
        assertTrue(manager.hasRolePermission(1, 5));
        assertTrue(manager.hasRolePermission(2, 5));
        // Role 3 is under no item and permission 6 is not defined, so this check and the next one
        // are false.
        assertFalse(manager.hasRolePermission(3, 5));
        assertFalse(manager.hasRolePermission(1, 6));
        assertEquals("店长", manager.getRoleById(2).getName());
        // A role id absent from the role infos gives null.
        assertNull(manager.getRoleById(3));
        assertEquals("退菜", manager.getPermissionLabel(5));
        assertEquals(PermissionCodeStatus.NEED_BUY, manager.getPermissionStatus(5));
        // One RolePermission was loaded, so one permission comes back.
        assertEquals(1, manager.getAllPermissions().size());
    }

    @Test
    public void aModelWithoutPermissionCodeConfigHasNoLabels() {
        PermissionModel model = new PermissionModel();
        model.setRoleInfos(Collections.singletonList(new RoleInfo(1, "收银员")));
        model.setRolePermissions(Collections.singletonList(new RolePermission(5, "退菜", Collections.singletonList(100L))));
        model.setRoleItems(Collections.singletonList(new RoleItem(100L, "退菜")));
        // One item and one role: the smallest model where role 1 still reaches permission 5.
        model.setPermissionRoleMap(Collections.singletonMap(100L, Collections.singletonList(new PermissionRole(1))));

        RolePermissionManager manager = RolePermissionManager.getInstance();
        manager.loadConfig(model);

        assertTrue(manager.hasRolePermission(1, 5));
        // No PermissionCodeConfig was set, so no label is expected, even though the permission
        // itself resolves for role 1.
        assertNull(manager.getPermissionLabel(5));
    }
}
