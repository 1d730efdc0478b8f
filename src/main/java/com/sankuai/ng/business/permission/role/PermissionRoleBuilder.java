/*
 * Builds a PermissionRequest from PermissionRoleParams and runs it through the role flow service
 * obtained from PermissionManager. Each terminal method sets the display type first: NONE for a
 * silent check, TOAST for a check with toast feedback, and DIALOG for the asynchronous request
 * that may escalate. A builder wraps a single request object, so calling several terminal methods
 * on the same builder reuses and overwrites that request.
 */
package com.sankuai.ng.business.permission.role;

import com.sankuai.ng.permission.UpgradePermissionType;

import io.reactivex.Single;

import java.util.List;

/**
 * 权限管控链式请求构建类
 */
public final class PermissionRoleBuilder {

    private PermissionRoleBuilder() {

    }

    public static RoleCheckBuilder newBuilder(PermissionRoleParams permissionRoleParams) {
        return new RoleCheckBuilder(
                permissionRoleParams.getRoleIds(), permissionRoleParams.getTitle(), permissionRoleParams.getAccount(),
                permissionRoleParams.getSequence());
    }

    /**
     * The self-typed generic parameter lets chained setters such as userId return the concrete
     * builder type.
     */
    public abstract static class AbstractRoleBuilder<R extends PermissionRequest, B extends AbstractRoleBuilder<R, B>> {

        final R request;

        /**
         * Copies the shared fields onto the request. userId stays 0 unless it is set, which makes
         * the flow fall back to the logged-in account.
         */
        AbstractRoleBuilder(R request, List<Long> roleIds, String title, String account, long sequence) {
            this.request = request;
            request.roleIds = roleIds;
            request.title = title;
            request.account = account;
            request.sequence = sequence;
        }

        R getRequest() {
            return request;
        }

        public B userId(int userId) {
            request.userId = userId;
            return self();
        }

        protected abstract B self();
    }

    /**
     * 带角色配置的权限管控请求
     */
    public static final class RoleCheckBuilder extends AbstractRoleBuilder<PermissionRequest, RoleCheckBuilder> {

        RoleCheckBuilder(List<Long> roleIds, String title, String account, long sequence) {
            super(new PermissionRequest(), roleIds, title, account, sequence);
        }

        @Override
        protected RoleCheckBuilder self() {
            return this;
        }

        /**
         * 实时鉴权
         * @return 是否拥有权限
         */
        public boolean checkAbility2() {
            request.displayType = PermissionDisplayType.NONE;
            return PermissionManager.getInstance().getFlowSpi().checkAbility(request);
        }

        /**
         * 实时鉴权，如果没有权限则使用Toast提示
         * @return 是否拥有权限
         */
        public boolean checkWithToast() {
            request.displayType = PermissionDisplayType.TOAST;
            return PermissionManager.getInstance().getFlowSpi().checkWithErrorToast(request);
        }

        /**
         * 异步方式进行鉴权，使用本地服务器进行动态授权，自行处理回调结果
         * @return 是否拥有权限回调
         */
        public Single<PermissionResult> requestLocal() {
            // A shortcut for request2 with the local-server upgrade type.
            return request2(UpgradePermissionType.LOCAL_SERVER);
        }

        /**
         * 异步方式進行鑑權，自行处理回调结果
         * @return 是否拥有权限回调
         */
        public Single<PermissionResult> request2(UpgradePermissionType upgradePermissionType) {
            request.displayType = PermissionDisplayType.DIALOG;
            request.upgradeType = upgradePermissionType;
            return PermissionManager.getInstance().getFlowSpi().request(request);
        }
    }
}
