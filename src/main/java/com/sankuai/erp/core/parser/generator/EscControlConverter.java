/*
 * Builds the ESC/POS byte sequences that wrap a receipt: a prefix that resets the printer and can
 * print a job number, and a suffix that feeds paper, cuts, beeps and can print a closing job
 * number. Both methods write commands into an in-memory stream. The job number is read from the
 * JobCounter at call time and formatted into GBK text with the job's format strings. Write errors
 * are logged, and whatever was written before the error is returned.
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.driver.JobCounter;
import com.sankuai.erp.core.parser.instruction.EscPosCommands;
import com.sankuai.erp.core.utils.StringUtils2;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class EscControlConverter implements ControlConverter<byte[]> {

    private static final Logger logger = LoggerFactory.getLogger("EscInstructionControlConverter");
    private final EscPosCommands instructions;
    /**
     * Only read through getCount, so the prefix and suffix print the counter's current value; this
     * class never changes it.
     */
    private final JobCounter driver;

    public EscControlConverter(final EscPosCommands escPosCommands, final JobCounter jobCounter) {
        this.instructions = escPosCommands;
        this.driver = jobCounter;
    }

    @Override
    public byte[] buildPreControl(final PrintJobWrapper jobWrapper) {
        return buildPreControlBytes(jobWrapper);
    }

    @Override
    public byte[] buildAfterControl(final PrintJobWrapper jobWrapper) {
        return buildAfterControlBytes(jobWrapper);
    }

    /**
     * 生成小票的前置指令（初始化重置标签、小票流水号等）
     *
     */
    public byte[] buildPreControlBytes(final PrintJobWrapper jobWrapper) {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            // The code line is preceded by a feed and a reset to plain, left-aligned text, and
            // followed by a feed so content starts on a fresh line; without print codes only the
            // reset is sent.
            if (jobWrapper.isEnablePrintCode()) {
                output.write(instructions.lineFeed());
                output.write(instructions.reset());
                output.write(instructions.textStyle(false, false, false));
                output.write(instructions.alignLeft());
                output.write(StringUtils2.formatToGbkBytes(jobWrapper.getStartPrintCodeFormat(), driver.getCount()));
                output.write(instructions.lineFeed());
            } else {
                output.write(instructions.reset());
            }

        } catch (Exception e) {
            logger.error("buildPreControl -> {} ", e);
        }
        return output.toByteArray();
    }

    /**
     * 生成小票的后置指令（走纸条数、切纸、蜂鸣器等）
     *
     */
    public byte[] buildAfterControlBytes(final PrintJobWrapper jobWrapper) {

        final ByteArrayOutputStream output = new ByteArrayOutputStream();

        try {
            // A feed count of 0 falls back to the command set's getRetryCount value; for example
            // feedLine 3 writes three line feeds, and a negative count writes none.
            int feedLine = jobWrapper.getFeedLine() == 0 ? instructions.getRetryCount() : jobWrapper.getFeedLine();
            for (int i = 0; i < feedLine; i++) {
                output.write(instructions.lineFeed());
            }

            // Cutting and beeping each need the command set to report auto-cut as well as the
            // job's own flag; beep count and duration come from the job.
            if (instructions.isAutoCut() && jobWrapper.isCutPaper()) {
                output.write(instructions.cutPaper());
            }

            if (instructions.isAutoCut() && jobWrapper.isBizz()) {
                output.write(instructions.beepTimes(jobWrapper.getBeepCount(), jobWrapper.getBeepTime()));
            }

            // Style and alignment are restored after the cut and beep so the trailing code prints
            // as plain left-aligned text.
            output.write(instructions.textStyle(false, false, false));
            output.write(instructions.alignLeft());
            if (jobWrapper.isEnablePrintCode()) {
                output.write(StringUtils2.formatToGbkBytes(jobWrapper.getEndPrintCodeFormat(), driver.getCount()));
            }
        } catch (IOException e) {
            logger.error("buildAfterControl -> {} ", e);
        }
        return output.toByteArray();
    }
}
