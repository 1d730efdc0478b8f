/*
 * Binary size units for size settings such as "10m" or "512k".
 */
package org.apache.logging.log4j.scribe.util;

public enum ByteUnit {
    BYTE(1L),
    KiB(1L << 10),
    MiB(1L << 20),
    GiB(1L << 30),
    TiB(1L << 40),
    PiB(1L << 50);

    private final long multiplier;

    ByteUnit(long multiplier) {
        this.multiplier = multiplier;
    }

    /** Converts d given in unit u into this unit, rounding down. */
    public long convertFrom(long d, ByteUnit u) {
        return d * u.multiplier / multiplier;
    }
}
