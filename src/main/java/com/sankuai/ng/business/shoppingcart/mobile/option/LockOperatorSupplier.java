/*
 * Lazily supplies whether the current operator locked the table, so OptionPermissionChecker reads
 * the order only when needed.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.ng.commonutils.ValueUtils;

class LockOperatorSupplier implements ValueUtils.Provider {
    public static final LockOperatorSupplier INSTANCE = new LockOperatorSupplier();

    public LockOperatorSupplier() {}

    @Override
    public Object get() {
        return OptionPermissionChecker.isLockTableOperator();
    }
}
