/*
 * Base for processors that write an ESC job as bytes in three steps: a pre-control block, the
 * document body from the subclass's printJob, then an after-control block. All three are sent to
 * the same DataSink, and the returned value is the sum of their lengths. Element handlers are
 * taken from the params provider passed to the constructor.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.JobCounter;
import com.sankuai.erp.core.parser.ReceiptParser;
import com.sankuai.erp.core.parser.generator.ControlConverter;
import com.sankuai.erp.core.parser.generator.DataConverter;
import com.sankuai.erp.core.parser.generator.EscControlConverter;
import com.sankuai.erp.core.parser.generator.element.ElementHandler;
import com.sankuai.erp.core.parser.instruction.EscPosCommands;

import java.util.Map;

/**
 * .Desc: 渲染Esc数据任务处理器
 */
public abstract class AbstractEscJobProcessor<E extends EscPosCommands, G extends DataConverter<byte[]>> extends AbstractReceiptProcessor<E, G> {

    /**
     * Handlers come from paramsProvider, so the element handling is set by whoever builds this
     * processor.
     */
    @Override
    protected Map<String, ElementHandler<CalculateElement>> createElementHandlers() {
        return paramsProvider.getElementHandlers();
    }

    public AbstractEscJobProcessor(E instructionConfig, ReceiptParser printReceiptParser, com.sankuai.erp.core.parser.parser.ReceiptParser<PrintElement> paramsProvider) {
        super(instructionConfig, printReceiptParser, paramsProvider);
    }

    @Override
    public int processJob(PrintJobWrapper printJob, JobCounter jobCounter, CommonJobBuilder.DataSink<byte[]> job) throws Exception {

        return writeEscJobData(printJob, jobCounter, job);
    }

    /**
     * The order is fixed: the reset commands must reach the printer before the body, and the after
     * block (with the cut) must come last. A new EscControlConverter is built per call around the
     * given jobCounter.
     */
    public int writeEscJobData(PrintJobWrapper printJob, JobCounter jobCounter, CommonJobBuilder.DataSink<byte[]> job) throws Exception {
        ControlConverter<byte[]> controlConverter = new EscControlConverter(instruction, jobCounter);
        //重置指令
        byte[] initialCmd = controlConverter.buildPreControl(printJob);
        job.onData(initialCmd);
        int size = initialCmd.length;

        //文档构造
        size += printJob(printJob, job);

        //加入切割符
        byte[] finalCmd = controlConverter.buildAfterControl(printJob);
        job.onData(finalCmd);
        size += finalCmd.length;

        return size;
    }
}
