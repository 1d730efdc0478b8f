package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.parser.calculate.TextMeasurer;
import com.sankuai.erp.core.parser.calculate.TextMeasurerFactory;
import com.sankuai.erp.print.image.AndroidTextMeasurer;

public class AndroidMeasureFactory implements TextMeasurerFactory.MeasureFactory{

    /**
     * One measurer is shared for every render type; the type argument is ignored.
     */
    private TextMeasurer measureCalculator = new AndroidTextMeasurer();

    @Override
    public TextMeasurer getMeasurer(ReceiptRenderType type) {
            return measureCalculator;
    }
}
