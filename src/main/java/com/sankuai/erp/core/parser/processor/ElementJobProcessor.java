/*
 * Base pipeline that turns a parsed receipt into output data and hands it to a render callback.
 * convertToData2 runs the print plugins on the parsed receipt, then sends each element through its
 * calculator. It stacks the measured results into one CalculateReceiptData and runs the calculate
 * plugins after each merge. Then it centres TSPL labels and runs the final plugins. DataGenerator
 * then produces the output of type R through byteGenerator. Subclasses provide the generator, the
 * element handlers and processContent, and the constructor calls both factories.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.RenderCallback;
import com.sankuai.erp.core.parser.TemplateParser;
import com.sankuai.erp.core.parser.calculate.calculator.ReceiptCalculator;
import com.sankuai.erp.core.parser.generator.DataGenerator;
import com.sankuai.erp.core.parser.generator.InstructionGenerator;
import com.sankuai.erp.core.parser.generator.element.ElementGenerator;
import com.sankuai.erp.core.parser.instruction.InstructionSet;
import com.sankuai.erp.core.parser.parser.ElementParser;
import com.sankuai.erp.core.parser.plugin.ReceiptPlugin;
import com.sankuai.erp.core.parser.plugin.ReceiptPluginChain;
import com.sankuai.erp.core.utils.CollectionUtil;

import java.util.List;
import java.util.Map;

public abstract class ElementJobProcessor<T extends InstructionGenerator<R>, S extends RenderCallback, R, U extends InstructionSet, V extends PrintElement, C extends CalculateElement> extends AbstractJobProcessor<S, U> {
    protected final ElementParser<V> elementParser;
    protected final TemplateParser instructionParser;
    /**
     * Built once in the constructor from createElementHandlers and reused for every job.
     */
    protected final DataGenerator<C, R, T> dataGenerator;
    /**
     * Set by createGenerator during construction and shared across jobs, so generator state
     * persists between calls.
     */
    protected T byteGenerator;

    public ElementJobProcessor(U instruction, TemplateParser parser, ElementParser<V> elementParser) {
        super(instruction);
        this.elementParser = elementParser;
        instructionParser = parser;
        // Both factory methods are called from this constructor, before any subclass field
        // initializers have run. Overrides may only use state set here or in AbstractJobProcessor.
        dataGenerator = new DataGenerator<>(createElementHandlers());
        byteGenerator = createGenerator();
    }

    /**
     * Implementations return the number of units written for the job body, which callers add to
     * their control-byte lengths.
     */
    protected abstract int processContent(PrintJobWrapper wrapper, S listener) throws Exception;

    protected abstract T createGenerator();

    protected abstract Map<String, ElementGenerator<C>> createElementHandlers();

    // A feed line of -1 means the instruction set's default applies
    protected int getFeedLines(PrintJobWrapper wrapper) {
        // A wrapper value of 3 is returned as 3, and only the exact value -1 falls back to the
        // default.
        if (wrapper.getFeedLine() == -1) {
            return instruction.getDefaultFeedLine();
        } else {
            return wrapper.getFeedLine();
        }
    }


    /**
     * Throws IllegalArgumentException for a null receipt, listener or plugin chain, an empty
     * calculator map, or null params. It throws NullPointerException when the element list is
     * null. The listener receives exactly one render call on success.
     */
    protected <L extends RenderCallback<R>> void convertToData2(
            PrintReceiptData<V> receiptData,
            Map<String, ReceiptCalculator<C, V>> calculatorMap,
            ReceiptPluginChain<V, C> receiptPluginChain,
            L listener
    ) throws Exception {
        if (receiptData == null)
            throw new IllegalArgumentException("convertToData() -> receiptData is null");
        if (listener == null)
            throw new IllegalArgumentException("convertToData() -> listener is null");
        if (receiptPluginChain == null)
            throw new IllegalArgumentException("convertToData() -> pluginSet is null");
        if (CollectionUtil.isMapEmpty(calculatorMap))
            throw new IllegalArgumentException("convertToData() -> calculatorMap is null");

        PrintReceiptParams params = receiptData.getPrintReceiptParams();

        if (params == null) {
            throw new IllegalArgumentException("convertToData() -> printReceiptParams is null");
        }

        CalculateReceiptData<C> calculateReceiptData = new CalculateReceiptData<>();
        List<ReceiptPlugin<PrintReceiptData<V>>> printPlugins =
                receiptPluginChain.getPrintPlugins();
        List<ReceiptPlugin<CalculateReceiptData<C>>> calculatePlugins =
                receiptPluginChain.getCalculatePlugins();
        List<ReceiptPlugin<CalculateReceiptData<C>>> finalCalculatePlugins =
                receiptPluginChain.getFinalCalculatePlugins();

        // Print plugins run before the element list is read, so any change they make to
        // receiptData is seen by the calculation loop.
        runPrintPlugins(receiptData, printPlugins, params);

        List<V> elements = receiptData.getElements();

        calculateReceiptData.setReceiptParams(params);
        calculateReceiptData.setInitParameter(receiptData.getReceiptInitParameter());

        if (elements == null) {
            throw new NullPointerException("convertToData() -> elements is null");
        } else {
            // Null elements, elements whose elementId has no calculator, and calculators returning
            // null or no elements are skipped silently. This keeps one unknown element from
            // failing the whole receipt.
            for (V element : elements) {
                if (null == element) continue;
                ReceiptCalculator<C, V> calculator = calculatorMap.get(element.elementId);

                if (calculator == null) continue;

                CalculateReceiptData<C> receiptDataC = calculator.calculate(element, params);
                if (receiptDataC == null || CollectionUtil.isAnyEmpty(receiptDataC.getElements())) continue;

                mergeElements(calculateReceiptData, receiptDataC);
                // Calculate plugins run after every merge on the whole accumulated data, so
                // elements merged earlier go through them again on each later pass.
                runCalculatePlugins(calculateReceiptData, calculatePlugins, params);
            }
        }

        // Alignment runs before the final plugins so they see the centred positions. It has an
        // effect only for TSPL_XML jobs.
        alignElements(receiptData, params, calculateReceiptData);

        runCalculatePlugins(calculateReceiptData, finalCalculatePlugins, params);

        final PrintReceiptConfig printReceiptConfig = params.getPrintReceiptConfig();
        // A TSPL label uses the configured label height. Other jobs use the stacked height of
        // their relative elements, so their output grows with the content.
        int receiptHeight = params.getJobType() == JobType.TSPL_XML ?
                printReceiptConfig.getReceiptHeight() : calculateReceiptData.getRelativeElementsHeight();

        R data = dataGenerator.generate(calculateReceiptData, byteGenerator,
                receiptData.getReceiptInitParameter(),
                printReceiptConfig.getReceiptWidth(),
                receiptHeight);
        listener.render(data, params.getReceiptRenderType());
    }

    /**
     * Relative elements of the source are pushed below everything merged so far, which stacks
     * calculator outputs vertically. Absolute elements keep their own coordinates. For example, a
     * relative element at y 10 merged into data 100 high moves to y 110.
     */
    private void mergeElements(CalculateReceiptData<C> dstData, CalculateReceiptData<C> srcData) {
        final int dstHeight = dstData.getRelativeElementsHeight();
        List<C> elements = srcData.getElements();
        int maxBottomMarginAbsoluteElementHeight = 0;
        for (C element : elements) {
            ReceiptLayout receiptLayout = element.receiptLayout;
            if (receiptLayout.layoutType == LayoutType.RELATIVE) {
                element.translateY(dstHeight);
            } else {
                int bottomMargin = receiptLayout.y + receiptLayout.measuredBoxHeight;
                maxBottomMarginAbsoluteElementHeight =
                        Math.max(maxBottomMarginAbsoluteElementHeight, bottomMargin);
            }
        }
        dstData.addElements(elements);
        // The heights add up and the width takes the wider of the two: 100 and 40 high give 140,
        // and 300 and 250 wide give 300.
        dstData.setRelativeElementsHeight(dstData.getRelativeElementsHeight() + srcData.getRelativeElementsHeight());
        dstData.setRelativeElementsWidth(Math.max(dstData.getRelativeElementsWidth(), srcData.getRelativeElementsWidth()));
    }

    // Shifts relative elements of a TSPL label according to the requested orientation
    private void alignElements(PrintReceiptData<V> srcData,
                               PrintReceiptParams params,
                               CalculateReceiptData<C> calculateReceiptData) {
        // Nothing is shifted for non-TSPL jobs, missing data or config, an orientation outside the
        // three handled strings, or a zero shift. A null orientation throws in the switch.
        if (params == null || JobType.TSPL_XML != params.getJobType() ||
                srcData == null || calculateReceiptData == null) {
            return;
        }
        ReceiptInitParameter parameter = srcData.getReceiptInitParameter();
        PrintReceiptConfig receiptConfig = params.getPrintReceiptConfig();
        if (parameter == null || receiptConfig == null) {
            return;
        }
        int translateX = 0;
        int translateY = 0;
        switch (parameter.getOrientation()) {
            case "horizontal":
                // Horizontal centring splits the spare width evenly: a 400-wide label with
                // 300-wide content gives 50. Content wider than the label gives a negative shift,
                // and integer division drops half units.
                translateX = (receiptConfig.getReceiptWidth() -
                        calculateReceiptData.getRelativeElementsWidth()) / 2;
                break;
            case "vertical":
                translateY = (receiptConfig.getReceiptHeight() -
                        calculateReceiptData.getRelativeElementsHeight()) / 2;
                break;
            case "center":
                translateX = (receiptConfig.getReceiptWidth() -
                        calculateReceiptData.getRelativeElementsWidth()) / 2;

                translateY = (receiptConfig.getReceiptHeight() -
                        calculateReceiptData.getRelativeElementsHeight()) / 2;
                break;
            default:
                return;
        }
        if (translateX == 0 && translateY == 0) {
            return;
        }
        // Only relative elements and their direct children are moved, one level deep. Absolute
        // elements keep their positions.
        for (C element : calculateReceiptData.getElements()) {
            ReceiptLayout receiptLayout = element.receiptLayout;
            if (receiptLayout.layoutType == LayoutType.RELATIVE) {
                receiptLayout.translateX(translateX);
                receiptLayout.translateY(translateY);
            }
            List<CalculateElement> childElements = element.childElements;
            if (!CollectionUtil.isAnyEmpty(childElements)) {
                for (CalculateElement childElement : childElements) {
                    receiptLayout = childElement.receiptLayout;
                    if (receiptLayout.layoutType == LayoutType.RELATIVE) {
                        receiptLayout.translateX(translateX);
                        receiptLayout.translateY(translateY);
                    }
                }
            }
        }
        // The stacked height grows by the top offset, so 200 high content shifted by 25 reports
        // 225.
        calculateReceiptData.setRelativeElementsHeight(
                calculateReceiptData.getRelativeElementsHeight() + translateY);

    }

    private void runCalculatePlugins(CalculateReceiptData<C> data,
                                     List<ReceiptPlugin<CalculateReceiptData<C>>> plugins,
                                     PrintReceiptParams params) throws Exception {
        // Plugins run in list order and null entries are skipped. The first exception stops the
        // chain and propagates to the caller.
        for (ReceiptPlugin<CalculateReceiptData<C>> plugin : plugins) {
            if (plugin != null) plugin.apply(data, params);
        }
    }

    private void runPrintPlugins(PrintReceiptData<V> data,
                                 List<ReceiptPlugin<PrintReceiptData<V>>> plugins,
                                 PrintReceiptParams params) throws Exception {
        for (ReceiptPlugin<PrintReceiptData<V>> plugin : plugins) {
            if (plugin != null) plugin.apply(data, params);
        }
    }
}
