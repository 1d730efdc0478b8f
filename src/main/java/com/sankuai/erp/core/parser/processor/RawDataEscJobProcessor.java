/*
 * Handles RAW_DATA_ESC jobs by passing the job's bytes through unchanged, always framed by the
 * pre-control and after-control commands built from the job. It returns the total number of bytes
 * sent.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.JobCounter;
import com.sankuai.erp.core.parser.ReceiptParser;
import com.sankuai.erp.core.parser.generator.ControlConverter;
import com.sankuai.erp.core.parser.generator.EscControlConverter;
import com.sankuai.erp.core.parser.instruction.EscPosCommands;

/**
 * .Desc: 直接数据透传
 */
public class RawDataEscJobProcessor<E extends EscPosCommands> extends EscInstructionJobProcessor<E> {

    public RawDataEscJobProcessor(E instructionConfig, ReceiptParser printReceiptParser, com.sankuai.erp.core.parser.parser.ReceiptParser paramsProvider) {
        super(instructionConfig, printReceiptParser, paramsProvider);
    }

    @Override
    protected boolean matchesJob(PrintJobWrapper printJob) {
        return printJob.getType() == JobType.RAW_DATA_ESC;
    }

    /**
     * Replaces the parsed-template path of the parent: no template is rendered, and the stored
     * bytes are sent as they are.
     */
    @Override
    public int writeEscJobData(PrintJobWrapper printJob, JobCounter jobCounter, CommonJobBuilder.DataSink job) throws Exception {

        byte[] printData = printJob.getPrintData();

        int size = 0;
        //加入预置指令
        ControlConverter<byte[]> controlConverter = new EscControlConverter((EscPosCommands) instruction, jobCounter);
        byte[] prevCmd = controlConverter.buildPreControl(printJob);
        job.onData(prevCmd);
        size += prevCmd.length;
        //加入数据
        job.onData(printData, ReceiptRenderType.getType(printJob));
        size += printData.length;
        //加入后续指令
        byte[] afterCmd = controlConverter.buildAfterControl(printJob);
        job.onData(afterCmd);
        size += afterCmd.length;
        return size;
    }
}
