/*
 * Turns a PermissionModel into immutable lookup maps (roles, permissions, items and statuses by
 * key, plus a permission-to-role multimap) and serves every query from them. loadConfig builds a
 * fresh PermissionSnapshot on the side and publishes it with one AtomicReference set, so a reader
 * that calls snapshot.get() once sees maps that belong together. It then posts
 * ConfigUpdateEvent.PERMISSION on RxBus only when the shop is logged in.
 */
package com.sankuai.ng.config.impl.role;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.Ordering;
import com.google.common.collect.SetMultimap;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.role.PermissionCodeStatus;
import com.sankuai.ng.config.sdk.role.PermissionModel;
import com.sankuai.ng.config.sdk.role.PermissionRole;
import com.sankuai.ng.config.sdk.role.PermissionStatusItem;
import com.sankuai.ng.config.sdk.role.RoleConfig;
import com.sankuai.ng.config.sdk.role.RoleInfo;
import com.sankuai.ng.config.sdk.role.RoleItem;
import com.sankuai.ng.config.sdk.role.RolePermission;
import com.sankuai.ng.rxbus.RxBus;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.concurrent.atomic.AtomicReference;

public final class RolePermissionManager extends ConfigHolderBase implements RoleConfig {

    static final RolePermissionManager INSTANCE = new RolePermissionManager();
    /**
     * Starts from createEmpty so getters work before the first loadConfig. Each load replaces the
     * whole snapshot rather than editing it.
     */
    private final AtomicReference<PermissionSnapshot> snapshot = new AtomicReference<>(PermissionSnapshot.createEmpty());

    private RolePermissionManager() {
    }

    public static RolePermissionManager getInstance() {
        return INSTANCE;
    }

    @Override
    public PermissionModel getRoleConfig() {
        return snapshot.get().config;
    }

    @Override
    public boolean hasRolePermission(int roleId, int permissionCode) {
        SetMultimap<Integer, Integer> permissions = snapshot.get().rolePermissions;
        return permissions.containsEntry(permissionCode, roleId);
    }

    @Override
    public RoleInfo getRoleById(int roleId) {
        return snapshot.get().rolesById.get(roleId);
    }

    @Override
    public RolePermission getPermissionById(int permissionId) {
        return snapshot.get().permissionsById.get(permissionId);
    }

    @Override
    public Collection<RolePermission> getAllPermissions() {
        return snapshot.get().permissionsById.values();
    }

    @Override
    public RoleItem getItemByCode(long itemCode) {
        return snapshot.get().itemsByCode.get(itemCode);
    }

    @Override
    public String getPermissionLabel(int permissionId) {
        // Labels come straight from the stored model, keyed by permission id, rather than from a
        // prebuilt index.
        PermissionModel config = snapshot.get().config;
        if (config == null || config.getPermissionCodeConfig() == null) {
            return null;
        }

        return config.getPermissionCodeConfig().getLabels().get(permissionId);
    }

    @Override
    public PermissionCodeStatus getPermissionStatus(int permissionId) {
        return snapshot.get().statusByCode.get(permissionId);
    }

