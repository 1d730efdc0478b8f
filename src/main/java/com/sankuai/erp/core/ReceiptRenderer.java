package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.ReceiptRenderType;

/**
 * 小票渲染器接口
 *
 * @param <T> 要打印对象类型
 */
public interface ReceiptRenderer<T> {
    /**
     * 执行实际的渲染过程。
     *
     * @param data    原始数据
     * @param type    渲染类型
     * @throws Exception
     */
    void render(final T data, ReceiptRenderType type) throws Exception;
}
