/*
 * Runs the same cases through StringUtils2: toInt and toFloat return the default for a bare sign
 * or for an int-overflowing 99999999999.
 */
package com.sankuai.erp.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * 模板属性里的数字：只有符号或超出 int 范围时取缺省值。
 */
public class StringUtils2Test {

    @Test
    public void loneSignOrOversizedNumberGivesTheDefault() {
        assertEquals(5, StringUtils2.toInt("-", 5));
        assertEquals(5, StringUtils2.toInt("99999999999", 5));
        assertEquals(1.5f, StringUtils2.toFloat("+", 1.5f), 0f);
    }
}
