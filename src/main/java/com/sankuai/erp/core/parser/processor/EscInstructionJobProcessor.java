/*
 * Handles ESC XML jobs whose render type is INSTRUCTION by converting receipt elements into ESC
 * commands rather than images. writeJob wraps the byte callback to count output and builds the
 * job's PrintReceiptParams. It then sets up a chain whose final stage adjusts spacing and splits
 * code and bitmap content according to what the instruction set supports. Last, it parses the
 * template and runs convertToData2, reporting both steps.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.bean.DataLength;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.parser.TemplateParser;
import com.sankuai.erp.core.parser.generator.EscDataConverter;
import com.sankuai.erp.core.parser.generator.InstructionGenerator;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.parser.ElementParser;
import com.sankuai.erp.core.parser.plugin.BuildPreElementPlugin;
import com.sankuai.erp.core.parser.plugin.EscCodeAndBitmapSplitPlugin;
import com.sankuai.erp.core.parser.plugin.EscCodeBitmapSplitPlugin;
import com.sankuai.erp.core.parser.plugin.LocalImageMappingPlugin;
import com.sankuai.erp.core.parser.plugin.ReceiptPluginChain;
import com.sankuai.erp.core.parser.plugin.RightPitchAdjustPlugin;
import com.sankuai.erp.core.parser.plugin.SpacingPlugin;
import com.sankuai.erp.core.RenderCallback;
import com.sankuai.erp.core.utils.PrinterConfigRegistry;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * ESC指令打印任务处理器
 */
public class EscInstructionJobProcessor<E extends EscInstructionSet> extends EscJobProcessor {

    @Override
    protected int processContent(PrintJobWrapper printJob, RenderCallback renderCallback) throws Exception {
        return writeJob(printJob, (ByteArrayJobBuilder.ByteArrayCallback) renderCallback);
    }

    @Override
    protected InstructionGenerator createGenerator() {
        // writeJob casts byteGenerator to EscDataConverter, so any override must still return one.
        return createDataConverter();
    }

    public EscInstructionJobProcessor(EscInstructionSet instruction, TemplateParser parseManager, ElementParser parser) {
        super(instruction, parseManager, parser);
    }

    protected EscDataConverter createDataConverter() {
        return new EscDataConverter((EscInstructionSet) instruction);
    }

    @Override
    protected Logger2 createLogger() {
        return LoggerFactory2.getLogger("EscInstructionJobProcessor");
    }

    protected int writeJob(PrintJobWrapper printJob, ByteArrayJobBuilder.ByteArrayCallback callback) throws Exception {
        DataLength dataLength = new DataLength();

        ReceiptRenderType renderType = ReceiptRenderType.getType(printJob);
        // Null chunks are dropped, and each forwarded chunk adds its length to dataLength. The
        // paged form passes the page number through.
        RenderCallback byteReconstructedCallback = new RenderCallback<byte[]>() {
            @Override
            public void render(byte[] bytes, ReceiptRenderType renderType) throws Exception {
                if (bytes != null) {
                    callback.render(bytes, renderType);
                    dataLength.value += bytes.length;
                }
            }

            @Override
            public void render(byte[] bytes, ReceiptRenderType renderType, int page) throws Exception {
                if (bytes != null) {
                    callback.render(bytes, renderType, page);
                    dataLength.value += bytes.length;
                }
            }
        };

        PrintReceiptParams params = new PrintReceiptParams(
                printJob.getDpi(),
                printJob.getPaper(),
                printJob.getType(),
                renderType,
                PrinterConfigRegistry.getPrinterConfig(printJob.getPuid()),
                printJob.fontWidthParameter,
                ((EscInstructionSet) instruction).getLayoutConfig(),
                ((EscInstructionSet) instruction).getFontConfig());

        // Only two print plugins are registered, and no calculate-stage plugins are added.
        ReceiptPluginChain chain = new ReceiptPluginChain<>().addPrintPlugin(new BuildPreElementPlugin(printJob))
                .addPrintPlugin(new LocalImageMappingPlugin());
        // Double-width fonts get SpacingPlugin and other widths get RightPitchAdjustPlugin;
        // exactly one of the two is added.
        if (isDoubleWidth(printJob.fontWidthParameter)) {
            chain.addFinalCalculatePlugin(new SpacingPlugin());
        } else {
            chain.addFinalCalculatePlugin(new RightPitchAdjustPlugin());
        }

        // Printers that cannot mix code and bitmap get EscCodeBitmapSplitPlugin. Those that can
        // get EscCodeAndBitmapSplitPlugin, with the instruction set's separate split heights for
        // code and for bitmap.
        if (!((EscInstructionSet) instruction).supportCodeAndBitmap()) {
            chain.addFinalCalculatePlugin(new EscCodeBitmapSplitPlugin(dataGenerator, (EscDataConverter) byteGenerator, byteReconstructedCallback));
        } else {
            chain.addFinalCalculatePlugin(new EscCodeAndBitmapSplitPlugin(dataGenerator, (EscDataConverter) byteGenerator,
                    ((EscInstructionSet) instruction).getCodeSplitHeight(),
                    ((EscInstructionSet) instruction).getBitmapSplitHeight(), byteReconstructedCallback));
        }

        PrintReceiptData<PrintElement> printReceiptData;
        try {
            // A parse failure is reported as an unresolved job and rethrown.
            printReceiptData = elementParser.parse(printJob.getTemplate(), instructionParser.getElementParsers(), params);
            PrinterMonitorReporter.getInstance().reportJobResolve(printJob.getPuid(), printJob.getJobId(), true);
        } catch (Exception e) {
            PrinterMonitorReporter.getInstance().reportJobResolve(printJob.getPuid(), printJob.getJobId(), false);
            throw e;
        }

        try {
            convertToData2(printReceiptData, instructionParser.getElementCalculators(), chain, byteReconstructedCallback);
            // The draw report carries the bytes counted so far, whether conversion finished or
            // failed.
            PrinterMonitorReporter.getInstance().reportJobDraw(printJob.getPuid(), printJob.getJobId(), renderType, dataLength.value, true);
        } catch (Exception e) {
            PrinterMonitorReporter.getInstance().reportJobDraw(printJob.getPuid(), printJob.getJobId(), renderType, dataLength.value, false);
            throw e;
        }

        return dataLength.value;
    }

    @Override
    protected boolean canHandle(PrintJobWrapper printJob) {
        // Both the job type and the derived render type must match; bitmap-rendered ESC XML jobs
        // are left to EscBitmapToByteJobProcessor.
        return printJob.getType() == JobType.ESC_XML
                && ReceiptRenderType.getType(printJob) == ReceiptRenderType.INSTRUCTION;
    }
}
