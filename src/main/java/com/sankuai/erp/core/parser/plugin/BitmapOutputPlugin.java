/*
 * 位图小票的收尾：分页插件把内容都渲染完后，最后输出的一页留出 feedLines 行空白用于走纸，
 * 行高同 br 换行（默认中文字号一行）。
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.parser.calculate.MeasurerRegistry;
import com.sankuai.erp.core.utils.ElementUtils;

public class BitmapOutputPlugin implements ReceiptPlugin<CalculateReceiptData<CalculateElement>> {

    /**
     * Number of blank lines added to the receipt height; zero or a negative value turns the plugin
     * into a no-op.
     */
    private final int feedLines;

    public BitmapOutputPlugin(int feedLines) {
        this.feedLines = feedLines;
    }

    @Override
    public void apply(CalculateReceiptData<CalculateElement> receiptData, PrintReceiptParams printReceiptParams) {
        // A null receipt or no feed leaves the data unchanged.
        if (receiptData == null || feedLines <= 0) {
            return;
        }
        int fontSize = printReceiptParams.getPrintReceiptConfig().getChineseSize();
        // Line height is the measured height of one space at the configured Chinese font size,
        // floored at 1 so the feed still adds height when the measurer reports 0.
        int lineHeight = Math.max(MeasurerRegistry.getMeasurer(printReceiptParams)
                .measure(" ", ElementUtils.createCalculateElement(fontSize).receiptText.printFont).height, 1);
        // Grows the relative height by feedLines lines, e.g. 3 lines at a measured height of 24
        // add 72.
        receiptData.setRelativeElementsHeight(receiptData.getRelativeElementsHeight() + feedLines * lineHeight);
    }
}
