/*
 * Renders TSPL_XML label jobs as bitmaps when the render type is BITMAP_TO_INSTRUCTION and the job
 * is not an open-box job. writeJob parses the template into print elements using parameters built
 * from the wrapper and the TSPL instruction set. It runs the inherited convertToData2 pipeline
 * with a bitmap-oriented plugin chain and TsplImageConverter as the generator. Each rendered chunk
 * is forwarded to the byte output and counted. The outcome of parsing and of drawing is each
 * reported to PrinterMonitorReporter before any failure is rethrown.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.DataLength;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder.ByteArrayCallback;
import com.sankuai.erp.core.parser.generator.InstructionGenerator;
import com.sankuai.erp.core.parser.generator.TsplImageConverter;
import com.sankuai.erp.core.parser.instruction.TsplInstructionSet;
import com.sankuai.erp.core.parser.parser.ElementParser;
import com.sankuai.erp.core.parser.plugin.BitmapBorderPlugin;
import com.sankuai.erp.core.parser.plugin.CheckFontPlugin;
import com.sankuai.erp.core.parser.plugin.LineToImagePlugin;
import com.sankuai.erp.core.parser.plugin.LocalImageMappingPlugin;
import com.sankuai.erp.core.parser.plugin.RectSortPlugin;
import com.sankuai.erp.core.parser.plugin.ReceiptPluginChain;
import com.sankuai.erp.core.RenderCallback;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.utils.PrinterConfigRegistry;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;
import com.sankuai.erp.core.parser.TemplateParser;

public class TsplBitmapJobProcessor<E extends TsplInstructionSet> extends TsplJobProcessor {

    @Override
    protected int processContent(PrintJobWrapper wrapper, RenderCallback listener) throws Exception {
        // The listener must be a ByteArrayCallback; any other RenderCallback throws a
        // ClassCastException.
        return writeJob(wrapper, (ByteArrayCallback) listener);
    }

    @Override
    protected InstructionGenerator createGenerator() {
        return createBitmapGenerator();
    }

    public TsplBitmapJobProcessor(TsplInstructionSet instruction, TemplateParser parser, ElementParser paramElementParser) {
        super(instruction, parser, paramElementParser);
    }

    protected TsplImageConverter createBitmapGenerator() {
        return new TsplImageConverter();
    }


    protected int writeJob(PrintJobWrapper wrapper, final ByteArrayCallback output) throws Exception {
        // A mutable holder is used because the anonymous callback can only capture effectively
        // final locals, yet it must keep adding to the byte count.
        final DataLength length = new DataLength();
        ReceiptRenderType renderType = ReceiptRenderType.getType(wrapper);
        RenderCallback<byte[]> listener = new RenderCallback<byte[]>() {
            @Override
            public void render(byte[] content, ReceiptRenderType type) throws Exception {
                // Null chunks are neither forwarded nor counted, so the returned length matches
                // only what reached the output.
                if (content != null) {
                    output.render(content, type);
                    length.value += content.length;
                }
            }

            @Override
            public void render(byte[] content, ReceiptRenderType type, int index) throws Exception {
                if (content != null) {
                    output.render(content, type, index);
                    length.value += content.length;
                }
            }
        };
        // Print plugins run once on the parsed receipt, calculate plugins after each element
        // merge, and RectSortPlugin once after alignment. Unlike the instruction processor, this
        // chain adds CheckFontPlugin and has no HeightLimitPlugin.
        ReceiptPluginChain<PrintElement, CalculateElement> pluginSet =
                new ReceiptPluginChain<PrintElement, CalculateElement>()
                        .addPrintPlugin(new LocalImageMappingPlugin())
                        .addPrintPlugin(new CheckFontPlugin())
                        .addCalculatePlugin(new LineToImagePlugin())
                        .addCalculatePlugin(new BitmapBorderPlugin())
                        .addFinalCalculatePlugin(new RectSortPlugin());


        // Label gap and offset come from the TSPL instruction set, so the cast assumes the
        // processor was built with one.
        PrintReceiptParams receiptParams = new PrintReceiptParams(
                wrapper.getDpi(), wrapper.getPaper(), wrapper.getType(), renderType,
                PrinterConfigRegistry.getPrinterConfig(wrapper.getPuid()),
                wrapper.fontWidthParameter, ((TsplInstructionSet) instruction).getLabelGap(),
                ((TsplInstructionSet) instruction).getLabelOffset());

        PrintReceiptData<PrintElement> receiptData;
        try {
            // Parsing is reported as successful or failed, and the exception is rethrown
            // unchanged, so the caller still sees the failure.
            receiptData = parseReceipt(wrapper, receiptParams);
            PrinterMonitorReporter.getInstance().reportJobResolve(wrapper.getPuid(), wrapper.getJobId(), true);
        } catch (Exception e) {
            PrinterMonitorReporter.getInstance().reportJobResolve(wrapper.getPuid(), wrapper.getJobId(), false);
            throw e;
        }

        try {
            convertToData2(receiptData, instructionParser.getCalculatorMap(), pluginSet, listener);
            // The draw report carries the bytes counted so far, so a failure reports a partial
            // length.
            PrinterMonitorReporter.getInstance().reportJobDraw(wrapper.getPuid(), wrapper.getJobId(), renderType, length.value, true);
        } catch (Exception e) {
            PrinterMonitorReporter.getInstance().reportJobDraw(wrapper.getPuid(), wrapper.getJobId(), renderType, length.value, false);
            throw e;
        }

        return length.value;
    }

    @Override
    protected boolean canHandle(PrintJobWrapper wrapper) {
        ReceiptRenderType renderType = ReceiptRenderType.getType(wrapper);
        // All three conditions must hold: open-box jobs and other render types are left to other
        // processors.
        return renderType == ReceiptRenderType.BITMAP_TO_INSTRUCTION
                && wrapper.getType() == JobType.TSPL_XML
                && !wrapper.isOpenBox();
    }

    @Override
    protected Logger2 createLogger() {
        // The fixed tag identifies this processor's log lines.
        return LoggerFactory2.getLogger("TsplBitmapJobProcessor");
    }
}
