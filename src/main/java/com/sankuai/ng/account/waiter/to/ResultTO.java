/*
 * 只带一个结果标志的应答
 */
package com.sankuai.ng.account.waiter.to;

public class ResultTO {
    /**
     * Defaults to false when the field is absent.
     */
    public boolean result;
}
