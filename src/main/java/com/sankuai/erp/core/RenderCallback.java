/*
 * 任务渲染结果的回调：处理器把一段渲染好的数据（指令字节或位图）交给它，由驱动写到打印机。
 * chunkSize 为分页序号/块大小，未覆写时按整块处理。
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.ReceiptRenderType;

public interface RenderCallback<T> {

    void render(T data, ReceiptRenderType type) throws Exception;

    /**
     * Both overloads are abstract, so every implementation supplies each; exceptions they throw
     * reach the processor calling render.
     */
    void render(T data, ReceiptRenderType type, int chunkSize) throws Exception;
}
