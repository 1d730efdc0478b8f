package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.bean.PrintReceiptParams;

/**
 * 小票插件
 *
 *
 */
public interface ReceiptPlugin<T> {

    /**
     * 实现插件的内容
     *
     * @param t                t
     * @param printReceiptParams {@link PrintReceiptParams}
     * @throws Exception 异常
     */
    void apply(T t, PrintReceiptParams printReceiptParams) throws Exception;

}
