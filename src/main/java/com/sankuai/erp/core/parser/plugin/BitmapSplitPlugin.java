/*
 * Cuts a laid-out receipt into pages and renders each page as a bitmap through the element
 * generator and render callback. apply skips receipts with no relative elements. Otherwise
 * splitRemainingElements asks every ReceiptSplitHandler for a split height, takes the smallest,
 * and calls splitPage. splitPage renders that height, removes elements that fit completely, moves
 * the rest up by the same amount and subtracts it from the relative elements height, so each page
 * starts again at y 0. A retry counter bounds the passes that make no progress.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.generator.DataGenerator;
import com.sankuai.erp.core.parser.generator.InstructionGenerator;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.RenderCallback;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.ElementUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.Iterator;
import java.util.List;

/**
 * 自适应打印位图元素分页实现
 *
 */
public class BitmapSplitPlugin<T, S extends InstructionGenerator<T>> implements
        ReceiptPlugin<CalculateReceiptData<CalculateElement>> {

    /**
     * 日志工具
     */
    private static final Logger2 log = LoggerFactory2.getLogger("BitmapSplitPlugin");

    private final EscInstructionSet instructions;
    private final DataGenerator<CalculateElement, T, S> elementGenerator;
    private final S generator;
    private final RenderCallback<T> renderer;
    /**
     * Built once from the instruction set. Each handler proposes a page height; ColorSplitHandler,
     * for example, returns Integer.MAX_VALUE when it has nothing to propose.
     */
    private List<ReceiptSplitHandler> splitHandlers;
    /**
     * 最大尝试次数为500
     */
    private static final int MAX_RETRY = 500;

    /**
     * @param instructionSet    获取打印机设备配置
     * @param elementGenerator 构建页面的文档处理器
     * @param generator        构建页面元素的生成器
     * @param renderer         渲染参数
     */
    public BitmapSplitPlugin(EscInstructionSet instructionSet,
                             DataGenerator<CalculateElement, T, S> elementGenerator,
                             S generator,
                             RenderCallback<T> renderer) {
        this.generator = generator;
        this.elementGenerator = elementGenerator;
        this.renderer = renderer;
        this.instructions = instructionSet;
        this.splitHandlers = SplitHandlers.createHandlers(this.instructions);
    }

    @Override
    public void apply(CalculateReceiptData<CalculateElement> receiptData, PrintReceiptParams printReceiptParams)
            throws Exception {
        if (receiptData == null) {
            log.error("apply() -> calculateReceiptData is null");
            return;
        }

        List<CalculateElement> calculateElements = receiptData.getElements();

        if (calculateElements == null) {
            log.error("apply() -> No element");
            return;
        }

        if (isAbsoluteOnly(calculateElements)) {
            // 没有相对定位元素，不需要分页
            return;
        }

        // 拆分剩余元素
        splitRemainingElements(receiptData, printReceiptParams);
    }

    /**
     * 按切分高度循环分页，直到元素处理完或者尝试次数用完
     */
    private void splitRemainingElements(CalculateReceiptData<CalculateElement> receiptData,
                                        PrintReceiptParams printReceiptParams) throws Exception {
        // Reset whenever a pass removes an element, so it only limits consecutive passes without
        // progress.
        int maxRetry = MAX_RETRY;
        List<CalculateElement> calculateElements = receiptData.getElements();
        while (receiptData.getRelativeElementsHeight() > 0
                && CollectionUtil.isNotEmpty(calculateElements)
                && maxRetry >= 0) {
            // 计算所有切分处理器的高度，切分高度取最小值
            int height = Integer.MAX_VALUE;
            // Taking the minimum keeps every handler's limit; a handler returning
            // Integer.MAX_VALUE never wins.
            for (ReceiptSplitHandler handler : splitHandlers) {
                height = Math.min(height, handler.measureSplitHeight(receiptData));
            }
            // All handlers returned Integer.MAX_VALUE, so there is no height to cut at and the
            // remaining elements stay in the list unrendered.
            if (height == Integer.MAX_VALUE) {
                break;
            }
            // calculateElements was read from receiptData.getElements() before the loop. Its size
            // before and after splitPage shows whether any element was removed.
            int lastSize = calculateElements.size();
            splitPage(receiptData, printReceiptParams, receiptData.getElements(), height);

            // 元素数量有变化表示处理了元素，重置最大尝试次数
            if (lastSize != calculateElements.size()) {
                maxRetry = MAX_RETRY;
                continue;
            }

            maxRetry--;
            //没有处理元素，次数用完后直接删除页面元素，异常数据元素直接删除
            if (CollectionUtil.isNotEmpty(calculateElements) && maxRetry == 0) {
                // 取一个元素删除
                CalculateElement removeElement = calculateElements.remove(0);
                // 更新总高度
                receiptData.setRelativeElementsHeight(
                        Math.max(0, receiptData.getRelativeElementsHeight()
                                - removeElement.receiptLayout.measuredBoxHeight));
                log.error("元素被强制删除->" + removeElement);
            }
        }
    }

    /**
     * 判断是否没有相对定位元素
     */
    private boolean isAbsoluteOnly(List<CalculateElement> calculateElements) {
        // Null elements and layouts are ignored, so an empty list or one with only null entries
        // counts as absolute-only and is not split.
        for (CalculateElement calculateElement : calculateElements) {
            if (calculateElement == null || calculateElement.receiptLayout == null) {
                //忽略空
                continue;
            }
            if (calculateElement.receiptLayout.layoutType == LayoutType.RELATIVE) {
                return false;
            }
        }
        return true;
    }

    /**
     * 渲染当前高度内的内容，移除已渲染的元素并更新总高度
     *
     * @param receiptData          打印数据
     * @param printReceiptParams   打印参数
     * @param calculateElements    需要打印元素
     * @param renderedWillenHeight 当前需要打印的高度
     * @throws Exception 渲染异常
     */
    protected void splitPage(CalculateReceiptData<CalculateElement> receiptData,
                             PrintReceiptParams printReceiptParams,
                             List<CalculateElement> calculateElements,
                             int renderedWillenHeight) throws Exception {
        //渲染和切面
        int width = printReceiptParams.getPrintReceiptConfig().getReceiptWidth();
        // 渲染当前页
        renderBitmap(receiptData, renderer, width, renderedWillenHeight);

        // 移除已经渲染的元素
        shiftElements(calculateElements, renderedWillenHeight);

        // 更新总高度
        receiptData.setRelativeElementsHeight(receiptData.getRelativeElementsHeight() - renderedWillenHeight);
    }

    /**
     * 渲染
     *
     * @param data          打印数据
     * @param renderer      渲染器
     * @param width         小票宽度
     * @param willenHeight 待渲染高度
     * @throws Exception 渲染异常
     */
    private void renderBitmap(CalculateReceiptData<CalculateElement> data,
                              RenderCallback<T> renderer, int width, int willenHeight) throws Exception {
        // The generator receives the whole remaining element list with page width and height, and
        // its result is rendered as BITMAP_TO_INSTRUCTION. Exceptions from either step propagate
        // out of apply.
        T element = elementGenerator.generate(data, generator, data.getInitParameter(), width, willenHeight);
        renderer.render(element, ReceiptRenderType.BITMAP_TO_INSTRUCTION);
    }

    /**
     * 移除已经打印的元素，其余元素上移
     *
     * @param calculateElements    未打印的元素列表
     * @param renderedWillenHeight 已渲染的高度
     */
    private void shiftElements(List<CalculateElement> calculateElements,
                               int renderedWillenHeight) {
        // The iterator allows removal while iterating. Elements without a layout are neither
        // removed nor translated.
        Iterator<CalculateElement> iterator = calculateElements.iterator();
        while (iterator.hasNext()) {
            CalculateElement calculateElement = iterator.next();
            ReceiptLayout layout = calculateElement.receiptLayout;
            if (layout == null) {
                continue;
            }

            // Example with a 400-high page: an image at y 350 with height 40 ends at 390 and is
            // removed. One at y 380 with height 40 ends at 420, so it stays and is translated by
            // -400.
            if (fitsInHeight(calculateElement, renderedWillenHeight)) {
                iterator.remove();
            } else {
                // 需要挪动位置
                calculateElement.translateY(-renderedWillenHeight);
            }
        }
    }

    private boolean hasChildren(CalculateElement element) {
        return !CollectionUtil.isAnyEmpty(element.childElements);
    }

    /**
     * 判断是否能在高度内渲染
     *
     * @param element  待渲染的元素
     * @param willenHeight 待渲染高度
     * @return false: 元素等待下一次渲染; true：元素将从未渲染列表中移除
     */
    private boolean fitsInHeight(CalculateElement element, int willenHeight) {
        // A parent is removed only when every descendant also fits; one child crossing the cut
        // keeps the whole subtree for the next page.
        if (hasChildren(element)) {
            for (CalculateElement child : element.childElements) {
                if (!fitsInHeight(child, willenHeight)) {
                    return false;
                }
            }
        }
        // 子元素都能渲染时，再判断元素本身
        boolean isTextElement = !ElementUtils.isGraphicElement(element.elementId);
        ReceiptText receiptText = element.receiptText;
        ReceiptLayout layout = element.receiptLayout;
        if (isTextElement) {
            // Text elements with no text or empty content never hold back removal.
            if (receiptText == null || PrinterTextUtils.isEmpty(receiptText.content)) {
                return true;
            }
            PrintFont font = receiptText.printFont;
            // Text needs only its top plus one font height inside the page. At y 380 with
            // fontHeight 24 and height 400, 404 > 400, so it waits; at y 370 it is removed.
            return layout.measuredContentY + font.fontHeight <= willenHeight;
        } else {
            // 图片等非文字内容直接判断是否超出可渲染范围
            return layout.measuredContentY + layout.measuredContentHeight <= willenHeight;
        }

    }


}
