/*
 * Sends the computed receipt to the renderer as ESC bytes in batches. apply walks the top-level
 * elements in order, collecting text into a batch while the vertical font scale stays the same and
 * the batch is below batchSize. A graphic element flushes the pending batch and is then rendered
 * alone as BITMAP_TO_INSTRUCTION. Each flush runs the element generator with the encoder on a
 * fresh CalculateReceiptData, passes the bytes and an estimated length to the renderer, and
 * empties the batch. The input list is cleared at the end.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.parser.calculate.TextMeasurer;
import com.sankuai.erp.core.parser.generator.DataGenerator;
import com.sankuai.erp.core.parser.generator.EscDataConverter;
import com.sankuai.erp.core.RenderCallback;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.ElementUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.ArrayList;
import java.util.List;

/**
 * 将小票按照文字或者图片分组,最终输出ESC指令
 * <p>
 * 文字按照字号大小分批输出，图片元素单独输出
 *
 */
public class EscCodeAndBitmapSplitPlugin implements
        ReceiptPlugin<CalculateReceiptData<CalculateElement>> {


    private static final Logger2 log = LoggerFactory2.getLogger("EscCodeAndBitmapSplitPlugin");

    private final DataGenerator<CalculateElement, byte[], EscDataConverter> elementGenerator;
    private final RenderCallback<byte[]> renderer;
    private final EscDataConverter encoder;
    /**
     * Added to every measured element. Example: density 8 gives 1000 / 8 - 30 = 95.
     */
    private final float lineMargin;
    private final float batchSize;

    /**
     * 是图片的元素会单独变一组打印
     *
     * @param elementGenerator 将小票元素转换为ESC或者图片类型的元素
     * @param encoder  编码器
     * @param density  设备密度
     * @param batchSize         一组最多包含的页元素个数
     * @param renderer          渲染结果
     */
    public EscCodeAndBitmapSplitPlugin(
            DataGenerator<CalculateElement, byte[], EscDataConverter> elementGenerator,
            EscDataConverter encoder, float density, int batchSize,
            RenderCallback<byte[]> renderer) {
        this.elementGenerator = elementGenerator;
        this.renderer = renderer;
        this.encoder = encoder;
        // 每个元素在长度上额外计入的余量
        this.lineMargin = 1000 / density - 30;
        this.batchSize = batchSize;
    }

    @Override
    public void apply(CalculateReceiptData<CalculateElement> receiptData,
                      PrintReceiptParams printReceiptParams) throws Exception {
        if (receiptData == null) {
            log.error("apply() -> calculateReceiptData is null");
            return;
        }

        List<CalculateElement> calculateElements = receiptData.getElements();

        if (calculateElements == null) {
            log.error("apply() -> No element");
            return;
        }

        List<CalculateElement> batch = new ArrayList<>();
        TextMeasurer textMeasurer = new TextMeasurer(printReceiptParams.getPrintReceiptConfig());
        // Starts at 1, so leading scale-1 text joins the first batch without a flush. Afterwards
        // it holds the scale of the current text batch.
        int scale = 1;
        float batchLength = 0;
        // 1.按照文字和图片混排的文字分组.
        //batch一直添加元素计算长度,如果出现一个图片元素或者批次已满则先输出之前收集的元素
        for (CalculateElement element : calculateElements) {
            if (batch.size() >= batchSize) {
                // 0.首先把上个一个量小的批量打印的
                flushBatch(batch, ReceiptRenderType.INSTRUCTION, batchLength);
                batchLength = 0;
            }
            // Graphics never share a batch: pending text is flushed, the graphic is flushed alone
            // with length 0, and collection restarts from an empty batch.
            if (ElementUtils.isGraphicElement(element.elementId)) {
                // 1.把以前收集到的一个批量打印出去
                flushBatch(batch, ReceiptRenderType.INSTRUCTION, batchLength);
                // 2.收集图片
                batch.add(element);
                // 3.打印图片
                flushBatch(batch, ReceiptRenderType.BITMAP_TO_INSTRUCTION, 0);
                batchLength = 0;
            } else {
                // A change of scale flushes the previous batch, and this element starts a new one
                // whose length begins at its own width.
                ElementSize elementSize = measureElement(element, textMeasurer);
                // 放到一批量打印
                if (scale != elementSize.scale) {
                    // 发现不同的文字大小后打印以前的元素
                    flushBatch(batch, ReceiptRenderType.INSTRUCTION, batchLength);
                    // 重置文字大小
                    batch.add(element);
                    scale = elementSize.scale;
                    batchLength = 0;
                } else {
                    batch.add(element);
                }
                // Example: margin 95 and three scale-1 elements measuring 100, 150 and 80 give a
                // batch length of 95 * 3 + 330 = 615.
                batchLength += elementSize.width;
            }
        }
        // Flushes the remainder, even when it is empty because the last element was graphic. Every
        // element has then been sent, so the input list is cleared.
        flushBatch(batch, ReceiptRenderType.INSTRUCTION, batchLength);
        calculateElements.clear();
    }

    /**
     * 计算每个元素所对应的大小
     *
     * @param element      待计算的元素
     * @param textMeasurer 文字测量工具
     */
    private ElementSize measureElement(CalculateElement element,
                                       TextMeasurer textMeasurer) {
        ElementSize elementSize;
        // A leaf with no text gets the margin and scale 1. A leaf with text gets the
        // space-stripped width times the truncated yFontScale, plus the margin. For example, width
        // 100 at scale 2.0 with margin 95 gives 295 and scale 2.
        float length = this.lineMargin;
        int scale = 1;
        if (CollectionUtil.isAnyEmpty(element.childElements)) {
            if (element.receiptText == null) {
                elementSize = new ElementSize(length, scale);
            } else {
                String content = element.receiptText.content.replaceAll(" ", "");
                length = textMeasurer.measure(content, element.receiptText.printFont).width
                        * (int) element.receiptText.printFont.yFontScale
                        + length;
                scale = (int) element.receiptText.printFont.yFontScale;

                elementSize = new ElementSize(length, scale);
            }
        } else {
            // Only direct children with text count. Each adds its width times the untruncated
            // yFontScale, and the scale becomes the largest child scale, truncated to int and
            // never below 1.
            for (CalculateElement ele : element.childElements) {
                if (ele.receiptText != null) {
                    scale = (int) Math.max(ele.receiptText.printFont.yFontScale, scale);
                    String content = ele.receiptText.content.replaceAll(" ", "");
                    float width = textMeasurer.measure(content,
                            ele.receiptText.printFont).width;
                    length = ele.receiptText.printFont.yFontScale * width
                            + length;
                }
            }
            elementSize = new ElementSize(length, scale);
        }
        return elementSize;
    }

    /**
     * 输出当前批次并清空
     *
     * @param batch       当前批次元素
     * @param instruction 渲染类型
     * @param height      批次长度
     * @throws Exception 渲染异常
     */
    private void flushBatch(List<CalculateElement> batch,
                            ReceiptRenderType instruction, float height) throws Exception {
        CalculateReceiptData<CalculateElement> calculateReceiptData = new CalculateReceiptData<>();
        calculateReceiptData.addElements(batch);
        byte[] bitmap = elementGenerator.generate(calculateReceiptData, encoder, null,
                Integer.MAX_VALUE, Integer.MAX_VALUE);
        // The float length is truncated to int for the renderer. Clearing afterwards lets apply
        // keep filling the same list.
        renderer.render(bitmap, instruction, (int) height);
        batch.clear();
    }


    class ElementSize {

        float width;
        int scale;

        public ElementSize(float width, int scale) {
            this.width = width;
            this.scale = scale;
        }
    }

}
