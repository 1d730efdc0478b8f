/*
 * 支付异常打标接口的返回：result 为是否打标成功。
 */
package com.sankuai.erp.ng.paysdk.param;

import com.sankuai.ng.common.annotation.Keep;

/**
 * 布尔结果
 */
@Keep
public class BooleanResultBean {
    /**
     * A Java boolean field, so it stays false when never set.
     */
    public boolean result;

    public boolean getResult() {
        return result;
    }

    /**
     * Prints only result, for logging.
     */
    @Override
    public String toString() {
        return "BooleanResultBean{result=" + result + '}';
    }
}
