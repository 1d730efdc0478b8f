/*
 * Maps integer configuration-method codes 1 to 3 to APP, H5 and OTHER_DEVICE, and getType()
 * returns the stored code.
 */
package com.sankuai.ng.config.sdk.pay;

import com.sankuai.ng.config.sdk.TypedEnum;

public enum PayConfigByMethod implements TypedEnum {
    APP(1),
    H5(2),
    OTHER_DEVICE(3);
    private int method;

    PayConfigByMethod(int method) {
        this.method = method;
    }

    public static PayConfigByMethod getType(int method) {
        if (method == 1) {
            return APP;
        } else if (method == 2) {
            return H5;
        } else if (method == 3){
            return OTHER_DEVICE;
        } else {
            // Any other code, such as 0, defaults to APP, so the lookup never returns null.
            return APP;
        }
    }

    @Override
    public int getType() {
        return method;
    }
}
