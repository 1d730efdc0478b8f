/*
 * Wraps one PrintJob for the driver layer. It passes the job's fields through unchanged and adds a
 * DriverConfig snapshot, built once from an optional DriverConfigWrapper. Transmitters create one
 * wrapper for each job they poll. Render decisions such as ReceiptRenderType.getType read both the
 * job fields and this snapshot. The builder stores the resolved values at construction, so later
 * changes to the DriverConfigWrapper do not reach driverConfig.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.PrintConfigUtils;

public class PrintJobWrapper {

    public final PrintJob printJob;
    public final DriverConfig driverConfig;
    /**
     * Unlike driverConfig, this field stays mutable. It comes from the DriverConfigWrapper, or
     * from the default parameters when no wrapper is given.
     */
    public FontWidthParameter fontWidthParameter;
    public long printId;

    public PrintJobWrapper(PrintJob printJob) {
        this(printJob, null);
    }

    /**
     * With a null driverConfigWrapper, every PrintConfigUtils resolver receives null and the DPI
     * is stored as 0, which getDpi treats as no configured DPI.
     */
    public PrintJobWrapper(PrintJob printJob, DriverConfigWrapper driverConfigWrapper) {
        this.printJob = printJob;
        fontWidthParameter = driverConfigWrapper != null ? driverConfigWrapper.getFontWidthParameter() : FontWidthParameter.createDefault();
        driverConfig =  DriverConfig.newBuilder()
                .printCodeStatus(PrintConfigUtils.isPrintCode(driverConfigWrapper) ? DriverConfigItemStatus.ENABLE : DriverConfigItemStatus.UN_ENABLE)
                .startPrintCodeFormat(PrintConfigUtils.resolveStartPrintCodeFormat(driverConfigWrapper))
                .endPrintCodeFormat(PrintConfigUtils.resolveEndPrintCodeFormat(driverConfigWrapper))
                .openWinDriverDrawMode(PrintConfigUtils.isWinDriverDrawMode(driverConfigWrapper))
                .enablePreventThrow(PrintConfigUtils.isPreventThrowEnabled(driverConfigWrapper))
                .dpi(driverConfigWrapper != null ? driverConfigWrapper.getDpi().dpi : 0)
        .build();
    }

    public int getFeedLine() {
        return printJob.getFeedLine();
    }

    public Paper getPaper() {
        return printJob.getPaper();
    }

    public String getTemplate() {
        return printJob.getTemplate();
    }

    public boolean isBizz() {
        return printJob.isBizz();
    }

    public boolean isRepeat() {
        // The repeat field is a count, so any non-zero value, including a negative one, counts as
        // a repeat.
        return printJob.getRepeat() != 0;
    }

    public boolean isCutPaper() {
        return printJob.isCutPaper();
    }

    public String getJobId() {
        return printJob.getJobId();
    }

    public JobStatus getStatus() {
        return printJob.getStatus();
    }

    public int getBeepCount() {
        return printJob.getBeepCount();
    }

    public int getBeepTime() {
        return printJob.getBeepTime();
    }

    public long getTimestamp() {
        return printJob.getTimestamp();
    }

    public String getPuid() {
        return printJob.getPuid();
    }

    public JobType getType() {
        return printJob.getType();
    }

    public byte[] getPrintData() {
        return printJob.getPrintData();
    }

    public boolean isSchdule() {
        return printJob.isSchdule();
    }

    public String getReason() {
        return printJob.getReason();
    }

    public boolean isOpenBox() {
        return printJob.isOpenBox();
    }

    public String getSource() {
        return printJob.getSource();
    }

    public int getWidth() {
        return printJob.getWidth();
    }

    public boolean isBitmap() {
        return printJob.isBitmap();
    }

    public boolean isContainsInstructions() {
        return printJob.isContainsInstructions();
    }

    /**
     * Print-code is on only when the snapshot holds ENABLE; every other status reads as off.
     */
    public boolean isEnablePrintCode() {
       return driverConfig.getPrintCodeStatus() == DriverConfigItemStatus.ENABLE;
    }

    public boolean isEnablePreventThrow() {
        return driverConfig.isEnablePreventThrow();
    }

    public String getStartPrintCodeFormat() {
        return driverConfig.getStartPrintCodeFormat();
    }

    public String getEndPrintCodeFormat() {
        return driverConfig.getEndPrintCodeFormat();
    }

    public DPI getDpi() {
        // The job's own DPI wins when it is positive; otherwise the configured value is used. For
        // example, job DPI 0 with configured 203 gives DPI.fromDpi(203). With no wrapper at all,
        // the argument is 0.
        return DPI.fromDpi((printJob.getDpi() > 0) ? printJob.getDpi() :  driverConfig.getDpi());
    }

}
