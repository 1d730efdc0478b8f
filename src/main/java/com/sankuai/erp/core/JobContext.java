/*
 * 一次任务构建的上下文：任务 id 与接收渲染结果的回调，由任务构建器交给处理链。
 */
package com.sankuai.erp.core;

/**
 * Both fields are final and set once; the L type parameter hands the chain its callback without a
 * cast.
 */
public class JobContext<L extends RenderCallback> {
    private final String jobId;
    private final L callback;

    public JobContext(String jobId, L callback) {
        this.jobId = jobId;
        this.callback = callback;
    }

    public L getCallback() {
        return callback;
    }
}
