/*
 * Handles ESC XML jobs whose render type is BITMAP_TO_INSTRUCTION and turns them into raw bytes
 * for a ByteArrayCallback. writeJob builds PrintReceiptParams from the job and the instruction
 * set, wraps the callback so every forwarded chunk is counted, assembles a bitmap plugin chain,
 * parses the template and runs convertToData2. The return value is the total number of bytes
 * passed on, and both parsing and drawing are reported to PrinterMonitorReporter.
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
import com.sankuai.erp.core.parser.generator.EscBitmapGenerator;
import com.sankuai.erp.core.parser.generator.InstructionGenerator;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.parser.ElementParser;
import com.sankuai.erp.core.parser.plugin.BitmapBorderPlugin;
import com.sankuai.erp.core.parser.plugin.BitmapRemainSplitPlugin;
import com.sankuai.erp.core.parser.plugin.BitmapSortPlugin;
import com.sankuai.erp.core.parser.plugin.BitmapSplitPlugin;
import com.sankuai.erp.core.parser.plugin.BuildPreElementPlugin;
import com.sankuai.erp.core.parser.plugin.CheckFontPlugin;
import com.sankuai.erp.core.parser.plugin.LineToImagePlugin;
import com.sankuai.erp.core.parser.plugin.LocalImageMappingPlugin;
import com.sankuai.erp.core.parser.plugin.ReceiptPluginChain;
import com.sankuai.erp.core.RenderCallback;
import com.sankuai.erp.core.utils.PrinterConfigRegistry;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * ESC位图打印任务处理器
 */
public class EscBitmapToByteJobProcessor<E extends EscInstructionSet> extends EscJobProcessor {

    @Override
    protected InstructionGenerator createGenerator() {
        // Uses an EscBitmapGenerator bound to this processor's instruction set.
        return createEscBitmapGenerator();
    }

    public EscBitmapToByteJobProcessor(EscInstructionSet instruction, TemplateParser parseManager, ElementParser parser) {
        super(instruction, parseManager, parser);
    }

    protected EscBitmapGenerator createEscBitmapGenerator() {
        return new EscBitmapGenerator((EscInstructionSet) instruction);
    }

    @Override
    protected Logger2 createLogger() {
        return LoggerFactory2.getLogger("EscBitmapToByteJobProcessor");
    }

    @Override
    protected int processContent(PrintJobWrapper printJob, RenderCallback renderCallback) throws Exception {
        // The RenderCallback must be a ByteArrayCallback; any other type fails the cast.
        return writeJob(printJob, (ByteArrayJobBuilder.ByteArrayCallback) renderCallback);
    }

    protected int writeJob(PrintJobWrapper printJob, ByteArrayJobBuilder.ByteArrayCallback callback) throws Exception {
        DataLength dataLength = new DataLength();

        // The render type is derived from the job, the same way canHandle checks it.
        ReceiptRenderType renderType = ReceiptRenderType.getType(printJob);
        PrintReceiptParams params = new PrintReceiptParams(
                printJob.getDpi(),
                printJob.getPaper(),
                printJob.getType(),
                renderType,
                PrinterConfigRegistry.getPrinterConfig(printJob.getPuid()),
                printJob.fontWidthParameter,
                ((EscInstructionSet) instruction).getLayoutConfig(),
                ((EscInstructionSet) instruction).getFontConfig());
        // Null chunks are dropped; every other chunk is forwarded and its length added to the
        // total, so chunks of 100 and 50 bytes give 150. The paged form keeps the page number.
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
        // Uses the same three stages as the bitmap processor, but here BitmapSortPlugin runs first
        // and CheckFontPlugin third, and there is no RectSortPlugin and no output plugin. The
        // split plugins deliver their bytes through the counting callback.
        ReceiptPluginChain chain = new ReceiptPluginChain<>()
                .addPrintPlugin(new BitmapSortPlugin())
                .addPrintPlugin(new BuildPreElementPlugin(printJob))
                .addPrintPlugin(new CheckFontPlugin())
                .addPrintPlugin(new LocalImageMappingPlugin())
                .addCalculatePlugin(new LineToImagePlugin())
                .addCalculatePlugin(new BitmapBorderPlugin())
                .addCalculatePlugin(new BitmapSplitPlugin((EscInstructionSet) instruction, dataGenerator, byteGenerator, byteReconstructedCallback))
                .addFinalCalculatePlugin(new BitmapRemainSplitPlugin((EscInstructionSet) instruction, dataGenerator, byteGenerator, byteReconstructedCallback));

        PrintReceiptData<PrintElement> printReceiptData;
        try {
            // A parse failure is reported as an unresolved job and then rethrown unchanged.
            printReceiptData = elementParser.parse(printJob.getTemplate(), instructionParser.getElementParsers(), params);
            PrinterMonitorReporter.getInstance().reportJobResolve(printJob.getPuid(), printJob.getJobId(), true);
        } catch (Exception e) {
            PrinterMonitorReporter.getInstance().reportJobResolve(printJob.getPuid(), printJob.getJobId(), false);
            throw e;
        }

        try {
            convertToData2(printReceiptData, instructionParser.getElementCalculators(), chain, byteReconstructedCallback);
            // The draw report gets the bytes counted so far, so a failure partway through
            // conversion reports the partial total.
            PrinterMonitorReporter.getInstance().reportJobDraw(printJob.getPuid(), printJob.getJobId(), renderType, dataLength.value, true);
        } catch (Exception e) {
            PrinterMonitorReporter.getInstance().reportJobDraw(printJob.getPuid(), printJob.getJobId(), renderType, dataLength.value, false);
            throw e;
        }

        // Returns the byte total, not the number of elements.
        return dataLength.value;
    }

    @Override
    protected boolean canHandle(PrintJobWrapper printJob) {
        // Both conditions must hold; ESC XML jobs with any other render type are left for later
        // handlers in the chain.
        return printJob.getType() == JobType.ESC_XML &&
                ReceiptRenderType.getType(printJob) == ReceiptRenderType.BITMAP_TO_INSTRUCTION;
    }
}
