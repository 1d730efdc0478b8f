/*
 * Prepends header elements to a receipt: the driver type and job id when offline, and a reprint
 * warning row for repeated jobs. Every element is inserted at index 0, so each later insertion
 * lands above the earlier ones. TSPL_XML jobs get no header.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.utils.ElementUtils;
import com.sankuai.erp.core.utils.PuidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加打印前的头元素，如打印id
 *
 */
public class BuildPreElementPlugin implements ReceiptPlugin<PrintReceiptData<PrintElement>> {

    /**
     * Index used for every insertion; 0 places headers before the receipt's own content.
     */
    protected static final int INSERT_INDEX = 0;

    protected final PrintJobWrapper jobWrapper;

    /**
     * 初始化打印前的头元素
     *
     * @param jobWrapper 打印job
     */
    public BuildPreElementPlugin(PrintJobWrapper jobWrapper) {
        this.jobWrapper = jobWrapper;
    }

    @Override
    public void apply(PrintReceiptData<PrintElement> printReceiptData, PrintReceiptParams printReceiptParams)
            throws Exception {
        if (printReceiptData == null) {
            throw new NullPointerException("BuildPreElementPlugin -> receiptData is null");
        }

        List<PrintElement> receiptElements = printReceiptData.getElements();
        if (receiptElements == null) {
            throw new NullPointerException("BuildPreElementPlugin -> No element");
        }

        // Checked up front because every header text element takes its size from getChineseSize of
        // the receipt config.
        if (printReceiptParams == null || printReceiptParams.getPrintReceiptConfig() == null) {
            throw new NullPointerException(
                    "BuildPreElementPlugin -> printReceiptParams or printReceiptParams.getPrintReceiptConfig() is null");
        }

        addHeaderElements(receiptElements, printReceiptParams.getJobType(), printReceiptParams.getPrintReceiptConfig());
    }

    protected void addHeaderElements(List<PrintElement> receiptElements, JobType jobType,
                                     PrintReceiptConfig printReceiptConfig) throws PrinterException {
        if (JobType.TSPL_XML == jobType) {
            return;
        }

        DriverType driverType = PuidUtils.getDriverType(jobWrapper.getPuid());
        if (Environment.CONFIG.isOffLine()) {
            // 离线时添加驱动类型和jobId到小票中
            if (driverType == null) {
                // A null driver type from PuidUtils produces the unknown-type label instead of a
                // call to getPrefix.
                receiptElements.add(INSERT_INDEX, ElementUtils
                        .createTextElement("驱动类型:未知类型", printReceiptConfig.getChineseSize()));
            } else {
                receiptElements.add(INSERT_INDEX, ElementUtils
                        .createTextElement("驱动类型:" + driverType.getPrefix(), printReceiptConfig.getChineseSize()));
            }
            // Inserted after the driver line, so jobId ends up above it. Offline and repeated, the
            // final order is: reprint row, jobId, driver type, then the original elements.
            receiptElements.add(INSERT_INDEX,
                    ElementUtils.createTextElement("jobId:" + jobWrapper.getJobId(), printReceiptConfig.getChineseSize()));
        }

        if (jobWrapper.isRepeat()) {
            // 补打时添加重复提示
            receiptElements.add(INSERT_INDEX, createRepeatHint(printReceiptConfig));
        }
    }


    /**
     * Builds a flex-layout container with two flex-item text children: the styled reprint label,
     * created with both boolean style flags true, and the hint asking to check against the
     * previous slip.
     */
    private PrintElement createRepeatHint(PrintReceiptConfig printReceiptConfig) {
        PrintElement repeatText = ElementUtils.createTextElement("请与上一张单据核对是否重复", printReceiptConfig.getChineseSize());
        repeatText.elementId = "flex-item";
        PrintElement repeatLabel = ElementUtils.createStyledTextElement("*补打*", true, true, printReceiptConfig.getChineseSize());
        repeatLabel.elementId = "flex-item";

        // The label is added before the hint, so it comes first among the row's children.
        List<PrintElement> childElements = new ArrayList<>();
        childElements.add(repeatLabel);
        childElements.add(repeatText);

        PrintElement element = new PrintElement();
        element.childElements = childElements;
        element.elementId = "flex-layout";
        // Only the container gets ReceiptLayout.defaultLayout(); the children keep whatever layout
        // the ElementUtils factories give them.
        element.receiptLayout = ReceiptLayout.defaultLayout();

        return element;
    }
}
