/*
 * Handles jobs flagged as bitmap by rendering the parsed receipt into bitmaps and handing them to
 * a BitmapCallback. doProcess goes through writeJob to process. process builds PrintReceiptParams
 * with the render type fixed to BITMAP_TO_INSTRUCTION, wraps the callback, assembles a plugin
 * chain, parses the template and converts it through convertToData2. Parsing and conversion are
 * each reported to PrinterMonitorReporter as a success or a failure. The parsers and generators
 * come from inherited fields and from the factory overrides below.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.DataLength;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.parser.TemplateParser;
import com.sankuai.erp.core.parser.generator.BitmapInstructionGenerator;
import com.sankuai.erp.core.parser.generator.InstructionGenerator;
import com.sankuai.erp.core.parser.generator.element.ElementGenerator;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.parser.ElementParser;
import com.sankuai.erp.core.parser.plugin.BitmapBorderPlugin;
import com.sankuai.erp.core.parser.plugin.BitmapOutputPlugin;
import com.sankuai.erp.core.parser.plugin.BitmapRemainSplitPlugin;
import com.sankuai.erp.core.parser.plugin.BitmapSortPlugin;
import com.sankuai.erp.core.parser.plugin.BitmapSplitPlugin;
import com.sankuai.erp.core.parser.plugin.BuildPreElementPlugin;
import com.sankuai.erp.core.parser.plugin.CheckFontPlugin;
import com.sankuai.erp.core.parser.plugin.LineToImagePlugin;
import com.sankuai.erp.core.parser.plugin.LocalImageMappingPlugin;
import com.sankuai.erp.core.parser.plugin.RectSortPlugin;
import com.sankuai.erp.core.parser.plugin.ReceiptPluginChain;
import com.sankuai.erp.core.RenderCallback;
import com.sankuai.erp.core.utils.PrinterConfigRegistry;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.Map;

/**
 * 位图打印任务处理器
 */
public class BitmapJobProcessor<E extends EscInstructionSet> extends ElementJobProcessor {

    /**
     * Expects a BitmapCallback from the caller; the overloads below cast to it.
     */
    protected int process(PrintJobWrapper printJob, CommonJobBuilder.BitmapCallback callback) throws Exception {
        DataLength dataLength = new DataLength();
        // The render type is fixed here rather than taken from the job.
        ReceiptRenderType renderType = ReceiptRenderType.BITMAP_TO_INSTRUCTION;

        PrintReceiptParams params = new PrintReceiptParams(
                printJob.getDpi(),
                printJob.getPaper(),
                printJob.getType(),
                renderType,
                PrinterConfigRegistry.getPrinterConfig(printJob.getPuid()),
                printJob.fontWidthParameter,
                ((EscInstructionSet) instruction).getLayoutConfig(),
                ((EscInstructionSet) instruction).getFontConfig());
        // Null bitmaps are dropped. The paged form forwards to the two-argument form, so the page
        // number is not passed on.
        RenderCallback byteReconstructedCallback = new RenderCallback<IBitmap>() {
            @Override
            public void render(IBitmap iBitmap, ReceiptRenderType renderType) throws Exception {
                if (iBitmap != null) {
                    callback.render(iBitmap, renderType);
                    dataLength.value += iBitmap.getHeight() * iBitmap.getWidth();
                }
            }

            @Override
            public void render(IBitmap instructionData, ReceiptRenderType renderType, int page) throws Exception {
                render(instructionData, renderType);
            }
        };

        // Plugins are registered in three stages. BitmapBorderPlugin inserts "rect" elements
        // during calculation, and RectSortPlugin, in the final stage, moves them to the front
        // before the remaining split and the output. BitmapSplitPlugin and BitmapRemainSplitPlugin
        // share the same generators and callback.
        ReceiptPluginChain chain = new ReceiptPluginChain<>()
                .addPrintPlugin(new CheckFontPlugin())
                .addPrintPlugin(new BitmapSortPlugin())
                .addPrintPlugin(new BuildPreElementPlugin(printJob))
                .addPrintPlugin(new LocalImageMappingPlugin())
                .addCalculatePlugin(new LineToImagePlugin())
                .addCalculatePlugin(new BitmapBorderPlugin())
                .addCalculatePlugin(new BitmapSplitPlugin((EscInstructionSet) instruction, dataGenerator, byteGenerator, byteReconstructedCallback))
                .addFinalCalculatePlugin(new RectSortPlugin())
                .addFinalCalculatePlugin(new BitmapRemainSplitPlugin((EscInstructionSet) instruction, dataGenerator, byteGenerator, byteReconstructedCallback))
                .addFinalCalculatePlugin(new BitmapOutputPlugin(getFeedLines(printJob)));

        PrintReceiptData<PrintElement> printReceiptData;
        try {
            // The template is parsed with the element parsers from instructionParser; a failure is
            // reported as an unresolved job and rethrown unchanged.
            printReceiptData = elementParser.parse(printJob.getTemplate(), instructionParser.getElementParsers(), params);
            PrinterMonitorReporter.getInstance().reportJobResolve(printJob.getPuid(), printJob.getJobId(), true);
        } catch (Exception e) {
            PrinterMonitorReporter.getInstance().reportJobResolve(printJob.getPuid(), printJob.getJobId(), false);
            throw e;
        }

        try {
            // The draw report carries dataLength.value as it stands when conversion ends or fails,
            // and any exception is rethrown after the report.
            convertToData2(printReceiptData, instructionParser.getElementCalculators(), chain, byteReconstructedCallback);
            PrinterMonitorReporter.getInstance().reportJobDraw(printJob.getPuid(), printJob.getJobId(), renderType, dataLength.value, true);
        } catch (Exception e) {
            PrinterMonitorReporter.getInstance().reportJobDraw(printJob.getPuid(), printJob.getJobId(), renderType, dataLength.value, false);
            throw e;
        }

        return dataLength.value;
    }

    @Override
    protected InstructionGenerator createGenerator() {
        // Goes through an overridable factory method that returns a BitmapInstructionGenerator.
        return createBitmapGenerator();
    }

    public BitmapJobProcessor(E instruction, TemplateParser parseManager, ElementParser<PrintElement> parser) {
        super(instruction, parseManager, parser);
    }

    protected BitmapInstructionGenerator createBitmapGenerator() {
        return new BitmapInstructionGenerator();
    }

    @Override
    protected Map<String, ElementGenerator<CalculateElement>> createElementHandlers() {
        return instructionParser.getElementHandlers();
    }

    @Override
    protected Logger2 createLogger() {
        return LoggerFactory2.getLogger("BitmapJobProcessor");
    }

    @Override
    protected boolean canHandle(PrintJobWrapper printJob) {
        // Accepts any job whose bitmap flag is set, whatever its job type.
        return printJob.isBitmap();
    }

    @Override
    protected int doProcess(PrintJobWrapper printJob, DriverContext driverContext, RenderCallback callback) throws Exception {
        // A callback that is not a BitmapCallback fails here with a ClassCastException.
        return writeJob(printJob, driverContext, (CommonJobBuilder.BitmapCallback) callback);
    }

    protected int writeJob(PrintJobWrapper printJob, DriverContext driverContext, CommonJobBuilder.BitmapCallback callback) throws Exception {
        return process(printJob, callback);
    }

    @Override
    protected int processContent(PrintJobWrapper printJob, RenderCallback renderCallback) throws Exception {
        // Sends the RenderCallback overload to the BitmapCallback one, so both entry points share
        // the same pipeline.
        return process(printJob, (CommonJobBuilder.BitmapCallback) renderCallback);
    }
}
