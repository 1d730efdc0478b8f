/*
 * 小票数据生成：按计算元素的 elementId 找到元素生成器（ElementGenerator），依次交给指令生成器写出，
 * 最后取出生成的数据（如 ESC 字节）。每次生成前用小票的初始化参数初始化指令生成器，生成后关闭它。
 *
 * @param <C> 计算元素类型
 * @param <R> 生成结果类型
 * @param <T> 指令生成器
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.parser.generator.element.ElementGenerator;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.List;
import java.util.Map;

public class DataGenerator<C extends CalculateElement, R, T extends InstructionGenerator<R>> {

    private static final Logger2 logger = LoggerFactory2.getLogger("DataGenerator");
    /**
     * Element generators by type; an element whose elementId has no entry is skipped without
     * output or log.
     */
    private final Map<String, ElementGenerator<C>> elementGenerators;

    public DataGenerator(Map<String, ElementGenerator<C>> elementGenerators) {
        this.elementGenerators = elementGenerators;
    }

    @SuppressWarnings("unchecked")
    public R generate(CalculateReceiptData<C> calculateReceiptData, T generator, ReceiptInitParameter initParameter, int width, int height) {
        // Null input is logged and returns null before init, so the instruction generator is left
        // untouched.
        if (calculateReceiptData == null || generator == null) {
            logger.error("generate() -> param is null");
            return null;
        }
        // PrintReceiptParams is passed as null, and width and height fill the last two init
        // parameters, which the bitmap generators read as page width and height.
        generator.init(null, initParameter, width, height);
        List<C> elements = calculateReceiptData.getElements();
        if (!CollectionUtil.isEmpty(elements)) {
            // Elements are written in list order, which is the order their output appears in the
            // data.
            for (C element : elements) {
                ElementGenerator<C> elementGenerator = elementGenerators.get(element.elementId);
                if (elementGenerator == null) {
                    continue;
                }
                elementGenerator.render(element, generator);
            }
        }
        // Read before close, since BitmapInstructionGenerator resets its converter in close; the
        // cast is unchecked, so data that is not an R only fails where the caller uses it.
        R data = (R) generator.getData();
        generator.close();
        return data;
    }
}
