/*
 * Produces TSPL command bytes for TSPL_XML label jobs whose render type is INSTRUCTION. writeJob
 * builds print parameters from the wrapper and the TSPL instruction set and parses the template
 * into print elements. It runs the inherited convertToData2 pipeline with TsplDataConverter as the
 * generator. Rendered chunks are forwarded to the byte output while their sizes are summed.
 * Parsing and drawing each report success or failure to PrinterMonitorReporter and rethrow on
 * failure, so the caller still sees the exception.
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
import com.sankuai.erp.core.parser.generator.TsplDataConverter;
import com.sankuai.erp.core.parser.instruction.TsplInstructionSet;
import com.sankuai.erp.core.parser.parser.ElementParser;
import com.sankuai.erp.core.parser.plugin.BitmapBorderPlugin;
import com.sankuai.erp.core.parser.plugin.HeightLimitPlugin;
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

public class TsplInstructionJobProcessor<E extends TsplInstructionSet> extends TsplJobProcessor {

    @Override
    protected int processContent(PrintJobWrapper wrapper, RenderCallback listener) throws Exception {
        // The listener must be a ByteArrayCallback; any other RenderCallback throws a
        // ClassCastException.
        return writeJob(wrapper, (ByteArrayCallback) listener);
    }

    @Override
    protected InstructionGenerator createGenerator() {
        // Called from the ElementJobProcessor constructor after super(instruction), and the result
        // becomes the shared byteGenerator.
        return createInstructionGenerator();
    }

    public TsplInstructionJobProcessor(TsplInstructionSet instruction, TemplateParser parser, ElementParser paramElementParser) {
        super(instruction, parser, paramElementParser);
    }

    protected TsplDataConverter createInstructionGenerator() {
        // The converter receives the TSPL instruction set, so the cast requires this processor to
        // be built with one.
        return new TsplDataConverter((TsplInstructionSet) instruction);
    }

    @Override
    protected boolean canHandle(PrintJobWrapper wrapper) {
        // The job is selected on render type and job type only, with no open-box check, unlike the
        // bitmap processor.
        return ReceiptRenderType.getType(wrapper) == ReceiptRenderType.INSTRUCTION && wrapper.getType() == JobType.TSPL_XML;
    }

    protected int writeJob(PrintJobWrapper wrapper, final ByteArrayCallback output) throws Exception {
        // A holder object lets the anonymous callback keep adding to a count that writeJob returns
        // afterwards.
        final DataLength length = new DataLength();
        ReceiptRenderType renderType = ReceiptRenderType.getType(wrapper);
        RenderCallback<byte[]> listener = new RenderCallback<byte[]>() {
            @Override
            public void render(byte[] content, ReceiptRenderType type) throws Exception {
                // Null chunks are skipped, so they add nothing to the output or the count.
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
        // Label gap and offset are taken from the instruction set, so the calculation uses the
        // same spacing that the commands will carry.
        PrintReceiptParams receiptParams = new PrintReceiptParams(
                wrapper.getDpi(), wrapper.getPaper(), wrapper.getType(),
                renderType, PrinterConfigRegistry.getPrinterConfig(wrapper.getPuid()),
                wrapper.fontWidthParameter, ((TsplInstructionSet) instruction).getLabelGap(),
                ((TsplInstructionSet) instruction).getLabelOffset()
        );

        // HeightLimitPlugin runs after RectSortPlugin on the final aligned data. There is no
        // CheckFontPlugin here, unlike the bitmap chain.
        ReceiptPluginChain<PrintElement, CalculateElement> receiptPluginChain = new ReceiptPluginChain<PrintElement, CalculateElement>()
                .addPrintPlugin(new LocalImageMappingPlugin())
                .addCalculatePlugin(new LineToImagePlugin())
                .addCalculatePlugin(new BitmapBorderPlugin())
                .addFinalCalculatePlugin(new RectSortPlugin())
                .addFinalCalculatePlugin(new HeightLimitPlugin());
        PrintReceiptData<PrintElement> receiptData;
        try {
            // On parse failure the failure is reported and the exception rethrown, so drawing
            // never starts without parsed data.
            receiptData = parseReceipt(wrapper, receiptParams);
            PrinterMonitorReporter.getInstance().reportJobResolve(wrapper.getPuid(), wrapper.getJobId(), true);
        } catch (Exception e) {
            PrinterMonitorReporter.getInstance().reportJobResolve(wrapper.getPuid(), wrapper.getJobId(), false);
            throw e;
        }

        try {
            convertToData2(receiptData, instructionParser.getCalculatorMap(), receiptPluginChain, listener);
            // The draw report carries the byte count reached at that point, so a failure
            // mid-render reports only the bytes sent so far.
            PrinterMonitorReporter.getInstance().reportJobDraw(wrapper.getPuid(), wrapper.getJobId(), renderType, length.value, true);
        } catch (Exception e) {
            PrinterMonitorReporter.getInstance().reportJobDraw(wrapper.getPuid(), wrapper.getJobId(), renderType, length.value, false);
            throw e;
        }

        return length.value;
    }

    @Override
    protected Logger2 createLogger() {
        // The fixed tag identifies this processor's log lines.
        return LoggerFactory2.getLogger("TsplInstructionJobProcessor");
    }
}
