/*
 * Builds the ESC control bytes a print job gets before and after its content. The pre-control part
 * resets the printer and can print a start code line, and the after-control part feeds paper,
 * cuts, beeps, resets the printer again and can print an end code. Each build uses a fresh stream,
 * so calls share no state beyond the instruction set, the driver context and the page-mode flag.
 * The print code text gets a leading space unless page mode is on or the job is a bitmap job.
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * @desc: esc二进制指令控制数据转换
 */
public class EscInstructionControlConverter implements ControlConverter<byte[]> {

    private static final Logger2 LOG = LoggerFactory2.getLogger("EscInstructionControlConverter");

    private final EscInstructionSet instructionSet;
    private final DriverContext driverContext;
    /**
     * Fixed at construction; it decides only whether prefixPrintCode adds the leading space.
     */
    private final boolean pageMode;

    /**
     * @param instructionSet 指令集
     * @param driverContext  驱动上下文（成功任务数即打印码序号）
     * @param pageMode       是否是页模式
     */
    public EscInstructionControlConverter(EscInstructionSet instructionSet, DriverContext driverContext, boolean pageMode) {
        this.instructionSet = instructionSet;
        this.driverContext = driverContext;
        this.pageMode = pageMode;
    }

    /**
     * 获取打印前添加的控制指令
     *
     * @param job 封装好的job任务
     * @return 打印前控制指令
     */
    @Override
    public byte[] buildPreControl(PrintJobWrapper job) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            // The prefix instruction, when the set has one, is always the very first bytes of the
            // job.
            if (instructionSet.getPrefixCommand().length > 0) {
                stream.write(instructionSet.getPrefixCommand());
            }
            //关闭黑白模式兼容， 支持黑白切换打印指令的打印机才会触发
            if (instructionSet.supportsColorSwitch()) {
                // Colour mode is switched off at the start, so the job begins in the default
                // colour whatever the previous job left.
                stream.write(instructionSet.getPaperCommand(false));
            }
            //开启打印码时写入开始打印码
            if (job.isEnablePrintCode()) {
                // The line feed before initialize starts the start code on a fresh line;
                // initialize, a plain style and left alignment then give the code a known format.
                stream.write(instructionSet.getLineFeedCommand());
                stream.write(instructionSet.getInitCommand());
                stream.write(instructionSet.getStyleCommand(false, false, false));
                stream.write(instructionSet.alignLeft());
                // The start code is the format filled with the driver's count of delivered jobs, as
                // GBK bytes, then ended with a line feed.
                stream.write(PrinterTextUtils.formatToGbkBytes(prefixPrintCode(job, job.getStartPrintCodeFormat()), driverContext.getSuccessCount()));
                stream.write(instructionSet.getLineFeedCommand());
            } else {
                stream.write(instructionSet.getInitCommand());
            }
        } catch (Exception e) {
            // A failure stops the build early, and the bytes already written are still returned.
            LOG.error("buildPreControl -> {} ", e);
        }
        return stream.toByteArray();
    }

    /**
     * 获取打印后添加的控制指令
     *
     * @param job 封装好的job任务
     * @return 打印后控制指令
     */
    @Override
    public byte[] buildAfterControl(PrintJobWrapper job) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            //关闭黑白模式兼容， 支持黑白切换打印指令的打印机才会触发
            if (instructionSet.supportsColorSwitch()) {
                stream.write(instructionSet.getPaperCommand(false));
            }

            // A feed line value of -1 means use the instruction set's default count; any other
            // value, including 0, is used as given.
            int line = job.getFeedLine() == -1 ? instructionSet.getDefaultFeedLine() : job.getFeedLine();
            for (int i = 0; i < line; i++) {
                stream.write(instructionSet.getLineFeedCommand());
            }

            //切纸打印指令
            if (instructionSet.getCutCommand().length > 0 && job.isCutPaper()) {
                stream.write(instructionSet.getCutCommand());
            }

            //蜂鸣打印指令
            if (instructionSet.supportsBeep() && job.isBizz()) {
                stream.write(instructionSet.getBuzzerCommand(job.getBeepCount(), job.getBeepTime()));
            }
            // Initializing after cut and beep, then resetting style and alignment, leaves the end
            // code printed in a plain left-aligned format.
            stream.write(instructionSet.getInitCommand());

            stream.write(instructionSet.getStyleCommand(false, false, false));

            stream.write(instructionSet.alignLeft());

            if (job.isEnablePrintCode()) {
                stream.write(PrinterTextUtils.formatToGbkBytes(prefixPrintCode(job, job.getEndPrintCodeFormat()), driverContext.getSuccessCount()));
            }
        } catch (IOException e) {
            LOG.error("buildAfterControl -> {} ", e);
        }
        return stream.toByteArray();
    }

    /**
     * 非页模式且非位图打印时，在打印码前补一个空格
     *
     * @param job          任务
     * @param priprintCode 打印码字符串
     * @return 处理后的打印码
     */
    private String prefixPrintCode(PrintJobWrapper job, String priprintCode) {
        // For example, with page mode off and a non-bitmap job, the code "A01" becomes " A01";
        // otherwise it is returned unchanged.
        return pageMode || job.isBitmap()
                ? priprintCode
                : " " + priprintCode;
    }

}
