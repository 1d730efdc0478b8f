/*
 * Handles RAW_DATA jobs by sending the job's bytes as they are. The pre-control and after-control
 * commands are added only when the job says its data does not already contain instructions, so
 * data that carries its own commands is not framed twice. It returns the number of bytes sent.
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
public class RawDataJobProcessor<E extends EscPosCommands> extends EscInstructionJobProcessor<E> {

    public RawDataJobProcessor(E instructionConfig, ReceiptParser printReceiptParser, com.sankuai.erp.core.parser.parser.ReceiptParser paramsProvider) {
        super(instructionConfig, printReceiptParser, paramsProvider);
    }

    @Override
    protected boolean matchesJob(PrintJobWrapper printJob) {
        return printJob.getType() == JobType.RAW_DATA;
    }

    @Override
    public int writeEscJobData(PrintJobWrapper printJob, JobCounter jobCounter, CommonJobBuilder.DataSink job) throws Exception {
        ControlConverter<byte[]> controlConverter = new EscControlConverter((EscPosCommands) instruction, jobCounter);

        byte[] printData = printJob.getPrintData();
        // When this flag is true, only the payload is sent, e.g. 120 bytes of data gives a size of
        // 120.
        boolean isContainsInstruction = printJob.isContainsInstructions();
        int size = 0;
        //加入预置指令
        if (!isContainsInstruction) {

            byte[] prevCmd = controlConverter.buildPreControl(printJob);
            job.onData(prevCmd);
            size += prevCmd.length;
        }

        //加入数据
        job.onData(printData, ReceiptRenderType.getType(printJob));
        size += printData.length;
        //加入后续指令
        if (!printJob.isContainsInstructions()) {
            byte[] afterCmd = controlConverter.buildAfterControl(printJob);
            job.onData(afterCmd);
            size += afterCmd.length;
        }
        return size;
    }
}
