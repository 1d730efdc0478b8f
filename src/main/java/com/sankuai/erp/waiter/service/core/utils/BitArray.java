/*
 * Stores a fixed number of boolean flags packed eight to a byte, with bit i in byte i / 8 at
 * position i % 8, lowest bit first. setSize sizes the storage, and any change of size replaces the
 * array, so earlier bits are lost. The copying constructor therefore sets the new size first and
 * then copies the overlapping bytes from src. get and set check the index against the bit count.
 * Each method first asks PatchProxy whether a redirect handles the call; if so, the redirect's
 * result replaces the body.
 */
package com.sankuai.erp.waiter.service.core.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BitArray {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Shared zero-length array used for every size of zero or less, so empty instances allocate
     * nothing.
     */
    private static byte[] EMPTY_BYTES;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "3dd344708bd3772e0c55640ca43d91e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "3dd344708bd3772e0c55640ca43d91e6", new Class[0], Void.TYPE);
        } else {
            EMPTY_BYTES = new byte[0];
        }
    }

    private byte[] bits;

    /**
     * Kept by setSize as (bitCount + 7) / 8 and equal to bits.length.
     */
    private int byteCount;

    private int bitCount;

    public BitArray(final int size) {
        if (PatchProxy.isSupport(new Object[]{new Integer(size)}, this, patchRedirect, false, "daff3927ef995a9b577b268edbb09114", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(size)}, this, patchRedirect, false, "daff3927ef995a9b577b268edbb09114", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Starting empty means setSize sees a change for any positive size and allocates.
        bits = EMPTY_BYTES;
        byteCount = 0;
        bitCount = 0;
        setSize(size);
    }

    public BitArray(final int size, final BitArray src) {
        this(size);
        if (PatchProxy.isSupport(new Object[]{new Integer(size), src}, this, patchRedirect, false, "9807588e0bbb8cb2aadf5aacfeef4349", 4611686018427387904L, new Class[]{Integer.TYPE, BitArray.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(size), src}, this, patchRedirect, false, "9807588e0bbb8cb2aadf5aacfeef4349", new Class[]{Integer.TYPE, BitArray.class}, Void.TYPE);
            return;
        }
        // Copies only the bytes both arrays hold: src of size 20 (3 bytes) into size 10 (2 bytes)
        // copies 2 bytes, and when src is shorter the remaining bytes stay zero.
        int n = Math.min(byteCount, src.byteCount);
        System.arraycopy(src.bits, 0, bits, 0, n);
    }

    public void clear() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0b74d7043029fd1c6202ee98d5c37d2c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0b74d7043029fd1c6202ee98d5c37d2c", new Class[0], Void.TYPE);
            return;
        }
        // Zeroes bytes in place and keeps the current size.
        for (int i = bits.length - 1; i >= 0; i--) {
            bits[i] = 0;
        }
    }

    public void setSize(final int size) {
        if (PatchProxy.isSupport(new Object[]{new Integer(size)}, this, patchRedirect, false, "fdd6c14eb27ff2d4a386abfa70150205", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(size)}, this, patchRedirect, false, "fdd6c14eb27ff2d4a386abfa70150205", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The same size is a no-op that keeps the bits; any other size drops them.
        if (bitCount != size) {
            if (size <= 0) {
                bitCount = 0;
                byteCount = 0;
                bits = EMPTY_BYTES;
            } else {
                bitCount = size;
                // Rounds up to whole bytes: size 10 gives (10 + 7) / 8 = 2.
                byteCount = (size + 8 -1) / 8;
                bits = new byte[byteCount];
            }
        }
    }


    public int size() {
        return bitCount;
    }

    public boolean get(final int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, patchRedirect, false, "6084a0cfa8d0f1f5b7d116a940c922f2", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, patchRedirect, false, "6084a0cfa8d0f1f5b7d116a940c922f2", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        boolean result = true;
        // Bounds come from bitCount, not bits.length, so the padding bits in the last byte can't
        // be reached.
        if (index < 0 || index >= bitCount) {
            throw new IllegalArgumentException("index error!! index = " + index + " size = " + bitCount);
        }
        int offset = index / 8;
        byte cur = bits[offset];
        // Position inside the byte: index 13 gives offset 1 and mask 1 << 5 = 0x20.
        byte mask = (byte) (0x01 << (index - offset * 8));

        if ((mask & cur) == 0) {
            result = false;
        }
        return result;
    }

    public BitArray set(final int index, final boolean value) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), new Byte(value ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "c3fb5801d96134b174748071996730d8", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, BitArray.class)) {
            return (BitArray) PatchProxy.accessDispatch(new Object[]{new Integer(index), new Byte(value ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "c3fb5801d96134b174748071996730d8", new Class[]{Integer.TYPE, Boolean.TYPE}, BitArray.class);
        }
        if (index < 0 || index >= bitCount) {
            throw new IllegalArgumentException("index error!!");
        }
        int offset = index / 8;
        byte b = bits[offset];
        byte mask = (byte) (0x01 << (index - offset * 8));
        if (value) {
            b |= mask;
        } else {
            // The inverted mask has every bit set except the target, so the AND clears only that
            // bit.
            byte neg = (byte) ~mask;
            b &= neg;
        }
        bits[offset] = b;

        // Returns this so calls can be chained.
        return this;
    }

}
