/*
 * Checks that PrinterTextUtils returns the supplied default when a numeric attribute is only a
 * sign or lies past Integer.MAX_VALUE, as 99999999999 does.
 */
package com.sankuai.erp.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * 模板属性里的数字：只有符号或超出 int 范围时取缺省值。
 */
public class PrinterTextUtilsTest {

    @Test
    public void loneSignOrOversizedNumberGivesTheDefault() {
        assertEquals(3, PrinterTextUtils.parseIntOrDefault("+", 3));
        assertEquals(3, PrinterTextUtils.parseIntOrDefault("99999999999", 3));
        assertEquals(2f, PrinterTextUtils.parseFloatOrDefault("-", 2f), 0f);
    }
}
