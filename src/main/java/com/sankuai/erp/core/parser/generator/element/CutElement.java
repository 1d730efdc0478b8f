/*
 * cut 元素的输出：指令集的切纸指令。
 */
package com.sankuai.erp.core.parser.generator.element;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.parser.generator.InstructionGenerator;

public class CutElement implements ElementGenerator<CalculateElement> {
    @Override
    public String getType() {
        return "cut";
    }

    @Override
    public void render(CalculateElement element, InstructionGenerator<?> generator) {
        // A null element or generator writes nothing, and a generator that keeps the empty default
        // writeCut drops the cut silently.
        if (element != null && generator != null) {
            generator.writeCut();
        }
    }
}
