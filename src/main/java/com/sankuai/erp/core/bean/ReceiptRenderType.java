/*
 * Classifies how a receipt becomes printer output: as raw instructions, as a bitmap converted to
 * instructions, or as drawing on the Windows driver canvas. getType picks the mode from a job's
 * puid, job type and driver config.
 */
package com.sankuai.erp.core.bean;

public enum ReceiptRenderType {
    /**
     * 指令渲染模式
     */
    INSTRUCTION(0, "指令"),
    /**
     * 图片转指令模式
     */
    BITMAP_TO_INSTRUCTION(1, "图片转指令"),

    /**
     * 驱动绘制模式
     */
    WIN_DRIVER_CANVAS(2, "驱动绘制"),

    ;


    private int type;
    private String description;

    ReceiptRenderType(int type, String description) {
        this.type = type;
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    /**
     * 是否图片模式
     *
     * @return true：图片模式
     */
    public boolean isBitmap() {
        return this == BITMAP_TO_INSTRUCTION || this == WIN_DRIVER_CANVAS;
    }

    /**
     * 根据 PrintJobWrapper 判断类型
     *
     * @return type
     */
    public static ReceiptRenderType getType(PrintJobWrapper printJobWrapper) {
        // Decision order: a missing wrapper or puid gives INSTRUCTION. A puid containing the
        // WIN_DRIVER prefix gives WIN_DRIVER_CANVAS for ESC_XML, gives it for TSPL_XML only when
        // draw mode is open, and gives BITMAP_TO_INSTRUCTION in every other case. Any other puid
        // follows the job's bitmap flag.
        if (printJobWrapper == null || printJobWrapper.getPuid() == null) return INSTRUCTION;
        return printJobWrapper.getPuid().contains(DriverType.WIN_DRIVER.prefix) ?
                (JobType.ESC_XML == printJobWrapper.getType() ? WIN_DRIVER_CANVAS :
                        JobType.TSPL_XML == printJobWrapper.getType() ? (printJobWrapper.driverConfig== null ? BITMAP_TO_INSTRUCTION : (printJobWrapper.driverConfig.isOpenWinDriverDrawMode() ? WIN_DRIVER_CANVAS : BITMAP_TO_INSTRUCTION)):
                        BITMAP_TO_INSTRUCTION)
                : (printJobWrapper.isBitmap() ? BITMAP_TO_INSTRUCTION : INSTRUCTION);
    }
}
