/*
 * 一个打印任务的头尾：buildHeader 在正文前、buildFooter 在正文后，结果是驱动自己的指令形式（T）。
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.bean.PrintJobWrapper;

public interface JobFramingGenerator<T> {

    /**
     * Both methods take the whole job wrapper and may throw any Exception, which callers must
     * handle.
     */
    T buildHeader(PrintJobWrapper job) throws Exception;

    T buildFooter(PrintJobWrapper job) throws Exception;
}
