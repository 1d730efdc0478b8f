/*
 * Converts a parsed receipt into printer output. convertToData2 first runs print plugins over the
 * receipt. It then turns each print element into calculated blocks through a calculator looked up
 * by element id, and stacks those blocks vertically. For TSPL_XML jobs it centres the result; for
 * all jobs it then runs post-calculate plugins and passes the outcome through receiptGenerator to
 * the listener. The constructor builds the element handlers and the data converter once, through
 * the abstract factory methods, so every job this processor handles shares them.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.ReceiptRenderer;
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
import com.sankuai.erp.core.parser.ParserFactory;
import com.sankuai.erp.core.parser.calculate.calculator.ElementCalculator;
import com.sankuai.erp.core.parser.generator.DataConverter;
import com.sankuai.erp.core.parser.generator.ReceiptDataGenerator;
import com.sankuai.erp.core.parser.generator.element.ElementHandler;
import com.sankuai.erp.core.parser.instruction.InstructionConfig;
import com.sankuai.erp.core.parser.parser.ReceiptParser;
import com.sankuai.erp.core.parser.plugin.PluginChain;
import com.sankuai.erp.core.parser.plugin.ReceiptPlugin;
import com.sankuai.erp.core.utils.CollectionUtil;

import java.util.List;
import java.util.Map;

/**
 * @description : 小票数据打印逻辑定义
 *                继承了抽象打印Job处理
 *
 * @param <T>     数据转换层，将初步绘制的数据转换为待打印数据的Generator
 * @param <S>     小票渲染器类型，由子类指定
 * @param <R>     数据生成产物类型，如字节数组数据
 * @param <U>     指令设置，子类可以通过该参数初始化不同的指令集
 * @param <V>     打印要素类型
 * @param <C>     计算要素类型
 */
