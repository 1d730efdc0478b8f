/*
 * Checks that guessCharset does not report GB18030 for four bytes that follow the four-byte
 * GB18030 pattern, except that the third byte is 0xFF, outside the range that standard allows
 * there.
 */
package com.landicorp.android.eptapi.utils;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class CharsetUtilsTest {

    @Test
    public void fourByteGbSequenceWithThirdByteFfIsNotGb18030() {
        byte[] bytes = {(byte) 0x81, 0x30, (byte) 0xFF, 0x30};
        assertNotEquals(CharsetUtils.GB18030_CHARSET, CharsetUtils.guessCharset(bytes));
    }
}
