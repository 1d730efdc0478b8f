/*
 * Subclass of BitmapSplitPlugin that renders a receipt in slices bounded by the printer's maximum
 * page height, and does not consult the split handlers. apply may first take the print color from
 * the last element. It then repeatedly measures how much height remains and hands that height to
 * the inherited splitPage. splitPage renders the slice, drops finished elements, shifts the rest
 * up and lowers the relative height. The loop ends when measureRemainHeight reports zero.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.parser.generator.DataGenerator;
import com.sankuai.erp.core.parser.generator.InstructionGenerator;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.RenderCallback;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.ElementUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.List;

/**
 * 按剩余高度切分位图
 *
 * @param <T> 生成结果类型
 * @param <S> 指令生成器类型
 */

public class BitmapRemainSplitPlugin<T, S extends InstructionGenerator<T>> extends BitmapSplitPlugin<T, S> {

    private static final Logger2 log = LoggerFactory2.getLogger("BitmapRemainSpiltPlugin");

    /**
     * Upper bound for any single slice, read once from the instruction set at construction.
     */
    private final int maxHeight;
    private final boolean followLastColor;

    /**
     * @param instructionSet    获取打印机设备配置
     * @param elementGenerator  元素生成器
     * @param instructionGenrator 指令生成器
     * @param renderer          结果处理器
     */
    public BitmapRemainSplitPlugin(EscInstructionSet instructionSet,
                                   DataGenerator<CalculateElement, T, S> elementGenerator,
                                   S instructionGenrator, RenderCallback<T> renderer) {
        super(instructionSet, elementGenerator, instructionGenrator, renderer);
        maxHeight = instructionSet.getMaxPageHeight();
        followLastColor = instructionSet.isFollowLastColor();
    }

    @Override
    public void apply(CalculateReceiptData<CalculateElement> receiptData, PrintReceiptParams printReceiptParams)
            throws Exception {
        if (receiptData == null) {
            log.error("apply() -> calculateReceiptData is null");
            return;
        }
        List<CalculateElement> calculateElements = receiptData.getElements();
        if (CollectionUtil.isAnyEmpty(calculateElements)) {
            log.error("apply() -> calculateElements is empty");
            return;
        }

        if (followLastColor) {
            // 最后一个元素不是绝对定位时，按它的颜色设置打印颜色
            CalculateElement lastCalculateElement = calculateElements.get(calculateElements.size() - 1);
            if (lastCalculateElement.receiptLayout.layoutType != LayoutType.ABSOLUTE) {
                receiptData.getInitParameter().setColor(ElementUtils.hasColor(lastCalculateElement));
            }
        }
        //一直分剩余高度，分到无剩余高度为止
        int remainHeight;
        // measureRemainHeight returns 0 once the element list is empty, so the loop stops after
        // the last element has been shifted out. Each pass has to shrink the remaining height or
        // the element list for the loop to finish.
        while ((remainHeight = measureRemainHeight(receiptData)) > 0) {
            if (calculateElements.isEmpty()) {
                receiptData.setRelativeElementsHeight(0);
                return;
            }
            //分页面
            splitPage(receiptData, printReceiptParams, calculateElements, remainHeight);
        }
    }

    /**
     * 算出剩余高度
     *
     * @param receiptData 参数
     */
    private int measureRemainHeight(CalculateReceiptData<CalculateElement> receiptData) {

        final List<CalculateElement> calculateElements = receiptData.getElements();
        if (calculateElements == null || calculateElements.isEmpty()) {
            return 0;
        }

        final int renderedHeight = receiptData.getRelativeElementsHeight();
        // Starting from Integer.MIN_VALUE means that, with only relative elements, the result
        // falls back to the relative height alone.
        int baseY = Integer.MIN_VALUE;
        for (CalculateElement calculateElement : calculateElements) {

            // Relative elements are already counted in getRelativeElementsHeight. Only
            // non-relative ones contribute their bottom edge, measuredContentY plus
            // measuredContentHeight.
            if (calculateElement == null || calculateElement.receiptLayout == null
                    || calculateElement.receiptLayout.layoutType == LayoutType.RELATIVE) {
                continue;

            }
            ReceiptLayout receiptLayout = calculateElement.receiptLayout;

            baseY = Math.max(baseY, (receiptLayout.measuredContentHeight + receiptLayout.measuredContentY));

        }
        //剩余高度不能大于最大高度
        return Math.min(Math.max(renderedHeight, baseY), maxHeight);
    }


}
