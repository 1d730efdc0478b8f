/*
 * Drives a converter through one receipt: it checks the input, initialises the converter, hands
 * each calculated element to the handler registered for its element id, then collects the
 * converter's output and resets it. Handlers write into the converter, so the result type depends
 * on the converter passed in. This class keeps no per-receipt state, and one handler map serves
 * every call.
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.parser.generator.element.ElementHandler;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.List;
import java.util.Map;

/**
 * 小票打印命令生成器（处理图文、并套用指令集加工指令（ESC/TSPL））
 *
 * @param <T> 待处理业务数据类型
 * @param <R> 生成结果类型
 * @param <S> 指令集（负责指令加工），根据T是区分业务区分业务生成器
 */
public class ReceiptDataGenerator<T extends CalculateElement, R, S extends DataConverter<R>> {

    private static final Logger logger = LoggerFactory.getLogger("DataGeneratorController");
    /**
     * Keyed by element id; elements whose id has no entry are skipped without logging.
     */
    protected final Map<String, ElementHandler<T>> elementMap;

    public ReceiptDataGenerator(final Map<String, ElementHandler<T>> elementMap) {
        this.elementMap = elementMap;
    }

    /**
     * Returns null for a null receipt or converter, a non-positive width or half width, or an
     * empty element list; for example maxWidth 384 with maxWidthHalf 0 is rejected before the
     * converter is touched.
     */
    public R generate2(final CalculateReceiptData<T> calculateReceiptData, final S dataConverter, final ReceiptInitParameter param, final int maxWidth, final int maxWidthHalf) {
        if (null == calculateReceiptData || null == dataConverter) {
            logger.error("generate() -> param is null");
            return null;
        }
        if (maxWidth <= 0 || maxWidthHalf <= 0) {
            logger.error("generate() -> param is null");
            return null;
        }

        // Init runs before the element check, so an empty receipt still initialises the converter
        // but returns null without reading or resetting it.
        dataConverter.init(param, maxWidth, maxWidthHalf);
        final List<T> elementList = calculateReceiptData.getElements();
        if (CollectionUtil.isEmpty(elementList)) {
            return null;
        }

        dispatchElements(elementList, dataConverter);
        // The output is captured before reset runs, so the returned value is taken first.
        final R data = dataConverter.getData();
        dataConverter.reset();
        return data;
    }

    /**
     * 根据传入的元素指令elementMap调用相应的处理器，完成元素的打印
     *
     * @param elementList 待处理元素列表
     * @param instructions  指令集
     */
    protected void dispatchElements(final List<T> elementList, final S instructions) {

        // Elements are dispatched in list order.
        for (T element : elementList) {

            ElementHandler<T> elementHandler = elementMap.get(element.elementId);
            if (null == elementHandler) {
                continue;
            }
            elementHandler.handle(element, instructions);
        }
    }
}