    /**
     * The model must be non-null, and its role permissions, role items and permission-role map are
     * iterated without null checks. Only the role infos and the permission-code config may be
     * null.
     */
    public void loadConfig(PermissionModel config) {
        PermissionSnapshot newSnapshot = new PermissionSnapshot();
        newSnapshot.config = config;

        // 初始化角色信息缓存
        List<RoleInfo> roles = config.getRoleInfos();
        if (roles != null) {
            // Sorted by natural order, so iterating rolesById yields ascending role ids. Guava
            // builders reject duplicate keys at build(), so two roles sharing an id make
            // loadConfig throw before anything is published.
            ImmutableSortedMap.Builder<Integer, RoleInfo> roleBuilder = new ImmutableSortedMap.Builder<>(Ordering.natural());
            for (RoleInfo role : roles) {
                roleBuilder.put(role.getId(), role);
            }
            newSnapshot.rolesById = roleBuilder.build();
        } else {
            newSnapshot.rolesById = ImmutableSortedMap.of();
        }

        // 初始化roleId 与 permission 的关联
        ImmutableMap.Builder<Integer, RolePermission> permissionBuilder = ImmutableMap.builder();
        ImmutableSetMultimap.Builder<Integer, Integer> rolePermissionsBuilder = ImmutableSetMultimap.builder();
        List<RolePermission> permissions = config.getRolePermissions();
        // Every role mapped to any of a permission's item ids gets linked to that permission.
        // Example: permission 5 has items [100, 101], where 100 maps to roles 1 and 2 and 101 to
        // role 2. That yields (5,1) and (5,2), and the set multimap keeps (5,2) only once.
        for (RolePermission permission : permissions) {
            int permissionId = permission.getId();
            permissionBuilder.put(permissionId, permission);
            for (Long item : permission.getItemIds()) {
                List<PermissionRole> permissionRoles = config.getPermissionRoleMap().get(item);
                if (!CollectionUtils2.isEmpty(permissionRoles)) {
                    for (PermissionRole role : permissionRoles) {
                        int roleId = role.getRoleId();
                        rolePermissionsBuilder.put(permissionId, roleId);
                    }
                }
            }
        }

        // 初始化角色项缓存
        ImmutableMap.Builder<Long, RoleItem> itemBuilder = ImmutableMap.builder();
        for (RoleItem item : config.getRoleItems()) {
            itemBuilder.put(item.getCode(), item);
        }

        ImmutableMap.Builder<Integer, PermissionCodeStatus> statusBuilder = ImmutableMap.builder();
        // A missing permission-code config leaves the status map empty instead of failing.
        if (config.getPermissionCodeConfig() != null) {
            for (PermissionStatusItem status : config.getPermissionCodeConfig().getStatusList()) {
                statusBuilder.put(status.getCode(), status.getStatus());
            }
        }

        // 所有的都设置完毕后，再原子化执行一次赋值
        newSnapshot.permissionsById = permissionBuilder.build();
        newSnapshot.rolePermissions = rolePermissionsBuilder.build();
        newSnapshot.itemsByCode = itemBuilder.build();
        newSnapshot.statusByCode = statusBuilder.build();

        // Publishing happens only after every map is built, so an exception part-way through
        // leaves the previous snapshot in place.
        snapshot.set(newSnapshot);

        // 发布消息
        if (ShopInfoManager.getInstance().isLogin()) {
            RxBus.getInstance().post(ConfigUpdateEvent.PERMISSION);
        } else {
            // Before login the snapshot is still replaced and a later reader sees it; only the
            // notification is skipped.
            Logger2.info("配置拉取测速切片", "当前未登录，无需通知业务方");
        }
    }

    /**
     * A plain mutable holder. loadConfig fills all its fields before publishing it and never
     * touches them afterwards, which is what keeps readers consistent.
     */
    static class PermissionSnapshot {
        SetMultimap<Integer, Integer> rolePermissions;
        SortedMap<Integer, RoleInfo> rolesById;
        Map<Integer, RolePermission> permissionsById;
        Map<Long, RoleItem> itemsByCode;
        PermissionModel config;

        Map<Integer, PermissionCodeStatus> statusByCode;

        /**
         * Every map is empty and config is null. Example: getRoleById(3) then returns null, and
         * getAllPermissions returns an empty collection.
         */
        static PermissionSnapshot createEmpty() {
            PermissionSnapshot snapshot = new PermissionSnapshot();
            snapshot.rolePermissions = ImmutableSetMultimap.of();
            snapshot.rolesById = ImmutableSortedMap.of();
            snapshot.permissionsById = Collections.emptyMap();
            snapshot.itemsByCode = Collections.emptyMap();
            snapshot.config = null;
            snapshot.statusByCode = ImmutableSortedMap.of();
            return snapshot;
        }
    }

}
