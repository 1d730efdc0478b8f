package com.sankuai.erp.core.parser.generator.element;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.parser.generator.DataConverter;

/**
 * 解析节点
 *
 */
public interface ElementHandler<T extends CalculateElement> {


    /**
     * @return 处理标签类型
     */
    String getElementName();


    /**
     * 组装解析
     *
     * @param nodeInfo  布局节点
     * @param converter 数据打印对象，负责转换成底层的打印数据结构，或将打印内容
     * @see DataConverter
     */
    void handle(T nodeInfo, DataConverter converter);
}
