/*
 * Holds one compile-time constant flag, isPatch, fixed at true.
 */
package com.sankuai.erp.rms.waiter.pad;

public final class hydra_b5b1637620a3a43caf973e57cc86a6d346dfddd2 {
    public static final boolean isPatch = true;
}
