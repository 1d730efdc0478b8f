/*
 * 活动角色管控请求的参数：活动 id 与名称、订单 id、可用该活动的角色。提权请求以订单 id 为标题（操作日志的目标单据）、
 * 以活动名称为所申请的权限名、以活动 id 为序号。
 */
package com.sankuai.ng.business.permission.role;

import java.util.List;

/**
 * Built only through PermissionRoleParamsBuilder, since the constructor is private. The result has
 * no setters, but its role list is the same object the builder was given.
 */
public class PermissionRoleParams {

    private final long campaignId;
    private final String campaignTitle;
    private final String orderId;
    private final List<Long> roleIds;

    private PermissionRoleParams(PermissionRoleParamsBuilder builder) {
        this.campaignId = builder.campaignId;
        this.campaignTitle = builder.campaignTitle;
        this.orderId = builder.orderId;
        // Stored as given, so later changes the caller makes to that list show up here.
        this.roleIds = builder.roleIds;
    }

    public List<Long> getRoleIds() {
        return roleIds;
    }

    /**
     * For example, orderId "A1" with campaignId 88 gives getTitle "A1" and getSequence 88.
     */
    public String getTitle() {
        return orderId;
    }

    public String getAccount() {
        return campaignTitle;
    }

    public long getSequence() {
        return campaignId;
    }

    /**
     * Each setter returns the builder for chaining, and no field is required, so an unset
     * campaignId reads 0 while unset strings and the list read null.
     */
    public static class PermissionRoleParamsBuilder {
        private long campaignId;
        private String campaignTitle;
        private String orderId;
        private List<Long> roleIds;

        public PermissionRoleParamsBuilder campaignId(long campaignId) {
            this.campaignId = campaignId;
            return this;
        }

        public PermissionRoleParamsBuilder campaignTitle(String campaignTitle) {
            this.campaignTitle = campaignTitle;
            return this;
        }

        public PermissionRoleParamsBuilder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public PermissionRoleParamsBuilder roleIds(List<Long> roleIds) {
            this.roleIds = roleIds;
            return this;
        }

        /**
         * May be called more than once; each call makes a new instance from the builder's current
         * values.
         */
        public PermissionRoleParams build() {
            return new PermissionRoleParams(this);
        }
    }
}
