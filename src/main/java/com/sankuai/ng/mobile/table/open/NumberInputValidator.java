/*
 * Validates numbers from a NumberInputDialog by passing them to a check reached through
 * WaiterOpenFragment; the stateless shared INSTANCE can be reused.
 */
package com.sankuai.ng.mobile.table.open;

import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;

/**
 * 数字输入校验，交由 WaiterOpenFragment 处理
 */
class NumberInputValidator implements NumberInputDialog.Validator2 {

    public static final NumberInputValidator INSTANCE = new NumberInputValidator();

    public NumberInputValidator() {
    }

    @Override
    public boolean validate(double v) {
        return WaiterOpenFragment.access$15800(v);
    }
}
