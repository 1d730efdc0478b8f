/*
 * 文本测量器：按字体测量一段文本的宽高（像素），供小票元素计算器排版、折行使用。
 * 指令打印用 TextMeasurer 按打印机字宽计算，位图打印由 MeasurerRegistry 的工厂提供。
 */
package com.sankuai.erp.core.parser.calculate;

import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintMeasurementData;

public interface Measurer {

    /**
     * Returns the width and height in pixels of the text drawn in the given font; BrCalculator
     * measures a single space to get a line height.
     */
    PrintMeasurementData measure(String text, PrintFont printFont);
}
