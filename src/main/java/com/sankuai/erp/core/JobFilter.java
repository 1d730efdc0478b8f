/*
 * 作业过滤器：命中的作业不打印，记为失败。
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.PrintJob;

public interface JobFilter {
    /**
     * True keeps this job from printing and has it recorded as failed.
     */
    boolean matches(PrintJob printJob);

    String getTag();
}
