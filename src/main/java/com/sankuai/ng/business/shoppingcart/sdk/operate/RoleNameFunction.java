/*
 * Singleton implementing q. Its apply casts the argument to RoleConfig and returns getName(). A
 * non-RoleConfig argument throws ClassCastException, and null throws NullPointerException.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.sdk.role.RoleInfo;

/**
 * 角色名称映射函数（内部使用）
 */
final class RoleNameFunction implements Function {

    private static final RoleNameFunction INSTANCE = new RoleNameFunction();

    private RoleNameFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object roleConfig) {
        return ((RoleInfo) roleConfig).getName();
    }
}
