/*
 * Holds fixed settings for rendering one receipt: paper, render type, job type, optional printer
 * info, and a layout config that the constructor builds from the paper and render type. The scale
 * getters compare the config's receipt width with the printer info's margin values to produce X
 * and Y factors. When printer info is null, every factor is 1.0 and isScale is false. The
 * instruction-job constructor passes null printer info, so scaling is off on that path. That
 * constructor is also the only place beyondPrint is set, since there is no setter.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.parser.PrintConfigFactory;
import com.sankuai.erp.core.utils.KeepThis;
import com.sankuai.erp.core.utils.PrinterConfigRegistry;
import com.sankuai.erp.core.utils.PrinterInfoTool;

/**
 * 打印模板参数 包含打印方式|打印设备|纸张宽度枚举
 */
@KeepThis
public class PrintReceiptParams {
    /**
     * 纸张宽度枚举
     */
    private final Paper paper;
    /***
     * 渲染模式
     */
    private final ReceiptRenderType receiptRenderType;

    /**
     * 打印协议类型
     */
    private final JobType jobType;

    /**
     * 打印机信息
     */
    private final PrinterInfoTool.PrinterInfo printerInfo;

    /**
     * 打印配置
     */
    private final PrintReceiptConfig printReceiptConfig;

    /**
     * 文字超出排版区域时的默认处理（指令集的排版配置），null 时按缩放
     */
    private BeyondPrintType beyondPrint;

    public PrintReceiptParams(Paper paper, JobType jobType, ReceiptRenderType receiptRenderType, PrinterInfoTool.PrinterInfo printerInfo) {
        this.paper = paper;
        this.receiptRenderType = receiptRenderType;
        this.jobType = jobType;
        this.printerInfo = printerInfo;
        // Built once here because the field is final; later changes to paper or render type can't
        // happen, so the config always matches them.
        this.printReceiptConfig = PrintConfigFactory.createConfig(paper, receiptRenderType);
    }

    /**
     * 指令打印任务的参数：纸张与渲染方式决定排版配置，指令集的排版配置给出超出处理方式；不按终端信息缩放。
     */
    public PrintReceiptParams(DPI dpi, Paper paper, JobType jobType, ReceiptRenderType receiptRenderType,
                              PrinterConfigRegistry.PrinterConfig2 printerConfig, FontWidthParameter fontWidthParameter,
                              BeyondPrintType layoutConfig, FontType fontConfig) {
        // Null printer info makes every scale getter return 1.0 and isScale return false for
        // instruction jobs.
        this(paper, jobType, receiptRenderType, null);
        this.beyondPrint = layoutConfig;
    }

    public BeyondPrintType getBeyondPrint() {
        return beyondPrint;
    }

    public PrinterInfoTool.PrinterInfo getPrinterInfo() {
        return printerInfo;
    }

    public Paper getPaper() {
        return paper;
    }

    public PrintReceiptConfig getPrintReceiptConfig() {
        return printReceiptConfig;
    }

    public ReceiptRenderType getReceiptRenderType() {
        return receiptRenderType;
    }

    public JobType getJobType() {
        return jobType;
    }

    public boolean isEsc() {
        return jobType == JobType.ESC_XML;
    }

    /**
     * Takes the smaller of two ratios. Example: marginRight 406 and marginLeft 576 with a receipt
     * width of 384 give min(2.0, 1.5) = 1.5. The float cast and the 203f literal keep both
     * divisions in floating point.
     */
    public float getScaleX() {
        if (printerInfo == null) {
            return 1.0f;
        }
        int receiptWidth = printReceiptConfig.getReceiptWidth();
        return Math.min(
                printerInfo.marginRight / 203f,
                (float) printerInfo.marginLeft / (receiptWidth)
        );
    }

    public float getScaleY() {
        if (printerInfo == null) {
            return 1.0f;
        }
        // The cast makes this a float division, then the result is scaled by getScaleX. Example:
        // marginBottom 406, marginRight 406 and scaleX 1.5 give 1.0 × 1.5 = 1.5.
        return (float) printerInfo.marginBottom / (printerInfo.marginRight) * (getScaleX());
    }

    public float getScaleXByDpi() {
        if (printerInfo == null) {
            return 1.0f;
        }
        // Example: a marginRight of 406 gives 2.0. Unlike getScaleX, this ignores the receipt
        // width.
        return printerInfo.marginRight / 203f;
    }

    public float getScaleYByDpi() {
        if (printerInfo == null) {
            return 1.0f;
        }
        return printerInfo.marginBottom / 203f;
    }

    public boolean isScale() {
        // True only when printer info exists and its marginLeft differs from the config's receipt
        // width. Equal widths mean no scaling even if the other margins differ.
        return printerInfo != null && printReceiptConfig.getReceiptWidth() != printerInfo.marginLeft;
    }

    public boolean isInstruction() {
        return receiptRenderType == ReceiptRenderType.INSTRUCTION;
    }

    public boolean isBitmap() {
        // Delegates to the render type, so a null render type passed to the constructor throws
        // NullPointerException here.
        return receiptRenderType.isBitmap();
    }
}
