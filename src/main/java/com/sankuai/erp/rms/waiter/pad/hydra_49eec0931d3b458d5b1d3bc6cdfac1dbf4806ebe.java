/*
 * Holds one compile-time constant flag, isPatch, fixed at true.
 */
package com.sankuai.erp.rms.waiter.pad;

public final class hydra_49eec0931d3b458d5b1d3bc6cdfac1dbf4806ebe {
    public static final boolean isPatch = true;
}
