/*
 * Base for label (TSPL) processors. A generic driver call is routed to printWithDataSink, which
 * hands the job to the subclass's printJob with the data sink as renderer. Element handlers come
 * from the parser factory. buildReceiptData gives subclasses a parsed template with the job's beep
 * count applied.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.ReceiptRenderer;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.JobCounter;
import com.sankuai.erp.core.parser.ParserFactory;
import com.sankuai.erp.core.parser.generator.DataConverter;
import com.sankuai.erp.core.parser.generator.element.ElementHandler;
import com.sankuai.erp.core.parser.instruction.TsplCommands;
import com.sankuai.erp.core.parser.parser.ReceiptParser;

import java.util.Map;

/**
 * @description : 标签打印逻辑实现抽象类
 */

public abstract class AbstractTsplJobProcessor<E extends TsplCommands, T extends DataConverter<byte[]>> extends AbstractReceiptProcessor {

    @Override
    public int printWithDriver(PrintJobWrapper printJob, JobCounter counter, ReceiptRenderer driver) throws Exception {
        // The driver must be a CommonJobBuilder.DataSink; any other renderer makes this cast throw
        // ClassCastException.
        return printWithDataSink(printJob, counter, (CommonJobBuilder.DataSink) driver);
    }

    public AbstractTsplJobProcessor(E instruction, ParserFactory paramsProvider, ReceiptParser<PrintElement> parser) {
        super(instruction, paramsProvider, parser);
    }

    /**
     * 打印元素处理器创建
     *
     * @return 处理器Map
     */
    @Override
    protected Map<String, ElementHandler<CalculateElement>> createElementHandlers() {
        // This runs from the superclass constructor; it works because paramsProvider is assigned
        // there before this method is called.
        return paramsProvider.getHandlerMap();
    }

    /**
     * 使用标签驱动打印
     *
     * @param printJob 打印任务
     * @param counter  任务打印数据长度计数
     * @param dataSink 打印任务数据汇聚者
     * @return 返回长度
     */
    public int printWithDataSink(PrintJobWrapper printJob, JobCounter counter, CommonJobBuilder.DataSink dataSink) throws Exception {
        // The returned length is whatever the subclass's printJob reports.
        return printJob(printJob, dataSink);
    }

    /**
     * 构建小票数据
     *
     * @param printJob JOB参数
     * @param params   打印参数
     * @return 小票数据
     */
    protected PrintReceiptData<PrintElement> buildReceiptData(PrintJobWrapper printJob, PrintReceiptParams params) {
        // The template is parsed against the factory's layout map with the job's print parameters.
        PrintReceiptData<PrintElement> data = parser.parse(printJob.getTemplate(), paramsProvider.getLayoutMap(), params);
        ReceiptInitParameter receiptInitParameter = data.getReceiptInitParameter();
        // The beep count is copied only when the parsed data carries an init parameter; otherwise
        // it is dropped.
        if (receiptInitParameter != null) {
            receiptInitParameter.beepConut = printJob.getBeepCount();
        }
        return data;
    }
}
