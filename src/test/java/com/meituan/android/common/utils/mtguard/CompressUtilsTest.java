/*
 * CompressUtils.decompress undoes compress, and a cut-off input ends instead of looping forever
 * (it comes back unchanged, as every failure does).
 */
package com.meituan.android.common.utils.mtguard;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import java.util.Arrays;

public class CompressUtilsTest {

    @Test(timeout = 10000)
    public void decompressUndoesCompressAndEndsOnCutOffInput() {
        byte[] text = "dfp dfp dfp dfp dfp dfp dfp dfp dfp dfp dfp dfp".getBytes();
        byte[] packed = CompressUtils.compress(text);
        assertArrayEquals(text, CompressUtils.decompress(packed));

        byte[] cut = Arrays.copyOf(packed, packed.length / 2);
        assertArrayEquals(cut, CompressUtils.decompress(cut));
    }
}
