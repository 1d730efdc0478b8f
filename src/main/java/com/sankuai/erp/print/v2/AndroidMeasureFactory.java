/*
 * Hands out one Android text measurer, created with the factory, for every receipt render type, so
 * all measuring through this factory shares that single instance.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.parser.calculate.Measurer;
import com.sankuai.erp.core.parser.calculate.MeasurerRegistry;
import com.sankuai.erp.print.image.AndroidTextMeasurer;

public class AndroidMeasureFactory implements MeasurerRegistry.MeasurerFactory{

    private Measurer measureCalculator = new AndroidTextMeasurer();

    @Override
    public Measurer createMeasurer(ReceiptRenderType type) {
            return measureCalculator;
    }
}
