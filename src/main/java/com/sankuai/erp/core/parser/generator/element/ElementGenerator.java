/*
 * 元素生成器：按元素类型（getType，即模板里的标签名）把一个排好版的元素交给指令生成器写出。
 */
package com.sankuai.erp.core.parser.generator.element;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.parser.generator.InstructionGenerator;

public interface ElementGenerator<T extends CalculateElement> {

    /**
     * @return 处理的元素类型
     */
    String getType();

    /**
     * 写出一个元素
     *
     * @param element   排好版的元素
     * @param generator 指令生成器
     */
    void render(T element, InstructionGenerator<?> generator);
}
