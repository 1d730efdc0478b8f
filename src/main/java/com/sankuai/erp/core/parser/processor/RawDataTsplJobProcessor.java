/*
 * Handles RAW_DATA_TSPL jobs by sending the job's bytes unchanged, with their render type, and
 * adding no control commands. It returns the payload length.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.JobCounter;
import com.sankuai.erp.core.parser.ReceiptParser;
import com.sankuai.erp.core.parser.instruction.TsplCommands;

/**
 * .Desc: 直接数据透传
 */
public class RawDataTsplJobProcessor<E extends TsplCommands> extends TsplInstructionJobProcessor<E> {

    public RawDataTsplJobProcessor(E instructionConfig, ReceiptParser printReceiptParser, com.sankuai.erp.core.parser.parser.ReceiptParser paramsProvider) {
        super(instructionConfig, printReceiptParser, paramsProvider);
    }

    @Override
    protected boolean matchesJob(PrintJobWrapper printJob) {
        return printJob.getType() == JobType.RAW_DATA_TSPL;
    }

    /**
     * Overrides the driver path to send only the raw payload, so the result equals
     * printData.length.
     */
    @Override
    public int printWithDriver(PrintJobWrapper printJob, JobCounter jobCounter, CommonJobBuilder.DataSink job) throws Exception {
        int size = 0;
        byte[] printData = printJob.getPrintData();

        //加入数据
        job.onData(printData, ReceiptRenderType.getType(printJob));
        size += printData.length;
        return size;
    }
}
