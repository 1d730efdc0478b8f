/*
 * Contract for building the control data placed before and after a receipt's content from the
 * print job's settings.
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.bean.PrintJobWrapper;

public interface ControlConverter<T> {

    /**
     * 生成小票的前置数据（初始化重置标签、小票流水号等）
     */
    T buildPreControl(final PrintJobWrapper jobWrapper);

    /**
     * 生成小票的后置数据（走纸条数、切纸、蜂鸣器等）
     */
    T buildAfterControl(final PrintJobWrapper jobWrapper);

}
