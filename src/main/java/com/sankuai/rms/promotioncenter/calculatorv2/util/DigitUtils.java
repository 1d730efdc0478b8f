/*
 * Formats a BigDecimal without trailing zeros or an exponent, e.g. 12.50 as "12.5".
 */
package com.sankuai.rms.promotioncenter.calculatorv2.util;

import java.math.BigDecimal;

public class DigitUtils {
    public static String getDisplayStringWithoutTrailingZeros(BigDecimal bigDecimal) {
        return bigDecimal.stripTrailingZeros().toPlainString();
    }
}