public abstract class AbstractReceiptProcessor<T extends DataConverter<R>, S extends ReceiptRenderer, R, U extends InstructionConfig,
        V extends PrintElement, C extends CalculateElement> extends AbstractJobProcessor<S, U> {

    /**
     * 格式转换工厂
     */
    protected final ReceiptParser<V> parser;
    /**
     * 计算工厂
     */
    protected final ParserFactory paramsProvider;
    /**
     * 小票数据生成器
     */
    protected final ReceiptDataGenerator<C, R, T> receiptGenerator;
    /**
     * 数据转换器
     */
    protected T elementGenerator;

    public AbstractReceiptProcessor(U instruction, ParserFactory paramsProvider, ReceiptParser<V> parser) {
        super(instruction);
        this.parser = parser;
        this.paramsProvider = paramsProvider;
        // createElementHandlers is called from this constructor, before any subclass field is
        // initialised, so an implementation may only use state assigned here; paramsProvider is
        // set just above for that reason, and moving it below this line would break handlers that
        // read it.
        this.receiptGenerator = new ReceiptDataGenerator<>(createElementHandlers());
        this.elementGenerator = createGenerator();
    }

    /**
     * 获取走纸长度
     *
     * @param printJob job
     * @return 走纸长度
     */
    protected int getFeedLength(PrintJobWrapper printJob) {
        // A feed line of 0 means the job set none, so the default from TempGoodsFilter is used;
        // any other value, negative included, is returned unchanged.
        return printJob.getFeedLine() == 0 ? TempGoodsFilter.getDefaultFeedLine() : printJob.getFeedLine();
    }

    /**
     * 解析数据并生成打印数据
     *
     * @param receiptData     小票数据
     * @param calculateMap    计算规则配置
     * @param pluginSet       计算插件集
     * @param listener        数据生成回调
     */
    protected <L extends ReceiptRenderer<R>> void convertToData2(
            final PrintReceiptData<V> receiptData, Map<String, ElementCalculator<C, V>> calculateMap,
            PluginChain<V, C> pluginSet, L listener) throws Exception {
        // All arguments are checked before any plugin runs, so a rejected call leaves receiptData
        // untouched; calculateMap is rejected when empty as well as when null.
        if (receiptData == null) {
            throw new IllegalArgumentException("convertToData() -> receiptData is null");
        }
        if (listener == null) {
            throw new IllegalArgumentException("convertToData() -> listener is null");
        }
        if (pluginSet == null) {
            throw new IllegalArgumentException("convertToData() -> pluginSet is null");
        }
        if (CollectionUtil.isEmpty(calculateMap)) {
            throw new IllegalArgumentException("convertToData() -> calculatorMap is null");
        }

        PrintReceiptParams params = receiptData.getPrintReceiptParams();
        if (params == null) {
            throw new IllegalArgumentException("convertToData() -> printReceiptParams is null");
        }

        // Accumulator that every calculated block is appended to; its current height is the
        // vertical offset given to the next block.
        CalculateReceiptData<C> calculateReceiptData = new CalculateReceiptData<>();
        List<ReceiptPlugin<PrintReceiptData<V>>> printReceiptDataPlugins = pluginSet.getPrintPlugins();
        List<ReceiptPlugin<CalculateReceiptData<C>>> calculateReceiptDataPlugins = pluginSet.getCalculatePlugins();
        List<ReceiptPlugin<CalculateReceiptData<C>>> calculateReceiptDataPlugins2 = pluginSet.getPostCalculatePlugins();

        //打印数据解析前置插件处理
        runPrintPlugins(receiptData, printReceiptDataPlugins, params);
        // Elements are read only after the print plugins have run, so plugins may edit or replace
        // the element list, and the null check below applies to the list they leave.
        List<V> elements = receiptData.getElements();

        calculateReceiptData.setInitParameter(receiptData.getReceiptInitParameter());

        //遍历打印要素列表，将打印要素解析为计算要素
        if (elements == null) {
            throw new NullPointerException("convertToData() -> elements is null");
        }

        //转换为计算要素
        CalculateReceiptData<C> printerReceiptData = null;
        for (V element : elements) {
            if (element == null) {
                continue;
            }
            // An element with no calculator registered under its elementId, or whose calculator
            // yields no elements, is skipped silently rather than failing the job.
            ElementCalculator<C, V> elementCalculator = calculateMap.get(element.elementId);
            if (elementCalculator == null) {
                continue;
            }
            printerReceiptData = elementCalculator.calculate(element, params);
            if (printerReceiptData == null || CollectionUtil.isEmpty(printerReceiptData.getElements())) {
                continue;
            }

            // Calculate plugins run after every append, so they see the whole receipt built so
            // far, not just the new block; with three kept elements they run three times.
            appendBlock(calculateReceiptData, printerReceiptData);
            // 每次拼接后执行计算插件
            runCalculatePlugins(calculateReceiptData, calculateReceiptDataPlugins, params);
        }
        // 指定小票对齐方式
        alignReceipt(receiptData, params, calculateReceiptData);
        // 计算插件集执行
        runCalculatePlugins(calculateReceiptData, calculateReceiptDataPlugins2, params);

        // TSPL_XML labels have a fixed size, so the configured receipt height is used; other jobs
        // use the stacked content height, e.g. 160 after blocks of 120 and 40.
        PrintReceiptConfig config = params.getPrintReceiptConfig();
        int height = params.getJobType() == JobType.TSPL_XML ? config.getReceiptHeight() : calculateReceiptData
                .getHeight();
        R data = receiptGenerator.generate2(calculateReceiptData, elementGenerator, receiptData
                .getReceiptInitParameter(), config.getReceiptWidth(), height);
        // The generated product is handed to the listener together with the render type from the
        // params; nothing is returned to the caller.
        listener.render(data, params.getReceiptRenderType());
    }

    /**
     * 将 sourceCalculateData 拼接到 targetCalculateData 的末尾
     *
     * @param targetCalculateData 拼接的目标对象
     * @param sourceCalculateData 拼接的来源对象
     */
    private void appendBlock(CalculateReceiptData<C> targetCalculateData,
                             CalculateReceiptData<C> sourceCalculateData) {
        // The target's current height is the offset: with a target 120 high and a source element
        // at y 10, the element moves to y 130 and the target height becomes 120 plus the source
        // height. Only RELATIVE layouts are shifted, and only direct children, one level deep, are
        // adjusted.
        int offset = targetCalculateData.getHeight();
        List<C> sourceElements = sourceCalculateData.getElements();

        for (C element : sourceElements) {
            ReceiptLayout elementLayout = element.receiptLayout;
            if (elementLayout.layoutType == LayoutType.RELATIVE) {
                elementLayout.y += offset;
                // Width grows to the widest relative top-level element; children and non-relative
                // elements never widen the target.
                targetCalculateData.setWidth(
                        Math.max(targetCalculateData.getWidth(), elementLayout.measureWidth)
                );
            }

            List<CalculateElement> childrens = element.childElements;
            if (CollectionUtil.isEmpty(childrens)) {
                continue;
            }
            for (CalculateElement child : childrens) {
                ReceiptLayout childLayout = child.receiptLayout;
                if (childLayout.layoutType == LayoutType.RELATIVE) {
                    childLayout.y += offset;
                }
            }
        }

        // Elements are added after their coordinates have been shifted, so the target holds these
        // same objects with their updated layouts.
        targetCalculateData.addElements(sourceElements);
        targetCalculateData.setHeight(sourceCalculateData.getHeight() + offset);
    }

    private void alignReceipt(final PrintReceiptData<V> receiptData,
                              PrintReceiptParams params, CalculateReceiptData<C> calculateReceiptData) {
        // Centring applies only to TSPL_XML jobs; any missing params, data, init parameter or
        // config makes this a no-op.
        if (params == null || JobType.TSPL_XML != params.getJobType()) {
            return;
        }
        if (receiptData == null || calculateReceiptData == null) {
            return;
        }
        ReceiptInitParameter initParameter = receiptData.getReceiptInitParameter();
        PrintReceiptConfig printReceiptConfig = params.getPrintReceiptConfig();
        if (initParameter == null || printReceiptConfig == null) {
            return;
        }

        int offsetX = 0;
        int offsetY = 0;
        // A null orientation makes this string switch throw NullPointerException; any value other
        // than the three cases leaves both offsets 0.
        switch (initParameter.getOrientation()) {
            // Offsets are half the free space, truncated: a 401-wide label with 250-wide content
            // gives (401 - 250) / 2 = 75; content larger than the label gives a negative offset,
            // moving it up or left.
            case "vertical":
                // 垂直居中
                offsetY = (printReceiptConfig.getReceiptHeight() - calculateReceiptData.getHeight()) / 2;
                break;
            case "horizontal":
                // 水平居中
                offsetX = (printReceiptConfig.getReceiptWidth() - calculateReceiptData.getWidth()) / 2;
                break;
            case "center":
                // 居中
                offsetX = (printReceiptConfig.getReceiptWidth() - calculateReceiptData.getWidth()) / 2;
                offsetY = (printReceiptConfig.getReceiptHeight() - calculateReceiptData.getHeight()) / 2;
                break;
            default:
                break;
        }
        // With both offsets 0 there is nothing to move.
        if (offsetX == 0 && offsetY == 0) {
            return;
        }

        // As in appendBlock, only RELATIVE layouts and their direct children move, by the same
        // offsets.
        List<C> elements = calculateReceiptData.getElements();
        for (C element : elements) {
            ReceiptLayout elementLayout = element.receiptLayout;
            if (elementLayout.layoutType == LayoutType.RELATIVE) {
                elementLayout.x += offsetX;
                elementLayout.y += offsetY;
            }
            List<CalculateElement> childrens = element.childElements;
            if (CollectionUtil.isEmpty(childrens)) {
                continue;
            }
            for (CalculateElement child : childrens) {
                ReceiptLayout childLayout = child.receiptLayout;
                if (childLayout.layoutType == LayoutType.RELATIVE) {
                    childLayout.x += offsetX;
                    childLayout.y += offsetY;
                }
            }
        }
        // 刷新小票高度
        calculateReceiptData.setHeight(calculateReceiptData.getHeight() + offsetY);
    }

    private void runCalculatePlugins(CalculateReceiptData<C> calculateData, List<ReceiptPlugin<CalculateReceiptData<C>>>
            plugins, PrintReceiptParams params) throws Exception {
        // Plugins run in list order and null entries are skipped; a null list throws
        // NullPointerException here, and an exception from any plugin aborts the whole conversion.
        for (ReceiptPlugin<CalculateReceiptData<C>> plugin : plugins) {
            if (plugin == null) {
                continue;
            }
            plugin.apply2(calculateData, params);
        }
    }

    private void runPrintPlugins(PrintReceiptData<V> printData, List<ReceiptPlugin<PrintReceiptData<V>>>
            plugins, PrintReceiptParams params) throws Exception {
        // Runs in list order on the print data before calculation, skipping null entries;
        // exceptions propagate to convertToData2.
        for (ReceiptPlugin<PrintReceiptData<V>> plugin : plugins) {
            if (plugin == null) {
                continue;
            }
            plugin.apply2(printData, params);
        }
    }

    /**
     * 打印任务提交模板方法
     *
     * @param printJob 打印任务数据
     * @return 打印任务提交数据，如数据长度
     * @throws Exception 数据执行解析时异常
     */
    protected abstract int printJob(PrintJobWrapper printJob, S renderer) throws Exception;

    /**
     * 生成打印元素生成器，每个生成器实际上是每类型打印机指令
     *
     * @return 打印元素数据生成器
     */
    protected abstract T createGenerator();

    /**
     * 生成元素处理器集合
     *
     * @return 元素处理器Map
     */
    protected abstract Map<String, ElementHandler<C>> createElementHandlers();
}
