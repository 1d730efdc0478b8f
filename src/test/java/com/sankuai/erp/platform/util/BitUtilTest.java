/*
 * Checks that BitUtil.andAll combines a list of ints with bitwise AND.
 */
package com.sankuai.erp.platform.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * 位运算：一组值按位与，得到各值共有的位。
 */
public class BitUtilTest {

    @Test
    public void andAllKeepsTheBitsSetInEveryValue() {
        // 0110 & 1100 = 0100, then 0100 & 0101 = 0100.
        assertEquals(0b0100, BitUtil.andAll(Arrays.asList(0b0110, 0b1100, 0b0101)));
    }
}
