/*
 * Turns a calculated receipt into ESC byte output in several chunks, so that each graphic element
 * is rendered and sent on its own, while the runs of other elements between graphics go out as
 * instruction batches. apply walks the elements in order and buffers the non-graphic ones. At each
 * graphic it flushes the buffer, then flushes the graphic alone with the bitmap render type.
 * flushElements wraps the buffer in fresh receipt data, asks the generator for bytes, passes them
 * to the callback and empties the buffer, so one list is reused for every batch.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.RenderCallback;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.parser.generator.DataGenerator;
import com.sankuai.erp.core.parser.generator.EscDataConverter;
import com.sankuai.erp.core.utils.ElementUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.ArrayList;
import java.util.List;

/**
 * 拆分Bitmap的插件，如果有Bitmap则拆分成多个byte[]
 */
public class EscCodeBitmapSplitPlugin implements ReceiptPlugin<CalculateReceiptData<CalculateElement>> {

    private static final Logger2 logger = LoggerFactory2.getLogger("EscCodeAndBitmapSplitPlugin");

    private final DataGenerator<CalculateElement, byte[], EscDataConverter> elementRenderer;
    private final EscDataConverter renderConfig;
    private final RenderCallback<byte[]> outputSink;

    public EscCodeBitmapSplitPlugin(DataGenerator<CalculateElement, byte[], EscDataConverter> elementRenderer, EscDataConverter renderConfig, RenderCallback<byte[]> outputSink) {
        this.elementRenderer = elementRenderer;
        this.outputSink = outputSink;
        this.renderConfig = renderConfig;
    }

    @Override
    public void apply(CalculateReceiptData<CalculateElement> calculateReceiptData, PrintReceiptParams printReceiptParams) throws Exception {
        if (calculateReceiptData == null) {
            logger.error("apply() -> calculateReceiptData is null");
            return;
        }
        List<CalculateElement> elements = calculateReceiptData.getElements();
        if (elements == null) {
            logger.error("apply() -> No element");
            return;
        }

        List<CalculateElement> elementList = new ArrayList<>();
        for (CalculateElement element : elements) {
            // Flushing before the graphic keeps output order equal to element order. When the
            // buffer is empty, as with a graphic first or two graphics in a row, flushElements
            // still calls the generator with no elements.
            if (ElementUtils.isGraphicElement(element.elementId)) {
                flushElements(elementList, ReceiptRenderType.INSTRUCTION);

                // 图片单独处理，作为一组输出
                elementList.add(element);
                flushElements(elementList, ReceiptRenderType.BITMAP_TO_INSTRUCTION);
            } else {
                elementList.add(element);
            }
        }

        // Sends whatever followed the last graphic; with no graphics at all, this single call
        // renders the whole receipt.
        flushElements(elementList, ReceiptRenderType.INSTRUCTION);

        // The caller's list is cleared in place only after all output is sent; if generate or
        // render throws, the exception propagates and the list keeps its elements.
        elements.clear();
    }

    private void flushElements(List<CalculateElement> elementList, ReceiptRenderType receiptRenderType) throws Exception {
        CalculateReceiptData<CalculateElement> calculateReceiptData = new CalculateReceiptData<>();
        calculateReceiptData.addElements(elementList);
        byte[] renderData = this.elementRenderer.generate(calculateReceiptData, this.renderConfig, null, Integer.MAX_VALUE, Integer.MAX_VALUE);
        this.outputSink.render(renderData, receiptRenderType);
        elementList.clear();
    }
}
