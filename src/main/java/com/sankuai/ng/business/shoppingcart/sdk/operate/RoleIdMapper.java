/*
 * Turns a RoleInfo into its role id as a Long, the key function that getRoleNameMap passes to
 * Collectors.toMap, through one shared instance.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.sdk.role.RoleInfo;

/**
 * 将角色映射为其 id
 */
final class RoleIdMapper implements Function {

    private static final RoleIdMapper INSTANCE = new RoleIdMapper();

    private RoleIdMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object roleWrapper) {
        // The argument must be a RoleInfo; the id is cast to long so the boxed key is a Long.
        return (long) ((RoleInfo) roleWrapper).getId();
    }
}
