/*
 * 直接驱动打印机 SDK 的任务生成器：start 在渲染正文前、end 在渲染之后调用（T 为各自的结果类型）。
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.bean.PrintJobWrapper;

public interface PrintGenerator<T> {

    T start(PrintJobWrapper job) throws Exception;

    T end(PrintJobWrapper job) throws Exception;
}
