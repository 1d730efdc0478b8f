/*
 * Reads table-related settings, roles, staff names and payment item names from the config service
 * obtained through ServiceLocator, falling back to fixed defaults when pieces are missing. Every
 * call looks the service up again, and nothing is cached in this class. Boolean switches default
 * to false, the display-time check defaults to true and the default table config defaults to null.
 * List and name lookups return empty results, and the staff and item-name lookups also swallow any
 * exception into those empty results.
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.DefaultTableConfig;
import com.sankuai.ng.config.sdk.business.PaymentItemConfig;
import com.sankuai.ng.config.sdk.business.TableDisplayTimeType;
import com.sankuai.ng.config.sdk.role.PermissionModel;
import com.sankuai.ng.config.sdk.role.RoleInfo;
import com.sankuai.ng.config.sdk.role.StaffRoleInfo;
import com.sankuai.ng.config.sdk.staff.StaffInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 桌台业务配置安全访问封装。
 * <p>
 * 当配置对象返回 null 时，使用默认值。
 */
public final class TableConfigUtils {

    /**
     * 查询配置开关。如果没有获取到配置，返回 false。
     *
     * @return 配置开关的值
     */
    public static boolean isTableFeatureEnabled() {
        // Only a null business config is guarded; the lookup chain before it is used as returned.
        BusinessConfig3 config =
                ServiceLocator.getService(IConfigService.class).getBusiness().getBusinessConfig();
        return config != null && config.isTableFeatureEnabled();
    }

    /**
     * 查询桌台显示时间类型是否为持续时长。当无法获取配置，返回 true。
     *
     * @return true 表示 持续时长，或没有配置；false 表示其他类型
     */
    public static boolean isDurationDisplayTime() {
        BusinessConfig3 config =
                ServiceLocator.getService(IConfigService.class).getBusiness().getBusinessConfig();
        // A null at any level means duration. For example, a config whose display time is set but
        // has a null type still yields true.
        return config == null || config.getTableDisplayTime() == null
                || config.getTableDisplayTime().getType() == null
                || config.getTableDisplayTime().getType() == TableDisplayTimeType.DURATION;
    }

    /**
     * 查询配置开关。如果没有获取到配置，返回 false
     *
     * @return true 表示已经开启
     */
    public static boolean isCheckTimeEnabled() {
        BusinessConfig3 config =
                ServiceLocator.getService(IConfigService.class).getBusiness().getBusinessConfig();
        return config != null && config.isCheckTimeEnabled();
    }

    /**
     * 获取默认桌台配置。如果没有获取到配置，返回 null
     *
     * @return 默认桌台配置
     */
    public static DefaultTableConfig getDefaultTableConfig() {
        BusinessConfig3 config =
                ServiceLocator.getService(IConfigService.class).getBusiness().getBusinessConfig();
        return config == null ? null : config.getDefaultTableConfig();
    }

    /**
     * 获取当前门店的角色列表
     *
     * @return 角色列表
     */
    public static List<RoleInfo> getRolesForCurrentShop() {
        // Returns a new list that is never null and is empty when the permission model or the
        // matching staff roles are missing.
        PermissionModel permissionModel = ServiceLocator.getService(IConfigService.class).getRole().getPermissionModel();
        List<RoleInfo> roleInfos = new ArrayList<>();
        long shopId = ShopInfoManager.getInstance().getShopId();

        if (permissionModel != null) {
            List<StaffRoleInfo> staffRoleInfos = permissionModel.getStaffRoles();
            if (!CollectionUtils2.isEmpty(staffRoleInfos)) {
                for (StaffRoleInfo staffRole : staffRoleInfos) {
                    // Keeps only staff-role entries for the current shop, compared as primitive
                    // longs; null entries are skipped.
                    if (staffRole != null && staffRole.getShopId() == shopId) {
                        List<Long> roleIds = staffRole.getRoleIds();
                        if (!CollectionUtils2.isEmpty(roleIds)) {
                            for (Long roleId : roleIds) {
                                // Roles from every matching entry are appended in order, so a role
                                // id listed twice contributes its roles twice.
                                List<RoleInfo> roles = getRolesByRoleId(roleId);
                                roleInfos.addAll(roles);
                            }
                        }
                    }
                }
            }
        }

        return roleInfos;
    }

    /**
     * 根据角色Id获取角色列表
     *
     * @param roleId 角色Id
     * @return 角色列表
     */
    private static List<RoleInfo> getRolesByRoleId(long roleId) {
        // Fetches the permission model again for every role id rather than reusing the caller's
        // instance.
        PermissionModel permissionModel = ServiceLocator.getService(IConfigService.class).getRole().getPermissionModel();
        if (permissionModel != null && !CollectionUtils2.isEmpty(permissionModel.getRoleMap())) {
            List<RoleInfo> roles = permissionModel.getRoleMap().get(roleId);
            return roles == null ? new ArrayList<>() : roles;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 根据员工id 获取员工名称
     *
     * @param id 员工id
     * @return 员工名称
     */
    public static String getStaffNameById(long id) {
        try {
            // Any failure along this chain, including a null staff config, lands in the catch
            // block and yields an empty string.
            List<StaffInfo> staffInfos = ServiceLocator.getService(IConfigService.class).getStaff().getStaffConfig().getStaffList();
            if (staffInfos != null) {
                for (StaffInfo staffInfo : staffInfos) {
                    // The first staff entry with a matching id wins, so a duplicate id returns the
                    // earlier name.
                    if (staffInfo.getId() == id) {
                        return staffInfo.getName();
                    }
                }
            }
        } catch (Exception e) {
            // 获取失败时返回空字符串
        }

        return "";
    }

    /**
     * 获取配置项 1112 对应的名称列表
     *
     * @return 名称列表
     */
    public static List<String> getUnionItemNames() {
        List<String> itemNames = new ArrayList<>();
        try {
            BusinessConfig3 config =
                    ServiceLocator.getService(IConfigService.class).getBusiness().getBusinessConfig();
            // Boxed to Integer so that it can be used as the lookup key into the payment item map.
            Integer LKL_PAYMENT_TYPE = 1112;
            // A null config, a missing entry or null item names each throw, and the catch block
            // leaves the list empty.
            itemNames.addAll(((PaymentItemConfig) config.getPaymentItemConfigs().get(LKL_PAYMENT_TYPE)).getItems());
        } catch (Exception e) {
            // 获取失败时返回空列表
        }

        return itemNames;
    }
}
